/*
 * States a mode moves through; each mode's render sets over itself.
 */
package com.welvivik.gametypes;

public enum GameState {
	running, paused, over;
}
