package com.otaliastudios.cameraview;

/**
 * Runnable that carries an error code alongside the camera view. run() never reads errorCode.
 */
public class ErrorNotifier implements Runnable {

    public final CameraView view;
    public final int errorCode;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (CameraListener listener : this.view.mListeners) {
        }
    }

    public ErrorNotifier(CameraView view, int code) {
        this.view = view;
        this.errorCode = code;
    }
}
