package com.welvivik.autokton.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.welvivik.autokton.AutoktonGame;
import com.welvivik.ghelpers.ActionResolver;

/**
 * Starts the game in a desktop window, doing the Android host's part; there are no ads on the
 * desktop, so the resolver only logs what the game asks for.
 */
public class DesktopLauncher {
	public static void main(String[] arg) {
		ActionResolver resolver = new ActionResolver() {
			@Override
			public void showAds(boolean show) {
				Gdx.app.log("ActionResolver", "showAds(" + show + ")");
			}

			@Override
			public void showOrLoadInterstital() {
				Gdx.app.log("ActionResolver", "showOrLoadInterstital()");
			}
		};
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Autokton");
		config.setWindowedMode(854, 480);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new AutoktonGame(resolver), config);
	}
}
