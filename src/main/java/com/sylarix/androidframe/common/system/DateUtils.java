/*
 * Static helpers that format the current time into fixed patterns, do calendar arithmetic (leap
 * years, month lengths, days ago), check date ranges, build a small DateInfo JSON string and
 * debounce clicks. Each formatting method creates its own SimpleDateFormat per call. Only
 * isRapidClick keeps state between calls, through one shared timestamp.
 */
package com.sylarix.androidframe.common.system;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	private static final int DEBOUNCE_MILLIS = 1000;
	/**
	 * Shared by every caller of isRapidClick in the process, so clicks on different views debounce
	 * against each other; it starts at 0, so the first call returns false.
	 */
	private static long lastClickTime;

	/**
	 * 取当前操作系统时间
	 *
	 * @return(格式yyyy年MM月dd日)
	 */
	public static String getChineseDate() {
		Date currentTime = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
		return formatter.format(currentTime);
	}

	/**
	 * 取当前操作系统时间
	 *
	 * @return(格式yyyy-MM-dd)
	 */
	public static String getDate() {
		Date currentTime = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(currentTime);
	}

	/**
	 * 取当前操作系统时间
	 *
	 * @return(格式yyyy-MM-dd HH:mm:ss)
	 */
	public static String getDateTime() {
		Date currentTime = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(currentTime);
	}

	/**
	 * 取当前年份
	 *
	 * @return(2012.....)
	 */
	public static int getYear() {
		Date currentTime = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		return Integer.parseInt(formatter.format(currentTime));

	}

	/**
	 * 取当前系统月份（生成时间数据）
	 *
	 * @return(04,05....)
	 */
	public static int getMonth() {
		Date currentTime = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		// The formatted field is parsed back to int, so leading zeros vanish, e.g. month "04"
		// becomes 4.
		return Integer.parseInt(formatter.format(currentTime));

	}

	/**
	 * 取当前所属的月份日(生成时间数据)
	 *
	 * @return(02,03,04.......31)
	 */
	public static int getDayOfMonth() {
		Date currentTime = new Date();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		return Integer.parseInt(formatter.format(currentTime));
	}

	/**
	 * 取前几日的所属月份日(生成时间数据)
	 *
	 * @return(02,03,04.......31)
	 */
	public static int getDayOfMonthDaysAgo(int daysAgo) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// Calendar.add rolls across month boundaries, so 3 days ago on the 2nd of a month yields a
		// day of the previous month, and a negative daysAgo moves forward.
		cal.add(Calendar.DAY_OF_MONTH, -daysAgo);// 减去daysAgo天
		Date d = cal.getTime();
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("dd");
		return Integer.parseInt(formatter.format(d));
	}

	/**
	 * 判断是否是闰年()内容条件：定年除以400整除，闰年。不能整除，计算当年是否能被4整除，能，闰年。 不能，平年。
	 *
	 * @param year
	 *            年份
	 * @return 布尔值
	 */

	public static boolean isLeapYear(int year) {
		// Century years count only when divisible by 400, other years when divisible by 4: 300
		// gives false, while 400 and 8 give true.
		return ((year % 100 == 0) && (year % 400 == 0)) || ((year % 100 != 0) && (year % 4 == 0));
	}

	/**
	 * 获取当年当月有多少天
	 *
	 * @param year
	 * @param month
	 *            （1,2,3,4,5,6,7,8,9,10,11,12）
	 * @return 天数，月份无效时为0
	 */
	public static int getDaysInMonth(int year, int month) {
		int days;
		final int FEBRUARY = 2;

		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			days = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			days = 30;
			break;
		case FEBRUARY:
			days = (isLeapYear(year)) ? 29 : 28;
			break;
		default:
			// Months outside 1..12 give 0, and year only affects February.
			days = 0;
			break;
		}
		return days;
	}

	/**
	 * 根据年份和月份拼接日期信息参数
	 *
	 * @param year
	 * @param month
	 * @return
	 */
	public static String buildDateInfoJson(String year, String month) {
		StringBuffer strParams = new StringBuffer();
		strParams.append("{\"Year\":\"" + year + "\",").append("\"Month\":\"" + month + "\"}]}");
		// The result is {"DateInfo": [{"Year":"y","Month":"m"}]} with year and month inserted as
		// given; the closing brackets were already appended above, so this prefix completes the
		// object.
		return "{\"DateInfo\": [" + strParams.toString();
	}

	/**
	 * 判断某个时间是否在某个范围内
	 *
	 * @param date
	 *            需要判断的时间
	 * @param begin
	 *            开始时间
	 * @param end
	 *            结束时间
	 * @return true 为范围内 false为范围外
	 */
	public static boolean isBetween(Date date, Date begin, Date end) {
		// Both bounds are inclusive, so a date equal to begin or end returns true; if begin is
		// after end, no date can pass.
		if (date.compareTo(begin) == -1 || date.compareTo(end) == 1) {
			return false;
		}
		return true;
	}

	/**
	 * 从字符串s解析日期时间
	 *
	 * @param s
	 *            字符串格式时间
	 * @return
	 */

	public static Date parseDateTime(String s) {

		final java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date d = null;

		try {
			// Returns null when s does not match yyyy-MM-dd HH:mm:ss.
			d = formatter.parse(s);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return d;
	}

	/**
	 * 是否快速点击两次
	 * @return true 是快速点击两次
	 */
	public static boolean isRapidClick() {
		long time = System.currentTimeMillis();
		// A call within 1000 ms of the previous one counts as rapid, e.g. calls at t and t+800
		// give true, then t+2000 gives false; the timestamp updates on every call, so steady
		// tapping keeps returning true.
		boolean isFrequently = (time - lastClickTime) <= DEBOUNCE_MILLIS;
		lastClickTime = time;
		return isFrequently;
	}
}
