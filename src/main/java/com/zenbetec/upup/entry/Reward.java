/*
 * One reward entry: the user, time, a title, text and image, the bonus amount and the adopted
 * idea's id as a plain string, all read-only.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 打赏
 */
public class Reward implements Serializable {

	private static final long serialVersionUID = -2593840482869305339L;

	private User user;
	private String time;
	private String title;
	private String text;
	private String image;
	/**
	 * BigDecimal keeps the amount exact in decimal, with no rounding from binary floating point.
	 */
	private BigDecimal bonus;
	private String ideaAdoptedId;

	public User getUser() {
		return user;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getImage() {
		return image;
	}

	public BigDecimal getBonus() {
		return bonus;
	}

	public String getIdeaAdoptedId() {
		return ideaAdoptedId;
	}
}
