/*
 * BaseContentInfo subclass whose data holds a single OrderNo, null until setData assigns one.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.OrderNo;

public class OrderNoContentInfo extends BaseContentInfo{
	private static final long serialVersionUID = 5981042599323097183L;
	private OrderNo data;
	public OrderNo getData() {
		return data;
	}

	public void setData(OrderNo data) {
		this.data = data;
	}
}
