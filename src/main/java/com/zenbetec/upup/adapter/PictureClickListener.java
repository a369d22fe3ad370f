/*
 * Opens PictureActivity when a picture in a record is tapped. It passes the record's whole URL
 * list as the "pictures" extra and the tapped index as "position", so the viewer can start on that
 * picture.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.PictureActivity;

import java.io.Serializable;
import java.util.List;

class PictureClickListener implements View.OnClickListener {

    final RecordAdapter adapter;

    private final List urls;

    private final int position;

    PictureClickListener(RecordAdapter adapter, List urls, int position) {
        this.adapter = adapter;
        this.urls = urls;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), PictureActivity.class);
        intent.putExtra("pictures", (Serializable) urls);
        intent.putExtra("position", position);
        adapter.getContext().startActivity(intent);
    }

}
