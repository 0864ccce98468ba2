/*
 * Each show inflates the tip layout into a new wrap-content PopupWindow placed below the anchor.
 * Touches outside the tip or a tap on it close it. dismiss acts only on the most recently shown
 * popup.
 */
package app.zalletix.a15998.view.customView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.zalletix.a15998.R;

/**
 * The tip under the share button that sharing the goods earns points; a tap on it closes it.
 */
public class ShareIntegralPopupWindow {

    private PopupWindow popupWindow;

    public void show(View anchor) {
        View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.popup_share_integral, null);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches dismiss the popup without needing the tap listener below.
        popupWindow.setOutsideTouchable(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
