package com.zenbetec.upup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The "add record" menu. Its last child is the button that opens and closes the menu; the children
 * before it are the menu's items, reported by position to the item click listener.
 */
public class RecordAddView extends LinearLayout {

    public interface RecordItemClickListener {
        void onItemClick(View view, int position);
    }

    RecordItemClickListener itemClickListener;

    public RecordAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int last = getChildCount() - 1;
        for (int i = 0; i < last; i++) {
            getChildAt(i).setOnClickListener(new com.zenbetec.upup.weight.RecordItemClickListener(this, i));
        }
        getChildAt(last).setOnClickListener(new RecordAddClickListener(this));
        dismiss();
    }

    public void setItemClickListener(RecordItemClickListener listener) {
        itemClickListener = listener;
    }

    public void toggle() {
        setItemsVisibility(getChildAt(0).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void dismiss() {
        setItemsVisibility(View.GONE);
    }

    private void setItemsVisibility(int visibility) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
