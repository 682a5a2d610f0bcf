package com.welvivik.tweens;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Tween type 1 is the x of a Button, the only one its callers use.
 */
public class ButtonAccessor implements TweenAccessor<Button> {

    @Override
    public int getValues(Button target, int tweenType, float[] returnValues) {
        returnValues[0] = target.getX();
        return 1;
    }

    @Override
    public void setValues(Button target, int tweenType, float[] newValues) {
        target.setX(newValues[0]);
    }
}
