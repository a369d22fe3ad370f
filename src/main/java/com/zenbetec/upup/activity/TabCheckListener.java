/*
 * Maps MainActivity's four bottom radio buttons to ViewPager pages 0 to 3 and switches without
 * smooth scrolling; any other checked id is ignored.
 */
package com.zenbetec.upup.activity;

import android.widget.RadioGroup;

import com.zenbetec.upup.R;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity mainActivity;

	TabCheckListener(MainActivity mainActivity) {
		this.mainActivity=mainActivity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.main_rb_home:
			// These indices assume the pager holds home, idea, discover and me in that order.
			mainActivity.viewPager.setCurrentItem(0, false);
			break;
		case R.id.main_rb_idea:
			mainActivity.viewPager.setCurrentItem(1, false);
			break;
		case R.id.main_rb_discover:
			mainActivity.viewPager.setCurrentItem(2, false);
			break;
		case R.id.main_rb_me:
			mainActivity.viewPager.setCurrentItem(3, false);
			break;

		default:
			break;
		}
	}
}
