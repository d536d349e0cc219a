/*
 * Handles a failed splash config request by moving on to the permission screen and logging the
 * error. The ad fields on HS_SplashActivity keep whatever values they held before.
 */
package app.callbacks;

import android.util.Log;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class SplashErrorListener implements Response.ErrorListener {

    public final HS_SplashActivity activity;

    public SplashErrorListener(HS_SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Navigation comes first, so the flow continues even if the log call's message is null.
        HS_SplashActivity.openPermissionScreen(activity);
        Log.e("splash", "onErrorResponse: " + volleyError.getLocalizedMessage());
    }
}
