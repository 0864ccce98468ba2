/*
 * Holds share-reward settings received as strings and exposes them as typed values. The two open
 * flags become booleans and the four amount fields become ints, each converted through
 * NumberUtils.toInt on every read. Setters store the raw text unchanged, so a bad value only shows
 * up when a getter parses it.
 */
package app.zalletix.a15998.model.javabean.share;

import com.sylarix.androidframe.common.number.NumberUtils;

public class ShareBusinessConfigBean {

    private String isOpenShareItemSendIntegral;
    private String isOpenShareArticleSendIntegral;
    private String shareItemIntegralNum;
    private String maxItemIntegralNum;
    private String shareArticleIntegralNum;
    private String maxArticleIntegralNum;

    /**
     * True only when the stored text parses to exactly 1, so "0", "2" or any other number gives
     * false.
     */
    public boolean isOpenShareItemSendIntegral() {
        return NumberUtils.toInt(isOpenShareItemSendIntegral) == 1;
    }

    public void setIsOpenShareItemSendIntegral(String isOpenShareItemSendIntegral) {
        this.isOpenShareItemSendIntegral = isOpenShareItemSendIntegral;
    }

    public boolean isOpenShareArticleSendIntegral() {
        return NumberUtils.toInt(isOpenShareArticleSendIntegral) == 1;
    }

    public void setIsOpenShareArticleSendIntegral(String isOpenShareArticleSendIntegral) {
        this.isOpenShareArticleSendIntegral = isOpenShareArticleSendIntegral;
    }

    public int getShareItemIntegralNum() {
        return NumberUtils.toInt(shareItemIntegralNum);
    }

    public void setShareItemIntegralNum(String shareItemIntegralNum) {
        this.shareItemIntegralNum = shareItemIntegralNum;
    }

    /**
     * Parsed on each call and never cached. Nothing here checks it against
     * getShareItemIntegralNum, so the per-share amount can exceed this maximum.
     */
    public int getMaxItemIntegralNum() {
        return NumberUtils.toInt(maxItemIntegralNum);
    }

    public void setMaxItemIntegralNum(String maxItemIntegralNum) {
        this.maxItemIntegralNum = maxItemIntegralNum;
    }

    public int getShareArticleIntegralNum() {
        return NumberUtils.toInt(shareArticleIntegralNum);
    }

    public void setShareArticleIntegralNum(String shareArticleIntegralNum) {
        this.shareArticleIntegralNum = shareArticleIntegralNum;
    }

    public int getMaxArticleIntegralNum() {
        return NumberUtils.toInt(maxArticleIntegralNum);
    }

    public void setMaxArticleIntegralNum(String maxArticleIntegralNum) {
        this.maxArticleIntegralNum = maxArticleIntegralNum;
    }
}
