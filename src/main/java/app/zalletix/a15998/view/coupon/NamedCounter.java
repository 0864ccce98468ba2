/*
 * A mutable holder pairing a text label with an integer count and a boolean flag. Neither
 * constructor sets the flag, so it starts false until setFlag is called.
 */
package app.zalletix.a15998.view.coupon;

public class NamedCounter {
    private String label;
    private int count;
    private boolean flag;

    public NamedCounter() {
    }

    public NamedCounter(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
