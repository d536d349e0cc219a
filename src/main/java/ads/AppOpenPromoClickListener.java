package ads;

import android.view.View;

import belbenor.videocall.randomchat.talk.online.livevideo.Advertisement.HS_AppOpenManager;

/**
 * The promo image of the in-house app-open dialog opens the promo link at index 0.
 */
public class AppOpenPromoClickListener implements View.OnClickListener {

    public final HS_AppOpenManager manager;

    public AppOpenPromoClickListener(HS_AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance().openChromeCustomTab(view.getContext(), 0);
    }
}
