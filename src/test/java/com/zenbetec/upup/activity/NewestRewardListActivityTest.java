/*
 * Checks that the newest rewards list loads a first page of ten, that onLoadMore appends the
 * remaining two, and that onRefresh goes back to one page of ten.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;

import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NewestRewardListActivityTest extends ScreenTestBase {

	@Test
	public void newestRewardsListPagesAndRefreshes() throws Exception {
		NewestRewardListActivity activity = Robolectric.buildActivity(NewestRewardListActivity.class, new Intent()).setup().get();
		TestServer.waitFor(() -> activity.adapter.getCount() == 10);
		assertEquals("读绘本", activity.adapter.getItem(0).getTitle());
		assertEquals("乐乐爸爸", activity.adapter.getItem(0).getUser().getName());
		activity.onLoadMore();
		TestServer.waitFor(() -> activity.adapter.getCount() == 12);
		assertEquals("一起搭积木", activity.adapter.getItem(11).getTitle());
		// A refresh replaces the list instead of appending, so twelve items drop back to ten.
		activity.onRefresh();
		TestServer.waitFor(() -> activity.adapter.getCount() == 10);
	}
}
