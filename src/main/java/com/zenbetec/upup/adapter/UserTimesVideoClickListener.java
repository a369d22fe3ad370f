package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.VideoPlayerActivity;
import com.zenbetec.upup.entry.Record;

/**
 * Keeps the whole record and reads its video only when clicked, sending it to the player as
 * "url".
 */
class UserTimesVideoClickListener implements View.OnClickListener {
    final UserTimesAdapter outer;
    private final Record record;

    UserTimesVideoClickListener(UserTimesAdapter outer, Record record) {
        this.outer = outer;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.getContext(), VideoPlayerActivity.class);
        intent.putExtra("url", record.getResourceUrls().get(0));
        outer.getContext().startActivity(intent);
    }
}
