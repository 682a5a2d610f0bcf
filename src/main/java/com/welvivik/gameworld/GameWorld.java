/*
 * Holds the player object, two scrolling backgrounds and an enemy list, and advances them once per
 * frame in update: move, maybe spawn, update or drop enemies, then wrap backgrounds. updateOver
 * freezes all of them. setViewWidth must come before spawning, since each new enemy receives
 * viewWidth.
 */
package com.welvivik.gameworld;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.TimeUtils;
import com.welvivik.gameobjects.Background;
import com.welvivik.gameobjects.Cana;
import com.welvivik.gameobjects.Enemy;

import java.util.Random;

public class GameWorld {

    private float viewWidth;
    private int enemySpeed = 5;
    private long startTime = 0, randomTime = 0;
    private Random r = new Random();

    // Intializing everything required for gameplay: Cana and Enemy, Background
    private Cana cana = new Cana(-150, -116, 300, 232);
    private Background b1 = new Background(0, 1126, 600, 2f),
                       b2 = new Background(1126, 1126, 600, 2f);
    private Array<Enemy> enemies = new Array<Enemy>();

    protected void setViewWidth(float width){
        viewWidth = width;
    }

    public void setEnemySpeed(int e){
        this.enemySpeed = e;
    }

    public int getEnemySpeed() {
        return enemySpeed;
    }

    public void update(float delta){

        cana.update(delta);
        b1.update(delta);
        b2.update(delta);

        // If difference of time of creating enemies is so, create enemies
        if(TimeUtils.timeSinceNanos(startTime) > (randomTime + 300000000)) {
            // update spawns only while four or fewer enemies exist, so it never pushes the list
            // past five. Enemy y is -208 to -30, and speed is enemySpeed to enemySpeed+5.
            if(enemies.size <= 4)
                enemies.add(new Enemy(427, r.nextInt(179) - 208, 300, 149, r.nextInt(6) + enemySpeed, viewWidth));

            startTime = TimeUtils.nanoTime();
            // The next gap is 0.3 s plus 0.1 to 0.4 s. For example, nextInt gives 2, so randomTime
            // is 300,000,000 ns and the next spawn waits over 0.6 s.
            randomTime = (r.nextInt(4) + 1) * 100000000;
        }

        /*
            If enemy is scrolled left and therefore off screen, remove it ( removeIndex) from the array.
            Otherwise updated it.
         */
        for(int i = 0; i < enemies.size; i++){
            // The i-- after removeIndex re-checks the enemy that shifted into slot i, so none is
            // skipped.
            if(enemies.get(i).isVisible())
                enemies.get(i).update();
            else
                enemies.removeIndex(i--);
        }

        if(b1.isScrolledLeft())
            b1.reset(1126);

        if(b2.isScrolledLeft())
            b2.reset(1126);
    }

    public void updateOver(){
        for(Enemy e : enemies)
            e.setAcceleration(0);

        b1.setAcceleration(0);
        b2.setAcceleration(0);
        cana.setAcceleration(0);
    }

    public Cana getCana() {
        return cana;
    }

    public Array<Enemy> getEnemies(){
        return enemies;
    }

    public Background getBg1(){
        return b1;
    }

    public Background getBg2(){
        return b2;
    }
}
