/*
 * Game mode that runs until the punch count reaches 50 and scores the whole seconds that took.
 * render shows remaining punches at bottom left and elapsed time at top centre, then switches to
 * over at 50; renderOver saves the time once and shows it. Positions treat the screen centre as
 * the origin.
 */
package com.welvivik.gametypes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.ghelpers.Leaderboard;

public class Classic implements GameType {

	private float screenWidth, screenHeight;
	private boolean scoreHasBeenSaved = false;
	private int countPunches = 0, score = 0;
	private GameState state;
	/**
	 * Static, so all Classic instances share one leaderboard; each constructor re-inits and
	 * reloads it.
	 */
	private static Leaderboard scores = new Leaderboard("Classic");
	private boolean freezeProgress = false;
	private float runTime;

	public Classic(float screenWidth, float screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		state = GameState.running;
		scores.init("Classic");
		scores.load();
	}

	@Override
	public GameState getGameState() {
		return state;
	}

	@Override
	public void setGameState(GameState gameState) {
		state = gameState;
	}

	@Override
	public void setPunches(int countPunches) {
		this.countPunches = countPunches;
	}

	@Override
	public void freezeProgress(boolean freezeProgress) {
		this.freezeProgress = freezeProgress;
	}

	public void saveScore(int score) {
		if (!scoreHasBeenSaved) {
			this.score = score;
			scores.add(score, 1);
			scores.save();
			scoreHasBeenSaved = true;
			AssetLoader.whistle.play();
		}
	}

	@Override
	public void render(SpriteBatch batcher) {
		if (state == GameState.running || state == GameState.paused) {
			// Time keeps counting while paused unless progress is frozen.
			if (!freezeProgress)
				runTime += Gdx.graphics.getDeltaTime();
			// Remaining punches and elapsed seconds
			batcher.begin();
			AssetLoader.font.draw(batcher, ""
					+ (50 - countPunches), -screenWidth
					* 0.5f + 25, -screenHeight * 0.5f + 50);
			// The text's layout width centres it horizontally, and its height plus 110 sets it
			// below the top edge.
			AssetLoader.font.draw(batcher, "" + (int) runTime, -new GlyphLayout(AssetLoader.font,
					"" + (int) runTime).width * 0.5f, screenHeight * 0.5f
					- new GlyphLayout(AssetLoader.font, "" + (int) runTime).height
					- 110);
			batcher.end();
		}

		// Checked after drawing, so the frame that reaches 50 still shows the running display.
		if (countPunches >= 50)
			state = GameState.over;
	}

	@Override
	public void renderOver(SpriteBatch batcher) {
		saveScore((int) runTime);
		if (scores.getScores().get(0) >= score || scores.getScores().get(0) == 0)
			batcher.draw(AssetLoader.newHighscore,
					-AssetLoader.newHighscore.getRegionWidth() * 0.5f,
					-screenHeight * 0.5f + 100);
		AssetLoader.font.draw(batcher, "" + score, -new GlyphLayout(AssetLoader.font,
				"" + score).width * 0.5f, -new GlyphLayout(AssetLoader.font, "0").width
				* 0.5f);
	}

	public static Leaderboard getLeaderboard() {
		return scores;
	}

	@Override
	public GameType getInstance() {
		return new Classic(screenWidth, screenHeight);
	}
}
