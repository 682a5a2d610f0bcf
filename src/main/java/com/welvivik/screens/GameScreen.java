package com.welvivik.screens;

import com.badlogic.gdx.Screen;
import com.welvivik.gameworld.GameRenderer;
import com.welvivik.gameworld.GameWorld;
import com.welvivik.gametypes.GameState;
import com.welvivik.gametypes.GameType;
import com.welvivik.ghelpers.ActionResolver;

/**
 * One game of the given type: the world updates while it runs and stops once it is over; the
 * renderer draws it and takes the input.
 */
public class GameScreen implements Screen {

	private GameType gameType;
	private GameWorld world;
	private GameRenderer renderer;
	private float runTime;

	public GameScreen(GameType gameType, ActionResolver actionResolver) {
		this.gameType = gameType;
		world = new GameWorld();
		renderer = new GameRenderer(world, gameType, actionResolver);
	}

	@Override
	public void render(float delta) {
		runTime += delta;
		if (gameType.getGameState() == GameState.running)
			world.update(delta);
		else if (gameType.getGameState() == GameState.over)
			world.updateOver();
		renderer.render(runTime);
	}

	@Override
	public void resize(int width, int height) {
		renderer.resize(width, height);
	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		renderer.pause();
	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		renderer.dispose();
	}
}
