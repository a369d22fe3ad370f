/*
 * Holds a list of Smile objects as data on top of BaseContentInfo; the list reference is kept and
 * returned unchanged, without copying.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Smile;

import java.util.List;

public class SmileContentInfo extends BaseContentInfo{

	private static final long serialVersionUID = 5407942116785135182L;
	private List<Smile> data;
	public List<Smile> getData() {
		return data;
	}
	public void setData(List<Smile> data) {
		this.data = data;
	}
	
}
