package app.zalletix.a15998.model.event;

/**
 * Closes the settings screen; the class type alone is the signal.
 */
public class FinishSettingEvent {

}
