/*
 * Shows the user's favorites in a pull-to-refresh list, loaded from the server page by page by
 * offset. The first load and retries show the loading state. Refresh reloads from the start, and
 * load-more asks from the end of what the adapter holds. A tap reads the item's type to pick the
 * detail screen and the id extra that screen needs.
 */
package com.zenbetec.upup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.FavoriteAdapter;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.Favorite;
import com.zenbetec.upup.entry.contentinfo.FavoritesContentInfo;
import com.zenbetec.upup.entry.request.BaseListRequest;
import com.zenbetec.upup.weight.PtrListView;

/**
 * 我的收藏: what the user favorited, of five kinds; a tap opens the favorited thing.
 */
public class FavoritesActivity extends LoadingBaseActivity implements AdapterView.OnItemClickListener,
		PtrListView.OnRefreshListener {

	FavoriteAdapter adapter;
	PtrListView listView;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading_listview);
		setTitle("我的收藏");
	}

	@Override
	public void initViews() {
		super.initViews();
		listView = (PtrListView) findViewById(R.id.lv_common);
		adapter = new FavoriteAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void afterViewsInit() {
		super.afterViewsInit();
		showLoading();
		loadFavorites(0);
	}

	/** page 0 loads afresh, any other page appends. */
	private void loadFavorites(int page) {
		BaseListRequest request = new BaseListRequest();
		// The offset for appending is the number of items already held: with 20 favorites shown,
		// the next request starts at 20.
		request.setStart(page == 0 ? 0 : adapter.getCount());
		// The page number is passed to the callback along with the request.
		RequestManager.getInstance().requestWithToken(activity, "/userApi/user/getFavorites", request,
				new FavoritesResponseCallback(this, activity, FavoritesContentInfo.class, page));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Favorite favorite = adapter.getItem(position);
		Intent intent = new Intent();
		// Types 0 to 3 each have their own screen. Every other value, not only 4, goes to the
		// activity detail.
		switch (favorite.getType()) {
		case 0:
			intent.setClass(activity, IdeaDetailActivity.class);
			intent.putExtra("ideaId", favorite.getIdea().getId());
			break;
		case 1:
			intent.setClass(activity, IdeaAdoptedActivity.class);
			intent.putExtra("ideaAdoptedId", favorite.getIdeaAdopted().getId());
			break;
		case 2:
			intent.setClass(activity, TaskDetailActivity.class);
			// Favorited tasks always open their detail with type 0.
			intent.putExtra("type", 0);
			intent.putExtra("taskId", favorite.getTask().getId());
			break;
		case 3:
			intent.setClass(activity, RecordDetailActivity.class);
			intent.putExtra("recordId", favorite.getRecord().getId());
			break;
		default:
			intent.setClass(activity, ActivityDetailActivity.class);
			intent.putExtra("activityId", favorite.getActivity().getId());
			break;
		}
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		loadFavorites(0);
	}

	@Override
	public void onLoadMore() {
		// Any non-zero page means append, so 1 is passed however many pages are loaded.
		loadFavorites(1);
	}

	@Override
	public void onRetry() {
		// Unlike onRefresh, a retry first puts the screen back into its loading state.
		showLoading();
		loadFavorites(0);
	}
}
