/*
 * Shows a dialog promoting other apps in a three-column grid. showAlertDialog first calls
 * populateAppNames, which parses the pipe-delimited entries into the shared static allAppList;
 * that list feeds ImageAdapter for the cells and is read again by position when a cell is tapped.
 * A tap opens a store page for the entry's package id, trying a market URI first and a web URL
 * second. Exit ends the process and Stay only closes the dialog.
 */
package com.jalvovia.matcon.utils.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mantra.kali.ari.com.matcon.R;

public class ESoftConstants {
    /**
     * Each entry needs exactly four pipe-separated fields in this order: display name,
     * description, drawable name for the logo, and the package id used in the store link.
     */
    public static String app1 = "LayerMask| Pro Level Photo Editor like PhotoShop|layermask|mask.layer.kali.ari.com.layermask";
    public static String app2 = "Sunday Suspense|Bengali thriller audio stories|sundaysuspense|suspense.sunday.ari.com.sundaysuspense";
    public static String app3 = "Kali Mantra|Prayer Reminder|kalimantra|com.jalvovia.kali.mantra";

    /**
     * Read by the click handler by position at tap time; each populateAppNames call replaces it
     * with a new list rather than clearing it, so repeated calls never pile up duplicates.
     */
    static ArrayList<AdvertiseNativeApps> allAppList = new ArrayList<AdvertiseNativeApps>();

    public static void populateAppNames() {
        String[] appEntries = {app1, app2, app3};
        allAppList = new ArrayList<AdvertiseNativeApps>();

        if (appEntries != null && appEntries.length > 0) {
            for (String eachRow : appEntries) {
                // Rows that are null, empty or have no pipe are skipped before splitting.
                if (eachRow != null && !"".equalsIgnoreCase(eachRow) && eachRow.contains("|")) {
                    String[] splitText = eachRow.split("\\|");
                    // split drops trailing empty strings, so a row must yield exactly four parts
                    // or it is silently left out; for example "a|b|c|" gives three parts, and a
                    // pipe inside a description gives five.
                    if (splitText != null && splitText.length == 4) {
                        AdvertiseNativeApps pojo = new AdvertiseNativeApps();
                        pojo.setAppname(splitText[0]);
                        pojo.setDesc(splitText[1]);
                        pojo.setLogo(splitText[2]);
                        pojo.setAppUri(splitText[3]);
                        allAppList.add(pojo);
                    }
                }

            }
        }
    }

    public static void showAlertDialog(final Context ctx) {
        GridView gridView = new GridView(ctx);
        // Must run before the adapter and click handler are set up, since both depend on
        // allAppList.
        populateAppNames();
        gridView.setAdapter(new ImageAdapter(ctx, allAppList));

        gridView.setNumColumns(3);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // The grid position indexes allAppList directly because the adapter shows that
                // same list in the same order.
                AdvertiseNativeApps pojo = ESoftConstants.allAppList.get(position);
                Uri uri = Uri.parse("market://details?id=" + pojo.getAppUri());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    ctx.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + pojo.getAppUri())));
                }
            }
        });

// Creating an Dialog object and setting the list to the custom layout we have created
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(gridView);
        builder.setTitle("Please try our other apps. Thanks !");
        // Back presses and outside taps do not dismiss the dialog, so the user has to choose Exit
        // or Stay.
        builder.setCancelable(false);
        builder.setPositiveButton("Exit", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // Terminates the whole process with status 0, not just the current activity.
                System.exit(0);
            }
        })
                .setNegativeButton("Stay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only closes the dialog; the app keeps running.
                        dialog.cancel();
                    }
                });
// Showing the alert
        builder.show();
    }

    /**
     * Holds one parsed entry, its fields filled in the split order of the source string.
     */
    static class AdvertiseNativeApps {
        public String appname, appUri, logo, desc;

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public String getAppUri() {
            return appUri;
        }

        public void setAppUri(String appUri) {
            this.appUri = appUri;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }

    public static class ImageAdapter extends BaseAdapter {
        private Context context;
        ArrayList<AdvertiseNativeApps> allAppList;

        public ImageAdapter(Context context, ArrayList<AdvertiseNativeApps> appList) {
            this.context = context;

            allAppList = appList;
        }

        /**
         * Builds a cell by inflating exit_layout and filling its label, description and image from
         * the entry at this position; a supplied convertView is returned as it is.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View cellView;

            if (convertView == null) {

                // get layout from exit_layout.xml
                cellView = inflater.inflate(R.layout.exit_layout, null);

                AdvertiseNativeApps pojo = allAppList.get(position);
                // For a null entry the inflated cell keeps its layout defaults.
                if (pojo != null) {
                    // set value into textview
                    TextView textView = cellView
                            .findViewById(R.id.grid_item_label);
                    TextView textDescView = cellView
                            .findViewById(R.id.grid_item_label_desc);
                    ImageView imageView = cellView
                            .findViewById(R.id.grid_item_image);
                    textView.setText(pojo.getAppname());
                    textDescView.setText(pojo.getDesc());
                    // set image from the app's logo drawable name
                    int id = context.getResources().getIdentifier(pojo.getLogo(), "drawable", context.getPackageName());
                    imageView.setImageResource(id);
                }
            } else {
                cellView = convertView;
            }

            return cellView;
        }

        @Override
        public int getCount() {
            // One cell per parsed entry; with the three shown entries and three columns the grid
            // fills a single row.
            return allAppList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every item; the click handler reads allAppList by position rather
            // than going through this.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

    }
}
