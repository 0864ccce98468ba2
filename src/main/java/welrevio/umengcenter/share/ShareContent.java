/*
 * Mutable holder for share data, from text and image sources to the platform engine, passed
 * between share code. Almost every member is a plain getter or setter with no checks.
 */
package welrevio.umengcenter.share;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.engine.ShareParams;

/**
 * Description: 分享内容
 */
public class ShareContent {

    /**
     * All of these default to null, and nothing here checks or trims them.
     */
    private String title, content, targetUrl, imageDesc, imageUrl, imagePath, source, subject;

    /**
     * Held by reference, since setBitmap stores the same object.
     */
    private Bitmap bitmap;

    private int shareType;

    private List<Object> extras;

    /**
     * All three default to false.
     */
    private boolean autoFinish, showWatermark, swapTitleForCircle;

    /**
     * Its shareTo receives the chosen Platform, and its end callback reports success and the
     * resulting image path.
     */
    private ViewToBitmapCallback bitmapCallback;

    /**
     * Platform parameter object that this class stores and returns unchanged.
     */
    private ShareParams engine;

    public ShareParams getEngine() {
        return engine;
    }

    public void setEngine(ShareParams engine) {
        this.engine = engine;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public boolean isShowWatermark() {
        return showWatermark;
    }

    public void setShowWatermark(boolean showWatermark) {
        this.showWatermark = showWatermark;
    }

    /**
     * 分享到朋友圈时是否交换标题与内容
     */
    public boolean isSwapTitleForCircle() {
        return swapTitleForCircle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ViewToBitmapCallback getBitmapCallback() {
        return bitmapCallback;
    }

    public void setBitmapCallback(ViewToBitmapCallback bitmapCallback) {
        this.bitmapCallback = bitmapCallback;
    }

    public List<Object> getExtras() {
        return extras;
    }

    /**
     * Creates the list on first use, so getExtras returns null for content without extras.
     * getExtras hands out this same list, so edits made through it change the content. Duplicates
     * and nulls are kept.
     */
    public void addExtra(Object extra) {
        if (extras == null) {
            extras = new ArrayList<>();
        }
        extras.add(extra);
    }

    /***
     *
     * @return 标题
     */

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isAutoFinish() {
        return autoFinish;
    }

    public void setAutoFinish(boolean autoFinish) {
        this.autoFinish = autoFinish;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    @Override
    public String toString() {
        // Only four fields are printed, and a null prints as "null", for example
        // title:Hi;content:null;targetUrl:null;imageDesc:null.
        return String.format("title:%s;content:%s;targetUrl:%s;imageDesc:%s",
                title, content, targetUrl, imageDesc);
    }
}
