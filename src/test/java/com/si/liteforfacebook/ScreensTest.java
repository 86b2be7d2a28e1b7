/*
 * Walks the screens through Robolectric: MainActivity's two sites, Webactivity's choice of
 * address, the messages launch, First's routing by SharedPref flags, and Second's buttons. Started
 * activities are read from the shadow's queue, and loadedUrl builds a Webactivity from an intent
 * to see which page its WebView loaded.
 */
package com.si.liteforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.First;
import com.si.liteforfacebook.view.Messangerlaunch;
import com.si.liteforfacebook.view.Messenger;
import com.si.liteforfacebook.view.Normalmode;
import com.si.liteforfacebook.view.Second;
import com.si.liteforfacebook.view.StartActivity;
import com.si.liteforfacebook.view.Webactivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * AsyncTask background work runs inline on the test thread instead of a pool thread, so a
     * click's task does not race the assertions. What it posts back still waits until the main
     * looper is idled.
     */
    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    /**
     * Clears the override so that later test classes get Robolectric's default executor again.
     */
    @After
    public void resetTasks() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /**
     * Pops the next queued start and returns null when none is left, so a second call after a
     * single start gives null.
     */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Also used by AlertsTest. The activity is built with the given intent, so its extras decide
     * the URL the WebView reports as last loaded.
     */
    static String loadedUrl(Intent intent) {
        Webactivity activity = Robolectric.buildActivity(Webactivity.class, intent).setup().get();
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void mainActivityOpensTheSitesBehindTheWaitDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Right after the click, the dialog and prog are showing and Webactivity has already been
        // started with the lite address. Only idling the looper closes the dialog and hides prog.
        activity.findViewById(R.id.lite).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.prog.getVisibility());
        Intent lite = shadowOf(activity).getNextStartedActivity();
        assertEquals(Webactivity.class.getName(), lite.getComponent().getClassName());
        assertEquals("https://mbasic.facebook.com", lite.getStringExtra("Address"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.INVISIBLE, activity.prog.getVisibility());

        activity.findViewById(R.id.normal).performClick();
        Intent normal = shadowOf(activity).getNextStartedActivity();
        assertEquals(Normalmode.class.getName(), normal.getComponent().getClassName());
        assertEquals("https://touch.facebook.com", normal.getStringExtra("Address"));
        // The enter animation is android's slide_in_left, which both AcTrans slides use.
        assertEquals(android.R.anim.slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        // Normalmode inherits Webactivity, so the Address extra decides the page.
        assertEquals("https://touch.facebook.com", loadedUrl(normal));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // The exit is slide_out_right, which only AcTrans's right slide sets.
        assertEquals(android.R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void webactivityLoadsAddressElseAddress2ElseTheLiteSite() {
        // Three cases for Webactivity's fallback: Address wins over Address2, Address2 is used
        // when alone, and with neither the mbasic site loads.
        Intent both = new Intent().putExtra("Address", "http://a.test").putExtra("Address2", "http://b.test");
        assertEquals("http://a.test", loadedUrl(both));
        assertEquals("http://b.test", loadedUrl(new Intent().putExtra("Address2", "http://b.test")));
        assertEquals("https://mbasic.facebook.com", loadedUrl(new Intent()));
    }

    @Test
    public void messangerlaunchOpensTheMessagesPage() {
        Messangerlaunch activity = Robolectric.buildActivity(Messangerlaunch.class).setup().get();
        activity.findViewById(R.id.messenger).performClick();
        // Idling lets the wait dialog close before it is checked and the started Messenger is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Messenger.class.getName(), next.getComponent().getClassName());
        // Messenger writes its own Address into the intent before super.onCreate, so the messages
        // page loads whatever the launch intent carried.
        Messenger messenger = Robolectric.buildActivity(Messenger.class, next).setup().get();
        assertEquals("https://mbasic.facebook.com/messages",
                shadowOf((WebView) messenger.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void firstRoutesByTheRunFlags() {
        // Flags persist across builds within this test, so each step depends on the ones before.
        // With no language stored, First starts nothing; with "en" stored, it sets ISAPP and Start
        // opens Second after idling.
        assertNull(started(Robolectric.buildActivity(First.class).setup().get()));
        SharedPref.setString(RuntimeEnvironment.getApplication(), SharedPref.ISLANGUAGESELECT, "en");
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertTrue(SharedPref.getBoolean(first, SharedPref.ISAPP, false));
        first.findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Second.class.getName(), started(first));

        // Second was only queued, never created, so ISDONE is still unset. This third First goes
        // straight to Webactivity and finishes itself.
        first = Robolectric.buildActivity(First.class).setup().get();
        assertEquals(Webactivity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        // ISDONE set by hand, as Second's onCreate would set it, routes First to StartActivity.
        SharedPref.setBoolean(first, SharedPref.ISDONE, true);
        first = Robolectric.buildActivity(First.class).setup().get();
        assertEquals(StartActivity.class.getName(), started(first));
    }

    @Test
    public void firstAppliesArabic() {
        // The language is stored before First is built, so its resources report Arabic as the
        // first locale.
        SharedPref.setString(RuntimeEnvironment.getApplication(), SharedPref.ISLANGUAGESELECT, "ar");
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertEquals("ar", first.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void secondSetsDoneAndOpensBothScreens() {
        // Creating Second is enough to set ISDONE. The two clicks queue two starts, which started
        // pops in order, and a third call finds the queue empty.
        Second second = Robolectric.buildActivity(Second.class).setup().get();
        assertTrue(SharedPref.getBoolean(second, SharedPref.ISDONE, false));
        second.findViewById(R.id.facebook).performClick();
        assertEquals(MainActivity.class.getName(), started(second));
        second.findViewById(R.id.messenger).performClick();
        assertEquals(Messangerlaunch.class.getName(), started(second));
        assertNull(started(second));
    }
}
