/*
 * Appends the next page of the user's tasks to the CardsActivity home page, decides from the page
 * size whether more exist and refreshes the task panel. onFinished clears loadingMore so the pager
 * may request again.
 */
package com.zenbetec.upup.activity;

import android.content.Context;

import com.zenbetec.upup.api.ResultHandler;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.entry.contentinfo.TasksContentInfo;

import java.util.List;

class MyTasksCallback extends ResultHandler<TasksContentInfo> {
    final CardsActivity activity;

    MyTasksCallback(CardsActivity cardsActivity, Context context, Class cls) {
        super(context, cls);
        activity = cardsActivity;
    }

    @Override
    public void onFinished() {
        activity.loadingMore = false;
    }

    @Override
    public void onSuccess(TasksContentInfo tasksContentInfo) {
        // This is read before addAll, so it is the index of the first appended task and the start
        // passed to notifyDataAppended.
        int itemCount = activity.homePage.getMyTasks().size();
        List<Task> data = tasksContentInfo.getData();
        activity.homePage.getMyTasks().addAll(data);
        if (data.size() < 9) {
            activity.cardsAdapter.setHasMore(false);
        } else {
            activity.cardsAdapter.setHasMore(true);
        }
        Task task;
        // Example: with 9 tasks held and 4 returned, the panel shows task 9 and hasMore turns
        // false. With none returned, it shows task 8, the last one held.
        if (data.isEmpty()) {
            task = activity.homePage.getMyTasks().get(itemCount - 1);
            activity.updateTaskInfo(task);
        } else {
            task = activity.homePage.getMyTasks().get(itemCount);
            activity.updateTaskInfo(task);
        }
        activity.cardsAdapter.notifyDataAppended(itemCount);
    }
}
