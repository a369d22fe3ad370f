package com.zenbetec.upup.weight;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.PictureActivity;

import java.io.Serializable;
import java.util.List;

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
        List<String> pictures = grid.imageUrls;
        intentSelect.putExtra("pictures", (Serializable) pictures);
        intentSelect.putExtra("position", position);
        grid.getContext().startActivity(intentSelect);
    }
}
