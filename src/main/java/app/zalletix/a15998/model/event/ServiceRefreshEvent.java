package app.zalletix.a15998.model.event;

/**
 * Reloads the list of the customer's services from the first page.
 */
public class ServiceRefreshEvent {

}
