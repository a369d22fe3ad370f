/*
 * Feeds a RecyclerView with task cards and, when the footer flag is on, one extra loading footer
 * item. The footer flag from HomeFooterAdapter is set from batch sizes: 10 or more tasks in the
 * first list or in an added batch turn it on. onCreateViewHolder picks the card or footer layout
 * by view type. onBindViewHolder fills only card holders, choosing each card's background by
 * whether the task has expired or its first user's status is 2.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.DateUtils;
import com.zenbetec.upup.util.ImageUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TaskToOthersAdapter extends HomeFooterAdapter<RecyclerView.ViewHolder> {

    final Context context;
    /**
     * addTasks appends to this list. Adapter positions 0 to size-1 map straight onto it, and
     * getItemCount counts the footer as one more.
     */
    private List<Task> tasks;

    public TaskToOthersAdapter(Context context, List<Task> tasks) {
        this.context = context;
        this.tasks = tasks;
        // The list must not be null here, since its size is read. For example, a first list of 10
        // tasks shows the footer and one of 9 does not.
        if (this.tasks.size() >= 10) {
            setFooterShown(true);
        } else {
            setFooterShown(false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        // View type 0 inflates a task card, any other value the loading footer.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_task_to_others2, viewGroup, false);
            holder = new TaskViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, viewGroup, false);
            holder = new LoadingViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The footer holder matches no branch and is left as inflated.
        if (viewHolder instanceof TaskViewHolder) {

            TaskViewHolder taskViewHolder = (TaskViewHolder) viewHolder;
            Task task = tasks.get(position);
            taskViewHolder.title.setText(task.getIdeaAdopted().getTitle());
            taskViewHolder.text.setText(task.getIdeaAdopted().getText());
            taskViewHolder.guideText.setText(task.getIdeaAdopted().getExecuteGuide());
            ImageUtils.displayImageWithSpec(task.getIdeaAdopted().getImage(), ImageWith.W300, taskViewHolder.image, R.drawable.def_avatar);

            viewHolder.itemView.setOnClickListener(new TaskToOthersClickListener(this, task));

            // Every branch sets a background, so a recycled card never keeps the last task's look.
            // Only an expired task, or a first user with status 2, gets the failed background.
            if (task.isExpired()) {
                taskViewHolder.contentView.setBackgroundResource(R.drawable.task_failed_bg);
            } else {
                List<User> users = task.getUsers();
                if (users != null && !users.isEmpty()) {
                    if (users.get(0).getTaskStatus() == 2) {
                        taskViewHolder.contentView.setBackgroundResource(R.drawable.task_failed_bg);
                    } else {
                        taskViewHolder.contentView.setBackgroundResource(R.drawable.pic_content_card);
                    }
                } else {
                    taskViewHolder.contentView.setBackgroundResource(R.drawable.pic_content_card);
                }
            }

            taskViewHolder.time.setText(DateUtils.formatDateTime(DateUtils.parseDateTime(task.getTime())));
            List<User> users = task.getUsers();
            // Only the first user is shown; with a null or empty user list the user block is
            // hidden.
            if (users != null && !users.isEmpty()) {
                taskViewHolder.userView.setVisibility(View.VISIBLE);
                User user = task.getUsers().get(0);
                ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100, taskViewHolder.avatar, R.drawable.def_avatar);
                taskViewHolder.userName.setText(user.getName());
            } else {
                taskViewHolder.userView.setVisibility(View.GONE);
            }

            // The bonus must not be null. Any amount above zero, such as 0.01, shows the icon,
            // while zero or less hides it.
            if (task.getBonus().compareTo(BigDecimal.ZERO) > 0) {
                taskViewHolder.bonusIcon.setVisibility(View.VISIBLE);
            } else {
                taskViewHolder.bonusIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, 12 tasks with the footer on give 13 items, the extra one being the footer.
        return footerShown ? tasks.size() + 1 : tasks.size();
    }

    /**
     * Creates the list if it is null, then appends. A batch of 10 or more turns the footer on, and
     * a smaller one leaves the flag as it was. It does not notify the RecyclerView, so callers
     * refresh it after adding.
     */
    public void addTasks(List<Task> newTasks) {
        if (tasks == null) {
            tasks = new ArrayList<>();
        }
        if (newTasks.size() >= 10) {
            setFooterShown(true);
        }
        tasks.addAll(newTasks);
    }

    /**
     * Looks up the card's views once when the holder is created, so binding only sets their
     * content.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {

        private View contentView;
        private RoundedImageView image;
        private TextView title;
        private TextView text;
        private TextView guideText;

        private View userView;
        private RoundedImageView avatar;
        private TextView userName;
        private TextView time;
        private ImageView bonusIcon;

        public TaskViewHolder(View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.task_to_other_view_content);
            image = (RoundedImageView) itemView.findViewById(R.id.task_to_other_iv_image);
            title = (TextView) itemView.findViewById(R.id.task_to_other_tv_title);
            text = (TextView) itemView.findViewById(R.id.task_to_other_tv_text);
            guideText = (TextView) itemView.findViewById(R.id.task_to_other_tv_record_guide);
            userView = itemView.findViewById(R.id.task_to_other_view_user);
            avatar = (RoundedImageView) itemView.findViewById(R.id.task_to_other_iv_user_avatar);
            userName = (TextView) itemView.findViewById(R.id.task_to_other_tv_user_name);
            time = (TextView) itemView.findViewById(R.id.task_to_other_tv_time);
            bonusIcon = (ImageView) itemView.findViewById(R.id.task_to_other_iv_have_bouns);
        }
    }
}
