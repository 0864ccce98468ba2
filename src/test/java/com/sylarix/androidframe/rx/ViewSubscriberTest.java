/*
 * Subscribes the framework's subscriber classes to Observables that emit either one value or an
 * error, using a view that records its calls. The test checks which callback each path reaches,
 * that loading is dismissed on both paths, and which failure hook each subscriber variant calls.
 */
package com.sylarix.androidframe.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ViewSubscriberTest {

    /** Records the view calls the subscribers make. */
    static class RecordingView implements MvpView {
        final List<String> calls = new ArrayList<>();

        @Override public void onRequestError(String message) { calls.add("error:" + message); }
        @Override public void showRequestLoading() { calls.add("show"); }
        @Override public void dismissRequestLoading() { calls.add("dismiss"); }
        @Override public void showToast(String message) { calls.add("toast:" + message); }
        @Override public void showToast(int messageResId) { calls.add("toast:" + messageResId); }
    }

    @Test
    public void successAndFailurePathsReachTheRightCallbackAndEndLoading() {
        final List<Object> results = new ArrayList<>();
        RecordingView view = new RecordingView();

        // Observable.just emits during subscribe, so the results are complete when subscribe
        // returns.
        Observable.just("ok").subscribe(new ViewSubscriber<String>(view) {
            @Override public void onSuccess(String s) { results.add(s); }
            @Override public void onFailure(Throwable e) { results.add(e); }
        });
        assertEquals(1, results.size());
        assertEquals("ok", results.get(0));
        // On success the only view call is dismiss: the subscriber reports no toast and no error.
        assertEquals(1, view.calls.size());
        assertEquals("dismiss", view.calls.get(0));

        results.clear();
        view.calls.clear();
        final RuntimeException boom = new RuntimeException("001 failed");
        Observable.<String>error(boom).subscribe(new ViewSubscriber<String>(view) {
            @Override public void onSuccess(String s) { results.add(s); }
            @Override public void onFailure(Throwable e) { results.add(e); }
        });
        assertEquals(1, results.size());
        // onFailure gets the same exception instance, not a wrapper, and dismiss is still the
        // first view call.
        assertSame(boom, results.get(0));
        assertEquals("dismiss", view.calls.get(0));
    }

    @Test
    public void failureGoesToTheVariantHookWhenOnlyThatIsOverridden() {
        // Slot 0 is for BaseSubscriber and slot 1 for RxSubscriber, whose failure hooks are named
        // onFail and onFailed.
        final Throwable[] failed = new Throwable[2];
        RecordingView view = new RecordingView();
        RuntimeException boom = new RuntimeException("nostore");

        // Only the variant hook is overridden, so the inherited onFailure must be what forwards
        // the error to it.
        Observable.<String>error(boom).subscribe(new BaseSubscriber<String>(view) {
            @Override public void onSuccess(String s) { }
            @Override public void onFail(Throwable e) { failed[0] = e; }
        });
        Observable.<String>error(boom).subscribe(new RxSubscriber<String>(view) {
            @Override public void onSuccess(String s) { }
            @Override public void onFailed(Throwable e) { failed[1] = e; }
        });
        assertSame(boom, failed[0]);
        assertSame(boom, failed[1]);

        // A subscriber that overrides onFailure itself does not reach onFail.
        failed[0] = null;
        final Throwable[] own = new Throwable[1];
        Observable.<String>error(boom).subscribe(new BaseSubscriber<String>(view) {
            @Override public void onSuccess(String s) { }
            @Override public void onFailure(Throwable e) { own[0] = e; }
            @Override public void onFail(Throwable e) { failed[0] = e; }
        });
        assertSame(boom, own[0]);
        assertNull(failed[0]);
    }
}
