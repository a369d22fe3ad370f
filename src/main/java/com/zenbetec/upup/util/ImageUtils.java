/*
 * Hands image display and synchronous loading to the universal-image-loader singleton. Most
 * display methods build one option set from a single placeholder resource id. The sized variants
 * also cap the decoded size at a square, and the listener variant reports each stage of the load.
 */
package com.zenbetec.upup.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zenbetec.upup.entry.ImageWith;

/**
 * 图片加载工具（universal-image-loader，由 App.onCreate 初始化）
 */
public class ImageUtils {

    /**
     * 加载中、地址为空和加载失败时都显示默认图
     */
    private static DisplayImageOptions options(int defaultResId) {
        // A new options object is built on every call. The one resource id covers loading,
        // empty-URI and failure alike, and memory plus disk caching lets a repeat display of the
        // same URL skip the download.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * 按尺寸显示图片，七牛图片地址加上尺寸后缀
     */
    public static void displayImageWithSpec(String url, ImageWith spec, ImageView imageView, int defaultResId) {
        // ImageUrlBuilder.withSize rewrites the URL for the requested spec first, so the loader
        // and its caches only ever see the sized URL, not the original.
        ImageLoader.getInstance().displayImage(ImageUrlBuilder.withSize(url, spec), imageView, options(defaultResId));
    }

    /**
     * 显示原图，加载中显示默认图
     */
    public static void displayImageWithLoading(String url, ImageView imageView, int defaultResId) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultResId));
    }

    /**
     * 显示图片并监听加载过程
     */
    public static void displayImageWithListener(String url, ImageView imageView, int defaultResId, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, options(defaultResId), listener);
    }

    /**
     * 显示本地图片，解码为 size x size 以内
     */
    public static void displayImageResized(String path, ImageView imageView, int size) {
        // No options are passed, so there is no placeholder and the loader's defaults apply.
        // ImageSize(size, size) bounds decoding: with size 200, a 4000x3000 picture is not decoded
        // at full size.
        ImageLoader.getInstance().displayImage(path, imageView, new ImageSize(size, size));
    }

    /**
     * 显示图片，解码为 size x size 以内，加载中显示默认图
     */
    public static void displayImageScaled(String url, ImageView imageView, int defaultResId, int size) {
        // Wrapping the view in ImageViewAware is what lets this overload take an explicit target
        // size. The two trailing nulls are the loading listener and the progress listener.
        ImageLoader.getInstance().displayImage(url, new ImageViewAware(imageView), options(defaultResId),
                new ImageSize(size, size), null, null);
    }

    /**
     * 同步加载图片（在后台线程调用），失败时返回 null
     */
    public static Bitmap loadBitmap(String path) {
        // No options are passed, so the loader's default display options apply.
        return ImageLoader.getInstance().loadImageSync(path);
    }

    /**
     * Only bitmaps held in memory are dropped; the disk cache is left as it is.
     */
    public static void clearMemoryCache() {
        ImageLoader.getInstance().clearMemoryCache();
    }
}
