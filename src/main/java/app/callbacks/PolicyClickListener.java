/*
 * Lets the user leave the permission screen only after agreeing, choosing the next screen from
 * HS_SplashActivity.nativeCounter. That counter is filled from the splash response's
 * native_counter field, and agreed is set elsewhere on the activity, so both must be set before
 * the click for the intended branch to run. Without agreement the user stays and gets a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_ExtraGuideActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_GuideActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_PermissionActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_StartActivity;

public final class PolicyClickListener implements View.OnClickListener {
    public final HS_PermissionActivity activity;

    public PolicyClickListener(HS_PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HS_PermissionActivity hsPermissionActivity = this.activity;
        if (hsPermissionActivity.agreed) {
            // nativeCounter picks the next screen. 0 opens HS_StartActivity, 1 opens
            // HS_GuideActivity, and any other value, including negatives, opens
            // HS_ExtraGuideActivity.
            hsPermissionActivity.startActivity(
                    HS_SplashActivity.nativeCounter == 0 ? new Intent(hsPermissionActivity, HS_StartActivity.class) :
                            HS_SplashActivity.nativeCounter != 1 ? new Intent(hsPermissionActivity, HS_ExtraGuideActivity.class) : new Intent(hsPermissionActivity, HS_GuideActivity.class));
            // Finishing removes the permission screen from the back stack, so Back on the next
            // screen does not return here.
            hsPermissionActivity.finish();
        } else {
            // Nothing changes on this path, so the user can agree and click again.
            Toast.makeText(hsPermissionActivity, "Please Accept Policy", Toast.LENGTH_SHORT).show();
        }
    }
}
