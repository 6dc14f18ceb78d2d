/*
 * Wraps one Tracker built on the application context and passes each screen name, or category and
 * action, straight to it; the tests read these hits back from the log under the Analytics tag, for
 * example "event: SpeakButton / SpeakButton Clicked".
 */
package com.Cytatec.Translator.analytics;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.analytics.Tracker;

/**
 * Hands screen views and button events to the analytics client.
 */
public class AnalyticsClass {

    private final Tracker tracker;

    public AnalyticsClass(Context context) {
        tracker = new Tracker(context.getApplicationContext());
    }

    public void sendScreenAnalytics(Activity activity, String screenName) {
        tracker.sendScreenView(screenName);
    }

    public void sendEventAnalytics(String category, String action) {
        tracker.sendEvent(category, action);
    }
}
