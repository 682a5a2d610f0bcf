/*
 * Keeps an object's position within limits set from half the view size and tracks a timed hit
 * state: godit starts it, update adds frame time while it lasts, and checkGoditjen clears it once
 * a full run of AssetLoader.canaAnimation has passed. Until setLimits runs, every limit is
 * computed from zero.
 */
package com.welvivik.gameobjects;

import com.badlogic.gdx.math.Vector2;
import com.welvivik.ghelpers.AssetLoader;

public class Cana {

	private Vector2 speed, position;
	private int width, height, movespeed;
	private boolean goditi = false;
	private float viewWidth, viewHeight;
	public float sum;
	
	public Cana(float x, float y, int width, int height) {
		this.width = width;
		this.height = height;
		movespeed = 9;
		position = new Vector2(x, y);
		speed = new Vector2(0, 0);
	}

	public void update(float delta) {
		// Clamping happens before speed is added, so after this frame's move the position may sit
		// past a limit by one step. Example: setLimits(800, 480) gives viewHeight 240, so y is
		// held at or above -208.
		if (position.y <= -viewHeight + 32)
			position.y = -viewHeight + 32;
		if (position.x <= -viewWidth - 60)
			position.x = -viewWidth - 60;
		if (position.x >= viewWidth - width + 100)
			position.x = viewWidth - width + 100;
		if (position.y >= viewHeight - height + 50)
			position.y = viewHeight - height + 50;

		position.add(speed);
		if(kaGoditur()){
			// sum holds the seconds spent in the hit state and returns to 0 only once the
			// animation duration is reached.
			sum += delta;
			checkGoditjen();
		}
	}

	public void setAcceleration(int i) {
		movespeed = i;
	}

	public int getAcceleration() {
		return movespeed;
	}

	public void godit() {
		if (!kaGoditur())
			setKaGoditur(true);
	}

	public boolean kaGoditur() {
		return goditi;
	}

	public void setKaGoditur(boolean hit) {
		this.goditi = hit;
	}

	public void checkGoditjen() {
		if(sum >= AssetLoader.canaAnimation.getAnimationDuration()){
			this.setKaGoditur(false);
			sum=0;
		}
	}

	public void setLimits(float width, float height) {
		this.viewWidth = width * 0.5f;
		this.viewHeight = height * 0.5f;
	}

	public void setX(float x) {
		position.x = x;
	}

	public void setY(float y) {
		position.y = y;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
