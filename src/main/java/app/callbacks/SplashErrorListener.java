package app.callbacks;

import android.util.Log;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

import network.ApiRequests;
import network.NetworkError;

/**
 * A failed splash config request skips ad setup and goes straight to the permission screen.
 */
public class SplashErrorListener implements ApiRequests.ErrorListener {

    public final HS_SplashActivity activity;

    public SplashErrorListener(HS_SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(NetworkError volleyError) {
        HS_SplashActivity.openPermissionScreen(activity);
        Log.e("splash", "onErrorResponse: " + volleyError.getLocalizedMessage());
    }
}
