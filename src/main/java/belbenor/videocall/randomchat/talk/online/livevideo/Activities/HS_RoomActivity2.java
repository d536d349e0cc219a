/*
 * A room picker like HS_RoomActivity but with two tiles. Each tile shows an interstitial and opens
 * HS_VideoCallActivity once onDismissed runs, with no extras, so both tiles lead to the same
 * screen. Back goes through an interstitial to HS_StartActivity2. Ads are loaded in onCreate and
 * set up again on each resume.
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

public class HS_RoomActivity2 extends AppCompatActivity {

     /**
      * Both tiles are bound in onCreate and null before it.
      */
     public ImageView room1;
     public ImageView room2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_room2);
        AdManager.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.ad_banner));

        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q1));
        room1 = (ImageView) findViewById(R.id.room1);
        room2 = (ImageView) findViewById(R.id.room2);
        // The video screen starts from onDismissed, so the tap navigates only when AdManager calls
        // back after the ad step.
        room1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_RoomActivity2.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_RoomActivity2.this.startActivity(new Intent(HS_RoomActivity2.this, HS_VideoCallActivity.class));
                    }
                });
            }
        });
        // Same as room1; nothing in the intent distinguishes the two rooms.
        room2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdManager.getInstance().showInterstitial(HS_RoomActivity2.this, new AdManager.AdCallback() {
                    public void onDismissed() {
                        HS_RoomActivity2.this.startActivity(new Intent(HS_RoomActivity2.this, HS_VideoCallActivity.class));
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats ad setup on every resume, including when returning from the video screen.
        AdManager.getInstance().initAds(this);
    }

    /**
     * A layout-style click handler that routes through onBackPressed so both back paths show the
     * interstitial.
     */
    public void back(View view) {
        onBackPressed();
    }

    /**
     * super is not called. HS_StartActivity2 opens after the interstitial; CLEAR_TOP returns to
     * the list screen below and closes this one instead of stacking a new list on top.
     */
    public void onBackPressed() {
        AdManager.getInstance().showInterstitial(HS_RoomActivity2.this, new AdManager.AdCallback() {
            public void onDismissed() {
                HS_RoomActivity2.this.startActivity(new Intent(HS_RoomActivity2.this, HS_StartActivity2.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * Passes this activity and 0 to AdManager.openChromeCustomTab; it has the View-parameter form
     * a layout onClick needs.
     */
    public void qureka(View v) {
        AdManager.getInstance().openChromeCustomTab(this,0);
    }
}
