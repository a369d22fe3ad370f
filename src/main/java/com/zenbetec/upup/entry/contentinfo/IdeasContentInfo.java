/*
 * BaseContentInfo subclass whose data holds a list of Idea, kept by reference exactly as passed to
 * setData.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Idea;

import java.util.List;

public class IdeasContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 5062535928967700893L;
	private List<Idea> data;

	public List<Idea> getData() {
		return data;
	}

	public void setData(List<Idea> data) {
		this.data = data;
	}
}
