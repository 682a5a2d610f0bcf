package com.welvivik.tweens;

import aurelienribon.tweenengine.TweenAccessor;
import com.welvivik.ghelpers.ScoreWriter;

/**
 * Tween type 0 is the x of a ScoreWriter, the only one its callers use.
 */
public class ScoreAccessor implements TweenAccessor<ScoreWriter> {

    @Override
    public int getValues(ScoreWriter target, int tweenType, float[] returnValues) {
        returnValues[0] = target.getX();
        return 1;
    }

    @Override
    public void setValues(ScoreWriter target, int tweenType, float[] newValues) {
        target.setX(newValues[0]);
    }
}
