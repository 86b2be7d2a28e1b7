/*
 * Checks the daily alerts under Robolectric: the alarm that MyApplication.onCreate schedules, the
 * notification that AlarmReceiver posts when the broadcast arrives, and the request that
 * ApiInterface.getAll builds. Robolectric creates the application from the manifest and runs its
 * onCreate before each test body, so the alarm already exists when a test starts.
 */
package com.si.liteforfacebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.si.liteforfacebook.receiver.AlarmReceiver;
import com.si.liteforfacebook.rest.ApiInterface;
import com.si.liteforfacebook.view.Webactivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void startSchedulesTheDailyAlarm() throws InterruptedException {
        // The alarm seen here comes from the onCreate that Robolectric ran, and it must repeat
        // every INTERVAL_DAY and target AlarmReceiver.
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // The 2 ms sleep makes System.currentTimeMillis() differ, so a fresh schedule would get a
        // later trigger time. An equal trigger time shows that the FLAG_NO_CREATE lookup found the
        // existing alarm and onCreate returned early.
        Thread.sleep(2);
        app.onCreate();
        assertEquals(alarm.getTriggerAtMs(),
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void broadcastPostsOneAlertThatOpensTheNotificationsPage() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two deliveries must leave a single notification in the manager, fetched by the fixed id
        // 3010.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        // sendBroadcast only queues the deliveries; idling the main looper hands both to the
        // receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(3010);
        assertEquals("Fast Lite alerts", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You have new alerts from facebook", notification.extras.getString(Notification.EXTRA_TEXT));

        // Building a Webactivity from the saved content intent shows the page the alert opens. Its
        // onCreate calls AlarmReceiver.cancelAllNotifications, which is why the manager is empty
        // afterwards.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Webactivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://mbasic.facebook.com/notifications", ScreensTest.loadedUrl(open));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void getAllPostsTheForm() throws Exception {
        // MockWebServer records the request, so the test can read the method, path, form body and
        // headers that ApiInterface's annotations produce. The "{}" body only lets execute()
        // complete through Gson.
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{}"));
            server.start();
            ApiInterface api = new Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
            api.getAll("lite", "k1", "Bearer t").execute();
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            assertEquals("/App/api/", request.getPath());
            // The first argument is form-encoded, so "lite" becomes appname=lite; the second and
            // third arguments become the key and Authorization headers.
            assertEquals("appname=lite", request.getBody().readUtf8());
            assertEquals("k1", request.getHeader("key"));
            assertEquals("Bearer t", request.getHeader("Authorization"));
        }
    }
}
