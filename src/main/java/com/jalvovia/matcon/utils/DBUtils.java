package com.jalvovia.matcon.utils;

import android.util.Log;

import java.util.ArrayList;

//Util methods for DB CRUD ops
public class DBUtils {

    public static long getTotalNoOfRecords() {
        // Counts every stored IconSample row through SugarRecord.
        long cnt = IconSample.count(IconSample.class);
        return cnt;
    }

    /**
     * Returns the value from SugarRecord.save for this record.
     */
    public static long saveRecord(IconSample icon) {
        long save = icon.save();
        return save;
    }

    public static long updateRecord(long id, IconSample icon) {
        IconSample iconOld = IconSample.findById(IconSample.class, id);
        Log.d("DBUtils", "New id " + icon.getId());
        Log.d("DBUtils", "Fetched id "+ iconOld.getId());
        iconOld = icon;
        iconOld.setId(id);
        Log.d("DBUtils", "Fetched id After Set"+ iconOld.getId());
        long save = iconOld.save();
        return save;
    }

    public static IconSample fetchItemById(long id) {
        IconSample tbl = IconSample.findById(IconSample.class, id);
        return tbl;
    }

    public static boolean deleteRecordById(long id) {
        IconSample tbl = IconSample.findById(IconSample.class, id);
        return tbl.delete();
    }

    public static ArrayList<IconSample> getAllRecords() {
        ArrayList<IconSample> icons = (ArrayList<IconSample>) IconSample.listAll(IconSample.class);
        return icons;
    }

    public static void truncate(){
        IconSample.executeQuery("DELETE FROM ICON_SAMPLE;");
    }
}
