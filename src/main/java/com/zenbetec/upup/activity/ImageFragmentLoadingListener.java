/*
 * Image loading listener that mirrors load progress onto the fragment's image view. It marks the
 * view not loaded when a load starts and loaded when the load completes.
 */
package com.zenbetec.upup.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zenbetec.upup.weight.LoadableImageView;

class ImageFragmentLoadingListener implements ImageLoadingListener {

    final ImageFragment fragment;

    private final LoadableImageView imageView;

    ImageFragmentLoadingListener(ImageFragment fragment, LoadableImageView imageView) {
        this.fragment = fragment;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        imageView.setLoaded(false);
    }

    /**
     * Failure and cancel leave the loaded flag as onLoadingStarted set it.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Only a completed load sets the flag to true.
        imageView.setLoaded(true);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
