package camera;

import com.otaliastudios.cameraview.CameraView;

import camera.b_2;

/**
 * Runnable that holds a callback and a registry. run() never reads the registry.
 */
public class StateNotifier implements Runnable {

    public final CameraView.b_2 callback;
    public final ItemRegistry registry;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (b_2 listener : this.callback.this$0.u) {
        }
    }

    public StateNotifier(CameraView.b_2 callback, ItemRegistry registry) {
        this.callback = callback;
        this.registry = registry;
    }
}
