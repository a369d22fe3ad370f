/*
 * Carries what one home page shows: friends' shared ideas with their count, two task lists, new
 * and recommended ideas and activities, this week's intimacy and a flag for whether a task was
 * created. Fields are filled through plain setters. getCardPackTypes then derives, once, which
 * card sections to show from the lists set by that time, and caches the result.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomePage implements Serializable {
	private static final long serialVersionUID = -515081900780305647L;
	/**
	 * Set on its own and not taken from friendsPlaying, so nothing here keeps it equal to that
	 * list's size.
	 */
	private int friendsPlayingCount;
	private List<IdeaAdopted> friendsPlaying;//首页共同参与的点子集合
	private List<Task> myTasks;// 首页我的任务集合
	private List<Task> taskToOthers;// 首页我的他人任务集合
	private List<Idea> theNewIdeas;// 首页新点子集合
	private List<IdeaAdopted> recommendationIdeas;// 推荐点子
	private List<Activity> recommendationActivities;// 推荐活动
	private Intimacy weekOfIntimacy;// 本周亲密值
	private boolean hasCreateTask;//是否创建过互动

	public int getFriendsPlayingCount() {
		return friendsPlayingCount;
	}
	public void setFriendsPlayingCount(int friendsPlayingCount) {
		this.friendsPlayingCount = friendsPlayingCount;
	}
	public List<IdeaAdopted> getFriendsPlaying() {
		return friendsPlaying;
	}
	public void setFriendsPlaying(List<IdeaAdopted> friendsPlaying) {
		this.friendsPlaying = friendsPlaying;
	}
	public List<Task> getMyTasks() {
		return myTasks;
	}

	public void setMyTasks(List<Task> myTasks) {
		this.myTasks = myTasks;
	}

	public List<Task> getTaskToOthers() {
		return taskToOthers;
	}

	public void setTaskToOthers(List<Task> taskToOthers) {
		this.taskToOthers = taskToOthers;
	}

	public List<Idea> getTheNewIdeas() {
		return theNewIdeas;
	}

	public void setTheNewIdeas(List<Idea> theNewIdeas) {
		this.theNewIdeas = theNewIdeas;
	}

	public List<IdeaAdopted> getRecommendationIdeas() {
		return recommendationIdeas;
	}

	public void setRecommendationIdeas(List<IdeaAdopted> recommendationIdeas) {
		this.recommendationIdeas = recommendationIdeas;
	}

	public List<Activity> getRecommendationActivities() {
		return recommendationActivities;
	}

	public void setRecommendationActivities(
			List<Activity> recommendationActivities) {
		this.recommendationActivities = recommendationActivities;
	}

	public Intimacy getWeekOfIntimacy() {
		return weekOfIntimacy;
	}

	public void setWeekOfIntimacy(Intimacy weekOfIntimacy) {
		this.weekOfIntimacy = weekOfIntimacy;
	}

	public boolean isHasCreateTask() {
		return hasCreateTask;
	}

	public void setHasCreateTask(boolean hasCreateTask) {
		this.hasCreateTask = hasCreateTask;
	}
	/**
	 * Card sections, declared in the same order that getCardPackTypes adds them.
	 */
	public enum CardPackType {WEEK_OF_INTIMACY, MY_TASKS, TASK_TO_OTHERS, THE_NEW_IDEAS, RECOMMENDATION_ACTIVITIES}
	/**
	 * Built lazily by getCardPackTypes; null means not yet computed.
	 */
	private List<CardPackType> cardPackTypes;
	/**
	 * On first call, adds WEEK_OF_INTIMACY unconditionally, then each other section only if its
	 * list is non-null and non-empty. recommendationIdeas and friendsPlaying never add one.
	 * Example: two myTasks, null taskToOthers, empty theNewIdeas and one activity give
	 * [WEEK_OF_INTIMACY, MY_TASKS, RECOMMENDATION_ACTIVITIES]. The result is cached, so lists set
	 * after the first call change nothing unless setCardPackTypes(null) clears it.
	 */
	public List<CardPackType> getCardPackTypes() {
		if(cardPackTypes==null){
			cardPackTypes = new ArrayList<CardPackType>();
			cardPackTypes.add(CardPackType.WEEK_OF_INTIMACY);
			if(getMyTasks()!=null&&!getMyTasks().isEmpty()){
				cardPackTypes.add(CardPackType.MY_TASKS);
			}
			if(getTaskToOthers()!=null&&!getTaskToOthers().isEmpty()){
				cardPackTypes.add(CardPackType.TASK_TO_OTHERS);
			}
			if(getTheNewIdeas()!=null&&!getTheNewIdeas().isEmpty()){
				cardPackTypes.add(CardPackType.THE_NEW_IDEAS);
			}
			if(getRecommendationActivities()!=null&&!getRecommendationActivities().isEmpty()){
				cardPackTypes.add(CardPackType.RECOMMENDATION_ACTIVITIES);
			}
		}
		return cardPackTypes;
	}
	/**
	 * Replaces the cached list; passing null makes the next getCardPackTypes call rebuild it from
	 * the current lists.
	 */
	public void setCardPackTypes(List<CardPackType> cardPackTypes) {
		this.cardPackTypes = cardPackTypes;
	}
}
