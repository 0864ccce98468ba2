package app.zalletix.a15998.model.event;

/**
 * Country chosen on the account login screen. A PhoneAreaChangedEvent, so the login screen
 * re-reads the stored phone area.
 */
public class CountryChangedEvent extends PhoneAreaChangedEvent {

}
