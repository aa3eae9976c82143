/*
 * Wraps Sugar ORM calls on IconSample for counting, saving, updating, fetching, deleting and
 * clearing records.
 */
package com.jalvovia.matcon.utils;

import android.util.Log;

import java.util.ArrayList;

//Util methods for DB CRUD ops
public class DBUtils {

    public static long getTotalNoOfRecords() {
        return IconSample.count(IconSample.class);
    }

    public static long saveRecord(IconSample icon) {
        return icon.save();
    }

    /**
     * Requires a stored row with this id, because the fetched record is dereferenced for logging.
     * The new icon is then given that id and saved, so its values overwrite the row.
     */
    public static long updateRecord(long id, IconSample icon) {
        IconSample iconOld = IconSample.findById(IconSample.class, id);
        Log.d("DBUtils", "New id " + icon.getId());
        Log.d("DBUtils", "Fetched id "+ iconOld.getId());
        iconOld = icon;
        iconOld.setId(id);
        Log.d("DBUtils", "Fetched id After Set"+ iconOld.getId());
        return iconOld.save();
    }

    public static IconSample fetchItemById(long id) {
        return IconSample.findById(IconSample.class, id);
    }

    public static boolean deleteRecordById(long id) {
        return IconSample.findById(IconSample.class, id).delete();
    }

    public static ArrayList<IconSample> getAllRecords() {
        return (ArrayList<IconSample>) IconSample.listAll(IconSample.class);
    }

    public static void truncate(){
        // Removes every row in one raw statement rather than deleting records one by one.
        IconSample.executeQuery("DELETE FROM ICON_SAMPLE;");
    }
}
