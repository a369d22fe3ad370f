/*
 * A three-column grid of image tiles built from SquareFrameLayout cells, with an optional add tile
 * kept last. Spacing comes from GridLayout's default margins instead of fixed widths. setResources
 * rebuilds the grid and addResources appends to it. The add tile is taken out before images are
 * appended so that child index i matches imageUrls index i, which the picture listener depends on.
 */
package com.zenbetec.upup.weight;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class SquareGridLayout extends GridLayout {

    private final int defaultColumns = 3; //设置默认的列数
    List<String> imageUrls = new ArrayList<>(); //存放存在的图片（包括网络图片，SD卡图片）
    private boolean showAddButton;
    private int textMode;
    private int columnCount = defaultColumns;

    public SquareGridLayout(Context context) {
        super(context);
        initLayout();
    }

    public SquareGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    /**
     * 初始化GrideLayout
     */
    private void initLayout() {
        setColumnCount(columnCount);    //设置GrideLayout的列数

        // GridLayout computes the gaps here, so no item width or margin is stored.
        setUseDefaultMargins(true); //设置使用默认边距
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
        this.textMode = textMode;
        this.showAddButton = showAddButtonMode;
    }

    /**
     * 初始化显示数据
     */
    public void setResources(List<String> imageUrls) {
        // A new list replaces the old one instead of clearing it, so a list returned earlier by
        // getResourceUrls keeps the old URLs.
        this.imageUrls = new ArrayList<>();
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
        // When the add tile exists it is the extra last child; it is removed so that new images
        // take its place.
        if (showAddButton && getChildCount() > imageUrls.size())
            this.removeViewAt(getChildCount() - 1);
        for (String url : urls) {
            addImage(url);
        }
        addAddButton();

    }

    /**
     * 添加一个按钮
     */
    private void addAddButton() {
        // At most 9 children, so 9 images leave no room for the add tile.
        if (getChildCount() < 9 && showAddButton) {
            FrameLayout flay = new SquareFrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.add_record);
            FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            flay.addView(imageView, imageParam);
            addView(flay);
            // The listener sits on the inner image, which fills the cell.
            imageView.setOnClickListener(new SquareGridAddListener(this));
        }

    }

    public void addImage(String url) {
        imageUrls.add(url);
        FrameLayout flay = new SquareFrameLayout(getContext());
        // The index before insertion is both the tile's child index and its position in imageUrls.
        int num = getChildCount();
        addView(flay, num);
        ImageView imageView = new ImageView(getContext());
        TextView textView = new TextView(getContext());

        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flay.addView(imageView, imageParam);
        imageView.setBackgroundColor(Color.BLACK);


        FrameLayout.LayoutParams textParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flay.addView(textView, textParam);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("");

        if (url.startsWith("file://")) {
            ImageUtils.displayImageScaled(url, imageView, R.drawable.def_avatar, 300);
        } else {
            ImageUtils.displayImageWithSpec(url, ImageWith.W400, imageView, R.drawable.def_avatar);
        }

        // Mode 0 hides the text layer; any other value shows it.
        if (textMode == 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        imageView.setOnClickListener(new SquareGridPictureListener(this, num));
    }

    @Override
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Returns the live list, not a copy; changes made through it affect what the picture listener
     * sends.
     */
    public List<String> getResourceUrls() {
        return imageUrls;
    }

}
