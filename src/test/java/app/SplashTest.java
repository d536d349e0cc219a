package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_PermissionActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void start() {
        AppHost.start();
    }

    @Test
    public void settingsArriveThenInterstitialThenPermissionScreen() {
        HS_SplashActivity splash = Robolectric.buildActivity(HS_SplashActivity.class).setup().get();
        AppHost.runUntil(() -> !HS_SplashActivity.privacyUrl.isEmpty());
        assertEquals("https://example.com/privacy", HS_SplashActivity.privacyUrl);
        assertEquals("0", HS_SplashActivity.statusCode);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AppHost.runUntil(splash::isFinishing);
        Intent next = AppHost.nextStarted();
        assertEquals(HS_PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
