/*
 * Parses date strings with a configurable SimpleDateFormat pattern and compares them with the
 * current time to tell whether they lie in the past or the future. isToday ignores the pattern and
 * only checks the leading day portion of the string.
 */
package com.sylarix.androidframe.common.system;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化处理类
 */
public class DateFormatter {

	private static final String DATE_PATTERN = "yyyy-MM-dd";
	private static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

	/**
	 * Read on every parse, so changing it with setPattern affects later isExpired, isFuture and
	 * parseToMillis calls.
	 */
	private String pattern;

	/**
	 * 默认使用"yyyy-MM-dd HH:mm:ss"格式
	 */
	public DateFormatter() {
		this.pattern = DATETIME_PATTERN;
	}

	public DateFormatter(String pattern) {
		this.pattern = pattern;
	}

	public String getPattern() {
		return pattern;
	}

	public void setPattern(String pattern) {
		this.pattern = pattern;
	}

	/**
	 * 判断是否过期
	 *
	 * @param target
	 * @return
	 */
	public boolean isExpired(String target) {
		// Empty or unparsable input maps to 0 millis, so such strings always count as expired.
		return new Date().getTime() > parseToMillis(target);
	}

	/**
	 * 将日期字符串转换为毫秒时间
	 *
	 * @param target
	 * @return
	 */
	public long parseToMillis(String target) {
		// Returns 0 when target is empty or does not match pattern, because the ParseException is
		// only printed.
		long millis = 0;
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
		try {
			if (!StringUtils2.isEmpty(target)) {
				millis = simpleDateFormat.parse(target).getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return millis;
	}

	/**
	 * 判断是否在未来
	 *
	 * @param target
	 * @return
	 */
	public boolean isFuture(String target) {
		return new Date().getTime() < parseToMillis(target);
	}

	/**
	 * 判断时间是否为今天
	 *
	 * @param target
	 * @return
     */
	public static boolean isToday(String target) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
		String today = simpleDateFormat.format(new Date());
		// Assumes target starts with a yyyy-MM-dd day and is at least 10 characters long, since a
		// shorter string makes substring throw.
		target = target.substring(0, 10);
		return target.equalsIgnoreCase(today);
	}
}
