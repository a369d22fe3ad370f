/*
 * Serializable holder for a single int score, which defaults to 0 and is not range-checked.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 投票
 *
 */
public class Vote  implements Serializable {
    private static final long serialVersionUID = -3551667251776240431L;
    int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
