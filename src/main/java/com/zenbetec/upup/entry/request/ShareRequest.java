/*
 * Share request carrying a dataId and an int shareType, plus currUid, which BaseRequest fills from
 * App.currentUser when it is constructed.
 */
package com.zenbetec.upup.entry.request;

/**
 * 分享请求
 *
 */
public class ShareRequest extends BaseRequest{

	private static final long serialVersionUID = -7100371019282438871L;
	
	private String dataId;
	private int shareType;

	public String getDataId() {
		return dataId;
	}

	public void setDataId(String dataId) {
		this.dataId = dataId;
	}

	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}
	
	
}
