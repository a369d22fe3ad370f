/*
 * Discovery tab: a pull-to-refresh list of recommendation records, with a header that holds an
 * auto-scrolling activity carousel and a reward pager. Data is fetched lazily, only once the
 * fragment is both visible and has a view. DiscoveryResponseCallback then fills the list adapter
 * and the reward pager and calls showDiscovery for the carousel. The carousel timer is a
 * self-reposting ActivityAutoScrollTask on the shared handler. It is replaced on each new result,
 * removed in onStop and re-armed in onResume. The callback reads the package-private views and
 * adapter directly.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenbetec.upup.R;
import com.zenbetec.upup.adapter.ActivityCarouselAdapter;
import com.zenbetec.upup.adapter.RecordGroupAdapter;
import com.zenbetec.upup.entry.Activity;
import com.zenbetec.upup.entry.Discovery;
import com.zenbetec.upup.entry.contentinfo.DiscoveryContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.DiscoveryPtrListView;
import com.zenbetec.upup.weight.ViewPagerInListView;

import java.util.List;

public class DiscoveryFragment extends LoadingFragment implements
		View.OnClickListener, DiscoveryPtrListView.OnRefreshListener {

	DiscoveryPtrListView listView;

	private ViewPagerInListView activityViewPager;

	private LinearLayout pointLayout;
	RecyclerViewPager activityPager;

	private LinearLayout rewardLayout;

	RecyclerViewPager rewardPager;
	/**
	 * Main-thread handler shared with ActivityAutoScrollTask, which reposts itself here.
	 */
	Handler handler = new Handler();

	private Runnable autoScrollTask;

	RecordGroupAdapter adapter;

	private final int scrollInterval = 4000;

	/**
	 * Guards the first fetch so it runs once, whichever of onActivityCreated or setUserVisibleHint
	 * sees visibility first.
	 */
	private boolean dataLoaded = false;

	private final float minScale = 0.7f;

	public static Fragment newInstance() {
		Fragment fragment = new DiscoveryFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		showLoading();

		if (getUserVisibleHint()) {
			dataLoaded = true;
			loadData(0);
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// setUserVisibleHint can fire before the view exists; the getView check defers that case
		// to onActivityCreated.
		if (!dataLoaded && isVisibleToUser && getView() != null) {
			dataLoaded = true;
			loadData(0);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.common_listview2, container,
				false);
		bindLoadingViews(view);
		listView = (DiscoveryPtrListView) view.findViewById(R.id.lv_common);
		listView.setMode(DiscoveryPtrListView.Mode.PULL_FROM_START);
		// The list stays hidden until the first successful response makes it visible.
		listView.setVisibility(View.GONE);

		View header = inflater.inflate(R.layout.discovery_header,
				listView.getRefreshableView(), false);
		// Header added as non-selectable so taps on the carousel area are not list item clicks.
		listView.getRefreshableView().addHeaderView(header, null, false);

		activityViewPager = (ViewPagerInListView) header
				.findViewById(R.id.discovery_home_page_pager_activities);

		pointLayout = (LinearLayout) header
				.findViewById(R.id.discovery_home_page_ll_point);

		activityPager = (RecyclerViewPager) header
				.findViewById(R.id.discovery_home_page_rv_activities);

		rewardLayout = (LinearLayout) header
				.findViewById(R.id.discovery_home_page_ll_reward);

		rewardPager = (RecyclerViewPager) header
				.findViewById(R.id.discovery_home_page_rv_reward);

		// An empty ColorDrawable used with SHOW_DIVIDER_MIDDLE, with 10 dp divider padding, for
		// the spacing between indicator points.
		pointLayout.setDividerDrawable(new ColorDrawable());
		pointLayout
				.setDividerPadding(ScreenUtil.dpToPx(getContext(), 10.0F));
		pointLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

		setupRewardPager();

		adapter = new RecordGroupAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(this);

		rewardLayout.setOnClickListener(this);

		return view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.discovery_home_page_ll_reward:
			Intent intent = new Intent(getActivity(),
					NewestRewardListActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		loadData(0);
	}

	@Override
	public void onLoadMore() {
		loadData(1);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void loadData(final int pageType) {
		BaseRequest request = new BaseRequest();
		RequestManager.getInstance().requestWithToken(getActivity(),
				"/ideaApi/discovery/homePage", request,
				new DiscoveryResponseCallback(this, getActivity(),
						DiscoveryContentInfo.class));
	}

	void showDiscovery(Discovery discovery) {
		List<Activity> activities = discovery.getActivities();
		int size = activities.size();
		// Example: if the adapter reports 400 items for 3 activities, startIndex is 100, 100 % 3
		// is 1, and the pager scrolls to 99. That is a multiple of 3, so the first activity shows.
		int startIndex = new ActivityCarouselAdapter(getContext(),
				activities).getItemCount() / 4;
		// start inside the looping range, aligned to the first activity
		if (size > 0)
			activityPager.scrollToPosition(startIndex - startIndex % activities.size());
		activityPager.setAdapter(new ActivityCarouselAdapter(getContext(),
				activities));

		// Any timer from a previous result is removed first, so repeated refreshes never stack
		// several scroll loops.
		if (autoScrollTask != null)
			handler.removeCallbacks(autoScrollTask);

		// A single activity or none gets no auto-scroll.
		if (size > 1) {
			autoScrollTask = new ActivityAutoScrollTask(this);
			handler.postDelayed(autoScrollTask, scrollInterval);
		}
	}

	private void setupRewardPager() {
		// Multiplying before dividing keeps the ratio from truncating to 0. On a 1080 px wide
		// screen, 1080 * 168 / 750 gives 241 px of padding on each side.
		int padding = ScreenUtil
				.getScreenWidth(getActivity()) * 168 / 750;

		rewardPager.setPadding(padding, 0, padding, 0);

		// The activity pager's horizontal layout manager is set here as well and must exist before
		// showDiscovery scrolls it.
		activityPager.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.HORIZONTAL, false));
		rewardPager.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.HORIZONTAL, false));

		rewardPager.addOnScrollListener(new RewardScrollListener(this));

		rewardPager
				.addOnLayoutChangeListener(new RewardLayoutListener(this));
	}

	@Override
	public void onRetry() {
		showLoading();
		loadData(0);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarts the carousel timer that onStop removed; a pause without a stop left it queued.
		if (autoScrollTask != null) {
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, scrollInterval);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stops the carousel while the fragment is not visible.
		if (autoScrollTask != null)
			handler.removeCallbacks(autoScrollTask);
	}
}
