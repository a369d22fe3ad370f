/*
 * Represents a user with profile fields, a spouse, children and a timeline list; identity is the
 * id alone, through equals and hashCode. Four setters (name, spouse, spouseUser, userRelationType)
 * let those fields change after construction.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 用户。Two users are the same user when their ids are equal, so selections of users can be
 * compared with contains/remove after they travel through Intent extras.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 2741605123437725634L;

	private String id;
	private String name;
	private String avatar;
	private int gender;
	/** The spouse's user id. */
	private String spouse;
	/**
	 * The full spouse object kept beside the id string in spouse; setSpouse and setSpouseUser are
	 * independent, so nothing keeps the two in step.
	 */
	private User spouseUser;
	private int userRelationType;
	private List<Child> children;
	private List<UserTimes> userTimesList;
	private int taskStatus;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public int getGender() {
		return gender;
	}

	public String getSpouse() {
		return spouse;
	}

	public void setSpouse(String spouse) {
		this.spouse = spouse;
	}

	public User getSpouseUser() {
		return spouseUser;
	}

	public void setSpouseUser(User spouseUser) {
		this.spouseUser = spouseUser;
	}

	public int getUserRelationType() {
		return userRelationType;
	}

	public void setUserRelationType(int userRelationType) {
		this.userRelationType = userRelationType;
	}

	public List<Child> getChildren() {
		return children;
	}

	public List<UserTimes> getUserTimesList() {
		return userTimesList;
	}

	public int getTaskStatus() {
		return taskStatus;
	}

	@Override
	public boolean equals(Object o) {
		// Compares ids only; a User whose id is null equals no object, not even itself, and any
		// non-User gives false.
		return o instanceof User && id != null && id.equals(((User) o).id);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0; equal users always share a non-null id, so their hashes match as
		// HashSet and HashMap require.
		return id == null ? 0 : id.hashCode();
	}
}
