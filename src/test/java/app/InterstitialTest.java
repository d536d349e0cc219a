/*
 * Exercises the interstitial shown before the exit screen when back is pressed on the guide
 * screen. Google is the default, adsType "1" gives MAX behind a ProgressDialog, "2" alternates the
 * two, and "3" gives the in-house dialog. Every press must end with exactly one start of the exit
 * screen, even when the ad is skipped or fails.
 */
package app;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdManager;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_ExitActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_GuideActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    /**
     * Headlines of the three in-house creatives by index, also used by BannerNativeTest.
     */
    static final String[] TITLES = {"Win 50000 Coins on Qureka", "Play our latest Prediction contest and win", "Play Mobile Game to win Coins"};
    HS_GuideActivity screen;

    @Before
    public void start() {
        AppHost.start();
        screen = Robolectric.buildActivity(HS_GuideActivity.class).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * nextScreen consumes the started exit screen, and the null after it proves the screen was
     * started once, not twice.
     */
    void assertExitOpened() {
        assertEquals(HS_ExitActivity.class.getName(), AppHost.nextScreen());
        assertNull(AppHost.nextStarted());
    }

    @Test
    public void googleAdOnCadenceTurnThenExitScreen() {
        // With the reset counter of 2 this press is an ad turn, so nothing starts until the looper
        // idles.
        screen.onBackPressed();
        assertNull(AppHost.nextStarted());
        idle();
        assertExitOpened();
        assertNull(AdManager.getInstance().interstitialAd);
        screen.onBackPressed(); // off turn
        assertExitOpened();
        screen.onBackPressed(); // ad turn, but the spent ad was not replaced
        assertExitOpened();
    }

    @Test
    public void maxShowsLoadingDialogThenAd() {
        HS_SplashActivity.adsType = "1";
        screen.onBackPressed();
        Dialog loading = ShadowDialog.getLatestDialog();
        // MAX first shows a loading dialog and holds the exit screen back until the looper idles,
        // after which the dialog is gone.
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        assertNull(AppHost.nextStarted());
        idle();
        assertFalse(loading.isShowing());
        assertExitOpened();
    }

    @Test
    public void maxDisplayFailureStillGoesOn() {
        // counter 1 makes every press an ad turn. Each round rebuilds the screen because the last
        // one was finished, and a failed show must still close the dialog and open exit.
        HS_SplashActivity.counter = 1;
        for (String status : new String[]{"1", "2"}) {
            HS_SplashActivity.adsType = status;
            HS_SplashActivity.interstitialAlternation = 0; // "2": the next count is odd, so MAX
            screen.onBackPressed();
            screen.finish(); // the ad cannot be shown over a closing screen
            idle();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertExitOpened();
            screen = Robolectric.buildActivity(HS_GuideActivity.class).setup().get();
        }
    }

    @Test
    public void bothAlternatesGoogleAndMax() {
        HS_SplashActivity.adsType = "2";
        HS_SplashActivity.counter = 1;
        // From the reset interstitialAlternation of 1, the next count is 2, which is even, so
        // Google shows with no dialog. The press after counts 3 and goes to MAX.
        screen.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(AppHost.nextStarted());
        idle();
        assertExitOpened();
        screen.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        idle();
        assertExitOpened();
    }

    @Test
    public void inHouseDialogCadenceCreativesLinksAndClose() {
        HS_SplashActivity.adsType = "3";
        HS_SplashActivity.counter = 3;
        HS_SplashActivity.qureka = "https://p.test/0";
        HS_SplashActivity.applovinBanner = "https://p.test/1";
        HS_SplashActivity.gamezop = "https://p.test/2";
        screen.onBackPressed(); // 1st of 3: straight on
        assertExitOpened();
        // Each round shows the dialog with creative k, sends the promo click to link k, and must
        // start the exit screen once the dialog closes.
        for (int i = 0; i < 7; i++) {
            HS_SplashActivity.applovinNative = Math.min(i, 3);
            int k = i < 3 ? i : (i - 3) % 3; // from 3 upward the creative rotates per call
            screen.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            assertNull(AppHost.nextStarted());
            assertEquals(TITLES[k], ((TextView) d.findViewById(R.id.native_ad_title)).getText().toString());
            d.findViewById(R.id.llPersonalAdCenter).performClick();
            assertEquals("https://p.test/" + k, AppHost.nextStarted().getDataString());
            // Only in the first round, aa and the close and install buttons start hidden and show
            // after 2300 ms of looper time.
            if (i == 0) {
                assertEquals(INVISIBLE, d.findViewById(R.id.aa).getVisibility());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2300));
                assertEquals(VISIBLE, d.findViewById(R.id.aa).getVisibility());
                assertEquals(VISIBLE, d.findViewById(R.id.adPersonalLlCloseInstallBtnsCenter).getVisibility());
            }
            // Even rounds close with imgClose and odd ones with adCloseBtn; either way the dialog
            // closes and exit opens.
            d.findViewById(i % 2 == 0 ? R.id.imgClose : R.id.adCloseBtn).performClick();
            assertFalse(d.isShowing());
            assertExitOpened();
            // From the second round on, counter is 1, so every later press shows the dialog.
            HS_SplashActivity.counter = 1;
        }
    }
}
