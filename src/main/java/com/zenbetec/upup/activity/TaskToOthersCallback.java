/*
 * Appends the next page of tasks given to others to the CardsActivity home page and tells the
 * adapter. onFinished clears loadingMore so the pager may request again.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.entry.contentinfo.TasksContentInfo;

import java.util.List;

class TaskToOthersCallback extends ResultHandler<TasksContentInfo> {
    final CardsActivity activity;

    TaskToOthersCallback(CardsActivity cardsActivity, Context context, Class cls) {
        super(context, cls);
        activity = cardsActivity;
    }

    @Override
    public void onFinished() {
        activity.loadingMore = false;
    }

    @Override
    public void onSuccess(TasksContentInfo tasksContentInfo) {
        // This is read before addAll, so it is the first new index. Example: with 18 held and 5
        // returned, rows are appended from 18 and hasMore turns false, since fewer than 9 came
        // back.
        int itemCount = activity.homePage.getTaskToOthers().size();
        List<Task> data = tasksContentInfo.getData();
        activity.homePage.getTaskToOthers().addAll(data);
        if (data.size() < 9) {
            activity.cardsAdapter.setHasMore(false);
        } else {
            activity.cardsAdapter.setHasMore(true);
        }
        activity.cardsAdapter.notifyDataAppended(itemCount);
    }
}
