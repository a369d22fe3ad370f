/*
 * Checks a user's page and the relation lists against the in-memory backend. On u3's page the
 * times load ten at a time, a refresh starts them over, and the follow button adds and removes a
 * follows row; on one's own page the button is hidden. The relation screen has two fragments,
 * whose type argument tells followings from followers, and the test reads the ids from each.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserPageTest extends ScreenTestBase {

	/**
	 * True when some follows row links the two ids in that direction: userId follows followId.
	 */
	private boolean follows(String userId, String followId) {
		return server.table("follows").values().stream().anyMatch(row -> userId.equals(row.get("userId").getAsString())
				&& followId.equals(row.get("followId").getAsString()));
	}

	@Test
	public void userPageShowsTheTimesWithPagingAndFollowingChangesTheRelation() throws Exception {
		UserPageActivity page = start(UserPageActivity.class, new Intent().putExtra("id", "u3"));
		// The first page holds ten items; one more load brings in the last one.
		TestServer.waitFor(() -> page.timesAdapter.getCount() == 10);
		assertEquals("乐乐妈妈", ((TextView) page.findViewById(R.id.user_page_tv_name)).getText().toString());
		assertEquals(0, page.timesAdapter.getItem(0).getType());
		assertEquals("乐乐的第10个作品", page.timesAdapter.getItem(1).getRecord().getText());
		// Load-more and refresh are called directly rather than through scrolling or pulling.
		page.onLoadMore();
		TestServer.waitFor(() -> page.timesAdapter.getCount() == 11);
		// a reload starts the times over instead of adding them again
		page.onRefresh();
		TestServer.waitFor(() -> page.timesAdapter.getCount() == 10);

		// follow, then unfollow
		assertEquals("添加", page.followButton.getText().toString());
		page.followButton.performClick();
		// Waiting for the button to be enabled again as well as for the new text makes sure the
		// reply has been handled before the next click.
		TestServer.waitFor(() -> "已关注".equals(page.followButton.getText().toString()) && page.followButton.isEnabled());
		assertEquals(true, follows("u1", "u3"));
		// Following sends u3 exactly one message published by u1.
		assertEquals(1, server.table("messages").values().stream().filter(row -> "u3".equals(row.get("userId").getAsString())
				&& "u1".equals(row.get("publisherId").getAsString())).count());
		page.followButton.performClick();
		TestServer.waitFor(() -> "添加".equals(page.followButton.getText().toString()) && page.followButton.isEnabled());
		assertEquals(false, follows("u1", "u3"));

		// no follow button on one's own page
		UserPageActivity own = start(UserPageActivity.class, new Intent().putExtra("id", "u1"));
		// The profile having loaded is the point at which the button's visibility is settled.
		TestServer.waitFor(() -> own.profile != null);
		assertEquals(View.GONE, own.followButton.getVisibility());
	}

	@Test
	public void relationsListFollowingsAndFollowers() throws Exception {
		RelationActivity relations = start(RelationActivity.class, null);
		List<String> followings = new ArrayList<>();
		List<String> followers = new ArrayList<>();
		// The fragments load on their own, so both lists are cleared and rebuilt on every poll
		// until both are complete; a fragment whose adapter is still null adds nothing.
		TestServer.waitFor(() -> {
			followings.clear();
			followers.clear();
			for (Fragment fragment : relations.getSupportFragmentManager().getFragments()) {
				UserRelationFragment relation = (UserRelationFragment) fragment;
				for (int i = 0; relation.adapter != null && i < relation.adapter.getCount(); i++) {
					(relation.getArguments().getInt("type") == 0 ? followings : followers).add(relation.adapter.getItem(i).getId());
				}
			}
			return followings.size() == 1 && followers.size() == 2;
		});
		// u1 follows u2 and is followed by u2 and u3.
		assertEquals("[u2]", followings.toString());
		assertEquals("[u2, u3]", followers.toString());
	}
}
