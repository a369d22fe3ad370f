/*
 * Opens RecordsActivity for a whole recommendation group when its header is tapped, passing the
 * group's id under "id" and the fixed value 2 under "type". The intent is built and started from
 * the RecordGroupAdapter's context.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.RecordsActivity;
import com.zenbetec.upup.entry.RecommendationRecord;

class RecordsClickListener implements View.OnClickListener {
    final RecordGroupAdapter adapter;
    private final RecommendationRecord record;

    RecordsClickListener(RecordGroupAdapter adapter, RecommendationRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.getContext(), RecordsActivity.class);
        intent.putExtra("id", record.getId());
        intent.putExtra("type", 2);
        adapter.getContext().startActivity(intent);
    }
}
