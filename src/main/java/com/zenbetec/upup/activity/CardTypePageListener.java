/*
 * On each page change of the home pager, looks up the card pack type at the new position in
 * homePage's list and stores it as the fragment's selected pack. It then shows that type's label
 * and rebuilds the indicators. Page positions must match the order of getCardPackTypes() one to
 * one, or get() throws or picks the wrong type.
 */
package com.zenbetec.upup.activity;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenbetec.upup.entry.HomePage;

import java.util.List;

class CardTypePageListener implements RecyclerViewPager.OnPageChangedListener {

	final HomeFragment fragment;

	CardTypePageListener(HomeFragment homeFragment) {
		fragment = homeFragment;
	}

	@Override
	public void OnPageChanged(int oldPosition, int newPosition) {
		List<HomePage.CardPackType> packTypes = fragment.homePage
				.getCardPackTypes();

		fragment.selectedCardPack = packTypes.get(newPosition);
		// A type with no case here leaves the previous label on screen, but the indicators are
		// still rebuilt.
		switch (fragment.selectedCardPack) {
			case WEEK_OF_INTIMACY:
				fragment.packageNameView.setText("亲密度");
				break;
			case MY_TASKS:
				fragment.packageNameView.setText("我的任务");
				break;
			case TASK_TO_OTHERS:
				fragment.packageNameView.setText("我指派的任务");
				break;
			case THE_NEW_IDEAS:
				fragment.packageNameView.setText("灵感卡");
				break;
			case RECOMMENDATION_ACTIVITIES:
				fragment.packageNameView.setText("活动");
				break;
		}
		fragment.setupIndicators();
	}
}
