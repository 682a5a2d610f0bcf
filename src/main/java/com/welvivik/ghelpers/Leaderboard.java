/*
 * Ranks scores in memory and stores them in a Preferences file under keys "0", "1" and so on. add
 * orders them descending when sort is 0, ascending otherwise.
 */
package com.welvivik.ghelpers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

import java.util.Collections;

public class Leaderboard {
    private Array<Integer> scores = new Array<Integer>();
    private Preferences prefs;

    public Leaderboard(String name){ prefs = Gdx.app.getPreferences(name); }

    /**
     * load appends, so call init first when reloading to avoid duplicate entries.
     */
    public void init(String name){
        scores = new Array<Integer>();
        prefs = Gdx.app.getPreferences(name);
    }

    /**
     * With sort nonzero, zeros mean empty slots. [0,0,0,0,0] plus 30 replaces index 4, sorts, then
     * drops every zero, leaving [30]. Later adds take the else branch until five scores exist.
     */
    public void add(int score, int sort){
        if(scores.size >= 5){
            for(int i : scores){
                if(sort != 0){
                    if(i <= score && i != 0) continue;

                    scores.removeIndex(4);
                    scores.add(score);
                    scores.sort();

                    // Drop empty (zero) entries
                    for(int a = 4; a >= 0; a--)
                        if(scores.get(a) == 0) scores.removeIndex(a);

                    break;
                }else{
                    // Descending: [50,40,30,20,10] plus 35 passes 50 and 40, stops at 30, drops 10
                    // and sorts to [50,40,35,30,20].
                    if(i >= score) continue;

                    scores.removeIndex(4);
                    scores.add(score);
                    scores.sort(Collections.reverseOrder());

                    break;
                }
            }
        }else{
            scores.add(score);

            if(sort == 0)
                scores.sort(Collections.<Integer>reverseOrder());
            else
                scores.sort();
        }
    }

    public void save(){
        for(int i = 0; i < scores.size; i++){
            prefs.putInteger(i + "", scores.get(i));
            prefs.flush();
        }
    }

    /**
     * Missing keys read as 0, which add treats as empty.
     */
    public void load(){
        for(int i = 0; i < 5; i++)
            scores.add(prefs.getInteger(i + ""));
    }

    public Array<Integer> getScores() {
        return scores;
    }
}
