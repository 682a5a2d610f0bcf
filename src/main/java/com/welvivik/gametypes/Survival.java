/*
 * Game mode where a shrinking bar at the top ends the round when empty and the score is the punch
 * count. The bar starts at 10 seconds and shortens as the count hits multiples of 50; render draws
 * bar and count and sets over once the bar is empty, and renderOver shows the count and saves it
 * once. Every constructor re-inits and reloads the shared static leaderboard.
 */
package com.welvivik.gametypes;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.welvivik.gameobjects.ProgressBar;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.ghelpers.Leaderboard;

public class Survival implements GameType {

	private float screenWidth, screenHeight;
	private boolean scoreHasBeenSaved;
	private int countPunches;
	private TextureRegion bar, barBackground;
	private ProgressBar progressBar;
	private GameState state = GameState.running;
	private boolean scoredFifty = false;
	private static Leaderboard scores = new Leaderboard("Survival");

	public Survival(float screenWidth, float screenHeight) {
		countPunches = 0;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		initProgressBar();
		state = GameState.running;
		scores.init("Survival");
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
		progressBar.freezeProgress(freezeProgress);
	}

	public void initProgressBar() {
		barBackground = AssetLoader.barBackground;
		bar = AssetLoader.bar;

		// Bar and background are centred horizontally with their top edge on the top of the
		// screen, sized to their texture regions.
		progressBar = new ProgressBar(-bar.getRegionWidth() * 0.5f, screenHeight
				* 0.5f - bar.getRegionHeight(), -barBackground.getRegionWidth()
				* 0.5f, screenHeight * 0.5f - barBackground.getRegionHeight(),
				bar.getRegionWidth(), bar.getRegionHeight(),
				barBackground.getRegionWidth(), barBackground.getRegionHeight(),
				bar, barBackground);

		progressBar.setDuration(10f);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void saveScore() {
		if(!scoreHasBeenSaved){
			scores.add(countPunches, 0);
			scores.save();
			scoreHasBeenSaved = true;
			AssetLoader.whistle.play();
		}
	}

	@Override
	public void render(SpriteBatch batcher) {
		batcher.begin();

		// scoredFifty latches so the duration drops once per multiple of 50 rather than on every
		// frame the count stays there, and clears once the count moves past. It also fires at
		// count 0, so durations run 9.5, 9, 8.5, 8, 7.5, 7 at counts 0, 50, 100, 150, 200, 250,
		// then stop.
		if (countPunches % 50 == 0 && progressBar.getDuration() > 7
				&& !scoredFifty) {
			scoredFifty = true;
			progressBar.setDuration(progressBar.getDuration() - 0.5f);
		} else if (scoredFifty && countPunches % 50 > 0) {
			scoredFifty = false;
		}
		progressBar.render(batcher);

		if (state == GameState.running) {
			AssetLoader.font.draw(batcher, "" + countPunches, -screenWidth
					* 0.5f + 25, -screenHeight * 0.5f + 50);
		}
		batcher.end();
		// Checked after the batch ends; the bar updates its width inside render, so this sees this
		// frame's value.
		if (progressBar.getWidth() <= 0) {
			state = GameState.over;
		}
	}

	@Override
	public void renderOver(SpriteBatch batcher) {
		// On the first over frame this compares against the leaderboard before saveScore adds this
		// count; the batch must already be begun.
		if (scores.getScores().get(0) <= countPunches)
			batcher.draw(AssetLoader.newHighscore,
					-AssetLoader.newHighscore.getRegionWidth() * 0.5f,
					-screenHeight * 0.5f + 100);
		AssetLoader.font.draw(batcher, "" + countPunches, -new GlyphLayout(AssetLoader.font,
				"" + countPunches).width * 0.5f, -new GlyphLayout(AssetLoader.font,
				"0").width * 0.5f);
		saveScore();
	}

	public static Leaderboard getLeaderboard() {
		return scores;
	}

	@Override
	public GameType getInstance() {
		return new Survival(screenWidth, screenHeight);
	}

}
