/*
 * Home tab: a horizontal pager of card packs with indicator points, a back button that reloads,
 * and an optional intimacy overlay. As on the discovery tab, the first fetch waits until the
 * fragment is visible and has a view. HomePageResponseCallback stores homePage, sets the adapter
 * and centers the pack held in selectedCardPack. A receiver registered in onActivityCreated
 * reloads when HOME_CHANGE_ACTION is broadcast and is unregistered in onDestroy. The layout,
 * scroll and page listeners added in setupListeners all receive this fragment.
 */
package com.zenbetec.upup.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.Intimacy;
import com.zenbetec.upup.entry.contentinfo.HomePageContentInfo;
import com.zenbetec.upup.entry.request.BaseRequest;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.util.ScreenUtil;
import com.zenbetec.upup.weight.RecordAddView;

public class HomeFragment extends LoadingFragment implements View.OnClickListener,
		RecordAddView.RecordItemClickListener {

	/**
	 * Action string that must match the broadcast sender for HomeChangeReceiver to fire.
	 */
	public static final String HOME_CHANGE_ACTION = "home_have_change";

	TextView packageNameView;
	RecyclerViewPager homePager;
	ImageView backView;
	View contentView;
	private LinearLayout pointLayout;
	HomePage homePage;

	int width, height, itemWidth, itemHeight, itemTop, itemLeft, titleHeight,
			topMargin;

	private BroadcastReceiver homeChangeReceiver;

	public static boolean isVisibleToUser = false;

	private final int intimacyRequestCode = 1300;

	private boolean loaded;

	int cardWidth, cardHeight;

	private int cardLeft, cardTop;

	private final float centerScale = 0.85f;

	private final float sideScale = 0.8f;

	private final float nearScale = 0.9f;

	private final int pageChangeDuration = 500;

	private boolean dataLoaded = false;

	/**
	 * Set by HomeChangeReceiver before a reload and read by the response callback to pick the
	 * centered card.
	 */
	HomePage.CardPackType selectedCardPack;

	private Object placeholder;

	public static Fragment newInstance() {
		Fragment fragment = new HomeFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The receiver is registered even when the first load is deferred, so broadcasts are heard
		// from this point on.
		if (getUserVisibleHint()) {
			dataLoaded = true;
			loadHomePage();
		}

		homeChangeReceiver = new HomeChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(HOME_CHANGE_ACTION);
		getActivity().registerReceiver(homeChangeReceiver, filter);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Same lazy-load guard as in onActivityCreated; dataLoaded keeps the first fetch to one.
		if (!dataLoaded && isVisibleToUser && getView() != null) {
			dataLoaded = true;
			loadHomePage();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		bindLoadingViews(view);

		packageNameView = (TextView) view.findViewById(R.id.home_tv_package_name);
		homePager = (RecyclerViewPager) view.findViewById(R.id.home_pager_home);
		backView = (ImageView) view.findViewById(R.id.home_iv_back);
		contentView = view.findViewById(R.id.home_view_content);
		pointLayout = (LinearLayout) view.findViewById(R.id.home_ll_point);
		setupListeners();

		backView.setOnClickListener(this);

		homePager.setLayoutManager(new LinearLayoutManager(getActivity(),
				LinearLayoutManager.HORIZONTAL, false));

		titleHeight = getResources().getDimensionPixelSize(R.dimen.title);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	final void loadHomePage() {
		// The back button is disabled while a request is in flight;
		// HomePageResponseCallback.onFinished re-enables it.
		backView.setEnabled(false);
		showLoading();
		// INVISIBLE rather than GONE keeps the content measured and laid out while data loads.
		contentView.setVisibility(View.INVISIBLE);
		BaseRequest request = new BaseRequest();
		RequestManager.getInstance().requestWithToken(getActivity(),
				"/ideaApi/home/homePage", request,
				new HomePageResponseCallback(this, getActivity(),
						HomePageContentInfo.class));
	}

	/**
	 * Needs homePage to be set. It builds one point per card pack type and marks only the one at
	 * the pager's current position as selected.
	 */
	final void setupIndicators() {
		pointLayout.removeAllViews();
		int margin = ScreenUtil.dpToPx(getContext(), 8.0F);
		for (int i = 0; i < homePage.getCardPackTypes().size(); i++) {
			ImageView point = new ImageView(getActivity());

			if (i == homePager.getCurrentPosition()) {
				point.setImageResource(R.drawable.ico_page_select);
			} else {
				point.setImageResource(R.drawable.ico_page_unselect);
			}
			pointLayout.addView(point);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) point
					.getLayoutParams();
			// Margin goes only between points, never before the first.
			if (i != 0)
				layoutParams.leftMargin = margin;
		}
	}

	private void setupListeners() {
		contentView
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new CardLayoutListener(this));

		homePager
				.addOnScrollListener(new CardScaleScrollListener(this));

		homePager.addOnLayoutChangeListener(new CardScaleLayoutListener(this));

		homePager
				.addOnPageChangedListener(new CardTypePageListener(this));
	}

	@Override
	public void onItemClick(View view, int position) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_iv_back:
			loadHomePage();
			break;
		default:
			break;
		}
	}

	private void openShare() {
		Intent intent = new Intent(getActivity(), ShareActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		startActivity(intent);
	}

	public void showIntimacy() {
		Intimacy intimacy = homePage.getWeekOfIntimacy();
		// Needs at least seven intimacy values. It returns early when no task was created or the
		// value at index 6 is not positive.
		if (!intimacy.isHasCreateTask()
				|| intimacy.getIntimacy().get(6) <= 0)
			return;

		// Acts as a toggle. With the tab bar visible it hides the tab bar and back button and
		// opens IntimacyActivity with this fragment's size fields; otherwise it only shows the tab
		// bar again.
		if (((MainActivity) getActivity()).getTabGroup().getVisibility() == View.VISIBLE) {
			((MainActivity) getActivity()).getTabGroup()
					.setVisibility(View.GONE);
			backView.setVisibility(View.GONE);
			Intent intent = new Intent(getActivity(), IntimacyActivity.class);

			intent.putExtra("intimacy", homePage.getWeekOfIntimacy());
			intent.putExtra("height", height);
			intent.putExtra("width", width);
			intent.putExtra("topMargin", topMargin);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivityForResult(intent, intimacyRequestCode);
		} else {
			((MainActivity) getActivity()).getTabGroup()
					.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The tab bar and back button are restored for any request code, not only the intimacy
		// one.
		super.onActivityResult(requestCode, resultCode, data);
		((MainActivity) getActivity()).getTabGroup().setVisibility(
				View.VISIBLE);
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onRetry() {
		loadHomePage();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Any exception from unregistering is swallowed so the destroy continues.
		try {
			if (homeChangeReceiver != null)
				getActivity().unregisterReceiver(homeChangeReceiver);
		} catch (Exception ignored) {

		}

	}
}
