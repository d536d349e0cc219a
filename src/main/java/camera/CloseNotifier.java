package camera;

import com.otaliastudios.cameraview.CameraView;

import camera.b_2;

/**
 * Runnable that holds only the callback whose listener collection it walks.
 */
public class CloseNotifier implements Runnable {

    public final CameraView.b_2 callback;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (b_2 listener : this.callback.this$0.u) {
        }
    }

    public CloseNotifier(CameraView.b_2 callback) {
        this.callback = callback;
    }
}
