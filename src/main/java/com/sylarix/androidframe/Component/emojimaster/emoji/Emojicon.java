/*
 * Wraps one emoji string. DATA is the fixed list the grid shows, in order, and a grid position
 * indexes it directly, so reordering DATA changes which emoji each cell gives. Characters outside
 * the basic plane are written as surrogate pairs, so one emoji can be two chars long.
 */
package com.sylarix.androidframe.Component.emojimaster.emoji;

/**
 * One emoji: its Unicode text, which Android draws as it is.
 */
public class Emojicon {
    /** The emoji the picker offers. */
    public static final Emojicon[] DATA = {
            new Emojicon("\uD83D\uDE00"), new Emojicon("\uD83D\uDE01"), new Emojicon("\uD83D\uDE02"),
            new Emojicon("\uD83D\uDE03"), new Emojicon("\uD83D\uDE09"), new Emojicon("\uD83D\uDE0A"),
            new Emojicon("\uD83D\uDE0D"), new Emojicon("\uD83D\uDE18"), new Emojicon("\uD83D\uDE1C"),
            new Emojicon("\uD83D\uDE0E"), new Emojicon("\uD83D\uDE2D"), new Emojicon("\uD83D\uDE21"),
            new Emojicon("\uD83D\uDC4D"), new Emojicon("\uD83D\uDC4F"), new Emojicon("\uD83D\uDE4F"),
            new Emojicon("\u2764"), new Emojicon("\uD83C\uDF39"), new Emojicon("\uD83C\uDF89")
    };

    private final String emoji;

    public Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }
}
