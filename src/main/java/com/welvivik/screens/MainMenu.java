/*
 * Shows a menu over a drifting flag sprite and looping music, and moves between panels by sliding
 * buttons and score text in from, and out past, the right edge of the virtual viewport. Every
 * click listener checks and clears the shared canBeClicked lock and records the panel in
 * buttonType. It then chains tweens on one TweenManager, and the last callback of each chain
 * reopens clicks. render() advances that manager and draws the background, flag and scores in one
 * batch, then the stage's buttons, then a black full-screen rectangle whose alpha gives the
 * fade-in and fade-out. show() must run before render(), because it creates the manager and the
 * flag sprite.
 */
package com.welvivik.screens;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.welvivik.gametypes.Classic;
import com.welvivik.gametypes.Survival;
import com.welvivik.gametypes.Time;
import com.welvivik.ghelpers.ActionResolver;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.ghelpers.Leaderboard;
import com.welvivik.ghelpers.MultipleVirtualViewportBuilder;
import com.welvivik.ghelpers.OrthographicCameraWithVirtualViewport;
import com.welvivik.ghelpers.ScoreWriter;
import com.welvivik.ghelpers.VirtualViewport;
import com.welvivik.tweens.ButtonAccessor;
import com.welvivik.tweens.MusicAccessor;
import com.welvivik.tweens.ScoreAccessor;
import com.welvivik.tweens.ShapeAccessor;
import com.welvivik.tweens.SpriteAccessor;

import java.util.Random;

public class MainMenu implements Screen {
	
	// Groups
	private Stage stage;
	/**
	 * Created anew in show(). Every animation here, including the release of the click lock, moves
	 * only while render() updates it.
	 */
	private TweenManager tweenManager;
	
	// Button-ave
	private Button playButton;
	private Button scoresButton;
	/**
	 * The three mode buttons and backButton start at x equal to the viewport width, just past the
	 * right edge, and are brought into view only by tweens.
	 */
	private Button classicButton;
	private Button timeButton;
	private Button survivalButton;
	private Button backButton;
	
	// ButtonStyle-t
	private ButtonStyle playButtonStyle;
	private ButtonStyle scoresButtonStyle;
	private ButtonStyle classicButtonStyle;
	private ButtonStyle timeButtonStyle;
	private ButtonStyle survivalButtonStyle;
	private ButtonStyle backButtonStyle;
	
	// ButtonSkin-t
	private Skin playButtonSkin;
	private Skin scoresButtonSkin;
	private Skin classicButtonSkin;
	private Skin timeButtonSkin;
	private Skin survivalButtonSkin;
	private Skin backButtonSkin;
	
	// Tjerat
	private ActionResolver actionResolver;
	/**
	 * Kept so resize() can pick a new virtual viewport for the current window size.
	 */
	private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
	private VirtualViewport virtualViewport;
	private OrthographicCameraWithVirtualViewport camera;
	/**
	 * Supplies the flag's random drift targets and durations.
	 */
	private Random r;
	private SpriteBatch batcher;
	private Sprite background;
	private Sprite flag;
	/**
	 * Shared music from AssetLoader. Its volume is tweened up in show() and down before a game
	 * starts.
	 */
	private Music himni;
	
	// ShapeRenderer
	private ShapeRenderer shape;
	
	// Scores
	private ScoreWriter s1, s2, s3, s4, s5;
	
	// Scoreboard
	private Array<Integer> scores;
	
	// Ku eshte veme klikimi
	private int buttonType;
	
	// Boolean-at
	private boolean scoresInitialized = false;
	/**
	 * Lock shared by all click listeners. A click is ignored while it is false, each handler
	 * clears it at once, and only the last tween of that handler's sequence sets it back, so a
	 * second click cannot start overlapping slides. The game-start branches leave it false because
	 * the screen is replaced.
	 */
	private boolean canBeClicked = true;
	
	// Konstantet
	private static final int SCORES = 1, PLAY = 2, LEADERBOARD = 3;
	
	/**
	 * Builds the viewport and camera first because every init method below reads virtualViewport
	 * for positions. It then adds the buttons to a stage that receives input, and starts the
	 * looping music at volume 0 so show() can fade it in.
	 */
	public MainMenu(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
		this.actionResolver.showAds(false);
		multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(800, 480, 854, 600);
		virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
		camera.position.set(0, 0, 0);
		camera.setToOrtho(true);
		
		r = new Random();
		
		// Order matters: initBackButton reads survivalButton's height, so initSurvivalButton must
		// run before it.
		initPlayButton();
		initScoresButton();
		initClassicButton();
		initTimeButton();
		initSurvivalButton();
		initBackButton();
		
		stage = new Stage();
		// The stage draws with the shared camera, so buttons use the same virtual coordinates as
		// the batch and the fade rectangle.
		stage.getViewport().setCamera(camera);
		stage.addActor(playButton);
		stage.addActor(scoresButton);
		stage.addActor(backButton);
		stage.addActor(classicButton);
		stage.addActor(timeButton);
		stage.addActor(survivalButton);
		Gdx.input.setInputProcessor(stage);
		
		batcher = new SpriteBatch();
		background = new Sprite(AssetLoader.mainMenuBg);
		// Width is fixed at 1024, while height follows the chosen virtual viewport.
		background.setSize(1024, virtualViewport.getHeight());
		himni = AssetLoader.himni;
		himni.setLooping(true);
		// Starts at 0. show() tweens it from 0 to 1 over one second.
		himni.setVolume(0f);
		himni.play();
		shape = new ShapeRenderer();
		// Black with alpha 0. This renderer draws the fade overlay, and only its alpha is tweened.
		shape.setColor(0f, 0f, 0f, 0f);
		shape.setProjectionMatrix(camera.combined);
	}
	
	/**
	 * Loads the named leaderboard and builds five text writers, all at x = viewport width so they
	 * can slide in. It reads entries 3 down to 0, so the leaderboard must hold at least four
	 * scores. Entry 3 goes to s1 at y = H/2 + 60, and each next writer is 60 lower, with the mode
	 * label last: for H = 480 the y values are 300, 240, 180, 120 and 60. Each call replaces the
	 * previous writers.
	 */
	public void initScores(Leaderboard leaderboard, String scoreFile) {
		leaderboard.init(scoreFile);
		leaderboard.load();
		scores = leaderboard.getScores();
		s1 = new ScoreWriter(AssetLoader.font, String.valueOf(scores.get(3)), virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) + 60.0f);
		s2 = new ScoreWriter(AssetLoader.font, String.valueOf(scores.get(2)), virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) - 0.0f);
		s3 = new ScoreWriter(AssetLoader.font, String.valueOf(scores.get(1)), virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) - 60.0f);
		s4 = new ScoreWriter(AssetLoader.font, String.valueOf(scores.get(0)), virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) - 120.0f);
		// The label is the lower-cased file name, e.g. "Survival" becomes "survival". This matches
		// the literal the click handlers measure to centre it.
		s5 = new ScoreWriter(AssetLoader.font, scoreFile.toLowerCase(), virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) - 180.0f);
	}
	
	/**
	 * Builds the play button from two skin drawables and sets its rest position. x = W - 200 -
	 * width/2 centres it on a column 200 units in from the right edge; e.g. W = 800 and width 200
	 * give x = 500. Its y is the middle minus its height minus 7.5, while scoresButton sits at the
	 * middle plus 7.5, which leaves a 15-unit gap.
	 */
	public void initPlayButton() {
		playButtonSkin = new Skin();
		playButtonSkin.add("playButtonUp", AssetLoader.playButtonUp);
		playButtonSkin.add("playButtonDown", AssetLoader.playButtonDown);
		playButtonStyle = new ButtonStyle();
		playButtonStyle.up = playButtonSkin.getDrawable("playButtonUp");
		playButtonStyle.down = playButtonSkin.getDrawable("playButtonDown");
		playButton = new Button(playButtonStyle);
		playButton.setPosition(virtualViewport.getWidth() - 200 - (playButton.getWidth() * 0.5f), (virtualViewport.getHeight() * 0.5f) - playButton.getHeight() - 7.5f);
		playButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Switches to mode selection with buttonType = PLAY, so a later mode click starts
				// a game instead of opening scores.
				if (canBeClicked) {
					canBeClicked = false;
					buttonType = PLAY;
					// The Button accessor must be registered before any tween on a Button is
					// built. Registering it again on each click maps the class to a fresh accessor
					// of the same kind.
					Tween.registerAccessor(Button.class, new ButtonAccessor());
					// Tweeni (playButton)
					Tween.set(playButton, 1).target(playButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
					// Tween type 1 is used throughout with x values. This slides the button to x =
					// W, just off the right edge, with easeInBack, which pulls back slightly
					// before speeding away.
					Tween.to(playButton, 1, 0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
					// Tweeni (scoresButton)
					Tween.set(scoresButton, 1).target(scoresButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
					// scoresButton leaves 0.1 s later. Its completion callback starts the mode
					// buttons' entry, so they arrive only after both menu buttons are gone.
					Tween.to(scoresButton, 1, 0.5f).delay(0.1f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							// Tweeni (classicButton)
							Tween.set(classicButton, 1).target(classicButton.getX()).ease(TweenEquations.easeOutBack).start(tweenManager);
							// Targets W - width/2 - 200, the same column the menu buttons used,
							// with easeOutBack, which overshoots and settles. The mode buttons
							// enter 0.1 s apart.
							Tween.to(classicButton, 1, 0.5f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (classicButton.getWidth() * 0.5f) - 200).start(tweenManager);
							// Tweeni (timeButton)
							Tween.set(timeButton, 1).delay(0.1f).ease(TweenEquations.easeOutBack).target(timeButton.getX()).start(tweenManager);
							Tween.to(timeButton, 1, 0.5f).delay(0.1f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (timeButton.getWidth() * 0.5f) - 200).start(tweenManager);
							// Tweeni (survivalButton)
							Tween.set(survivalButton, 1).delay(0.2f).ease(TweenEquations.easeOutBack).target(survivalButton.getX()).start(tweenManager);
							Tween.to(survivalButton, 1, 0.5f).delay(0.2f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (survivalButton.getWidth() * 0.5f) - 200).start(tweenManager);
							// Tweeni (backButton)
							Tween.set(backButton, 1).delay(0.3f).target(backButton.getX()).start(tweenManager);
							// backButton starts last (0.3 s delay, done 0.8 s after the callback),
							// so its completion is where clicks reopen.
							Tween.to(backButton, 1, 0.5f).delay(0.3f).target(virtualViewport.getWidth() - 200 - (backButton.getWidth() * 0.5f)).ease(TweenEquations.easeOutBack).setCallback(new TweenCallback() {
								@Override
								public void onEvent(int type, BaseTween<?> source) {
									canBeClicked = true;
								}
							}).start(tweenManager);
						}
					}).start(tweenManager);
				}
			}
		});
	}
	
	/**
	 * Built the same way as the play button. Its rest y is H/2 + 7.5, on the other side of the
	 * 15-unit gap.
	 */
	public void initScoresButton() {
		scoresButtonSkin = new Skin();
		scoresButtonSkin.add("scoresButtonUp", AssetLoader.scoresButtonUp);
		scoresButtonSkin.add("scoresButtonDown", AssetLoader.scoresButtonDown);
		scoresButtonStyle = new ButtonStyle();
		scoresButtonStyle.up = scoresButtonSkin.getDrawable("scoresButtonUp");
		scoresButtonStyle.down = scoresButtonSkin.getDrawable("scoresButtonDown");
		scoresButton = new Button(scoresButtonStyle);
		scoresButton.setPosition(virtualViewport.getWidth() - 200 - (scoresButton.getWidth() * 0.5f), (virtualViewport.getHeight() * 0.5f) + 7.5f);
		scoresButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Shows the same mode buttons but sets buttonType = SCORES, so a mode click opens
				// that mode's leaderboard instead of a game.
				if (canBeClicked) {
					canBeClicked = false;
					buttonType = SCORES;
					Tween.registerAccessor(Button.class, new ButtonAccessor());
					// Tweeni (scoresButton)
					Tween.set(scoresButton, 1).target(scoresButton.getX()).start(tweenManager);
					// Here scoresButton leaves first and playButton 0.2 s later, the reverse of
					// the play-click order.
					Tween.to(scoresButton, 1, 0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
					// Tweeni (playButton)
					Tween.set(playButton, 1).target(playButton.getX()).delay(0.2f).start(tweenManager);
					// Only playButton's completion starts the next step, so the back and mode
					// buttons come in once both menu buttons have gone.
					Tween.to(playButton, 1, 0.5f).target(virtualViewport.getWidth()).delay(0.2f).ease(TweenEquations.easeInBack).setCallback(new TweenCallback() {
						@Override
						public void onEvent(int type, BaseTween<?> source) {
							// Tweeni (backButton)
							Tween.set(backButton, 1).target(backButton.getX()).delay(0.3f).start(tweenManager);
							// Clicks are re-opened when backButton, the last to move, lands.
							Tween.to(backButton, 1, 0.5f).target(virtualViewport.getWidth() - 200 - (backButton.getWidth() * 0.5f)).delay(0.3f).ease(TweenEquations.easeOutBack).setCallback(new TweenCallback() {
								@Override
								public void onEvent(int type, BaseTween<?> source) {
									canBeClicked = true;
								}
							}).start(tweenManager);
							// Tweeni (classicButton)
							Tween.set(classicButton, 1).target(classicButton.getX()).ease(TweenEquations.easeOutBack).start(tweenManager);
							Tween.to(classicButton, 1, 0.5f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (classicButton.getWidth() * 0.5f) - 200).start(tweenManager);
							// Tweeni (timeButton)
							Tween.set(timeButton, 1).delay(0.1f).ease(TweenEquations.easeOutBack).target(timeButton.getX()).start(tweenManager);
							Tween.to(timeButton, 1, 0.5f).delay(0.1f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (timeButton.getWidth() * 0.5f) - 200).start(tweenManager);
							// Tweeni (survivalButton)
							Tween.set(survivalButton, 1).delay(0.2f).ease(TweenEquations.easeOutBack).target(survivalButton.getX()).start(tweenManager);
							Tween.to(survivalButton, 1, 0.5f).delay(0.2f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (survivalButton.getWidth() * 0.5f) - 200).start(tweenManager);
						}
					}).start(tweenManager);
				}
			}
		});
	}
	
	/**
	 * Creates the Classic mode button off screen at x = W. Its rest y, H/2 - 1.5h - 15, places it
	 * one button height plus 15 units from the time button, which is centred on H/2.
	 */
	public void initClassicButton() {
		classicButtonSkin = new Skin();
		classicButtonSkin.add("classicButtonUp", AssetLoader.classicButtonUp);
		classicButtonSkin.add("classicButtonDown", AssetLoader.classicButtonDown);
		classicButtonStyle = new ButtonStyle();
		classicButtonStyle.up = classicButtonSkin.getDrawable("classicButtonUp");
		classicButtonStyle.down = classicButtonSkin.getDrawable("classicButtonDown");
		classicButton = new Button(classicButtonStyle);
		classicButton.setPosition(virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) - (classicButton.getHeight() * 1.5f) - 15f);
		classicButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (canBeClicked) {
					canBeClicked = false;
					// buttonType decides the action. PLAY starts a game; any other value, such as
					// SCORES, opens this mode's leaderboard.
					if (buttonType == PLAY) {
						// Fade-out: the overlay's alpha goes from its current value to 1 over 3 s,
						// while the music volume goes to 0 over the same 3 s.
						Tween.registerAccessor(ShapeRenderer.class, new ShapeAccessor());
						Tween.set(shape, 0).target(shape.getColor().a).start(tweenManager);
						Tween.to(shape, 0, 3.00f).target(1).start(tweenManager);
						Tween.registerAccessor(Music.class, new MusicAccessor());
						// cast(Music.class) makes the engine use the accessor registered for the
						// Music interface rather than looking one up by the music object's runtime
						// class.
						Tween.set(himni, 0).cast(Music.class).target(himni.getVolume()).start(tweenManager);
						// This tween's callback ends the fade. It stops the music and replaces
						// this screen with a GameScreen for the Classic mode, sized to the current
						// virtual viewport.
						Tween.to(himni, 0, 3.00f).cast(Music.class).target(0).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								himni.stop();
								((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(new Classic(virtualViewport.getWidth(), virtualViewport.getHeight()), actionResolver));
							}
						}).start(tweenManager);
					} else {
						// Leaderboard path: the three mode buttons slide out 0.1 s apart, starting
						// with the clicked one.
						Tween.registerAccessor(Button.class, new ButtonAccessor());
						// Tweeni (classicButton)
						Tween.set(classicButton, 1).target(classicButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(classicButton, 1, 0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (timeButton)
						Tween.set(timeButton, 1).delay(0.1f).target(timeButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(timeButton, 1, 0.5f).delay(0.1f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (survivalButton)
						Tween.set(survivalButton, 1).delay(0.2f).target(survivalButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						// survivalButton leaves last (done 0.7 s after the click). Its callback
						// loads the Classic scores and brings them in.
						Tween.to(survivalButton, 1, 0.5f).delay(0.2f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								// The back button reads this value to choose the leaderboard exit.
								buttonType = LEADERBOARD;
								initScores(Classic.getLeaderboard(), "Classic");
								// From here on drawScores draws the writers every frame, and
								// dispose() frees them.
								scoresInitialized = true;
								Tween.registerAccessor(ScoreWriter.class, new ScoreAccessor());
								// scores1
								Tween.set(s1, 0).target(s1.getX()).delay(0.5f).start(tweenManager);
								// Target x = (W - 200) - textWidth/2 centres each text on the
								// buttons' column; e.g. W = 800 and a text 60 units wide give 570.
								// s1 has the longest delay, 0.5 s, so it lands last and its
								// callback reopens clicks.
								Tween.to(s1, 0, 0.5f).delay(0.5f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(3))).width * 0.5f)).ease(TweenEquations.easeOutBack).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										canBeClicked = true;
									}
								}).start(tweenManager);
								// scores2
								Tween.set(s2, 0).target(s2.getX()).delay(0.4f).start(tweenManager);
								Tween.to(s2, 0, 0.5f).delay(0.4f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(2))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores3
								Tween.set(s3, 0).target(s3.getX()).delay(0.3f).start(tweenManager);
								Tween.to(s3, 0, 0.5f).delay(0.3f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(1))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores4
								Tween.set(s4, 0).target(s4.getX()).delay(0.2f).start(tweenManager);
								Tween.to(s4, 0, 0.5f).delay(0.2f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(0))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores5
								Tween.set(s5, 0).target(s5.getX()).delay(0.1f).start(tweenManager);
								// Delays fall from 0.5 s for s1 to 0.1 s for s5, so the mode label
								// enters first and the top score last.
								Tween.to(s5, 0, 0.5f).delay(0.1f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, "classic").width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
							}
						}).start(tweenManager);
					}
				}
			}
		});
	}
	
	/**
	 * Same structure as the Classic button, for the Time mode. Its rest y, H/2 - h/2, centres it
	 * on the middle of the viewport.
	 */
	public void initTimeButton() {
		timeButtonSkin = new Skin();
		timeButtonSkin.add("timeButtonUp", AssetLoader.timeButtonUp);
		timeButtonSkin.add("timeButtonDown", AssetLoader.timeButtonDown);
		timeButtonStyle = new ButtonStyle();
		timeButtonStyle.up = timeButtonSkin.getDrawable("timeButtonUp");
		timeButtonStyle.down = timeButtonSkin.getDrawable("timeButtonDown");
		timeButton = new Button(timeButtonStyle);
		timeButton.setPosition(virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) - (timeButton.getHeight() * 0.5f));
		timeButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (canBeClicked) {
					canBeClicked = false;
					// Same choice as Classic. PLAY starts a Time game after the 3 s fade; anything
					// else opens the Time leaderboard.
					if (buttonType == PLAY) {
						Tween.registerAccessor(ShapeRenderer.class, new ShapeAccessor());
						Tween.set(shape, 0).target(shape.getColor().a).start(tweenManager);
						Tween.to(shape, 0, 3.00f).target(1).start(tweenManager);
						Tween.registerAccessor(Music.class, new MusicAccessor());
						Tween.set(himni, 0).cast(Music.class).target(himni.getVolume()).start(tweenManager);
						Tween.to(himni, 0, 3.00f).cast(Music.class).target(0).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								himni.stop();
								((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(new Time(virtualViewport.getWidth(), virtualViewport.getHeight()), actionResolver));
							}
						}).start(tweenManager);
					} else {
						// Here the time button leaves first, then classic at 0.1 s and survival at
						// 0.2 s, whose callback continues the sequence.
						Tween.registerAccessor(Button.class, new ButtonAccessor());
						// Tweeni (classicButton)
						Tween.set(classicButton, 1).delay(0.1f).target(classicButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(classicButton, 1, 0.5f).delay(0.1f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (timeButton)
						Tween.set(timeButton, 1).target(timeButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(timeButton, 1, 0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (survivalButton)
						Tween.set(survivalButton, 1).target(survivalButton.getX()).delay(0.2f).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(survivalButton, 1, 0.5f).target(virtualViewport.getWidth()).delay(0.2f).ease(TweenEquations.easeInBack).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								buttonType = LEADERBOARD;
								// Loads the Time leaderboard. The fifth writer shows "time", the
								// same text measured below for its target.
								initScores(Time.getLeaderboard(), "Time");
								scoresInitialized = true;
								Tween.registerAccessor(ScoreWriter.class, new ScoreAccessor());
								// scores1
								Tween.set(s1, 0).target(s1.getX()).delay(0.5f).start(tweenManager);
								// s1 is again the last to land and reopens clicks.
								Tween.to(s1, 0, 0.5f).delay(0.5f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(3))).width * 0.5f)).ease(TweenEquations.easeOutBack).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										canBeClicked = true;
									}
								}).start(tweenManager);
								// scores2
								Tween.set(s2, 0).target(s2.getX()).delay(0.4f).start(tweenManager);
								Tween.to(s2, 0, 0.5f).delay(0.4f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(2))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores3
								Tween.set(s3, 0).target(s3.getX()).delay(0.3f).start(tweenManager);
								Tween.to(s3, 0, 0.5f).delay(0.3f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(1))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores4
								Tween.set(s4, 0).target(s4.getX()).delay(0.2f).start(tweenManager);
								Tween.to(s4, 0, 0.5f).delay(0.2f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(0))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores5
								Tween.set(s5, 0).target(s5.getX()).delay(0.1f).start(tweenManager);
								Tween.to(s5, 0, 0.5f).delay(0.1f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, "time").width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
							}
						}).start(tweenManager);
					}
				}
			}
		});
	}
	
	/**
	 * Survival mode button, resting 15 units past the time button at y = H/2 + h/2 + 15.
	 */
	public void initSurvivalButton() {
		survivalButtonSkin = new Skin();
		survivalButtonSkin.add("survivalButtonUp", AssetLoader.survivalButtonUp);
		survivalButtonSkin.add("survivalButtonDown", AssetLoader.survivalButtonDown);
		survivalButtonStyle = new ButtonStyle();
		survivalButtonStyle.up = survivalButtonSkin.getDrawable("survivalButtonUp");
		survivalButtonStyle.down = survivalButtonSkin.getDrawable("survivalButtonDown");
		survivalButton = new Button(survivalButtonStyle);
		survivalButton.setPosition(virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) + (survivalButton.getHeight() * 0.5f) + 15f);
		survivalButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (canBeClicked) {
					canBeClicked = false;
					if (buttonType == PLAY) {
						Tween.registerAccessor(ShapeRenderer.class, new ShapeAccessor());
						Tween.set(shape, 0).target(shape.getColor().a).start(tweenManager);
						Tween.to(shape, 0, 3.00f).target(1).start(tweenManager);
						Tween.registerAccessor(Music.class, new MusicAccessor());
						Tween.set(himni, 0).cast(Music.class).target(himni.getVolume()).start(tweenManager);
						Tween.to(himni, 0, 3.00f).cast(Music.class).target(0).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								himni.stop();
								// Volume goes back to 1 after stopping, just before the Survival
								// game screen replaces this one.
								himni.setVolume(1.0f);
								((Game) Gdx.app.getApplicationListener()).setScreen(new GameScreen(new Survival(virtualViewport.getWidth(), virtualViewport.getHeight()), actionResolver));
							}
						}).start(tweenManager);
					} else {
						// Order reverses here: survival leaves first, time at 0.1 s and classic at
						// 0.2 s. The classic tween's completion loads the Survival scores.
						Tween.registerAccessor(Button.class, new ButtonAccessor());
						// Tweeni (survivalButton)
						Tween.set(survivalButton, 1).target(survivalButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(survivalButton, 1, 0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (timeButton)
						Tween.set(timeButton, 1).delay(0.1f).target(timeButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(timeButton, 1, 0.5f).delay(0.1f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (classicButton)
						Tween.set(classicButton, 1).delay(0.2f).target(classicButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(classicButton, 1, 0.5f).delay(0.2f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								// buttonType is set to LEADERBOARD after the writers are built
								// here. Nothing in between reads it.
								initScores(Survival.getLeaderboard(), "Survival");
								scoresInitialized = true;
								buttonType = LEADERBOARD;
								Tween.registerAccessor(ScoreWriter.class, new ScoreAccessor());
								// scores1
								Tween.set(s1, 0).target(s1.getX()).delay(0.5f).start(tweenManager);
								Tween.to(s1, 0, 0.5f).delay(0.5f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(3))).width * 0.5f)).ease(TweenEquations.easeOutBack).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										canBeClicked = true;
									}
								}).start(tweenManager);
								// scores2
								Tween.set(s2, 0).target(s2.getX()).delay(0.4f).start(tweenManager);
								Tween.to(s2, 0, 0.5f).delay(0.4f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(2))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores3
								Tween.set(s3, 0).target(s3.getX()).delay(0.3f).start(tweenManager);
								Tween.to(s3, 0, 0.5f).delay(0.3f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(1))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores4
								Tween.set(s4, 0).target(s4.getX()).delay(0.2f).start(tweenManager);
								Tween.to(s4, 0, 0.5f).delay(0.2f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, String.valueOf(scores.get(0))).width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scores5
								Tween.set(s5, 0).target(s5.getX()).delay(0.1f).start(tweenManager);
								Tween.to(s5, 0, 0.5f).delay(0.1f).target((virtualViewport.getWidth() - 200) - (new GlyphLayout(AssetLoader.font, "survival").width * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
							}
						}).start(tweenManager);
					}
				}
			}
		});
	}
	
	/**
	 * The back button rests 15 units past the survival button, at y = H/2 + 1.5h + 30. This uses
	 * survivalButton's height, which is why the back button must be built after it.
	 */
	public void initBackButton() {
		backButtonSkin = new Skin();
		backButtonSkin.add("backButtonUp", AssetLoader.backButtonUp);
		backButtonSkin.add("backButtonDown", AssetLoader.backButtonDown);
		backButtonStyle = new ButtonStyle();
		backButtonStyle.up = backButtonSkin.getDrawable("backButtonUp");
		backButtonStyle.down = backButtonSkin.getDrawable("backButtonDown");
		backButton = new Button(backButtonStyle);
		backButton.setPosition(virtualViewport.getWidth(), (virtualViewport.getHeight() * 0.5f) + (survivalButton.getHeight() * 1.5f) + 30.0f);
		backButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (canBeClicked) {
					canBeClicked = false;
					// Both mode-select panels, PLAY and SCORES, return to the first menu. The back
					// and mode buttons slide out, then play and scores slide back in.
					if (buttonType == PLAY || buttonType == SCORES) {
						Tween.registerAccessor(Button.class, new ButtonAccessor());
						// Tweeni (backButton)
						Tween.set(backButton, 1).target(backButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						Tween.to(backButton, 1, 0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// Tweeni (timeButton)
						Tween.set(timeButton, 1).delay(0.2f).ease(TweenEquations.easeInBack).target(timeButton.getX()).start(tweenManager);
						Tween.to(timeButton, 1, 0.5f).delay(0.2f).ease(TweenEquations.easeInBack).target(virtualViewport.getWidth()).start(tweenManager);
						// Tweeni (survivalButton)
						Tween.set(survivalButton, 1).delay(0.1f).ease(TweenEquations.easeInBack).target(survivalButton.getX()).start(tweenManager);
						Tween.to(survivalButton, 1, 0.5f).delay(0.1f).ease(TweenEquations.easeInBack).target(virtualViewport.getWidth()).start(tweenManager);
						// Tweeni (classicButton)
						Tween.set(classicButton, 1).delay(0.3f).target(classicButton.getX()).ease(TweenEquations.easeInBack).start(tweenManager);
						// classicButton leaves last (0.3 s delay). Its callback starts the return
						// of the two menu buttons.
						Tween.to(classicButton, 1, 0.5f).delay(0.3f).ease(TweenEquations.easeInBack).target(virtualViewport.getWidth()).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								// Tweeni (playButton)
								Tween.set(playButton, 1).target(playButton.getX()).ease(TweenEquations.easeOutBack).start(tweenManager);
								Tween.to(playButton, 1, 0.5f).target((virtualViewport.getWidth() - 200) - (playButton.getWidth() * 0.5f)).ease(TweenEquations.easeOutBack).start(tweenManager);
								// Tweeni (scoresButton)
								Tween.set(scoresButton, 1).delay(0.1f).target(scoresButton.getX()).ease(TweenEquations.easeOutBack).start(tweenManager);
								// scoresButton enters 0.1 s after playButton and reopens clicks
								// when it lands. buttonType keeps its value until the next play or
								// scores click overwrites it.
								Tween.to(scoresButton, 1, 0.5f).delay(0.1f).target((virtualViewport.getWidth() - 200) - (scoresButton.getWidth() * 0.5f)).ease(TweenEquations.easeOutBack).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										canBeClicked = true;
									}
								}).start(tweenManager);
							}
						}).start(tweenManager);
					} else if (buttonType == LEADERBOARD) {
						// From a leaderboard, back goes one step up. The writers slide out to x =
						// W, s1 first and s5 last with a 0.5 s delay.
						Tween.registerAccessor(ScoreWriter.class, new ScoreAccessor());
						// scores1
						Tween.set(s1, 0).target(s1.getX()).delay(0.1f).start(tweenManager);
						Tween.to(s1, 0, 0.5f).delay(0.1f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// scores2
						Tween.set(s2, 0).target(s2.getX()).delay(0.2f).start(tweenManager);
						Tween.to(s2, 0, 0.5f).delay(0.2f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// scores3
						Tween.set(s3, 0).target(s3.getX()).delay(0.3f).start(tweenManager);
						Tween.to(s3, 0, 0.5f).delay(0.3f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// scores4
						Tween.set(s4, 0).target(s4.getX()).delay(0.4f).start(tweenManager);
						Tween.to(s4, 0, 0.5f).delay(0.4f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).start(tweenManager);
						// scores5
						Tween.set(s5, 0).target(s5.getX()).delay(0.5f).start(tweenManager);
						// s5's callback sets buttonType = SCORES and brings the three mode buttons
						// back, so the user returns to the score-mode panel. backButton does not
						// move.
						Tween.to(s5, 0, 0.5f).delay(0.5f).target(virtualViewport.getWidth()).ease(TweenEquations.easeInBack).setCallback(new TweenCallback() {
							@Override
							public void onEvent(int type, BaseTween<?> source) {
								buttonType = SCORES;
								Tween.registerAccessor(Button.class, new ButtonAccessor());
								// Tweeni (classicButton)
								Tween.set(classicButton, 1).target(classicButton.getX()).ease(TweenEquations.easeOutBack).start(tweenManager);
								Tween.to(classicButton, 1, 0.5f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (classicButton.getWidth() * 0.5f) - 200).start(tweenManager);
								// Tweeni (timeButton)
								Tween.set(timeButton, 1).delay(0.1f).ease(TweenEquations.easeOutBack).target(timeButton.getX()).start(tweenManager);
								Tween.to(timeButton, 1, 0.5f).delay(0.1f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (timeButton.getWidth() * 0.5f) - 200).start(tweenManager);
								// Tweeni (survivalButton)
								Tween.set(survivalButton, 1).delay(0.2f).ease(TweenEquations.easeOutBack).target(survivalButton.getX()).start(tweenManager);
								// survivalButton, the last of the three with a 0.2 s delay,
								// reopens clicks when it lands.
								Tween.to(survivalButton, 1, 0.5f).delay(0.2f).ease(TweenEquations.easeOutBack).target(virtualViewport.getWidth() - (survivalButton.getWidth() * 0.5f) - 200).setCallback(new TweenCallback() {
									@Override
									public void onEvent(int type, BaseTween<?> source) {
										canBeClicked = true;
									}
								}).start(tweenManager);
							}
						}).start(tweenManager);
					}
				}
			}
		});
	}

	/**
	 * Draws the five writers at their current, possibly tweened, positions. b must already be
	 * between begin() and end(), as it is in render(). Nothing is drawn until a leaderboard has
	 * been opened, because the writers are built only by initScores.
	 */
	public void drawScores(SpriteBatch b) {
		if (scoresInitialized) {
			s1.draw(b);
			s2.draw(b);
			s3.draw(b);
			s4.draw(b);
			s5.draw(b);
		}
	}
	
	/**
	 * Draws one frame in a fixed order: clear to black, update the camera, advance all tweens by
	 * delta, and draw the background, flag and scores in one batch. It then draws the stage's
	 * buttons, and the fade rectangle last so it covers everything.
	 */
	@Override
	public void render(float delta) {
		// Display ngjyresin e ekranit
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Update Camera
		camera.update();
		// Reapplied every frame, so the stage takes input again even if something else has
		// replaced the processor in between.
		Gdx.input.setInputProcessor(stage);
		// Update Tween
		tweenManager.update(delta);
		// Background
		batcher.setProjectionMatrix(camera.combined);
		batcher.begin();
		batcher.enableBlending();
		background.draw(batcher);
		// Flag
		flag.draw(batcher);
		// Draw scores
		drawScores(batcher);
		batcher.end();
		// Buttons
		stage.act(delta);
		stage.draw();
		// Fading effect
		Gdx.gl.glEnable(GL20.GL_BLEND);
		// Standard alpha blending makes the rectangle's alpha the fade amount: 0 leaves the menu
		// untouched and 1 covers it in black. Blending is switched off again after the draw.
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shape.setProjectionMatrix(camera.combined);
		shape.begin(ShapeType.Filled);
		// Covers the whole virtual viewport from (0, 0).
		shape.rect(0, 0, virtualViewport.getWidth(), virtualViewport.getHeight());
		shape.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Ignores its arguments and reads the window size from Gdx.graphics. It picks the matching
	 * virtual viewport, applies it to the camera, and recentres the camera on the viewport's
	 * middle.
	 */
	@Override
	public void resize(int width, int height) {
		virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		camera.setVirtualViewport(virtualViewport);
		camera.updateViewport();
		camera.position.set(virtualViewport.getWidth() * 0.5f, virtualViewport.getHeight() * 0.5f, 0);
	}

	/**
	 * Sets up the state for each showing: a new flag sprite and a new TweenManager, so tweens from
	 * an earlier showing are no longer updated. It fades the music in from 0 to 1 over 1 s and the
	 * black overlay out from alpha 1 to 0 over 3 s, then starts the flag's endless drift.
	 */
	@Override
	public void show() {
		batcher.setProjectionMatrix(camera.combined);
		flag = new Sprite(AssetLoader.flag);
		flag.setPosition(-500, -500);
		himni.play();
		tweenManager = new TweenManager();
		Tween.registerAccessor(Music.class, new MusicAccessor());
		Tween.set(himni, 0).cast(Music.class).target(0).start(tweenManager);
		Tween.to(himni, 0, 1.0f).cast(Music.class).target(1).start(tweenManager);
		Tween.registerAccessor(ShapeRenderer.class, new ShapeAccessor());
		Tween.set(shape, 0).target(1).start(tweenManager);
		Tween.to(shape, 0, 3.00f).target(0).start(tweenManager);
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		// Type 4 is driven with y values here and later from flag.getY(). The flag starts at y =
		// -700 and eases over 10 s to between -59 and 0, since nextInt(60) returns 0 to 59.
		Tween.set(flag, 4).target(-700).start(tweenManager);
		// When this entry finishes, tweenFlagY takes over with fresh random targets.
		Tween.to(flag, 4, 10.00f).target(-r.nextInt(60)).ease(TweenEquations.easeOutQuad).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				tweenFlagY(r.nextInt(60), flag.getY());
			}
		}).start(tweenManager);
		// Type 3 is the x counterpart: from x = -400 to a value from 0 to 59 over 10 s, after
		// which tweenFlagX continues.
		Tween.set(flag, 3).target(-400).start(tweenManager);
		Tween.to(flag, 3, 10.00f).target(r.nextInt(60)).ease(TweenEquations.easeOutQuad).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				tweenFlagX(r.nextInt(60), flag.getX());
			}
		}).start(tweenManager);
	}

	/**
	 * Left empty. Hiding does not stop the music or the tweens here; the game-start handlers stop
	 * the music themselves before switching.
	 */
	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Frees the stage, the batch, the shape renderer and the six button skins.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batcher.dispose();
		shape.dispose();
		playButtonSkin.dispose();
		scoresButtonSkin.dispose();
		classicButtonSkin.dispose();
		timeButtonSkin.dispose();
		survivalButtonSkin.dispose();
		backButtonSkin.dispose();
		// Score writers exist only once a leaderboard has been shown
		if (scoresInitialized) {
			s1.dispose();
			s2.dispose();
			s3.dispose();
			s4.dispose();
			s5.dispose();
		}
	}

	/**
	 * One drift step for the flag's y. It pins the tween start at currY, then eases to -y over 3
	 * to 7 whole seconds (nextInt(5) + 3); e.g. y = 25 sends the flag to -25. On completion it
	 * calls itself with a new y from 0 to 59. The loop runs through callbacks, not stack
	 * recursion, so it continues for as long as the manager is updated.
	 */
	public void tweenFlagY(float y, float currY) {
		Tween.set(flag, 4).target(currY).start(tweenManager);
		Tween.to(flag, 4, r.nextInt(5) + 3).target(-y).ease(TweenEquations.easeInOutQuad).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				tweenFlagY(r.nextInt(60), flag.getY());
			}
		}).start(tweenManager);
	}
	
	/**
	 * Same loop for x, but it targets +x (0 to 59) and lasts 3 to 5 seconds (nextInt(3) + 3). It
	 * runs independently of the y loop, each with its own random durations.
	 */
	public void tweenFlagX(float x, float currX) {
		Tween.set(flag, 3).target(currX).start(tweenManager);
		Tween.to(flag, 3, r.nextInt(3) + 3).target(x).ease(TweenEquations.easeInOutQuad).setCallback(new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				tweenFlagX(r.nextInt(60), flag.getX());
			}
		}).start(tweenManager);
	}
	
}
