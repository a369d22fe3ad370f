/*
 * A three-column grid of fixed-size square image tiles with an optional add tile at the end. Each
 * image URL is recorded in imageUrls and shown in a FrameLayout holding an image and a text view.
 * setResources rebuilds the grid and addResources appends to it. Both remove or re-add the add
 * tile so that it stays last and child index i matches imageUrls index i. The configuration
 * setters affect only tiles built after they are called, so they belong before loading data.
 */
package com.zenbetec.upup.weight;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.entry.ImageWith;
import com.zenbetec.upup.util.ImageUtils;
import com.zenbetec.upup.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoGridLayout extends GridLayout {

    private final int defaultColumns = 3; //设置默认的列数
    /**
     * Kept parallel to the image tiles; the picture listener reads it at click time and the add
     * listener uses its size.
     */
    List<String> imageUrls = new ArrayList<>(); //存放存在的图片（包括网络图片，SD卡图片）
    private boolean showAddButton;
    private int textMode;
    private int margin; // 边距
    /**
     * Returned by the getColumnCount override and used for the margin and width math.
     */
    private int columnCount = defaultColumns;
    private int itemWidth;

    public PhotoGridLayout(Context context) {
        super(context);
        initSizes();
    }

    public PhotoGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSizes();
    }

    /**
     * 初始化GrideLayout
     */
    private void initSizes() {
        setColumnCount(columnCount);    //设置GrideLayout的列数
        margin = ScreenUtil.dpToPx(getContext(), 5);
        // The context must be an Activity or the cast throws. The width is split among three tiles
        // after the side space and two inter-tile gaps are removed. For example, on a 1080 px
        // screen where 15, 40 and 5 dp convert to 45, 120 and 15 px, (1080 - 90 - 120 - 30) / 3 =
        // 280.
        itemWidth = (ScreenUtil.getScreenWidth((Activity) getContext()) - ScreenUtil.dpToPx(getContext(), 15) * 2 - ScreenUtil.dpToPx(getContext(), 40) - margin * 2) / columnCount;
    }


    /**
     * 设置文本显示模式
     */
    public void setTextMode(int textMode) {
        this.textMode = textMode;
    }

    /**
     * 设置文本显示模式和添加按钮显示模式
     */
    public void setTextModeAndAddButton(int textMode, boolean showAddButtonMode) {
        // Neither field touches tiles already on screen; call before setResources or addResources.
        this.textMode = textMode;
        this.showAddButton = showAddButtonMode;
    }

    /**
     * 设置文本显示模式和图片宽度
     */
    public void setTextModeAndItemWidth(int textMode, int itemWidth) {
        // Overrides the width computed in initSizes for tiles added from now on.
        this.textMode = textMode;
        this.itemWidth = itemWidth;
    }

    /**
     * 设置文本显示模式、图片宽度和添加按钮显示模式
     */
    public void configure(int textMode, int itemWidth, boolean showAddButtonMode) {
        this.textMode = textMode;
        this.itemWidth = itemWidth;
        this.showAddButton = showAddButtonMode;
    }

    /**
     * 初始化显示数据
     */
    public void setResources(List<String> imageUrls) {
        // The list is cleared in place, so listeners that hold this grid see the same instance.
        // Views are removed so that child indices restart at 0.
        this.imageUrls.clear();
        removeAllViews();
        for (String imageUrl : imageUrls) {
            addImage(imageUrl);
        }
        addAddButton();
    }

    /**
     * 添加数据
     */
    public void addResources(List<String> urls) {
        // More children than URLs means the add tile is present as the last child. It is removed
        // so that new images take its slot, and it is re-added afterwards.
        if (showAddButton && getChildCount() > imageUrls.size()) this.removeViewAt(getChildCount() - 1);
        for (String url : urls) {
            addImage(url);
        }
        addAddButton();
    }

    /**
     * 添加一个按钮
     */
    private void addAddButton() {
        // The total of 9 children caps the grid, so with 9 images no add tile appears, and with 8
        // the tile fills the ninth cell.
        if (getChildCount() < 9 && showAddButton) {
            int childCount = getChildCount();
            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            // The literal 3 gives the same margins as the column count: only the first column
            // lacks a left gap and only the first row lacks a top gap.
            if ((childCount % 3) != 0) {
                layoutParams.leftMargin = margin;
            }
            if (childCount >= 3) {
                layoutParams.topMargin = margin;
            }
            layoutParams.width = itemWidth;
            layoutParams.height = itemWidth;
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.add_record);
            addView(imageView, layoutParams);
            imageView.setOnClickListener(new PhotoGridAddListener(this));
        }

    }

    public void addImage(String url) {
        imageUrls.add(url);
        FrameLayout flay = new FrameLayout(getContext());

        // The child count before insertion is the new tile's index and, because the add tile was
        // removed first, also its index in imageUrls.
        int num = getChildCount();
        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        // Example: the fifth tile has num 4, and 4 % 3 = 1 gives it a left margin while 4 >= 3
        // gives it a top margin.
        if ((num % columnCount) != 0) {
            layoutParams.leftMargin = margin;
        }
        if (num >= columnCount) {
            layoutParams.topMargin = margin;
        }
        addView(flay, num, layoutParams);

        ImageView imageView = new ImageView(getContext());
        TextView textView = new TextView(getContext());

        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flay.addView(imageView, imageParam);


        FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flay.addView(textView, textParam);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("");

        ImageUtils.displayImageWithSpec(url, ImageWith.W400, imageView, R.drawable.def_avatar);
        // Mode 0 hides the text layer; any other value shows it.
        if (textMode == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // The captured index becomes the "position" extra when the tile is tapped.
        imageView.setOnClickListener(new PhotoGridPictureListener(this, num));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        System.out.println();
    }

    public int getWh() {
        return itemWidth;
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }
}
