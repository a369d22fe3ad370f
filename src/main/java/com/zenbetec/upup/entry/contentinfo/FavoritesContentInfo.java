/*
 * Server response whose data is a list of Favorite, next to the inherited code and msg.
 */
package com.zenbetec.upup.entry.contentinfo;

import com.zenbetec.upup.entry.Favorite;

import java.util.List;

public class FavoritesContentInfo extends BaseContentInfo {

	private static final long serialVersionUID = -8742064525157646985L;

	private List<Favorite> data;

	public List<Favorite> getData() {
		return data;
	}
}
