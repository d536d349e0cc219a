package com.otaliastudios.cameraview;

/**
 * Runnable that holds only the camera view whose listeners it walks.
 */
public class CloseNotifier implements Runnable {

    public final CameraView view;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (CameraListener listener : this.view.mListeners) {
        }
    }

    public CloseNotifier(CameraView view) {
        this.view = view;
    }
}
