/*
 * Draws one round of the game each frame and turns touch input into play. The constructor builds a
 * centered virtual viewport and camera, pulls textures and sounds from AssetLoader, and creates
 * two scene2d stages: stage holds the touchpad and the punch and pause buttons, and overStage
 * holds the replay and exit buttons, plus resume while paused. render draws the backgrounds,
 * enemies and cana, checks punches against each enemy and moves cana from the touchpad. It then
 * draws the pause or game-over overlays and routes input to overStage in those states. Replay and
 * exit fade in a black layer and fade out the crowd music through the shared TweenManager before
 * switching screens.
 */
package com.welvivik.gameworld;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Touchpad;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.welvivik.gameobjects.Background;
import com.welvivik.gameobjects.Cana;
import com.welvivik.gameobjects.Enemy;
import com.welvivik.gameobjects.ProgressBar;
import com.welvivik.gametypes.GameState;
import com.welvivik.gametypes.GameType;
import com.welvivik.gametypes.Survival;
import com.welvivik.gametypes.Time;
import com.welvivik.ghelpers.ActionResolver;
import com.welvivik.ghelpers.AssetLoader;
import com.welvivik.ghelpers.MultipleVirtualViewportBuilder;
import com.welvivik.ghelpers.OrthographicCameraWithVirtualViewport;
import com.welvivik.ghelpers.VirtualViewport;
import com.welvivik.screens.GameScreen;
import com.welvivik.screens.MainMenu;
import com.welvivik.tweens.MusicAccessor;
import com.welvivik.tweens.ShapeAccessor;

import java.util.Random;

public class GameRenderer {
    /**
     * Static, so it counts finished games across all renderer instances; each instance adds one on
     * the first frame its game is over.
     */
    private static int countGames;
    /**
     * Per-instance flag that limits the game-over ad logic to a single run per round.
     */
    private boolean adsShowed = false;
    /**
     * Punches landed this round; it is passed to gameType after each hit and drives the enemy
     * speed steps.
     */
    private int countPunches = 0;
    /**
     * Records that the punch button was down last frame, so holding it triggers cana.godit() once
     * per press.
     */
    private boolean hasPunched = false;
    private ActionResolver actionResolver;
    private MultipleVirtualViewportBuilder multipleVirtualViewportBuilder;
    private VirtualViewport virtualViewport;
    private OrthographicCameraWithVirtualViewport camera;
    private GameType gameType;
    private ProgressBar progressBar;
    /**
     * Its width is the screen width at construction and its height is 50; it sizes the black bar
     * drawn each frame.
     */
    private Rectangle rec;
    /**
     * shape draws the bar and the 0.3 alpha dimming layer; fader is a separate full-screen
     * rectangle whose alpha starts at 0 and is tweened to 1 by replay and exit.
     */
    private ShapeRenderer shape, fader;
    private GameWorld myWorld;
    private SpriteBatch batcher;
    /**
     * Picks which hit sound plays on each landed punch.
     */
    private Random r;
    /**
     * Advanced once per render call, so fades only progress while render keeps being called.
     */
    private TweenManager tweenManager;
    private TextureRegion bg, serbiTexture, serbiShadow;
    private Background bg1, bg2;
    private Animation<TextureRegion> canaAnimation;
    private Sprite background1, background2, serbiSprite, serbiShadowSprite;
    private Cana cana;
    private Stage stage, overStage;

    private Touchpad touchpad;
    private Skin touchpadSkin;
    private Drawable touchBackground;
    private Drawable touchKnob;
    private Touchpad.TouchpadStyle touchpadStyle;

    private TextureRegion punchButtonUp;
    private TextureRegion punchButtonDown;
    private Button punchButton;
    private Skin punchButtonSkin;
    private Button.ButtonStyle punchButtonStyle;

    private TextureRegion pauseButtonUp;
    private TextureRegion pauseButtonDown;
    private Button pauseButton;
    private Skin pauseButtonSkin;
    private Button.ButtonStyle pauseButtonStyle;

    private TextureRegion resumeButtonUp;
    private TextureRegion resumeButtonDown;
    private Button resumeButton;
    private Skin resumeButtonSkin;
    private Button.ButtonStyle resumeButtonStyle;

    private Button replayButton;
    private Skin replayButtonSkin;
    private Button.ButtonStyle replayButtonStyle;

    private Button exitButton;
    private Skin exitButtonSkin;
    private Button.ButtonStyle exitButtonStyle;

    private TextureRegion touchpadBackground;
    private TextureRegion touchpadKnob;

    private TextureRegion cana1;

    private Array<Sound> hitSounds;
    private Sound swoosh;
    private Music crowd;

    /**
     * Returns the punches counted this round by render.
     */
    protected int getPunches() {
        return countPunches;
    }

    /**
     * The order of the init calls matters: initAssets fills the texture fields that the touchpad
     * and button setups read. Exit, replay and resume must also be built in that order, because
     * each one is placed 25 units below the previous one's Y.
     */
    public GameRenderer(GameWorld w, final GameType gameType, ActionResolver resolver) {
        this.actionResolver = resolver;
        // The builder picks a virtual viewport for the real screen size, and the layout and world
        // limits below are all taken from that viewport's width and height.
        multipleVirtualViewportBuilder = new MultipleVirtualViewportBuilder(800, 480, 854, 600);
        virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        camera = new OrthographicCameraWithVirtualViewport(virtualViewport);
        camera.position.set(0, 0, 0);
        camera.setToOrtho(false);
        this.gameType = gameType;
        // Only Survival games have a progress bar; otherwise progressBar stays null, and render
        // touches it only inside the Survival branch.
        if (gameType instanceof Survival) {
            progressBar = ((Survival) gameType).getProgressBar();
        }
        rec = new Rectangle(0, 0, Gdx.graphics.getWidth(), 50);
        shape = new ShapeRenderer();
        shape.setProjectionMatrix(camera.combined);
        fader = new ShapeRenderer();
        fader.setProjectionMatrix(camera.combined);
        // Fully transparent black, so the fader rectangle drawn in the over and paused states
        // stays invisible until a replay or exit tween raises its alpha.
        fader.setColor(0, 0, 0, 0);

        myWorld = w;
        myWorld.setViewWidth(virtualViewport.getWidth());
        batcher = new SpriteBatch();

        r = new Random();

        tweenManager = new TweenManager();

        // Must come first, because the following init methods build skins from the texture fields
        // it sets.
        initAssets();

        initGameObjects();

        initTouchpad();

        initPunchButton();

        initPauseButton();

        // Both sprites share the same region; render sets their bounds from bg1 and bg2 each
        // frame.
        background1 = new Sprite(bg);
        background2 = new Sprite(bg);

        serbiSprite = new Sprite(serbiTexture);
        serbiShadowSprite = new Sprite(serbiShadow);

        stage = new Stage();
        stage.getViewport().setCamera(camera);
        stage.addActor(touchpad);
        stage.addActor(punchButton);
        stage.addActor(pauseButton);

        // Input starts on the playing stage; render switches it to overStage while paused or over,
        // and back here while running.
        Gdx.input.setInputProcessor(stage);

        initExitButton();

        initReplayButton();

        initResumeButton();

        overStage = new Stage();
        overStage.getViewport().setCamera(camera);

        // The resume button is not added here; only pausing adds it.
        overStage.addActor(replayButton);
        overStage.addActor(exitButton);

    }

    public GameType getGameType() {
        return gameType;
    }

    /**
     * Builds a touchpad with a dead zone of 10 and places a 200 by 200 pad 30 units in from the
     * left edge of the centered viewport, at y equal to half the viewport height minus 220. With a
     * height of 480, that y is 20.
     */
    public void initTouchpad() {
        touchpadSkin = new Skin();
        touchpadSkin.add("touchBackground", touchpadBackground);
        touchpadSkin.add("touchKnob", touchpadKnob);
        touchpadStyle = new Touchpad.TouchpadStyle();
        touchBackground = touchpadSkin.getDrawable("touchBackground");
        touchKnob = touchpadSkin.getDrawable("touchKnob");
        touchpadStyle.background = touchBackground;
        touchpadStyle.knob = touchKnob;
        touchpad = new Touchpad(10, touchpadStyle);
        touchpad.setBounds(-virtualViewport.getWidth() * 0.5f + 30,
                virtualViewport.getHeight() * 0.5f - 220, 200, 200);
    }

    /**
     * Places the pause button 25 units in from the right edge and at y equal to minus half the
     * viewport height plus 50.
     */
    public void initPauseButton() {
        pauseButtonSkin = new Skin();
        pauseButtonSkin.add("pauseButtonUp", pauseButtonUp);
        pauseButtonSkin.add("pauseButtonDown", pauseButtonDown);

        pauseButtonStyle = new Button.ButtonStyle();
        pauseButtonStyle.up = pauseButtonSkin.getDrawable("pauseButtonUp");
        pauseButtonStyle.down = pauseButtonSkin.getDrawable("pauseButtonDown");

        pauseButton = new Button(pauseButtonStyle);
        pauseButton.setPosition(virtualViewport.getWidth() * 0.5f - pauseButton.getWidth() - 25,
                -virtualViewport.getHeight() * 0.5f + 50);
        pauseButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Adds resume to overStage, marks the game paused and freezes progress; render
                // then shows the dimmed overlay and hands input to overStage. Unlike pause(), the
                // click does not check the current state first.
                overStage.addActor(resumeButton);
                gameType.setGameState(GameState.paused);
                gameType.freezeProgress(true);
            }
        });
    }

    public void initResumeButton() {
        resumeButtonSkin = new Skin();
        resumeButtonSkin.add("resumeButtonUp", resumeButtonUp);
        resumeButtonSkin.add("resumeButtonDown", resumeButtonDown);

        resumeButtonStyle = new Button.ButtonStyle();
        resumeButtonStyle.up = resumeButtonSkin.getDrawable("resumeButtonUp");
        resumeButtonStyle.down = resumeButtonSkin.getDrawable("resumeButtonDown");

        resumeButton = new Button(resumeButtonStyle);
        // Centered horizontally and placed 25 units below the replay button, which must already
        // exist.
        resumeButton.setPosition(-resumeButton.getWidth() * 0.5f, replayButton.getY() - resumeButton.getHeight() - 25);
        resumeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Restores the running state and unfreezes progress; clearing overStage and
                // re-adding replay and exit removes resume, leaving overStage as the constructor
                // built it.
                gameType.setGameState(GameState.running);
                gameType.freezeProgress(false);
                overStage.clear();
                overStage.addActor(replayButton);
                overStage.addActor(exitButton);
            }
        });
    }

    public void initPunchButton() {
        punchButtonSkin = new Skin();
        punchButtonSkin.add("punchButtonUp", punchButtonUp);
        punchButtonSkin.add("punchButtonDown", punchButtonDown);

        punchButtonStyle = new Button.ButtonStyle();
        punchButtonStyle.up = punchButtonSkin.getDrawable("punchButtonUp");
        punchButtonStyle.down = punchButtonSkin.getDrawable("punchButtonDown");

        punchButton = new Button(punchButtonStyle);
        // Placed 150 units in from the right edge, at y equal to half the viewport height minus
        // 150.
        punchButton.setPosition(virtualViewport.getWidth() * 0.5f - 150, virtualViewport.getHeight() * 0.5f - 150);
    }

    public void initReplayButton() {
        replayButtonSkin = new Skin();
        replayButtonSkin.add("replayButtonUp", AssetLoader.replayButtonUp);
        replayButtonSkin.add("replayButtonDown", AssetLoader.replayButtonDown);

        replayButtonStyle = new Button.ButtonStyle();
        replayButtonStyle.up = replayButtonSkin.getDrawable("replayButtonUp");
        replayButtonStyle.down = replayButtonSkin.getDrawable("replayButtonDown");

        replayButton = new Button(replayButtonStyle);
        // Centered horizontally and placed 25 units below the exit button, which must already
        // exist.
        replayButton.setPosition(-replayButton.getWidth() * 0.5f, exitButton.getY() - replayButton.getHeight() - 25);
        replayButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Both accessors are registered on every click, before the tweens that need them
                // start.
                Tween.registerAccessor(ShapeRenderer.class, new ShapeAccessor());
                // Starts the fader from its current alpha, then tweens it to 1 over half a second.
                Tween.set(fader, 0).target(fader.getColor().a).start(tweenManager);
                Tween.to(fader, 0, 0.5f).target(1f).start(tweenManager);
                Tween.registerAccessor(Music.class, new MusicAccessor());
                // The crowd music goes from its current volume to 0 over the same half second.
                // Only this volume tween carries the callback, so the screen change waits for the
                // fade to finish.
                Tween.set(crowd, 0).cast(Music.class).target(crowd.getVolume()).start(tweenManager);
                Tween.to(crowd, 0, 0.5f).cast(Music.class).target(0f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int arg0, BaseTween<?> arg1) {
                        // Stops the looping music before switching to a new GameScreen built from
                        // gameType.getInstance() and the same resolver.
                        crowd.stop();
                        ((Game) Gdx.app.getApplicationListener()).setScreen(
                                new GameScreen(gameType.getInstance(), actionResolver));
                    }
                }).start(tweenManager);
            }
        });
    }

    public void initExitButton() {
        exitButtonSkin = new Skin();
        exitButtonSkin.add("exitButtonUp", AssetLoader.exitButtonUp);
        exitButtonSkin.add("exitButtonDown", AssetLoader.exitButtonDown);

        exitButtonStyle = new Button.ButtonStyle();
        exitButtonStyle.up = exitButtonSkin.getDrawable("exitButtonUp");
        exitButtonStyle.down = exitButtonSkin.getDrawable("exitButtonDown");

        exitButton = new Button(exitButtonStyle);
        // Centered horizontally, with its top 25 units below half the viewport height; replay and
        // resume hang below it.
        exitButton.setPosition(-exitButton.getWidth() * 0.5f,
                virtualViewport.getHeight() * 0.5f - exitButton.getHeight() - 25);
        exitButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The same fade as replay, but over one second.
                Tween.registerAccessor(ShapeRenderer.class, new ShapeAccessor());
                Tween.set(fader, 0).target(fader.getColor().a).start(tweenManager);
                Tween.to(fader, 0, 1f).target(1f).start(tweenManager);
                Tween.registerAccessor(Music.class, new MusicAccessor());
                Tween.set(crowd, 0).cast(Music.class).target(crowd.getVolume()).start(tweenManager);
                Tween.to(crowd, 0, 1f).cast(Music.class).target(0f).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int arg0, BaseTween<?> arg1) {
                        crowd.stop();
                        // Ads are hidden before the switch to MainMenu.
                        actionResolver.showAds(false);
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenu(actionResolver));
                    }
                }).start(tweenManager);
            }
        });
    }

    /**
     * Copies shared AssetLoader references into fields and must run before any init method that
     * builds a skin. It also starts the crowd music looping at volume 0.1 as soon as the renderer
     * is built.
     */
    public void initAssets() {

        bg = AssetLoader.bg;
        canaAnimation = AssetLoader.canaAnimation;
        cana1 = AssetLoader.cana1;
        serbiTexture = AssetLoader.serbi;
        serbiShadow = AssetLoader.serbiShadow;

        punchButtonUp = AssetLoader.punchButtonUp;
        punchButtonDown = AssetLoader.punchButtonDown;

        resumeButtonUp = AssetLoader.resumeButtonUp;
        resumeButtonDown = AssetLoader.resumeButtonDown;

        pauseButtonUp = AssetLoader.pauseButtonUp;
        pauseButtonDown = AssetLoader.pauseButtonDown;
        touchpadBackground = AssetLoader.touchpadBackground;
        touchpadKnob = AssetLoader.touchpadKnob;

        // Holds five hit sounds; render picks one with r.nextInt(hitSounds.size), so a sound added
        // here becomes eligible with no other change.
        hitSounds = new Array<Sound>();
        hitSounds.add(AssetLoader.hit1);
        hitSounds.add(AssetLoader.hit2);
        hitSounds.add(AssetLoader.hit3);
        hitSounds.add(AssetLoader.hit4);
        hitSounds.add(AssetLoader.hit5);

        swoosh = AssetLoader.swoosh;
        crowd = AssetLoader.crowd;
        crowd.setLooping(true);
        crowd.setVolume(0.1f);
        crowd.play();
    }

    public void initGameObjects() {
        cana = myWorld.getCana();
        // cana takes the viewport size as its limits; bg1 and bg2 are fetched once, and their
        // positions are read again every frame.
        cana.setLimits(virtualViewport.getWidth(), virtualViewport.getHeight());
        bg1 = myWorld.getBg1();
        bg2 = myWorld.getBg2();
    }

    /**
     * serbiSprite and serbiShadowSprite are shared by all enemies, so each call overwrites their
     * color, size, position and rotation for enemy e before drawing. The shadow has a fixed height
     * of 83, sits at e.getY() + e.getHeight() and rotates opposite to the enemy; both take the
     * enemy's alpha. This must be called between batcher.begin and batcher.end.
     */
    public void drawSerbi(Enemy e) {
        serbiSprite.setColor(1f, 1f, 1f, e.getAlpha());
        serbiShadowSprite.setColor(1f, 1f, 1f, e.getAlpha());
        serbiSprite.setSize(e.getWidth(), e.getHeight());
        serbiShadowSprite.setSize(e.getWidth(), 83);
        serbiSprite.setPosition(e.getX(), e.getY());
        serbiShadowSprite.setPosition(e.getX(), e.getY() + e.getHeight());
        serbiSprite.setRotation(e.getRotation());
        serbiShadowSprite.setRotation(-e.getRotation());
        serbiSprite.draw(batcher);
        serbiShadowSprite.draw(batcher);
    }

    public void render(float runTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);

        if (gameType.getGameState() == GameState.running) {
            // Repeats the ad call on every running frame.
            actionResolver.showAds(true);
            camera.update();
            Gdx.input.setInputProcessor(stage);
        } else {
            // Input goes to overStage below, so the stage would never see its held touches end:
            // the touchpad knob would stay deflected and move Cana.
            stage.cancelTouchFocus();
        }

        // Advances the fades by the frame's delta before anything is drawn, so fader alpha and
        // music volume are current for this frame.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        batcher.setProjectionMatrix(camera.combined);
        batcher.begin();
        // The backgrounds are drawn opaque with blending off; blending is turned back on before
        // the enemies, which rely on alpha.
        batcher.disableBlending();

        // The world positions of bg1 and bg2 are shifted by half the viewport into centered
        // coordinates. For example, a background at (0, 0) in an 800 by 480 viewport is drawn at
        // (-400, -240).
        background1.setBounds(bg1.getX() - virtualViewport.getWidth() * 0.5f, bg1.getY() - virtualViewport.getHeight()
                * 0.5f, bg1.getWidth(), bg1.getHeight());
        background1.draw(batcher);
        background2.setBounds(bg2.getX() - virtualViewport.getWidth() * 0.5f, bg2.getY() - virtualViewport.getHeight()
                * 0.5f, bg2.getWidth(), bg2.getHeight());
        background2.draw(batcher);
        batcher.enableBlending();

        Array<Enemy> enemies = myWorld.getEnemies();
        for (int i = 0; i < enemies.size; i++) {
            Enemy e = enemies.get(i);

            drawSerbi(e);

            // A hit is tested only on frames where cana's animation at time cana.sum is on key
            // frame 5. It also needs cana.getX() - e.getX() strictly between -65 and -7, and
            // cana.getY() - e.getY() strictly between -30 and 40. For example, cana at (100, 50)
            // and an enemy at (140, 60) give -40 and -10, which is a hit.
            if (cana.kaGoditur() && canaAnimation.getKeyFrameIndex(cana.sum) == 5) {
                if (cana.getX() - e.getX() < -7 && cana.getX() - e.getX() > -65) {
                    if (cana.getY() - e.getY() < 40 && cana.getY() - e.getY() > -30) {
                        // Key frame 5 can last several frames while the enemy stays in range, so
                        // the isHit check makes sure each enemy is scored only once.
                        if (!e.isHit()) {
                            hitSounds.get(r.nextInt(hitSounds.size)).play(0.5f);
                            e.setHit(true);
                            // Pre-increment, so gameType receives the count including this punch.
                            gameType.setPunches(++countPunches);

                            if (gameType instanceof Survival) {
                                // In Survival each hit takes 50 off progressBar, and every 50th
                                // punch up to 400 raises enemy speed by one, which gives at most
                                // eight steps.
                                progressBar.setProgress(progressBar.getProgress() - 50);
                                if (countPunches % 50 == 0 && countPunches <= 400) {
                                    myWorld.setEnemySpeed(myWorld.getEnemySpeed() + 1);
                                }
                            } else if (gameType instanceof Time) {
                                // In Time mode speed rises by one on every 40th punch up to 200,
                                // which gives at most five steps.
                                if (countPunches % 40 == 0 && countPunches <= 200) {
                                    myWorld.setEnemySpeed(myWorld.getEnemySpeed() + 1);
                                }
                            }
                        }

                        // Runs on every qualifying frame, hit or not. Because the sprites are
                        // shared, the origins (half width, height) and (half width, 0) apply to
                        // every enemy drawn afterwards.
                        serbiSprite.setOrigin(e.getWidth() * 0.5f, e.getHeight());
                        serbiShadowSprite.setOrigin(e.getWidth() * 0.5f, 0);
                    }
                }
            }
        }

        // While cana.kaGoditur() is true, this shows the animation frame at cana.sum; otherwise it
        // shows the still region cana1.
        if (cana.kaGoditur()) {
            batcher.draw(canaAnimation.getKeyFrame(cana.sum), cana.getX(), cana.getY(), cana.getWidth(),
                    cana.getHeight());
        } else {
            batcher.draw(cana1, cana.getX(), cana.getY(), cana.getWidth(), cana.getHeight());
        }

        batcher.end();

        shape.setProjectionMatrix(camera.combined);
        shape.begin(ShapeType.Filled);
        shape.setColor(Color.BLACK);
        // Drawn at y equal to the viewport height minus 50, with the screen width taken at
        // construction.
        shape.rect(0, virtualViewport.getHeight() - rec.getHeight(), rec.getWidth(), rec.getHeight());

        shape.end();

        // Edge-triggered: godit() runs on the frame the button goes down, and hasPunched clears
        // only after release. The swoosh plays only if cana.sum is at most 0.06 at that moment.
        if (punchButton.isPressed() && !hasPunched) {
            if (cana.sum <= 0.06f) {
                swoosh.play(0.3f);
            }
            cana.godit();
            hasPunched = true;
        } else if (!punchButton.isPressed() && hasPunched) {
            hasPunched = false;
        }

        // The knob percent, in [-1, 1], scales cana's acceleration each frame; with the knob at
        // 0.5 and an acceleration of 6, cana moves 3 units that frame.
        cana.setX(cana.getX() + touchpad.getKnobPercentX() * cana.getAcceleration());
        cana.setY(cana.getY() + touchpad.getKnobPercentY() * cana.getAcceleration());

        gameType.render(batcher);

        // The stage acts and draws in every state, so its controls stay visible beneath the
        // overlays.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        if (gameType.getGameState() == GameState.over) {
            // Runs once per round: countGames increments, and the interstitial is requested unless
            // countGames % 3 == 1. So games 1, 4 and 7 skip it, while games 2, 3, 5 and 6 show it.
            if (!adsShowed) {
                countGames++;
                if (countGames % 3 != 1) {
                    actionResolver.showOrLoadInterstital();
                }
                adsShowed = true;
            }

            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shape.setProjectionMatrix(camera.combined);
            shape.begin(ShapeType.Filled);
            // Keeps shape's current RGB, black from the bar, with alpha 0.3 to dim the scene;
            // blending is enabled only around this draw.
            shape.setColor(shape.getColor().r, shape.getColor().g, shape.getColor().b, 0.3f);
            shape.rect(-virtualViewport.getWidth() * 0.5f, -virtualViewport.getHeight() * 0.5f,
                    virtualViewport.getWidth(), virtualViewport.getHeight());
            shape.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);

            batcher.setProjectionMatrix(camera.combined);
            batcher.begin();
            // Mode-specific game-over content sits above the dimming layer and under the buttons.
            gameType.renderOver(batcher);
            batcher.end();

            // From here on, touches reach the replay and exit buttons instead of the touchpad.
            Gdx.input.setInputProcessor(overStage);

            overStage.act(Gdx.graphics.getDeltaTime());
            overStage.draw();

            // The fader is drawn last, so a replay or exit fade also covers the buttons; at alpha
            // 0 it has no visible effect.
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            fader.setProjectionMatrix(camera.combined);
            fader.begin(ShapeType.Filled);
            fader.rect(-virtualViewport.getWidth() * 0.5f, -virtualViewport.getHeight() * 0.5f,
                    virtualViewport.getWidth(), virtualViewport.getHeight());
            fader.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
        } else if (gameType.getGameState() == GameState.paused) {
            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            shape.setProjectionMatrix(camera.combined);
            shape.begin(ShapeType.Filled);
            shape.setColor(shape.getColor().r, shape.getColor().g, shape.getColor().b, 0.3f);
            shape.rect(-virtualViewport.getWidth() * 0.5f, -virtualViewport.getHeight() * 0.5f,
                    virtualViewport.getWidth(), virtualViewport.getHeight());
            shape.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);

            Gdx.input.setInputProcessor(overStage);
            overStage.act(Gdx.graphics.getDeltaTime());
            overStage.draw();

            Gdx.gl.glEnable(GL20.GL_BLEND);
            Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            fader.setProjectionMatrix(camera.combined);
            fader.begin(ShapeType.Filled);
            fader.rect(-virtualViewport.getWidth() * 0.5f, -virtualViewport.getHeight() * 0.5f,
                    virtualViewport.getWidth(), virtualViewport.getHeight());
            fader.end();
            Gdx.gl.glDisable(GL20.GL_BLEND);
        }

    }

    /**
     * Rebuilds the viewport from Gdx.graphics' current size rather than the arguments, hands it to
     * the camera and moves the camera back to the origin.
     */
    public void resize(int width, int height) {
        virtualViewport = multipleVirtualViewportBuilder.getVirtualViewport(Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        camera.setVirtualViewport(virtualViewport);
        camera.updateViewport();
        camera.position.set(0, 0, 0);
    }

    /**
     * Pauses only a running game and does the same three steps as the pause button; other states
     * are left unchanged.
     */
    public void pause() {
        if (gameType.getGameState() == GameState.running) {
            gameType.setGameState(GameState.paused);
            gameType.freezeProgress(true);
            overStage.addActor(resumeButton);
        }
    }

    /**
     * Releases the batch, both shape renderers, both stages, the six skins and the swoosh sound.
     */
    public void dispose() {
        batcher.dispose();

        swoosh.dispose();

        stage.dispose();
        overStage.dispose();
        shape.dispose();
        fader.dispose();

        touchpadSkin.dispose();
        punchButtonSkin.dispose();
        pauseButtonSkin.dispose();
        resumeButtonSkin.dispose();
        replayButtonSkin.dispose();
        exitButtonSkin.dispose();
    }

}
