/*
 * Shows a bottom-anchored dialog with two wheels that both list the 48 half-hour times of a day,
 * one for the start and one for the end. setTimes, which the constructor and resetTimes run,
 * stores the times and rebuilds the list, recording the wheel index of each time that matches a
 * slot. The dialog is built on the first show() and reused afterwards. Each scroll writes
 * startTime or endTime and rewrites the title, and the OK button hands both strings and
 * selectedType to the listener before closing.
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

import java.util.ArrayList;
import java.util.List;

//时间选择器 半小时为单位
public class TimePicker {
    private Context context;
    private Dialog dialog;
    private PickerView startPicker;
    private PickerView endPicker;
    private TextView titleView;
    private OnTimeSeletedListener listener;
    private List<String> pendingSlots = new ArrayList<String>();
    private List<String> selectedSlots = new ArrayList<String>();
    /**
     * Forty-eight entries in order, "00:00", "00:30" through "23:30"; both wheels share this one list.
     */
    private List<String> timeSlots = new ArrayList<>();//时间
    private List<String> otherSlots = new ArrayList<>();
    /**
     * Hold the current choice as "HH:mm"; wheel scrolls overwrite them while the dialog is open,
     * so they are what OK reports. They must not be null, because buildSlots calls equals on them.
     */
    public String startTime = "";
    public String endTime = "";
    /**
     * Not read here except to pass it back unchanged to the listener on OK.
     */
    public int selectedType = 0;
    /**
     * Wheel positions restored on every show(). Only buildSlots sets them, and a time that matches
     * no slot leaves the previous value (0 at first).
     */
    public int startIndex = 0;
    public int endIndex = 0;

    public TimePicker(Context context, String startTime, String endTime, int selectedType) {
        this.context = context;
        setTimes(startTime, endTime, selectedType);
    }

    /**
     * * 重置时间
     */

    public void resetTimes(String startTime, String endTime, int selectedType) {
        setTimes(startTime, endTime, selectedType);
    }

    public void setTimes(String startTime, String endTime, int selectedType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.selectedType = selectedType;
        buildSlots();
    }

    public void setOnTimeSelectedListener(OnTimeSeletedListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Views and listeners are set up once; later calls only move the wheels and refresh the
        // title.
        if (dialog == null) {
            dialog = new Dialog(context, R.style.dialog_full_bottom);
            View contentView = LayoutInflater.from(context).inflate(
                    R.layout.dialog_month_picker, null);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            titleView = (TextView) contentView.findViewById(R.id.tv_select_title);
            startPicker = (PickerView) contentView.findViewById(R.id.years_picker_view);
            startPicker.setVisibility(View.VISIBLE);
            startPicker.setData(timeSlots);
            startPicker.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    //设置选择的时间段落
                    updateSelection(text.trim(), 0);
                }
            });

            endPicker = (PickerView) contentView.findViewById(R.id.month_picker_view);
            endPicker.setData(timeSlots);
            endPicker.setOnSelectListener(new PickerView.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    //设置选择的时间段落
                    updateSelection(text.trim(), 1);
                }
            });

            Button okButton = (Button) contentView.findViewById(R.id.month_dialog_OK_btn);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is optional; the dialog closes whether or not one is set.
                    if (listener != null) {
                        listener.onSelected(TimePicker.this.startTime, TimePicker.this.endTime, selectedType);
                    }
                    dialog.dismiss();
                }
            });
        }
        // The wheels go back to the indexes from the last setTimes, and type -1 changes no time
        // but rewrites the title from the current strings.
        startPicker.setSelected(startIndex);
        endPicker.setSelected(endIndex);
        updateSelection("", -1);
        dialog.show();

    }

    //构造时间段
    public void buildSlots() {
        int hours = 24;
        // Clearing first keeps the list at 48 entries across repeated calls. Hour i yields slots
        // at positions 2i and 2i+1, so startTime "09:30" gives startIndex 19.
        timeSlots.clear();
        String preS = "";
        for (int i = 0; i < hours; i++) {
            // Zero-pads hours below 10 so the slots read "05:00", matching two-digit input
            // strings.
            preS = i < 10 ? "0" + i : "" + i;
            String hourSlot = preS + ":00";
            String halfHourSlot = preS + ":30";
            if (startTime.equals(hourSlot)) {
                startIndex = i * 2;
            } else if (startTime.equals(halfHourSlot)) {
                startIndex = i * 2 + 1;
            }
            if (endTime.equals(hourSlot)) {
                endIndex = i * 2;
            } else if (endTime.equals(halfHourSlot)) {
                endIndex = i * 2 + 1;
            }
            //时间段
            timeSlots.add(hourSlot);
            timeSlots.add(halfHourSlot);
        }
    }

    /**
     * 更新选择的时间段 0 表示开始 1 表示结束
     */
    public void updateSelection(String time, int type) {
        // Type 0 writes the start and 1 writes the end; any other value, such as the -1 from
        // show(), only refreshes the title. This needs titleView, so it works only after the first
        // show() has built the dialog.
        if (type == 0) {
            startTime = time;
        } else if (type == 1) {
            endTime = time;
        }
        // Only the hours are compared. Start "22:00" and end "06:30" give 22 > 6 and the title
        // "每日22:00-次日06:30", while "08:00" to "17:30" keeps "每日". An empty start counts as hour 0
        // and an empty end takes the start hour, so neither marks the next day.
        String[] startParts = startTime.split(":");
        String[] endParts = endTime.split(":");
        int startHour = startTime.isEmpty() ? 0 : Integer.parseInt(startParts[0]);
        int endHour = endTime.isEmpty() ? startHour : Integer.parseInt(endParts[0]);
        String endDay = startHour > endHour ? "次日" : "每日";
        String content = "每日" + startTime + "-" + endDay +  endTime;
        titleView.setText(content);
    }

    /**
     * Receives the start and end strings and the selectedType given to setTimes.
     */
    public interface OnTimeSeletedListener {
        void onSelected(String startDate, String endDate, int type);
    }
}
