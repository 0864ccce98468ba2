/*
 * Plain holder of an index, total and position, each an int that starts at 0, and a loaded flag
 * that starts false, with void setters.
 */
package app.zalletix.a15998.model.event;

public class PageState {

    /**
     * NONE is -1; this class never assigns it, so nothing here reads it as a default.
     */
    public static final int NONE = -1;

    private int index;
    private int total;
    private int position;
    private boolean loaded;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
