/*
 * Opens the picture viewer for a tapped thumbnail in the post editor, passing the selected paths,
 * the tapped position and type 1, and starts it for a result with request code 1004.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class PictureViewClickListener implements View.OnClickListener {

    private final int position;

    final RecordAddActivity activity;

    PictureViewClickListener(RecordAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PictureActivity.class);
        // The cast throws ClassCastException unless the runtime list type of selectedPaths is
        // Serializable.
        intent.putExtra("pictures", (Serializable) activity.selectedPaths);
        intent.putExtra("position", position);
        intent.putExtra("type", 1);
        activity.context.startActivityForResult(intent, 1004);
    }
}
