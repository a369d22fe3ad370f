package com.zenbetec.upup.util;

/**
 * 默认图
 */
public class DefaultImage {
    /**
     * 默认图片地址
     */
    public static String defaultUrl = "http://pic.mmfile.net/2014/10/09mt01.jpg";
}
