/*
 * Keeps one lazily created holder, so every caller of getInstance() reaches the same interstitial;
 * each loadAd call replaces the held ad with a new one and requests it again, and getAd returns
 * null until loadAd has run once.
 */
package com.Cytatec.Translator.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the app's one interstitial ad. MainActivity creates and loads it at start, and shows it
 * only once it has loaded.
 */
public class InterstitialAdsSingleton {

    private static InterstitialAdsSingleton instance;
    private InterstitialAd ad;

    public static synchronized InterstitialAdsSingleton getInstance() {
        if (instance == null) {
            instance = new InterstitialAdsSingleton();
        }
        return instance;
    }

    /** Creates the interstitial and asks for an ad to be loaded into it. */
    public void loadAd(Context context) {
        // Built on the application context rather than the caller's, so the held ad does not keep
        // an activity alive.
        ad = new InterstitialAd(context.getApplicationContext());
        ad.loadAd(new AdRequest.Builder().build());
    }

    public InterstitialAd getAd() {
        return ad;
    }
}
