/*
 * Opens CreateTaskActivity for the adopted idea with a task type chosen from the tapped item, then
 * closes the record-add menu.
 */
package com.zenbetec.upup.activity;

import android.content.Intent;
import android.view.View;

import com.zenbetec.upup.weight.RecordAddView;

class RecordAddItemListener implements RecordAddView.RecordItemClickListener {
    final IdeaAdoptedActivity activity;

    RecordAddItemListener(IdeaAdoptedActivity ideaAdoptedActivity) {
        this.activity = ideaAdoptedActivity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.activity.context, CreateTaskActivity.class);
        // Positions map as follows: 0 to 1, 1 to 3, 2 to 0, and any other position to 2.
        intent.putExtra("taskType", position == 0 ? 1 : position == 1 ? 3 : position == 2 ? 0 : 2);
        intent.putExtra("ideaAdoptedId", this.activity.ideaAdoptedId);
        this.activity.startActivity(intent);
        this.activity.recordAddView.dismiss();
    }
}
