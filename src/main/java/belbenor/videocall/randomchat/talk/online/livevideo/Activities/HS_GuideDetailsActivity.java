/*
 * Guide detail page that shows the image and text passed in by the guide menu and tints its call
 * button by the passed position. The button opens the room screen without any extras.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_GuideDetailsActivity extends AppCompatActivity {
    public ImageView guideImage;
    public TextView guideText;
    public AppCompatButton videoCallButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_guide_details);
        AdManager.getInstance().loadBanner(this, findViewById(R.id.ad_banner));
        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q1));
        videoCallButton = findViewById(R.id.btnVideoCall);

        // A missing title extra gives null, and setText then shows empty text.
        String txt = getIntent().getStringExtra("title");
        int position = getIntent().getIntExtra("pos", 0);
        // Both int extras default to 0 when absent; 0 is not a valid resource id, and it selects
        // the color1 tint.
        int img = getIntent().getIntExtra("image", 0);

        guideImage = findViewById(R.id.guideImage);
        guideText = findViewById(R.id.guideText);
        guideImage.setImageResource(img);
        guideText.setText(txt);

        // Positions 0 to 3 map to color1 to color4; for example, pos 2 from the third guide image
        // gives color3. Any other value matches no case and keeps the tint from the layout.
        switch (position) {
            case 1:
                videoCallButton.setBackgroundTintList(getResources().getColorStateList(R.color.color2));
                break;
            case 2:
                videoCallButton.setBackgroundTintList(getResources().getColorStateList(R.color.color3));
                break;
            case 3:
                videoCallButton.setBackgroundTintList(getResources().getColorStateList(R.color.color4));
                break;
            case 0:
                videoCallButton.setBackgroundTintList(getResources().getColorStateList(R.color.color1));
        }

        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The room screen starts on top, so this page stays on the back stack.
                startActivity(new Intent(HS_GuideDetailsActivity.this, HS_RoomActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        AdManager.getInstance().initAds(this);
    }

    public void qureka(View view) {
        AdManager.getInstance().openChromeCustomTab(this, 0);

    }
}
