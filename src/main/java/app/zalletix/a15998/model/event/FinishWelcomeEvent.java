package app.zalletix.a15998.model.event;

/**
 * Closes the welcome screen; the class type alone is the signal.
 */
public class FinishWelcomeEvent {

}
