/*
 * Adds one Discovery payload to BaseContentInfo; getData returns the object last passed to
 * setData, or null if none was passed.
 */
package com.zenbetec.upup.entry;

import com.zenbetec.upup.entry.contentinfo.BaseContentInfo;

/**
 * 发现
 *
 */
public class DiscoveryContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = 6345585378862668356L;
	private Discovery data;

    public Discovery getData() {
        return data;
    }

    public void setData(Discovery data) {
        this.data = data;
    }



}
