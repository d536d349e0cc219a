/*
 * The home screen. A start button leads through an interstitial to HS_StartActivity2, and rate,
 * share and privacy rows fire outside intents. A native ad loads into ad_native, and the q1, q2
 * and q3 views are passed to AdManager.hideWhenDisabled. Back does not close this screen. It shows
 * an interstitial and then starts HS_ExitActivity on top. The privacy link is read from
 * HS_SplashActivity.privacyUrl at click time. Ads are set up again on each resume.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_StartActivity extends AppCompatActivity {

     /**
      * The three rows and the start button are bound in onCreate and null before it.
      */
     public LinearLayout rate;
     public ImageView startCallButton;
     public LinearLayout share;
     public LinearLayout privacyPolicy;



    /**
     * A layout-style click handler that routes through onBackPressed so both back paths behave the
     * same.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * super is not called, so back never finishes this activity directly; HS_ExitActivity is
     * started after the interstitial's onDismissed.
     */
    public void onBackPressed() {
        AdManager.getInstance().showInterstitial(HS_StartActivity.this, new AdManager.AdCallback() {
            public void onDismissed() {
                HS_StartActivity.this.startActivity(new Intent(HS_StartActivity.this, HS_ExitActivity.class));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_start);
        this.startCallButton = (ImageView) findViewById(R.id.btnStartVideoCall);
        rate = (LinearLayout) findViewById(R.id.rate);
        share = (LinearLayout) findViewById(R.id.share);
        privacyPolicy = (LinearLayout) findViewById(R.id.privacy);
        AdManager.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.ad_native));

        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q1));
        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q2));
        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q3));
        // HS_StartActivity2 opens only from onDismissed, so the ad step always comes before the
        // next screen.
        this.startCallButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_StartActivity.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_StartActivity.this.startActivity(new Intent(HS_StartActivity.this, HS_StartActivity2.class));
                    }
                });
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = HS_StartActivity.this;
                // The market: scheme targets an installed store app; if nothing handles it, the
                // catch retries with the web store address for the same package name.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + context.getPackageName()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No store app installed, fall back to the browser
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = HS_StartActivity.this;
                // Any failure while sharing is caught and only logged, so a share error never
                // crashes the screen.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // The subject is the app_name string, and the text carries a store link built
                    // from this package's name.
                    intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT,
                            "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id="
                            + context.getPackageName() + "\n\n");
                    // The chooser lets the user pick the target app each time instead of reusing a
                    // default.
                    context.startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Context context = HS_StartActivity.this;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // The address is read when the row is tapped, so it holds whatever
                // HS_SplashActivity.privacyUrl contains at that moment.
                intent.setData(Uri.parse(HS_SplashActivity.privacyUrl));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so ads are set up again when returning from any of the screens
        // opened here.
        AdManager.getInstance().initAds(this);
    }

    /**
     * Passes this activity and 0 to AdManager.openChromeCustomTab; the View parameter suits a
     * layout onClick.
     */
    public void qureka(View v) {
        AdManager.getInstance().openChromeCustomTab(this,0);
    }
}
