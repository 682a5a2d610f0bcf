/*
 * Loads every texture, font, sound and music track once into static fields so any screen can reach
 * them directly. load must run before anything reads these fields, and dispose only after load,
 * because dispose touches fields that load assigns. All regions are cut from the two atlas images,
 * mainMenu and texture, and each is flipped on y right after creation. This matches the font's
 * negative y scale, so art and text share one vertical orientation.
 */
package com.welvivik.ghelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

// A facade where all sounds and textures are, so it is easier to access them from the screens
public class AssetLoader {
    /**
     * These are the two atlas images. Every TextureRegion below points into one of them and
     * becomes unusable once its texture is disposed.
     */
    public static Texture texture, mainMenu;
    /**
     * These short clips are held as Sound, which libGDX loads fully into memory. crowd and himni
     * below are Music and stream instead.
     */
    public static Sound hit1, hit2, hit3, hit4, hit5, swoosh, whistle, airHorn;
    public static Music crowd, himni;
    public static BitmapFont font;
    /**
     * Starts false and is set by load; nothing here sets it back to false, dispose included.
     */
    public static boolean loaded = false;

    /**
     * These stay null until load runs. Each up/down pair shares a size and differs only by
     * position in its atlas, so pressed and released states swap without layout changes.
     */
    public static TextureRegion
            punchButtonUp, punchButtonDown, barBackground, bar, touchpadBackground, touchpadKnob,
            pauseButtonUp, pauseButtonDown, resumeButtonUp, resumeButtonDown, flag, serbi, backButtonUp,
            backButtonDown, autochthonous, mainMenuBg, playButtonUp, playButtonDown, scoresButtonDown, scoresButtonUp,
            timeButtonUp,timeButtonDown,classicButtonUp,classicButtonDown,survivalButtonUp,survivalButtonDown, serbiShadow,
            bg, cana1,cana2,cana3,cana4,cana5, replayButtonUp, replayButtonDown, exitButtonDown, exitButtonUp, newHighscore;

    // Cana's animation
    public static Animation<TextureRegion> canaAnimation;

    public static void load(){

        font = new BitmapFont(Gdx.files.internal("data/fman.fnt"));
        // A y scale of -1 draws glyphs vertically flipped, matching the flip applied to every
        // region below.
        font.getData().setScale(1, -1);
        mainMenu = new Texture(Gdx.files.internal("data/Main-menu.png"));
        mainMenu.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        autochthonous = new TextureRegion(mainMenu, 428, 778, 596, 53);
        autochthonous.flip(false,true);

        loaded = true;
        mainMenuBg = new TextureRegion(mainMenu, 0, 0, 1024, 574);
        mainMenuBg.flip(false, true);
        flag = new TextureRegion(mainMenu, 0, 578, 426, 446);
        flag.flip(false, true);
        // Up sits at x 428 and down at x 727 in the same row, both 216 by 66. The other mainMenu
        // buttons follow the same two-column layout.
        playButtonUp = new TextureRegion(mainMenu, 428, 578, 216, 66);
        playButtonUp.flip(false, true);
        playButtonDown = new TextureRegion(mainMenu, 727, 578, 216, 66);
        playButtonDown.flip(false, true);
        scoresButtonUp = new TextureRegion(mainMenu, 428, 646, 297, 66);
        scoresButtonUp.flip(false, true);
        scoresButtonDown = new TextureRegion(mainMenu, 727,646,297,66);
        scoresButtonDown.flip(false, true);
        backButtonUp = new TextureRegion(mainMenu, 428, 711, 214, 66);
        backButtonUp.flip(false, true);
        backButtonDown = new TextureRegion(mainMenu, 727, 711, 214, 66);
        backButtonDown.flip(false, true);

        himni = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/himni.mp3"));

        texture = new Texture(Gdx.files.internal("data/texture.png"));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // In this atlas the up and down states share a column and differ by row, y 69 versus 135,
        // both 64 high.
        survivalButtonUp = new TextureRegion(texture, 906, 69, 363, 64);
        survivalButtonUp.flip(false, true);
        survivalButtonDown = new TextureRegion(texture, 906, 135, 363, 64);
        survivalButtonDown.flip(false, true);
        classicButtonUp = new TextureRegion(texture, 1271, 69, 310, 64);
        classicButtonUp.flip(false, true);
        classicButtonDown = new TextureRegion(texture, 1271, 135, 310, 64);
        classicButtonDown.flip(false, true);
        timeButtonUp = new TextureRegion(texture, 1583, 69, 189, 64);
        timeButtonUp.flip(false, true);
        timeButtonDown = new TextureRegion(texture, 1583, 135, 189, 64);
        timeButtonDown.flip(false, true);
        pauseButtonUp = new TextureRegion(texture, 302, 468, 37, 52);
        pauseButtonUp.flip(false, true);
        pauseButtonDown = new TextureRegion(texture, 341, 468, 37, 52);
        pauseButtonDown.flip(false, true);
        resumeButtonUp = new TextureRegion(texture, 0, 962, 307, 62);
        resumeButtonUp.flip(false,true);
        resumeButtonDown = new TextureRegion(texture, 309, 962, 307, 62);
        resumeButtonDown.flip(false, true);
        // 1126 by 600 matches the 1126 and 600 that GameWorld passes to each Background.
        bg = new TextureRegion(texture, 606, 234, 1126, 600);
        bg.flip(false, true);
        // The five player frames are 300 by 232, the same numbers GameWorld passes to Cana. They
        // are laid out with a 2 pixel gap: x 0, 302, 604, then a second row at y 234.
        cana1 = new TextureRegion(texture, 0,0,300,232);
        cana1.flip(false,true);
        cana2 = new TextureRegion(texture, 302, 0, 300, 232);
        cana2.flip(false, true);
        cana3 = new TextureRegion(texture, 604, 0, 300, 232);
        cana3.flip(false, true);
        cana4 = new TextureRegion(texture, 0, 234, 300, 232);
        cana4.flip(false, true);
        cana5 = new TextureRegion(texture, 302, 234, 300, 232);
        cana5.flip(false, true);
        // 300 by 149 matches the size passed to each new Enemy in GameWorld.
        serbi = new TextureRegion(texture, 0, 468, 300, 149);
        serbi.flip(false, true);
        serbiShadow = new TextureRegion(texture, 0, 617, 300, 83);
        serbiShadow.flip(false,true);
        punchButtonUp = new TextureRegion(texture, 0, 702, 100, 100);
        punchButtonUp.flip(false, true);
        punchButtonDown = new TextureRegion(texture, 102, 702, 100, 100);
        punchButtonDown.flip(false, true);
        touchpadBackground = new TextureRegion(texture, 204, 702, 200, 200);
        touchpadBackground.flip(false, true);
        touchpadKnob = new TextureRegion(texture, 406, 702, 72, 72);
        touchpadKnob.flip(false, true);
        barBackground = new TextureRegion(texture, 906, 0, 320, 40);
        barBackground.flip(false, true);
        bar = new TextureRegion(texture, 906, 42, 260, 25);
        bar.flip(false, true);

        // Animation frames, forward and back
        TextureRegion[] lorik = new TextureRegion[9];
        // Frames run 1 to 5 and back to 1, nine in all, so the motion ends on its starting pose.
        lorik[0] = cana1;
        lorik[1] = cana2;
        lorik[2] = cana3;
        lorik[3] = cana4;
        lorik[4] = cana5;
        lorik[5] = cana4;
        lorik[6] = cana3;
        lorik[7] = cana2;
        lorik[8] = cana1;
        // At 0.03 s per frame, the nine frames last 0.27 s in total.
        canaAnimation = new Animation(0.03f, lorik);
        // NORMAL plays once, so any state time past 0.27 s keeps returning the last frame, cana1.
        canaAnimation.setPlayMode(Animation.PlayMode.NORMAL);

        replayButtonUp = new TextureRegion(mainMenu, 428, 833, 297, 61);
        replayButtonUp.flip(false, true);
        replayButtonDown = new TextureRegion(mainMenu, 727, 833, 297, 61);
        replayButtonDown.flip(false, true);
        exitButtonUp = new TextureRegion(mainMenu, 428, 957, 185, 61);
        exitButtonUp.flip(false, true);
        exitButtonDown = new TextureRegion(mainMenu, 727, 957, 185, 61);
        exitButtonDown.flip(false, true);
        newHighscore = new TextureRegion(mainMenu, 428, 896, 596, 61);
        newHighscore.flip(false, true);

        airHorn = Gdx.audio.newSound(Gdx.files.internal("data/sounds/airHorn.mp3" ));
        hit1 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hit1.mp3"));
        hit2 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hit2.mp3" ));
        hit3 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hit3.mp3" ));
        hit4 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hit4.mp3" ));
        hit5 = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hit5.mp3" ));
        swoosh = Gdx.audio.newSound(Gdx.files.internal("data/sounds/swoosh.mp3" ));
        crowd = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/crowd.mp3" ));
        whistle = Gdx.audio.newSound(Gdx.files.internal("data/sounds/whistle.mp3" ));
    }

    // Release the resources
    public static void dispose(){
        // Every Sound and Music, the font and both textures are released. The static fields keep
        // pointing at the disposed objects, so load must run again before reuse.
        texture.dispose();
        mainMenu.dispose();
        hit1.dispose();
        hit2.dispose();
        hit3.dispose();
        hit4.dispose();
        hit5.dispose();
        swoosh.dispose();
        crowd.dispose();
        himni.dispose();
        whistle.dispose();
        font.dispose();
        airHorn.dispose();
    }
}
