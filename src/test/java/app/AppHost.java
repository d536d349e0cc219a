package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.Socket;
import java.util.function.BooleanSupplier;

import ads.AdManager;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Advertisement.HS_AppOpenManager;

/**
 * The host's part of starting the app under Robolectric: the provider that the system would create
 * from the manifest, a fresh process state, and running the main looper while the app waits.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the app as a new process would: statics at their first values, providers created,
     * once the backend stand-in that the build starts beside the tests answers.
     */
    public static void start() {
        runUntil(() -> {
            try (Socket socket = new Socket("127.0.0.1", Integer.getInteger("backend.port"))) {
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        AdManager.instance = null;
        AdManager.showCount = 1;
        AdManager.appContext = null;
        HS_AppOpenManager.isAdShowing = false;
        HS_SplashActivity.admobBanner = HS_SplashActivity.admobInterstitial = HS_SplashActivity.admobNative = "000";
        HS_SplashActivity.admobOpen = HS_SplashActivity.fbNative = "000";
        HS_SplashActivity.fbInterstitial = HS_SplashActivity.fbBanner = "000";
        HS_SplashActivity.adsType = "0";
        HS_SplashActivity.privacyUrl = HS_SplashActivity.qureka = HS_SplashActivity.gamezop = "";
        HS_SplashActivity.applovinBanner = HS_SplashActivity.newPackageName = "";
        HS_SplashActivity.counter = 2;
        HS_SplashActivity.applovinNative = HS_SplashActivity.bannerAlternation = HS_SplashActivity.nativeAlternation = 0;
        HS_SplashActivity.nativeCounter = HS_SplashActivity.interstitialAlternation = 1;
        // The process lifecycle is the library's static: a new process has no observers and no
        // started screens yet.
        Object process = ProcessLifecycleOwner.get();
        ReflectionHelpers.setField(process, "mRegistry", new LifecycleRegistry((ProcessLifecycleOwner) process));
        ReflectionHelpers.setField(process, "mStartedCounter", 0);
        ReflectionHelpers.setField(process, "mResumedCounter", 0);
        ReflectionHelpers.setField(process, "mPauseSent", true);
        ReflectionHelpers.setField(process, "mStopSent", true);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
    }

    /** Runs the main looper (and its clock, in real time) until the condition holds, or fails. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The class name of the next screen that the app started. */
    public static String nextScreen() {
        return nextStarted().getComponent().getClassName();
    }

    /** The next activity that the app asked the system to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
