// Stand-in for the Tencent video player SDK's VideoRootFrame (not served by any registry): a plain
// FrameLayout that reports to its listener, later on the main looper, that it is playing what it is
// told to play; it decodes and shows no video, and never goes full screen.
package com.tencent.qcload.playersdk.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.List;

public class VideoRootFrame extends FrameLayout {
    private static final int STATE_PLAYING = 3;

    private PlayerListener listener;

    public VideoRootFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void setToggleFullScreenHandler(UiChangeInterface handler) {
    }

    public boolean isFullScreen() {
        return false;
    }

    public void play(List<VideoInfo> videos) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStateChanged(STATE_PLAYING);
                }
            }
        });
    }
}
