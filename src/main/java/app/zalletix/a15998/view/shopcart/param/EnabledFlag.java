/*
 * A mutable boolean holder; the no-argument constructor sets it to true, which overrides the
 * field's false initializer.
 */
package app.zalletix.a15998.view.shopcart.param;

/**
 * description: 标志
 */
public class EnabledFlag {

    public boolean enabled = false;


    public EnabledFlag() {
        this.enabled = true;
    }

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
