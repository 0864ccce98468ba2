/*
 * Holds one int state that starts at 0 and has a chaining setter; any int is accepted, not just
 * the LEVEL values 1 to 3.
 */
package app.zalletix.a15998.model.event;

public class TypeHolder {
    private static final int LEVEL_ONE = 1;
    private static final int LEVEL_TWO = 2;
    private static final int LEVEL_THREE = 3;

    private int state;

    public int getState() {
        return state;
    }

    public TypeHolder setState(int state) {
        this.state = state;
        return this;
    }
}
