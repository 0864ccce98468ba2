/*
 * Immutable one-int event payload: the value set at construction is all it carries and reads back.
 */
package app.zalletix.center;

/**
 * 事件: carries one index (e.g. 0 closes the sign-up form once its result page is left).
 */
public class IndexHolder {

    private final int value;

    public IndexHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
