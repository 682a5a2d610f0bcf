/*
 * Opens MainMenu after 100 Harness frames and taps its buttons, letting 100 frames pass so each
 * slide finishes. An actor counts as shown only when it lies wholly between 0 and the virtual
 * viewport's width. One check covers the mode buttons sliding in and back; the other covers a Time
 * leaderboard filled through Preferences.
 */
package com.welvivik.screens;

import static com.welvivik.Harness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvivik.Harness;
import com.welvivik.ghelpers.ScoreWriter;
import com.welvivik.ghelpers.VirtualViewport;
import org.junit.Before;
import org.junit.Test;

public class MainMenuTest {

	private Harness h;
	private MainMenu menu;
	private float width;

	@Before
	public void openMenu() {
		h = new Harness();
		h.frames(100);
		menu = (MainMenu) h.game.getScreen();
		width = ((VirtualViewport) field(menu, "virtualViewport")).getWidth();
	}

	private Actor button(String name) {
		return field(menu, name + "Button");
	}

	private void assertShown(boolean shown, String... names) {
		for (String name : names) {
			Actor a = button(name);
			// A button cut by either edge, or wholly past it, counts as not shown; the name labels
			// a failure.
			assertEquals(name, shown, a.getX() >= 0 && a.getX() + a.getWidth() <= width);
		}
	}

	@Test
	public void playSlidesTheModesInAndBackReturns() {
		h.tap(button("play"));
		h.frames(5);
		// A tap while the buttons move is ignored: it would make the mode buttons open scores.
		h.tap(button("scores"));
		h.frames(100);
		// The scores tap made mid-slide must leave buttonType unchanged.
		assertEquals(2, (int) field(menu, "buttonType"));
		assertShown(true, "classic", "time", "survival", "back");
		assertShown(false, "play", "scores");

		h.tap(button("back"));
		h.frames(100);
		assertShown(true, "play", "scores");
		assertShown(false, "classic", "time", "survival", "back");
	}

	@Test
	public void scoresThenAModeShowsItsLeaderboard() {
		Preferences prefs = Gdx.app.getPreferences("Time");
		// Keys "0" to "4" hold 50, 40, 30, 20, 10.
		for (int i = 0; i < 5; i++)
			prefs.putInteger("" + i, 50 - 10 * i);
		prefs.flush();

		h.tap(button("scores"));
		h.frames(100);
		h.tap(button("time"));
		h.frames(100);
		assertShown(false, "classic", "time", "survival");
		String[] expected = { "20", "30", "40", "50", "time" };
		for (int i = 0; i < 5; i++) {
			ScoreWriter writer = field(menu, "s" + (i + 1));
			assertEquals(expected[i], field(writer, "score"));
			// Each writer's right edge must lie inside the viewport.
			assertTrue(writer.getX() + writer.getWidth() <= width);
		}

		h.tap(button("back"));
		h.frames(100);
		assertShown(true, "classic", "time", "survival", "back");
		// After back, the first score writer has moved past the right edge.
		assertTrue(((ScoreWriter) field(menu, "s1")).getX() >= width);
	}
}
