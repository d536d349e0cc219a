// Stand-in for the Google Mobile Ads SDK (not the real SDK), written for this app's calls.
package com.google.android.gms.ads;

public class MediaContent {

    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
