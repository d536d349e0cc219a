/*
 * Closes the video call screen once an ad is dismissed, so finishing waits until the ad hands
 * control back.
 */
package app.callbacks;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_VideoCallActivity;

import ads.AdManager;

public class FinishCallback implements AdManager.AdCallback {

    public final HS_VideoCallActivity activity;

    public FinishCallback(HS_VideoCallActivity activity) {
        this.activity = activity;
    }

    /**
     * AdManager calls this when its ad closes.
     */
    @Override
    public void onDismissed() {
        activity.finish();
    }
}
