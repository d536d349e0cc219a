package ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Ends the interstitial flow that AdManager.showInterstitial began: once the ad is closed the
 * spent ad is dropped and the callback AdManager kept gets onDismissed once.
 */
public class FullScreenCallback extends FullScreenContentCallback {

    public FullScreenCallback(InterstitialAdLoadCallback loadCallback) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdManager adManager = AdManager.getInstance();
        AdManager.AdCallback callback = adManager.callback;
        adManager.interstitialAd = null;
        adManager.callback = null;
        if (callback != null) {
            callback.onDismissed();
        }
    }
}
