package mantra.kali.ari.com.matcon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvovia.matcon.utils.DBUtils;
import com.jalvovia.matcon.utils.IconSample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListTest {

    static IconSample record(String shape, String name) {
        IconSample sample = new IconSample(shape, "None", "XXXHDPI");
        sample.setProjectName(name);
        DBUtils.saveRecord(sample);
        return sample;
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void savedRecordsShowAsRows() {
        record("circle", "Mail");
        IconSample s = record("square", "Photos");
        System.out.println("ID " + s.getId() + " all " + DBUtils.getAllRecords().get(1).getId());
        MainActivity activity = startMain();
        ListView list = activity.findViewById(R.id.updateviewfilldata);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Photos", ((TextView) row.findViewById(R.id.icontextdummy)).getText().toString());
        assertEquals("S", ((TextView) row.findViewById(R.id.shapedrawable)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.hiddenLayout).getVisibility());
    }
}
