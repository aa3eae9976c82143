/*
 * Robolectric tests of the saved-icons list on MainActivity. Rows take their name, shape letter
 * and colours from the records, and an empty store shows the empty-state layout. A refresh picks
 * up records saved after start, and deleting asks for confirmation first. The static helpers seed
 * records, start the activity and read rows, and EditorTest uses them too.
 */
package mantra.kali.ari.com.matcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvovia.matcon.utils.DBUtils;
import com.jalvovia.matcon.utils.IconSample;
import com.jalvovia.matcon.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    /**
     * Saves the record directly through DBUtils, before the activity starts, so the list reads it
     * when first shown; a background of 0 means unset.
     */
    static IconSample record(String shape, String name, int backgroundColor) {
        IconSample sample = new IconSample(shape, "None", "XXXHDPI");
        sample.setProjectName(name);
        sample.setBackgroundColor(backgroundColor);
        DBUtils.saveRecord(sample);
        return sample;
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Idles the main looper so that posted fragment work, such as adding the list screen, is
        // done before the caller looks for views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.updateviewfilldata);
        // getChildAt counts only the visible child views, so positions match records only while
        // every row fits on screen.
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowAsTintedRows() {
        int blue = Color.parseColor("#3F51B5");
        record("circle", "Mail", blue);
        record("hrect", "Photos", 0);
        record("square_dogear", "Notes", 0);
        MainActivity activity = startMain();

        // Three records give three rows, and the empty-state layout is hidden.
        assertEquals(3, ((ListView) activity.findViewById(R.id.updateviewfilldata)).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.hiddenLayout).getVisibility());
        View mail = row(activity, 0);
        assertEquals("Mail", text(mail, R.id.icontextdummy));
        // The badge shows the upper-case first letter of the shape: C for circle, H for hrect.
        assertEquals("C", text(mail, R.id.shapedrawable));
        GradientDrawable shape = (GradientDrawable) mail.findViewById(R.id.shapedrawable).getBackground();
        // The badge takes the record's colour, while the card gets that colour mixed halfway to
        // white, as Util.lighter computes it.
        assertEquals(blue, shape.getColor().getDefaultColor());
        assertEquals(Util.lighter(blue, 0.5f),
                ((CardView) mail.findViewById(R.id.card_view_eachitem)).getCardBackgroundColor().getDefaultColor());
        // A coloured record leaves the delete icon untinted.
        assertNull(((ImageView) mail.findViewById(R.id.deleteImageBtn)).getDrawable().getColorFilter());

        View photos = row(activity, 1);
        assertEquals("Photos", text(photos, R.id.icontextdummy));
        assertEquals("H", text(photos, R.id.shapedrawable));
        // Unset background: the delete icon is tinted grey.
        assertNotNull(((ImageView) photos.findViewById(R.id.deleteImageBtn)).getDrawable().getColorFilter());
        // A dog-ear shape shows the letter of its plain shape.
        assertEquals("S", text(row(activity, 2), R.id.shapedrawable));
    }

    @Test
    public void noRecordsShowsTheEmptyState() {
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hiddenLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.updateviewfilldata).getVisibility());
    }

    @Test
    public void refreshShowsARecordSavedMeanwhile() throws Exception {
        MainActivity activity = startMain();
        // Saved after the list is shown, so only a refresh can bring it in.
        record("vrect", "Notes", 0);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.activity_main_swipe_refresh_layout);
        // Reads the private listener field by reflection and calls it the way a swipe gesture
        // would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.updateviewfilldata).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hiddenLayout).getVisibility());
        assertEquals("V", text(row(activity, 0), R.id.shapedrawable));
        // The spinner is still on right after the list refreshes, and delayed work turns it off
        // within a second.
        assertEquals(true, swipe.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(false, swipe.isRefreshing());
    }

    @Test
    public void deleteAsksThenRemovesTheRecordOnlyOnOk() {
        record("hrect", "Weather", Color.parseColor("#009688"));
        // A none-shape record with no colour, which becomes the only row left after the delete.
        record("none", "Plain", 0);
        MainActivity activity = startMain();

        row(activity, 0).findViewById(R.id.deleteImageBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancel leaves both records in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, DBUtils.getTotalNoOfRecords());

        row(activity, 0).findViewById(R.id.deleteImageBtn).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.delete_confirm_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 1100 ms lets the delayed work that follows OK run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(1, DBUtils.getTotalNoOfRecords());
        assertEquals(1, ((ListView) activity.findViewById(R.id.updateviewfilldata)).getAdapter().getCount());
        // The row left over shows Plain, and its card is white again, not Weather's colour.
        View plain = row(activity, 0);
        assertEquals("Plain", text(plain, R.id.icontextdummy));
        assertEquals(Color.WHITE,
                ((CardView) plain.findViewById(R.id.card_view_eachitem)).getCardBackgroundColor().getDefaultColor());
    }
}
