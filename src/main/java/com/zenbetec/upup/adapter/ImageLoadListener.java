package com.zenbetec.upup.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zenbetec.upup.weight.LoadableImageView;

/**
 * Keeps the view's loaded flag in step with the image load. onLoadingStarted clears it,
 * onLoadingComplete sets it, and a failed load leaves it as it was.
 */
class ImageLoadListener implements ImageLoadingListener {

    final ImageListAdapter adapter;

    private final LoadableImageView imageView;

    ImageLoadListener(ImageListAdapter adapter, LoadableImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String url, View view) {
        imageView.setLoaded(false);
    }

    @Override
    public void onLoadingFailed(String url, View view, FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String url, View view, Bitmap bitmap) {
        imageView.setLoaded(true);
    }

    @Override
    public void onLoadingCancelled(String url, View view) {

    }

}
