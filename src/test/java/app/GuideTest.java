/*
 * Exercises the guide screens after AppHost.start's reset. Each of the four guide cards opens
 * HS_GuideDetailsActivity with its index as the pos extra, and that screen shows the image, title
 * and button tint for the index. The call button opens HS_RoomActivity, the qureka card follows
 * HS_SplashActivity.qureka, and back from either guide screen leads to the exit screen.
 */
package app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.*;
import belbenor.videocall.randomchat.talk.online.livevideo.R;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    @Before
    public void start() {
        AppHost.start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardsOpenDetailsShowingImageTitleAndTint() {
        HS_GuideActivity guide = Robolectric.buildActivity(HS_GuideActivity.class).setup().get();
        idle();
        // Parallel arrays indexed by card, giving the expected image, button color and title text
        // for pos 0 to 3.
        int[] cards = {R.id.guide1, R.id.guide2, R.id.guide3, R.id.guide4};
        int[] images = {R.drawable.hs_guide1, R.drawable.hs_guide2, R.drawable.hs_guide3, R.drawable.hs_guide4};
        int[] colors = {R.color.color1, R.color.color2, R.color.color3, R.color.color4};
        String[] titles = {guide.getString(R.string.guide1), guide.getString(R.string.guide2), "Memba live video", guide.getString(R.string.guide4)};
        for (int i = 0; i < 4; i++) {
            guide.findViewById(cards[i]).performClick();
            // On the first card nothing starts until the looper idles. Later rounds only check
            // that the details screen was started after idling.
            if (i == 0) assertNull(AppHost.nextStarted()); // the interstitial is on screen first
            idle();
            Intent next = AppHost.nextStarted();
            assertEquals(HS_GuideDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i, next.getIntExtra("pos", -1));
            // The details screen is built from the very intent the card sent, so image, title and
            // pos come from its extras.
            HS_GuideDetailsActivity details = Robolectric.buildActivity(HS_GuideDetailsActivity.class, next).setup().get();
            assertEquals(images[i], shadowOf(details.guideImage.getDrawable()).getCreatedFromResId());
            // The title only has to open the shown text; the check does not cover what follows it.
            assertTrue(details.guideText.getText().toString().startsWith(titles[i]));
            assertEquals(details.getColor(colors[i]), details.videoCallButton.getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void detailsOtherPosKeepsLayoutTintAndCallOpensRoom() {
        // pos 7 lies outside 0 to 3, so the button is expected to keep the color1 tint and get no
        // per-index color.
        Intent in = new Intent().putExtra("image", R.drawable.hs_guide2).putExtra("title", "t").putExtra("pos", 7);
        HS_GuideDetailsActivity details = Robolectric.buildActivity(HS_GuideDetailsActivity.class, in).setup().get();
        assertEquals(details.getColor(R.color.color1), details.videoCallButton.getBackgroundTintList().getDefaultColor());
        details.findViewById(R.id.btnVideoCall).performClick();
        // The room screen is read without idling, so no interstitial stands before it.
        assertEquals(HS_RoomActivity.class.getName(), AppHost.nextScreen());
    }

    @Test
    public void qurekaCardHiddenOnNoElseOpensPromo() {
        HS_SplashActivity.qureka = "No";
        // qureka "No" hides this card with GONE. A URL keeps it visible, and a click starts
        // ACTION_VIEW on exactly that URL.
        assertEquals(View.GONE, Robolectric.buildActivity(HS_GuideActivity.class).setup().get().findViewById(R.id.cardqureka1).getVisibility());
        HS_SplashActivity.qureka = "https://example.com/qureka";
        View card = Robolectric.buildActivity(HS_GuideActivity.class).setup().get().findViewById(R.id.cardqureka1);
        assertEquals(View.VISIBLE, card.getVisibility());
        card.performClick();
        Intent promo = AppHost.nextStarted();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://example.com/qureka", promo.getDataString());
    }

    @Test
    public void backFromGuidesAndExtraGuideLeadsToExit() {
        HS_GuideActivity guide = Robolectric.buildActivity(HS_GuideActivity.class).setup().get();
        idle();
        // Back from either guide screen ends on the exit screen once the looper has idled.
        guide.onBackPressed();
        idle();
        assertEquals(HS_ExitActivity.class.getName(), AppHost.nextScreen());
        HS_ExtraGuideActivity extra = Robolectric.buildActivity(HS_ExtraGuideActivity.class).setup().get();
        FrameLayout banner = extra.findViewById(R.id.ad_banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        extra.onBackPressed();
        idle();
        assertEquals(HS_ExitActivity.class.getName(), AppHost.nextScreen());
    }
}
