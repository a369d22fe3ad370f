/*
 * Shows four share-channel icons that grow in one after another, then closes once a choice is
 * made. onCreate attaches this activity as click listener to the four icons and to the root view,
 * and it posts one ShareAnimationRunnable per index. Tapping an icon starts the shrink animation
 * with that icon's channel, and ShareAnimationListener receives each frame. A tap elsewhere, or
 * back, posts a ShareResetTask. finish turns off the window's closing animation.
 */
package com.zenbetec.upup.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenbetec.upup.R;

/**
 * The share channel chooser: the four channel icons pop up one after another; a tap on one shrinks
 * them away and returns "shareChannel" (0 WeChat, 1 Moments, 2 QQ, 3 Weibo; -1 for none).
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView firstChannelView;
    ImageView secondChannelView;
    ImageView thirdChannelView;
    ImageView fourthChannelView;
    TextView firstChannelLabel;
    TextView secondChannelLabel;
    TextView thirdChannelLabel;
    TextView fourthChannelLabel;

    /**
     * The handler is built while the activity is constructed on the main thread, so posted tasks
     * run on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        firstChannelView = (ImageView) findViewById(R.id.share_iv_channel0);
        secondChannelView = (ImageView) findViewById(R.id.share_iv_channel1);
        thirdChannelView = (ImageView) findViewById(R.id.share_iv_channel2);
        fourthChannelView = (ImageView) findViewById(R.id.share_iv_channel3);
        firstChannelLabel = (TextView) findViewById(R.id.share_tv_channel0);
        secondChannelLabel = (TextView) findViewById(R.id.share_tv_channel1);
        thirdChannelLabel = (TextView) findViewById(R.id.share_tv_channel2);
        fourthChannelLabel = (TextView) findViewById(R.id.share_tv_channel3);
        firstChannelView.setOnClickListener(this);
        secondChannelView.setOnClickListener(this);
        thirdChannelView.setOnClickListener(this);
        fourthChannelView.setOnClickListener(this);
        findViewById(R.id.share_view_root).setOnClickListener(this);
        for (int i = 0; i < 4; i++) {
            // The delays are 0, 100, 200 and 300 ms, so icon i starts growing 100 ms after icon i
            // − 1.
            handler.postDelayed(new ShareAnimationRunnable(this, i), 100 * i);
        }
    }

    /**
     * Grows icon index from nothing to 1.25 times its size and settles it at its size.
     */
    void startShareIconAnimation(int index) {
        // The value runs from 0 to 150 over 300 ms. ShareAnimatorListener gets every frame's value
        // together with its icon index.
        ValueAnimator animator = ValueAnimator.ofInt(0, 150);
        animator.setDuration(300);
        animator.addUpdateListener(new ShareAnimatorListener(this, index));
        animator.start();
    }

    /**
     * Shrinks all icons away; ShareAnimationListener then returns the channel and closes.
     */
    void dismissWithChannel(int channel) {
        // This is the reverse of the show animation: 150 down to 0 over the same 300 ms, with the
        // chosen channel carried by the listener.
        ValueAnimator animator = ValueAnimator.ofInt(150, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ShareAnimationListener(this, channel));
        animator.start();
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference. The root view, and anything else wired to this
        // listener, falls through to the last branch.
        if (v == firstChannelView) {
            dismissWithChannel(0);
        } else if (v == secondChannelView) {
            dismissWithChannel(1);
        } else if (v == thirdChannelView) {
            dismissWithChannel(2);
        } else if (v == fourthChannelView) {
            dismissWithChannel(3);
        } else {
            // A tap outside the icons is handled the same way as back.
            handler.post(new ShareResetTask(this));
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back closes the screen only through whatever
        // ShareResetTask does.
        handler.post(new ShareResetTask(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 right after super.finish suppresses the window's closing animation, so
        // the icon shrink is the only exit effect.
        overridePendingTransition(0, 0);
    }
}
