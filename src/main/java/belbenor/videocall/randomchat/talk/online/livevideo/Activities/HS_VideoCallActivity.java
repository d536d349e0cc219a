/*
 * Runs a simulated video call that pairs the user's camera preview with a video chosen at random
 * from HS_StartActivity2.videoList and streamed from HS_StartActivity2.baseUrl plus "allvideos/"
 * and the entry's name. A five-second countdown shows a waiting message, then swaps the waiting
 * layout for the main one. Playback is started by a prepared listener that is registered only when
 * the countdown ends. The activity finishes when the list is empty or when the video completes.
 * The camera is opened in onResume, closed in onPause and destroyed in onDestroy.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.MuteToggleClickListener;
import app.callbacks.ReportClickListener;
import app.callbacks.VideoCallEndClickListener;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

import java.util.Random;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

public class HS_VideoCallActivity extends AppCompatActivity {

    public CameraView cameraView;
    public VideoView videoView;
    public ImageView downButton,muteButton,flipButton;
    public LinearLayout waitingLayout;
    public RelativeLayout mainLayout;
    public TextView messageText;
    public ImageView flagImage;
    public int callState=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_video_call);

        cameraView=findViewById(R.id.call_camera_view);
        videoView=findViewById(R.id.call_video_View);
        downButton=findViewById(R.id.call_down_btn);
        muteButton=findViewById(R.id.call_mute_btn);
        flipButton=findViewById(R.id.call_flip_btn);
        flagImage=findViewById(R.id.imgFlag);
        messageText=findViewById(R.id.textMsg);
        mainLayout=findViewById(R.id.layoutMain);
        waitingLayout=findViewById(R.id.layoutWaiting);

        FrameLayout adContainer=findViewById(R.id.ad_banner);
        // The banner is loaded into the ad_banner container as soon as the layout exists, so it
        // shows during the countdown too.
        AdManager.getInstance().loadBanner(this,adContainer);

        // Ticks roughly once a second for five seconds; onFinish runs once afterwards.
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 3200 ms left shows "Please wait 3 second...".
                long seconds = millisUntilFinished/1000;
                messageText.setText("Please wait "+seconds+" second...");
            }

            @Override
            public void onFinish() {
                waitingLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);

                // Until this listener is set, a prepared video does not start by itself.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    public void onPrepared(MediaPlayer mp) {
                        videoView.start();
                    }
                });
            }
        }.start();

        // With no video in the list there is nobody to call, so the call ends at once.
        if (HS_StartActivity2.videoList.isEmpty()) {
            finish();
            return;
        }
        Random rand = new Random();
        // Any entry of the list can be picked.
        int index = rand.nextInt(HS_StartActivity2.videoList.size());
        String videoName=HS_StartActivity2.videoList.get(index).name;
        String url=HS_StartActivity2.baseUrl+"allvideos/"+videoName;
        Uri uri=Uri.parse(url);
        videoView.setVideoURI(uri);
        // Reaching the end of the video ends the call screen.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });

        //onclick methods
        downButton.setOnClickListener(new VideoCallEndClickListener(this));
        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any facing other than FRONT switches to FRONT, so repeated taps alternate
                // between the two cameras.
                if(cameraView.getFacing() == Facing.FRONT){
                    cameraView.setFacing(Facing.BACK);
                }else{
                    cameraView.setFacing(Facing.FRONT);
                }

            }
        });
        flagImage.setOnClickListener(new ReportClickListener(this));
        muteButton.setOnClickListener(new MuteToggleClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera view for good; after this it is not opened again.
        cameraView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is released while the screen is not in the foreground and reopened in
        // onResume.
        cameraView.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
        // Runs on every resume, not only the first, so returning to this screen calls initAds
        // again.
        AdManager.getInstance().initAds(this);
    }
}
