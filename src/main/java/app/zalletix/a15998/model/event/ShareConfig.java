package app.zalletix.a15998.model.event;

import welrevio.umengcenter.share.ShareContent;

/**
 * Share event holding a type, text and media payload. MODE_ONE and MODE_TWO are the values given
 * for type. It is also the card area screen's {@link CardAreaShareEvent}.
 */
public class ShareConfig extends CardAreaShareEvent {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private int type;
    private String text;
    private ShareContent shareMedia;

    public int getType() {
        return type;
    }

    public ShareConfig setType(int type) {
        this.type = type;
        return this;
    }

    public String getText() {
        return text;
    }

    public ShareConfig setText(String text) {
        this.text = text;
        return this;
    }

    public ShareContent getMedia() {
        return shareMedia;
    }

    public ShareConfig setMedia(ShareContent shareMedia) {
        this.shareMedia = shareMedia;
        return this;
    }
}
