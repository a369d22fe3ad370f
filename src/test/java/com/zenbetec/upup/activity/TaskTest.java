/*
 * Drives the task screens under Robolectric against the in-memory backend behind TestServer,
 * checking both what each screen shows and what the server's tables hold afterwards. Helpers cover
 * the repeated steps: openTask waits for a task to load, changedPack reads the last home-change
 * broadcast, pickers and find reach the time dialog's three NumberPickers, and fromAdoptedIdea
 * walks from adopted idea a1 to the create screen. Screens fill in from server replies, so each
 * check that needs a reply first polls with TestServer.waitFor. Cases are set up by editing server
 * rows (time, balance) before a screen opens, because a screen reads its data when it starts.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.entry.HomePage.CardPackType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 4 and 5: a task's detail, completing and deleting it; creating a task from an adopted idea. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest extends ScreenTestBase {

	/**
	 * Starts the detail screen with the task id and type extras, and returns only once its task
	 * field has been filled from the server, so callers can read its views at once.
	 */
	private TaskDetailActivity openTask(String id, int type) throws InterruptedException {
		TaskDetailActivity detail = start(TaskDetailActivity.class, new Intent().putExtra("taskId", id).putExtra("type", type));
		TestServer.waitFor(() -> detail.task != null);
		return detail;
	}

	/** The last home_have_change broadcast's pack. */
	private static Object changedPack() {
		// Robolectric keeps every broadcast the application sent, newest last; with none sent the
		// lookup below fails on the index.
		List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent last = broadcasts.get(broadcasts.size() - 1);
		// The action is checked first so that some other broadcast can't pass as the home refresh.
		assertEquals(HomeFragment.HOME_CHANGE_ACTION, last.getAction());
		return last.getSerializableExtra("cardPackType");
	}

	@Test
	public void taskShowsItsRecordsAndIsCompletedThenDeleted() throws Exception {
		// Task t1 of type 0 has two records and a remark, so it may be completed.
		TaskDetailActivity detail = openTask("t1", 0);
		assertEquals(2, detail.recordAdapter.getCount());
		assertEquals("2条记录", detail.recordCountText.getText().toString());
		assertEquals("记得拍照", detail.remarkText.getText().toString());
		assertEquals("完成任务", detail.actionButton.getText().toString());
		// The click only opens a confirmation dialog; the request goes out after confirmDialog,
		// and the started activity is the sign that the server has answered.
		detail.actionButton.performClick();
		confirmDialog();
		TestServer.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
		assertEquals("3", field("tasks", "t1", "status"));
		// Completing a task refreshes the home screen's MY_TASKS pack.
		assertEquals(CardPackType.MY_TASKS, changedPack());
		Intent home = shadowOf(detail).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP returns to the MainActivity already in the stack instead of stacking another
		// one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Type 1 is a task given to others: no recording, and its action deletes.
		TaskDetailActivity given = openTask("t11", 1);
		assertEquals(View.GONE, given.recordButton.getVisibility());
		assertEquals("删除任务", given.actionButton.getText().toString());
		given.actionButton.performClick();
		confirmDialog();
		TestServer.waitFor(() -> shadowOf(given).peekNextStartedActivity() != null);
		// Deleting removes the row itself rather than changing its status.
		assertFalse(server.table("tasks").containsKey("t11"));
		assertEquals(CardPackType.TASK_TO_OTHERS, changedPack());
		// its bonus was not paid (no record yet): it goes back to the owner
		assertEquals(105, server.users.get("u1").get("balance").getAsInt());
		// The refund is u1's third wallet record, with fee type 4.
		assertEquals(4, rows("walletRecords", "userId", "u1").get(2).get("feeType").getAsInt());
	}

	/**
	 * Which of the two buttons shows depends on the task's records and time, not on its type
	 * alone.
	 */
	@Test
	public void actionsFollowTheTaskState() throws Exception {
		// Open and without a record: only recording.
		TaskDetailActivity open = openTask("t2", 0);
		assertEquals(View.VISIBLE, open.recordButton.getVisibility());
		assertEquals(View.GONE, open.actionButton.getVisibility());
		// Past its time: only deleting.
		server.table("tasks").get("t3").addProperty("time", "2015-01-01 20:00:00");
		TaskDetailActivity expired = openTask("t3", 0);
		assertTrue(expired.task.isExpired());
		assertEquals(View.GONE, expired.recordButton.getVisibility());
		assertEquals("删除任务", expired.actionButton.getText().toString());
		// The action deletes it, whatever its status.
		expired.actionButton.performClick();
		confirmDialog();
		// This waits on the server row, not on a started activity.
		TestServer.waitFor(() -> !server.table("tasks").containsKey("t3"));
	}

	/**
	 * Takes the parent of the first NumberPicker in the latest dialog and assumes its first three
	 * children are the day, hour and minute pickers, in that order, as pickTime sets them.
	 */
	private static NumberPicker[] pickers() {
		ViewGroup layout = (ViewGroup) ((NumberPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView())).getParent();
		return new NumberPicker[] {(NumberPicker) layout.getChildAt(0), (NumberPicker) layout.getChildAt(1),
				(NumberPicker) layout.getChildAt(2)};
	}

	/**
	 * Depth-first search in child order that returns the first NumberPicker found, or null when
	 * there is none; a view that is not a ViewGroup ends the loop at once.
	 */
	private static View find(View view) {
		if (view instanceof NumberPicker) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Picks tomorrow 20:30 in the time dialog. */
	private static void pickTime(CreateTaskActivity create) {
		create.timeView.performClick();
		NumberPicker[] pickers = pickers();
		// Day 1 is tomorrow: with hour 20 and minute 30 the view reads "明天 20:30".
		pickers[0].setValue(1);
		pickers[1].setValue(20);
		pickers[2].setValue(30);
		confirmDialog();
	}

	/** Starts a task from a1, whose tasks are given to as many users as "人领取" says. */
	private CreateTaskActivity fromAdoptedIdea(int item, String playing) throws Exception {
		// The playing-count text matching the expected value is the sign that a1 has loaded;
		// before that, recordAddView may not hold the item to click.
		IdeaAdoptedActivity idea = start(IdeaAdoptedActivity.class, new Intent().putExtra("ideaAdoptedId", "a1"));
		TestServer.waitFor(() -> playing.equals(idea.playingCountText.getText().toString()));
		idea.recordAddView.getChildAt(item).performClick();
		return next(idea, CreateTaskActivity.class);
	}

	@Test
	public void taskIsCreatedWithTimeAndBonusForTheSpouseOrInvitedUsers() throws Exception {
		// A balance of 300 lets both bonus limits be hit: 350 is over the balance, and 250 is
		// within it but over the cap of 200.
		server.users.get("u1").addProperty("balance", 300);
		CreateTaskActivity create = fromAdoptedIdea(2, "1人领取");
		assertEquals(0, create.taskType);
		pickTime(create);
		assertEquals("明天 20:30", create.timeView.getText().toString());

		create.findViewById(R.id.create_task_tv_bonus).performClick();
		// peek leaves the intent queued for next, and keeps it here so the bonus result can be
		// delivered back to this request below.
		Intent asked = shadowOf(create).peekNextStartedActivity();
		SetBonusActivity bonus = next(create, SetBonusActivity.class);
		TestServer.waitFor(() -> bonus.balance != null);
		EditText amount = (EditText) bonus.findViewById(R.id.set_bonus_et_bonus);
		TextView remind = (TextView) bonus.findViewById(R.id.set_bonus_tv_remind);
		amount.setText("350");
		// 350 is more than the 300 balance, so the reminder reads "余额不足" (balance too low).
		assertEquals("余额不足", remind.getText().toString());
		amount.setText("250");
		// 250 fits the balance, so the check that shows now is the cap of 200.
		assertEquals("红包金额不可超过200", remind.getText().toString());
		bonus.findViewById(R.id.set_bonus_tv_confirm).performClick();
		// Confirming an amount that is over the cap only toasts; the screen stays open.
		assertEquals("红包金额不可超过200", ShadowToast.getTextOfLatestToast());
		assertFalse(bonus.isFinishing());
		amount.setText("10");
		bonus.findViewById(R.id.set_bonus_tv_confirm).performClick();
		assertTrue(bonus.isFinishing());
		// Robolectric does not pass results between activities by itself, so the bonus screen's
		// result intent is handed to the create screen here.
		shadowOf(create).receiveResult(asked, Activity.RESULT_OK, shadowOf(bonus).getResultIntent());

		// The server's refusal shows its reason.
		server.users.get("u1").addProperty("balance", 5);
		// The bonus of 10 is now more than the balance of 5, so the server's refusal text is what
		// the toast shows.
		create.findViewById(R.id.create_task_tv_confirm).performClick();
		TestServer.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		// The balance is restored so the second confirm goes through.
		server.users.get("u1").addProperty("balance", 300);
		create.findViewById(R.id.create_task_tv_confirm).performClick();
		TestServer.waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
		// The tasks table keeps insertion order, so the last row is the task just created.
		JsonObject task = null;
		for (JsonObject row : server.table("tasks").values()) {
			task = row;
		}
		assertEquals("a1", task.get("ideaAdoptedId").getAsString());
		// A type 0 task goes straight to its one user, u2.
		assertEquals("u2", task.getAsJsonArray("userIds").get(0).getAsString());
		assertEquals(10, task.get("bonus").getAsInt());
		// the bonus leaves the owner's balance
		assertEquals(290, server.users.get("u1").get("balance").getAsInt());
		// The bonus's wallet record has fee type 3 and fee -10; money going out is negative.
		assertEquals(-10, rows("walletRecords", "feeType", "3").get(0).get("fee").getAsInt());
		// Only the picked hour and minute are checked; the date depends on the day the test runs.
		assertTrue(task.get("time").getAsString().contains(" 20:30:"));
		next(create, IdeaAdoptedActivity.class);

		// A task for friends goes on to inviting them.
		CreateTaskActivity forFriends = fromAdoptedIdea(0, "2人领取");
		// Item 0 of a1 makes a type 1 task, one for friends.
		assertEquals(1, forFriends.taskType);
		pickTime(forFriends);
		forFriends.findViewById(R.id.create_task_tv_confirm).performClick();
		TestServer.waitFor(() -> shadowOf(forFriends).peekNextStartedActivity() != null);
		CreateTaskInviteActivity invite = next(forFriends, CreateTaskInviteActivity.class);
		String taskId = invite.getIntent().getStringExtra("taskId");
		// The task is created with no users; the invite screen adds them afterwards.
		assertEquals(0, server.table("tasks").get(taskId).getAsJsonArray("userIds").size());
		TestServer.waitFor(() -> invite.userAdapter.getCount() > 0);
		// Tapping the first listed user adds one chip to usersContainer.
		invite.listView.getRefreshableView().performItemClick(null, 0, 0);
		assertEquals(1, invite.usersContainer.getChildCount());
		invite.findViewById(R.id.user_select_tv_confirm).performClick();
		TestServer.waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
		// Confirming stores the picked user on the task created earlier.
		assertEquals("u2", server.table("tasks").get(taskId).getAsJsonArray("userIds").get(0).getAsString());
		next(invite, IdeaAdoptedActivity.class);

		// u2, given both tasks, has two task messages: the Me tab's badge counts them, the message screen lists them
		TestServer.signIn("wx-unionid-2", null);
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.main_rb_me).performClick();
		// The Me tab loads the message count: one message for each of the two tasks.
		TestServer.waitFor(() -> App.messageCount.getTotalCount() == 2);
		main.findViewById(R.id.user_home_iv_message).performClick();
		MessageActivity messages = next(main, MessageActivity.class);
		TestServer.waitFor(() -> messages.adapter.getCount() == 2);
		// The first message is for the friends task, the one created last.
		assertEquals(taskId, messages.adapter.getItem(0).getTask().getId());
		assertEquals("小明爸爸", messages.adapter.getItem(0).getPublisher().getName());
	}
}
