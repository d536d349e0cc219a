/*
 * Static guide page with a banner ad; its back key shows an interstitial and then opens the exit
 * screen.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_ExtraGuideActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_extra_guide);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.ad_banner));
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this page stays on the stack, and the exit screen starts
        // only from onDismissed.
        AdManager.getInstance().showInterstitial(HS_ExtraGuideActivity.this, new AdManager.AdCallback() {
            @Override
            public void onDismissed() {
                startActivity(new Intent(HS_ExtraGuideActivity.this,HS_ExitActivity.class));
            }
        });
    }

}
