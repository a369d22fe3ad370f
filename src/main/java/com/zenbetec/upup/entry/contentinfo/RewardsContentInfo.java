/*
 * Server response whose data is a list of Reward, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Reward;

import java.util.List;

public class RewardsContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -4072453048275048186L;

	private List<Reward> data;

	public List<Reward> getData() {
		return data;
	}
}
