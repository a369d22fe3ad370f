/*
 * Server response whose data is a single Record, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Record;

public class RecordContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 8073074565942381556L;

	private Record data;

	public Record getData() {
		return data;
	}
}
