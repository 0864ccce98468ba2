/*
 * Holds fixed text fragments as public static final String constants written as Unicode escapes,
 * grouped by blank lines, for other code to read by name; the class keeps no state and has no
 * methods.
 */
package welrevio.amapcenter.map;

/**
 * Each value is a compile-time constant, so javac inlines it into every class that reads it, and
 * changing a value here means those callers must be recompiled too.
 */
public class NavigationStrings {
    /*
     * Basic words used to build navigation route descriptions.
     */
    public static final String kilometer = "\u516c\u91cc";
    public static final String meter = "\u7c73";
    public static final String walkStep = "\u6b65\u884c";
    public static final String goTo = "\u53bb\u5f80";

    public static final String busStation = "\u8f66\u7ad9";
    public static final String destination = "\u76ee\u7684\u5730";
    public static final String origin = "\u51fa\u53d1\u5730";
    public static final String approximately = "\u5927\u7ea6";
    public static final String direction = "\u65b9\u5411";

    public static final String boardBus = "\u4e0a\u8f66";
    public static final String alightBus = "\u4e0b\u8f66";
    public static final String station = "\u7ad9";
    public static final String intersection = "\u4ea4\u53c9\u8def\u53e3";

    public static final String category = "\u7c7b\u522b";
    public static final String address = "\u5730\u5740";
    public static final String previousStep = "\u4e0a\u4e00\u6b65";
    public static final String nextStep = "\u4e0b\u4e00\u6b65";
    public static final String publicTransit = "\u516c\u4ea4";
    public static final String rideCar = "\u4e58\u8f66";
    public static final String arrive = "\u5230\u8fbe";
}
