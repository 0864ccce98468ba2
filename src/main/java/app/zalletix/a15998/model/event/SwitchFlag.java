/*
 * Wraps one boolean from the constructor in a public, still writable field.
 */
package app.zalletix.a15998.model.event;

public class SwitchFlag {
    public boolean flag;

    public SwitchFlag(boolean flag) {
        this.flag = flag;
    }
}
