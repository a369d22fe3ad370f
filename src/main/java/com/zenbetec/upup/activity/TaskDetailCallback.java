/*
 * Fills TaskDetailActivity from a loaded task: the adopted idea's image, title and text, plus the
 * remark and execute guide, each hidden when empty. It also shows the formatted time, a record
 * count line and the first page of records. When given an error message, it shows the load-failed
 * state. onFinished ends the list loading and closes the progress dialog.
 */
package com.zenbetec.upup.activity;

import android.content.Context;
import android.view.View;

import com.zenbetec.upup.R;
import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.entry.contentinfo.TaskContentInfo;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.StringUtils;

import java.util.List;

class TaskDetailCallback extends ResultHandler<TaskContentInfo> {
    final TaskDetailActivity activity;

    TaskDetailCallback(TaskDetailActivity activity, Context context, Class c) {
        super(context, c);

        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskContentInfo result) {
        // The task is stored on the activity, which is where TaskDetailActionListener and later
        // calls read it from.
        activity.task = result.getData();
        IdeaAdopted ideaAdopted = activity.task.getIdeaAdopted();
        ImageUtils.displayImageWithLoading(ideaAdopted.getImage(), activity.ideaImage, R.drawable.def_avatar);
        if (StringUtils.isEmpty(activity.task.getRemark()))
            activity.remarkLayout.setVisibility(View.GONE);
        else {
            activity.remarkLayout.setVisibility(View.VISIBLE);
            activity.remarkText.setText(activity.task.getRemark());
        }

        activity.titleText.setText(ideaAdopted.getTitle());
        activity.contentText.setText(ideaAdopted.getText());


        if (StringUtils.isEmpty(ideaAdopted.getExecuteGuide())) {
            activity.executeGuideText.setVisibility(View.GONE);
        } else {
            activity.executeGuideText.setVisibility(View.VISIBLE);
            activity.executeGuideText.setText(ideaAdopted.getExecuteGuide());
        }

        activity.updateStatusViews();

        // The server time string is parsed and then reformatted for display, both through
        // DateUtils.
        activity.timeText.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(activity.task.getTime())));

        if (activity.task.getIdeaRecordCount() > 0)
            activity.recordCountText.setText(activity.task.getIdeaRecordCount() + "条记录");
        else {
            activity.recordCountText.setText("还没人记录");
        }
        // The adapter is cleared first, so a reload replaces the records instead of adding to
        // them. TaskRecordsCallback appends later pages.
        activity.recordAdapter.clearItems();
        List<Record> preItems = activity.task.getRecords();
        if (preItems == null || preItems.size() <= 0) {
            activity.listView.setHasMore(false);
        } else {
            activity.recordAdapter.addItems(preItems);
            activity.recordAdapter.notifyDataSetChanged();
            // A first page with fewer than 10 records is treated as the last one. For example, 7
            // records turns off loading more, while exactly 10 keeps it on.
            if (preItems.size() < 10) {
                activity.listView.setHasMore(false);
            } else {
                activity.listView.setHasMore(true);
            }
        }
        activity.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToast(String error) {
        super.showToast(error);
        activity.showLoadFailed();
    }

    @Override
    public void onFinished() {
        activity.listView.onLoadComplete();
        activity.dismissProgressDialog();
    }
}
