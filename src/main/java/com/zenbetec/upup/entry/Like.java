/*
 * Serializable holder for a single int score, which is 0 until setScore is called and accepts any
 * value.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 点赞
 *
 */
public class Like  implements Serializable {

    private static final long serialVersionUID = 2118535637091527704L;
    int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
