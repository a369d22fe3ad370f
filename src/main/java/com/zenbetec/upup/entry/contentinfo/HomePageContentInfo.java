/*
 * BaseContentInfo subclass carrying one HomePage in data; card types are derived by HomePage
 * itself, not here.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.HomePage;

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
