/*
 * Opens the image picker for the post editor and passes, as count, how many more pictures may
 * still be chosen.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

class ImagePickClickListener2 implements View.OnClickListener {

    final RecordAddActivity activity;

    ImagePickClickListener2(RecordAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, ImageSelectActivity.class);
        // at most 9 pictures in total
        int availableCount = 9 - activity.selectedPaths.size();
        // With 4 paths already selected, count is 9 - 4 = 5.
        intent.putExtra("count", availableCount);
        activity.startActivityForResult(intent, activity.REQUEST_IMAGE);
    }
}
