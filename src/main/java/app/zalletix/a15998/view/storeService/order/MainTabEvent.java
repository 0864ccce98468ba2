/*
 * Holds one tab index; setTabIndex returns the event itself so it can be built and posted in one
 * expression.
 */
package app.zalletix.a15998.view.storeService.order;

/**
 * Sticky event that picks the page of the service order list: 0 all, 1 to pay, 2 usable,
 * 3 finished, 4 refund.
 */
public class MainTabEvent {
    private int index;

    public MainTabEvent setTabIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }
}
