/*
 * Checks that every room button on HS_RoomActivity and HS_RoomActivity2 opens HS_VideoCallActivity
 * and that back leads to HS_StartActivity2. Interstitial turns alternate across navigations, so
 * each step uses either HomeTest.afterAd or straight, depending on whose turn it is.
 */
package app;

import static app.HomeTest.afterAd;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.*;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    private static final String CALL = HS_VideoCallActivity.class.getName();

    @Before
    public void start() {
        AppHost.start();
    }

    /**
     * Builds the screen and drains the main looper, so that work posted during creation and
     * resume, including the interstitial load, has run before any click.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /**
     * Used for a navigation that is not an ad turn: the action runs and the screen it started is
     * returned at once.
     */
    private static String straight(Runnable action) {
        action.run();
        return AppHost.nextScreen();
    }

    // Ad turns alternate: each ad turn starts on a fresh screen whose resume loaded the interstitial.
    @Test
    public void roomsOpenTheCallAndBackOpensTheList() {
        HS_RoomActivity r = open(HS_RoomActivity.class);
        assertEquals(CALL, afterAd(r.room1::performClick));
        assertEquals(CALL, straight(r.room2::performClick));
        // The turn order so far is ad, straight, ad, straight, ad on back. Because the alternation
        // carries over from one room screen to the other, the first click on HS_RoomActivity2 is
        // straight and its second is an ad turn.
        r = open(HS_RoomActivity.class);
        assertEquals(CALL, afterAd(r.room3::performClick));
        assertEquals(CALL, straight(r.room4::performClick));
        assertEquals(HS_StartActivity2.class.getName(), afterAd(open(HS_RoomActivity.class)::onBackPressed));
        HS_RoomActivity2 r2 = open(HS_RoomActivity2.class);
        assertEquals(CALL, straight(r2.room1::performClick));
        r2 = open(HS_RoomActivity2.class);
        assertEquals(CALL, afterAd(r2.room2::performClick));
        assertEquals(HS_StartActivity2.class.getName(), straight(r2::onBackPressed));
    }
}
