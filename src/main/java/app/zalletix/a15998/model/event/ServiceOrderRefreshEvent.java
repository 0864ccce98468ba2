package app.zalletix.a15998.model.event;

/**
 * Reloads the service order detail screen.
 */
public class ServiceOrderRefreshEvent {

}
