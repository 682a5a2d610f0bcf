package com.welvivik.ghelpers;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * An orthographic camera sized to a virtual viewport instead of the real screen, with y pointing
 * down as AssetLoader's flipped regions and font expect.
 */
public class OrthographicCameraWithVirtualViewport extends OrthographicCamera {

    private VirtualViewport virtualViewport;

    public OrthographicCameraWithVirtualViewport(VirtualViewport virtualViewport) {
        super(virtualViewport.getWidth(), virtualViewport.getHeight());
        this.virtualViewport = virtualViewport;
    }

    public void setVirtualViewport(VirtualViewport virtualViewport) {
        this.virtualViewport = virtualViewport;
    }

    /**
     * Fits the camera to the virtual viewport; this also centres it on the viewport.
     */
    public void updateViewport() {
        setToOrtho(true, virtualViewport.getWidth(), virtualViewport.getHeight());
    }
}
