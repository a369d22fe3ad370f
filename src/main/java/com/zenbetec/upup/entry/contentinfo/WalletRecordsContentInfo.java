/*
 * BaseContentInfo subclass whose data is a list of WalletRecord entries, stored by reference as
 * given and null until set.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.WalletRecord;

import java.util.List;

public class WalletRecordsContentInfo extends BaseContentInfo {
	private static final long serialVersionUID = 8069343923916204370L;
	private List<WalletRecord> data;

	public List<WalletRecord> getData() {
		return data;
	}

	public void setData(List<WalletRecord> data) {
		this.data = data;
	}
}
