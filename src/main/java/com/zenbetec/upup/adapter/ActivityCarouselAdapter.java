/*
 * Feeds a RecyclerView an endless-looking run of activity cover images by repeating the activity
 * list. Each bound cover gets an ActivityClickListener. That listener reads this adapter's
 * package-visible context field to open the detail screen for that activity.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.Activity;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;

import java.util.List;

public class ActivityCarouselAdapter extends RecyclerView.Adapter<ActivityCarouselAdapter.CoverViewHolder> {

    public ActivityCarouselAdapter(Context context, List<Activity> activities) {
        this.context = context;
        this.activities = activities;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type keeps RecyclerView from handing a holder built
        // for one position to another, so each position gets its own ImageView from
        // onCreateViewHolder.
        return position;
    }

    @Override
    public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new CoverViewHolder(image);
    }

    // Effectively endless; positions wrap around the activity list.
    @Override
    public int getItemCount() {
        return activities.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(CoverViewHolder holder, int position) {
        // Positions run far past the list size, so the modulo maps them back: with 3 activities,
        // position 7 binds activities.get(1).
        Activity activity = activities.get(position % activities.size());
        ImageUtils.displayImageWithSpec(activity.getCover(), ImageWith.W750, holder.cover, R.drawable.banner_bg);
        holder.cover.setOnClickListener(new ActivityClickListener(this, activity));
    }

    public static class CoverViewHolder extends RecyclerView.ViewHolder {
        public CoverViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView;
        }

        public ImageView cover;
    }

    private List<Activity> activities;
    final Context context;
}
