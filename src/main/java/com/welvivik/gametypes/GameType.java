/*
 * One game mode's rules: render runs play and sets over, renderOver shows the result, getInstance
 * starts a fresh round.
 */
package com.welvivik.gametypes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface GameType {

	public GameState getGameState();

	public void setGameState(GameState gameState);

	public void setPunches(int countPunches);

	public void freezeProgress(boolean freezeProgress);

	public GameType getInstance();

	public void render(SpriteBatch batcher);

	public void renderOver(SpriteBatch batcher);

}
