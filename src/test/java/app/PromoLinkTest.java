/*
 * Checks AdManager.openChromeCustomTab. The index picks one of three promo links held in static
 * fields of HS_SplashActivity, which setup fills before each test. The link opens as an
 * ACTION_VIEW intent carrying the custom-tabs session extra and FLAG_ACTIVITY_NEW_TASK. The intent
 * is bound to the com.android.chrome package only when that package is installed, and left open to
 * any viewer otherwise.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdManager;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class PromoLinkTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        AppHost.start();
        HS_SplashActivity.qureka = "https://p.test/0";
        HS_SplashActivity.applovinBanner = "https://p.test/1";
        HS_SplashActivity.gamezop = "https://p.test/2";
    }

    /**
     * Checks that the intent started last opens url as a custom tab, and returns it so the caller
     * can check its target package.
     */
    static Intent opened(String url) {
        Intent view = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
        assertTrue(view.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
        // The caller passes an application context, and starting an activity from a non-activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        return view;
    }

    @Test
    public void linkIndexPicksLinkOpenedInAnyViewerWithoutChrome() {
        // Index 7 is outside 0..2 and falls back to the first link, as the fourth expected URL
        // shows.
        int[] indexes = {0, 1, 2, 7};
        String[] urls = {"https://p.test/0", "https://p.test/1", "https://p.test/2", "https://p.test/0"};
        for (int i = 0; i < 4; i++) {
            AdManager.getInstance().openChromeCustomTab(app, indexes[i]);
            assertNull(opened(urls[i]).getPackage());
        }
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // and the following call must still return normally.
        shadowOf(app).checkActivities(true); // no viewer at all: no crash
        AdManager.getInstance().openChromeCustomTab(app, 0);
    }

    @Test
    public void chromeInstalledGetsCustomTab() {
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        shadowOf(app.getPackageManager()).installPackage(chrome);
        AdManager.getInstance().openChromeCustomTab(app, 2);
        // Once the package is installed, the same intent gets it as its target.
        assertEquals("com.android.chrome", opened("https://p.test/2").getPackage());
    }
}
