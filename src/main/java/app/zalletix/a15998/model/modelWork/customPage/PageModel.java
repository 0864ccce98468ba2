package app.zalletix.a15998.model.modelWork.customPage;

public class PageModel {
}
