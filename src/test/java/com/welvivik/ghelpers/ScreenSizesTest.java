/*
 * Checks MultipleVirtualViewportBuilder on three screen aspects, then that a resize of the running
 * game re-picks the current screen camera's viewport.
 */
package com.welvivik.ghelpers;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.welvivik.Harness;
import org.junit.Test;

public class ScreenSizesTest {

	private static void assertSize(float width, float height, VirtualViewport viewport) {
		assertEquals(width, viewport.getWidth(), 0.5f);
		assertEquals(height, viewport.getHeight(), 0.5f);
	}

	@Test
	public void theBuilderKeepsTheAspectWithinTheSizes() {
		MultipleVirtualViewportBuilder builder = new MultipleVirtualViewportBuilder(800, 480, 854, 600);
		// 1920x1080 has aspect 1.778, above 800/480 = 1.667, so the viewport is 480 * 1.778 =
		// 853.3 wide by 480.
		assertSize(853.3f, 480, builder.getVirtualViewport(1920, 1080));
		assertSize(800, 600, builder.getVirtualViewport(1024, 768));
		// 1000x600 has exactly the minimum aspect, so the >= branch gives 800 x 480.
		assertSize(800, 480, builder.getVirtualViewport(1000, 600));
	}

	@Test
	public void aResizeRepicksTheViewport() {
		Harness h = new Harness();
		h.frames(100);
		// Set before resize, since LoadScreen.resize, for one, reads Gdx.graphics rather than its
		// arguments.
		h.width = 1024;
		h.height = 768;
		h.game.resize(1024, 768);
		OrthographicCamera camera = Harness.field(h.game.getScreen(), "camera");
		assertEquals(800, camera.viewportWidth, 0.01f);
		assertEquals(600, camera.viewportHeight, 0.01f);
	}
}
