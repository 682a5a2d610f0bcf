/*
 * Plays Time games through Harness to check pausing, resuming and the game-over buttons. Both the
 * pause button and the screen's pause() freeze the progress bar until resume is tapped, and a
 * touchpad held as the game pauses stops driving Cana. After game over, replay starts a new
 * GameScreen holding a new running Time, and exit returns to MainMenu. Interstitial calls are
 * counted across games after GameRenderer's static countGames is reset.
 */
package com.welvivik.gameworld;

import static com.welvivik.Harness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.welvivik.Harness;
import com.welvivik.gameobjects.Cana;
import com.welvivik.gametypes.GameState;
import com.welvivik.gametypes.Time;
import com.welvivik.screens.GameScreen;
import com.welvivik.screens.MainMenu;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;

public class PauseAndGameOverTest {

	private Harness h;

	@Before
	public void start() {
		h = new Harness();
	}

	private Actor button(String name) {
		// Reads the current screen's renderer, then its field named with "Button" appended;
		// "resume" becomes resumeButton.
		return field(field(h.game.getScreen(), "renderer"), name + "Button");
	}

	private void assertPausedWithTheBarFrozen(Time time) {
		h.frames(1);
		float progress = time.getProgressBar().getProgress();
		h.frames(50);
		assertEquals(GameState.paused, time.getGameState());
		// Fifty paused frames leave progress unchanged, to the bit.
		assertEquals(progress, time.getProgressBar().getProgress(), 0);
		h.tap(button("resume"));
		h.frames(10);
		assertEquals(GameState.running, time.getGameState());
		// Progress grows while running, so a larger value shows the bar moved again after resume.
		assertTrue(time.getProgressBar().getProgress() > progress);
	}

	@Test
	public void pauseFreezesTheBarAndResumeRunsOn() {
		Time time = new Time(854, 480);
		GameScreen screen = h.play(time);
		h.frames(10);
		h.tap(button("pause"));
		assertPausedWithTheBarFrozen(time);
		// The app being paused does the same.
		screen.pause();
		assertPausedWithTheBarFrozen(time);
	}

	@Test
	public void aTouchpadHeldAsTheGamePausesIsLetGo() {
		GameScreen screen = h.play(new Time(854, 480));
		h.frames(1);
		Actor touchpad = field(field(screen, "renderer"), "touchpad");
		Vector2 centre = Harness.centre(touchpad);
		h.press(touchpad);
		Gdx.input.getInputProcessor().touchDragged((int) centre.x + 150, (int) centre.y, 0);
		screen.pause();
		Cana cana = ((GameWorld) field(screen, "world")).getCana();
		float x = cana.getX();
		h.frames(10);
		assertEquals(x, cana.getX(), 0);
		h.tap(button("resume"));
		h.frames(10);
		// Still unmoved after resume: the pause let go of the touch, so the earlier drag does not
		// carry over.
		assertEquals(x, cana.getX(), 0);
	}

	private Time playToTheEnd() {
		Time time = (Time) ((GameRenderer) field(h.game.getScreen(), "renderer")).getGameType();
		h.frames(1);
		// A running frame leaves showAds(true) as the latest resolver call.
		assertEquals("showAds(true)", h.adCalls.get(h.adCalls.size() - 1));
		// Forty-five frames of 1 s each run the bar out. Delta then goes back to 0.02 so button
		// transitions take their usual number of frames.
		h.delta = 1;
		h.frames(45);
		h.delta = 0.02f;
		assertEquals(GameState.over, time.getGameState());
		return time;
	}

	@Test
	public void replayAndExitAfterGameOver() throws Exception {
		java.lang.reflect.Field countGames = GameRenderer.class.getDeclaredField("countGames");
		countGames.setAccessible(true);
		// The static counter survives across Harness instances in one JVM, so it is zeroed to make
		// the interstitial counts below start from nothing.
		countGames.setInt(null, 0);

		GameScreen first = h.play(new Time(854, 480));
		playToTheEnd();
		// The first game over shows no interstitial; the second and third each add one, including
		// the third, which follows a trip through the menu.
		assertEquals(0, Collections.frequency(h.adCalls, "interstitial"));

		h.tap(button("replay"));
		h.frames(30);
		assertNotSame(first, h.game.getScreen());
		GameRenderer replayed = field(h.game.getScreen(), "renderer");
		assertTrue(replayed.getGameType() instanceof Time);
		assertEquals(GameState.running, replayed.getGameType().getGameState());
		playToTheEnd();
		assertEquals(1, Collections.frequency(h.adCalls, "interstitial"));

		h.tap(button("exit"));
		h.frames(60);
		assertTrue(h.game.getScreen() instanceof MainMenu);
		// Returning to the menu leaves showAds(false) as the latest call.
		assertEquals("showAds(false)", h.adCalls.get(h.adCalls.size() - 1));

		h.play(new Time(854, 480));
		playToTheEnd();
		assertEquals(2, Collections.frequency(h.adCalls, "interstitial"));
	}
}
