/*
 * Shows a list of image URLs in a RecyclerView, one LoadableImageView per item. onCreateViewHolder
 * builds that view in code rather than from a layout, and onBindViewHolder asks ImageUrlBuilder
 * for each URL at MATCH_PARENT size and hands it to ImageUtils. Loading uses def_avatar as the
 * placeholder and an ImageLoadListener that clears the view's loaded flag when loading starts and
 * sets it when loading completes.
 */
package com.zenbetec.upup.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUrlBuilder;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.weight.LoadableImageView;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<String> urls;

    public ImageListAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LoadableImageView imageView = new LoadableImageView(context);
        // Both dimensions match the parent, so each item is as large as the RecyclerView itself.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageViewHolder(imageView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String url = ImageUrlBuilder.withSize(urls.get(position), ImageWith.MATCH_PARENT);
        LoadableImageView imageView = (LoadableImageView) holder.itemView;
        ImageUtils.displayImageWithListener(url, imageView, R.drawable.def_avatar, new ImageLoadListener(this, imageView));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageViewHolder(View itemView) {
            super(itemView);
        }

    }

}
