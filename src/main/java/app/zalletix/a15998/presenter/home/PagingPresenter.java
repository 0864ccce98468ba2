/*
 * Holds a zero-based page counter and a page size (default 10) for subclasses, which read them
 * when building a request and call nextPage after a page loads.
 */
package app.zalletix.a15998.presenter.home;

public abstract class PagingPresenter {

    private int pageSize = 10;
    private int page = 0;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void nextPage(){
        page++;
    }

}
