package com.zenbetec.upup.weight;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.PictureActivity;

import java.io.Serializable;

class SquareGridPictureListener implements View.OnClickListener {

    private final int position;
    final SquareGridLayout grid;

    SquareGridPictureListener(SquareGridLayout grid, int position) {
        this.grid = grid;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        Intent intentSelect = new Intent(grid.getContext(), PictureActivity.class);
        intentSelect.putExtra("pictures", (Serializable) grid.imageUrls);
        intentSelect.putExtra("position", position);
        grid.getContext().startActivity(intentSelect);
    }
}
