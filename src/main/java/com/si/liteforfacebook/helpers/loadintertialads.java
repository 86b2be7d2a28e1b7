package com.si.liteforfacebook.helpers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.si.liteforfacebook.R;

/**
 * One process-wide instance, created on the first getInstance call, that hands the screens' ad
 * requests on to FBloadads.
 */
public class loadintertialads {

    private static loadintertialads mInstance = null;
    public static loadintertialads getInstance() {
        if (mInstance == null) mInstance = new loadintertialads();
        return mInstance;
    }

    /**
     * Starts the first interstitial load when none is held, then shows it through FBloadads; the
     * callback runs at once or after the ad is dismissed.
     */
    public void showfullscreenads(Activity context, final MyCallbackreturn myCallbackreturn) {
        FBloadads fBloadads = FBloadads.getInstance();
        if (fBloadads.interstitial == null) {
            fBloadads.loadintertialads(context);
        }
        fBloadads.displayInterstitial(context, new FBloadads.MyCallback1() {
            @Override
            public void callbackCall1() {
                myCallbackreturn.callbackCallreturn();
            }
        });
    }

    /**
     * Adds a container of the given height in dp to frameLayout; the native ad fills it once it
     * loads.
     */
    public void showNative(Activity context, FrameLayout frameLayout, int height) {
        LinearLayout container = new LinearLayout(context);
        frameLayout.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                (int) (height * context.getResources().getDisplayMetrics().density)));
        RelativeLayout adView = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.fbnative_ad, container, false);
        FBloadads.getInstance().showNativeAd1(context, container, adView);
    }

    public View banner(Activity context) {
        AdView adView = new AdView(context, context.getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }

    public interface MyCallbackreturn {
        void callbackCallreturn();
    }
}
