/*
 * A room picker with four image tiles. Each tile shows an interstitial through AdManager and
 * starts HS_VideoCallActivity from the ad's onDismissed callback. All four tiles open the same
 * screen with no extras, so the tapped room is not passed on. Back, from the system key or from
 * the back(View) handler, also goes through an interstitial and returns to HS_StartActivity2. The
 * banner and q1 are set up in onCreate, and ads are set up again on each resume.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_RoomActivity extends AppCompatActivity {

     /**
      * The four tiles are bound in onCreate; they are null until then.
      */
     public ImageView room1;
     public ImageView room2;
     public ImageView room3;
     public ImageView room4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_room);
        AdManager.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.ad_banner));

        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q1));
        room1 = (ImageView) findViewById(R.id.room1);
        room2 = (ImageView) findViewById(R.id.room2);
        room3 = (ImageView) findViewById(R.id.room3);
        room4 = (ImageView) findViewById(R.id.room4);
        // Navigation is placed in onDismissed, so the video screen opens only when AdManager
        // invokes that callback, after the interstitial step.
        room1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_RoomActivity.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_RoomActivity.this.startActivity(new Intent(HS_RoomActivity.this, HS_VideoCallActivity.class));
                    }
                });
            }
        });
        // Same as room1; the intent carries no extra, so HS_VideoCallActivity cannot tell which
        // tile was tapped.
        room2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_RoomActivity.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_RoomActivity.this.startActivity(new Intent(HS_RoomActivity.this, HS_VideoCallActivity.class));
                    }
                });
            }
        });
        // Same as room1, with the same target screen and no extras.
        room3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_RoomActivity.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_RoomActivity.this.startActivity(new Intent(HS_RoomActivity.this, HS_VideoCallActivity.class));
                    }
                });
            }
        });
        // Same as room1, with the same target screen and no extras.
        room4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_RoomActivity.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_RoomActivity.this.startActivity(new Intent(HS_RoomActivity.this, HS_VideoCallActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so ads are set up again when returning from the video screen.
        AdManager.getInstance().initAds(this);
    }

    /**
     * It has the public View-parameter form that a layout onClick attribute needs. It routes
     * through onBackPressed so the on-screen back and the system back both show the interstitial.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * super is not called. HS_StartActivity2 opens after the interstitial; CLEAR_TOP returns to
     * the list screen below and closes this one instead of stacking a new list on top.
     */
    public void onBackPressed() {
        AdManager.getInstance().showInterstitial(HS_RoomActivity.this, new AdManager.AdCallback() {
            public void onDismissed() {
                HS_RoomActivity.this.startActivity(new Intent(HS_RoomActivity.this, HS_StartActivity2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * It has the View-parameter form of a layout click handler and passes this activity and 0 to
     * AdManager.openChromeCustomTab.
     */
    public void qureka(View v) {
        AdManager.getInstance().openChromeCustomTab(this,0);
    }
}
