/*
 * Game mode with a 40-second bar where the score is the punch count: every 20 punches refills the
 * bar, plays a horn and shortens later fills by a second down to 22, and the round ends once the
 * bar empties. render draws bar and count then applies these rules; renderOver shows the count and
 * saves it once to a static leaderboard that each constructor re-inits and reloads.
 */
package com.welvivik.gametypes;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.welvivik.gameobjects.ProgressBar;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.ghelpers.Leaderboard;

public class Time implements GameType {

	private float screenWidth, screenHeight;
	private boolean scoreHasBeenSaved;
	private int countPunches;
	private TextureRegion bar, barBackground;
	private ProgressBar progressBar;
	private GameState state = GameState.running;
	private boolean scoredTwenty = false;
	private static Leaderboard scores = new Leaderboard("Time");
	private Sound airHorn;

	public Time(float screenWidth, float screenHeight) {
		countPunches = 0;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		initProgressBar();
		state = GameState.running;
		scores.init("Time");
		scores.load();
		airHorn = AssetLoader.airHorn;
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

		// Same layout as Survival: bar and background centred horizontally and hanging from the
		// top edge.
		progressBar = new ProgressBar(-bar.getRegionWidth() * 0.5f, screenHeight
				* 0.5f - bar.getRegionHeight(), -barBackground.getRegionWidth()
				* 0.5f, screenHeight * 0.5f - barBackground.getRegionHeight(),
				bar.getRegionWidth(), bar.getRegionHeight(),
				barBackground.getRegionWidth(), barBackground.getRegionHeight(),
				bar, barBackground);

		progressBar.setDuration(40f);
	}

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void saveScore() {
		if (!scoreHasBeenSaved) {
			scores.add(countPunches, 0);
			scores.save();
			scoreHasBeenSaved = true;
			AssetLoader.whistle.play();
		}
	}

	@Override
	public void render(SpriteBatch batcher) {
		batcher.begin();
		progressBar.render(batcher);

		if (state == GameState.running) {
			AssetLoader.font.draw(batcher, "" + countPunches, -screenWidth
					* 0.5f + 25, -screenHeight * 0.5f + 50);
		}

		batcher.end();
		// count != 0 keeps the start from counting as a milestone, and scoredTwenty stops one
		// multiple from firing on every frame. Durations go 40, 39, and so on, stopping at 22
		// after 18 steps at 360 punches.
		if (countPunches % 20 == 0 && countPunches != 0 && !scoredTwenty) {
			// Width is recomputed only inside ProgressBar.render, so the refill shows from the
			// next frame and the over check below still sees this frame's width.
			progressBar.setProgress(0);
			airHorn.play(0.4f);
			scoredTwenty = true;
			if (progressBar.getDuration() > 22) {
				progressBar.setDuration(progressBar.getDuration() - 1f);
			}
		} else if (countPunches % 20 > 0 && scoredTwenty) {
			scoredTwenty = false;
		}
		if (progressBar.getWidth() <= 0) {
			state = GameState.over;
		}
	}

	@Override
	public void renderOver(SpriteBatch batcher) {
		// Compares against the leaderboard before saveScore adds this count; the batch must
		// already be begun.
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
		return new Time(screenWidth, screenHeight);
	}

}
