/*
 * Checks the user search screen against the in-memory backend. It signs in twelve extra users
 * whose names contain one keyword, then signs back in as the main account and opens the search
 * from the rewards toolbar. A blank keyword is refused without a search; the keyword then pages
 * ten and twelve results; a new keyword replaces the list; and tapping a result opens that user's
 * page.
 */
package com.zenbetec.upup.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserSearchTest extends ScreenTestBase {

	@Test
	public void usersAreFoundByKeywordWithPaging() throws Exception {
		for (int i = 1; i <= 12; i++) {
			// Each new account id creates a user on login, named "豆豆妈妈1" up to "豆豆妈妈12".
			TestServer.signIn("search-" + i, "豆豆妈妈" + i);
		}
		// Signs back in as the account the rest of the test runs as.
		TestServer.signIn("wx-unionid-1", null);
		RewardsActivity rewards = Robolectric.buildActivity(RewardsActivity.class).setup().get();
		ArrayList<View> action = new ArrayList<>();
		// The toolbar's search action has no id to look up, so it is found by its text.
		rewards.findViewById(R.id.toolbar).findViewsWithText(action, "搜索", View.FIND_VIEWS_WITH_TEXT);
		action.get(0).performClick();
		UserSearchActivity search = next(rewards, UserSearchActivity.class);
		EditText keyword = search.searchEditText;

		// A lone space counts as empty: only a toast, and the list stays empty.
		keyword.setText(" ");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, search.adapter.getCount());

		keyword.setText("豆豆");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestServer.waitFor(() -> search.adapter.getCount() == 10);
		search.onLoadMore();
		TestServer.waitFor(() -> search.adapter.getCount() == 12);
		// Results come in creation order, so the twelfth user is at index 11.
		assertEquals("豆豆妈妈12", search.adapter.getItem(11).getName());

		// a new search starts over
		keyword.setText("乐乐");
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		TestServer.waitFor(() -> search.adapter.getCount() == 2);
		search.listView.getRefreshableView().performItemClick(null, 1, 1);
		// The second "乐乐" result is u4, and its id is what the page intent carries.
		assertEquals("u4", nextIntent(search, UserPageActivity.class).getStringExtra("id"));
	}
}
