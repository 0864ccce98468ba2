/*
 * Holds one selected flag, false until setSelected is called.
 */
package app.zalletix.a15998.model.event;

public class SelectionFlag {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
