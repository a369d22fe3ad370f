/*
 * Shows the intimacy card in a window that animates in and out. init reads the card's "height" and
 * "topMargin" from the intent, and initViews places the content view at that top margin. onCreate
 * then slides the content view up from translationY = height to 0, and IntimacyShowListener
 * watches that animation. Back and the close button share one path, which runs the reverse slide
 * only when animState is 2, with IntimacyHideListener watching it.
 */
package com.zenbetec.upup.activity;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.zenbetec.upup.R;

/**
 * The intimacy card opened over home: slides up from where the card was, shows the week's chart,
 * and slides back down before it closes.
 */
public class IntimacyActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * 0 idle, 1 animating, 2 shown.
     */
    int animState;
    View topBar;
    View bottomBar;
    private View contentView;
    private int height;
    private int topMargin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intimacy);
        // The chart fragment is added only on a fresh start. After a recreation the fragment
        // manager restores the existing fragment, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.intimacy_fl_chart, IntimacyChartFragment.newInstance()).commit();
        }
        // This reads contentView and height, so init and initViews must already have run. For
        // example, a height of 600 starts the card 600 px down and animates it to its laid-out
        // place.
        ObjectAnimator show = ObjectAnimator.ofFloat(contentView, "translationY", height, 0);
        show.addListener(new IntimacyShowListener(this));
        show.start();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        height = getIntent().getIntExtra("height", 0);
        topMargin = getIntent().getIntExtra("topMargin", 0);
    }

    @Override
    public void initViews() {
        super.initViews();
        topBar = findViewById(R.id.intimacy_view_top);
        bottomBar = findViewById(R.id.intimacy_view_bottom);
        contentView = findViewById(R.id.intimacy_view_content);
        ((FrameLayout.LayoutParams) contentView.getLayoutParams()).topMargin = topMargin;
        findViewById(R.id.intimacy_iv_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close button goes through the same guarded back path, so it too works only once the
        // card is shown.
        onBackPressed();
    }

    /**
     * Closes only once the card is shown: slides it down, then IntimacyHideListener finishes.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called. In states 0 and 1, both back and the close button
        // do nothing.
        if (animState == 2) {
            ObjectAnimator hide = ObjectAnimator.ofFloat(contentView, "translationY", 0, height);
            hide.addListener(new IntimacyHideListener(this));
            hide.start();
        }
    }
}
