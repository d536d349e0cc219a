/*
 * Opens HS_RoomActivity from the start screen once an interstitial is dismissed.
 * StartRoomClickListener passes it to AdManager.showInterstitial.
 */
package app.callbacks;

import android.content.Intent;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_RoomActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_StartActivity2;

import ads.AdManager;

public class RoomLaunchCallback implements AdManager.AdCallback {

    public final HS_StartActivity2 activity;

    public RoomLaunchCallback(HS_StartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        // The start screen is not finished, so Back returns to it.
        activity.startActivity(new Intent(activity, HS_RoomActivity.class));
    }
}
