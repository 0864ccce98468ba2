/*
 * Holds one visible flag, which stays false until setVisible is called.
 */
package app.zalletix.a15998.model.event;

public class VisibilityFlag {

    private boolean visible;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
