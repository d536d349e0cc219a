package ads;

import android.view.View;

/**
 * Shows the in-house interstitial's icon when its slide starts.
 */
public class IconAnimationListener extends FadeInAnimationListener {

    public IconAnimationListener(AdManager adManager, View icon) {
        super(adManager, icon);
    }
}
