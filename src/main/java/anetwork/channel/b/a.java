/*
 * Holds only string constants: six configuration key names, the two switch values "true" and
 * "false", and three environment values "online", "pre" and "test".
 */
package anetwork.channel.b;

public class a {

    /**
     * 接入码
     */
    public final static String a = "APPKEY";
    /**
     * 环境
     */
    public final static String b = "ENVIRONMENT";
    /**
     * 鉴权码
     */
    public final static String c = "AuthCode";
    /**
     * 是否使用cookie
     */
    public final static String d = "EnableCookie";
    /**
     * 是否使用http dns
     */
    public final static String f = "EnableHttpDns";
    /**
     * 是否自动替换HTTP到HTTPS
     */
    public final static String e = "EnableSchemeReplace";


    // 开关取值
    public final static String g = "true";
    /**
     * g and h are the text forms of a switch, for keys such as d, f and e.
     */
    public final static String h = "false";

    // 环境取值
    public final static String i = "online";
    public final static String j = "pre";
    public final static String k = "test";

}
