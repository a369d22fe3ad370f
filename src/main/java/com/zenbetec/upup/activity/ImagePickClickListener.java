/*
 * Opens the image picker for RecordAddActivity under the REQUEST_IMAGE code, so that activity's
 * onActivityResult adds the returned paths as grid tiles.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens ImageSelectActivity limited to the free slots, so 4 chosen images give count 5.
 */
class ImagePickClickListener implements View.OnClickListener {

    final RecordAddActivity activity;

    ImagePickClickListener(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, ImageSelectActivity.class);
        intent.putExtra("count", 9 - activity.selectedPaths.size());
        activity.startActivityForResult(intent, activity.REQUEST_IMAGE);
    }
}
