package app.callbacks;

import belbenor.videocall.randomchat.talk.online.livevideo.Activities.HS_StartActivity2;

import network.ApiRequests;
import network.NetworkError;

/**
 * Network errors are ignored here. videoList keeps whatever it held before the request.
 */
public class VideoCallListErrorListener implements ApiRequests.ErrorListener {

    public VideoCallListErrorListener(HS_StartActivity2 activity) {
    }

    @Override
    public void onErrorResponse(NetworkError volleyError) {

    }
}
