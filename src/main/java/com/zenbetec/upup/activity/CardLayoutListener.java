/*
 * Sizes the home card pager once the fragment's content view has been laid out, when the screen,
 * title and tab heights can be read. It removes itself first, so the work runs one time. It takes
 * the height left below the title and above the activity's tab group, and stores the derived card
 * height, card width, top margin and side inset in HomeFragment fields. It then applies those
 * values to homePager.
 */
package com.zenbetec.upup.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.zenbetec.upup.util.ScreenUtil;

class CardLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {

	final HomeFragment fragment;

	CardLayoutListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@TargetApi(16)
	@Override
	public void onGlobalLayout() {
		// removeGlobalOnLayoutListener is the only name available below API 16. The newer name is
		// used from Jelly Bean on, which @TargetApi(16) permits.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			fragment.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			fragment.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		// The fragment must be hosted by MainActivity, or this cast throws.
		int toolbarHeight = ((MainActivity) fragment.getActivity()).getTabGroup()
				.getHeight();
		fragment.height = (ScreenUtil.getScreenHeight(fragment
				.getActivity())
				- fragment.titleHeight - toolbarHeight);
		fragment.width = (ScreenUtil.getScreenWidth(fragment.getActivity()));
		// With height 1000: itemHeight 800, cardWidth 800*290/436 = 532, top margin
		// titleHeight + 200/2/4 = titleHeight + 25.
		fragment.itemHeight = (int) (fragment.height * 0.8f);
		// The card width is the card height scaled by 290/436, in integer math, so the result is
		// truncated.
		fragment.cardWidth = (fragment.itemHeight * 290 / 436);
		fragment.topMargin = fragment.titleHeight
				+ (fragment.height - fragment.itemHeight) / 2 / 4;
		// Equal left and right padding centres one card. For example, width 1080 and cardWidth 532
		// give an itemLeft of 274.
		fragment.itemLeft = ((fragment.width - fragment.cardWidth) / 2);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.homePager
				.getLayoutParams();
		params.height = fragment.itemHeight;
		params.topMargin = fragment.topMargin;
		fragment.homePager.setPadding(fragment.itemLeft, 0, fragment.itemLeft, 0);
		fragment.homePager.setLayoutParams(params);
	}
}
