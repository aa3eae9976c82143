/*
 * Manages a plain SQLite table of saved icon projects alongside Sugar ORM, using hand-written SQL
 * to create, drop, insert into, delete from and read it. The constructor opens a writable database
 * and runs createTable, so the table exists as soon as a helper is built; onCreate and onUpgrade
 * do nothing, so all schema work rests on createTable. Rows map to IconSample through its
 * nine-argument constructor, in the same column order used for inserts. Most statements catch
 * SQLException and only log it or drop it, so their callers get no sign of failure.
 */
package com.jalvovia.matcon.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TAG = "utils.DatabaseHelper";
      // Database Version
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "dbForMatcon.db";

      //Table Name
    private static final String TABLE_NAME = "MATCON_SAVED_WORK";

      //Table columns name
    private static final String PROJ_ID = "PROJECT_ID";
    private static final String PROJ_NAME = "PROJECT_NAME";
    private static final String ICON_TYPE = "ICON_TYPE";
    private static final String PNG_PATH = "PNG_PATH";
    private static final String FORE_TEXT = "FORE_TEXT";
    private static final String FORE_TEXT_COLOR = "FORE_TEXT_COLOR";
    private static final String BG_COLOR = "BG_COLOR";
    private static final String PADDING = "PADDING";
    private static final String STYLE = "STYLE";

      private SQLiteDatabase mDatabase;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Opening the database here creates the database file at construction time, before any
        // query method runs.
        mDatabase = getWritableDatabase();
        createTable();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    //Create Table
    private void createTable() {
        SQLiteDatabase db=this.getWritableDatabase();
        // IF NOT EXISTS lets repeated construction leave an existing table alone; SQLite ignores
        // the (3) in int(3), so those columns hold any integer.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                PROJ_ID+ " int(3), "+ PROJ_NAME +" VARCHAR, "+ ICON_TYPE +" VARCHAR, "+PNG_PATH+" VARCHAR, "+ FORE_TEXT +" VARCHAR, "+ FORE_TEXT_COLOR +" int(3), " +
                BG_COLOR +" int(3), " +PADDING+" int(3), "+ STYLE +" VARCHAR);";

        Log.i(TAG,"createDB="+sql);
        Log.d(TAG, "Table Created");
          try {
            db.execSQL(sql);
        } catch (SQLException e) {
            Log.e(TAG, "Error encountered");
            e.printStackTrace();
        }
    }

    //Drop Table
    private void dropTable() {
          SQLiteDatabase db = this.getWritableDatabase();
        String sql = "drop table " + TABLE_NAME;
          try {
            db.execSQL(sql);
          } catch (SQLException e) {
        }
      }

    //Insert records
    private void insertItem(IconSample iconSample) {
          SQLiteDatabase db = this.getWritableDatabase();
        // The nine placeholders are bound in the order of the values array below, which must match
        // this column list one to one.
        String sql1 = "insert into " + TABLE_NAME + " ("
                + PROJ_ID + ", " + PROJ_NAME + ", " + ICON_TYPE + ", " + PNG_PATH + ", " + FORE_TEXT + ", " + FORE_TEXT_COLOR + ", " + BG_COLOR + ", " + PADDING + ", " + STYLE + ")" +
                " values(?,?,?,?,?,?,?,?,?);";
        // Project id, text color, background color and padding are bound as ints and the other
        // five as strings, matching the int(3) and VARCHAR columns.
        Object[] values = new Object[]{iconSample.getProjectId(), iconSample.getProjectName(), iconSample.getIconType(), iconSample.getPngPath(), iconSample.getForeText(),
                iconSample.getForeTextColor(), iconSample.getBackgroundColor(), iconSample.getPaddingPercent(), iconSample.getStyle()};

          try {
            Log.d("sql1=", sql1);
            db.execSQL(sql1, values);
          } catch (SQLException e) {
        }
      }

    //Delete Records
    private void deleteItem() {
          try {
            this.getWritableDatabase().delete(TABLE_NAME,
                    " title = 'alex'", null);
          } catch (SQLException e) {
        }
      }

    //Fetch data from DB
    //Returning a list of IconSample
    private ArrayList<IconSample> fetchAllSavedWork() {
        ArrayList<IconSample> listOfSavedWork = new ArrayList<>();
          SQLiteDatabase db = this.getReadableDatabase();
          // Reads the whole table with no filter or ordering, so rows come back in whatever order
          // SQLite returns them.
          Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME, null);
          // Column indices are looked up by name once, so the loop below reads each row by index
          // without repeating the lookup.
          int projIdColumn = c.getColumnIndex(PROJ_ID);
        int projNameColumn = c.getColumnIndex(PROJ_NAME);
        int iconTypeColumn = c.getColumnIndex(ICON_TYPE);
        int pngPathColumn = c.getColumnIndex(PNG_PATH);
        int foreTextColumn = c.getColumnIndex(FORE_TEXT);
        int foreTextColorColumn = c.getColumnIndex(FORE_TEXT_COLOR);
        int bgColorColumn = c.getColumnIndex(BG_COLOR);
        int paddingColumn = c.getColumnIndex(PADDING);
        int styleColumn = c.getColumnIndex(STYLE);
          // An empty table leaves moveToFirst false, so an empty list is returned.
          if (c != null && c.moveToFirst()) {
              do {
                  int projId = c.getInt(projIdColumn);
                String projName = c.getString(projNameColumn);
                String iconType = c.getString(iconTypeColumn);
                String pngPath = c.getString(pngPathColumn);
                String foreText = c.getString(foreTextColumn);
                int foreTextColor = c.getInt(foreTextColorColumn);
                int bgColor = c.getInt(bgColorColumn);
                int padding = c.getInt(paddingColumn);
                String style = c.getString(styleColumn);

                // Only the nine stored columns are restored; every other IconSample field keeps
                // its declared default, such as crop true and x and y of 25.
                IconSample pojo = new IconSample(projId, projName, iconType, pngPath, foreText, foreTextColor, bgColor, padding, style);
                listOfSavedWork.add(pojo);
            }
            while (c.moveToNext());
        }
          return listOfSavedWork;
      }
}
