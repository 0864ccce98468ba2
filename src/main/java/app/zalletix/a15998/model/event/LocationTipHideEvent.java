package app.zalletix.a15998.model.event;

/**
 * Hides the location tip on the home page.
 */
public class LocationTipHideEvent {

}
