/*
 * Guide menu with four images. Each image shows an interstitial and, once onDismissed fires, opens
 * the details screen with an image resource, a title text and a position from 0 to 3. The details
 * screen reads those three extras to fill its image, its text and its button tint, so the keys and
 * values here must match what it reads. A card and the qureka method both open a custom tab
 * through AdManager, and the card's visibility depends on a static value from the splash screen.
 * Back also passes through an interstitial before the exit screen opens.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_GuideActivity extends AppCompatActivity {

    /**
     * These public view fields are assigned in onCreate and stay null until it runs.
     */
    public ImageView guideImage1, guideImage2, guideImage3, guideImage4;
    public CardView qurekaCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_guide);

        guideImage1 = findViewById(R.id.guide1);
        guideImage2 = findViewById(R.id.guide2);
        guideImage3 = findViewById(R.id.guide3);
        guideImage4 = findViewById(R.id.guide4);
        qurekaCard = findViewById(R.id.cardqureka1);

        AdManager.getInstance().loadBanner(this, findViewById(R.id.ad_banner));
        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q1));

        guideImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(HS_GuideActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDismissed() {
                        // The extra keys image, title and pos must match the keys
                        // HS_GuideDetailsActivity reads, where pos 0 selects the color1 tint.
                        startActivity(new Intent(HS_GuideActivity.this, HS_GuideDetailsActivity.class)
                                .putExtra("image", R.drawable.hs_guide1)
                                .putExtra("title", getResources().getString(R.string.guide1))
                                .putExtra("pos", 0)
                        );
                    }
                });

            }
        });
        guideImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(HS_GuideActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDismissed() {
                        // pos 1 gives the details button the color2 tint.
                        startActivity(new Intent(HS_GuideActivity.this, HS_GuideDetailsActivity.class)
                                .putExtra("image", R.drawable.hs_guide2)
                                .putExtra("title", getResources().getString(R.string.guide2))
                                .putExtra("pos", 1)
                        );
                    }
                });

            }
        });
        guideImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(HS_GuideActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDismissed() {
                        // Unlike the other three entries, this title is a literal string and not a
                        // string resource, so it does not change with the locale.
                        startActivity(new Intent(HS_GuideActivity.this, HS_GuideDetailsActivity.class)
                                .putExtra("image", R.drawable.hs_guide3)
                                .putExtra("title", "Memba live video streaming chat and dating. We recommend that you start a live chat with this app today. This application provides a simple way of online dating. VJ Hot Girl streaming live. Meet new friends. The best app to join with millions of other dating downloaders. You can contact and receive messages for free. Chat, talk, chat, share experience life with VJ dancers. Include options such as being notified when someone is interested in you. You can make free video calls, voice calls and send text messages to establish contact with anyone and establish contact with friends and family. Looking for a playmate? Join for free and create a profile. You will find the basic information needed for any online dating service, such as age preferences, physical health and lifestyle. Download it for free in the Google Play store. We recommend using a 5-star live video streaming application.")
                                .putExtra("pos", 2)
                        );
                    }
                });

            }
        });
        guideImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdManager.getInstance().showInterstitial(HS_GuideActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onDismissed() {
                        // pos 3 maps to the color4 tint in the details screen.
                        startActivity(new Intent(HS_GuideActivity.this, HS_GuideDetailsActivity.class)
                                .putExtra("image", R.drawable.hs_guide4)
                                .putExtra("title", getResources().getString(R.string.guide4))
                                .putExtra("pos", 3)
                        );
                    }
                });
            }
        });


        // The card is hidden only when qureka is exactly "No", compared case-sensitively.
        if (HS_SplashActivity.qureka.equals("No")){
            qurekaCard.setVisibility(View.GONE);
        }
        // The listener is set even when the card is hidden, and a GONE view receives no taps, so
        // it only acts while the card is visible.
        qurekaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view's own context and index 0, the same index that qureka(View)
                // passes with the activity.
                AdManager.getInstance().openChromeCustomTab(v.getContext(), 0);
            }
        });

    }

    /**
     * Its single View parameter matches the signature that an XML android:onClick handler
     * requires.
     */
    public void qureka(View view) {
        AdManager.getInstance().openChromeCustomTab(this, 0);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Ads are initialised again on each resume, including the first one right after onCreate.
        AdManager.getInstance().initAds(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never finishes this screen; it only leads to
        // the exit screen once the interstitial callback fires.
        AdManager.getInstance().showInterstitial(HS_GuideActivity.this, new AdManager.AdCallback() {
            @Override
            public void onDismissed() {
                startActivity(new Intent(HS_GuideActivity.this,HS_ExitActivity.class));
            }
        });
    }
}
