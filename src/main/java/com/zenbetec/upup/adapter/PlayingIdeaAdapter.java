/*
 * Shows a list of adopted ideas as cards, each with the idea's title, text, record guide, image
 * and up to four player avatars. onCreateViewHolder always builds a PlayingIdeaViewHolder, passing
 * it the columns and spacing values, and onBindViewHolder fills it from the idea at the same
 * position. Tapping a card opens that idea through IdeaAdoptedClickListener.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.User;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;

import java.util.List;

public class PlayingIdeaAdapter extends HomeFooterAdapter {
    final Context context;
    /**
     * Stored as given; positions and the item count come straight from this list.
     */
    private List<IdeaAdopted> ideas;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PlayingIdeaViewHolder.
        bindPlayingIdea((PlayingIdeaViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is passed on but does not affect the layout: every card inflates
        // item_friend_play.
        return createPlayingViewHolder(viewGroup, i);
    }

    public PlayingIdeaAdapter(Context context, List<IdeaAdopted> ideaAdopteds) {
        this.context = context;
        ideas = ideaAdopteds;
    }

    public PlayingIdeaViewHolder createPlayingViewHolder(ViewGroup parent, int viewType) {
        View card = LayoutInflater.from(context).inflate(R.layout.item_friend_play,
                parent, false);
        // The card view, columns and spacing all go to the holder, whose superclass constructor
        // receives columns and spacing.
        return new PlayingIdeaViewHolder(card, columns, spacing);
    }

    public void bindPlayingIdea(PlayingIdeaViewHolder holder, int position) {
        IdeaAdopted ideaAdopted = ideas.get(position);

        holder.titleView.setText(ideaAdopted.getTitle());
        holder.ideaTextView.setText(ideaAdopted.getText());
        holder.guideView.setText(ideaAdopted.getRecordGuide());

        ImageUtils.displayImageWithSpec(ideaAdopted.getImage(), ImageWith.W300,
                holder.imageView, R.drawable.def_avatar);

        // Clears earlier avatars so a recycled holder does not pile up images from a previous
        // idea.
        holder.playersLayout.removeAllViews();

        for (int i = 0; i < ideaAdopted.getPlayingUsers().size(); i++) {
            User user = ideaAdopted.getPlayingUsers().get(i);
            RoundedImageView imageView = new RoundedImageView(context);
            // Adding the view first lets the LinearLayout supply default LinearLayout.LayoutParams
            // for the cast and edits below; before addView, getLayoutParams would return null.
            holder.playersLayout.addView(imageView);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = params.height = ScreenUtil.dpToPx(context, 30.0f);
            if (i != 0) {
                // Only avatars after the first are pushed 10dp right, so three users get margins
                // of 0, 10dp and 10dp.
                params.leftMargin = ScreenUtil.dpToPx(context, 10.0f);
            }

            ImageUtils.displayImageWithSpec(user.getAvatar(), ImageWith.W100,
                    imageView, R.drawable.def_avatar);

            // show at most four player avatars
            if (i == 3) {
                // With seven players, only indexes 0 to 3 are added before the loop stops.
                break;
            }
        }

        // Set on every bind, so a recycled holder opens the idea it now shows rather than the one
        // it was first bound to.
        holder.itemView.setOnClickListener(new IdeaAdoptedClickListener(this,ideaAdopted));
    }

    @Override
    public int getItemCount() {
        // One card per idea, so an empty list shows nothing.
        return ideas.size();
    }

    /**
     * Adds the idea card's text views and player row to a HomeItemViewHolder, which receives the
     * columns and spacing.
     */
    public static class PlayingIdeaViewHolder extends HomeItemViewHolder {
        private TextView titleView;
        private TextView ideaTextView;
        private TextView guideView;
        private LinearLayout playersLayout;

        public PlayingIdeaViewHolder(View itemView, int columns, int spacing) {
            super(itemView, columns, spacing);
            imageView = (ImageView) itemView.findViewById(R.id.home_item_iv_image);
            titleView = (TextView) itemView.findViewById(R.id.home_item_tv_title);
            ideaTextView = (TextView) itemView.findViewById(R.id.home_item_tv_text);
            guideView = (TextView) itemView.findViewById(R.id.home_item_tv_record_guide);
            playersLayout = (LinearLayout) itemView.findViewById(R.id.home_item_ll_player);
        }
    }

}
