/*
 * Checks how ad slots are filled for each adsType setting. Every test starts from the statics
 * AppHost.start resets and changes only the HS_SplashActivity values it needs. It then builds a
 * real screen and idles the main looper so the posted ad loads finish before the slot's first
 * child is inspected. Default "0" fills Google views, "1" fills MAX views, "2" alternates the two
 * per load, and "3" builds in-house creatives whose clicks open promo links.
 */
package app;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdManager;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_ExitActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_ExtraGuideActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_GuideActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_SplashActivity;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class BannerNativeTest {
    /**
     * Taken in each test after the reset, because AppHost.start clears AdManager.instance and an
     * earlier instance would carry old state.
     */
    AdManager ads;

    @Before
    public void start() {
        AppHost.start();
        ads = AdManager.getInstance();
    }

    /**
     * Builds and sets up the screen, then idles the main looper so the ad request it posted has
     * finished before the slot is handed back.
     */
    static FrameLayout slot(Class<? extends Activity> screen, int id) {
        FrameLayout frame = Robolectric.buildActivity(screen).setup().get().findViewById(id);
        shadowOf(Looper.getMainLooper()).idle();
        return frame;
    }

    @Test
    public void googleBannerAndBlankNativeAd() {
        FrameLayout banner = slot(HS_ExtraGuideActivity.class, R.id.ad_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(VISIBLE, banner.getVisibility());
        // With the default settings the native slot gets a NativeAdView whose headline is wired
        // and visible. The four text fields are left INVISIBLE and the icon GONE, so the icon
        // takes no room.
        NativeAdView ad = (NativeAdView) slot(HS_ExitActivity.class, R.id.ad_native).getChildAt(0);
        assertSame(ad.findViewById(R.id.ad_headline), ad.getHeadlineView());
        assertEquals(VISIBLE, ad.getHeadlineView().getVisibility());
        for (int id : new int[] {R.id.ad_body, R.id.ad_call_to_action, R.id.ad_stars, R.id.ad_advertiser}) {
            assertEquals(INVISIBLE, ad.findViewById(id).getVisibility());
        }
        assertEquals(GONE, ad.findViewById(R.id.ad_app_icon).getVisibility());
    }

    @Test
    public void maxSlotsAndAlternation() {
        HS_SplashActivity.adsType = "1";
        // With the MAX unit ids still at the reset "000", both MAX slots are hidden with GONE
        // rather than filled.
        assertEquals(GONE, slot(HS_ExtraGuideActivity.class, R.id.ad_banner).getVisibility());
        assertEquals(GONE, slot(HS_ExitActivity.class, R.id.ad_native).getVisibility());
        HS_SplashActivity.fbBanner = HS_SplashActivity.fbNative = "unit";
        assertTrue(slot(HS_ExtraGuideActivity.class, R.id.ad_banner).getChildAt(0) instanceof MaxAdView);
        assertTrue(slot(HS_ExitActivity.class, R.id.ad_native).getChildAt(0) instanceof MaxNativeAdView);
        HS_SplashActivity.adsType = "2"; // odd counts MAX, even Google
        // Banners and natives each follow MAX, Google, MAX over three loads, starting from the
        // reset alternation counters.
        Class<?>[] banners = {MaxAdView.class, AdView.class, MaxAdView.class};
        Class<?>[] natives = {MaxNativeAdView.class, NativeAdView.class, MaxNativeAdView.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(banners[i], slot(HS_ExtraGuideActivity.class, R.id.ad_banner).getChildAt(0).getClass());
            assertEquals(natives[i], slot(HS_ExitActivity.class, R.id.ad_native).getChildAt(0).getClass());
        }
    }

    @Test
    public void inHouseBannerAndNativeCreativesAndLinks() {
        HS_SplashActivity.adsType = "3";
        HS_SplashActivity.qureka = "https://p.test/0";
        HS_SplashActivity.applovinBanner = "https://p.test/1";
        HS_SplashActivity.gamezop = "https://p.test/2";
        Activity screen = Robolectric.buildActivity(HS_ExtraGuideActivity.class).setup().get();
        for (int i = 0; i < 7; i++) {
            // Values 0 to 2 pick one creative and 3 rotates it, so k runs 0, 1, 2, then 0, 1, 2, 0
            // for i = 3 to 6. Link k must open from the banner and from the card.
            HS_SplashActivity.applovinNative = Math.min(i, 3);
            int k = i < 3 ? i : (i - 3) % 3; // from 3 upward the creative rotates per call
            FrameLayout banner = new FrameLayout(screen), card = new FrameLayout(screen);
            ads.loadBanner(screen, banner);
            ads.loadNativeAd(screen, card);
            assertEquals(InterstitialTest.TITLES[k], ((TextView) banner.findViewById(R.id.primary)).getText().toString());
            assertEquals(InterstitialTest.TITLES[k], ((TextView) card.findViewById(R.id.titleNative)).getText().toString());
            (i % 2 == 0 ? banner : banner.findViewById(R.id.btnInsatll)).performClick();
            assertEquals("https://p.test/" + k, AppHost.nextStarted().getDataString());
            card.performClick();
            assertEquals("https://p.test/" + k, AppHost.nextStarted().getDataString());
        }
    }

    @Test
    public void hideWhenDisabledOnlyOnNo() {
        View q1 = Robolectric.buildActivity(HS_GuideActivity.class).setup().get().findViewById(R.id.q1);
        assertEquals(VISIBLE, q1.getVisibility());
        q1.setVisibility(GONE);
        // hideWhenDisabled leaves a GONE view GONE. With qureka "No", a new screen shows q1
        // INVISIBLE, which keeps its place in the layout.
        ads.hideWhenDisabled(q1);
        assertEquals(GONE, q1.getVisibility());
        HS_SplashActivity.qureka = "No";
        q1 = Robolectric.buildActivity(HS_GuideActivity.class).setup().get().findViewById(R.id.q1);
        assertEquals(INVISIBLE, q1.getVisibility());
    }
}
