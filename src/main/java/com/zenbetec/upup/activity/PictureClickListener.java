/*
 * Opens PictureActivity on the tapped picture. It passes the whole selectedPaths list and this
 * tile's index, so the viewer can page through all picked images.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class PictureClickListener implements View.OnClickListener {

    final RecordAddActivity activity;
    private final int position;

    PictureClickListener(RecordAddActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, PictureActivity.class);
        // The cast works because selectedPaths holds an ArrayList, which is Serializable.
        intent.putExtra("pictures", (Serializable) activity.selectedPaths);
        intent.putExtra("position", position);
        activity.activity.startActivity(intent);
    }
}
