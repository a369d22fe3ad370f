/*
 * Scans the external image store for JPEG and PNG entries on whatever thread runs it. It fills
 * ImageSelectActivity's flat imagePaths list and its folderMap from parent directory to paths,
 * then posts message 0 to the activity's handler so the grid can be built.
 */
package com.zenbetec.upup.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class ImageScanRunnable implements Runnable {
	final ImageSelectActivity selectActivity;

	ImageScanRunnable(ImageSelectActivity selectActivity) {
		this.selectActivity=selectActivity;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		ContentResolver cr = selectActivity.getContentResolver();
		cr.query(mImageUri, null, null, null, "date_modified").close();
		Cursor cursor = cr.query(mImageUri, null, "mime_type=? or mime_type=?",
				new String[] { "image/jpeg", "image/png" }, "date_modified");
		Log.e("TAG", cursor.getCount() + "");
		// collect every image and group the paths by their parent folder
		while (cursor.moveToNext()) {
			String path = "file://"
					+ cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
			File parentFile = new File(path).getParentFile();
			// A path with no parent is skipped entirely, so it lands in neither collection.
			if (parentFile == null) {
				continue;
			}
			String dirPath = parentFile.getAbsolutePath();
			selectActivity.imagePaths.add(path);
			// A folder's list is created the first time that folder appears, so each path joins
			// exactly one folder list. The query's date_modified sort order is kept within each
			// list.
			if (!selectActivity.folderMap.containsKey(dirPath)) {
				List<String> data = new ArrayList<String>();
				selectActivity.folderMap.put(dirPath, data);
			}
			selectActivity.folderMap.get(dirPath).add(path);
		}
		cursor.close();
		// Sent only after the cursor is closed and both collections are complete.
		selectActivity.handler.sendEmptyMessage(0);
		System.out.println("timeddd=" + (System.currentTimeMillis() - now));
	}
}
