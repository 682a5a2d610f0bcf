/*
 * Exercises Leaderboard on headless preferences. Sort 0 keeps the five highest scores in
 * descending order and sort 1 the five lowest in ascending order. save followed by load in a new
 * instance restores the list, with zeros filling unused slots.
 */
package com.welvivik.ghelpers;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.welvivik.Harness;
import org.junit.Before;
import org.junit.Test;

public class LeaderboardTest {

	@Before
	public void start() {
		// The Harness is built only so that Gdx.app and its preferences exist.
		new Harness();
	}

	private static Leaderboard fresh(String name) {
		Gdx.app.getPreferences(name).clear();
		Leaderboard leaderboard = new Leaderboard(name);
		leaderboard.load();
		return leaderboard;
	}

	private static Leaderboard add(Leaderboard leaderboard, int sort, int... scores) {
		for (int score : scores)
			leaderboard.add(score, sort);
		return leaderboard;
	}

	@Test
	public void scoresKeepTheBestFiveInTheirOrder() {
		Leaderboard highest = add(fresh("High"), 0, 10, 50, 30, 20, 40, 60, 5);
		assertEquals(Array.with(60, 50, 40, 30, 20), highest.getScores());

		Leaderboard lowest = fresh("Low");
		// Empty (zero) entries are dropped by the first score.
		assertEquals(Array.with(30), add(lowest, 1, 30).getScores());
		// Starting from 30, adding 20, 40, 10, 50, 60, 25 keeps the five lowest, 10 to 40, and
		// drops 50 and 60.
		assertEquals(Array.with(10, 20, 25, 30, 40), add(lowest, 1, 20, 40, 10, 50, 60, 25).getScores());
	}

	@Test
	public void savedScoresLoadBack() {
		add(fresh("Saved"), 0, 7, 3, 9).save();
		Leaderboard loaded = new Leaderboard("Saved");
		loaded.load();
		assertEquals(Array.with(9, 7, 3, 0, 0), loaded.getScores());
	}
}
