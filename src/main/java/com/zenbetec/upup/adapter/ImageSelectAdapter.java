/*
 * Grid adapter for choosing images by file path, showing the list in reverse so that position 0 is
 * the last path. Cell height comes from the screen width, the grid's column count and its
 * horizontal spacing, computed once in the constructor. Selection state lives in selectedPaths,
 * which getView reads to set each cell's check box and overlay. Each cell's click goes to an
 * ImageSelectClickListener that holds this adapter and the position.
 */
package com.zenbetec.upup.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class ImageSelectAdapter extends BaseListAdapter {

    private GridView gridView;

    boolean hideCheckBox;
    int maxCount;

    private int itemWidth;

    /**
     * Returns the path in display order, so getItem and getPath match what getView shows.
     */
    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    public ImageSelectAdapter(Context context, GridView gridView,
                              List<String> list, int maxCount, boolean hideCheckBox) {
        super(context, list);
        this.gridView = gridView;
        this.maxCount = maxCount;
        this.hideCheckBox = hideCheckBox;

        // The spacing is set to 12 pixels before the cell width is computed below.
        this.gridView.setHorizontalSpacing(12);

        int horizontalSpace = 0;
        // getHorizontalSpacing exists only from Jelly Bean on, so older releases read the private
        // mHorizontalSpacing field by reflection and use 2dp if that fails.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Class<?> gridClass = gridView.getClass();
                Field field;
                field = gridClass.getDeclaredField("mHorizontalSpacing");
                field.setAccessible(true);
                horizontalSpace = field.getInt(gridView);
            } catch (Exception e) {
                e.printStackTrace();
                horizontalSpace = ScreenUtil.dpToPx(getContext(), 2);
            }
        } else {
            horizontalSpace = this.gridView.getHorizontalSpacing();
        }

        // Screen width minus the gaps between columns, split evenly. Example: a 1080px screen, 4
        // columns and 12px spacing give (1080 - 36) / 4 = 261px. The cast needs the context to be
        // an Activity.
        itemWidth = (ScreenUtil.getScreenWidth((Activity) getContext())
                - (horizontalSpace * (this.gridView.getNumColumns() - 1)))
                / this.gridView.getNumColumns();
    }

    List<String> selectedPaths = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageSelectViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ImageSelectViewHolder();
            convertView = getInflater().inflate(
                    R.layout.item_image_select, parent, false);

            viewHolder.imageView = (ImageView) convertView
                    .findViewById(R.id.image_select_iv_image);
            viewHolder.filterView = (ImageView) convertView
                    .findViewById(R.id.image_select_iv_filter);
            viewHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.image_select_cb_check);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.imageView
                    .getLayoutParams();
            // Only the height is set. It equals itemWidth, so each image gets the computed column
            // width as its height.
            params.height = itemWidth;

            if (hideCheckBox) {
                viewHolder.checkBox.setVisibility(View.GONE);
            }

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageSelectViewHolder) convertView
                    .getTag();
        }

        final String path = getPath(position);
        ImageUtils.displayImageScaled(path, viewHolder.imageView,
                R.drawable.def_avatar, 200);

        // Both branches set the state, because a recycled cell keeps whatever the previous path
        // left on it.
        if (selectedPaths.contains(path)) {
            viewHolder.checkBox.setChecked(true);
            viewHolder.filterView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setChecked(false);
            viewHolder.filterView.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new ImageSelectClickListener(this,
                position));

        return convertView;
    }

    public String getPath(int position) {
        // Reverses the index: with 10 paths, position 0 maps to list index 9 and position 9 to
        // index 0.
        return (String) super.getItem(getCount() - 1 - position);
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    private class ImageSelectViewHolder {

        private ImageView imageView;
        private ImageView filterView;
        private CheckBox checkBox;
    }
}
