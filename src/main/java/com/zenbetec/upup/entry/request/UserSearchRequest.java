/*
 * Paged user search: a keyword added to the inherited start offset.
 */
package com.zenbetec.upup.entry.request;

/**
 * 搜索用户
 */
public class UserSearchRequest extends BaseListRequest {
	private static final long serialVersionUID = 5212907334511638093L;
	private String keyword;
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
