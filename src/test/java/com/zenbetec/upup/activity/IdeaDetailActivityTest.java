/*
 * Opens the detail screen of the proposed idea i1 and checks its loaded fields. A sent comment
 * must go on top, raise the count and leave the idea's author a message pointing to the idea. A
 * confirmed favorite must change the button text and store one favorite row.
 */
package com.zenbetec.upup.activity;

import android.view.inputmethod.EditorInfo;
import android.view.View;

import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class IdeaDetailActivityTest extends ScreenTestBase {

	@Test
	public void aProposedIdeaShowsItsCommentsTakesACommentAndIsFavorited() throws Exception {
		IdeaDetailActivity activity = start(IdeaDetailActivity.class, "ideaId", "i1");
		// Waiting for the one seeded comment ensures the idea itself has loaded before its fields
		// are read.
		TestServer.waitFor(() -> activity.commentAdapter.getCount() == 1);
		assertEquals("周末带宝贝去公园捡树叶，做成书签", activity.contentText.getText().toString());
		assertEquals("小明妈妈", activity.userNameText.getText().toString());
		assertEquals("2016-03-18", activity.timeText.getText().toString());
		assertEquals(View.VISIBLE, activity.bonusLayout.getVisibility());
		assertEquals("1条评论", activity.commentCountText.getText().toString());

		activity.commentInput.setText("我家也去");
		activity.commentInput.onEditorAction(EditorInfo.IME_ACTION_SEND);
		TestServer.waitFor(() -> activity.commentAdapter.getCount() == 2);
		assertEquals("2条评论", activity.commentCountText.getText().toString());
		assertEquals("我家也去", activity.commentAdapter.getItem(0).getText());
		// Two rows: the seeded comment and the one just sent.
		assertEquals(2, rows("comments", "dataId", "i1").size());
		// the idea's author gets a comment message naming it
		assertEquals("i1", rows("messages", "userId", "u2").get(0).getAsJsonObject("idea").get("id").getAsString());

		// The favorite tap first opens a confirmation dialog, and only the confirm sends the
		// request.
		activity.findViewById(R.id.idea_detail_tv_favorite).performClick();
		confirmDialog();
		TestServer.waitFor(() -> activity.idea.isFavorited());
		assertEquals("已收藏", ((android.widget.TextView) activity.findViewById(R.id.idea_detail_tv_favorite)).getText().toString());
		assertEquals(1, rows("favorites", "dataId", "i1").size());
	}
}
