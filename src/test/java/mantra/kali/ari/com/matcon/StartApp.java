/*
 * Resolves the launcher activity from the package manager, builds and idles it, and saves its
 * screen. It then follows the intent started by Done into MainActivity and saves that screen too.
 * The qualifiers give a 360 by 640 dp screen at xhdpi's factor of 2, so a full-screen decor view
 * draws as roughly 720 by 1280 pixels.
 */
package mantra.kali.ari.com.matcon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app (not part of the test run): mvn -B test -Dtest=StartApp. It launches what the
 * package's launch intent names, presses Done on the intro and writes screenshots to
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class name comes from the manifest's launcher entry, and asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity intro = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(intro, "intro");

        // This id belongs to the appintro library's layout, so the launcher must be an intro
        // screen built on that library.
        intro.findViewById(com.github.paolorotolo.appintro.R.id.done).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        // The intent's target is not checked; it is assumed to be MainActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screenshot(main, "main");
        System.out.println("Started " + launcher.getSimpleName() + ", then " + main.getClass().getSimpleName()
                + "; screenshots in target/screens/");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The size is taken from the laid-out decor view, and createBitmap throws if either
        // dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File folder = new File("target/screens");
        // mkdirs returns false when the folder already exists, and that result is ignored, so
        // reruns overwrite the same files.
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
