/*
 * Holds one Like as data on top of BaseContentInfo; the field is package-private, so classes in
 * this package can reach it directly.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Like;

public class LikeContentInfo extends BaseContentInfo{

	private static final long serialVersionUID = -251953056089376873L;
	
	Like data;

	public Like getData() {
		return data;
	}

	public void setData(Like data) {
		this.data = data;
	}

}
