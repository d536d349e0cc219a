/*
 * Exit confirmation screen: it shows a native ad slot, an animation that opens the app's store
 * listing, and two buttons. One button closes the app's task and the other returns to the previous
 * screen. Ads are set up again on every resume, after the native ad load requested in onCreate.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_ExitActivity extends AppCompatActivity {
    public LinearLayout yesButton, noButton;
    public LottieAnimationView animationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_exit);
        noButton = findViewById(R.id.btn_no);
        yesButton = findViewById(R.id.btn_yes);
        animationView = findViewById(R.id.animationView);
        // The ad container is looked up by id and handed over at once, so the layout must contain
        // ad_native before this runs.
        AdManager.getInstance().loadNativeAd(this, findViewById(R.id.ad_native));
        animationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // opens this app's page in the store app
                Context context = HS_ExitActivity.this;
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // market URI, so a toast is shown instead of a crash.
                    Toast.makeText(context, "unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and the ones below it in the task that
                // share its affinity, so Yes leaves the app rather than just this screen.
                finishAffinity();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No closes only this screen and returns to whatever started it.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AdManager.getInstance().initAds(this);
    }

}
