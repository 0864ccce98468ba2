/*
 * Holds an enabled switch and a count, which default to false and 0. The setters return this so
 * calls chain, as in new SelectionState().setEnabled(true).setCount(3).
 */
package app.zalletix.a15998.view.coupon;

public class SelectionState {
    private boolean enabled = false;
    private int count = 0;

    public boolean isEnabled() {
        return enabled;
    }

    public SelectionState setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public int getCount() {
        return count;
    }

    public SelectionState setCount(int count) {
        this.count = count;
        return this;
    }
}
