package app.zalletix.a15998.model.event;

/**
 * Reloads the service detail screen.
 */
public class RefreshServiceDetailEvent {

}
