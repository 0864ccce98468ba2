package app.zalletix.a15998.model.event;

/**
 * Posted after a service booking succeeded. A FinishPageEvent, so the booking screen closes.
 */
public class ServiceSubscribedEvent extends FinishPageEvent {

}
