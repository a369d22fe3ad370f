/*
 * Carries a list of WalletRecord entries over BaseContentInfo; the list is stored and returned as
 * given, and is null until set.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;
import java.util.List;

/**
 * 已领取的点子钱包记录
 *
 */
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
