/*
 * Holds one enabled flag, false until set; setEnabled returns this for chaining.
 */
package app.zalletix.a15998.model.event;

public class FlagHolder {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public FlagHolder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
