/*
 * Plays each mode through Harness and checks when it ends and what it writes to that mode's
 * Preferences, where key "0" is the first leaderboard slot. Time is driven either by hit(), which
 * presses punch beside an enemy, or by idle frames with a large delta until the bar runs out.
 */
package com.welvivik.gametypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.welvivik.Harness;
import com.welvivik.gameobjects.ProgressBar;
import org.junit.Before;
import org.junit.Test;

public class GameModesTest {

	private Harness h;

	@Before
	public void start() {
		h = new Harness();
		// Headless preferences outlive a Harness, so scores left by earlier tests are cleared.
		for (String mode : new String[] { "Classic", "Time", "Survival" })
			Gdx.app.getPreferences(mode).clear();
	}

	private static Preferences prefs(String mode) {
		return Gdx.app.getPreferences(mode);
	}

	private void playUntilOver(GameType gameType) {
		// Capped at 1000 frames, so a mode that never ends fails the assert instead of hanging.
		// One more frame then runs with the game over.
		for (int i = 0; i < 1000 && gameType.getGameState() != GameState.over; i++)
			h.frames(1);
		h.frames(1);
		assertEquals(GameState.over, gameType.getGameState());
	}

	@Test
	public void classicEndsAtFiftyPunchesAndKeepsTheLowestTime() {
		// An existing entry of 9999 must move to slot 1 below the real time, which shows the
		// lowest time is kept first.
		prefs("Classic").putInteger("0", 9999);
		prefs("Classic").flush();
		Classic classic = new Classic(854, 480);
		h.play(classic);
		int frames = 0;
		for (int i = 0; i < 50; i++) {
			assertEquals(GameState.running, classic.getGameState());
			frames += h.hit();
		}
		assertEquals(GameState.over, classic.getGameState());
		h.frames(1);
		// The clock ran in every frame that began while the game ran.
		float runTime = 0;
		// Summed in float one delta at a time, not frames * delta, so float error matches a clock
		// that adds delta each frame before the (int) cut.
		for (int i = 0; i < frames; i++)
			runTime += h.delta;
		assertEquals((int) runTime, prefs("Classic").getInteger("0"));
		assertEquals(9999, prefs("Classic").getInteger("1"));
	}

	@Test
	public void timeRefillsEveryTwentyPunchesAndSavesTheCountWhenEmpty() {
		Time time = new Time(854, 480);
		h.play(time);
		ProgressBar bar = time.getProgressBar();
		for (int i = 0; i < 19; i++)
			h.hit();
		float drained = bar.getProgress();
		h.hit();
		assertEquals(39, bar.getDuration(), 0);
		assertTrue(bar.getProgress() < drained);
		// A 0.5 s delta empties the bar well within the 1000-frame cap. No further hits are made,
		// so the saved count is the 20 made above.
		h.delta = 0.5f;
		playUntilOver(time);
		assertEquals(20, prefs("Time").getInteger("0"));
	}

	@Test
	public void survivalHitsPushTheBarBackAndTheCountIsSavedWhenEmpty() {
		Survival survival = new Survival(854, 480);
		h.play(survival);
		ProgressBar bar = survival.getProgressBar();
		h.frames(150);
		float before = bar.getProgress();
		int frames = h.hit();
		// Expected value: the progress before, plus one drain step for each frame hit() took,
		// minus 50 for the hit. The 0.5 tolerance absorbs float drift.
		float drain = 260 * h.delta / bar.getDuration();
		assertEquals(before + frames * drain - 50, bar.getProgress(), 0.5f);
		h.delta = 0.5f;
		playUntilOver(survival);
		assertEquals(1, prefs("Survival").getInteger("0"));
	}
}
