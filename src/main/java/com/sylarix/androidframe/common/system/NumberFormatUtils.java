package com.sylarix.androidframe.common.system;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字格式化(目前仅主要用于格式化金额的输出显示)
 */
public class NumberFormatUtils {

	/**
	 * 金额格式化(输出两位小数)
	 *
	 * @param decimal
	 * @return
	 */
	public static String formatDecimal(String decimal) {
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		// Rounds half-up first so the output does not depend on DecimalFormat's default half-even
		// rounding.
		return df.format(round(NumberUtils.toDouble(decimal), 2));
	}

	/**
	 * 金额格式化(输出两位小数)
	 *
	 * @param decimal
	 * @return
	 */
	public static String formatDecimal(int decimal) {
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		return df.format(decimal);
	}

	/**
	 * 金额格式化(输出两位小数)
	 *
	 * @param decimal
	 * @return
	 */
	public static String formatDecimal(float decimal) {
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		return df.format(decimal);
	}

	/**
	 * 金额格式化(输出两位小数)
	 *
	 * @param decimal
	 * @return
	 */
	public static String formatDecimal(double decimal) {
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		return df.format(decimal);
	}

	/**
	 * 金额格式化(输出两位小数)
	 *
	 * @param decimal
	 * @return
	 */
	public static String formatDecimal(long decimal) {
		DecimalFormat df = new DecimalFormat("0.00");//格式化小数
		return df.format(decimal);
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 *
	 * @param v     需要四舍五入的数字
	 * @param scale 小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException(
					"The scale must be a positive integer or zero");
		}
		// Built from the decimal string so 2.675 rounds to 2.68, not 2.67 as its binary value
		// would.
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one only applies the scale and rounding mode, e.g. round(1.005, 2) = 1.01.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
