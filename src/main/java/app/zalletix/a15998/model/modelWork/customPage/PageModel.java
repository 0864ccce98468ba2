package app.zalletix.a15998.model.modelWork.customPage;

/**
 * The custom page data model (PageContract.Model) under the name the page fragment uses.
 */
public class PageModel extends CustomHomeModel {
}
