package app.zalletix.a15998.model.event;

/**
 * Closes the service booking screen; the class type alone is the signal.
 */
public class FinishPageEvent {

}
