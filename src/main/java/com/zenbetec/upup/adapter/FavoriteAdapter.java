/*
 * Renders favorites of five kinds into one reused row layout, switching on the favorite's type.
 * The type picks the image, whether the image is oval, which text views show and how they sit
 * vertically. Because rows are recycled, each branch rewrites the visibility and RelativeLayout
 * rules it depends on. A rule is cleared with a second argument of 0, so one left by a row of
 * another type does not carry over. The chosen URL is loaded once at the end at width W200.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Activity;
import com.zenbetec.upup.entry.Favorite;
import com.zenbetec.upup.entry.Idea;
import com.zenbetec.upup.entry.IdeaAdopted;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.entry.Record;
import com.zenbetec.upup.util.ImageUtils;

public class FavoriteAdapter extends BaseListAdapter<Favorite> {
    public FavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = getInflater().inflate(R.layout.item_favorite, parent, false);
            holder.image = (RoundedImageView) convertView.findViewById(R.id.favorite_item_iv_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.favorite_item_tv_title);
            holder.textView = (TextView) convertView.findViewById(R.id.favorite_item_tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Favorite item = getItem(position);
        // These are the views' own layout params objects, so the addRule calls below change them
        // in place.
        RelativeLayout.LayoutParams titleLayout = (RelativeLayout.LayoutParams) holder.titleView.getLayoutParams();
        RelativeLayout.LayoutParams textLayout = (RelativeLayout.LayoutParams) holder.textView.getLayoutParams();
        String imageUrl = null;
        // A recycled view may still have the text hidden by an activity favorite.
        holder.textView.setVisibility(View.VISIBLE);
        // Type 0 hides the title and centres the text vertically, dropping the bottom alignment a
        // type 1 or 2 row may have set.
        if (item.getType() == 0) {
            Idea idea = item.getIdea();
            imageUrl = idea.getImage();
            holder.image.setOval(true);
            holder.titleView.setVisibility(View.GONE);
            holder.textView.setText(idea.getText());
            textLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            textLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (item.getType() == 1) {
            IdeaAdopted ideaAdopted = item.getIdeaAdopted();
            imageUrl = ideaAdopted.getImage();
            holder.image.setOval(true);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(ideaAdopted.getTitle());
            holder.textView.setText(ideaAdopted.getText());
            titleLayout.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            textLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textLayout.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        } else if (item.getType() == 2) {
            // Type 2 reaches its adopted idea through the task and, unlike type 1, uses a non-oval
            // image.
            IdeaAdopted ideaAdopted = item.getTask().getIdeaAdopted();
            imageUrl = ideaAdopted.getImage();
            holder.image.setOval(false);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(ideaAdopted.getTitle());
            holder.textView.setText(ideaAdopted.getText());
            titleLayout.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            textLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            textLayout.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        } else if (item.getType() == 3) {
            Record record = item.getRecord();
            holder.image.setOval(false);
            holder.titleView.setVisibility(View.GONE);
            holder.textView.setText(record.getText());
            // Record type 0 takes its first resource URL, so that list must not be empty; any
            // other record type uses its video cover.
            if (record.getRecordType() == 0) {
                imageUrl = record.getResourceUrls().get(0);
            } else {
                imageUrl = record.getVideoCover();
            }
            textLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            textLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        } else if (item.getType() == 4) {
            Activity activity = item.getActivity();
            imageUrl = activity.getCover();
            holder.image.setOval(false);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setText(activity.getTitle());
            // Type 4 shows only the centred title; the text rules are left as they are because the
            // text is hidden.
            holder.textView.setVisibility(View.GONE);
            titleLayout.addRule(RelativeLayout.CENTER_VERTICAL);
        }
        ImageUtils.displayImageWithSpec(imageUrl, ImageWith.W200, holder.image, R.drawable.def_avatar);
        return convertView;
    }

    private class ViewHolder {
        private RoundedImageView image;

        private TextView titleView;

        private TextView textView;
    }
}
