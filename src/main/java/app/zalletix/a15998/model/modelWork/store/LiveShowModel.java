package app.zalletix.a15998.model.modelWork.store;

public class LiveShowModel {
}
