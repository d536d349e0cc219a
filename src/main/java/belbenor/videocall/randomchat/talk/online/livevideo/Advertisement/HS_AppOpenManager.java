/*
 * Shows an app-open ad, or a custom promo dialog, each time the app process comes to the
 * foreground. The constructor subscribes to both activity callbacks and the process lifecycle. The
 * activity callbacks keep currentActivity pointing at the latest started or resumed activity.
 * loadAd fetches one AppOpenAd and caches it in appOpenAd. onStart shows that cached ad in
 * currentActivity with an AppOpenFullScreenCallback, or calls loadAd when no ad is cached or one
 * is already showing. When HS_SplashActivity.admobOpen is "No", the dialog is shown instead of any
 * ad.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Advertisement;

import ads.AdManager;
import ads.AppOpenContinueClickListener;
import ads.AppOpenFullScreenCallback;
import ads.AppOpenPromoClickListener;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Tracks the current activity through lifecycle callbacks and registers itself with the process
 * lifecycle so that onStart runs for the ON_START event named in its annotation.
 */
public class HS_AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String LOG_TAG = "AppOpenManager";

    /**
     * Shared across instances; while it is true, onStart does not show the cached ad.
     */
    public static boolean isAdShowing = false;

    public final HS_MyApplication application;
    /**
     * Stays null until a load succeeds; while it holds an ad, loadAd sends no new request.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Can be null after any activity is destroyed, until another activity starts or resumes.
     */
    public Activity currentActivity;

    public HS_AppOpenManager(HS_MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {

        // A cached ad suppresses new requests, so at most one ad is held at a time.
        if (appOpenAd != null) {
            return;
        }

         loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The stored ad is shown on the next foreground event.
                        appOpenAd = ad;
                    }

                    // Failures are ignored, and appOpenAd stays null, so the next onStart tries
                    // again through loadAd.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                };
        AdRequest request = new AdRequest.Builder().build();
        // admobOpen serves as the ad unit id here and as the "No" switch in onStart.
        AppOpenAd.load(
                application, HS_SplashActivity.admobOpen, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * The process-wide ON_START fires when the app as a whole comes to the foreground, not on
     * every activity switch.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // admobOpen must be non-null. "No" shows the custom dialog instead of an ad, and only
        // when AdManager.appContext is set; otherwise nothing appears.
        if(HS_SplashActivity.admobOpen.equals("No")){
            if(AdManager.appContext!=null){
                // The dialog uses AdManager.appContext rather than currentActivity as its context.
                Dialog dialog = new Dialog(AdManager.appContext,R.style.DialogTheme);
                // Back presses and outside taps do not close it, so only its buttons can act on
                // it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.qureka_appopen);
                if(dialog.getWindow()!=null){
                    // A transparent window background leaves only the layout's own content
                    // visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                LinearLayout btnContinue = dialog.findViewById(R.id.btnContinue);
                GifImageView qureka = dialog.findViewById(R.id.qureka);

                btnContinue.setOnClickListener(new AppOpenContinueClickListener(this,dialog));
                qureka.setOnClickListener(new AppOpenPromoClickListener(this));
                // Any failure to show, such as a context without a usable window, is logged and
                // swallowed.
                try {
                    dialog.show();
                } catch (Exception e) {
                    Log.e("appopen", "openAd: "+e.getLocalizedMessage());
                }
            }
        }else{
            if (!isAdShowing && appOpenAd != null) {
                Log.d(LOG_TAG, "Will show ad.");
                AppOpenFullScreenCallback fullScreenContentCallback =
                        new AppOpenFullScreenCallback(this);

                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                // The ad is shown in whichever activity the callbacks recorded most recently.
                appOpenAd.show(currentActivity);

            } else {
                Log.d(LOG_TAG, "Can not show ad.");
                // If an ad is cached but isAdShowing is true, loadAd returns at once, so this
                // branch only loads when the cache is empty.
                loadAd();
            }
        }
        Log.d(LOG_TAG, "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared for any destroyed activity, not only the one stored.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {
        // Both the start and resume callbacks update the reference, so it follows the activity now
        // in front.
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

}
