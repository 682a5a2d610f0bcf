package com.welvivik.tweens;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.audio.Music;

/**
 * Tween type 0 is the volume of a Music, the only one its callers use.
 */
public class MusicAccessor implements TweenAccessor<Music> {

    @Override
    public int getValues(Music target, int tweenType, float[] returnValues) {
        returnValues[0] = target.getVolume();
        return 1;
    }

    @Override
    public void setValues(Music target, int tweenType, float[] newValues) {
        target.setVolume(newValues[0]);
    }
}
