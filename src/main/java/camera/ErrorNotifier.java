package camera;

import com.otaliastudios.cameraview.CameraView;

import camera.b_2;

/**
 * Runnable that carries an error code alongside the callback. run() never reads errorCode.
 */
public class ErrorNotifier implements Runnable {

    public final CameraView.b_2 callback;
    public final int errorCode;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (b_2 listener : this.callback.this$0.u) {
        }
    }

    public ErrorNotifier(CameraView.b_2 callback, int code) {
        this.callback = callback;
        this.errorCode = code;
    }
}
