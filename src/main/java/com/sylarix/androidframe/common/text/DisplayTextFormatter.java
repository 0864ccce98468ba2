/*
 * Turns raw values into short display strings. A "yyyy-MM-dd HH:mm:ss" timestamp becomes either
 * its clock time or its month-day part, written into a TextView. A count becomes a plain integer,
 * a thousands value with two decimals, or an empty string. Both methods are static and keep no
 * state.
 */
package com.sylarix.androidframe.common.text;

import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DisplayTextFormatter {

    /**
     * 根据时间戳显示时分或者月日
     *
     * @param strDate 时间字符串
     * @param tv      要设置time的text
     */
    public static void setTimeOrDate(String strDate, TextView tv) {
        // A new formatter is built on each call. The string is parsed only to learn whether it
        // falls on today's local date; the displayed text is cut from the original string.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 年月日

        if (!StringUtils2.isBlankOrNull(strDate)) {
            Date date;
            try {
                date = formatter.parse(strDate);
                Date today = new Date();
                // Year, month and day of month are compared separately, so any time earlier today
                // still shows as HH:mm. A blank or unparsable string leaves the TextView
                // untouched, because the catch only prints the trace.
                if (date.getYear() == today.getYear() && date.getMonth() == today.getMonth()
                        && date.getDate() == today.getDate()) {
                    // 今天 后五位HH:mm
                    tv.setText(strDate.substring(11, 16));
                } else {
                    // For input in the expected pattern, characters 5 to 10 hold the MM-dd part.
                    tv.setText(strDate.substring(5, 10));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示阅读人数、浏览人数等数据个数，小于1000时正常显示，1000至50000之间除以1000并保留两位小数显示，大于50000返回空字符串
     */
    public static String formatCompactCount(double count) {
        String Count = "" + count;
        if (StringUtils2.isBlankOrNull(Count)) {
            return "";
        }

        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormat df2 = new DecimalFormat("0");

        // Example: 1234 gives "1.23", 50000 gives "50.00" and 50001 gives "". 999.6 falls to the
        // integer branch and rounds to "1000".
        if (count > 50000) {
            count = count / 1000;
            return "";
        } else if (count >= 1000 && count <= 50000) {
            Count = df.format(count / 1000) + "";
        } else {
            Count = df2.format(count) + "";
        }

        return Count;
    }

}
