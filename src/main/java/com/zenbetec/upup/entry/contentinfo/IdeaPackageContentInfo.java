/*
 * Holds one IdeaPackage as the data payload of a BaseContentInfo subclass; getData returns null
 * until setData is called.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.IdeaPackage;

public class IdeaPackageContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 3029675080798004970L;
	private IdeaPackage data;

	public IdeaPackage getData() {
		return data;
	}

	public void setData(IdeaPackage data) {
		this.data = data;
	}

}
