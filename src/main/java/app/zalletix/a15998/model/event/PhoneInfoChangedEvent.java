package app.zalletix.a15998.model.event;

/**
 * Phone or area stored by the register screen. A PhoneAreaChangedEvent, so the login screen
 * re-reads them.
 */
public class PhoneInfoChangedEvent extends PhoneAreaChangedEvent {

}
