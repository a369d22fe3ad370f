/*
 * Server response whose data is a list of Record, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Record;

import java.util.List;

public class RecordsContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 6563220388720113258L;

	private List<Record> data;

	public List<Record> getData() {
		return data;
	}
}
