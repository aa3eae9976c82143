/*
 * Runs an AsyncTask that shows a download notification, calls Util.createFolderStructures with the
 * stored IconSample and context on a background thread, then updates that same notification to a
 * completed state on the UI thread. createNotification keeps the notification manager and builder
 * in fields, and closeNotification reuses them under the same id, so the update only happens after
 * createNotification has run. doInBackground ignores its Integer params, so all of the task's data
 * comes from the constructor.
 */
package com.jalvovia.matcon.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import java.util.List;

import mantra.kali.ari.com.matcon.R;

public class BitmapWorkerTask extends AsyncTask<Integer, Void, Boolean> {
    private IconSample sample;
    Context context;
    Activity activity;
    NotificationManager mNotificationManager;
    Notification.Builder builder;
    /**
     * Serves both as the notification id and as the PendingIntent request code; closeNotification
     * relies on reusing it so that it replaces the shown notification rather than adding a second
     * one.
     */
    private static final int NOTIFICATION_ID = 101;


    public BitmapWorkerTask(IconSample currentIconSample,Context context) {
        sample = currentIconSample;
        this.context = context;
    }

    /**
     * Searches the device's tasks for one whose base component lies in a fixed package and returns
     * that task's base intent with FLAG_ACTIVITY_NEW_TASK, which setFlags applies in place of any
     * earlier flags. The loop has no break, so the last matching task wins; with no match it
     * returns an empty Intent rather than null.
     */
    private Intent getPreviousIntent(Context ctx){
        Intent newIntent = null;
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (!appTasks.isEmpty()) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    if (appTask.getTaskInfo().baseIntent.getComponent().getPackageName().equals("mask.layer.kali.ari.com.layermask")) {
                        newIntent = appTask.getTaskInfo().baseIntent;
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        } else {
            // Before Lollipop the recent-task list is read instead, capped at 1024 entries and
            // with no filter flags.
            List<ActivityManager.RecentTaskInfo> recentTaskInfos =  activityManager.getRecentTasks(1024, 0);
            if (!recentTaskInfos.isEmpty()) {
                for (ActivityManager.RecentTaskInfo recentTaskInfo : recentTaskInfos) {
                    if (recentTaskInfo.baseIntent.getComponent().getPackageName().equals("mask.layer.kali.ari.com.layermask")){
                        newIntent = recentTaskInfo.baseIntent;
                        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        }
        if(newIntent == null){
            newIntent = new Intent();
        }
        return newIntent;
    }

    @Override
    protected void onPreExecute() {
    }

    private void createNotification(String contentTitle, String contentText,Context context) {

        //Build the notification using Notification.Builder
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder = new Notification.Builder(context)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setAutoCancel(true)
            .setContentTitle(contentTitle)
            .setContentText(contentText);

        // Tapping the notification opens a fixed folder under Download on primary external storage
        // through a documents-provider URI.
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2FLayerMask"));

        PendingIntent contentIntent =
            PendingIntent.getActivity(context.getApplicationContext(), NOTIFICATION_ID, intent,
                PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(contentIntent);

        //Build the notification and issues it with notification manager.
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());


    }

    private void closeNotification() {


        // Both fields are set only by createNotification, which runs only for a non-null sample,
        // so a task built without a sample skips this update.
        if(builder != null && mNotificationManager != null) {
            //Modify the notification
            builder.setSmallIcon(R.drawable.ic_file_download_white_24dp)
                .setContentTitle("Download completed")
                .setContentText("Icon has been downloaded..")
                .setOnlyAlertOnce(true); //so the icon or sound is not played again

            //Apply the already created notification above with the new data.
            mNotificationManager.notify(NOTIFICATION_ID, builder.build());
        }

    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        // With a null sample no notification is shown and no folder call is made, yet the method
        // still returns true.
        if (sample != null) {
            createNotification("Downloading Icon", "Please wait while we process your download...",context);
                Util.createFolderStructures(sample,context);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean flag) {
        if(flag){
            closeNotification();
        }
    }
}
