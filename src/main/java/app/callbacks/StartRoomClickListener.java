/*
 * On click, shows an interstitial over the start screen with a RoomLaunchCallback, so
 * HS_RoomActivity is opened from that ad's dismiss callback rather than directly here.
 */
package app.callbacks;

import android.view.View;

import java.util.Objects;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_StartActivity2;

import ads.AdManager;

public final class StartRoomClickListener implements View.OnClickListener {
    public final HS_StartActivity2 activity;

    public StartRoomClickListener(HS_StartActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        final HS_StartActivity2 startActivity2 = this.activity;
        // Throws NullPointerException if built with a null activity, before AdManager is asked for
        // an ad.
        Objects.requireNonNull(startActivity2);

        AdManager adManager = AdManager.getInstance();
        adManager.showInterstitial(startActivity2, new RoomLaunchCallback(startActivity2));


    }
}
