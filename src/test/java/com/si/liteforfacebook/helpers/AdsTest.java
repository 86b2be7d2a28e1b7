/*
 * Checks how First, MainActivity and ChooseLanguage use ads through FBloadads. The SDK classes
 * report loads on the main looper and dismiss an interstitial as soon as it shows. Before each
 * test, the FBloadads singleton is cleared by reflection and a language is stored, so First opens
 * on its Start button with no ad held.
 */
package com.si.liteforfacebook.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.si.liteforfacebook.ChooseLanguage;
import com.si.liteforfacebook.MainActivity;
import com.si.liteforfacebook.R;
import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.First;
import com.si.liteforfacebook.view.Second;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private First first;

    @Before
    public void firstRun() throws Exception {
        // mInstance is private and static and outlives a test, so an interstitial loaded in one
        // test would otherwise carry into the next one's presses.
        Field instance = FBloadads.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharedPref.setString(RuntimeEnvironment.getApplication(), SharedPref.ISLANGUAGESELECT, "en");
        first = Robolectric.buildActivity(First.class).setup().get();
    }

    @After
    public void unpaid() {
        // isPurchase is static, so it is reset after each test to keep the purchase case from
        // hiding ads in later tests.
        FBloadads.isPurchase = false;
    }

    /** Presses Start and tells when Second opened: at once, only after the ad (idling), or never. */
    private String press() {
        // performClick runs synchronously. If Second is queued already, the callback ran at once;
        // otherwise idling runs the ad's displayed and dismissed posts, after which Second may be
        // queued.
        first.findViewById(R.id.btn1).performClick();
        boolean atOnce = shadowOf(first).getNextStartedActivity() != null;
        shadowOf(Looper.getMainLooper()).idle();
        if (atOnce) return "at once";
        return shadowOf(first).getNextStartedActivity() != null ? "after ad" : "never";
    }

    @Test
    public void interstitialShowsWhenLoadedThenCoolsDown() {
        // The first press holds no ad, so it opens Second at once while a load is posted; idling
        // loads it. The second press shows that ad and opens Second after dismissal. The third
        // opens at once even though it idles, and only after the looper advances 15 seconds does
        // an ad show again.
        assertEquals("at once", press());
        assertEquals("after ad", press());
        assertEquals("at once", press());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("after ad", press());
    }

    @Test
    public void purchaseShowsNoAd() {
        press();
        // The first press left an interstitial loaded. With isPurchase set, the press skips it,
        // and the ad stays loaded because show(), which clears loaded, was never called.
        FBloadads.isPurchase = true;
        assertEquals("at once", press());
        assertTrue(FBloadads.getInstance().interstitial.isAdLoaded());
    }

    @Test
    public void firstRunHoldsTheBanner() {
        ViewGroup banner = first.findViewById(R.id.lnadmobBanner);
        // Setting up First is enough to place the AdView as the first child of lnadmobBanner.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void nativeAdFillsItsContainerOnlyOnceLoaded() {
        // create() alone leaves the container empty with no native views. Idling delivers
        // onAdLoaded, after which the inflated layout holds NativeAd's placeholder texts.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, ChooseLanguage.class}) {
            Activity activity = Robolectric.buildActivity(screen).create().get();
            ViewGroup container = activity.findViewById(screen == MainActivity.class ? R.id.rlfbads : R.id.framelayout);
            // For ChooseLanguage, the ad goes one level down, into the LinearLayout that
            // showNative adds to framelayout.
            if (screen == ChooseLanguage.class) container = (ViewGroup) container.getChildAt(0);
            assertEquals(0, container.getChildCount());
            assertNull(activity.findViewById(R.id.native_ad_title));
            shadowOf(Looper.getMainLooper()).idle();
            View adView = container.getChildAt(0);
            assertEquals("Advertiser", ((TextView) adView.findViewById(R.id.native_ad_title)).getText());
            assertEquals("Ad text", ((TextView) adView.findViewById(R.id.native_ad_body)).getText());
            assertEquals("Learn more", ((Button) adView.findViewById(R.id.native_ad_call_to_action)).getText());
        }
    }
}
