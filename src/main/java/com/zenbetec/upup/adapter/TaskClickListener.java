/*
 * Opens TaskDetailActivity for the task at a stored position. It reads the task id from the
 * adapter's list at click time and sends it along with a "type" extra of 0.
 */
package com.zenbetec.upup.adapter;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.activity.TaskDetailActivity;
import com.zenbetec.upup.entry.Task;

class TaskClickListener implements View.OnClickListener {

    final TaskAdapter adapter;

    private final int position;

    TaskClickListener(TaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, TaskDetailActivity.class);
        intent.putExtra("taskId", adapter.tasks.get(position).getId());
        intent.putExtra("type", 0);
        adapter.context.startActivity(intent);
    }

}
