/*
 * Base RecyclerView adapter that can reserve its last position for a footer row, and two shared
 * view holders: one for home grid cards and one for a full-screen loading or error view.
 * Subclasses supply item counts and binding. getItemViewType reports TYPE_FOOTER only for the
 * final position while footerShown is true, so getItemCount must count the footer row in that
 * case. setGridLayout only stores column count and spacing for subclasses to read.
 */
package com.zenbetec.upup.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbetec.upup.R;

/**
 * 带尾部的基本适配器，封装与尾部逻辑及布局
 */
public abstract class HomeFooterAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * When true, the last position counted by getItemCount is treated as the footer. Changing it
     * through the setter does not notify the adapter by itself.
     */
    protected boolean footerShown;

    // item布局的类型
    protected final int TYPE_ITEM = 0;
    protected final int TYPE_FOOTER = 1;

    public static class HomeItemViewHolder extends RecyclerView.ViewHolder {

        protected View cardView;
        protected View packageView;
        protected View contentView;
        protected View ornamentsView;
        protected View textView;
        protected ImageView imageView;

        /**
         * A zero for either size argument leaves the layout's own value in place.
         */
        public HomeItemViewHolder(View view, int contentMinHeight, int textViewWidth) {
            super(view);
            cardView = view.findViewById(R.id.home_item_view_card);
            packageView = view.findViewById(R.id.home_item_view_package);
            contentView = view.findViewById(R.id.home_item_view_content);
            textView = view.findViewById(R.id.home_item_view_text);
            imageView = (ImageView) view.findViewById(R.id.home_item_iv_image);
            ornamentsView = view.findViewById(R.id.home_item_view_ornaments);

            if (contentMinHeight != 0) {
                // The image is made square, contentMinHeight on each side, by editing its existing
                // LinearLayout params.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)imageView.getLayoutParams();
                params.height = contentMinHeight;
                params.width = contentMinHeight;
            }
            if (textViewWidth != 0) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = textViewWidth;
                textView.setLayoutParams(layoutParams);
            }
            // Ornaments may be absent from a layout, hence the null check. The rest is reset to
            // the plain card state: card shown, package hidden, content background cleared.
            if (ornamentsView != null) {
                ornamentsView.setVisibility(View.GONE);
            }
            cardView.setVisibility(View.VISIBLE);
            packageView.setVisibility(View.GONE);
            contentView.setBackgroundResource(0);
        }
    }

    /**
     * 全屏加载提示信息
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {

        protected View loadingView;
        protected View errorView;

        public LoadingViewHolder(View view) {
            super(view);
            loadingView = view.findViewById(R.id.loading_view_loading);
            errorView = view.findViewById(R.id.loading_view_erro);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stored by setGridLayout and not used in this class.
     */
    protected int columns, spacing;

    public void setGridLayout(int columns, int spacing) {
        this.columns = columns;
        this.spacing = spacing;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with the footer shown and getItemCount of 11, position 10 is the footer and
        // positions 0 to 9 are items.
        if (footerShown && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    public boolean isFooterShown() {
        return footerShown;
    }

    public void setFooterShown(boolean footerShown) {
        this.footerShown = footerShown;
    }
}
