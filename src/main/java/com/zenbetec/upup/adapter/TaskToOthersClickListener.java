/*
 * Opens TaskDetailActivity for the clicked task card, passing the task id as "taskId" and a fixed
 * "type" of 1, through the adapter's package-visible context field.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.TaskDetailActivity;
import com.zenbetec.upup.entry.Task;

class TaskToOthersClickListener implements View.OnClickListener {
    final TaskToOthersAdapter outer;
    private final Task task;

    TaskToOthersClickListener(TaskToOthersAdapter outer, Task task) {
        this.outer = outer;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer.context, TaskDetailActivity.class);
        intent.putExtra("taskId", task.getId());
        intent.putExtra("type", 1);
        outer.context.startActivity(intent);
    }
}
