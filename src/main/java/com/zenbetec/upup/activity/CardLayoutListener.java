package com.zenbetec.upup.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenbetec.upup.util.ScreenUtil;

/**
 * Sizes the card pager once the fragment's root view has been laid out, when screen and view
 * heights can be read.
 */
class CardLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {

	final HomeFragment fragment;

	CardLayoutListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@TargetApi(16)
	@Override
	public void onGlobalLayout() {
		// Removes itself first so the sizing runs only once. Below API 16 only the older
		// removeGlobalOnLayoutListener name exists.
		if (Build.VERSION.SDK_INT < 16) {
			fragment.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			fragment.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		fragment.toolbarHeight = ((MainActivity) fragment.getActivity()).initProgressDialog()
				.getHeight();
		fragment.contentHeight = (ScreenUtil.getScreenHeight(fragment
				.getActivity())
				- fragment.topOffset - fragment.toolbarHeight);
		fragment.screenWidth = (ScreenUtil.getScreenWidth(fragment.getActivity()));
		// With contentHeight 1000: pagerHeight 800, cardWidth 800*290/436 = 532, top margin
		// topOffset + 200/2/4 = topOffset + 25.
		fragment.pagerHeight = (int) (fragment.contentHeight * 0.8f);
		fragment.cardWidth = (fragment.pagerHeight * 290 / 436);
		fragment.pagerTopMargin = fragment.topOffset
				+ (fragment.contentHeight - fragment.pagerHeight) / 2 / 4;
		// Side padding centres one card, so on a 1080-wide screen a 532-wide card gets 274 on each
		// side.
		fragment.pagerPadding = ((fragment.screenWidth - fragment.cardWidth) / 2);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.recyclerViewPager
				.getLayoutParams();
		params.height = fragment.pagerHeight;
		params.topMargin = fragment.pagerTopMargin;
		fragment.recyclerViewPager.setPadding(fragment.pagerPadding, 0, fragment.pagerPadding, 0);
		fragment.recyclerViewPager.setLayoutParams(params);
	}
}
