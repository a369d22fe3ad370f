/*
 * Describes one task built on an adopted idea: its time, bonus, expiry flag, users, an int status,
 * a remark and its records. Every field is read-only here.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 互动
 */
public class Task implements Serializable {

	private static final long serialVersionUID = -3424337477830028396L;

	private String id;
	/**
	 * Both the IdeaAdopted object and its id string are kept; nothing here checks that they agree.
	 */
	private IdeaAdopted ideaAdopted;
	private String ideaAdoptedId;
	private String time;
	private BigDecimal bonus;
	private boolean expired;
	private List<User> users;
	private int status;
	private String remark;
	/**
	 * A count kept apart from records, so it need not equal records.size().
	 */
	private int ideaRecordCount;
	private List<Record> records;

	public String getId() {
		return id;
	}

	public IdeaAdopted getIdeaAdopted() {
		return ideaAdopted;
	}

	public String getIdeaAdoptedId() {
		return ideaAdoptedId;
	}

	public String getTime() {
		return time;
	}

	public BigDecimal getBonus() {
		return bonus;
	}

	public boolean isExpired() {
		return expired;
	}

	public List<User> getUsers() {
		return users;
	}

	public int getStatus() {
		return status;
	}

	public String getRemark() {
		return remark;
	}

	public int getIdeaRecordCount() {
		return ideaRecordCount;
	}

	public List<Record> getRecords() {
		return records;
	}
}
