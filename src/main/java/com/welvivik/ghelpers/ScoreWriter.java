/*
 * Draws one fixed string with a given font at a movable position, measuring its size once and
 * exposing it for layout.
 */
package com.welvivik.ghelpers;

import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class ScoreWriter {

    private BitmapFont bmp;
    private float textWidth, textHeight;
    private String score;
    private Vector2 position;

    public ScoreWriter(BitmapFont font, String score, float x, float y){
        this.score = score;
        this.bmp = font;
        // The size is measured only at construction. The string never changes, so width and height
        // stay valid.
        textWidth = new GlyphLayout(bmp, score).width;
        textHeight = new GlyphLayout(bmp, score).height;
        this.position  = new Vector2(x,y);
    }

    public void draw(SpriteBatch batch){
        bmp.draw(batch, score, position.x, position.y);
    }

    public float getWidth() { return textWidth; }
    public float getHeight() { return textHeight; }
    public void setX(float x){ position.x = x; }
    public void setY(float y){ position.y = y; }
    public float getX(){ return position.x; }
    public float getY(){ return position.y; }
    /**
     * Disposes the font passed in, which also makes it unusable for any other holder of that font.
     */
    public void dispose(){
        bmp.dispose();
    }
}
