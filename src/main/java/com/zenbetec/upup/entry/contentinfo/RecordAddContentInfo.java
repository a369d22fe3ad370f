/*
 * BaseContentInfo subclass carrying one RecordAdd with its record id, score, intimacy and bonus.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.RecordAdd;

public class RecordAddContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = -3717872720142322325L;
	private RecordAdd data;

	public RecordAdd getData() {
		return data;
	}

	public void setData(RecordAdd data) {
		this.data = data;
	}
}
