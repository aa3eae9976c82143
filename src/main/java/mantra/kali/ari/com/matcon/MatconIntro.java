/*
 * Shows a four-slide introduction built on AppIntro, then hands over to MainActivity. init adds
 * the slides from layouts and sets a fade animation, skip and done buttons and a hidden status
 * bar. Skip and Done both call loadMainActivity, which starts MainActivity and finishes this
 * activity.
 */
package mantra.kali.ari.com.matcon;

import android.content.Intent;
import android.os.Bundle;

import com.jalvovia.matcon.utils.SampleSlide;
import com.github.paolorotolo.appintro.AppIntro;

public class MatconIntro extends AppIntro {
        /**
         * Filled with fixed text in the constructor; init builds the slides from layout resources
         * alone.
         */
        String title1, title2, title3,description1,description2,description3;

        public MatconIntro() {
            title1="Welcome to MatCon";
            title2="Second Slide";
            title3="Third Slide";
            description1="First description comes here";
            description2="second description comes here";
            description3="third description comes here";
        }

        @Override
        public void init(Bundle savedInstanceState) {
            // Slide 1
            addSlide(SampleSlide.newInstance(R.layout.introslide1));

            // Slide 2
            addSlide(SampleSlide.newInstance(R.layout.introslide2));

            // Slide 3
            addSlide(SampleSlide.newInstance(R.layout.introslide3));

            // Slide 4
            addSlide(SampleSlide.newInstance(R.layout.introslide4));

            // Animations -- use only one. Using several could cause errors.
            setFadeAnimation();

            showSkipButton(true);
            showDoneButton(true);

            showStatusBar(false);
            // Show Skip/Done button
            setProgressButtonEnabled(true);
        }

        private void loadMainActivity() {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            // Finishing removes the intro, so Back from MainActivity does not return to it.
            finish();
        }

        @Override
        public void onSkipPressed() {
            // Do something when users tap on Skip button.
            loadMainActivity();
        }

        @Override
        public void onDonePressed() {
            // Do something when users tap on Done button.
            loadMainActivity();
        }

        /**
         * No extra action is needed when the slide changes or Next is pressed.
         */
        @Override
        public void onSlideChanged() {
        }

        @Override
        public void onNextPressed() {
        }
    }
