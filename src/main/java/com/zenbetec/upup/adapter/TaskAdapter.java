/*
 * Shows a list of tasks as RecyclerView cards and, when the footer flag is on, one extra loading
 * row after them. The constructor and addTasks set that flag from the size of the batch they
 * receive, and getItemCount adds one item for the footer. onCreateViewHolder picks either a task
 * card or the loading layout by view type. Task cards show the adopted idea's title, text, execute
 * guide and image, the task time, and a bonus icon when the bonus is positive. Tapping a card
 * opens the task detail screen.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends HomeFooterAdapter<RecyclerView.ViewHolder> {

    final Context context;
    List<Task> tasks;

    public TaskAdapter(Context context, List<Task> tasks) {
        this.context = context;
        this.tasks = tasks;
        // The footer is shown only for a batch of 10 or more tasks, so 10 tasks give 11 items and
        // 9 tasks give 9.
        if (tasks.size() >= 10) {
            setFooterShown(true);
        } else {
            setFooterShown(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // view type 0 is a task item, any other the loading footer
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_task, parent, false);
            viewHolder = new TaskViewHolder(view, columns, spacing);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, parent, false);
            viewHolder = new LoadingViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only task cards are bound; the loading footer gets no data.
        if (holder instanceof TaskViewHolder) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            Task task = tasks.get(position);
            taskViewHolder.title.setText(task.getIdeaAdopted().getTitle());
            taskViewHolder.text.setText(task.getIdeaAdopted().getText());
            taskViewHolder.guide.setText(task.getIdeaAdopted().getExecuteGuide());
            taskViewHolder.time.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(task.getTime())));
            ImageUtils.displayImageWithSpec(task.getIdeaAdopted().getImage(), ImageWith.W300, taskViewHolder.imageView, R.drawable.def_avatar);
            // The listener keeps the position, not the task, and looks the task up when it is
            // clicked.
            holder.itemView.setOnClickListener(new TaskClickListener(this, position));
            // compareTo is used instead of equals so that a zero bonus at any scale, such as 0.00,
            // still counts as no bonus.
            if (task.getBonus().compareTo(BigDecimal.ZERO) > 0) {
                taskViewHolder.bonusIcon.setVisibility(View.VISIBLE);
            } else {
                taskViewHolder.bonusIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return footerShown ? (tasks.size() + 1) : tasks.size();
    }

    /**
     * Appends a new batch. The footer flag follows the new batch alone, so a batch under 10 hides
     * the footer even if earlier batches were full. No notify method is called here.
     */
    public void addTasks(List<Task> tasks) {
        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        }
        if (tasks.size() >= 10) {
            setFooterShown(true);
        } else {
            setFooterShown(false);
        }
        this.tasks.addAll(tasks);
    }

    public static class TaskViewHolder extends HomeItemViewHolder {

        private TextView title;

        private TextView text;

        private TextView guide;

        private TextView time;

        private ImageView bonusIcon;

        public TaskViewHolder(View itemView, int columns, int spacing) {
            super(itemView, columns, spacing);
            title = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            text = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guide = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
            time = (TextView) itemView.findViewById(R.id.home_item_tv_time);
            contentView.setBackgroundResource(0);
            cardView.setBackgroundResource(R.drawable.pic_content_card);
            bonusIcon = (ImageView) itemView.findViewById(R.id.my_task_iv_have_bouns);
        }

    }

}
