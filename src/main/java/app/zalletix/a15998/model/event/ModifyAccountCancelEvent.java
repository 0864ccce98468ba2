package app.zalletix.a15998.model.event;

/**
 * Posted when changing the account is cancelled.
 */
public class ModifyAccountCancelEvent {

}
