package com.zenbetec.upup.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.util.ImageUrlBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChildrenTest extends ScreenTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Read afresh on each call, so every assert sees the currently stored array.
	 */
	private JsonArray children() {
		return server.users.get("u1").getAsJsonArray("children");
	}

	@Test
	public void childIsAddedEditedAndDeleted() throws Exception {
		ChildrenActivity list = start(ChildrenActivity.class, null);
		TestServer.waitFor(() -> list.childAdapter != null);
		// u1 is seeded with one child.
		assertEquals(1, list.childAdapter.getCount());

		// add: name, gender, birthday
		shadowOf(list).clickMenuItem(R.id.action_common);
		// The intent is kept so the add's result can be returned to the list afterwards.
		Intent addIntent = nextIntent(list, EditChildActivity.class);
		EditChildActivity add = start(EditChildActivity.class, addIntent);
		add.findViewById(R.id.edit_child_tv_save).performClick();
		// Saving without a name shows a toast and leaves the screen open.
		assertEquals("请输入宝贝的名字", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		((EditText) add.findViewById(R.id.edit_child_et_name)).setText("小红");
		// avatar: picked, uploaded with the server's token; the upload's key is kept for the save
		add.findViewById(R.id.edit_child_iv_avatar).performClick();
		Intent pick = nextIntent(add, ImageSelectActivity.class);
		File image = folder.newFile("child.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// A real 20x20 PNG is written, so the upload has an actual image file to send.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
				new Intent().putExtra("filePaths", new ArrayList<>(Collections.singletonList("file://" + image.getPath()))));
		// The avatar's tag is set only once the upload answers. Waiting on it ensures the later
		// save carries the uploaded key.
		TestServer.waitFor(() -> add.avatarView.getTag() != null);
		add.findViewById(R.id.edit_child_tv_gender).performClick();
		// Item 1 of the gender dialog is the girl option, stored as genderStr 女孩.
		tapDialogItem(1);
		add.findViewById(R.id.edit_child_tv_birthday).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 0 is January and the field reads 2014-01-05.
		date.updateDate(2014, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the looper lets the date listener's text update run before the assert reads the
		// field.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2014-01-05", ((TextView) add.findViewById(R.id.edit_child_tv_birthday)).getText().toString());
		add.findViewById(R.id.edit_child_tv_save).performClick();
		TestServer.waitFor(add::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// Index 1 is the new child, stored after the seeded one.
		JsonObject added = children().get(1).getAsJsonObject();
		assertEquals("小红", added.get("name").getAsString());
		assertEquals("女孩", added.get("genderStr").getAsString());
		assertEquals("2014-01-05", added.get("birthday").getAsString());
		assertTrue(added.get("avatar").getAsString().startsWith(ImageUrlBuilder.BASE_URL + "user/"));
		// Returning the add result makes the list reload, which takes it from one row to two.
		shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, null);
		TestServer.waitFor(() -> list.childAdapter.getCount() == 2);

		// edit: the tapped child comes filled in
		list.listView.performItemClick(null, 1, 1);
		Intent editIntent = nextIntent(list, EditChildActivity.class);
		EditChildActivity edit = start(EditChildActivity.class, editIntent);
		EditText name = (EditText) edit.findViewById(R.id.edit_child_et_name);
		assertEquals("小红", name.getText().toString());
		name.setText("小红红");
		edit.findViewById(R.id.edit_child_tv_save).performClick();
		TestServer.waitFor(edit::isFinishing);
		// Still two children: the edit replaced the stored row instead of adding one, and the
		// birthday set earlier survives it.
		assertEquals(2, children().size());
		assertEquals("小红红", children().get(1).getAsJsonObject().get("name").getAsString());
		assertEquals("2014-01-05", children().get(1).getAsJsonObject().get("birthday").getAsString());

		// delete after the confirmation
		list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> list.childAdapter.getCount() == 1);
		assertEquals(1, children().size());
		assertEquals("小红红", children().get(0).getAsJsonObject().get("name").getAsString());
	}
}
