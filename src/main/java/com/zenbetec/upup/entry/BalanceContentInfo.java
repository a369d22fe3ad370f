/*
 * Adds a single Balance payload to BaseContentInfo; getData returns whatever was last passed to
 * setData, or null if setData was never called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 余额
 *
 */
public class BalanceContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 8035005191979927084L;
	private Balance data;

	public Balance getData() {
		return data;
	}

	public void setData(Balance data) {
		this.data = data;
	}
	
}
