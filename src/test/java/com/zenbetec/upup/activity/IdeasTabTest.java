/*
 * Tests the ideas tab of MainActivity, a ViewPager of IdeaAdoptedListFragment pages, one per
 * category, and how it shows a failed load. page() reaches a fragment through the pager's
 * FragmentTabPagerAdapter, so the tests call each page's onLoadMore and onRefresh directly instead
 * of scrolling.
 */
package com.zenbetec.upup.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.api.RequestManager;
import com.zenbetec.upup.entry.IdeaAdopted;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IdeasTabTest extends ScreenTestBase {

	@Test
	public void ideasTabListsByCategoryFiltersByAgeRefreshesAndPages() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_rb_idea).performClick();
		ViewPager pager = (ViewPager) main.findViewById(R.id.ideas_all_pager_idea);
		// The adapter is set only after the categories load, so the wait checks it for null before
		// reading page 0's ten items.
		TestServer.waitFor(() -> pager.getAdapter() != null && page(pager, 0).adapter.getItems().size() == 10);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals("户外", pager.getAdapter().getPageTitle(1).toString());
		TestServer.waitFor(() -> page(pager, 1).adapter.getItems().size() == 4);
		for (IdeaAdopted idea : page(pager, 1).adapter.getItems()) {
			// Every item on the second page carries categoryId cat1 on the server, so that page
			// lists one category only.
			assertEquals("cat1", server.table("ideasAdopted").get(idea.getId()).get("categoryId").getAsString());
		}

		// the second page of "全部"
		page(pager, 0).onLoadMore();
		// Ten items plus a second page of two gives twelve.
		TestServer.waitFor(() -> page(pager, 0).adapter.getItems().size() == 12);

		// ages 4-6: a4, a5, a6 only, on every page
		main.findViewById(R.id.ideas_all_tv_age).performClick();
		// Age list item 2 selects the 4-6 range; the filter applies to every page, leaving three
		// items on page 0 and one on page 1.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
		assertEquals("4-6岁", ((TextView) main.findViewById(R.id.ideas_all_tv_age)).getText().toString());
		TestServer.waitFor(() -> page(pager, 0).adapter.getItems().size() == 3);
		assertEquals("a4", page(pager, 0).adapter.getItems().get(0).getId());
		TestServer.waitFor(() -> page(pager, 1).adapter.getItems().size() == 1);

		// a new adopted idea of that age shows on refresh
		JsonObject idea = server.table("ideasAdopted").get("a5").deepCopy();
		// The copy of a5 under a new id matches the same age filter; the refresh reloads page 0,
		// so three items become four.
		idea.addProperty("id", "a13");
		server.table("ideasAdopted").put("a13", idea);
		page(pager, 0).onRefresh();
		TestServer.waitFor(() -> page(pager, 0).adapter.getItems().size() == 4);
	}

	@Test
	public void aFailedAgeListLeavesTheErrorAloneWithoutTheLoading() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Pointing serverUrl at port 1 on the local host makes the tab's requests fail to connect.
		RequestManager.serverUrl = "http://127.0.0.1:1";
		main.findViewById(R.id.main_rb_idea).performClick();
		View tab = (View) main.findViewById(R.id.ideas_all_view_content).getParent();
		// On failure the error view shows and the loading view is hidden.
		TestServer.waitFor(() -> tab.findViewById(R.id.loading_view_erro).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, tab.findViewById(R.id.loading_view_loading).getVisibility());
	}

	private static IdeaAdoptedListFragment page(ViewPager pager, int index) {
		return (IdeaAdoptedListFragment) ((com.zenbetec.upup.adapter.FragmentTabPagerAdapter) pager.getAdapter()).getItem(index);
	}
}
