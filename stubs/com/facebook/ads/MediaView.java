/*
 * Stand-in for the ad service's SDK (com.facebook.ads): the native ad's media, a plain view
 * inflated from a layout.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
