/*
 * Top-level game object: create loads the shared assets through AssetLoader before opening
 * LoadScreen with the platform's ActionResolver, and dispose lets Game hide the current screen
 * before freeing those assets.
 */
package com.welvivik.autokton;

import com.badlogic.gdx.Game;
import com.welvivik.ghelpers.ActionResolver;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.screens.LoadScreen;

public class AutoktonGame extends Game {
	
	private ActionResolver actionResolver;
		
	public AutoktonGame(ActionResolver actionResolveri) {
		this.actionResolver = actionResolveri;
	}
	
	@Override
	public void create() {
		AssetLoader.load();
		setScreen(new LoadScreen(actionResolver));
	}
	
	@Override
	public void dispose() {
		super.dispose();
		AssetLoader.dispose();
	}

}
