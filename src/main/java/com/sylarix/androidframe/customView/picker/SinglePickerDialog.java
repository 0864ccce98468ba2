/*
 * Shows the picker layout in a full-width dialog pinned to the bottom of the screen. setDatas
 * hands one list to both this class and the picker. On confirm, the picker's current index is
 * looked up in that same list and the string goes to the listener, then the dialog closes. The
 * getters expose the title, button and picker for callers to adjust.
 */
package com.sylarix.androidframe.customView.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.sylarix.androidframe.R;

import java.util.List;

/**
 * Bottom dialog with one picker; the confirm button hands the chosen text to the listener and
 * closes the dialog.
 */
public class SinglePickerDialog {
    private final Dialog dialog;
    private final TextView titleTv;
    private final PickerView pickerView;
    private final Button confirmBtn;
    /**
     * The same list given to the picker. Confirm reads it at the picker's index, so both must hold
     * the same list.
     */
    private List<String> datas;
    private OnSinglePickedListener listener;

    public SinglePickerDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog_full_bottom);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_month_picker, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Width fills the screen, and the height follows the inflated content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv = (TextView) view.findViewById(R.id.tv_select_title);
        pickerView = (PickerView) view.findViewById(R.id.month_picker_view);
        confirmBtn = (Button) view.findViewById(R.id.month_dialog_OK_btn);
        // A caller who sets a new click listener through getConfirmBtn replaces this one, so
        // neither the pick callback nor the dismiss would run.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or an unset or empty list, nothing is reported but the dialog
                // still closes.
                if (listener != null && datas != null && !datas.isEmpty()) {
                    listener.onPicked(datas.get(pickerView.getCurrentSelected()));
                }
                dialog.dismiss();
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        pickerView.setData(datas);
    }

    public void setOnSinglePickedListener(OnSinglePickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public Button getConfirmBtn() {
        return confirmBtn;
    }

    public PickerView getPickerView() {
        return pickerView;
    }

    public interface OnSinglePickedListener {
        void onPicked(String text);
    }
}
