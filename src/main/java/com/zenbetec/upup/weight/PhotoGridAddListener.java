/*
 * Starts ImageSelectActivity when the grid's add tile is tapped, passing "count" as the number of
 * images still allowed under the cap of 9: with 6 images loaded, 3.
 */
package com.zenbetec.upup.weight;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.ImageSelectActivity;

class PhotoGridAddListener implements View.OnClickListener {

    final PhotoGridLayout grid;

    PhotoGridAddListener(PhotoGridLayout grid) {
        this.grid = grid;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(grid.getContext(), ImageSelectActivity.class);
        int maxSelect = 9 - grid.imageUrls.size();
        intent.putExtra("count", maxSelect);
        grid.getContext().startActivity(intent);
    }
}
