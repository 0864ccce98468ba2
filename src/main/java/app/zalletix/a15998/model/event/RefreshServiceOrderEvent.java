package app.zalletix.a15998.model.event;

/**
 * Reloads the service order list.
 */
public class RefreshServiceOrderEvent {

}
