/*
 * Singleton around Facebook Audience Network interstitial and native ads. loadintertialads must
 * run first to create the shared interstitial and start loading it. displayInterstitial then
 * either shows that ad or, when ads are purchased away, in cooldown, missing or not yet loaded,
 * runs the caller's callback at once. When the ad is shown, the callback waits in a field until
 * onInterstitialDismissed runs it. Each dismissal or load error starts a 15-second cooldown
 * through setdelay, and showNativeAd1 separately loads one native ad into a given layout.
 */
package com.si.liteforfacebook.helpers;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.si.liteforfacebook.R;

import java.util.ArrayList;
import java.util.List;

public class FBloadads {

    /**
     * This static flag is checked first in displayInterstitial; when it is true, every request
     * goes straight to the callback.
     */
    public static boolean isPurchase = false;
    /**
     * It is true from a loadAd call until onAdLoaded or onError, and it stops displayInterstitial
     * from starting a second load meanwhile.
     */
    boolean isloading = false;
    public InterstitialAd interstitial;
    /**
     * Cooldown gate that setdelay turns false for 15 seconds; during that window
     * displayInterstitial only runs the callback.
     */
    boolean isshow=true;
    private static FBloadads mInstance = null;
    /**
     * Lazily creates the one shared instance on the first call, and all the state above lives on
     * it.
     */
    public static FBloadads getInstance() {
        if (mInstance == null) mInstance = new FBloadads();
        return mInstance;
    }


    public void loadintertialads(Activity context) {
        // Each call replaces the interstitial field with a new ad object, so any earlier one is no
        // longer reachable through this class.
        interstitial = new InterstitialAd(context, context.getString(R.string.fb_interstial));
        interstitial.loadAd();
        isloading = true;
        interstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onAdLoaded(Ad ad) {
                isloading = false;
                Log.d("AdStatus", "Ad loaded");


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                try {
                    if (myCallback1 != null) {
                        // The stored callback runs before the reload and is then cleared, so a
                        // later dismissal cannot fire it again.
                        myCallback1.callbackCall1();
                        myCallback1 = null;

                    }
                    // The reload starts at once so the next request may find an ad ready, while
                    // setdelay still blocks showing it. For example, dismissed at 0 s and reloaded
                    // by 5 s, a request at 10 s only runs the callback, but one at 16 s shows the
                    // ad.
                    interstitial.loadAd();
                    setdelay();
                    Log.d("AdStatus", "Ad Load");
                    isloading = true;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load also starts the cooldown, so for 15 seconds displayInterstitial
                // runs callbacks without retrying the load.
                isloading = false;
                setdelay();
                Log.d("AdStatus", adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });

    }

    /**
     * Holds the callback from the moment displayInterstitial shows the ad until
     * onInterstitialDismissed runs it. A new display request overwrites any callback still waiting
     * here.
     */
    MyCallback1 myCallback1;
    public void displayInterstitial(Activity context, MyCallback1 myCallback1) {
        this.myCallback1=myCallback1;
        if (isPurchase) {
            if (this.myCallback1 != null) {
                myCallback1.callbackCall1();
                this.myCallback1 = null;
            }
        }
        else
        {
            if(!isshow)
            {
                if (this.myCallback1 != null) {
                    myCallback1.callbackCall1();
                    this.myCallback1 = null;
                }
            }
            else {
                if (interstitial != null) {
                    if (interstitial.isAdLoaded()) {
                        Log.w("AdStatus", "Ad Load");
                        // The callback is not run here; it stays in the field for
                        // onInterstitialDismissed.
                        interstitial.show();

                    } else {
                        // With no ad loaded and no load in progress, a new load starts and the
                        // caller goes on this time without an ad.
                        if (!isloading) {
                            interstitial.loadAd();
                            Log.w("AdStatus", "Ad Load");
                            isloading = true;
                            if (this.myCallback1 != null) {
                                myCallback1.callbackCall1();
                                this.myCallback1 = null;
                            }
                        }

                        else {
                            if (this.myCallback1 != null) {
                                myCallback1.callbackCall1();
                                this.myCallback1 = null;
                            }
                        }
                    }

                } else {
                    if (this.myCallback1 != null) {
                        myCallback1.callbackCall1();
                        this.myCallback1 = null;
                    }
                }
            }
        }

    }

    void setdelay(){
        isshow=false;
        // new Handler() uses the calling thread's Looper, so isshow is reset on that thread after
        // 15000 ms. If setdelay runs again before then, each call posts its own runnable, and the
        // first one to fire sets isshow back to true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isshow=true;
            }
        }, 15000);
    }

    public void showNativeAd1(Activity context, LinearLayout rlNativeAd, RelativeLayout adView) {
        // A new native ad is built on each call. adView is attached to rlNativeAd only inside
        // onAdLoaded, so on error the container is left as it was.
        NativeAd nativeAd = new NativeAd(context, context.getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                try {

                    // adView must have no parent, because addView throws if it already has one.
                    // Any exception in this block is caught and printed.
                    rlNativeAd.addView(adView);
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // The search runs over the activity's whole view tree, which includes adView
                    // now that it was added above.
                    LinearLayout adChoicesContainer = context.findViewById(R.id.ad_choices_container);

                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);

                    // Only the title and the call-to-action button are registered as clickable,
                    // while the media and icon views are passed separately to
                    // registerViewForInteraction.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    nativeAd.registerViewForInteraction(adView, nativeAdMedia,
                            nativeAdIcon, clickableViews);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Load the Native Ad
        nativeAd.loadAd();
    }


    /**
     * displayInterstitial runs this single-method callback once, either at once or after the
     * interstitial closes, so the caller can continue.
     */
    public interface MyCallback1 {
        void callbackCall1();
    }
}
