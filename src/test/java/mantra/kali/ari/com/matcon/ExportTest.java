/*
 * Robolectric tests of icon export through BitmapWorkerTask. Each export writes
 * Download/LayerMask/<name>/<density>/ic_launcher.png. The tests check each file's size and
 * pixels, the completion notification and where tapping it leads. They also check that the
 * densities chosen on the settings screen limit which folders get a file.
 */
package mantra.kali.ari.com.matcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.preference.MultiSelectListPreference;
import android.provider.DocumentsContract;

import com.jalvovia.matcon.utils.BitmapWorkerTask;
import com.jalvovia.matcon.utils.IconSample;
import com.jalvovia.matcon.utils.Stats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    /**
     * HIWEB is last, so index 6 marks the only density whose area is doubled below.
     */
    private static final String[] DENSITIES = {"mdpi", "hdpi", "xhdpi", "xxhdpi", "xxxhdpi", "web", "hiweb"};
    private static final int BLUE = Color.parseColor("#3F51B5");
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Waits for the task with get(), then idles the main looper so that work posted to the main
     * thread has run before the caller checks files or notifications.
     */
    private File export(String name) throws Exception {
        // A square with no style, so the only drawing is the filled square area.
        IconSample sample = new IconSample("square", "None", "XXXHDPI");
        sample.setProjectName(name);
        sample.setBackgroundColor(BLUE);
        new BitmapWorkerTask(sample, context).execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "LayerMask/" + name);
    }

    @Test
    public void exportWritesTheIconAtEveryDensity() throws Exception {
        File project = export("Mail");
        for (int i = 0; i < DENSITIES.length; i++) {
            Bitmap icon;
            try (FileInputStream in = new FileInputStream(new File(project, DENSITIES[i] + "/ic_launcher.png"))) {
                icon = BitmapFactory.decodeStream(in);
            }
            assertEquals(DENSITIES[i], Stats.getRectByDensity(DENSITIES[i]).width(), icon.getWidth());
            // HIWEB has no area key of its own; it uses the WEB area with every coordinate
            // doubled, as drawIcon does.
            Rect area = Stats.getRectBasedOnDensity("SQUARE_" + (i < 6 ? DENSITIES[i] : "web").toUpperCase());
            int scale = i < 6 ? 1 : 2;
            // One pixel right of the left edge and two above the bottom lies just inside the
            // filled area, so it must carry the background colour.
            assertEquals(DENSITIES[i], BLUE, icon.getPixel(area.left * scale + 1, area.bottom * scale - 2));
            // Two pixels up and left of the area's top-left corner lies outside the shape, so it
            // must stay transparent.
            assertEquals(DENSITIES[i], Color.TRANSPARENT, icon.getPixel(area.left * scale - 2, area.top * scale - 2));
        }
        Notification done = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(101);
        assertEquals("Download completed", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping it views the export folder through the external storage documents provider.
        Uri folder = shadowOf(done.contentIntent).getSavedIntent().getData();
        assertEquals(DocumentsContract.EXTERNAL_STORAGE_PROVIDER_AUTHORITY, folder.getAuthority());
        // With the primary: prefix swapped for a slash, the document id must be the tail of the
        // LayerMask folder's path.
        assertTrue(project.getParent().endsWith(DocumentsContract.getDocumentId(folder).replace("primary:", "/")));
    }

    @Test
    public void settingsChooseTheExportedDensities() throws Exception {
        MainActivity main = ListTest.startMain();
        // The settings menu item must start the Preferences activity.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Preferences.class.getName(), intent.getComponent().getClassName());
        Preferences preferences = Robolectric.buildActivity(Preferences.class, intent).setup().get();
        HashSet<String> chosen = new HashSet<String>(Arrays.asList(DENSITIES));
        // hdpi is left out to show that an unchosen density gets no file.
        chosen.remove("hdpi");
        ((MultiSelectListPreference) preferences.findPreference("export_densities")).setValues(chosen);

        // Setting the preference's values saves them to the default shared preferences, which the
        // export reads.
        File project = export("Photos");
        for (String density : DENSITIES) {
            assertEquals(density, !density.equals("hdpi"), new File(project, density + "/ic_launcher.png").exists());
        }
    }
}
