package ads;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows its view when the view's entry animation starts, so views that start hidden in the
 * in-house interstitial appear with their animation.
 */
public class FadeInAnimationListener implements Animation.AnimationListener {

    public final AdManager adManager;
    public final View view;

    public FadeInAnimationListener(AdManager adManager, View view) {
        this.adManager = adManager;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
