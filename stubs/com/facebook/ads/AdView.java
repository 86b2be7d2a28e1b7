/*
 * Stand-in for the ad service's SDK (com.facebook.ads): a banner of the size's height that fetches
 * nothing; once its load is reported on the main looper it shows a plain "Ad" label.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        post(() -> {
            setBackgroundColor(Color.LTGRAY);
            setText("Ad");
        });
    }
}
