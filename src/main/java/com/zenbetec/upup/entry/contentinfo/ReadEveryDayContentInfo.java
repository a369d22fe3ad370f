/*
 * Holds one ReadEveryDayEntry as the data payload of a BaseContentInfo subclass, stored and
 * returned by reference through plain accessors.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.ReadEveryDayEntry;

public class ReadEveryDayContentInfo extends BaseContentInfo{

	private static final long serialVersionUID = -2782941431628569279L;
	private ReadEveryDayEntry data;
	
	public ReadEveryDayEntry getData() {
		return data;
	}
	public void setData(ReadEveryDayEntry data) {
		this.data = data;
	}
	
}
