/*
 * Drives HS_PermissionActivity through its policy checkbox and continue button and checks which
 * screen follows. HS_SplashActivity.nativeCounter is set before each activity is built because the
 * screen chosen after agreeing depends on it. Started screens are read back through AppHost.
 */
package app;

import static org.junit.Assert.*;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.*;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Before
    public void start() {
        AppHost.start();
    }

    @Test
    public void rulesThenTickThenAgreeOpensHome() {
        HS_SplashActivity.nativeCounter = 0; // native_counter from the settings
        HS_PermissionActivity a = Robolectric.buildActivity(HS_PermissionActivity.class).setup().get();
        assertTrue(((TextView) a.findViewById(R.id.txtPolicy)).getText().toString().startsWith("Here there’s no place for:"));
        // While unticked, the button is drawn at half alpha, and a click only shows a toast:
        // nothing is started and the activity stays open.
        assertEquals(0.5f, a.btn.getAlpha(), 0);
        a.btn.performClick();
        assertEquals("Please Accept Policy", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());
        assertFalse(a.isFinishing());
        // Each checkbox click flips agreed and moves the button alpha between 1 and 0.5, so three
        // clicks leave it agreed and enabled.
        a.cb.performClick();
        assertTrue(a.agreed);
        assertEquals(1f, a.btn.getAlpha(), 0);
        a.cb.performClick();
        assertFalse(a.agreed);
        assertEquals(0.5f, a.btn.getAlpha(), 0);
        a.cb.performClick();
        a.btn.performClick();
        // With nativeCounter 0, agreeing opens HS_StartActivity and finishes the permission
        // screen.
        assertEquals(HS_StartActivity.class.getName(), AppHost.nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void nativeCounterPicksTheNextScreen() {
        // Counter 1 leads to HS_GuideActivity and counter 2 to HS_ExtraGuideActivity;
        // setChecked(true) without a click is enough for the button to go on.
        Class<?>[] targets = {HS_GuideActivity.class, HS_ExtraGuideActivity.class}; // 0: test above
        for (int i = 0; i < 2; i++) {
            HS_SplashActivity.nativeCounter = i + 1;
            HS_PermissionActivity a = Robolectric.buildActivity(HS_PermissionActivity.class).setup().get();
            a.cb.setChecked(true);
            a.btn.performClick();
            assertEquals(targets[i].getName(), AppHost.nextScreen());
        }
    }
}
