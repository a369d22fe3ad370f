package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.util.ImagePicker;
import com.zenbetec.upup.util.ImageUrlBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActivityDetailActivityTest extends ScreenTestBase {

	@Test
	public void aCampaignListsItsRecordsOrIdeasIsFavoritedAndTakesAProposedIdeaWithAPicture() throws Exception {
		ActivityDetailActivity records = start(ActivityDetailActivity.class, "activityId", "act2");
		// act2 starts with two items; waiting for exactly that count means the header count is
		// filled before it is asserted.
		TestServer.waitFor(() -> records.adapter != null && records.adapter.getCount() == 2);
		assertEquals("1人参与", records.countView.getText().toString());
		// For act2, join opens RecordAddActivity directly, not for a result as act1 does below.
		records.joinButton.performClick();
		RecordAddActivity post = next(records, RecordAddActivity.class);
		File photo = File.createTempFile("kite", ".png");
		ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
		post.onActivityResult(1001, Activity.RESULT_OK, new Intent().putExtra("filePaths", new ArrayList<>(Arrays.asList("file://" + photo.getPath()))));
		((EditText) post.findViewById(R.id.record_add_et_text)).setText("我们也去放风筝");
		post.confirmButton.performClick();
		// a record of no task ends with the post, and the campaign lists it
		TestServer.waitFor(post::isFinishing);
		assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(post).getNextStartedActivity());
		// The stored row carries act2's id, which is what ties the new record to this campaign.
		assertEquals("act2", rows("records", "text", "我们也去放风筝").get(0).get("activityId").getAsString());
		// onRefresh is called directly instead of through a pull. The new record lands at item 0,
		// so the list shows newest first.
		records.onRefresh();
		TestServer.waitFor(() -> records.adapter.getCount() == 3);
		assertEquals("我们也去放风筝", ((Record) records.adapter.getItem(0)).getText());

		ActivityDetailActivity activity = start(ActivityDetailActivity.class, "activityId", "act1");
		TestServer.waitFor(() -> activity.adapter != null && activity.adapter.getCount() == 1);
		assertEquals("1人参与", activity.countView.getText().toString());
		assertEquals(View.VISIBLE, activity.joinButton.getVisibility());
		activity.findViewById(R.id.activity_detail_tv_favorite).performClick();
		// Favoriting asks for confirmation first, and nothing is stored until the dialog's
		// positive button is pressed.
		confirmDialog();
		TestServer.waitFor(() -> activity.activityData.isFavorited());
		assertEquals(1, rows("favorites", "dataId", "act1").size());

		// join: propose an idea with a picture for the campaign
		activity.joinButton.performClick();
		// For act1, join starts AddIdeaActivity for a result. The intent is kept so that result
		// can be handed back later.
		Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
		AddIdeaActivity add = Robolectric.buildActivity(AddIdeaActivity.class, intent).setup().get();
		((EditText) add.findViewById(R.id.add_idea_et_text)).setText("和宝贝种一棵向日葵");
		add.findViewById(R.id.add_idea_tv_publish).performClick();
		// Publishing with text but no picture is refused with a toast, and the activity stays
		// open.
		assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
		File picture = File.createTempFile("idea", ".png");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
		add.findViewById(R.id.add_idea_iv_image).performClick();
		// Item 1 of the picture-source dialog leads to the gallery pick, which the next two
		// asserts confirm via ACTION_PICK and the request code.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(ImagePicker.REQUEST_PICK_IMAGE, pick.requestCode);
		shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		add.findViewById(R.id.add_idea_tv_publish).performClick();
		TestServer.waitFor(add::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		List<JsonObject> ideas = rows("ideas", "activityId", "act1");
		// Two ideas: the seeded one plus this one. In storage the new idea is last, while the
		// screen's list shows it first.
		assertEquals(2, ideas.size());
		JsonObject idea = ideas.get(1);
		assertEquals("和宝贝种一棵向日葵", idea.get("text").getAsString());
		// the server takes only a picture that was uploaded, and answers it on the pictures' host
		assertTrue(idea.get("image").getAsString().startsWith(ImageUrlBuilder.BASE_URL + "user/record/u1/"));

		// Handing AddIdeaActivity's OK result back makes the detail screen reload. That yields two
		// ideas, with the count going from 1人参与 to 2人参与.
		shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
		TestServer.waitFor(() -> activity.adapter.getCount() == 2);
		assertEquals("和宝贝种一棵向日葵", ((com.zenbetec.upup.entry.Idea) activity.adapter.getItem(0)).getText());
		assertEquals("2人参与", activity.countView.getText().toString());
	}

	@Test
	public void anExpiredCampaignOffersNoJoin() throws Exception {
		ActivityDetailActivity activity = start(ActivityDetailActivity.class, "activityId", "act3");
		TestServer.waitFor(() -> activity.activityData != null);
		// An expired campaign hides join entirely.
		assertEquals(View.GONE, activity.joinButton.getVisibility());
	}
}
