/*
 * Hides a view by setting it to GONE after a delay in milliseconds, using an Rx timer bound to the
 * hosting activity's lifecycle. The context is cast to RxAppCompatActivity to get bindToLifecycle,
 * so passing any other context throws ClassCastException. The subscription ends at the matching
 * lifecycle event, and the view is then left untouched.
 */
package app.zalletix.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/*
 * 功能：view展示指定时间后自动消失
 */

public final class ViewDelayHider {

    /**
     * The private constructor prevents instances; the class is used only through its static
     * method.
     */
    private ViewDelayHider() {

    }

    public static void hideViewDelayed(Context context, @NonNull final View view, long delay) {
        // In RxJava 1, delay waits on the computation scheduler, and observeOn then moves the
        // emission to the main thread, which setVisibility requires.
        Observable
                .just("")
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) context).<String>bindToLifecycle())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object s) {
                        view.setVisibility(View.GONE);
                    }
                });
    }
}
