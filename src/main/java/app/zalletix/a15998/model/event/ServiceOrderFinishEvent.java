package app.zalletix.a15998.model.event;

/**
 * Posted after a service order was submitted. A FinishEvent, so the service detail screen that
 * started the booking closes.
 */
public class ServiceOrderFinishEvent extends FinishEvent {

}
