/*
 * Carries one OrderNo as its data field over BaseContentInfo; getData returns null until setData
 * is called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 获取订单号
 *
 */
public class OrderNoContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 5981042599323097183L;
	private OrderNo data;
	public OrderNo getData() {
		return data;
	}
	public void setData(OrderNo data) {
		this.data = data;
	}
}
