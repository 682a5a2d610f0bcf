/*
 * Runs a Classic game through Harness and reads the world, renderer and Cana by reflection to
 * check fight mechanics frame by frame. These are: touchpad movement and its right-hand clamp, a
 * held punch button punching only once, a hit during a slow punch counting once, and enemies and
 * the two backgrounds scrolling.
 */
package com.welvivik.gameworld;

import static com.welvivik.Harness.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.welvivik.Harness;
import com.welvivik.gameobjects.Cana;
import com.welvivik.gameobjects.Enemy;
import com.welvivik.gametypes.Classic;
import com.welvivik.ghelpers.VirtualViewport;
import com.welvivik.screens.GameScreen;
import org.junit.Before;
import org.junit.Test;

public class FightTest {

	private Harness h;
	private GameWorld world;
	private GameRenderer renderer;
	private Cana cana;

	@Before
	public void play() {
		h = new Harness();
		GameScreen screen = h.play(new Classic(854, 480));
		world = field(screen, "world");
		renderer = field(screen, "renderer");
		cana = world.getCana();
	}

	@Test
	public void theTouchpadMovesCanaWithinTheViewLimits() {
		Touchpad touchpad = field(renderer, "touchpad");
		h.frames(1);
		Vector2 centre = Harness.centre(touchpad);
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown((int) centre.x, (int) centre.y, 0, 0);
		// The touch stays down after the drag, so the knob is held to the right for all later
		// frames.
		input.touchDragged((int) centre.x + 150, (int) centre.y, 0);
		float x = cana.getX();
		h.frames(1);
		// One frame moves Cana by exactly getAcceleration(), a per-frame step independent of
		// delta.
		assertEquals(x + cana.getAcceleration(), cana.getX(), 0.01f);
		h.frames(200);
		// Held at the right limit, which it passes by at most one step before the next update.
		float limit = ((VirtualViewport) field(renderer, "virtualViewport")).getWidth() / 2 - cana.getWidth() + 100;
		assertEquals(limit + cana.getAcceleration(), cana.getX(), 0.01f);
	}

	@Test
	public void onePressIsOnePunchAndAHitCountsOnce() {
		Button punch = field(renderer, "punchButton");
		h.press(punch);
		h.frames(1);
		assertTrue(cana.kaGoditur());
		h.frames(30);
		// Thirty frames later the punch has ended although the button is still held, so holding
		// does not repeat it.
		assertFalse(cana.kaGoditur());
		h.release(punch);
		h.frames(1);

		// Frame 5 of the punch lasts several renders at this delta.
		h.delta = 0.01f;
		h.hit();
		// Counted once, though the hitting frame lasts several renders at 0.01 s.
		assertEquals(1, renderer.getPunches());
	}

	@Test
	public void enemiesScrollAwayAndTheBackgroundsTile() {
		h.frames(1);
		Enemy first = world.getEnemies().first();
		for (int i = 0; i < 600; i++) {
			h.frames(1);
			// The enemy count never exceeds five on any frame.
			assertTrue(world.getEnemies().size <= 5);
			// The gap stays at 1126 even on the frame a background resets, so each reset places
			// one strip relative to the other.
			assertEquals(1126, Math.abs(world.getBg1().getX() - world.getBg2().getX()), 0);
		}
		// Identity comparison: this exact enemy has left the list after scrolling off.
		assertFalse(world.getEnemies().contains(first, true));
		// The first background went round once and now follows the second.
		assertEquals(world.getBg2().getX() + 1126, world.getBg1().getX(), 0);
	}
}
