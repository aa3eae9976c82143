/*
 * Exercises the main activity's options menu under Robolectric. Each test presses one item through
 * click, which runs the main looper's queued work and then hands back whatever activity the press
 * started. The tests then check that intent, the fragment placed in flContent, the donation
 * screen's text after its button is pressed, or the exit dialog's grid of apps. findGrid digs the
 * grid out of the dialog's window, because the test reaches it through the decor view rather than
 * by id.
 */
package mantra.kali.ari.com.matcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * JUnit builds a new instance for each test method, so every test drives its own freshly
     * started MainActivity.
     */
    private final MainActivity activity = ListTest.startMain();

    /**
     * Returns null when the item starts no activity, which is why the help and exit tests ignore
     * the result.
     */
    private Intent click(int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        // Idling runs whatever the menu handler posted to the main thread, such as a fragment
        // commit, before anything is read back.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateOpensTheStorePage() {
        Intent intent = click(R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=mantra.kali.ari.com.matcon", intent.getDataString());
    }

    @Test
    public void helpReplacesTheListWithHelp() {
        click(R.id.action_help);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContent) instanceof HelpFragment);
        // Index 0 is the first back stack entry, so the help transaction must be the first one
        // added with a name after startup.
        assertEquals("helpfragment", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertEquals(activity.getString(R.string.help_text),
                ((TextView) activity.findViewById(R.id.helpText)).getText().toString());
    }

    @Test
    public void donateSaysTheDonationWasNotCompleted() {
        Intent intent = click(R.id.action_donate);
        assertEquals(DonationsActivity.class.getName(), intent.getComponent().getClassName());
        DonationsActivity donations = Robolectric.buildActivity(DonationsActivity.class, intent).setup().get();
        donations.findViewById(R.id.donateButton).performClick();
        assertEquals(donations.getString(R.string.donation_not_completed),
                ((TextView) donations.findViewById(R.id.donationText)).getText().toString());
    }

    /**
     * Searches depth-first in child order and returns the first GridView found, or null when the
     * tree holds none.
     */
    private static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    @Test
    public void exitDialogListsOurAppsAndStayCloses() {
        click(R.id.action_exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please try our other apps. Thanks !", ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        GridView grid = findGrid(dialog.getWindow().getDecorView());
        assertEquals(3, grid.getAdapter().getCount());
        String[] names = {"LayerMask", "Sunday Suspense", "Kali Mantra"};
        for (int i = 0; i < 3; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
        }

        // Position 1 is the second label, Sunday Suspense, so its store page is the one expected;
        // the id argument simply repeats the position.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("market://details?id=suspense.sunday.ari.com.sundaysuspense",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Idling lets the dismissal triggered by the negative button finish before isShowing is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
