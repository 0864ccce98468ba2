/*
 * Appends size query parameters to http and https image URLs and leaves every other string,
 * including null, unchanged. All the other named methods forward to one of the two getSizedUrl
 * overloads, so only those two hold the logic.
 */
package com.sylarix.androidframe.common.image;

import android.content.Context;

/**
 * 图片地址加上尺寸参数（w宽、h高，单位px），非http地址（本地文件等）原样返回
 */
public class ImageUrlHelper {

    public static String getSizedUrl(Context context, String url, int width) {
        if (!isRemote(url)) {
            return url;
        }
        // The separator depends on whether a query is already there: a URL without "?" gets
        // "?w=200" appended for width 200, one that has a query gets "&w=200"; any "?" anywhere in
        // the string selects "&".
        return url + (url.contains("?") ? "&" : "?") + "w=" + width;
    }

    /**
     * crop为true时按宽高裁剪（c=1）
     */
    public static String getSizedUrl(Context context, String url, int width, int height, boolean crop) {
        if (!isRemote(url)) {
            return url;
        }
        // Example: width 300, height 200 and crop true append "w=300&h=200&c=1"; with crop false
        // the "&c=1" part is left out.
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height + (crop ? "&c=1" : "");
    }

    private static boolean isRemote(String url) {
        // A case-sensitive prefix check, so "https" counts as remote while "HTTP", content Uris
        // and file paths do not.
        return url != null && url.startsWith("http");
    }

    public static String getResizedUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String getImageUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String getSizedImageUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String getScaledImageUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String getThumbnailUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String buildImageUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String resize(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String buildSizedUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String getScaledUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String getWidthImageUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    public static String resizeUrl(Context context, String url, int width) {
        return getSizedUrl(context, url, width);
    }

    /**
     * The five-argument aliases forward to the crop-aware overload; the three-argument ones above
     * add only a width.
     */
    public static String buildImageUrl(Context context, String url, int width, int height, boolean crop) {
        return getSizedUrl(context, url, width, height, crop);
    }

    public static String getImageUrl(Context context, String url, int width, int height, boolean crop) {
        return getSizedUrl(context, url, width, height, crop);
    }

    public static String getSizedImageUrl(Context context, String url, int width, int height, boolean crop) {
        return getSizedUrl(context, url, width, height, crop);
    }
}
