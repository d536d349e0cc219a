package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_ExitActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    @Before
    public void start() {
        AppHost.start();
    }

    private static HS_ExitActivity exit() {
        return Robolectric.buildActivity(HS_ExitActivity.class).setup().get();
    }

    @Test
    public void nativeAdThenYesClosesTaskAndNoClosesScreen() {
        HS_ExitActivity exit = exit();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout slot = exit.findViewById(R.id.ad_native);
        assertTrue(slot.getChildAt(0) instanceof NativeAdView);
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        // A second screen is built because the first one is already finishing after yes.
        HS_ExitActivity other = exit();
        assertFalse(other.isFinishing());
        other.findViewById(R.id.btn_no).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void animationOpensStorePageOrToastsWithoutStore() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, Robolectric throws for an intent that no activity resolves, as
        // a device would, so the first click must fall back to the toast.
        shadowOf(app).checkActivities(true);
        HS_ExitActivity exit = exit();
        exit.findViewById(R.id.animationView).performClick();
        assertEquals("unable to find market app", ShadowToast.getTextOfLatestToast());
        assertNull(AppHost.nextStarted());
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registering a store handler for exactly this market intent lets the same click start it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        exit.findViewById(R.id.animationView).performClick();
        assertEquals(market.getData(), AppHost.nextStarted().getData());
        // Still one toast, so the second click did not toast again.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
