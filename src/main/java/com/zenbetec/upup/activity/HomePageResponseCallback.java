/*
 * Applies a home-page response to HomeFragment: it stores the data, sets a new card adapter,
 * scrolls to the selected pack and reveals the content hidden during loading.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.adapter.HomeCardAdapter;
import com.zenbetec.upup.entry.contentinfo.HomePageContentInfo;
import com.zenbetec.upup.api.ResultHandler;

@SuppressWarnings("rawtypes")
class HomePageResponseCallback extends
		ResultHandler<HomePageContentInfo> {
	private final HomeFragment fragment;

	HomePageResponseCallback(HomeFragment homeFragment, Context context,
			Class clazz) {
		super(context, clazz);
		fragment = homeFragment;
	}

	@Override
	public void onSuccess(HomePageContentInfo homePageContentInfo) {
		fragment.homePage = homePageContentInfo.getData();

		HomeCardAdapter adapter = new HomeCardAdapter(
				fragment.getActivity(), fragment, fragment.homePage);
		fragment.homePager.setAdapter(adapter);

		int centerPosition = 0;
		// With no pack selected, or no matching pack, the first card is centered.
		if (fragment.selectedCardPack == null) {
			centerPosition = 0;
		} else {
			fragment.homePage.getCardPackTypes();
			for (int i = 0; i < fragment.homePage.getCardPackTypes()
					.size(); i++) {
				// The loop does not break, so the last match wins. If the selected type sat at
				// indexes 1 and 3, position 3 would be used.
				if (fragment.selectedCardPack.equals(fragment.homePage
						.getCardPackTypes().get(i))) {
					centerPosition = i;
				}
			}
		}

		fragment.homePager.scrollToPosition(centerPosition);

		fragment.contentView.setVisibility(View.VISIBLE);
	}

	@Override
	public void showToast(String message) {
		super.showToast(message);
		// Errors also show the fragment's error view.
		fragment.showError();
	}

	@Override
	public void onFinished() {
		// Undoes the back-button disable from loadHomePage on success and on failure alike.
		fragment.backView.setEnabled(true);
		fragment.hideLoading();
	}
}
