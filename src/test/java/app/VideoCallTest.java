/*
 * Tests HS_VideoCallActivity: a countdown shown on a waiting layout, then a random video from
 * HS_StartActivity2.videoList that plays until it ends, the call controls, and a camera open
 * attempt on each resume. Setup builds HS_StartActivity2 and waits until its static videoList
 * holds at least 10 entries, the list the call screen picks from.
 */
package app;

import static app.HomeTest.afterAd;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.controls.Facing;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.*;
import belbenor.videocall.randomchat.talk.online.livevideo.R;
import model.VideoUser;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    @Before
    public void start() {
        AppHost.start();
        Robolectric.buildActivity(HS_StartActivity2.class).setup();
        AppHost.runUntil(() -> HS_StartActivity2.videoList.size() >= 10);
    }

    private static ActivityController<HS_VideoCallActivity> call() {
        // Drains the main looper so that work posted during setup, such as the first countdown
        // tick, has run.
        ActivityController<HS_VideoCallActivity> c = Robolectric.buildActivity(HS_VideoCallActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void waitThenRandomVideoUntilItEnds() {
        HS_VideoCallActivity a = call().get();
        assertEquals("Please wait 4 second...", a.messageText.getText().toString()); // first tick a frame late
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Please wait 3 second...", a.messageText.getText().toString());
        assertEquals(View.VISIBLE, a.waitingLayout.getVisibility());
        assertEquals(View.GONE, a.mainLayout.getVisibility());
        // Four more seconds end the wait, and the layouts swap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, a.waitingLayout.getVisibility());
        assertEquals(View.VISIBLE, a.mainLayout.getVisibility());
        ShadowVideoView video = shadowOf(a.videoView);
        List<String> urls = new ArrayList<>();
        // Each candidate URI is baseUrl + "allvideos/" + name; the one playing must match one of
        // them.
        for (VideoUser v : HS_StartActivity2.videoList) {
            urls.add(HS_StartActivity2.baseUrl + "allvideos/" + v.name);
        }
        assertTrue(urls.contains(video.getVideoURIString()));
        // Prepared starts playback, and completion finishes the activity.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertFalse(a.isFinishing());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(a.isFinishing());
    }

    @Test
    public void shortOrEmptyList() {
        // With a single entry, every call picks it, shown over three calls; an empty list ends the
        // call.
        HS_StartActivity2.videoList = new ArrayList<>(List.of(new VideoUser("1", "video01.mp4")));
        for (int i = 0; i < 3; i++) {
            assertEquals(HS_StartActivity2.baseUrl + "allvideos/video01.mp4", shadowOf(call().get().videoView).getVideoURIString());
        }
        HS_StartActivity2.videoList.clear();
        assertTrue(call().get().isFinishing()); // no video to show: the call ends
    }

    @Test
    public void controls() {
        HS_VideoCallActivity a = call().get();
        Facing first = a.cameraView.getFacing();
        a.flipButton.performClick();
        // The flip button switches between FRONT and BACK, so two clicks give back the first
        // facing.
        assertEquals(first == Facing.FRONT ? Facing.BACK : Facing.FRONT, a.cameraView.getFacing());
        a.flipButton.performClick();
        assertEquals(first, a.cameraView.getFacing());
        a.flagImage.performClick();
        assertEquals("Report Sent Successfully", ShadowToast.getTextOfLatestToast());
        // Mute flips callState between 1 and 0 and swaps the icon to match.
        a.muteButton.performClick();
        assertEquals(1, a.callState);
        assertEquals(R.drawable.hs_ic_mute_off, shadowOf(a.muteButton.getDrawable()).getCreatedFromResId());
        a.muteButton.performClick();
        assertEquals(0, a.callState);
        assertEquals(R.drawable.hs_ic_audio, shadowOf(a.muteButton.getDrawable()).getCreatedFromResId());
        // The down button posts its finish to the main looper, so the activity is only finishing
        // after idle.
        a.downButton.performClick();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    // Robolectric's camera has no parameters, so each open fails at once: count the tries (isOpened stays false)
    @Test
    public void cameraOpensOnEveryResume() {
        // Permissions are granted so the view tries to open the camera. The listener is added
        // between create and start so that the first attempt is counted, and pause then resume
        // gives the second.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ActivityController<HS_VideoCallActivity> c = Robolectric.buildActivity(HS_VideoCallActivity.class).create();
        int[] tries = {0};
        c.get().cameraView.addCameraListener(new CameraListener() {
            public void onCameraError(CameraException e) {
                tries[0]++;
            }
        });
        c.start().resume();
        AppHost.runUntil(() -> tries[0] == 1);
        c.pause().resume();
        AppHost.runUntil(() -> tries[0] == 2);
    }
}
