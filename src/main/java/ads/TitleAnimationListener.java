package ads;

import android.view.View;

/**
 * Shows the in-house interstitial's top card when its slide starts.
 */
public class TitleAnimationListener extends FadeInAnimationListener {

    public TitleAnimationListener(AdManager adManager, View top) {
        super(adManager, top);
    }
}
