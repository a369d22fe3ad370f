/*
 * Covers the adopted-idea screen for a1: commenting and replying, the empty-comment guard,
 * deleting one's own comment, favoriting and unfavoriting, the start-playing path into task
 * creation and back home, and sharing through ShareActivity. open() starts the screen and waits
 * for the two seeded comments. send() types into the comment box and fires the send editor action,
 * the path the keyboard takes. Each step also reads the server tables, so both the screen and the
 * stored data are verified.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.entry.HomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdeaAdoptedActivityTest extends ScreenTestBase {

	private IdeaAdoptedActivity open() throws InterruptedException {
		// Asserting the title and the count here means every test starts from the same known state
		// of two comments.
		IdeaAdoptedActivity activity = start(IdeaAdoptedActivity.class, "ideaAdoptedId", "a1");
		TestServer.waitFor(() -> activity.commentAdapter.getCount() == 2);
		assertEquals("一起搭积木", activity.titleText.getText().toString());
		assertEquals("2条评论", activity.commentCountText.getText().toString());
		return activity;
	}

	private static void send(IdeaAdoptedActivity activity, String text) {
		activity.commentInput.setText(text);
		// Firing IME_ACTION_SEND runs the editor action handling the screen set on the input,
		// without a keyboard.
		activity.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
	}

	@Test
	public void commentReplyDeleteAndFavoriteAnAdoptedIdea() throws Exception {
		IdeaAdoptedActivity activity = open();

		// a comment goes on top; a tap on another's comment replies to its author
		send(activity, "好玩");
		TestServer.waitFor(() -> activity.commentAdapter.getCount() == 3);
		assertEquals("3条评论", activity.commentCountText.getText().toString());
		// The new comment is item 0, so the newest comment is listed first.
		Comment mine = activity.commentAdapter.getItem(0);
		assertEquals("好玩", mine.getText());
		assertEquals("u1", mine.getUser().getId());
		Comment other = activity.commentAdapter.getItems().get(1);
		// List position 2 maps to adapter item 1, so the list has one row before its items;
		// tapping another user's comment sets replyComment instead of deleting it.
		activity.listView.getRefreshableView().performItemClick(null, 2, 2);
		assertEquals(other, activity.replyComment);
		send(activity, "我也试试");
		TestServer.waitFor(() -> activity.commentAdapter.getCount() == 4);
		assertEquals(other.getUser().getId(), activity.commentAdapter.getItem(0).getReplyUser().getId());
		// the idea's author u3 (here also the replied user) gets one comment message for each
		List<JsonObject> messages = rows("messages", "userId", "u3");
		assertEquals(2, messages.size());
		assertEquals("我也试试", messages.get(1).get("content").getAsString());
		assertEquals("a1", messages.get(1).getAsJsonObject("ideaAdopted").get("id").getAsString());

		// an empty comment is refused before any request
		send(activity, "   ");
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertEquals(4, rows("comments", "dataId", "a1").size());

		// one's own comment is deleted after the confirmation
		activity.listView.getRefreshableView().performItemClick(null, 2, 2);
		confirmDialog();
		TestServer.waitFor(() -> activity.commentAdapter.getCount() == 3);
		assertFalse(server.table("comments").containsKey(mine.getId()));
		assertEquals("3条评论", activity.commentCountText.getText().toString());

		// favorite, then unfavorite
		activity.findViewById(R.id.idea_adopted_tv_favorite).performClick();
		confirmDialog();
		TestServer.waitFor(() -> activity.ideaAdopted.isFavorited());
		assertEquals(1, rows("favorites", "dataId", "a1").size());
		activity.findViewById(R.id.idea_adopted_tv_favorite).performClick();
		confirmDialog();
		TestServer.waitFor(() -> !activity.ideaAdopted.isFavorited());
		assertTrue(rows("favorites", "dataId", "a1").isEmpty());
	}

	@Test
	public void startPlayingOpensTaskCreationForTheIdeaAndTheCreatedTaskLeadsHome() throws Exception {
		// Built with a controller instead of start so the test can later call newIntent on the
		// same running activity.
		ActivityController<IdeaAdoptedActivity> controller = Robolectric.buildActivity(IdeaAdoptedActivity.class,
				new Intent().putExtra("ideaAdoptedId", "a1")).setup();
		IdeaAdoptedActivity activity = controller.get();
		TestServer.waitFor(() -> activity.ideaAdopted != null);
		activity.findViewById(R.id.idea_adopted_tv_play).performClick();
		// The play button shows recordAddView, and its second child leads to task creation for
		// this idea.
		activity.recordAddView.getChildAt(1).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CreateTaskActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("a1", intent.getStringExtra("ideaAdoptedId"));
		assertEquals(3, intent.getIntExtra("taskType", -1));
		Robolectric.buildActivity(CreateTaskActivity.class, intent).setup();

		// back with only "taskType" once the task is made: the dialog leads to the home's pack,
		// MY_TASKS for the user's own task (type 3), TASK_TO_OTHERS for any other
		Intent[] broadcast = new Intent[1];
		// Registered on the application so that any broadcast with this action is captured in the
		// one-slot array.
		activity.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				broadcast[0] = intent;
			}
		}, new IntentFilter("home_have_change"));
		// newIntent hands the running activity an intent holding only taskType, as when task
		// creation returns to it; the confirmation dialog then sends the broadcast and starts
		// MainActivity.
		controller.newIntent(new Intent().putExtra("taskType", 3));
		confirmDialog();
		TestServer.waitFor(() -> broadcast[0] != null);
		assertEquals(HomePage.CardPackType.MY_TASKS, broadcast[0].getSerializableExtra("cardPackType"));
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Cleared so that the next wait can end only on the broadcast of the second pass.
		broadcast[0] = null;
		controller.newIntent(new Intent().putExtra("taskType", 0));
		confirmDialog();
		TestServer.waitFor(() -> broadcast[0] != null);
		assertEquals(HomePage.CardPackType.TASK_TO_OTHERS, broadcast[0].getSerializableExtra("cardPackType"));
	}

	@Test
	public void sharingTheIdeaGoesThroughTheChosenChannelToTheServerAndTheShareService() throws Exception {
		IdeaAdoptedActivity activity = open();
		SHARE_MEDIA[] shared = new SHARE_MEDIA[1];
		// The listener stores the media it is told about, so the test can see when the share
		// actually happens and through which channel.
		activity.shareHelper.setShareListener(new UMShareListener() {
			@Override
			public void onResult(SHARE_MEDIA media) {
				shared[0] = media;
			}

			@Override
			public void onError(SHARE_MEDIA media, Throwable t) {
			}

			@Override
			public void onCancel(SHARE_MEDIA media) {
			}
		});
		activity.findViewById(R.id.idea_adopted_tv_share).performClick();
		// Sharing starts ShareActivity for a result; the test builds that activity from the
		// recorded intent.
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// One idle second lets the channel views finish their entry animation, which ends at scale
		// 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(1f, share.secondChannelView.getScaleX(), 0.01f);
		share.secondChannelView.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(share.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
		// ShareActivity has finished with RESULT_OK but nothing has been shared yet; sharing
		// starts only once the result reaches the idea screen.
		assertNull(shared[0]);
		// Delivering the result hands the choice back: the second channel comes out as
		// WEIXIN_CIRCLE, and one share row is stored for a1.
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(share).getResultIntent());
		TestServer.waitFor(() -> shared[0] != null);
		assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shared[0]);
		assertEquals(1, rows("shares", "dataId", "a1").size());
	}
}
