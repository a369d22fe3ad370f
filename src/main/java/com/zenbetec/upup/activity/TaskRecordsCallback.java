/*
 * Appends a further page of task records to the detail list, without clearing it as
 * TaskDetailCallback does. A page with fewer than 10 records, or an empty or null one, marks the
 * list as having no more. A page of 10 or more keeps paging on.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.contentinfo.RecordsContentInfo;

import java.util.List;

class TaskRecordsCallback extends ResultHandler<RecordsContentInfo> {
    final TaskDetailActivity activity;

    TaskRecordsCallback(TaskDetailActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(RecordsContentInfo result) {
        List<Record> preItems = result.getData();

        if (preItems != null && preItems.size() > 0) {
            activity.recordAdapter.addItems(preItems);
            activity.recordAdapter.notifyDataSetChanged();
            if (preItems.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        } else {
            activity.listView.setHasMore(false);
        }

        // Load-more is turned back on after each successful page, so the next scroll can request
        // another page.
        activity.setLoadMoreEnabled(true);
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.dismissProgressDialog();
    }
}
