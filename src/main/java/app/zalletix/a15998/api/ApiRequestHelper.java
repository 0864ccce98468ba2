/*
 * Turns an Observable.OnSubscribe into an Observable tied to the lifetime of the caller's screen,
 * then applies RxTransformers.defaultTransformer(). The four public factories all route to
 * createWithLifecycle, which builds a LifecycleBinder from the Context. The binder keeps one owner
 * and, in bindLifecycle, ends the stream when that owner is torn down. A Context that is not an
 * RxAppCompatActivity gets no lifecycle binding, only the default transformer.
 */
package app.zalletix.a15998.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle.android.ActivityEvent;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.trello.rxlifecycle.components.RxFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.rx.RxTransformers;

import rx.Observable;

/**
 * 接口辅助类
 */
public final class ApiRequestHelper {

    /**
     * 创建接口请求服务
     *
     * @param context  上下文
     * @param onCreate 创建Observable
     */
    public static <T> Observable<T> createWithLifecycle(@NonNull Context context, @NonNull Observable.OnSubscribe<T> onCreate) {
        // Observable.create defers onCreate until subscription, so the request only starts once
        // something subscribes.
        return new LifecycleBinder(context).bindLifecycle(Observable.create(onCreate));
    }

    /**
     * 创建接口请求服务, as {@link #createWithLifecycle}
     */
    public static <T> Observable<T> createObservable(@NonNull Context context, @NonNull Observable.OnSubscribe<T> onCreate) {
        return createWithLifecycle(context, onCreate);
    }

    /**
     * 创建接口请求服务, as {@link #createWithLifecycle}
     */
    public static <T> Observable<T> create(@NonNull Context context, @NonNull Observable.OnSubscribe<T> onCreate) {
        return createWithLifecycle(context, onCreate);
    }

    /**
     * 接口请求, as {@link #createWithLifecycle}
     */
    public static <T> Observable<T> request(@NonNull Context context, @NonNull Observable.OnSubscribe<T> onCreate) {
        return createWithLifecycle(context, onCreate);
    }

    /**
     * 生命周期绑定器
     */
    public static class LifecycleBinder{
        private RxAppCompatActivity activity;
        private RxFragment fragment;
        private com.trello.rxlifecycle.components.support.RxFragment supportFragment;

        /**
         * Any other Context type leaves all three owner fields null, which bindLifecycle treats as
         * having no owner.
         */
        public LifecycleBinder(Context context) {
            if(context instanceof RxAppCompatActivity){
                this.activity = (RxAppCompatActivity) context;
            }
        }

        public LifecycleBinder(RxAppCompatActivity activity) {
            this.activity = activity;
        }

        public LifecycleBinder(RxFragment fragment) {
            this.fragment = fragment;
        }

        public LifecycleBinder(com.trello.rxlifecycle.components.support.RxFragment fragment){
            this.supportFragment = fragment;
        }

        /**
         * Owners are checked in the order activity, fragment, support fragment, and only the first
         * non-null one is used. Each constructor sets just one of them.
         */
        private <T> Observable<T> bindLifecycle(@NonNull Observable<T> observable) {
            if(activity != null){
                // bindUntilEvent ends the stream when the activity reaches DESTROY, so results are
                // not delivered after the screen is gone.
                observable = observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY));
            }else if(fragment != null){
                // Fragments bind to DESTROY_VIEW rather than DESTROY, so the stream ends once the
                // view is gone even if the fragment instance lives on.
                observable = observable.compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }else if(supportFragment != null){
                observable = observable.compose(supportFragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW));
            }

            // The default transformer is applied after any lifecycle binding, and it is also
            // applied when no owner was found.
            return observable.compose(RxTransformers.defaultTransformer());
        }
    }
}
