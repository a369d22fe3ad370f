/*
 * Seeds one extra reward, rw13 of 8 from u1 to u3 for adopted idea a3, then opens the rewards
 * history. It takes the two list fragments straight from the pager's adapter: index 0 lists
 * rewards u1 gave, and index 1 lists rewards given to u1. After both hold one row, each row's idea
 * title and other user's name are checked, along with tab 1's title 打赏我的.
 */
package com.zenbetec.upup.activity;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.adapter.FragmentTabPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RewardsActivityTest extends ScreenTestBase {

	@Test
	public void rewardsHistoryShowsRewardsGivenAndReceivedOnItsTwoTabs() throws Exception {
		JsonObject given = new JsonObject();
		given.addProperty("id", "rw13");
		given.addProperty("fromUserId", "u1");
		given.addProperty("toUserId", "u3");
		given.addProperty("ideaAdoptedId", "a3");
		given.addProperty("bonus", 8);
		given.addProperty("time", "2016-03-22 10:00:00");
		server.table("rewards").put("rw13", given);
		RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
		RewardsListFragment mine = (RewardsListFragment) ((FragmentTabPagerAdapter) pager.getAdapter()).getItem(0);
		RewardsListFragment toMe = (RewardsListFragment) ((FragmentTabPagerAdapter) pager.getAdapter()).getItem(1);
		// Both fragments load in the background, so the test polls until each has one row.
		TestServer.waitFor(() -> mine.adapter.getCount() == 1 && toMe.adapter.getCount() == 1);
		assertEquals("亲子共读", mine.adapter.getItem(0).getTitle());
		assertEquals("乐乐妈妈", mine.adapter.getItem(0).getUser().getName());
		assertEquals("读绘本", toMe.adapter.getItem(0).getTitle());
		assertEquals("乐乐爸爸", toMe.adapter.getItem(0).getUser().getName());
		assertEquals("打赏我的", pager.getAdapter().getPageTitle(1).toString());
	}
}
