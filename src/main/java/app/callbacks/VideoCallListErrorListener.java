/*
 * Receives errors from the video call list request and takes no action. The constructor keeps no
 * activity, so HS_StartActivity2.videoList keeps whatever it held.
 */
package app.callbacks;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_StartActivity2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class VideoCallListErrorListener implements Response.ErrorListener {

    public VideoCallListErrorListener(HS_StartActivity2 activity) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
