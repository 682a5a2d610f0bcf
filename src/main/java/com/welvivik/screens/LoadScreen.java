/*
 * Fits a camera to a virtual viewport that is picked from the real screen size, draws the logo
 * around the origin every frame, and adds up frame time. The application's Game then swaps this
 * screen for a MainMenu on the first render where AssetLoader.loaded is true and SPLASH_TIME has
 * passed. resize re-picks the viewport, so the logo stays centred after the window changes size.
 */
package com.welvivik.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welvivik.ghelpers.ActionResolver;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.ghelpers.MultipleVirtualViewportBuilder;
import com.welvivik.ghelpers.OrthographicCameraWithVirtualViewport;
import com.welvivik.ghelpers.VirtualViewport;

/**
 * Splash screen: the logo on black, then the main menu once the assets are loaded and the logo
 * has been shown for SPLASH_TIME seconds.
 */
public class LoadScreen implements Screen {

	private static final float SPLASH_TIME = 1.5f;

	private ActionResolver actionResolver;
	private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
	private VirtualViewport virtualViewport;
	private OrthographicCameraWithVirtualViewport camera;
	private SpriteBatch batcher;
	private float runTime;

	public LoadScreen(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
		// The builder keeps only the minimum size. A 1024x768 screen (aspect 1.33, below 800/480)
		// is width-limited and gives 800 x 800/1.33 = 600.
		multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(800, 480, 854, 600);
		virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
		batcher = new SpriteBatch();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Rebuilds camera.combined from the position that resize set, before the batch takes it.
		camera.update();
		batcher.setProjectionMatrix(camera.combined);
		batcher.begin();
		// The camera is centred on the origin, so the logo is centred there.
		batcher.draw(AssetLoader.autochthonous, -AssetLoader.autochthonous.getRegionWidth() * 0.5f,
				-AssetLoader.autochthonous.getRegionHeight() * 0.5f);
		batcher.end();

		// Time is added after drawing, so the logo is drawn on the frame that switches. If assets
		// load early, the screen waits out the 1.5 s; if they load late, it switches on the first
		// frame after they do.
		runTime += delta;
		if (AssetLoader.loaded && runTime >= SPLASH_TIME)
			((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu(actionResolver));
	}

	@Override
	public void resize(int width, int height) {
		// Reads Gdx.graphics rather than the width and height arguments.
		virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.setVirtualViewport(virtualViewport);
		camera.updateViewport();
		// updateViewport leaves the camera at half the viewport size. Moving it back to the origin
		// keeps the logo, drawn around 0,0, in the middle instead of the top-left corner.
		camera.position.set(0, 0, 0);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {
		// Shown once: nothing returns to this screen.
		batcher.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {

	}
}
