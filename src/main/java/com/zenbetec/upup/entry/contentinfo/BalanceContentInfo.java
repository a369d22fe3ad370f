/*
 * BaseContentInfo subclass whose data field holds one Balance; it stays null unless setData
 * assigns it.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Balance;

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
