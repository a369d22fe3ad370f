package com.zenbetec.upup.util;

import com.zenbetec.upup.entry.ImageWith;

/**
 * 图片地址生成工具
 * <p/>
 * 用户需要根据自己使用情况，对任意想使用的类型，加上任意尺寸
 */
public class ImageUrlBuilder {

    /** The pictures' host, where uploads are served: the server on this machine unless set otherwise. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    private static final String SIZE_SUFFIX = "?imageView2/2/w/";

    /**
     * 设置图片尺寸（最长边）
     * <p/>
     * 不带后缀使用原图
     *
     * @param baseUrl 默认尾部都不会带尺寸
     * @param size    图片尺寸
     */
    public static String withSize(String baseUrl, ImageWith size) {
        // A null url is returned as null.
        if (baseUrl == null) {
            return null;
        }

        // 确保是七牛图片url && 没有包含 尾缀
        if (isHostedImageUrl(baseUrl) && // 是七牛图片url
                !baseUrl.contains(SIZE_SUFFIX)) { // 没有包含尾缀

            // Sizes not listed keep 1024; a null size throws at the switch.
            int targetWidth = 1024; // 默认尺寸
            switch (size) {
                case W100:
                    targetWidth = 100;
                    break;
                case W200:
                    targetWidth = 200;
                    break;
                case W300:
                    targetWidth = 300;
                    break;
                case W400:
                    targetWidth = 400;
                    break;
                case W600:
                    targetWidth = 600;
                    break;
                case W750:
                    targetWidth = 750;
                    break;
                case MATCH_PARENT:
                    targetWidth = 1080;
                    break;
            }

            // e.g. "a.jpg" with W200 becomes "a.jpg?imageView2/2/w/200".
            baseUrl += SIZE_SUFFIX + targetWidth;
        }

        return baseUrl;
    }

    /**
     * 判断是有效的七牛图片url
     */
    public static boolean isHostedImageUrl(String baseUrl) {
        // A substring match anywhere in the url, not only at the start.
        return baseUrl.contains(BASE_URL);
    }

}
