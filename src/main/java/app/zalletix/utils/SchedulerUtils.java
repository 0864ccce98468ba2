package app.zalletix.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchedulerUtils {

    //后台线程订阅，主线程接收结果
    public static <T> Observable.Transformer<T, T> ioMainTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // Work is subscribed on the io scheduler, and results
                // are delivered on the Android main thread, so subscribers may touch views.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
