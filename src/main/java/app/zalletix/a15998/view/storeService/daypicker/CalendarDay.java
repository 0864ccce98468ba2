/*
 * Holds a calendar date as plain year, 1-based month and day fields, plus a reservation flag and a
 * title used by the day picker. Dates order by year, then month, then day, and equals, hashCode,
 * before and after all follow that order. A Calendar is created lazily and reused only to work out
 * the Date, weekday and month length from the current fields, so the fields stay the source of
 * truth.
 */
package app.zalletix.a15998.view.storeService.daypicker;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class CalendarDay implements Serializable, Comparable<CalendarDay> {
    /**
     * Scratch Calendar, created on first use; it is rewritten on every query, so it holds no state
     * between calls.
     */
    private Calendar calendar;
    public int year;
    /**
     * 1-based (1 to 12), unlike Calendar.MONTH, hence the +1 and -1 conversions around it.
     */
    public int month;
    /**
     * The day picker uses 0 here for blank leading cells that are not real dates.
     */
    public int day;
    public int isReservation;
    public String dateTitle;//日期标题

    /**
     * Copies only the date fields; the passed Calendar is not kept, so later changes to it do not
     * affect this day.
     */
    public CalendarDay(Calendar calendar, String dateTitle) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
        this.dateTitle = dateTitle;
    }

    public CalendarDay() {
        this.setTime(System.currentTimeMillis());
    }

    /**
     * Stores the values as given with no range check; month must be 1-based.
     */
    public CalendarDay(int year, int month, int day) {
        this.setDay(year, month, day);
    }

    public CalendarDay(long timeInMillis) {
        this.setTime(timeInMillis);
    }

    public CalendarDay(Calendar calendar) {
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH) + 1;
        this.day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void setTime(long timeInMillis) {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        this.calendar.setTimeInMillis(timeInMillis);
        this.month = this.calendar.get(Calendar.MONTH) + 1;
        this.year = this.calendar.get(Calendar.YEAR);
        this.day = this.calendar.get(Calendar.DAY_OF_MONTH);
    }

    public void set(CalendarDay date) {
        this.year = date.year;
        this.month = date.month;
        this.day = date.day;
    }

    public void setDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Date getDate() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        this.calendar.clear();
        // clear() first zeroes the time fields, so the Date is midnight of this day; Calendar is
        // lenient by default, so day 0 resolves to the last day of the previous month.
        this.calendar.set(this.year, this.month - 1, this.day);
        return this.calendar.getTime();
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday.
     */
    public int dayOfWeek() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        this.calendar.clear();
        this.calendar.set(this.year, this.month - 1, this.day);
        return this.calendar.get(7);
    }

    /**
     * Gives the number of days in this date's month, for example 29 for February in a leap year;
     * the day field does not change the answer.
     */
    public int getActualMaximum() {
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }

        this.calendar.clear();
        this.calendar.set(this.year, this.month - 1, this.day);
        return this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setTitle(String title) {
        this.dateTitle = title;
    }

    /**
     * Pads month and day to two digits, so year Y, month 3, day 7 prints as "Y-03-07";
     * findDatePosition matches on this exact form.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.year).append("-");
        if (this.month < 10) {
            sb.append("0");
        }

        sb.append(this.month).append("-");
        if (this.day < 10) {
            sb.append("0");
        }

        sb.append(this.day);
        return sb.toString();
    }

    @Override
    public int compareTo(CalendarDay another) {
        if (another == null) {
            throw new IllegalArgumentException("被比较的日期不能是null");
        } else {
            // Compares year, then month, then day, and returns only -1, 0 or 1, which after and
            // before rely on.
            return this.year == another.year && this.month == another.month && this.day == another.day ? 0 : (this.year < another.year || this.year == another.year && this.month < another.month || this.year == another.year && this.month == another.month && this.day < another.day ? -1 : 1);
        }
    }

    @Override
    public boolean equals(Object another) {
        return another instanceof CalendarDay && this.compareTo((CalendarDay) another) == 0;
    }

    @Override
    public int hashCode() {
        // Built from the same three fields as compareTo, so days that are equal also hash equal;
        // the title and reservation flag are ignored by both.
        return (this.year * 31 + this.month) * 31 + this.day;
    }

    public boolean after(Object another) {
        // False for null or any non-CalendarDay rather than throwing, unlike compareTo.
        return another instanceof CalendarDay && this.compareTo((CalendarDay) another) == 1;
    }

    public boolean before(Object another) {
        return another instanceof CalendarDay && this.compareTo((CalendarDay) another) == -1;
    }

    public boolean isSameMonth(Object another) {
        return another instanceof CalendarDay && ((CalendarDay) another).year == this.year && ((CalendarDay) another).month == this.month;
    }
}
