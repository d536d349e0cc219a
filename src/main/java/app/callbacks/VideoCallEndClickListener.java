/*
 * Ends a video call by showing an interstitial first. FinishCallback then finishes the call
 * activity when that ad is dismissed.
 */
package app.callbacks;

import android.view.View;

import java.util.Objects;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_VideoCallActivity;

import ads.AdManager;

public final class VideoCallEndClickListener implements View.OnClickListener {
    public final HS_VideoCallActivity activity;

    public VideoCallEndClickListener(HS_VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        final HS_VideoCallActivity videoCallActivity = this.activity;
        // Throws NullPointerException right away if built with a null activity, so no ad is
        // requested for a missing screen.
        Objects.requireNonNull(videoCallActivity);

        AdManager adManager = AdManager.getInstance();
        adManager.showInterstitial(videoCallActivity, new FinishCallback(videoCallActivity));


    }
}
