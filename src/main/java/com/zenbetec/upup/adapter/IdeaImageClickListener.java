/*
 * Opens PictureActivity with a single image when an idea's picture is tapped, passing its URL as a
 * one-element list.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.PictureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class IdeaImageClickListener implements View.OnClickListener {

    final IdeaAdapter adapter;
    private final String imageUrl;

    IdeaImageClickListener(IdeaAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), PictureActivity.class);
        List<String> list = new ArrayList<>();
        list.add(imageUrl);
        // The list goes under the "pictures" extra. The cast holds because ArrayList is
        // Serializable.
        intent.putExtra("pictures", (Serializable) list);
        adapter.getContext().startActivity(intent);
    }
}
