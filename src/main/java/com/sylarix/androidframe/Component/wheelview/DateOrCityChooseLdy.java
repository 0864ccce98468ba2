/*
 * Builds its whole layout in code: a bar with cancel and confirm above three equally wide wheels
 * for year (1900 to the current year), month (1 to 12) and day. Changes on the year and month
 * wheels call updateDays, which refills the day wheel with that month's length and keeps the
 * chosen day where it still fits. Confirm passes the formatted date and the dialog to the
 * listener, cancel passes only the dialog, and neither button closes the dialog here.
 */
package com.sylarix.androidframe.Component.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylarix.androidframe.R;

import java.util.Calendar;

/**
 * Dialog with year, month and day wheels; confirming hands back the chosen date as
 * "year-month-day" (for example "1990-05-08"). The day wheel follows the length of the chosen
 * month.
 */
public class DateOrCityChooseLdy extends Dialog implements OnWheelChangedListener {
    private static final int FIRST_YEAR = 1900;

    private final Context context;
    private final WheelView yearWv;
    private final WheelView monthWv;
    private final WheelView dayWv;
    private final int lastYear;
    private DateOrCityChooseListener listener;

    /**
     * @param isDate   the wheels choose a date (the only kind there is)
     * @param showDay  the day wheel is shown
     */
    public DateOrCityChooseLdy(Context context, int theme, boolean isDate, boolean showDay) {
        super(context, theme);
        this.context = context;
        lastYear = Calendar.getInstance().get(Calendar.YEAR);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(R.string.fwviews_cancel, Gravity.START | Gravity.CENTER_VERTICAL);
        TextView confirm = button(R.string.fwviews_confirm, Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        yearWv = new WheelView(context);
        monthWv = new WheelView(context);
        dayWv = new WheelView(context);
        for (WheelView wv : new WheelView[]{yearWv, monthWv, dayWv}) {
            wheels.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // A hidden day wheel still has an index, so getTime still includes a day: the first day
        // unless setDay chose another.
        dayWv.setVisibility(showDay ? View.VISIBLE : View.GONE);
        root.addView(wheels);

        yearWv.setViewAdapter(numbers(FIRST_YEAR, lastYear));
        monthWv.setViewAdapter(numbers(1, 12));
        // Fills the day wheel before any listener is added; at this point year and month are at
        // index 0, so the first fill uses January 1900 (31 days).
        updateDays();
        yearWv.addChangingListener(this);
        monthWv.addChangingListener(this);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(DateOrCityChooseLdy.this);
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(getTime(), DateOrCityChooseLdy.this);
                }
            }
        });
        setContentView(root);
    }

    private TextView button(int textRes, int gravity) {
        TextView tv = new TextView(context);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        tv.setGravity(gravity);
        tv.setText(textRes);
        return tv;
    }

    private static CodeArrayWheelAdapter numbers(int from, int to) {
        String[] items = new String[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(from + i);
        }
        // Each number is also its own code, so indexOfCode("5") finds the item "5"; numbers(1, 12)
        // gives twelve items at indexes 0..11.
        return new CodeArrayWheelAdapter(null, items, items);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Month indexes 0..11 match Calendar's zero-based months, so month index 1 with year index
        // 100 means February 2000.
        calendar.set(FIRST_YEAR + yearWv.getCurrentItem(), monthWv.getCurrentItem(), 1);
        // Read before setViewAdapter, which silently resets the wheel to item 0. The old day is
        // then clamped into the new month: the 31st (index 30) becomes the 29th (index 28) for
        // February 2000.
        int day = dayWv.getCurrentItem();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayWv.setViewAdapter(numbers(1, days));
        dayWv.setCurrentItem(Math.min(day, days - 1));
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the year and month wheels have this listener; the day wheel has none, so refilling
        // the day wheel triggers no further calls.
        updateDays();
    }

    /**
     * Turns the year into a wheel index, 1990 giving 90; setCurrentItem ignores a year outside
     * 1900..lastYear.
     */
    public void setYear(int year) {
        yearWv.setCurrentItem(year - FIRST_YEAR);
    }

    public void setMonth(int month) {
        monthWv.setCurrentItem(month - 1);
    }

    /**
     * Checked against the day wheel's current length, so call it after setYear and setMonth;
     * setDay(31) while February is shown is ignored.
     */
    public void setDay(int day) {
        dayWv.setCurrentItem(day - 1);
    }

    String getTime() {
        // Indexes are turned back into numbers and zero-padded: year index 90, month index 4 and
        // day index 7 give "1990-05-08"; Locale.US keeps the digits ASCII.
        return String.format(java.util.Locale.US, "%d-%02d-%02d", FIRST_YEAR + yearWv.getCurrentItem(),
                monthWv.getCurrentItem() + 1, dayWv.getCurrentItem() + 1);
    }

    public void setDateOrCityChooseListener(DateOrCityChooseListener listener) {
        this.listener = listener;
    }

    public interface DateOrCityChooseListener {
        void onConfirm(String time, DateOrCityChooseLdy dialog);

        void onCancel(DateOrCityChooseLdy dialog);
    }
}
