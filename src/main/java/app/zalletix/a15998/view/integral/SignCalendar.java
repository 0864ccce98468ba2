/*
 * Builds the month grid entirely in code. Every change of month or marks throws away all child
 * views and rebuilds them from calendarYear, calendarMonth and the marks list. The constructor
 * takes the month from the device clock before the first build. showCalendar switches month,
 * rebuilds, then notifies the listener. addMarks only appends, and the shown code never clears the
 * list, so marks from every loaded month pile up and build draws just those whose date falls in
 * the shown month.
 */
package app.zalletix.a15998.view.integral;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.model.javabean.integral.SignMarksBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 签到日历: one month as a grid of weeks (Sunday first). A day with a sign-in record (dataType 0)
 * shows as signed with its points; a forecast entry (dataType 1) shows the points still to come.
 * Opens on the current month.
 */
public class SignCalendar extends LinearLayout {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private int calendarYear;
    private int calendarMonth;
    private final List<SignMarksBean> marks = new ArrayList<>();
    private OnCalendarDateChangedListener listener;

    public SignCalendar(Context context) {
        this(context, null);
    }

    public SignCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar today = Calendar.getInstance();
        calendarYear = today.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based while the stored month is 1-based; build subtracts 1 again
        // when it sets the calendar.
        calendarMonth = today.get(Calendar.MONTH) + 1;
        build();
    }

    public int getCalendarYear() {
        return calendarYear;
    }

    public int getCalendarMonth() {
        return calendarMonth;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * @param month 1 to 12
     */
    public void showCalendar(int year, int month) {
        calendarYear = year;
        calendarMonth = month;
        build();
        if (listener != null) {
            listener.onCalendarDateChanged(year, month);
        }
    }

    public void addMarks(List<SignMarksBean> marks) {
        if (marks != null) {
            // A null list adds nothing, but the grid is still rebuilt.
            this.marks.addAll(marks);
        }
        build();
    }

    /**
     * The mark for a date "yyyy-MM-dd"; a sign-in record wins over a forecast of the same day.
     */
    SignMarksBean findMark(String date) {
        SignMarksBean found = null;
        for (SignMarksBean mark : marks) {
            // Keeps scanning after a match. A later entry replaces a forecast (dataType 1), but
            // once a non-forecast entry is found nothing replaces it. So with two records for one
            // day the first wins, with two forecasts the last wins, and any dataType other than 1
            // counts as a record.
            if (date.equals(mark.getSignPointDate()) && (found == null || found.getDataType() == 1)) {
                found = mark;
            }
        }
        return found;
    }

    private void build() {
        removeAllViews();
        LinearLayout head = newRow();
        for (String day : WEEK_DAYS) {
            head.addView(newCell(day, Color.parseColor("#999999"), Color.TRANSPARENT));
        }
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time-of-day fields so that only the date set next is used.
        calendar.clear();
        calendar.set(calendarYear, calendarMonth - 1, 1);
        // Number of blank cells before day 1. DAY_OF_WEEK is 1 for Sunday, so a month starting on
        // a Wednesday (4) gives lead 3.
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout row = newRow();
        for (int i = 0; i < lead; i++) {
            row.addView(newCell("", Color.TRANSPARENT, Color.TRANSPARENT));
        }
        for (int day = 1; day <= days; day++) {
            // Opens a new row whenever the day's grid index (lead + day - 1) is a multiple of 7.
            // Day 1 is excluded because its row already exists. With lead 3, day 5 has index 7 and
            // opens the second row.
            if ((lead + day - 1) % 7 == 0 && day != 1) {
                row = newRow();
            }
            // Must match the yyyy-MM-dd form of the mark dates that findMark compares against.
            // Locale.US keeps the digits ASCII.
            String date = String.format(Locale.US, "%04d-%02d-%02d", calendarYear, calendarMonth, day);
            SignMarksBean mark = findMark(date);
            TextView cell;
            if (mark == null) {
                cell = newCell(String.valueOf(day), Color.parseColor("#333333"), Color.TRANSPARENT);
            } else if (mark.getDataType() == 1) {
                cell = newCell(day + "\n+" + mark.getSignPointNum(), Color.parseColor("#FF6600"), Color.parseColor("#FFF3E0"));
            } else {
                cell = newCell(day + "\n已签", Color.WHITE, Color.parseColor("#E64340"));
            }
            row.addView(cell);
        }
        // Pads the last row to seven cells. With lead 3 and 31 days, 34 cells are filled and 34 %
        // 7 = 6, so one blank cell is added. When the count is a multiple of 7, the filled != 0
        // test skips the loop.
        int filled = (lead + days) % 7;
        for (int i = filled; filled != 0 && i < 7; i++) {
            row.addView(newCell("", Color.TRANSPARENT, Color.TRANSPARENT));
        }
    }

    private LinearLayout newRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        // Each row is attached to the calendar as soon as it is created, so rows stack in creation
        // order under the weekday header.
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    private TextView newCell(String text, int textColor, int background) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(12);
        cell.setTextColor(textColor);
        cell.setBackgroundColor(background);
        // setPadding takes pixels, so this padding does not scale with screen density.
        cell.setPadding(0, 8, 0, 8);
        // Width 0 with weight 1 gives all seven cells of a row equal widths.
        cell.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return cell;
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }
}
