/*
 * A bar that empties over a set number of seconds: each render draws the background and the bar at
 * its current width, advances progress by frame time scaled to the full width, then sets width to
 * full width minus progress. Callers detect the end by getWidth() reaching 0 or below and can
 * refill it with setProgress(0).
 */
package com.welvivik.gameobjects;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

public class ProgressBar extends Widget {

	private Vector2 pos, size, bgPos, bgSize;
	private Sprite sprite, bgSprite;
	private Color color;
	private float progress, duration, width;
	private boolean freezeProgress = false;

	public ProgressBar(float x, float y, float bgX, float bgY, float sizex,
			float sizey, float bgSizeX, float bgSizeY,
			TextureRegion textureRegion, TextureRegion bgTextureRegion) {
		pos = new Vector2(x, y);
		size = new Vector2(sizex, sizey);
		bgPos = new Vector2(bgX, bgY);
		bgSize = new Vector2(bgSizeX, bgSizeY);
		sprite = new Sprite(textureRegion);
		bgSprite = new Sprite(bgTextureRegion);
		color = new Color(1, 1, 1, 1);
		bgSprite.setPosition(this.bgPos.x, this.bgPos.y);
		sprite.setPosition(pos.x, pos.y);
		width = size.x;
	}
	
	public void setDuration(float duration){
		this.duration = duration;
	}

	public float getDuration() {
		return duration;
	}
	
	public float getProgress(){
		return progress;
	}
	
	public void setProgress(float progress){
		this.progress = progress;
	}
	
	public void freezeProgress(boolean freezeProgress){
		this.freezeProgress = freezeProgress;
	}

	@Override
	public float getWidth() {
		// Returns the bar's current drawn width, not the widget's layout width.
		return width;
	}

	public void render(SpriteBatch batch) {
		bgSprite.setColor(color.r, color.g, color.b, color.a);
		bgSprite.setSize(bgSize.x, bgSize.y);
		bgSprite.draw(batch);
		sprite.setColor(color.r, color.g, color.b, color.a);
		sprite.setSize(width, size.y);
		sprite.draw(batch);
		if (!freezeProgress) {
			// Example: full width 200, duration 10 and 60 frames a second add about 0.33 per
			// frame, emptying the bar in 600 frames. Growth stops once width is at or below 0, but
			// the last step can leave width slightly negative.
			if (!(width <= 0))
				progress += size.x
						* (Gdx.graphics.getDeltaTime() / duration);
			if (width > size.x) {
				width = size.x;
				progress = 0;
			}
		}
		// Runs even when frozen, so setProgress still changes the width then; the width drawn on
		// each call is the one computed on the previous call.
		width = size.x - progress;
	}
	
}
