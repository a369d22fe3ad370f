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
	private IdeaAdopted ideaAdopted;
	private String ideaAdoptedId;
	private String time;
	private BigDecimal bonus;
	private boolean expired;
	private List<User> users;
	private int status;
	private String remark;
	private int ideaRecordCount;
	private List<Record> records;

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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public BigDecimal getBonus() {
		return bonus;
	}

	public void setBonus(BigDecimal bonus) {
		this.bonus = bonus;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public List<User> getUsers() {
		return users;
	}

	public void setUsers(List<User> users) {
		this.users = users;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIdeaRecordCount() {
		return ideaRecordCount;
	}

	public void setIdeaRecordCount(int ideaRecordCount) {
		this.ideaRecordCount = ideaRecordCount;
	}

	public List<Record> getRecords() {
		return records;
	}

	public void setRecords(List<Record> records) {
		this.records = records;
	}
}
