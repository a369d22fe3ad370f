/*
 * Applies one page of favorites to FavoritesActivity's adapter and list, with paging state and
 * list visibility set from the result.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.entry.Favorite;
import com.zenbetec.upup.entry.contentinfo.FavoritesContentInfo;
import com.zenbetec.upup.api.ResultHandler;

import java.util.List;

class FavoritesResponseCallback extends
		ResultHandler<FavoritesContentInfo> {

	private final int page;

	@SuppressWarnings("rawtypes")
	FavoritesResponseCallback(FavoritesActivity favoritesActivity,
			Context context, Class clazz, int page) {
		super(context, clazz);
		activity = favoritesActivity;
		this.page = page;
	}

	final FavoritesActivity activity;

	@Override
	public void onSuccess(FavoritesContentInfo contentInfo) {
		// Page 0 is a fresh load or refresh, so earlier items are dropped; later pages append.
		if (page == 0) {
			activity.adapter.clearItems();
		}
		List<Favorite> favorites = contentInfo.getData();

		if (favorites != null && favorites.size() > 0) {
			activity.adapter.addItems(favorites);
			activity.adapter.notifyDataSetChanged();
			// A page with fewer than 10 entries is taken as the last one. For example, 7 entries
			// turns load-more off, while 10 leaves it on.
			if (favorites.size() < 10)
				activity.listView.setHasMore(false);
			else
				activity.listView.setHasMore(true);
		} else {
			activity.listView.setHasMore(false);
		}

		if (activity.adapter.getCount() > 0)
			activity.listView.setVisibility(View.VISIBLE);
		else
			activity.listView.setVisibility(View.GONE);
	}

	@Override
	public void onFinished() {
		activity.listView.onLoadComplete();
		activity.hideLoading();
	}

	@Override
	public void showToast(String message) {
		super.showToast(message);
		// The error view replaces the screen only when nothing is shown, so a failed load-more
		// keeps the existing items.
		if (activity.listView.getVisibility() == View.GONE)
			activity.showError();
	}
}
