/*
 * A bottom dialog with a year wheel and a month wheel. show builds the dialog on its first call
 * and reuses it after that, along with the same years and months lists. The years are the current
 * year and the one before it. Months run from 1 to maxMonth for the current year, or 1 to 12 for
 * other years, and updateMonths rebuilds them whenever the year wheel changes. The OK button
 * passes the selected year and month labels to the listener and closes the dialog.
 */
package com.sylarix.androidframe.customView.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.sylarix.androidframe.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MonthPicker {

    private Context context;
    private Dialog dialog;
    private PickerView monthPickerView;
    private PickerView yearPickerView;
    private List<String> months = new ArrayList<>();
    private List<String> years = new ArrayList<>();

    private OnMonthSeletedListener listener;
    private int maxMonth; // 展示的最大月份
    /**
     * Captured on the first show; updateMonths uses it to tell the current year from the earlier
     * one.
     */
    private int currentYear;

    public MonthPicker(Context context, int maxMonth) {
        this.context = context;
        this.maxMonth = maxMonth;
    }

    public void setOnMonthSelectedListener(OnMonthSeletedListener listener) {
        this.listener = listener;
    }

    public void show() {

        // A maxMonth of zero or less makes show do nothing, and no dialog is built.
        if (maxMonth > 0) {
            // Built only once, so later calls keep the lists, the selections and currentYear from
            // the first build.
            if (dialog == null) {
                dialog = new Dialog(context, R.style.dialog_full_bottom);
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_month_picker, null);
                dialog.setContentView(view);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                monthPickerView = (PickerView) view.findViewById(R.id.month_picker_view);
                yearPickerView = (PickerView) view.findViewById(R.id.years_picker_view);
                yearPickerView.setVisibility(View.VISIBLE);
                currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // Two entries, newest first: the current year at index 0, which is preselected,
                // then the year before.
                for (int i = 0; i < 2; i++) {
                    years.add((currentYear - i) + "年");
                }
                yearPickerView.setData(years);
                yearPickerView.setSelected(0);

                yearPickerView.setOnSelectListener(new PickerView.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                      // The label keeps its 年 suffix; updateMonths matches it by substring, and
                      // trim removes any padding.
                      updateMonths(text.trim());
                    }
                });


                // With maxMonth 5 the labels are 1月 to 5月, and the last one, 5月, is preselected as
                // the latest allowed month.
                for (int i = 0; i < maxMonth; i++) {
                    months.add((i + 1) + "月");
                }
                monthPickerView.setData(months);
                monthPickerView.setSelected(months.size()-1);

                Button mOKBtn = (Button) view.findViewById(R.id.month_dialog_OK_btn);
                mOKBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The wheel indices map back into the shared lists, so months must be
                            // the list last given to monthPickerView by show or updateMonths.
                            listener.onMonthSelected(years.get(yearPickerView.getCurrentSelected()),months.get(monthPickerView.getCurrentSelected()));
                        }
                        dialog.dismiss();
                    }
                });
            }
            dialog.show();
        }
    }

    public void updateMonths(String year) {
        months.clear();
        // The current year is recognised when its number appears anywhere in the label.
        if (year.contains(currentYear + "")) {
            monthPickerView.setSelected(maxMonth-1);
            months.clear();
            for (int i = 0; i < maxMonth; i++) {
                months.add((i+1) + "月");
            }
            monthPickerView.setData(months);
            // After the data is replaced, the last allowed month is selected again.
            monthPickerView.setSelected(maxMonth-1);
        } else {
            // For the earlier year all twelve months are offered, and the selection is left to the
            // PickerView.
            for (int i = 0; i < 12; i++) {
                months.add((i+1) + "月");
            }
            monthPickerView.setData(months);
        }
    }
    public interface OnMonthSeletedListener {
        /**
         * Both values are display labels with their suffixes, such as the year followed by 年 and a
         * month like 3月.
         */
        public void onMonthSelected(String year, String month);
    }

}
