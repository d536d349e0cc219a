/*
 * Drives HS_SplashActivity from launch to the permission screen. On create it fetches settings for
 * its package name and copies them into static fields. It then shows an update dialog, shows an
 * interstitial before moving on, or goes straight to HS_PermissionActivity. Without a network it
 * instead shows a toast and finishes after two seconds. OtherBuildSplash changes the package name
 * the request is made for, and SplashResponseListener and SplashErrorListener are called directly
 * to test parsing and failures.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.callbacks.SplashErrorListener;
import app.callbacks.SplashResponseListener;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_PermissionActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String APP = "belbenor.videocall.randomchat.talk.online.livevideo";

    /** The splash of another build, which posts that build's package name. */
    public static class OtherBuildSplash extends HS_SplashActivity {
        /**
         * Static, because Robolectric creates the activity itself; each test sets it before
         * buildActivity.
         */
        static String packageName;

        @Override
        public String getPackageName() {
            return packageName;
        }
    }

    @Before
    public void start() {
        AppHost.start();
    }

    @Test
    public void settingsArriveThenInterstitialThenPermissionScreen() {
        HS_SplashActivity splash = Robolectric.buildActivity(HS_SplashActivity.class).setup().get();
        // privacyUrl stops being empty once the settings response has been stored, so the other
        // fields can be checked after that.
        AppHost.runUntil(() -> !HS_SplashActivity.privacyUrl.isEmpty());
        assertEquals("https://example.com/qureka", HS_SplashActivity.qureka);
        assertEquals("0", HS_SplashActivity.adsType);
        assertFalse(splash.isFinishing());
        // Three seconds of looper time let the delayed step run, and runUntil then waits for the
        // splash to finish and open the permission screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.runUntil(splash::isFinishing);
        assertEquals(HS_PermissionActivity.class.getName(), AppHost.nextScreen());
    }

    @Test
    public void newAppShowsUpdatePromptThatOpensTheStore() {
        // The settings for this package lead to the update dialog, which cannot be cancelled. Its
        // button opens a store link naming APP, not the reported package.
        OtherBuildSplash.packageName = APP + ".old";
        HS_SplashActivity splash = Robolectric.buildActivity(OtherBuildSplash.class).setup().get();
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnUpdate).performClick();
        assertEquals("market://details?id=" + APP, AppHost.nextStarted().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void updateWithoutStoreAppToastsAndCloses() {
        HS_SplashActivity splash = splashWithoutNetwork();
        // checkActivities(true) makes the market intent fail to start, so the button falls back to
        // a toast; the splash finishes either way.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HS_SplashActivity.showUpdateDialog(splash, APP);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsFailuresGoToPermissionScreen() {
        // A package with no settings entry still reaches the permission screen, and so does a
        // network error passed to the error listener.
        OtherBuildSplash.packageName = "unknown.package";
        HS_SplashActivity splash = Robolectric.buildActivity(OtherBuildSplash.class).setup().get();
        AppHost.runUntil(splash::isFinishing);
        assertEquals(HS_PermissionActivity.class.getName(), AppHost.nextScreen());

        splash = splashWithoutNetwork();
        new SplashErrorListener(splash).onErrorResponse(new VolleyError("refused"));
        assertTrue(splash.isFinishing());
        assertEquals(HS_PermissionActivity.class.getName(), AppHost.nextScreen());
    }

    @Test
    public void noNetworkToastsAfterTwoSecondsAndCloses() {
        HS_SplashActivity splash = splashWithoutNetwork();
        // 1900 ms plus 100 ms: the toast and finish happen only when the full two seconds have
        // passed, and no screen is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void parserMapsAdsTypesAndKeepsGoingPastBadNumbers() throws Exception {
        HS_SplashActivity splash = splashWithoutNetwork();
        // Each adsType name maps to a code from "0" to "3", and an unknown name is stored
        // unchanged.
        String[][] types = {{"Google", "0"}, {"Facebook", "1"}, {"Both", "2"}, {"Applovin", "3"}, {"Other", "Other"}};
        for (String[] type : types) {
            new SplashResponseListener(splash).onResponse(settings("adsType", type[0]));
            assertEquals(type[1], HS_SplashActivity.adsType);
        }
        HS_SplashActivity.applovinNative = 7;
        // The non-numeric applovin_native leaves the earlier 7 in place, but parsing goes on, so
        // counter after it still becomes 5 and the splash stays open.
        new SplashResponseListener(splash).onResponse(settings("applovin_native", "many", "counter", 5));
        assertEquals(7, HS_SplashActivity.applovinNative);
        assertEquals(5, HS_SplashActivity.counter);
        assertFalse(splash.isFinishing());
    }

    @Test
    public void parserMissingKeyKeepsEarlierFieldsAndGoesOn() throws Exception {
        HS_SplashActivity splash = splashWithoutNetwork();
        // With counter removed, parsing stops at that key: admob_banner, read before it, keeps its
        // new value, counter stays 2, and the splash goes on to the permission screen.
        JSONObject result = new JSONObject(settings("admob_banner", "banner-7"));
        result.getJSONArray("result").getJSONObject(0).remove("counter");
        new SplashResponseListener(splash).onResponse(result.toString());
        assertEquals("banner-7", HS_SplashActivity.admobBanner);
        assertEquals(2, HS_SplashActivity.counter);
        assertTrue(splash.isFinishing());
        assertEquals(HS_PermissionActivity.class.getName(), AppHost.nextScreen());
    }

    /** The stand-in backend's settings of an old build (newapp 1, so no ads start), with changes. */
    private static String settings(Object... changes) throws Exception {
        // Reads the APP + ".old" object from the settings file, overwrites it with the alternating
        // key and value arguments, and wraps it as {"result":[settings]}. For example,
        // settings("adsType", "Both") changes one key; an odd count of arguments would throw.
        JSONObject settings = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/settings.json"))))
                .getJSONObject(APP + ".old");
        for (int i = 0; i < changes.length; i += 2) {
            settings.put((String) changes[i], changes[i + 1]);
        }
        return new JSONObject().put("result", new JSONArray().put(settings)).toString();
    }

    private static HS_SplashActivity splashWithoutNetwork() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the splash treat the device as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        return Robolectric.buildActivity(HS_SplashActivity.class).setup().get();
    }
}
