package com.otaliastudios.cameraview;

/**
 * Runnable that holds only the camera view whose listeners it walks.
 */
public class OpenNotifier implements Runnable {

    public final CameraView view;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (CameraListener listener : this.view.mListeners) {
        }
    }

    public OpenNotifier(CameraView view) {
        this.view = view;
    }
}
