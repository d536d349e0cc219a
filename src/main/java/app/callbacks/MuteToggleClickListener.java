/*
 * Flips the video call activity's callState between 0 and 1 on each click and swaps the mute
 * button's icon to match the new state.
 */
package app.callbacks;

import android.view.View;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_VideoCallActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

public final class MuteToggleClickListener implements View.OnClickListener {
    public final HS_VideoCallActivity activity;

    public MuteToggleClickListener(HS_VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HS_VideoCallActivity videoCallActivity = this.activity;
        int newState;

        // Only 0 counts as the first state. Any other value, not just 1, goes back to 0 with the
        // audio icon, while 0 becomes 1 with the mute-off icon.
        if (videoCallActivity.callState == 0) {
            videoCallActivity.muteButton.setImageResource(R.drawable.hs_ic_mute_off);
            newState = 1;
        } else {
            videoCallActivity.muteButton.setImageResource(R.drawable.hs_ic_audio);
            newState = 0;
        }

        videoCallActivity.callState = newState;
    }
}
