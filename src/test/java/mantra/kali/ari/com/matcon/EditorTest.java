/*
 * Robolectric tests that drive the icon editor through a running MainActivity. A new circle is
 * saved and listed, reopening a row edits the same record, and invalid fields show errors and save
 * nothing. Each click is followed by idling the main looper, so that fragment transactions posted
 * by the click have run before the checks.
 */
package mantra.kali.ari.com.matcon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.jalvovia.matcon.utils.DBUtils;
import com.jalvovia.matcon.utils.IconSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * A fresh activity for each test, since JUnit makes a new instance of the class for every test
     * method.
     */
    private final MainActivity activity = ListTest.startMain();

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private Fragment shown() {
        // The fragment now in the content frame, showing which screen a click led to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private void newCircle(String name) {
        click(R.id.circlePlusButton);
        // The plus button opens the editor in create mode.
        assertEquals("NEW", shown().getArguments().getSerializable("ICON_ACTIVITY"));
        field(R.id.projectNameEdit).setText(name);
        field(R.id.foreTextEdit).setText("M");
        // The text colour is left empty, which the editor stores as 0.
        field(R.id.backgroundColorEdit).setText("#3F51B5");
        click(R.id.saveButton);
    }

    @Test
    public void newIconIsSavedAndListed() {
        newCircle("Mail");
        assertEquals(1, DBUtils.getTotalNoOfRecords());
        IconSample saved = DBUtils.getAllRecords().get(0);
        assertEquals("circle", saved.getIconType());
        assertEquals("M", saved.getForeText());
        assertTrue(shown() instanceof HomeFragment);
        assertEquals("Mail", ListTest.text(ListTest.row(activity, 0), R.id.icontextdummy));
    }

    @Test
    public void editingUpdatesTheSameRecord() {
        newCircle("Mail");
        // Tapping a row's name opens the editor in update mode, prefilled from that record.
        ListTest.row(activity, 0).findViewById(R.id.icontextdummy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("UPDATE", shown().getArguments().getSerializable("ICON_ACTIVITY"));
        assertEquals("Mail", field(R.id.projectNameEdit).getText().toString());
        // The colour is shown again as six upper-case hex digits.
        assertEquals("#3F51B5", field(R.id.backgroundColorEdit).getText().toString());

        field(R.id.projectNameEdit).setText("Post");
        click(R.id.saveButton);
        // Still one record: the save updated it rather than adding another.
        assertEquals(1, DBUtils.getTotalNoOfRecords());
        assertEquals("Post", DBUtils.getAllRecords().get(0).getProjectName());
    }

    @Test
    public void invalidFieldsShowAnErrorAndSaveNothing() {
        click(R.id.squarePlusButton);
        // The empty project name is checked first, so this save fails on that field alone.
        click(R.id.saveButton);
        assertNotNull(field(R.id.projectNameEdit).getError());

        field(R.id.projectNameEdit).setText("Mail");
        field(R.id.textColorEdit).setText("blueish");
        click(R.id.saveButton);
        assertNotNull(field(R.id.textColorEdit).getError());
        assertEquals(0, DBUtils.getTotalNoOfRecords());
        // The editor stays open after a failed save.
        assertTrue(shown() instanceof CircleFragment);
    }
}
