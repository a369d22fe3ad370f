/*
 * Signed in as u3, the spouse screen lists one friend, u4, below an invite header. Tapping the
 * invite records a share of type 7 for u3. Picking the friend sets spouse on both users and
 * removes the header, and tapping the spouse again clears both and brings the header back. Opened
 * again with a taskId and type 1, the menu action refuses to send without a spouse. Once a spouse
 * is chosen, it adds u4 to the task's userIds and asks for IdeaAdoptedActivity with taskType 0.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpouseTest extends ScreenTestBase {

	@Test
	public void spouseIsChosenFromTheFriendsThenCancelledInvitedAndSentANewTask() throws Exception {
		TestServer.signIn("wx-unionid-3", null);
		SetSpouseActivity spouse = start(SetSpouseActivity.class, null);
		ListView list = spouse.listView.getRefreshableView();
		// Polls until the friend list loads; the header sits at list position 0.
		TestServer.waitFor(() -> spouse.adapter.getCount() == 1);
		assertEquals("u4", spouse.adapter.getItem(0).getId());
		assertEquals(1, list.getHeaderViewsCount());

		// the invite header shares through the stand-in
		spouse.findViewById(R.id.set_spouse_tv_weixin_invite).performClick();
		TestServer.waitFor(() -> server.table("shares").values().stream()
				.anyMatch(row -> row.get("shareType").getAsInt() == 7 && "u3".equals(row.get("userId").getAsString())));

		// tapping the friend makes them the spouse, both ways; the invite header goes
		list.performItemClick(null, 1, 1);
		TestServer.waitFor(() -> "u4".equals(App.currentUser.getSpouse()));
		assertEquals("u4", user("u3", "spouse"));
		assertEquals("u3", user("u4", "spouse"));
		assertEquals(0, list.getHeaderViewsCount());

		// tapping the spouse cancels; the header comes back
		list.performItemClick(null, 0, 0);
		TestServer.waitFor(() -> App.currentUser.getSpouse() == null);
		assertNull(user("u3", "spouse"));
		assertNull(user("u4", "spouse"));
		assertEquals(1, list.getHeaderViewsCount());

		// a new task (as task creation hands it on) goes to the spouse only once there is one
		JsonObject task = new JsonObject();
		// The task is given an empty userIds array; the last check reads userIds from this same
		// object.
		task.addProperty("ownerId", "u3");
		task.add("userIds", new JsonArray());
		task.addProperty("id", "t-new");
		server.table("tasks").put("t-new", task);
		Intent send = new Intent().putExtra("taskId", "t-new").putExtra("type", 1);
		SetSpouseActivity sender = start(SetSpouseActivity.class, send);
		TestServer.waitFor(() -> sender.adapter.getCount() == 1);
		shadowOf(sender).clickMenuItem(R.id.action_common);
		// The menu action refuses with 请设置伴侣 while no spouse is set.
		assertEquals("请设置伴侣", ShadowToast.getTextOfLatestToast());
		sender.listView.getRefreshableView().performItemClick(null, 1, 1);
		TestServer.waitFor(() -> "u4".equals(App.currentUser.getSpouse()));
		shadowOf(sender).clickMenuItem(R.id.action_common);
		TestServer.waitFor(() -> shadowOf(sender).peekNextStartedActivity() != null);
		// The default of -1 would show if taskType were missing.
		assertEquals(0, nextIntent(sender, IdeaAdoptedActivity.class).getIntExtra("taskType", -1));
		assertEquals("[\"u4\"]", task.get("userIds").toString());
	}
}
