package com.otaliastudios.cameraview;

import camera.ItemRegistry;

/**
 * Runnable that holds a camera view and a registry. run() never reads the registry.
 */
public class StateNotifier implements Runnable {

    public final CameraView view;
    public final ItemRegistry registry;

    @Override
    public void run() {
        // listeners are visited but receive no callback
        for (CameraListener listener : this.view.mListeners) {
        }
    }

    public StateNotifier(CameraView view, ItemRegistry registry) {
        this.view = view;
        this.registry = registry;
    }
}
