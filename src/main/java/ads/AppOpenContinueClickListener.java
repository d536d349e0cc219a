/*
 * Dismisses the one dialog it was built with on each click of the continue button, so every dialog
 * needs its own listener instance.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import belbenor.videocall.randomchat.talk.online.livevideo.Advertisement.HS_AppOpenManager;

/**
 * Continue button of the in-house app-open dialog: closes the dialog.
 */
public class AppOpenContinueClickListener implements View.OnClickListener {

    public final HS_AppOpenManager manager;
    public final Dialog dialog;

    public AppOpenContinueClickListener(HS_AppOpenManager manager, Dialog dialog) {
        this.manager = manager;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
