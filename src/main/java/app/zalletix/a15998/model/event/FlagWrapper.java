/*
 * Wraps one boolean given at construction; the public field stays writable afterwards.
 */
package app.zalletix.a15998.model.event;

public class FlagWrapper {
    public boolean flag;

    public FlagWrapper(boolean flag) {
        this.flag = flag;
    }
}
