/*
 * Builds and posts a fixed notification whenever this receiver gets a broadcast, and offers a
 * static helper that clears the app's notifications. onReceive assembles the notification,
 * attaches a PendingIntent that opens Webactivity with a notifications URL extra, and posts it
 * under one constant id, so a repeated broadcast replaces the shown notification instead of adding
 * another. cancelAllNotifications takes the application context from MyApplication, so callers
 * need no context of their own.
 */
package com.si.liteforfacebook.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.si.liteforfacebook.MyApplication;
import com.si.liteforfacebook.R;
import com.si.liteforfacebook.view.Webactivity;

public class AlarmReceiver extends BroadcastReceiver {

    //Show notification

    @Override
    public void onReceive(Context context, Intent intent) {


        Notification.Builder builder = new Notification.Builder(context)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Fast Lite alerts")
                .setContentText("You have new alerts from facebook");


        Intent notificationIntent = new Intent(context, Webactivity.class);
        notificationIntent.putExtra("Address2", "https://mbasic.facebook.com/notifications");
        notificationIntent.setAction("NOTIFICATION_URL_ACTION");
        // With request code 0 and FLAG_UPDATE_CURRENT, a matching earlier PendingIntent is reused
        // and its extras are refreshed rather than a new one being made.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id is what makes later posts replace this notification.
        mNotificationManager.notify(3010, builder.build());


    }

    public static void cancelAllNotifications() {

        Context context = MyApplication.getContextOfApplication();
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not just the one from
        // onReceive.
        mNotificationManager.cancelAll();

    }


}
