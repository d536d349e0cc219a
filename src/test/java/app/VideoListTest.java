/*
 * Tests HS_StartActivity2: loading its static videoList from the backend in shuffled order, the
 * rules of the list parser, the camera and audio permission request, and its navigation buttons.
 * The parser tests call VideoCallListResponseListener directly, without a context.
 */
package app;

import static app.HomeTest.afterAd;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callbacks.VideoCallListResponseListener;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.*;
import model.VideoUser;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Before
    public void start() {
        AppHost.start();
    }

    /**
     * Builds the list screen and drains the main looper so the permission request and posted work
     * have run.
     */
    private static HS_StartActivity2 list() {
        HS_StartActivity2 a = Robolectric.buildActivity(HS_StartActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppHost.nextStarted(); // the permission prompt
        return a;
    }

    @Test
    public void backendListFillsAndIsShuffled() {
        list();
        // The backend sends 12 names in sorted order; once the list is full it holds video01.mp4
        // to video12.mp4, but not in that order.
        AppHost.runUntil(() -> HS_StartActivity2.videoList.size() == 12);
        List<String> names = new ArrayList<>();
        for (VideoUser v : HS_StartActivity2.videoList) {
            names.add(v.name);
        }
        List<String> sorted = new ArrayList<>(names);
        sorted.sort(null);
        assertEquals("video01.mp4", sorted.get(0));
        assertEquals("video12.mp4", sorted.get(11));
        assertNotEquals(sorted, names); // the backend sends them sorted
    }

    @Test
    public void parserRules() {
        HS_StartActivity2.videoList = new ArrayList<>(List.of(new VideoUser("9", "old")));
        // A false status clears the list, and so does text that is not JSON, so stale entries
        // never survive a bad response.
        VideoCallListResponseListener l = new VideoCallListResponseListener(null);
        l.onResponse("{\"status\":false,\"data\":{\"videocall\":[{\"id\":\"1\",\"name\":\"a\"}]}}");
        assertTrue(HS_StartActivity2.videoList.isEmpty());
        HS_StartActivity2.videoList.add(new VideoUser("9", "old"));
        l.onResponse("not json");
        assertTrue(HS_StartActivity2.videoList.isEmpty());
        // Of five entries, the fourth has no name: a, b and c are kept in order, and e after it is
        // dropped too, so parsing stops at the first entry without a name.
        l.onResponse("{\"status\":true,\"data\":{\"videocall\":[{\"id\":\"1\",\"name\":\"a\"},{\"id\":\"2\",\"name\":\"b\"},"
                + "{\"id\":\"3\",\"name\":\"c\"},{\"id\":\"4\"},{\"id\":\"5\",\"name\":\"e\"}]}}");
        assertEquals(3, HS_StartActivity2.videoList.size());
        for (int i = 0; i < 3; i++) {
            assertEquals("abc".substring(i, i + 1), HS_StartActivity2.videoList.get(i).name);
        }
    }

    @Test
    public void permissionsRequestedAndRefusalCloses() {
        HS_StartActivity2 a = list();
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        // The request uses code 150 and asks for camera and audio; any denied entry shows a toast
        // and finishes the screen.
        assertEquals(150, req.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), Arrays.asList(req.requestedPermissions));
        a.onRequestPermissionsResult(150, req.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(150, req.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Please Allow All Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // Granting WRITE_EXTERNAL_STORAGE changes nothing. Once RECORD_AUDIO is granted, only
        // CAMERA is asked for, and with both granted no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals(Arrays.asList(req.requestedPermissions), Arrays.asList(shadowOf(list()).getLastRequestedPermission().requestedPermissions));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(list()).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertNull(shadowOf(list()).getLastRequestedPermission());
    }

    @Test
    public void buttonsOpenRoomsAndBackOpensHome() {
        HS_StartActivity2 a = list();
        // The calling button is an ad turn and opens HS_RoomActivity.
        assertEquals(HS_RoomActivity.class.getName(), afterAd(a.videoCallingButton::performClick));
        a.videoDatingButton.performClick(); // between ad turns: straight on
        assertEquals(HS_RoomActivity2.class.getName(), AppHost.nextScreen());
        // A freshly built list screen takes the next ad turn, and back leads to HS_StartActivity.
        assertEquals(HS_StartActivity.class.getName(), afterAd(list()::onBackPressed));
    }
}
