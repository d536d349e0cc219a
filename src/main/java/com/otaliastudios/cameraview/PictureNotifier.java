/*
 * Runnable pairing a camera view with a picture snapshot; run reads the snapshot's mirrored flag,
 * then iterates the view's listeners.
 */
package com.otaliastudios.cameraview;

import camera.PictureSnapshot;

public class PictureNotifier implements Runnable {

    public final CameraView view;
    public final PictureSnapshot snapshot;

    @Override
    public void run() {
        // Dereferences snapshot, so a null snapshot makes run throw NullPointerException.
        boolean pictureMirrored = this.snapshot.mirrored;

        // listeners are visited but receive no callback
        for (CameraListener listener : this.view.mListeners) {
        }
    }

    public PictureNotifier(CameraView view, PictureSnapshot snapshot) {
        this.view = view;
        this.snapshot = snapshot;
    }
}
