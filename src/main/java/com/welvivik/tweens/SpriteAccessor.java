package com.welvivik.tweens;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween type 3 is the x of a Sprite and type 4 its y, the two its callers use.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

    @Override
    public int getValues(Sprite target, int tweenType, float[] returnValues) {
        returnValues[0] = tweenType == 3 ? target.getX() : target.getY();
        return 1;
    }

    @Override
    public void setValues(Sprite target, int tweenType, float[] newValues) {
        if (tweenType == 3)
            target.setX(newValues[0]);
        else
            target.setY(newValues[0]);
    }
}
