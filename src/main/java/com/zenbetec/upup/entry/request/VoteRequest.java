/*
 * Carries the id and score of a vote on top of BaseRequest; both are kept as strings, so no
 * numeric check of the score happens here.
 */
package com.zenbetec.upup.entry.request;

public class VoteRequest extends BaseRequest{

	
	private static final long serialVersionUID = 5373870269630493143L;
	String id;
	String voteScore;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getVoteScore() {
		return voteScore;
	}
	public void setVoteScore(String voteScore) {
		this.voteScore = voteScore;
	}

	
}
