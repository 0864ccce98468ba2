package app.zalletix.a15998.model.modelWork.customPage;

/**
 * The custom page model under the name the page fragment uses.
 */
public class PageModel extends CustomPageModel {
}
