/*
 * Holds one Score as data on top of BaseContentInfo; getData returns null until setData is called.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Score;

public class ScoreContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 6722206947160053760L;
	private Score data;

	public Score getData() {
		return data;
	}

	public void setData(Score data) {
		this.data = data;
	}

}
