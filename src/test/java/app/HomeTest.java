package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.*;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void start() {
        AppHost.start();
    }

    private static HS_StartActivity home() {
        HS_StartActivity a = Robolectric.buildActivity(HS_StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // interstitial loaded
        return a;
    }

    /**
     * Runs the action and checks that no screen started yet, because the ad comes first. It then
     * idles so the ad flow finishes, and returns the class name of the screen started after it.
     */
    static String afterAd(Runnable action) {
        action.run();
        assertNull(AppHost.nextStarted());
        shadowOf(Looper.getMainLooper()).idle();
        return AppHost.nextScreen();
    }

    @Test
    public void startCallOpensVideoListAfterInterstitial() {
        HS_StartActivity a = home();
        assertEquals(HS_StartActivity2.class.getName(), afterAd(a.startCallButton::performClick));
    }

    @Test
    public void backOpensExitAfterInterstitial() {
        HS_StartActivity a = home();
        assertEquals(HS_ExitActivity.class.getName(), afterAd(a::onBackPressed));
    }

    @Test
    public void rateShareAndPrivacy() {
        HS_SplashActivity.privacyUrl = "https://example.com/privacy";
        HS_StartActivity a = home();
        String pkg = a.getPackageName();
        a.share.performClick();
        // Share wraps an ACTION_SEND of plain text in a chooser, and the text must carry the Play
        // Store link built from the package name.
        Intent chooser = AppHost.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + pkg));
        a.privacyPolicy.performClick();
        // Privacy opens privacyUrl as a browsable ACTION_VIEW.
        Intent privacy = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Uri.parse(HS_SplashActivity.privacyUrl), privacy.getData());
        assertTrue(privacy.hasCategory(Intent.CATEGORY_BROWSABLE));

        // From here an intent that nothing resolves throws, so each rate click can only start a
        // link with a registered handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=" + pkg);
        resolve(new Intent(Intent.ACTION_VIEW, web));
        // Only the web page resolves so far, so rate falls back to the http store URL.
        a.rate.performClick(); // no store app
        assertEquals(web, AppHost.nextStarted().getData());
        Uri market = Uri.parse("market://details?id=" + pkg);
        resolve(new Intent(Intent.ACTION_VIEW, market));
        a.rate.performClick();
        assertEquals(market, AppHost.nextStarted().getData());
    }

    /**
     * Registers a placeholder activity for exactly this intent so the package manager resolves it.
     */
    private static void resolve(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void qurekaViewsHideOnNoAndOpenThePromo() {
        HS_SplashActivity.qureka = "No";
        HS_StartActivity a = home();
        // qureka "No" makes all three promo views INVISIBLE. With a URL they show, and a click
        // opens that URL.
        for (int id : new int[]{R.id.q1, R.id.q2, R.id.q3}) {
            assertEquals(View.INVISIBLE, a.findViewById(id).getVisibility());
        }
        HS_SplashActivity.qureka = "https://example.com/qureka";
        a = home();
        assertEquals(View.VISIBLE, a.findViewById(R.id.q1).getVisibility());
        a.findViewById(R.id.q2).performClick();
        Intent promo = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals(Uri.parse("https://example.com/qureka"), promo.getData());
    }
}
