/*
 * A GridLayout that gives its children gaps: horizontalMargin and verticalMargin are read from
 * XML, and each child added through these addView overloads gets them as layout margins. A child
 * gets a left margin unless it starts a row and a top margin unless it is in the first row. Both
 * depend on the child count just before the add. The setters change only children added
 * afterwards.
 */
package com.zenbetec.upup.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

import com.zenbetec.upup.R;

public class ZenbetecGridLayout extends GridLayout {

    private int marginHorizontal;
    private int marginVertical;

    public ZenbetecGridLayout(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public ZenbetecGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ZenbetecGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }


    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        // Constructors without attributes leave both margins at 0.
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.ZenbetecGridLayout);
            marginHorizontal = t.getDimensionPixelSize(R.styleable.ZenbetecGridLayout_horizontalMargin, 0);
            marginVertical = t.getDimensionPixelSize(R.styleable.ZenbetecGridLayout_verticalMargin, 0);
            t.recycle();/* 回收 */
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void addView(View child) {
        // The count is taken before adding, so it is the new child's index when appended. With 3
        // columns the fifth child has count 4: 4 % 3 = 1 gives it a left margin and 4 >= 3 gives
        // it a top margin.
        int count = this.getChildCount();
        super.addView(child);
        // The params are read after super.addView because the child has GridLayout params only
        // once attached; the margins take effect at the next layout.
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        if ((count % getColumnCount()) != 0) {
            layoutParams.leftMargin = marginHorizontal;
        }
        if (count >= getColumnCount()) {
            layoutParams.topMargin = marginVertical;
        }
    }

    @Override
    public void addView(View child, int index) {
        // Same margin rule as above. It depends on the child count before insertion, not on the
        // given index.
        int count = this.getChildCount();
        super.addView(child, index);
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        if ((count % getColumnCount()) != 0) {
            layoutParams.leftMargin = marginHorizontal;
        }
        if (count >= getColumnCount()) {
            layoutParams.topMargin = marginVertical;
        }
    }

    public int getMarginHorizontal() {
        return marginHorizontal;
    }

    public void setMarginHorizontal(int marginHorizontal) {
        // Already-added children keep their margins; only later addView calls use the new value.
        this.marginHorizontal = marginHorizontal;
    }

    public int getMarginVertical() {
        return marginVertical;
    }

    public void setMarginVertical(int marginVertical) {
        this.marginVertical = marginVertical;
    }
}
