package com.zenbetec.upup.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh list: ultra-ptr's frame with its classic header around a ListView. The list's
 * footer offers "load more" while there are more pages, and shows a prompt for an empty list.
 */
public class PtrListView extends PtrClassicFrameLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    OnRefreshListener refreshListener;
    boolean loadingMore;
    View footerView;
    ProgressBar footerProgressBar;
    TextView footerTextView;
    private final ListView listView;
    private final TextView promptView;

    public PtrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        // The frame takes the header and this list as its content once it has been inflated.
        addView(listView);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        // A footer whose children are all gone takes no height in the list.
        LinearLayout footer = new LinearLayout(context);
        footer.setOrientation(LinearLayout.VERTICAL);
        promptView = new TextView(context);
        promptView.setGravity(Gravity.CENTER);
        promptView.setPadding(padding, padding, padding, padding);
        promptView.setVisibility(View.GONE);
        footer.addView(promptView);
        LinearLayout loadMoreView = new LinearLayout(context);
        loadMoreView.setGravity(Gravity.CENTER);
        loadMoreView.setPadding(padding, padding, padding, padding);
        loadMoreView.setVisibility(View.GONE);
        footerProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgressBar.setVisibility(View.GONE);
        loadMoreView.addView(footerProgressBar);
        footerTextView = new TextView(context);
        footerTextView.setText("加载更多");
        loadMoreView.addView(footerTextView);
        footerView = loadMoreView;
        footerView.setOnClickListener(new PtrListViewClickListener(this));
        footer.addView(footerView);
        listView.addFooterView(footer, null, false);
        setPtrHandler(new PtrListViewHandler(this));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Shows the footer's "load more" while there are more pages.
     */
    public void setHasMore(boolean hasMore) {
        footerView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the prompt under the list's items; null hides it.
     */
    public void setPrompt(String prompt) {
        promptView.setText(prompt);
        promptView.setVisibility(prompt == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Ends a refresh or a load of more: closes the header and makes "load more" tappable again.
     */
    public void onLoadComplete() {
        refreshComplete();
        loadingMore = false;
        footerProgressBar.setVisibility(View.GONE);
        footerTextView.setText("加载更多");
        footerView.setEnabled(true);
    }
}
