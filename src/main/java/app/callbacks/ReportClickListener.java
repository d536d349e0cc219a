/*
 * Shows a confirmation toast when the report button is clicked. No request is sent and no state
 * changes here.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_VideoCallActivity;

public final class ReportClickListener implements View.OnClickListener {
    public final HS_VideoCallActivity activity;

    public ReportClickListener(HS_VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HS_VideoCallActivity videoCallActivity = this.activity;
        // Throws NullPointerException at click time if the listener was built with a null
        // activity, before the toast is made.
        Objects.requireNonNull(videoCallActivity);
        Toast.makeText(videoCallActivity,"Report Sent Successfully", Toast.LENGTH_SHORT).show();
    }
}
