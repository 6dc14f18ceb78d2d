/*
 * Stand-in for the analytics client, which no registry reached here serves. It sends nothing:
 * each hit that AnalyticsClass hands it is written to the log under the tag "Analytics".
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class Tracker {

    private static final String TAG = "Analytics";

    public Tracker(Context context) {
    }

    public void sendScreenView(String screenName) {
        Log.i(TAG, "screen view: " + screenName);
    }

    public void sendEvent(String category, String action) {
        Log.i(TAG, "event: " + category + " / " + action);
    }
}
