/*
 * Server response whose data is a TokenInfo, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.TokenInfo;

public class TokenContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -6477154724990369625L;

	private TokenInfo data;

	public TokenInfo getData() {
		return data;
	}
}
