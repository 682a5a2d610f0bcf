package com.welvivik.ghelpers;

/**
 * Picks a virtual viewport for a real screen size: it keeps the screen's aspect ratio and is the
 * smallest such size that covers minWidth x minHeight, so it stays within maxWidth x maxHeight for
 * every aspect between the two (a 16:9 screen gives about 853x480, 4:3 gives 800x600).
 */
public class MultipleVirtualViewportBuilder {

    private float minWidth, minHeight;

    public MultipleVirtualViewportBuilder(float minWidth, float minHeight, float maxWidth, float maxHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public VirtualViewport getVirtualViewport(float width, float height) {
        float aspect = width / height;
        // Wider than the minimum size: the height is the limit, otherwise the width is.
        if (aspect >= minWidth / minHeight)
            return new VirtualViewport(minHeight * aspect, minHeight);
        return new VirtualViewport(minWidth, minWidth / aspect);
    }
}
