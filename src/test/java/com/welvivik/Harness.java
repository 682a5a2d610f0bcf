/*
 * Each Harness builds a new AutoktonGame and a headless application whose getApplicationListener
 * returns that game, so screens that switch via Gdx.app.getApplicationListener() reach it. The Gdx
 * graphics, GL and input fields are replaced before game.create runs. Graphics read the public
 * width, height and delta fields, so a test can change the screen size or frame time between
 * frames. Input keeps the processor the game installs, and touches built from an actor's window
 * centre go to it. Frames advance only when frames() calls game.render; hit() builds one punch
 * exchange from those pieces.
 */
package com.welvivik;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.welvivik.autokton.AutoktonGame;
import com.welvivik.gameobjects.Enemy;
import com.welvivik.gametypes.GameState;
import com.welvivik.gametypes.GameType;
import com.welvivik.gameworld.GameRenderer;
import com.welvivik.gameworld.GameWorld;
import com.welvivik.screens.GameScreen;
import com.welvivik.ghelpers.ActionResolver;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the game's own AutoktonGame frame by frame on libGDX's headless backend, with a GL20
 * stand-in that accepts every shader, a fixed 854x480 screen and input that reaches the game's
 * stages.
 */
public class Harness {

	/**
	 * Resolver calls in call order, so tests can check the last call or count interstitials.
	 */
	public final List<String> adCalls = new ArrayList<String>();
	public final ActionResolver resolver;
	public final AutoktonGame game;
	public int width = 854, height = 480;
	public float delta = 0.02f;
	private InputProcessor processor;

	public Harness() {
		resolver = new ActionResolver() {
			public void showAds(boolean show) { adCalls.add("showAds(" + show + ")"); }
			public void showOrLoadInterstital() { adCalls.add("interstitial"); }
		};
		game = new AutoktonGame(resolver);
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// -1 stops the headless loop from rendering on its own, so the game moves only through
		// frames().
		config.updatesPerSecond = -1;
		// The backend runs an empty listener, while getApplicationListener hands out the game;
		// create is called by hand below, once the Gdx fields are set.
		new HeadlessApplication(new ApplicationAdapter() {}, config) {
			@Override
			public ApplicationListener getApplicationListener() { return game; }
		};
		// Creating a shader or program returns handle 1, and compile or link status queries write
		// 1, so libGDX shader programs build. Every other call returns zero, false, an empty
		// string or null for its return type.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
						int pname = (Integer) args[1];
						((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) return 0;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					return type == String.class ? "" : null;
				});
		// Each getter reads the fields at call time, so changes take effect on the next frame.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return width; }
			public int getHeight() { return height; }
			public int getBackBufferWidth() { return width; }
			public int getBackBufferHeight() { return height; }
			public float getDeltaTime() { return delta; }
		};
		Gdx.input = new MockInput() {
			public void setInputProcessor(InputProcessor p) { processor = p; }
			public InputProcessor getInputProcessor() { return processor; }
		};
		// Frames here take no real time: a released button must not stay pressed for 0.1 s.
		ClickListener.visualPressedDuration = 0;
		// Must come after the Gdx fields are replaced, since create builds batches and stages that
		// use them.
		game.create();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	/** Window coordinates of the actor's centre. */
	public static Vector2 centre(Actor actor) {
		// Converts the local centre to stage coordinates, then to window coordinates with y
		// pointing down, as touch events expect.
		Vector2 v = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().stageToScreenCoordinates(v);
	}

	public void press(Actor actor) {
		Vector2 v = centre(actor);
		// Pointer 0, button 0. Without a release the touch stays down, which hit() uses to hold
		// punch across frames.
		processor.touchDown((int) v.x, (int) v.y, 0, 0);
	}

	public void release(Actor actor) {
		Vector2 v = centre(actor);
		processor.touchUp((int) v.x, (int) v.y, 0, 0);
	}

	public void tap(Actor actor) {
		press(actor);
		release(actor);
	}

	/** Starts a game of the given mode, as the main menu does. */
	public GameScreen play(GameType gameType) {
		GameScreen screen = new GameScreen(gameType, resolver);
		game.setScreen(screen);
		return screen;
	}

	/**
	 * Puts Cana beside a standing enemy and presses punch until the punch or the game is over;
	 * returns the number of frames it took.
	 */
	public int hit() {
		GameWorld world = field(game.getScreen(), "world");
		GameRenderer renderer = field(game.getScreen(), "renderer");
		Button punch = field(renderer, "punchButton");
		world.getEnemies().clear();
		world.getEnemies().add(new Enemy(0, -100, 300, 149, 0, width));
		world.getCana().setX(-30);
		world.getCana().setY(-100);
		GameType gameType = renderer.getGameType();
		press(punch);
		int frames = 0;
		// do-while renders at least one frame, so the press is seen even if kaGoditur() is false
		// beforehand. The loop then continues while kaGoditur() stays true and the game still
		// runs.
		do {
			frames(1);
			frames++;
		} while (world.getCana().kaGoditur() && gameType.getGameState() == GameState.running);
		release(punch);
		// An extra frame only while the game still runs, so a game ended by this punch is not
		// advanced. The count includes that frame, which GameModesTest sums as clock time.
		if (gameType.getGameState() == GameState.running) {
			frames(1);
			frames++;
		}
		return frames;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks only at the runtime class, so a field declared in a
			// superclass is not found and becomes an AssertionError.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
