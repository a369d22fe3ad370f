/*
 * A LinearLayout subclass that keeps fields for an input field and a label. Its initLayout step
 * adds a horizontal inner LinearLayout with the common_corner_bg background, 50 dp high and as
 * wide as the parent.
 */
package com.zenbetec.upup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbetec.upup.R;
import com.zenbetec.upup.util.ScreenUtil;

public class InputBarLayout extends LinearLayout {
    private EditText input;
    private TextView label;

    public InputBarLayout(Context context) {
        super(context);
    }

    public InputBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public InputBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void initLayout() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundResource(R.drawable.common_corner_bg);
        addView(layout);
        // The params are read after addView because the child has none before it is attached, and
        // a LinearLayout parent gives it LinearLayout.LayoutParams, so the cast holds; the edits
        // change the object the parent already holds.
        LinearLayout.LayoutParams param = (LayoutParams) layout.getLayoutParams();
        param.height = ScreenUtil.dpToPx(getContext(), 50);
        param.width = LayoutParams.MATCH_PARENT;

    }
}
