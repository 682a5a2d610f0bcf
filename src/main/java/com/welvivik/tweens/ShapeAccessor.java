package com.welvivik.tweens;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

/**
 * Tween type 0 is the colour alpha of a ShapeRenderer, the only one its callers use.
 */
public class ShapeAccessor implements TweenAccessor<ShapeRenderer> {

    @Override
    public int getValues(ShapeRenderer target, int tweenType, float[] returnValues) {
        returnValues[0] = target.getColor().a;
        return 1;
    }

    @Override
    public void setValues(ShapeRenderer target, int tweenType, float[] newValues) {
        Color c = target.getColor();
        target.setColor(c.r, c.g, c.b, newValues[0]);
    }
}
