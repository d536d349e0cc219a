// Stand-in for the AppLovin MAX SDK (not the real SDK), written for this app's calls.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    private MaxAdListener listener;
    private MaxAd ad;
    private final Activity activity;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new MaxAd();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    // An ad cannot be shown over an activity that is finishing: the display fails.
    public void showAd() {
        MaxAdListener target = listener;
        MaxAd shown = ad;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (activity.isFinishing()) {
                    target.onAdDisplayFailed(shown, new MaxError("activity is finishing"));
                    return;
                }
                target.onAdDisplayed(shown);
                target.onAdHidden(shown);
            });
        }
    }
}
