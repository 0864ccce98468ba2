package app.zalletix.a15998.model.event;

/**
 * Phone area chosen on the password screen. A PhoneAreaChangedEvent, so the login screen
 * re-reads the stored phone area.
 */
public class PhoneAreaChangeEvent extends PhoneAreaChangedEvent {

}
