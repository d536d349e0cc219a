/*
 * Chooses between two entry buttons, one with StartRoomClickListener and one with
 * StartRoom2ClickListener. In onCreate it decodes a Base64 base address into static baseUrl and
 * resets static videoList. It then asks for camera and microphone if either is missing and loads
 * native and banner ads. Finally it GETs baseUrl plus "getVideo.json" through Volley, with
 * response and error listeners that receive this activity. A refused permission closes the whole
 * task in onRequestPermissionsResult. Back shows an interstitial and returns to HS_StartActivity.
 */
package belbenor.videocall.randomchat.talk.online.livevideo.Activities;

import ads.AdManager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.callbacks.VideoCallListErrorListener;
import app.callbacks.VideoCallListResponseListener;
import app.callbacks.StartRoom2ClickListener;
import app.callbacks.StartRoomClickListener;

import model.VideoUser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import belbenor.videocall.randomchat.talk.online.livevideo.R;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class HS_StartActivity2 extends AppCompatActivity {

    /**
     * It is static so code outside this instance can read it after onCreate sets it. It is
     * reassigned on every onCreate.
     */
    public static String baseUrl = "";
    /**
     * Replaced by a new empty list on each onCreate, before the list request is queued.
     */
    public static ArrayList<VideoUser> videoList;
     public ImageView videoCallingButton;

     public ImageView videoDatingButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hs_activity_start2);
        this.videoCallingButton = (ImageView) findViewById(R.id.btnVideoCalling);
        this.videoDatingButton = (ImageView) findViewById(R.id.btnVideoDating);
        // The Base64 base address of the video list is assembled from parts
        List<String> parts = new ArrayList();
        // The fragments are decoded only after concatenation, so each need not be valid Base64
        // alone, but their order must stay as written.
        parts.add("aHR0cHM6Ly9");
        parts.add("sdmluZm90ZW");
        parts.add("NoLmNvbS9hb");
        parts.add("mRyb2lkL0Fwc");
        parts.add("HMvcmFuZG9td");
        parts.add("mlkZW8v");
        StringBuffer serviceBuffer = new StringBuffer();
        for (int index = 0; index < parts.size(); index++) {
            serviceBuffer.append(parts.get(index));
        }
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
        byte[] array = Base64.decode(serviceBuffer.toString(), Base64.DEFAULT);
        baseUrl = new String(array, StandardCharsets.UTF_8);
        videoList = new ArrayList();



        // A permission that is not granted goes into the request list.
        int cameraPermission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED for each of the two.
        int audioPermission = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");

        // Only permissions not yet granted go in. For example, with camera granted and audio
        // denied, the list holds just RECORD_AUDIO and only that is requested.
        List<String> arrayList = new ArrayList();
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.CAMERA");

        }
        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            arrayList.add("android.permission.RECORD_AUDIO");
        }
        if (!arrayList.isEmpty()) {
            // Request code 150 must match the check in onRequestPermissionsResult, or the result
            // would be ignored.
            ActivityCompat.requestPermissions(this, arrayList.toArray(new String[arrayList.size()]), 150);
        }
        // The native ad, the banner and q1 are set up whether or not a permission dialog is
        // showing.
        AdManager.getInstance().loadNativeAd(this, (FrameLayout) findViewById(R.id.ad_native));
        AdManager.getInstance().loadBanner(this, (FrameLayout) findViewById(R.id.ad_banner));
        AdManager.getInstance().hideWhenDisabled(findViewById(R.id.q1));
        this.videoDatingButton.setOnClickListener(new StartRoom2ClickListener(this));
        this.videoCallingButton.setOnClickListener(new StartRoomClickListener(this));
        // The path is appended directly to baseUrl with no separator added. The new queue runs the
        // GET off the main thread, and the listeners receive the result.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET, baseUrl + "getVideo.json", new VideoCallListResponseListener(this), new VideoCallListErrorListener(this)));
    }

    public void back(View view) {
        onBackPressed();
    }

    /**
     * super is not called. Back opens HS_StartActivity after the interstitial; CLEAR_TOP returns
     * to the home screen below and closes this one instead of stacking a new home on top.
     */
    public void onBackPressed() {
        // super is not called, so HS_StartActivity is opened only after the interstitial's
        // onDismissed.
        AdManager.getInstance().showInterstitial(HS_StartActivity2.this, new AdManager.AdCallback() {
            public void onDismissed() {
                HS_StartActivity2.this.startActivity(new Intent(HS_StartActivity2.this, HS_StartActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
    }

    /**
     * Every requested permission must be granted. An empty array, as when the request is
     * interrupted, counts as refused and closes the whole task.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 150) {
            // Starts true only for a non-empty result and ANDs each entry into it. For example,
            // [GRANTED, DENIED] gives true, then true, then false, so the toast shows and
            // finishAffinity runs.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                Toast.makeText(HS_StartActivity2.this, "Please Allow All Permission", Toast.LENGTH_SHORT).show();
                finishAffinity();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including after the permission dialog closes, so ads are set up
        // again each time.
        AdManager.getInstance().initAds(this);
    }

    /**
     * Passes this activity and 0 to AdManager.openChromeCustomTab; it has the form of a layout
     * click handler.
     */
    public void qureka(View v) {
        AdManager.getInstance().openChromeCustomTab(this,0);
    }
}
