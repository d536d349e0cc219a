package camera;

import com.otaliastudios.cameraview.CameraView;

import camera.b_2;

/**
 * Runnable that carries a picture snapshot. run() reads only its mirrored flag.
 */
public class PictureNotifier implements Runnable {

    public final CameraView.b_2 callback;
    public final PictureSnapshot snapshot;

    @Override
    public void run() {
        boolean pictureMirrored = this.snapshot.mirrored;

        // listeners are visited but receive no callback
        for (b_2 listener : this.callback.this$0.u) {
        }
    }

    public PictureNotifier(CameraView.b_2 callback, PictureSnapshot snapshot) {
        this.callback = callback;
        this.snapshot = snapshot;
    }
}
