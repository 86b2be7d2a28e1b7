package com.si.liteforfacebook;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.si.liteforfacebook.receiver.AlarmReceiver;

/**
 * Keeps the application context for AlarmReceiver and schedules the alerts broadcast once a day.
 */
public class MyApplication extends Application {

    private static Context contextOfApplication;

    public static Context getContextOfApplication() {
        return contextOfApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        contextOfApplication = getApplicationContext();

        // A later start keeps the alarm already set, so it is not pushed back a day each time.
        Intent alarm = new Intent(this, AlarmReceiver.class);
        if (PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_NO_CREATE) != null) return;
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
