/*
 * Opens RecordDetailActivity for one record when its grid cell is tapped, passing the record's id
 * as the "recordId" extra and using the RecordGroupAdapter's context to build and start the
 * intent.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.RecordDetailActivity;
import com.zenbetec.upup.entry.Record;

class RecordClickListener implements View.OnClickListener {
    private final Record record;

    final RecordGroupAdapter adapter;

    RecordClickListener(RecordGroupAdapter adapter, Record record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), RecordDetailActivity.class);
        intent.putExtra("recordId", record.getId());
        adapter.getContext().startActivity(intent);
    }
}
