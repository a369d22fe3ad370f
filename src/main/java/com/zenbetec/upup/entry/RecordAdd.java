/*
 * Holds a record id, int score and intimacy, a bonus kept as a string, and an adopted-idea id, as
 * a serializable bean.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

public class RecordAdd implements Serializable{
	private static final long serialVersionUID = -7086588080439526850L;
	private String recordId;
    /**
     * Primitive int defaults to 0, so an unset score cannot be told apart from a real zero.
     */
    private int score;
    private int intimacy;
    /**
     * Kept as a String, unlike score and intimacy, so no numeric form is enforced here.
     */
    private String bonus;
    private String ideaAdoptedId;
    
	public String getRecordId() {
		return recordId;
	}
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		this.score = score;
	}
	public int getIntimacy() {
		return intimacy;
	}
	public void setIntimacy(int intimacy) {
		this.intimacy = intimacy;
	}
	public String getBonus() {
		return bonus;
	}
	public void setBonus(String bonus) {
		this.bonus = bonus;
	}
	public String getIdeaAdoptedId() {
		return ideaAdoptedId;
	}
	public void setIdeaAdoptedId(String ideaAdoptedId) {
		this.ideaAdoptedId = ideaAdoptedId;
	}
	
}
