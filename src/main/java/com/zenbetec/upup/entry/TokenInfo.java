/*
 * Read-only holder of a single upload token string.
 */
package com.zenbetec.upup.entry;

import java.io.Serializable;

/**
 * 七牛上传凭证
 */
public class TokenInfo implements Serializable {

	private static final long serialVersionUID = -602874923842806510L;

	private String token;

	public String getToken() {
		return token;
	}
}
