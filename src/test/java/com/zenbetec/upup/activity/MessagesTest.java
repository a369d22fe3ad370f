/*
 * Tests the message screens against the server's messages table. The first test opens the message
 * screen from the me tab and checks that task messages are listed and marked read, and that new
 * dots show for the other four categories. The second test runs each category list, its paging and
 * refresh, and where its rows lead. unread() counts one category's unread rows straight from the
 * server.
 */
package com.zenbetec.upup.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends ScreenTestBase {

	/**
	 * Counts server rows of the given category whose read flag is false.
	 */
	private long unread(int category) {
		return server.table("messages").values().stream().filter(row -> row.get("category").getAsInt() == category
				&& !row.get("read").getAsBoolean()).count();
	}

	@Test
	public void messageScreenFromTheMeTabShowsTheTaskMessagesAndNewDots() throws Exception {
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.main_rb_me).performClick();
		// The total unread count must be loaded before the message screen opens.
		TestServer.waitFor(() -> App.messageCount.getTotalCount() == 17);
		main.findViewById(R.id.user_home_iv_message).performClick();
		MessageActivity messages = (MessageActivity) TestServer.startNext(main);
		TestServer.waitFor(() -> messages.adapter.getCount() == 1);
		// Listing the task messages, category 0, leaves none of them unread.
		assertEquals(0, unread(0));
		for (int dot : new int[] { R.id.message_view_comment_new, R.id.message_view_remind_new,
				R.id.message_view_follower_new, R.id.message_view_notice_new }) {
			assertEquals(View.VISIBLE, messages.findViewById(dot).getVisibility());
		}
		// the list's first row is the header: the task message is row 1
		messages.listView.getRefreshableView().performItemClick(null, 1, 1);
		assertEquals("t1", nextIntent(messages, TaskDetailActivity.class).getStringExtra("taskId"));
		// Opening the notice list clears the notice dot.
		messages.findViewById(R.id.message_view_notice).performClick();
		nextIntent(messages, MessageNoticeActivity.class);
		assertEquals(View.GONE, messages.findViewById(R.id.message_view_notice_new).getVisibility());
	}

	@Test
	public void theFourListsShowTheUsersMessagesWithPagingAndLeadWhereTheyTell() throws Exception {
		MessageCommentActivity comments = start(MessageCommentActivity.class, null);
		TestServer.waitFor(() -> comments.adapter.getCount() == 2);
		// Comment messages lead to the screen of what they refer to: row 0 to adopted idea a1, row
		// 1 to record r1.
		comments.listView.getRefreshableView().performItemClick(null, 0, 0);
		assertEquals("a1", nextIntent(comments, IdeaAdoptedActivity.class).getStringExtra("ideaAdoptedId"));
		comments.listView.getRefreshableView().performItemClick(null, 1, 1);
		assertEquals("r1", nextIntent(comments, RecordDetailActivity.class).getStringExtra("recordId"));

		MessageNoticeActivity notices = start(MessageNoticeActivity.class, null);
		TestServer.waitFor(() -> notices.adapter.getCount() == 10);
		// Notice 12 comes first, so notices are listed newest first in pages of ten; the second
		// page adds the last two.
		assertEquals("系统通知12", notices.adapter.getItem(0).getContent());
		notices.onLoadMore();
		TestServer.waitFor(() -> notices.adapter.getCount() == 12);

		MessageFollowerActivity followers = start(MessageFollowerActivity.class, null);
		TestServer.waitFor(() -> followers.adapter.getCount() == 1);
		followers.listView.getRefreshableView().performItemClick(null, 0, 0);
		assertEquals("u3", nextIntent(followers, UserPageActivity.class).getStringExtra("id"));

		MessageRemindActivity reminds = start(MessageRemindActivity.class, null);
		TestServer.waitFor(() -> reminds.adapter.getCount() == 1);
		assertEquals("宝贝搭的城堡", reminds.adapter.getItem(0).getRecord().getText());
		// a newer reminder with no record takes the first row on refresh: that row shows no record
		JsonObject remind = rows("messages", "category", "3").get(0).deepCopy();
		remind.remove("record");
		remind.addProperty("id", "m-remind");
		server.table("messages").put("m-remind", remind);
		ListView list = reminds.listView.getRefreshableView();
		// The first row's record text is read before the refresh, while it still shows the older
		// reminder's record.
		TextView recordText = list.getChildAt(0).findViewById(R.id.message_remind_tv_record_text);
		assertEquals("宝贝搭的城堡", recordText.getText().toString());
		reminds.onRefresh();
		// Waiting until no layout is pending makes getChildAt(0) the row rebound to the new data.
		// Its empty text shows that a reused row does not keep the previous record's text.
		TestServer.waitFor(() -> reminds.adapter.getCount() == 2 && !list.isLayoutRequested());
		assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.message_remind_tv_record_text)).getText().toString());

		// what was listed counts as read; the task message was not opened
		for (JsonObject row : server.table("messages").values()) {
			// Every category except 0 is read after its list was shown, while category 0 stays
			// unread.
			assertTrue(row.get("read").getAsBoolean() == (row.get("category").getAsInt() != 0));
		}
	}
}
