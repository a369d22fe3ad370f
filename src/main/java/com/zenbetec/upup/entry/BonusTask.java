/*
 * Serializable record of a bonus task: a BigDecimal bonus amount, two int counters, its own id,
 * and an adopted idea held both as an IdeaAdopted object and as a separate id string.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 点子包任务
 *
 */
public class BonusTask implements Serializable {
    private static final long serialVersionUID = -4013774128585604994L;
    /**
     * BigDecimal keeps the amount exact, which float or double would not.
     */
    private BigDecimal bonus;
    /**
     * Both int counters default to 0, and the setters accept any value without a range check.
     */
    private int bonusRemain;
    private int bonusSize;
    private String id;
    /**
     * ideaAdopted and ideaAdoptedId are set separately, so setting one leaves the other unchanged
     * and nothing here keeps them matching.
     */
    private IdeaAdopted ideaAdopted;
    private String ideaAdoptedId;

    public BigDecimal getBonus() {
        return bonus;
    }
    public void setBonus(BigDecimal bonus) {
        this.bonus = bonus;
    }
    public int getBonusRemain() {
        return bonusRemain;
    }
    public void setBonusRemain(int bonusRemain) {
        this.bonusRemain = bonusRemain;
    }
    public int getBonusSize() {
        return bonusSize;
    }
    public void setBonusSize(int bonusSize) {
        this.bonusSize = bonusSize;
    }
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public IdeaAdopted getIdeaAdopted() {
        return ideaAdopted;
    }
    public void setIdeaAdopted(IdeaAdopted ideaAdopted) {
        this.ideaAdopted = ideaAdopted;
    }
    public String getIdeaAdoptedId() {
        return ideaAdoptedId;
    }
    public void setIdeaAdoptedId(String ideaAdoptedId) {
        this.ideaAdoptedId = ideaAdoptedId;
    }

}
