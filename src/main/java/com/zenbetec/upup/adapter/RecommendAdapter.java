/*
 * Binds a list of IdeaAdopted items into RecyclerView cards built from item_recommend. Each card
 * shows a title, text, record guide, a claim count and an image, and a tap opens the idea's detail
 * screen. onCreateViewHolder and onBindViewHolder just forward to createHolder and bindHolder.
 * columns and spacing are fields inherited from HomeFooterAdapter and are passed to every holder.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;

import java.util.List;

public class RecommendAdapter extends HomeFooterAdapter {

    final Context context;

    private List<IdeaAdopted> ideas;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder was made by createHolder, which is the only holder type
        // this adapter creates.
        bindHolder((RecommendViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecommendAdapter(Context context, List<IdeaAdopted> ideas) {
        this.context = context;
        this.ideas = ideas;
    }

    public RecommendViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend, parent, false);
        return new RecommendViewHolder(view, columns, spacing);
    }

    public void bindHolder(RecommendViewHolder holder, final int position) {
        IdeaAdopted idea = ideas.get(position);
        holder.title.setText(idea.getTitle());
        holder.text.setText(idea.getText());
        holder.guide.setText(idea.getRecordGuide());
        // The count is joined with a fixed Chinese suffix into one display string.
        holder.playingCount.setText(idea.getPlayingCount() + "人领取");
        ImageUtils.displayImageWithSpec(idea.getImage(), ImageWith.W300, holder.imageView, R.drawable.def_avatar);
        // A new listener is set on each bind, so a reused card opens the idea it shows now, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new RecommendClickListener(this, idea));
    }

    @Override
    public int getItemCount() {
        return ideas.size();
    }

    public static class RecommendViewHolder extends HomeItemViewHolder {

        private TextView title;

        private TextView text;

        private TextView guide;

        private TextView playingCount;

        public RecommendViewHolder(View itemView, int columns, int spacing) {
            super(itemView, columns, spacing);
            title = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            text = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guide = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
            playingCount = (TextView) itemView.findViewById(R.id.home_item_tv_playing_count);
        }

    }

}
