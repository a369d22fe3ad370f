package com.zenbetec.upup.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.activity.IdeaDetailActivity;
import com.zenbetec.upup.activity.TaskDetailActivity;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.HomePage.CardPackType;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Task;
import com.zenbetec.upup.util.ImageUtils;

import java.util.List;

/**
 * The cards of one pack of the home page, read from the page's own list, which the loaders
 * append to. While more may come, a loading card follows the last one.
 */
public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final HomePage homePage;
    private final CardPackType cardPackType;
    private boolean hasMore;

    public CardsAdapter(Context context, HomePage homePage, CardPackType cardPackType) {
        this.context = context;
        this.homePage = homePage;
        this.cardPackType = cardPackType;
    }

    private List<?> cards() {
        switch (cardPackType) {
            case MY_TASKS:
                return homePage.getMyTasks();
            case TASK_TO_OTHERS:
                return homePage.getTaskToOthers();
            default:
                return homePage.getTheNewIdeas();
        }
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * The cards, and the loading card while more may come.
     */
    public int getCount() {
        return cards().size() + (hasMore ? 1 : 0);
    }

    /**
     * The loading card stood at start; from there on come the new cards (and the loading card
     * again while more may come).
     */
    public void notifyDataAppended(int start) {
        notifyItemRemoved(start);
        notifyItemRangeInserted(start, getCount() - start);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < cards().size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new HomeFooterAdapter.LoadingViewHolder(inflater.inflate(R.layout.layout_loading, parent, false));
        }
        int layout = cardPackType == CardPackType.MY_TASKS ? R.layout.item_my_task
                : cardPackType == CardPackType.TASK_TO_OTHERS ? R.layout.item_task_to_others : R.layout.item_new_idea;
        return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= cards().size()) {
            return;
        }
        View view = holder.itemView;
        ImageView image = (ImageView) view.findViewById(R.id.home_item_iv_image);
        TextView text = (TextView) view.findViewById(R.id.home_item_tv_text);
        if (cardPackType == CardPackType.THE_NEW_IDEAS) {
            final Idea idea = (Idea) cards().get(position);
            text.setText(idea.getText());
            ImageUtils.displayImageWithSpec(idea.getImage(), ImageWith.W300, image, R.drawable.def_avatar);
            ((TextView) view.findViewById(R.id.home_item_tv_user_name)).setText(idea.getUser().getName());
            view.setOnClickListener(v -> {
                Intent intent = new Intent(context, IdeaDetailActivity.class);
                intent.putExtra("ideaId", idea.getId());
                context.startActivity(intent);
            });
        } else {
            final Task task = (Task) cards().get(position);
            ((TextView) view.findViewById(R.id.home_item_tv_title)).setText(task.getIdeaAdopted().getTitle());
            text.setText(task.getIdeaAdopted().getText());
            ((TextView) view.findViewById(R.id.home_item_tv_record_guide)).setText(task.getIdeaAdopted().getExecuteGuide());
            ImageUtils.displayImageWithSpec(task.getIdeaAdopted().getImage(), ImageWith.W300, image, R.drawable.def_avatar);
            view.setOnClickListener(v -> {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("taskId", task.getId());
                intent.putExtra("type", cardPackType == CardPackType.MY_TASKS ? 0 : 1);
                context.startActivity(intent);
            });
        }
    }
}
