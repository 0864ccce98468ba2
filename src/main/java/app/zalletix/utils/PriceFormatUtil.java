/*
 * Shortens a decimal price string for display by dropping zero decimals, but only when the integer
 * part has exactly one digit. A longer integer part returns an empty string, an empty input
 * returns an empty string, and an empty integer part returns null.
 */
package app.zalletix.utils;

import com.sylarix.androidframe.common.text.StringUtils2;

/*
 * 功能：价格处理工具类
 */

public class PriceFormatUtil {

    public static String formatPrice(String str) {
        if (StringUtils2.isEmpty(str)) {
            return "";
        }
        String price;

        // The dot is escaped because split takes a regex. A string with more than one dot yields
        // more than two parts, so second stays null; for example, "3.5.1" returns "3".
        String[] temp = str.split("\\.");

        /****  取整数部分开始 ****/
        String first = temp[0];

        /*** 取小数部分 ***/
        String second = temp.length == 2 ? temp[1] : null;

        if (first.length() > 1) //大于1位数返回空 即不显示
        {
            return "";
        } else if (first.length() == 1) //个位数，判断小数部分是宝单个数字显示
        {
            if (second == null)  //无小数部分直接返回整数
                return first;

            // Examples: "5.3" gives "5.3", "5.0" gives "5", "5.00" gives "5", "5.50" gives "5.5",
            // and "5.05" or "5.125" come back unchanged.
            if (second.length() == 1 && !second.endsWith("0"))  //小数部分只有一位，并且不为0，则返回整数和小数部分
                return first + "." + second;

            if (second.length() == 1 && second.endsWith("0"))  //小数部分只有一位，且为0则返回整数部分
                return first;

            if (second.length() == 2 && second.startsWith("0") && second.endsWith("0"))  //小数部分十位数字为0，个位数字也为0 ，则返回整数部分
                return first;

            if (second.length() == 2 && !second.startsWith("0") && second.endsWith("0"))  //小数部分十位数字不为0，个位数字为0 ，则返回整数部分和十位数字不为0的小数部分
                return first + "." + second.toCharArray()[0];

            return first + "." + second;//小数部分两位数字或以上

        } else //null
        {
            // This is reached when the integer part is empty; for example, ".5" splits into "" and
            // "5", so null is returned.
            return null;
        }
    }
}
