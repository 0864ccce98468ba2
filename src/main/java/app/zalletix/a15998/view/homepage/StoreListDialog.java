/*
 * Builds a cancelable dialog that shows the store-list layout, sized to the full screen width, as
 * tall as its content and pinned to the top of the window. Click and keyboard-shortcut callbacks
 * have empty bodies.
 */
package app.zalletix.a15998.view.homepage;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyboardShortcutGroup;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;

import com.sylarix.module.widget.BaseDialog;

import java.util.List;

public class StoreListDialog extends BaseDialog {

    private View customView;

    public StoreListDialog(Activity activity) {
        super(activity);

        setCancelable(true);
        customView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_store_list, null);
        setContentView(customView);
        // The window attributes are changed after setContentView and written back with
        // setAttributes so that the size and gravity take effect.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        this.getWindow().setAttributes(lp);
    }

    @Override public void onClick(View v) {

    }

    @Override public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {

    }
}
