package com.zenbetec.upup.activity;

import android.content.DialogInterface;

class RecordTypeClickListener implements DialogInterface.OnClickListener {

    private final String[] types;

    final RecordAddActivity activity;

    RecordTypeClickListener(RecordAddActivity activity, String[] types) {
        this.activity = activity;
        this.types = types;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.typeText.setText(types[which]);
        if (which == 0) {
            activity.recordType = 2;
        } else {
            activity.recordType = 0;
        }
    }
}
