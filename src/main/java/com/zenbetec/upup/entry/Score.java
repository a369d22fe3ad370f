/*
 * Serializable bundle of a User and twelve int settings, each reached through a plain getter and
 * setter pair that store and return the value unchanged.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * app 的点赞等配置信息
 *
 */
public class Score implements Serializable {

	private static final long serialVersionUID = -7889370739450730349L;

	/**
	 * All fields are package-private, so code in this package can read or write them directly
	 * without the accessors, and every int is 0 until set.
	 */
	User user;
	int ADD_COMMENT;
	int ADD_IDEA;
	int BEEN_LIKED;
	int BEEN_UP;
	int BEEN_USE_IDEA;
	int BEEN_VOTE_IDEA;
	int COMPLETE_TASK;
	int LIKE_DOWN;
	int SHARE_APP;
	int SHARE_IDEA;
	int SIGN_IN;
	int VOTE_IDEA;
	
	public User getUser() {
		return user;
	}
	public void setUser(User user) {
		this.user = user;
	}
	public int getADD_COMMENT() {
		return ADD_COMMENT;
	}
	/**
	 * The parameter differs from the field only in the case of its first letter, so this
	 * assignment writes the field even without this.
	 */
	public void setADD_COMMENT(int aDD_COMMENT) {
		ADD_COMMENT = aDD_COMMENT;
	}
	public int getADD_IDEA() {
		return ADD_IDEA;
	}
	public void setADD_IDEA(int aDD_IDEA) {
		ADD_IDEA = aDD_IDEA;
	}
	public int getBEEN_LIKED() {
		return BEEN_LIKED;
	}
	public void setBEEN_LIKED(int bEEN_LIKED) {
		BEEN_LIKED = bEEN_LIKED;
	}
	public int getBEEN_UP() {
		return BEEN_UP;
	}
	public void setBEEN_UP(int bEEN_UP) {
		BEEN_UP = bEEN_UP;
	}
	public int getBEEN_USE_IDEA() {
		return BEEN_USE_IDEA;
	}
	public void setBEEN_USE_IDEA(int bEEN_USE_IDEA) {
		BEEN_USE_IDEA = bEEN_USE_IDEA;
	}
	public int getBEEN_VOTE_IDEA() {
		return BEEN_VOTE_IDEA;
	}
	public void setBEEN_VOTE_IDEA(int bEEN_VOTE_IDEA) {
		BEEN_VOTE_IDEA = bEEN_VOTE_IDEA;
	}
	public int getCOMPLETE_TASK() {
		return COMPLETE_TASK;
	}
	public void setCOMPLETE_TASK(int cOMPLETE_TASK) {
		COMPLETE_TASK = cOMPLETE_TASK;
	}
	public int getLIKE_DOWN() {
		return LIKE_DOWN;
	}
	public void setLIKE_DOWN(int lIKE_DOWN) {
		LIKE_DOWN = lIKE_DOWN;
	}
	public int getSHARE_APP() {
		return SHARE_APP;
	}
	public void setSHARE_APP(int sHARE_APP) {
		SHARE_APP = sHARE_APP;
	}
	public int getSHARE_IDEA() {
		return SHARE_IDEA;
	}
	public void setSHARE_IDEA(int sHARE_IDEA) {
		SHARE_IDEA = sHARE_IDEA;
	}
	public int getSIGN_IN() {
		return SIGN_IN;
	}
	public void setSIGN_IN(int sIGN_IN) {
		SIGN_IN = sIGN_IN;
	}
	public int getVOTE_IDEA() {
		return VOTE_IDEA;
	}
	public void setVOTE_IDEA(int vOTE_IDEA) {
		VOTE_IDEA = vOTE_IDEA;
	}
	
}
