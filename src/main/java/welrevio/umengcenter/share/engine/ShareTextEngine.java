/*
 * Extends ShareParams with a tip text, which goes under the QR code on a share image.
 */
package welrevio.umengcenter.share.engine;

/**
 * 分享图上二维码下方的文字及提示语
 */
public class ShareTextEngine extends ShareParams {
    //提示语
    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
