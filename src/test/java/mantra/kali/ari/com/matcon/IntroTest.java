/*
 * Tests that the app launches into the MatconIntro slides, that there are four of them, and that
 * both the Done and Skip buttons start MainActivity and finish the intro.
 */
package mantra.kali.ari.com.matcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private MatconIntro launch() {
        // Resolved from the launcher entry in the manifest, so this also checks which activity the
        // app opens with.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MatconIntro.class.getName(), launch.getComponent().getClassName());
        MatconIntro intro = Robolectric.buildActivity(MatconIntro.class, launch).setup().get();
        assertEquals(4, intro.getSlides().size());
        return intro;
    }

    private void assertLeadsToMain(MatconIntro intro, int button) {
        intro.findViewById(button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Finished, so going back from MainActivity does not return to the intro.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void doneStartsMainAndFinishesTheIntro() {
        assertLeadsToMain(launch(), com.github.paolorotolo.appintro.R.id.done);
    }

    @Test
    public void skipStartsMainAndFinishesTheIntro() {
        assertLeadsToMain(launch(), com.github.paolorotolo.appintro.R.id.skip);
    }
}
