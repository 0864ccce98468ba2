package app.zalletix.a15998.model.event;

/**
 * Posted when the login screen is left without logging in.
 */
public class LoginCancelEvent {

}
