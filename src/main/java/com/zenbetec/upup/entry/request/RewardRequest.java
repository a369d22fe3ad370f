/*
 * Reward request with the amount as a string and the id of the adopted idea it targets; neither
 * value is parsed or checked here.
 */
package com.zenbetec.upup.entry.request;

/**
 * 打赏
 */
public class RewardRequest extends BaseRequest {

	private static final long serialVersionUID = -8462651307762782537L;

	private String bonus;
	private String ideaAdoptedId;

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public void setIdeaAdoptedId(String ideaAdoptedId) {
		this.ideaAdoptedId = ideaAdoptedId;
	}
}
