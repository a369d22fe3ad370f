/*
 * Opens PictureActivity to preview a single image, passing it as a one-entry list under the
 * "pictures" extra through the owning UserTimesAdapter's context.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.PictureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ImagePreviewClickListener implements View.OnClickListener {
    final UserTimesAdapter outer;
    private final String image;

    ImagePreviewClickListener(UserTimesAdapter outer, String image) {
        this.outer = outer;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getContext(), PictureActivity.class);
        List<String> images = new ArrayList<String>();
        images.add(image);
        // The cast holds because the list is an ArrayList, which implements Serializable.
        intent.putExtra("pictures", (Serializable) images);
        outer.getContext().startActivity(intent);
    }
}
