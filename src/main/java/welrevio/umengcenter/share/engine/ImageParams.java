/*
 * Holds the image addresses and the text for a share with several images, as two public fields
 * with no checks.
 */
package welrevio.umengcenter.share.engine;

/**
 * 多图分享的参数：图片地址及分享文字
 */
public class ImageParams {
    public String[] imageUrls;
    public String text;
}
