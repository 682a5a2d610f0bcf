/*
 * Represents one backdrop strip that scrolls left at a fixed step per update; isScrolledLeft tells
 * the caller when the strip is fully off screen, so the caller can reset it to a new x and chain
 * strips.
 */
package com.welvivik.gameobjects;

import com.badlogic.gdx.math.Vector2;

public class Background {

	private Vector2 position;
	private float width, height, scrollSpeed;

	public Background(float x, float width, float height, float scrollSpeed) {
		position = new Vector2(x, 0);
		this.width = width;
		this.height = height;
		this.scrollSpeed = scrollSpeed;
	}

	/**
	 * Movement is per update, not per second, like Enemy.
	 */
	public void update(float delta) {
		position.x -= scrollSpeed;
	}

	public boolean isScrolledLeft() {
		// Uses <= so a strip exactly touching the left edge already counts as gone: for example, x
		// = -100 with width 100.
		return position.x + width <= 0;
	}

	public void reset(float newX) {
		position.x = newX;
	}

	/**
	 * Replaces the step rather than adding to it.
	 */
	public void setAcceleration(float speed) {
		scrollSpeed = speed;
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
