package app.zalletix.a15998.model.javabean.liveShow;

/**
 * Describe:直播推流中
 */

public class WindowShowingEvent {
}
