/*
 * Tests the presenter base classes through a small subclass. The view must be attached before
 * getView works, and detaching releases both the view and the context. Loading calls are forwarded
 * to the view, and page numbers count up from a first page that can be set.
 */
package com.sylarix.androidframe.framework.v1.support.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.ContextWrapper;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import org.junit.Test;

public class BasePresenterTest {

    /**
     * Counts loading calls up and down, so the test can see that each forwarded call reached the
     * view.
     */
    static class SimpleView implements MvpView {
        int loading;

        @Override public void onRequestError(String message) { }
        @Override public void showRequestLoading() { loading++; }
        @Override public void dismissRequestLoading() { loading--; }
        @Override public void showToast(String message) { }
        @Override public void showToast(int messageResId) { }
    }

    /**
     * Gives the test access to getView and the context field; destroy is left empty.
     */
    static class Presenter extends BaseMvpPresenter<SimpleView> {
        Presenter(Context context) {
            super(context);
        }

        SimpleView view() {
            return getView();
        }

        Context context() {
            return context;
        }

        @Override
        public void destroy() {
        }
    }

    @Test
    public void attachGivesTheViewAndDetachReleasesViewAndContext() {
        // A ContextWrapper with no base is enough, because only its identity is compared.
        Context context = new ContextWrapper(null);
        Presenter presenter = new Presenter(context);
        // With no view attached, getView throws IllegalStateException instead of returning null.
        try {
            presenter.view();
            fail("getView before attachView");
        } catch (IllegalStateException expected) {
        }

        SimpleView view = new SimpleView();
        presenter.attachView(view);
        assertSame(view, presenter.view());
        assertSame(context, presenter.context());
        presenter.showRequestLoading();
        assertEquals(1, view.loading);
        presenter.dismissRequestLoading();
        assertEquals(0, view.loading);

        // Detaching clears the context as well as the view, so both become unusable afterwards.
        presenter.detachView();
        assertNull(presenter.context());
        try {
            presenter.view();
            fail("getView after detachView");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void pagingAdvancesOnlyWhenAskedAndResetsToTheFirstPage() {
        Presenter presenter = new Presenter(null);
        // Pages start at 1, so two nextPage calls give 3.
        assertEquals(1, presenter.getPage());
        presenter.nextPage();
        presenter.nextPage();
        assertEquals(3, presenter.getPage());
        assertEquals(false, presenter.isInPageRange(31));
        presenter.resetPage();
        assertEquals(1, presenter.getPage());

        BasePagePresenter<SimpleView> zeroBased = new BasePagePresenter<SimpleView>(null) {
            @Override public void destroy() { }
        };
        // resetPage returns to the index set by setFirstPageIndex, not to a fixed 1: with a first
        // page of 0, one nextPage and then a reset give 0 again.
        zeroBased.setFirstPageIndex(0);
        zeroBased.nextPage();
        zeroBased.resetPage();
        assertEquals(0, zeroBased.getPage());
    }
}
