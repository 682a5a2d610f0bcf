/*
 * Moves an enemy left by a fixed amount per update until it leaves the view, or, once hit, stops
 * it and spins and fades it out; either way it ends by clearing visible, the signal that it is
 * done.
 */
package com.welvivik.gameobjects;

import com.badlogic.gdx.math.Vector2;

public class Enemy {

	private Vector2 position, velocity;
	private boolean visible;
	private boolean hit;
	private float width, height, rotation, viewWidth, alpha;
	public static final float ALPHASPEED = 0.05f;

	public Enemy(float x, float y, int width, int height, float scrollSpeed,
			float viewWidth) {
		this.visible = true;
		this.hit = false;
		this.alpha = 1;
		position = new Vector2(x, y);
		velocity = new Vector2(scrollSpeed, 0);
		this.width = width;
		this.height = height;
		this.rotation = 0;
		this.viewWidth = viewWidth;
	}

	public void update() {
		if (!isHit()) {
			// The step is per update call and is not scaled by frame time.
			position.x -= velocity.x;
			// True once the right edge x + width passes -viewWidth/2, the left border of a view
			// centred on 0.
			if(position.x <= - width - viewWidth * 0.5f){
				setVisible(false);
			}
		}else{
			rotation += 0.5f;
			// Alpha falls 0.05 per update from 1, so the fade takes about 20 updates.
			alpha -= ALPHASPEED;
			if(alpha <= 0){
				setVisible(false);
			}
		}
	}
	
	public float getRotation(){
		return rotation;
	}

	public boolean isHit() {
		return hit;
	}

	public void setHit(boolean isHit) {
		this.hit = isHit;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean isVisible) {
		this.visible = isVisible;
	}
	
	public float getAlpha() {
		return alpha;
	}

	public float getX() {
		return position.x;
	}

	public float getY() {
		return position.y;
	}

	public int getWidth() {
		return (int) width;
	}

	public int getHeight() {
		return (int) height;
	}

	public void setAcceleration(float speed) {
		velocity.x = speed;
	}
	
}
