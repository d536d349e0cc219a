package ads;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks of a native ad with video; no step of the video needs handling.
 */
public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

    public VideoLifecycleListener(AdManager adManager) {
    }
}
