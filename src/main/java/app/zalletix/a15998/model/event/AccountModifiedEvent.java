package app.zalletix.a15998.model.event;

/**
 * Posted after the account (phone) was changed; the account screens refresh on it.
 */
public class AccountModifiedEvent {

}
