package com.zenbetec.upup.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTabTest extends ScreenTestBase {

	@Test
	public void discoveryTabShowsCampaignsNewestRewardsAndRecordGroupsAndRefreshes() throws Exception {
		DiscoveryFragment tab = open();
		TestServer.waitFor(() -> tab.adapter.getCount() == 2);
		assertEquals("精选时光", tab.adapter.getItem(0).getTitle());
		// both record groups lay out, each record with its picture
		ListView list = tab.listView.getRefreshableView();
		// An explicit 1080x4000 measure and layout makes the list create rows for both groups.
		// Header and footer views are then subtracted from the child count.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		assertEquals(2, list.getChildCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		assertEquals(10, tab.rewardPager.getAdapter().getItemCount());
		// The campaign pager reports Integer.MAX_VALUE items while campaigns run, but 0 when all
		// have expired, as the second test shows.
		assertEquals(Integer.MAX_VALUE, tab.activityPager.getAdapter().getItemCount());

		// a new record group shows on refresh
		JsonObject group = server.table("recommendationRecords").get("rr1").deepCopy();
		group.addProperty("id", "rr3");
		group.addProperty("title", "新的时光");
		server.table("recommendationRecords").put("rr3", group);
		tab.onRefresh();
		TestServer.waitFor(() -> tab.adapter.getCount() == 3);
		// The added group appears last, at index 2.
		assertEquals("新的时光", tab.adapter.getItem(2).getTitle());

		// the newest-rewards strip opens the newest rewards list
		tab.getView().findViewById(R.id.discovery_home_page_ll_reward).performClick();
		assertEquals(NewestRewardListActivity.class.getName(),
				org.robolectric.Shadows.shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withNoRunningCampaignTheCarouselIsEmptyAndTheRestShows() throws Exception {
		// Marking every campaign expired before the tab opens means the first load already sees
		// none running.
		for (JsonObject activity : server.table("activities").values()) {
			activity.addProperty("expired", true);
		}
		DiscoveryFragment tab = open();
		TestServer.waitFor(() -> tab.adapter.getCount() == 2);
		assertEquals(0, tab.activityPager.getAdapter().getItemCount());
		assertEquals(10, tab.rewardPager.getAdapter().getItemCount());
	}

	/**
	 * Opens MainActivity and clicks the discover tab, then returns the DiscoveryFragment found
	 * among the support fragment manager's fragments, or null if there is none.
	 */
	private static DiscoveryFragment open() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_rb_discover).performClick();
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragment instanceof DiscoveryFragment) {
				return (DiscoveryFragment) fragment;
			}
		}
		return null;
	}
}
