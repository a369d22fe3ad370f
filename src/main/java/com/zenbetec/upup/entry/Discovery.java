/*
 * Holds three lists for one discovery view (activities, newest rewards and recommendation records)
 * as a serializable bean whose fields start null and are filled only through the setters.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;
import java.util.List;

public class Discovery implements Serializable{
	/**
	 * Fixed stream version id; changing it makes previously serialized Discovery objects fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 5697953774593446035L;
    private List<Activity> activities;
    private List<Reward> newestRewardList;
    private List<RecommendationRecord> recommendationRecords;
    
    
	public List<Activity> getActivities() {
		return activities;
	}
	public void setActivities(List<Activity> activities) {
		this.activities = activities;
	}
	public List<Reward> getNewestRewardList() {
		return newestRewardList;
	}
	public void setNewestRewardList(List<Reward> newestRewardList) {
		this.newestRewardList = newestRewardList;
	}
	public List<RecommendationRecord> getRecommendationRecords() {
		return recommendationRecords;
	}
	public void setRecommendationRecords(
			List<RecommendationRecord> recommendationRecords) {
		this.recommendationRecords = recommendationRecords;
	}
}
