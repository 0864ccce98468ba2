package app.zalletix.a15998.model.event;

/**
 * Posted after a service refund was submitted. A RefundChangedEvent, so the refund detail
 * screen reloads.
 */
public class ServiceRefundSubmittedEvent extends RefundChangedEvent {

}
