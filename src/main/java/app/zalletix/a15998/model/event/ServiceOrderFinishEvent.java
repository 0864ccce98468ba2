package app.zalletix.a15998.model.event;

/**
 * Posted after a service order was submitted. A FinishEvent, so the service detail screen that\n * started the booking closes.
 */
public class ServiceOrderFinishEvent extends FinishEvent {

}
