package app.zalletix.a15998.model.event;

/**
 * A service refund changed; the refund detail screen reloads it.
 */
public class RefundChangedEvent {

}
