/*
 * Robolectric tests of the record store. One test walks DBUtils through saving, fetching,
 * updating, deleting and truncating records, checking the count after each step. The other checks
 * that building a DatabaseHelper creates the saved-work table in the database file.
 */
package com.jalvovia.matcon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    /**
     * A square with no style at XHDPI; only the project name differs, so the name tells the
     * records apart.
     */
    private static IconSample sample(String name) {
        IconSample icon = new IconSample("square", "None", "XHDPI");
        icon.setProjectName(name);
        return icon;
    }

    @Test
    public void recordsAreSavedFetchedUpdatedAndDeleted() {
        // saveRecord returns the new row's id, which each later fetch, update and delete uses.
        long mailId = DBUtils.saveRecord(sample("Mail"));
        long photosId = DBUtils.saveRecord(sample("Photos"));
        assertEquals(2, DBUtils.getTotalNoOfRecords());
        assertEquals("Photos", DBUtils.fetchItemById(photosId).getProjectName());

        IconSample mail = DBUtils.fetchItemById(mailId);
        mail.setProjectName("Post");
        DBUtils.updateRecord(mailId, mail);
        assertEquals(2, DBUtils.getTotalNoOfRecords());
        assertEquals("Post", DBUtils.fetchItemById(mailId).getProjectName());
        // A new object without an id updates the record of the id given.
        DBUtils.updateRecord(mailId, sample("Letters"));
        assertEquals(2, DBUtils.getTotalNoOfRecords());
        assertEquals("Letters", DBUtils.fetchItemById(mailId).getProjectName());

        assertTrue(DBUtils.deleteRecordById(mailId));
        assertNull(DBUtils.fetchItemById(mailId));
        // Deleting one of the two records leaves one, so getAllRecords and the count agree.
        assertEquals(1, DBUtils.getAllRecords().size());

        // Truncating empties the table, and saving still works afterwards.
        DBUtils.truncate();
        assertEquals(0, DBUtils.getTotalNoOfRecords());
        DBUtils.saveRecord(sample("Notes"));
        assertEquals(1, DBUtils.getAllRecords().size());
    }

    @Test
    public void databaseHelperCreatesTheSavedWorkTable() {
        // Constructing the helper is enough here; the database is then opened read-only by its
        // file name so that sqlite_master can be queried.
        new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("dbForMatcon.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{"MATCON_SAVED_WORK"});
        assertEquals(1, tables.getCount());
        tables.close();
        db.close();
    }
}
