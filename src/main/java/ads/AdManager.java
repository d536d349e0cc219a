/*
 * Routes the app's ad slots (full-screen interstitials, banners and native cards) to Google Mobile
 * Ads, AppLovin MAX or a locally built promo view, choosing by the string
 * HS_SplashActivity.adsType read fresh on each call. Callers take the shared instance from
 * getInstance and call initAds once to initialize Google ads and preload one Google interstitial.
 * They then call loadBanner or loadNativeAd with a FrameLayout to fill, and showInterstitial with
 * an AdCallback that is told when the flow ends. Under adsType "2", static counters in
 * HS_SplashActivity switch networks from call to call. Under "3", HS_SplashActivity.applovinNative
 * picks or rotates one of three promo creatives whose link index lives in instance fields that
 * click listeners read before calling openChromeCustomTab. Interstitials also follow a cadence:
 * nothing is shown unless the static showCount is a multiple of HS_SplashActivity.counter.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Arrays;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

/**
 * Chooses between Google Mobile Ads, AppLovin MAX and an in-house promo for interstitial, banner
 * and native slots, based on HS_SplashActivity.adsType.
 */
@SuppressLint("MissingPermission")
public class AdManager {
    /**
     * Lazily created by getInstance and kept for the life of the process. Click listeners go
     * through it to reach openChromeCustomTab.
     */
    public static AdManager instance;
    /**
     * Request used for the preloaded Google interstitial in initAds. A failed load replaces it
     * with a fresh one. Banner and native loads build their own local requests and leave this
     * field alone.
     */
    public AdRequest adRequest;
    /**
     * The Google interstitial preloaded by initAds, or null until a load succeeds or after a load
     * fails. showInterstitial reads it for adsType "0" and for even alternation counts under "2".
     */
    public InterstitialAd interstitialAd;
    /**
     * The AdCallback of the showInterstitial call in progress. It is cleared at the end of
     * showInterstitial on the synchronous paths. On paths that return after starting an ad it
     * stays set until a listener clears it, so it can still be reached after showInterstitial
     * returns.
     */
    public AdCallback callback;
    /**
     * Static, so it is shared by every instance and replaced by each MAX interstitial request. The
     * MAX listeners dismiss whatever dialog the field holds when they fire, not the one created
     * for their own request.
     */
    public static ProgressDialog loadingDialog;
    /**
     * Set by initAds to the Activity passed in. Being static, it keeps that Activity referenced
     * after initAds returns.
     */
    public static Context appContext;
    /**
     * The most recent Google banner created by loadBanner. Each new Google banner replaces the
     * reference.
     */
    public AdView bannerAdView;
    /**
     * Static and shared by every caller. It counts showInterstitial calls for the cadence test
     * against counter.
     */
    public static int showCount = 1;
    /**
     * Per-instance rotation counters for applovinNative 3 and up. Each one runs 1 to 3 and is reset
     * to 0 after 3.
     */
    public int bannerIndex = 0;
    /**
     * Advances only in the default branch of the interstitial promo dialog, so a fixed
     * applovinNative of 0, 1 or 2 never moves it.
     */
    public int dialogIndex = 0;
    public int nativeIndex = 0;
    /**
     * Link choices 0, 1 or 2 passed to openChromeCustomTab. The click listeners read these fields
     * at click time, not at load time. A later load of the same kind therefore changes which link
     * an earlier banner, dialog or card opens.
     */
    public int bannerLinkIndex = 0;
    public int dialogLinkIndex = 0;
    public int nativeLinkIndex = 0;

    /**
     * Binds a loaded Google native ad into a NativeAdView inflated from hs_mob_native. Each asset
     * view is first registered by its layout id, then filled. The headline and media are always
     * set. Body, call to action, stars and advertiser become INVISIBLE when the ad has no value,
     * so they keep their layout space. A missing icon is set to GONE and its space collapses. The
     * layout must contain every id looked up here, or the later casts and setVisibility calls
     * fail.
     */
    public static void populateNativeAd(AdManager adManager, NativeAd nativeAd, NativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // The media view must be registered before this call, because getMediaView returns
        // whatever setMediaView stored just above.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after every asset view has been registered and filled. The SDK then
        // attaches the ad to a complete view for click and impression handling.
        adView.setNativeAd(nativeAd);

        // A lifecycle listener is attached only when the media has video. Image-only ads skip it.
        VideoController vc = nativeAd.getMediaContent().getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoLifecycleListener(adManager));
        }
    }

    /**
     * Counts the call, then either runs an ad flow or reports onDismissed right away. For adsType
     * "1" a new MaxInterstitialAd is loaded on every call behind a blocking progress dialog, and
     * each MAX outcome (not ready, load failure, ad closed, display failure) calls the given
     * callback and clears the field. adsType "2" alternates that MAX flow with the Google
     * interstitial preloaded by initAds. "3" shows the in-house promo dialog, whose close buttons
     * report onDismissed. "0" uses only the preloaded Google interstitial and reports onDismissed
     * at once when none has loaded.
     */
    public void showInterstitial(final Activity context, final AdCallback adCallback) {
        showCount++;
        callback = adCallback;

        if (AdManager.getInstance() != null) {
            // The static showCount is incremented before this test, and it starts at 1, so the
            // first call tests 2. For example, with counter 3 showCount after calls 1, 2, 3
            // is 2, 3, 4, so an ad path runs on calls 2, 5, 8 and every other call goes straight
            // to onDismissed.
            if (showCount % HS_SplashActivity.counter == 0) {
                if (!HS_SplashActivity.adsType.equals("0")) {
                    if (HS_SplashActivity.adsType.equals("1")) {
                        // The dialog cannot be cancelled, so the user waits for the load to
                        // finish. Every load outcome below dismisses it.
                        loadingDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
                        loadingDialog.setMessage("Loading Ads...");
                        loadingDialog.setCancelable(false);
                        loadingDialog.show();
                        // No MAX interstitial is preloaded. Each qualifying call builds a new one
                        // for the fbInterstitial unit and waits for a network load before anything
                        // shows.
                        final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(HS_SplashActivity.fbInterstitial, context);
                        interstitialAd.setListener(new MaxAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd ad) {
                                // A loaded ad is shown only if isReady confirms it. Otherwise the
                                // flow ends as if the ad had been closed, so the caller is never
                                // left waiting.
                                if (interstitialAd.isReady()) {
                                    loadingDialog.dismiss();
                                    interstitialAd.showAd();
                                } else {
                                    loadingDialog.dismiss();
                                    if (adCallback != null) {
                                        adCallback.onDismissed();
                                        callback = null;
                                    }
                                }
                            }

                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {
                                loadingDialog.dismiss();
                                if (adCallback != null) {
                                    adCallback.onDismissed();
                                    callback = null;
                                }
                                Log.e("applovin", "onNativeAdLoadFailed: interstitial=>" + error.getMessage());
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {
                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {
                                loadingDialog.dismiss();
                                if (adCallback != null) {
                                    adCallback.onDismissed();
                                    callback = null;
                                }
                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            // No dismiss is needed here: onAdLoaded already closed the progress
                            // dialog before showAd.
                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                if (adCallback != null) {
                                    adCallback.onDismissed();
                                    callback = null;
                                }
                            }
                        });
                        interstitialAd.loadAd();
                        return;
                    } else if (HS_SplashActivity.adsType.equals("2")) {
                        // interstitialAlternation is static in HS_SplashActivity and counts only
                        // calls that pass the cadence test. It is incremented before its parity
                        // check. Starting from 0, qualifying calls go MAX (1), Google (2), MAX
                        // (3), and so on.
                        HS_SplashActivity.interstitialAlternation = HS_SplashActivity.interstitialAlternation + 1;
                        if (HS_SplashActivity.interstitialAlternation % 2 != 0) {
                            loadingDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
                            loadingDialog.setMessage("Loading Ads...");
                            loadingDialog.setCancelable(false);
                            loadingDialog.show();
                            final MaxInterstitialAd interstitialAd = new MaxInterstitialAd(HS_SplashActivity.fbInterstitial, context);
                            interstitialAd.setListener(new MaxAdListener() {
                                @Override
                                public void onAdLoaded(MaxAd ad) {
                                    if (interstitialAd.isReady()) {
                                        loadingDialog.dismiss();
                                        interstitialAd.showAd();
                                    } else {
                                        loadingDialog.dismiss();
                                        if (adCallback != null) {
                                            adCallback.onDismissed();
                                            callback = null;
                                        }
                                    }
                                }

                                @Override
                                public void onAdLoadFailed(String adUnitId, MaxError error) {
                                    loadingDialog.dismiss();
                                    if (adCallback != null) {
                                        adCallback.onDismissed();
                                        callback = null;
                                    }
                                    Log.e("applovin", "onNativeAdLoadFailed: interstitial=>" + error.getMessage());
                                }

                                @Override
                                public void onAdDisplayed(MaxAd ad) {
                                }

                                @Override
                                public void onAdHidden(MaxAd ad) {
                                    loadingDialog.dismiss();
                                    if (adCallback != null) {
                                        adCallback.onDismissed();
                                        callback = null;
                                    }
                                }

                                @Override
                                public void onAdClicked(MaxAd ad) {

                                }

                                @Override
                                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                    if (adCallback != null) {
                                        adCallback.onDismissed();
                                        callback = null;
                                    }
                                }
                            });
                            interstitialAd.loadAd();
                            return;
                        } else {
                            // Showing the Google ad returns with callback still set, so a handler
                            // outside this method can report the dismissal later. When no ad has
                            // loaded, the callback is called here and then cleared after the outer
                            // if.
                            if (interstitialAd != null && !interstitialAd.equals("")) {
                                interstitialAd.show(context);
                                return;
                            } else {
                                if (callback != null) {
                                    callback.onDismissed();
                                }
                            }
                        }
                    } else if (HS_SplashActivity.adsType.equals("3")) {
                        /** Inflate Dialog Layout **/
                        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
                        // The dialog cannot be cancelled, so the back key does not close it. Only
                        // imgClose and adCloseBtn close it, and both report onDismissed.
                        dialog.setContentView(R.layout.qureka_cust_int);
                        dialog.setCancelable(false);
                        CardView imgClose = (CardView) dialog.findViewById(R.id.imgClose);
                        LinearLayout adCloseBtn = (LinearLayout) dialog.findViewById(R.id.adCloseBtn);
                        LinearLayout llPersonalAdCenter = (LinearLayout) dialog.findViewById(R.id.llPersonalAdCenter);
                        ImageView icon = dialog.findViewById(R.id.native_ad_icon);
                        TextView title = dialog.findViewById(R.id.native_ad_title);
                        TextView desc = dialog.findViewById(R.id.native_ad_desc);
                        // applovinNative values 0, 1 and 2 pin one creative and its link. Any
                        // other value, including a negative one, takes the rotating default
                        // branch.
                        switch (HS_SplashActivity.applovinNative) {
                            case 0: {
                                dialogLinkIndex = 0;
                                icon.setImageResource(R.drawable.qureka_logo_1);
                                title.setText("Win 50000 Coins on Qureka");
                                desc.setText("Play & Win Coins Daily");
                                break;
                            }
                            case 1: {
                                dialogLinkIndex = 1;
                                icon.setImageResource(R.drawable.qureka_in_logo_2);
                                title.setText("Play our latest Prediction contest and win");
                                desc.setText("win 50000 coins with Predchamp");
                                break;
                            }
                            case 2: {
                                dialogLinkIndex = 2;
                                icon.setImageResource(R.drawable.qureka_in_logo_3);
                                title.setText("Play Mobile Game to win Coins");
                                desc.setText("Car Racing, Bubble Shooter");
                                break;
                            }
                            // For applovinNative 3 and above, the creative rotates per call.
                            // dialogIndex goes 0→1→2→3 and is reset to 0 on 3, so calls cycle
                            // through creatives 0, 1, 2, 0, 1, 2.
                            default: {
                                dialogIndex = dialogIndex + 1;
                                if (dialogIndex == 1) {
                                    dialogLinkIndex = 0;
                                    icon.setImageResource(R.drawable.qureka_logo_1);
                                    title.setText("Win 50000 Coins on Qureka");
                                    desc.setText("Play & Win Coins Daily");
                                } else if (dialogIndex == 2) {
                                    dialogLinkIndex = 1;
                                    icon.setImageResource(R.drawable.qureka_in_logo_2);
                                    title.setText("Play our latest Prediction contest and win");
                                    desc.setText("win 50000 coins with Predchamp");
                                } else if (dialogIndex == 3) {
                                    dialogLinkIndex = 2;
                                    icon.setImageResource(R.drawable.qureka_in_logo_3);
                                    title.setText("Play Mobile Game to win Coins");
                                    desc.setText("Car Racing, Bubble Shooter");
                                    dialogIndex = 0;
                                }
                            }
                        }
                        // imgClose and adCloseBtn do the same thing, so either control ends the
                        // flow and lets the caller continue.
                        imgClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (adCallback != null) {
                                    adCallback.onDismissed();
                                    callback = null;
                                }
                            }
                        });

                        // Opening the link leaves the dialog up. The flow ends only when a close
                        // control is pressed.
                        llPersonalAdCenter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getInstance().openChromeCustomTab(context, dialogLinkIndex);
                            }
                        });
                        adCloseBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                if (adCallback != null) {
                                    adCallback.onDismissed();
                                    callback = null;
                                }
                            }
                        });
                        // This is the same view as icon above, found again by the same id.
                        View card = dialog.findViewById(R.id.native_ad_icon);
                        Animation zoomIn = AnimationUtils.loadAnimation(card.getContext(), R.anim.hs_zoom_in);
                        zoomIn.setFillAfter(true);

                        // Slides the view up from 1.5 times its own height below its place to its
                        // place over 2000 ms. Fill-after keeps it at the end position instead of
                        // snapping back.
                        TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
                        slide.setDuration(2000);
                        slide.setFillAfter(true);
                        slide.setAnimationListener(new IconAnimationListener(AdManager.this, card));
                        slide.setFillEnabled(true);
                        // Zoom and slide run together in one set: a second startAnimation on the
                        // same view would replace the first.
                        AnimationSet iconAnimations = new AnimationSet(false);
                        iconAnimations.addAnimation(zoomIn);
                        iconAnimations.addAnimation(slide);
                        card.startAnimation(iconAnimations);

                        // The top card gets its own slide with the same offsets and duration, so
                        // it runs alongside the icon animation.
                        View top = dialog.findViewById(R.id.cvTopAd);
                        TranslateAnimation slide1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.5f, Animation.RELATIVE_TO_SELF, 0.0f);
                        slide1.setDuration(2000);
                        slide1.setFillAfter(true);
                        slide1.setAnimationListener(new TitleAnimationListener(AdManager.this, top));
                        slide1.setFillEnabled(true);
                        top.startAnimation(slide1);


                        // The middle text and the button row start fading in 2200 ms after
                        // posting, which is about 200 ms after the 2000 ms slides end. They appear
                        // once the slide-in has settled.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                {
                                    View middle = dialog.findViewById(R.id.aa);
                                    Animation zoomIn = AnimationUtils.loadAnimation(middle.getContext(), R.anim.hs_fade_in);

                                    // The listener is attached right after startAnimation. It
                                    // still takes effect because the animation only begins on the
                                    // next drawn frame, on this same thread.
                                    middle.startAnimation(zoomIn);
                                    zoomIn.setAnimationListener(new FadeInAnimationListener(AdManager.this, middle));
                                }
                                {
                                    View bottom1 = dialog.findViewById(R.id.adPersonalLlCloseInstallBtnsCenter);
                                    Animation zoomIn = AnimationUtils.loadAnimation(bottom1.getContext(), R.anim.hs_fade_in);

                                    bottom1.startAnimation(zoomIn);
                                    zoomIn.setAnimationListener(new FadeInAnimationListener(AdManager.this, bottom1));
                                }

                            }
                        }, 2200l);


                        // The animations are started before show. They run once the dialog's views
                        // are first drawn.
                        dialog.show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    // adsType "0" uses only the Google interstitial preloaded by initAds. Before a
                    // load succeeds, the caller is told onDismissed at once.
                    if (interstitialAd != null && !interstitialAd.equals("")) {
                        interstitialAd.show(context);
                        return;
                    } else {
                        if (callback != null) {
                            callback.onDismissed();
                        }
                    }
                }
            } else {
                // Cadence miss: the caller continues at once without any ad, and the field is
                // cleared just below.
                adCallback.onDismissed();
            }
        }
        // Reached only by the synchronous paths (cadence miss, or no Google interstitial loaded).
        // Every path that starts an ad or dialog returns before this line and keeps the callback.
        callback = null;
    }

    /**
     * Opens the promo link for linkIndex in a browser as an ACTION_VIEW intent carrying the
     * support-library Custom Tabs extras. When the package com.android.chrome is found, the intent
     * is pinned to it. Otherwise the same intent goes out unpinned and the system picks a handler.
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as a view's context.
     * Any exception, including a missing handler, is logged and dropped, so a click never crashes
     * the caller.
     */
    public void openChromeCustomTab(Context context, int linkIndex) {
        // Link index 1 uses applovinBanner and 2 uses gamezop. Index 0 and any other value keep
        // qureka.
        String url = HS_SplashActivity.qureka;
        switch (linkIndex) {
            case 1: {
                url = HS_SplashActivity.applovinBanner;
                break;
            }
            case 2: {
                url = HS_SplashActivity.gamezop;
                break;
            }
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            boolean isChromeInstalled = false;
            try {
                // The lookup throws NameNotFoundException when the package is absent, which leaves
                // isChromeInstalled false. From Android 11 it can also throw for an installed
                // package that is not visible to this app, and the unpinned intent then runs.
                packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                isChromeInstalled = true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            if (isChromeInstalled) {
                // open using custom tabs
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // Custom Tabs hosts treat the presence of the session extra, even holding a null
                // binder, as a request for a custom tab instead of a plain browser page.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                customTabsIntent.putExtras(extras);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#66bb6a"));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                customTabsIntent.setPackage("com.android.chrome");
                customTabsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                customTabsIntent.setData(Uri.parse(url));
                context.startActivity(customTabsIntent);
                return;
            }
            //finally if chrome is not found
            Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
            customTabsIntent.putExtras(extras);
            customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", Color.parseColor("#66bb6a"));
            customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            customTabsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.setData(Uri.parse(url));
            context.startActivity(customTabsIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("qureka", "openChromeCustomTabUrl: " + ex.getLocalizedMessage());
        }
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, so the result is
     * never null. No lock guards the check, so the first call is expected on one thread.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Sets the test device IDs globally before every banner load, then fills frameLayout according
     * to adsType.
     */
    public void loadBanner(final Activity context, final FrameLayout frameLayout) {
        // MobileAds.setRequestConfiguration sets the configuration for the whole process. This
        // affects the later Google interstitial and native requests as well, not only this banner.
        RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
                .setTestDeviceIds(Arrays.asList("ABCDEF012345"))
                .build();
        MobileAds.setRequestConfiguration(requestConfiguration);


        // Banner routing follows adsType. "0" uses a Google adaptive banner, "1" MAX, "2"
        // alternates MAX and Google, and "3" the in-house banner. Any other value leaves the frame
        // unchanged.
        if (!HS_SplashActivity.adsType.equals("0")) {
            if (HS_SplashActivity.adsType.equals("1")) {
                // "000" in fbBanner means no MAX banner unit, so the slot is hidden and
                // nothing is loaded.
                if (HS_SplashActivity.fbBanner.equals("000")) {
                    // GONE also frees the layout space, so the screen closes up around the empty
                    // slot.
                    frameLayout.setVisibility(View.GONE);
                } else {
                    MaxAdView adView;
                    // A new MaxAdView is created on every call. Unlike the Google path, this path
                    // does not remove the frame's existing children before adding it.
                    adView = new MaxAdView(HS_SplashActivity.fbBanner, context);
                    adView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd maxAd) {
                            // The frame is made visible only once MAX reports a loaded ad. Until
                            // then it keeps the visibility the caller gave it.
                            frameLayout.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {

                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {

                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {

                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            frameLayout.setVisibility(View.GONE);
                            Log.e("applovin", "onNativeAdLoadFailed: banner=>" + error.getMessage());
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                        }

                        @Override
                        public void onAdExpanded(MaxAd ad) {

                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {

                        }


                    });

                    // Stretch to the width of the screen for banners to be fully functional
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;

                    // Banner height on phones and tablets is 50 and 90, respectively
                    int heightPx = AppLovinSdkUtils.dpToPx(context, AppLovinSdkUtils.isTablet(context) ? 90 : 50);

                    adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

                    frameLayout.addView(adView);

                    // Load the ad
                    adView.loadAd();
                }
            } else if (HS_SplashActivity.adsType.equals("2")) {

                // bannerAlternation is incremented before its parity test, so status "2" banners
                // alternate between MAX on odd counts and Google adaptive on even counts.
                HS_SplashActivity.bannerAlternation = HS_SplashActivity.bannerAlternation + 1;
                if (HS_SplashActivity.bannerAlternation % 2 != 0) {
                    if (HS_SplashActivity.fbBanner.equals("000")) {
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        MaxAdView adView;
                        adView = new MaxAdView(HS_SplashActivity.fbBanner, context);
                        adView.setListener(new MaxAdViewAdListener() {
                            @Override
                            public void onAdLoaded(MaxAd maxAd) {
                                frameLayout.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdDisplayed(MaxAd ad) {

                            }

                            @Override
                            public void onAdHidden(MaxAd ad) {

                            }

                            @Override
                            public void onAdClicked(MaxAd ad) {

                            }

                            @Override
                            public void onAdLoadFailed(String adUnitId, MaxError error) {
                                frameLayout.setVisibility(View.GONE);
                                Log.e("applovin", "onNativeAdLoadFailed: banner=>" + error.getMessage());
                            }

                            @Override
                            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                            }

                            @Override
                            public void onAdExpanded(MaxAd ad) {

                            }

                            @Override
                            public void onAdCollapsed(MaxAd ad) {
                            }
                        });

                        // Stretch to the width of the screen for banners to be fully functional
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;

                        // Banner height on phones and tablets is 50 and 90, respectively
                        int heightPx = AppLovinSdkUtils.dpToPx(context, AppLovinSdkUtils.isTablet(context) ? 90 : 50);

                        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));

                        frameLayout.addView(adView);

                        // Load the ad
                        adView.loadAd();
                    }
                } else {
                    // Same Google adaptive banner flow as the adsType "0" branch at the end of
                    // this method, used here for even alternation counts.
                    bannerAdView = new AdView(context);
                    bannerAdView.setAdUnitId(HS_SplashActivity.admobBanner);
                    frameLayout.removeAllViews();
                    frameLayout.addView(bannerAdView);

                    // The size is computed after addView but usually before layout, when the frame
                    // may still be 0 px wide. getAdSize then falls back to the screen width.
                    AdSize adSize = getAdSize(context, frameLayout);

                    bannerAdView.setAdSize(adSize);
                    frameLayout.setVisibility(View.VISIBLE);
                    // This local request shadows the adRequest field, so the interstitial request
                    // is left unchanged.
                    AdRequest adRequest = new AdRequest.Builder().build();
                    bannerAdView.loadAd(adRequest);
                }
            } else if (HS_SplashActivity.adsType.equals("3")) {
                // Inflated with a null root, so the layout's root layout params are not applied.
                // The view is added without clearing the frame, so repeated calls on one frame
                // stack promo views.
                View nativeAdView = context.getLayoutInflater().inflate(R.layout.qureka_cust_banner, null);
                frameLayout.addView(nativeAdView);
                // The icon id comes from the AppLovin SDK's R class, so qureka_cust_banner must
                // use that library-defined id for this lookup to find the view.
                ImageView icon = nativeAdView.findViewById(com.applovin.sdk.R.id.icon);
                TextView title = nativeAdView.findViewById(R.id.primary);
                TextView desc = nativeAdView.findViewById(R.id.secondary);

                Button btn = (Button) nativeAdView.findViewById(R.id.btnInsatll);
                // Same selection as in the promo dialog. 0, 1 and 2 are fixed, and any other value
                // rotates bannerIndex through creatives 0, 1, 2 and back.
                switch (HS_SplashActivity.applovinNative) {
                    case 0: {
                        bannerLinkIndex = 0;
                        icon.setImageResource(R.drawable.qureka_banner_logo_1);
                        title.setText("Win 50000 Coins on Qureka");
                        desc.setText("Play & Win Coins Daily");
                        break;
                    }
                    case 1: {
                        bannerLinkIndex = 1;
                        icon.setImageResource(R.drawable.qureka_banner_logo_2);
                        title.setText("Play our latest Prediction contest and win");
                        desc.setText("win 50000 coins with Predchamp");
                        break;
                    }
                    case 2: {
                        bannerLinkIndex = 2;
                        icon.setImageResource(R.drawable.qureka_banner_logo_3);
                        title.setText("Play Mobile Game to win Coins");
                        desc.setText("Car Racing, Bubble Shooter");
                        break;
                    }
                    default: {
                        bannerIndex = bannerIndex + 1;
                        if (bannerIndex == 1) {
                            bannerLinkIndex = 0;
                            icon.setImageResource(R.drawable.qureka_banner_logo_1);
                            title.setText("Win 50000 Coins on Qureka");
                            desc.setText("Play & Win Coins Daily");
                        } else if (bannerIndex == 2) {
                            bannerLinkIndex = 1;
                            icon.setImageResource(R.drawable.qureka_banner_logo_2);
                            title.setText("Play our latest Prediction contest and win");
                            desc.setText("win 50000 coins with Predchamp");
                        } else if (bannerIndex == 3) {
                            bannerLinkIndex = 2;
                            icon.setImageResource(R.drawable.qureka_banner_logo_3);
                            title.setText("Play Mobile Game to win Coins");
                            desc.setText("Car Racing, Bubble Shooter");
                            bannerIndex = 0;
                        }
                    }
                }
                // Both the whole frame and the install button open the link. The frame's listener
                // stays attached after later loads into the same frame.
                frameLayout.setVisibility(View.VISIBLE);
                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getInstance().openChromeCustomTab(context, bannerLinkIndex);
                    }
                });

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getInstance().openChromeCustomTab(context, bannerLinkIndex);
                    }
                });
            }
        } else {
            // adsType "0": any earlier content is removed so that only the new Google banner stays
            // in the frame.
            bannerAdView = new AdView(context);
            bannerAdView.setAdUnitId(HS_SplashActivity.admobBanner);
            frameLayout.removeAllViews();
            frameLayout.addView(bannerAdView);

            AdSize adSize = getAdSize(context, frameLayout);

            bannerAdView.setAdSize(adSize);
            frameLayout.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
        }

    }

    /**
     * Returns a Google anchored adaptive banner size for the current orientation, with the width
     * in dp taken from the frame or, before layout, from the display. The pixel width is divided
     * by the density and truncated. For example, a 1080 px frame at density 2.75 gives 392.7,
     * which becomes 392 dp.
     */
    public final AdSize getAdSize(Activity context, FrameLayout frameLayout) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = frameLayout.getWidth();

        // A zero width means the frame has not been laid out yet, so the full display width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        int adWidth = (int) (adWidthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Any value other than "No", including an empty string, leaves the view as it is. This method
     * never makes a view visible again.
     */
    public void hideWhenDisabled(View view) {
        // qureka "No" hides the view. INVISIBLE keeps its layout space. The same field is
        // also the link for index 0 in openChromeCustomTab.
        if (HS_SplashActivity.qureka.equals("No")) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Starts Google Mobile Ads and immediately requests one interstitial for
     * HS_SplashActivity.admobInterstitial, without waiting for initialization to complete. The
     * result lands in the interstitialAd field, which showInterstitial reads later. It should run
     * before the first showInterstitial, or the Google paths find no ad and report onDismissed at
     * once.
     */
    public void initAds(Activity context) {
        appContext = context;
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
            }
        });

        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, HS_SplashActivity.admobInterstitial, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Inside this anonymous callback, interstitialAd still refers to the
                        // AdManager field. A later showInterstitial call sees the loaded ad
                        // through it.
                        interstitialAd = ad;
                        // Here this is the anonymous InterstitialAdLoadCallback, not the
                        // AdManager, so FullScreenCallback receives the load callback object.
                        ad.setFullScreenContentCallback(new FullScreenCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                        // A fresh request is built after a failure, but no new load is started
                        // from this method.
                        adRequest = new AdRequest.Builder().build();
                        Log.e("@@@@", "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });

    }

    @SuppressLint("MissingPermission")
    public void loadNativeAd(final Activity activity, final FrameLayout frameLayout) {
        // Native routing mirrors loadBanner. "0" uses Google native, "1" MAX native unless
        // fbNative is "000", "2" alternates, "3" the in-house card, and any other value does
        // nothing.
        if (!HS_SplashActivity.adsType.equals("0")) {
            if (HS_SplashActivity.adsType.equals("1")) {
                if (HS_SplashActivity.fbNative.equals("000")) {
                    frameLayout.setVisibility(View.GONE);
                } else {
                    // A new loader is created on every call. On success the frame's children are
                    // replaced by the MAX view, so only the latest ad stays in the frame. On
                    // failure the frame is hidden.
                    final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(HS_SplashActivity.fbNative, activity);
                    nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                        @Override
                        public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                            frameLayout.removeAllViews();
                            frameLayout.addView(nativeAdView);
                            frameLayout.setVisibility(View.VISIBLE);

                        }

                        @Override
                        public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                            frameLayout.setVisibility(View.GONE);
                            Log.e("applovin", "onNativeAdLoadFailed: native=>" + error.getMessage());
                        }

                        @Override
                        public void onNativeAdClicked(final MaxAd ad) {
                        }
                    });
                    nativeAdLoader.loadAd();
                }
            } else if (HS_SplashActivity.adsType.equals("2")) {
                // nativeAlternation works as the alternation counter for native ads under status
                // "2". Odd counts use MAX and even counts use Google.
                HS_SplashActivity.nativeAlternation = HS_SplashActivity.nativeAlternation + 1;
                if (HS_SplashActivity.nativeAlternation % 2 != 0) {
                    if (HS_SplashActivity.fbNative.equals("000")) {
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        final MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(HS_SplashActivity.fbNative, activity);
                        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                            @Override
                            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                                frameLayout.removeAllViews();
                                frameLayout.addView(nativeAdView);
                                frameLayout.setVisibility(View.VISIBLE);

                            }

                            @Override
                            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                                frameLayout.setVisibility(View.GONE);
                                Log.e("applovin", "onNativeAdLoadFailed: native=>" + error.getMessage());
                            }

                            @Override
                            public void onNativeAdClicked(final MaxAd ad) {
                            }
                        });
                        nativeAdLoader.loadAd();
                    }
                } else {
                    // Even alternation counts under "2" use the same Google native flow as adsType
                    // "0" at the end of this method.
                    AdLoader.Builder builder = new AdLoader.Builder(activity, HS_SplashActivity.admobNative);

                    AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                            NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                                    .inflate(R.layout.hs_mob_native, null);
                            populateNativeAd(AdManager.this, unifiedNativeAd, adView);

                            frameLayout.removeAllViews();
                            frameLayout.addView(adView);
                            frameLayout.setVisibility(View.VISIBLE);
                        }
                    }).withAdListener(new AdListener() {
                        // A failed Google native load changes nothing, so the frame keeps whatever
                        // content and visibility it had before.
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        }
                    }).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }

            } else if (HS_SplashActivity.adsType.equals("3")) {
                // As with the promo banner, the card is added without clearing the frame, and it
                // becomes visible at once with no loading step.
                View nativeAdView = activity.getLayoutInflater().inflate(R.layout.qureka_native, null);
                frameLayout.addView(nativeAdView);

                frameLayout.setVisibility(View.VISIBLE);

                ImageView logo = (ImageView) nativeAdView.findViewById(R.id.logoNative);
                ImageView banner = (ImageView) nativeAdView.findViewById(R.id.imageNative);
                TextView title = (TextView) nativeAdView.findViewById(R.id.titleNative);
                TextView des = (TextView) nativeAdView.findViewById(R.id.descNative);
                // 0, 1 and 2 pin the creative and its link. Any other value rotates nativeIndex so
                // successive cards show creatives 0, 1, 2 and repeat.
                switch (HS_SplashActivity.applovinNative) {
                    case 0: {
                        nativeLinkIndex = 0;
                        logo.setImageResource(R.drawable.qureka_native_logo_1);
                        banner.setImageResource(R.drawable.qureka_native_banner_1);
                        title.setText("Win 50000 Coins on Qureka");
                        des.setText("Play & Win Coins Daily");
                        break;
                    }
                    case 1: {
                        nativeLinkIndex = 1;
                        logo.setImageResource(R.drawable.qureka_native_logo_2);
                        banner.setImageResource(R.drawable.qureka_native_banner_2);
                        title.setText("Play our latest Prediction contest and win");
                        des.setText("win 50000 coins with Predchamp");
                        break;
                    }
                    case 2: {
                        nativeLinkIndex = 2;
                        logo.setImageResource(R.drawable.qureka_native_logo_3);
                        banner.setImageResource(R.drawable.qureka_native_banner_3);
                        title.setText("Play Mobile Game to win Coins");
                        des.setText("Car Racing, Bubble Shooter");
                        break;
                    }
                    default: {
                        nativeIndex = nativeIndex + 1;
                        if (nativeIndex == 1) {
                            nativeLinkIndex = 0;
                            logo.setImageResource(R.drawable.qureka_native_logo_1);
                            banner.setImageResource(R.drawable.qureka_native_banner_1);
                            title.setText("Win 50000 Coins on Qureka");
                            des.setText("Play & Win Coins Daily");
                        } else if (nativeIndex == 2) {
                            nativeLinkIndex = 1;
                            logo.setImageResource(R.drawable.qureka_native_logo_2);
                            banner.setImageResource(R.drawable.qureka_native_banner_2);
                            title.setText("Play our latest Prediction contest and win");
                            des.setText("win 50000 coins with Predchamp");
                        } else if (nativeIndex == 3) {
                            nativeLinkIndex = 2;
                            logo.setImageResource(R.drawable.qureka_native_logo_3);
                            banner.setImageResource(R.drawable.qureka_native_banner_3);
                            title.setText("Play Mobile Game to win Coins");
                            des.setText("Car Racing, Bubble Shooter");
                            nativeIndex = 0;
                        }
                    }
                }

                frameLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The frame's own context is passed on, which openChromeCustomTab can use
                        // because it sets FLAG_ACTIVITY_NEW_TASK.
                        getInstance().openChromeCustomTab(view.getContext(), nativeLinkIndex);
                    }
                });


            }
        } else {

            // Each call builds a new AdLoader. The loaded ad is bound by populateNativeAd into a
            // fresh hs_mob_native view, which replaces the frame's children.
            AdLoader.Builder builder = new AdLoader.Builder(activity, HS_SplashActivity.admobNative);

            AdLoader adLoader = builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                    NativeAdView adView = (NativeAdView) activity.getLayoutInflater()
                            .inflate(R.layout.hs_mob_native, null);
                    populateNativeAd(AdManager.this, unifiedNativeAd, adView);

                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                    frameLayout.setVisibility(View.VISIBLE);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                }
            }).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Lets the caller continue after an interstitial. showInterstitial calls onDismissed when an
     * ad or promo dialog closes, when loading or display fails, or when the cadence test skips the
     * ad.
     */
    public interface AdCallback {
        void onDismissed();
    }
}
