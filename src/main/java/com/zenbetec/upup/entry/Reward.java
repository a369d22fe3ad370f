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
	private BigDecimal bonus;
	private String ideaAdoptedId;

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public BigDecimal getBonus() {
		return bonus;
	}

	public void setBonus(BigDecimal bonus) {
		this.bonus = bonus;
	}

	public String getIdeaAdoptedId() {
		return ideaAdoptedId;
	}

	public void setIdeaAdoptedId(String ideaAdoptedId) {
		this.ideaAdoptedId = ideaAdoptedId;
	}
}
