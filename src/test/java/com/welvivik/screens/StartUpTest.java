/*
 * Checks start-up order: the game opens on LoadScreen, still shows it after ten frames, reaches
 * MainMenu after a hundred more, and records showAds(false).
 */
package com.welvivik.screens;

import static org.junit.Assert.assertTrue;

import com.welvivik.Harness;
import org.junit.Test;

public class StartUpTest {

	@Test
	public void createShowsTheSplashThenTheMainMenu() {
		Harness h = new Harness();
		assertTrue(h.game.getScreen() instanceof LoadScreen);
		h.frames(10);
		assertTrue(h.game.getScreen() instanceof LoadScreen);
		h.frames(100);
		assertTrue(h.game.getScreen() instanceof MainMenu);
		assertTrue(h.adCalls.contains("showAds(false)"));
	}
}
