/*
 * Bundles an Intent with an int code and a boolean flag. Each setter returns this, so a payload
 * can be built in one chained expression. Fields that are never set stay null, 0 and false.
 */
package app.zalletix.a15998.model.event;

import android.content.Intent;

public class IntentPayload {
    private boolean flagged;
    private Intent intent;
    private int code;

    public boolean isFlagged() {
        return flagged;
    }

    public IntentPayload setFlagged(boolean flagged) {
        this.flagged = flagged;
        return this;
    }

    public Intent getIntent() {
        return intent;
    }

    public IntentPayload setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public int getCode() {
        return code;
    }

    public IntentPayload setCode(int code) {
        this.code = code;
        return this;
    }
}
