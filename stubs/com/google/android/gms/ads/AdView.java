/*
 * Stand-in for the ad service's banner view, which no registry reached here serves. It is an empty
 * view that never loads an ad, so the app keeps it hidden.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Dropped here; the real AdView calls it back.
     */
    public void setAdListener(AdListener listener) {
    }
}
