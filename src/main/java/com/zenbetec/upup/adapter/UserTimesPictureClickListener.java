/*
 * Opens PictureActivity with a record's full picture list under "pictures" and the tapped tile's
 * index under "position". The raw List is cast to Serializable only when clicked, so the list
 * passed in must be serializable.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.PictureActivity;

import java.io.Serializable;
import java.util.List;

class UserTimesPictureClickListener implements View.OnClickListener {
    final UserTimesAdapter outer;
    private final List pictures;
    private final int position;

    UserTimesPictureClickListener(UserTimesAdapter outer, List pictures, int position) {
        this.outer = outer;
        this.pictures = pictures;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getContext(), PictureActivity.class);
        intent.putExtra("pictures", (Serializable) pictures);
        intent.putExtra("position", position);
        outer.getContext().startActivity(intent);
    }
}
