package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import belbenor.videocall.randomchat.talk.online.livevideo.Advertisement.HS_AppOpenManager;

/**
 * Marks the app-open ad as showing while it is on screen; once closed, the spent ad is dropped
 * and the next one is loaded.
 */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final HS_AppOpenManager manager;

    public AppOpenFullScreenCallback(HS_AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        HS_AppOpenManager.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        HS_AppOpenManager.isAdShowing = false;
        manager.loadAd();
    }
}
