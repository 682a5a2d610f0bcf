package com.welvivik.ghelpers;

/**
 * The size, in world units, that a screen lays itself out in, whatever the real screen size.
 */
public class VirtualViewport {

    private float width, height;

    public VirtualViewport(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
