/*
 * Runs on the main thread three seconds after a successful splash response. It shows an
 * interstitial and opens the permission screen from the ad's dismiss callback.
 */
package app.callbacks;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

import ads.AdManager;

public class SplashDelayRunnable implements Runnable {

    public final SplashResponseListener responseListener;

    public SplashDelayRunnable(SplashResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    @Override
    public void run() {
        // The activity is read through the listener that posted this runnable, so both work on the
        // same splash activity.
        AdManager.getInstance().showInterstitial(responseListener.activity, new AdManager.AdCallback() {
            @Override
            public void onDismissed() {
                HS_SplashActivity.openPermissionScreen(responseListener.activity);
            }
        });
    }
}
