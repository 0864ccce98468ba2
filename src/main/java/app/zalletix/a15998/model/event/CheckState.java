/*
 * Holds one checked flag; setChecked returns this so calls can be chained.
 */
package app.zalletix.a15998.model.event;

public class CheckState {
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public CheckState setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }
}
