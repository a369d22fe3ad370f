/*
 * Carries one HomePage as its data field on top of BaseContentInfo; data is null until setData is
 * called.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 首页
 *
 */
public class HomePageContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -5474418698247451247L;

	private HomePage data;


	public HomePage getData() {
		return data;
	}


	public void setData(HomePage data) {
		this.data = data;
	}
	
	
}
