/*
 * Drives the record screens under Robolectric against the server that ScreenTestBase starts for
 * each test, tapping real views and then checking both what the screens show and what landed in
 * the server's tables. Images is a content provider whose query hands back one shared MatrixCursor
 * of file paths, so the image picker lists the temp PNGs a test writes; it must be registered
 * under the authority "media" before the picker opens. Screens are chained with next, which starts
 * whatever the previous activity asked for. Results go back through receiveResult, using the
 * intent peeked before next consumed it.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.entry.Comment;
import com.zenbetec.upup.util.ImageUrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-9: posting a record with photos, a record's comments and favorite, a group's records, a video. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest extends ScreenTestBase {

	/** The device's images: the files the test put there. */
	public static class Images extends ContentProvider {
		/**
		 * One static cursor with a single _data column serves every query, so rows a test adds
		 * stay there for each later query.
		 */
		static final MatrixCursor rows = new MatrixCursor(new String[] {"_data"});

		@Override
		public boolean onCreate() {
			// Returning true reports the provider as loaded, so Robolectric will route queries to
			// it.
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// The same cursor is returned each time, so it is rewound to before the first row; a
			// reader stepping with moveToNext then starts at the first path again.
			rows.moveToPosition(-1);
			return rows;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining operations are inert: no MIME type, no inserted uri and zero rows
			// changed.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Opens the detail screen with type extra 0 and polls until the task has been loaded, so
	 * callers can use its record button and record list at once.
	 */
	private static TaskDetailActivity openTask(String id) throws InterruptedException {
		TaskDetailActivity detail = start(TaskDetailActivity.class, new Intent().putExtra("taskId", id).putExtra("type", 0));
		TestServer.waitFor(() -> detail.task != null);
		return detail;
	}

	@Test
	public void recordWithTwoPhotosIsPostedThenLeadsToTheReward() throws Exception {
		// Writes two 40x30 PNG files and adds one cursor row per path, giving the picker two
		// images to choose from.
		for (int i = 0; i < 2; i++) {
			File file = File.createTempFile("photo", ".png");
			ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
			Images.rows.addRow(new Object[] {file.getAbsolutePath()});
		}
		// Registered before the task screen opens, so the picker's query reaches Images.
		Robolectric.setupContentProvider(Images.class, "media");
		TaskDetailActivity detail = openTask("t2");
		detail.recordButton.performClick();
		RecordAddActivity add = next(detail, RecordAddActivity.class);
		ViewGroup grid = (ViewGroup) add.findViewById(R.id.record_add_gl_resource);

		// The first cell of the still-empty grid opens the picker; its intent is peeked before
		// next takes it so the picker's answer can be handed back against it.
		grid.getChildAt(0).performClick();
		Intent pick = shadowOf(add).peekNextStartedActivity();
		ImageSelectActivity select = next(add, ImageSelectActivity.class);
		// The picker is opened allowing up to 9 images.
		assertEquals(9, select.maxCount);
		TestServer.waitFor(() -> select.imageAdapter != null);
		select.imageAdapter.getView(0, null, select.gridView).performClick();
		select.imageAdapter.getView(1, null, select.gridView).performClick();
		select.findViewById(R.id.image_select_tv_confirm).performClick();
		// Feeds the picker's result intent to the add screen as if the picker had finished,
		// filling selectedPaths.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
		assertEquals(2, add.selectedPaths.size());
		// Two photo cells plus one further cell give 3 children.
		assertEquals(3, grid.getChildCount());

		// Tapping the second photo opens the viewer on position 1 of the 2 pictures.
		grid.getChildAt(1).findViewById(R.id.record_resource_iv_image).performClick();
		PictureActivity picture = next(add, PictureActivity.class);
		assertEquals(2, picture.pager.getAdapter().getItemCount());
		assertEquals(1, picture.pager.getCurrentPosition());
		// each picture fills its page
		View page = card(picture.pager, 1);
		// card lays the pager out at exactly 1080x1600, so a page filling it measures the same.
		assertEquals(1080, page.getWidth());
		assertEquals(1600, page.getHeight());

		// List item 1 of the permission dialog shows 私密, and the posted record carries permission
		// 0.
		add.findViewById(R.id.record_add_rl_permission).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		assertEquals("私密", add.permissionText.getText().toString());

		add.findViewById(R.id.record_add_rl_remind_user).performClick();
		Intent remindAsked = shadowOf(add).peekNextStartedActivity();
		RecordRemindUserActivity remind = next(add, RecordRemindUserActivity.class);
		// Polls until the user list loads, then selects its first row and confirms; the result
		// goes back to the add screen, giving remindUserIds u2.
		TestServer.waitFor(() -> remind.adapter.getCount() > 0);
		remind.listView.getRefreshableView().performItemClick(null, 0, 0);
		remind.findViewById(R.id.user_select_tv_confirm).performClick();
		shadowOf(add).receiveResult(remindAsked, Activity.RESULT_OK, shadowOf(remind).getResultIntent());

		((EditText) add.findViewById(R.id.record_add_et_text)).setText("两张照片");
		add.confirmButton.performClick();
		// Publishing uploads and posts in the background, so the test polls until the add screen
		// asks for its next screen.
		TestServer.waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
		CompleteTaskActivity complete = next(add, CompleteTaskActivity.class);
		JsonObject record = null;
		// The loop leaves record as the last row the records table yields.
		for (JsonObject row : server.table("records").values()) {
			record = row;
		}
		assertEquals("t2", record.get("taskId").getAsString());
		// The stand-in takes a record only with its files uploaded.
		JsonArray urls = record.getAsJsonArray("resourceUrls");
		assertEquals(2, urls.size());
		// Two different URLs, one per uploaded file.
		assertNotEquals(urls.get(0), urls.get(1));
		assertEquals(0, record.get("permission").getAsInt());
		assertEquals("u2", record.getAsJsonArray("remindUserIds").get(0).getAsString());
		// the task's first record pays its bonus to the doer
		assertEquals("奖金 ¥10", ((TextView) complete.findViewById(R.id.complete_task_tv_bonus)).getText().toString());
		// 110 is u1's seeded balance plus the ¥10 bonus.
		assertEquals(110, server.users.get("u1").get("balance").getAsInt());
		// u1's third wallet row, in table order, has fee type 5.
		assertEquals(5, rows("walletRecords", "userId", "u1").get(2).get("feeType").getAsInt());

		// Reopening the task shows the new record as its only one.
		assertEquals(1, openTask("t2").recordAdapter.getCount());

		// The reward tap asks for confirmation first, then opens RewardActivity for the adopted
		// idea a2.
		complete.findViewById(R.id.complete_task_tv_reward).performClick();
		confirmDialog();
		RewardActivity reward = next(complete, RewardActivity.class);
		assertEquals("a2", reward.getIntent().getStringExtra("ideaAdoptedId"));
		IdeaAdoptedActivity idea = start(IdeaAdoptedActivity.class, "ideaAdoptedId", "a2");
		// The adopted idea's screen loads its count in the background; the post brings it to 11.
		TestServer.waitFor(() -> "11条记录".equals(idea.recordCountText.getText().toString()));

		// the reminded user's reminders hold the record, its pictures on the pictures' host
		TestServer.signIn("wx-unionid-2", null);
		// Now signed in as the second account, whose reminder list holds exactly the one record
		// just posted.
		MessageRemindActivity reminds = start(MessageRemindActivity.class, null);
		TestServer.waitFor(() -> reminds.adapter.getCount() == 1);
		assertEquals("两张照片", reminds.adapter.getItem(0).getRecord().getText());
		assertTrue(reminds.adapter.getItem(0).getRecord().getResourceUrls().get(0).startsWith(ImageUrlBuilder.BASE_URL + "user/"));
	}

	@Test
	public void aRefusedUploadTokenEndsThePostAndPublishCanBeTappedAgain() throws Exception {
		// Started directly with the task id, and the picker is skipped by handing onActivityResult
		// request code 1001 and a filePaths list of one file.
		RecordAddActivity add = start(RecordAddActivity.class, RecordAddActivity.TASK_ID_EXTRA, "t2");
		File file = File.createTempFile("photo", ".png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
		add.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("filePaths", new ArrayList<>(Arrays.asList(file.getPath()))));
		((EditText) add.findViewById(R.id.record_add_et_text)).setText("没有令牌");
		// the server no longer knows the user, so it refuses the upload token
		server.users.remove("u1");
		// The button is disabled while the post runs and enabled again once the refusal comes
		// back, so it can be tapped again.
		add.confirmButton.performClick();
		assertFalse(add.confirmButton.isEnabled());
		TestServer.waitFor(() -> add.confirmButton.isEnabled());
		// The server's refusal text is shown as a toast, the last dialog is no longer showing, and
		// no record with this text was stored.
		assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(rows("records", "text", "没有令牌").isEmpty());
	}

	@Test
	public void recordIsCommentedRepliedFavoritedAndItsOwnCommentDeleted() throws Exception {
		// Record r1 is seeded with two images and one comment.
		RecordDetailActivity detail = start(RecordDetailActivity.class, new Intent().putExtra("recordId", "r1"));
		TestServer.waitFor(() -> detail.record != null);
		assertEquals("和小明一起搭的积木城堡", detail.contentView.getText().toString());
		assertEquals(2, detail.imageContainer.getChildCount());
		assertEquals("1条评论", detail.commentCountView.getText().toString());

		// An empty comment is refused before anything is sent.
		detail.commentEditText.setText("  ");
		// The editor action stands in for the keyboard's send key; text of only spaces counts as
		// empty.
		detail.commentEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertEquals(1, detail.commentAdapter.getCount());

		detail.commentEditText.setText("真好看");
		detail.commentEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
		TestServer.waitFor(() -> detail.commentAdapter.getCount() == 2);
		// The count text follows the adapter, and the message count shows u1 was not notified of
		// its own comment.
		assertEquals("2条评论", detail.commentCountView.getText().toString());
		// nobody hears of their own comment
		assertEquals(2, rows("messages", "category", "4").size());

		// A tap on another's comment replies to it.
		detail.commentListView.getRefreshableView().performItemClick(null, 2, 0);
		// List positions run one ahead of adapter items and new comments go to the top, so
		// position 2 is the older comment by u2, which becomes replyTo.
		assertEquals("u2", detail.replyTo.getUser().getId());
		detail.commentEditText.setText("谢谢");
		detail.commentEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
		TestServer.waitFor(() -> detail.commentAdapter.getCount() == 3);
		// The newest comment is item 0, so this is the reply just sent.
		Comment reply = detail.commentAdapter.getItem(0);
		assertEquals("u2", field("comments", reply.getId(), "replyUserId"));

		// A tap on one's own comment deletes it.
		detail.commentListView.getRefreshableView().performItemClick(null, 1, 0);
		confirmDialog();
		TestServer.waitFor(() -> detail.commentAdapter.getCount() == 2);
		assertFalse(server.table("comments").containsKey(reply.getId()));

		// Each favorite tap asks for confirmation; the label and the count of matching favorite
		// rows go from 收藏 and 0 to 已收藏 and 1, then back.
		View favorite = detail.findViewById(R.id.record_detail_tv_favorite);
		favorite.performClick();
		confirmDialog();
		TestServer.waitFor(() -> detail.record.isFavorited());
		assertEquals("已收藏", ((TextView) favorite).getText().toString());
		assertEquals(1, favorites());
		favorite.performClick();
		confirmDialog();
		TestServer.waitFor(() -> !detail.record.isFavorited());
		assertEquals("收藏", ((TextView) favorite).getText().toString());
		assertEquals(0, favorites());

		// the replied user's comment messages hold the reply, leading to the record
		TestServer.signIn("wx-unionid-2", null);
		// Signed in as u2, the comment messages hold only the reply sent to them.
		MessageCommentActivity comments = start(MessageCommentActivity.class, null);
		TestServer.waitFor(() -> comments.adapter.getCount() == 1);
		assertEquals("谢谢", comments.adapter.getItem(0).getContent());
		comments.listView.getRefreshableView().performItemClick(null, 0, 0);
		// Tapping the message asks for RecordDetailActivity with recordId r1.
		assertEquals("r1", nextIntent(comments, RecordDetailActivity.class).getStringExtra("recordId"));
	}

	/**
	 * Counts favorite rows of type 3 whose dataId is r1, adding one for each match and zero for
	 * any other row.
	 */
	private int favorites() {
		int count = 0;
		for (JsonObject row : server.table("favorites").values()) {
			count += row.get("type").getAsInt() == 3 && "r1".equals(row.get("dataId").getAsString()) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void groupRecordsListWithPaging() throws Exception {
		// JsonParser.parseString reads leniently, so the unquoted names and single quotes parse;
		// this adds reply cr9 on r12 from u3 to u4.
		JsonObject reply = JsonParser.parseString("{id:'cr9',dataId:'r12',dataType:'record',userId:'u3',replyUserId:'u4',text:'真棒',"
				+ "time:'2016-03-22 13:00:00'}").getAsJsonObject();
		server.table("comments").put("cr9", reply);
		// Opens the records of rr1 with type 2; the first page holds 10.
		RecordsActivity records = start(RecordsActivity.class, new Intent().putExtra("id", "rr1").putExtra("type", 2));
		TestServer.waitFor(() -> records.adapter.getCount() > 0);
		assertEquals(10, records.adapter.getCount());
		// the newest record's row names who replied to whom
		View row = records.adapter.getView(0, null, records.listView.getRefreshableView());
		assertEquals("乐乐妈妈 回复 乐乐爸爸：真棒", ((TextView) row.findViewById(R.id.record_item_tv_comment0)).getText().toString());
		// Loading more appends the remaining 2, giving 12; a refresh then reloads only the first
		// page of 10.
		records.onLoadMore();
		TestServer.waitFor(() -> records.adapter.getCount() > 10);
		assertEquals(12, records.adapter.getCount());
		records.onRefresh();
		TestServer.waitFor(() -> records.adapter.getCount() == 10);
	}

	@Test
	public void videoRecordPlays() throws Exception {
		// Record r2 holds a video, shown as the first child of the image container.
		RecordDetailActivity detail = start(RecordDetailActivity.class, new Intent().putExtra("recordId", "r2"));
		TestServer.waitFor(() -> detail.record != null);
		detail.imageContainer.getChildAt(0).findViewById(R.id.record_resource_view_video).performClick();
		VideoPlayerActivity player = next(detail, VideoPlayerActivity.class);
		// The player receives the video's path as stored, user/record/u2/r2.mp4.
		assertEquals("user/record/u2/r2.mp4", player.videoUrl);
		// 100 ms of idle main looper is enough here for the player to show and the loading view to
		// hide.
		idle(100);
		assertEquals(View.VISIBLE, player.player.getVisibility());
		assertEquals(View.GONE, player.loadingView.getVisibility());

		// the same record tapped in its author's timeline, where it is the newest
		UserPageActivity page = start(UserPageActivity.class, new Intent().putExtra("id", "u2"));
		// In u2's timeline r2 is row 0, and tapping its image opens the same video path.
		TestServer.waitFor(() -> page.timesAdapter.getCount() > 0);
		View row = page.timesAdapter.getView(0, null, page.timesListView.getRefreshableView());
		row.findViewById(R.id.record_resource_iv_image).performClick();
		assertEquals("user/record/u2/r2.mp4", next(page, VideoPlayerActivity.class).videoUrl);
	}
}
