/*
 * Edits the signed-in user's gender, avatar and name from UpdateProfileActivity. After each step
 * the server's user row must hold the new value and keep the earlier ones. The avatar step writes
 * a real PNG to a temporary folder, hands it back as the picker's result and follows the upload
 * into the image loader's disk and memory caches. The name step runs UpdateNameActivity and
 * delivers its result back by hand.
 */
package com.zenbetec.upup.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.zenbetec.upup.App;
import com.zenbetec.upup.R;
import com.zenbetec.upup.TestServer;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUrlBuilder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ScreenTestBase {

	/**
	 * JUnit creates the folder before the test and deletes it afterwards, so the avatar file does
	 * not outlive the test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void avatarGenderAndNameAreChangedAndKeptOnTheServer() throws Exception {
		UpdateProfileActivity profile = start(UpdateProfileActivity.class, null);

		// gender: the dialog's item index is the gender code
		profile.findViewById(R.id.update_profile_tv_gender).performClick();
		// Tapping item 2 stores the code "2" and shows the matching label once the update returns.
		tapDialogItem(2);
		TextView gender = (TextView) profile.findViewById(R.id.update_profile_tv_gender);
		TestServer.waitFor(() -> "女".equals(gender.getText().toString()));
		assertEquals("2", user("u1", "gender"));

		// avatar: picked, uploaded with the server's token, then saved as the image host's url
		profile.findViewById(R.id.update_profile_iv_avatar).performClick();
		Intent pick = nextIntent(profile, ImageSelectActivity.class);
		File image = folder.newFile("avatar.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			// A 20x20 bitmap compressed to PNG gives the upload real image bytes that the loader
			// can decode.
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent picked = new Intent().putExtra("filePaths", new ArrayList<>(Collections.singletonList("file://" + image.getPath())));
		shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, picked);
		// The saved avatar becomes a url on the image host under user/, which the wait uses to
		// detect the finished upload.
		TestServer.waitFor(() -> App.currentUser.getAvatar().startsWith(ImageUrlBuilder.BASE_URL + "user/"));
		assertEquals(App.currentUser.getAvatar(), user("u1", "avatar"));
		// the screen shows it: the image loader fetches the uploaded bytes back from the stand-in and decodes them
		String shown = ImageUrlBuilder.withSize(App.currentUser.getAvatar(), ImageWith.W200);
		ImageLoader loader = ImageLoader.getInstance();
		TestServer.waitFor(() -> DiskCacheUtils.findInCache(shown, loader.getDiskCache()) != null);
		// server.files is keyed by the path after BASE_URL; the disk-cached file for the sized url
		// must hold exactly the uploaded bytes.
		byte[] uploaded = server.files.get(App.currentUser.getAvatar().substring(ImageUrlBuilder.BASE_URL.length()));
		assertArrayEquals(uploaded, Files.readAllBytes(DiskCacheUtils.findInCache(shown, loader.getDiskCache()).toPath()));
		TestServer.waitFor(() -> !MemoryCacheUtils.findCachedBitmapsForImageUri(shown, loader.getMemoryCache()).isEmpty());
		// The avatar save must not reset the gender set earlier.
		assertEquals("2", user("u1", "gender"));

		// name: an empty one is refused, a new one is kept
		profile.findViewById(R.id.update_profile_tv_name).performClick();
		Intent nameIntent = nextIntent(profile, UpdateNameActivity.class);
		UpdateNameActivity name = start(UpdateNameActivity.class, nameIntent);
		EditText edit = (EditText) name.findViewById(R.id.update_name_et_name);
		assertEquals("小明爸爸", edit.getText().toString());
		// A name of spaces counts as empty, so the screen shows a toast and stays open.
		edit.setText("  ");
		name.findViewById(R.id.update_name_tv_confirm).performClick();
		assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
		assertFalse(name.isFinishing());
		edit.setText("大明");
		name.findViewById(R.id.update_name_tv_confirm).performClick();
		TestServer.waitFor(name::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
		assertEquals("大明", user("u1", "name"));
		assertEquals("2", user("u1", "gender"));
		// The name result is delivered back by hand; the profile then shows the new name, and the
		// avatar is still on the image host.
		shadowOf(profile).receiveResult(nameIntent, Activity.RESULT_OK, null);
		assertEquals("大明", ((TextView) profile.findViewById(R.id.update_profile_tv_name)).getText().toString());
		assertTrue(user("u1", "avatar").startsWith(ImageUrlBuilder.BASE_URL));
	}
}
