/*
 * An abstract carrier: each poster subclasses it and supplies both the title text and the
 * ShareContent through the two getters.
 */
package app.zalletix.a15998.model.event;

import welrevio.umengcenter.share.ShareContent;

/**
 * Title text and share content for the card area screen. The card area pages post it as a
 * {@link ShareConfig}.
 */
public abstract class CardAreaShareEvent {

    public abstract String getText();

    public abstract ShareContent getMedia();
}
