package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.HomePage;
import com.zenbetec.upup.entry.HomePage.CardPackType;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;

import java.util.List;

/**
 * The cards of one pack of the home page, read from the page's own list, which the loaders
 * append to. While more may come, a loading card follows the last one. Task packs are shown by
 * TaskAdapter (my tasks) and TaskToOthersAdapter (tasks given to others) over the same list.
 */
public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    final Context context;
    private final HomePage homePage;
    private final CardPackType cardPackType;
    private final HomeFooterAdapter<RecyclerView.ViewHolder> taskAdapter;
    private boolean hasMore;

    public CardsAdapter(Context context, HomePage homePage, CardPackType cardPackType) {
        this.context = context;
        this.homePage = homePage;
        this.cardPackType = cardPackType;
        taskAdapter = cardPackType == CardPackType.MY_TASKS ? new TaskAdapter(context, homePage.getMyTasks())
                : cardPackType == CardPackType.TASK_TO_OTHERS ? new TaskToOthersAdapter(context, homePage.getTaskToOthers()) : null;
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
        if (taskAdapter != null) {
            taskAdapter.setFooterShown(hasMore);
        }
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
        if (taskAdapter != null) {
            return taskAdapter.onCreateViewHolder(parent, viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            return new HomeFooterAdapter.LoadingViewHolder(inflater.inflate(R.layout.layout_loading, parent, false));
        }
        return new HomeCardAdapter.NewIdeaViewHolder(inflater.inflate(R.layout.item_new_idea, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (taskAdapter != null) {
            taskAdapter.onBindViewHolder(holder, position);
            return;
        }
        if (position >= cards().size()) {
            return;
        }
        View view = holder.itemView;
        final Idea idea = (Idea) cards().get(position);
        ((TextView) view.findViewById(R.id.home_item_tv_text)).setText(idea.getText());
        ImageUtils.displayImageWithSpec(idea.getImage(), ImageWith.W300, (ImageView) view.findViewById(R.id.home_item_iv_image), R.drawable.def_avatar);
        ((TextView) view.findViewById(R.id.home_item_tv_user_name)).setText(idea.getUser().getName());
        view.setOnClickListener(new NewIdeaClickListener(this, idea));
    }
}
