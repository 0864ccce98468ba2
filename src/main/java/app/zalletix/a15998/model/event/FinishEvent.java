package app.zalletix.a15998.model.event;

public class FinishEvent {
}
