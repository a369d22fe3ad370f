/*
 * Read-only share payload of four strings, icon, title, text and url; the class does no validation
 * of the url.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 分享内容
 */
public class Share implements Serializable {

	private static final long serialVersionUID = 5259434907509393874L;

	private String icon;
	private String title;
	private String text;
	private String url;

	public String getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public String getText() {
		return text;
	}

	public String getUrl() {
		return url;
	}
}
