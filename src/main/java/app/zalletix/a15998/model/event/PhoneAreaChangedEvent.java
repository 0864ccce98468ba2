package app.zalletix.a15998.model.event;

/**
 * The stored phone area code or phone changed; the login screen re-reads them.
 */
public class PhoneAreaChangedEvent {

}
