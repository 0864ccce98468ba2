/*
 * Contract for the service-subscribe screen's presenter pattern. Presenter methods start requests
 * from the activity. Work methods return rx Observables for the same calls with a Context added.
 * Each result comes back through the matching View callback. The calls follow a fixed chain:
 * variant info, reservation dates, time slots, staff list, then the order check. The check ends in
 * either subscribeResult or subscribeFail.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.a15998.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceSkuInfoBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.module.common.JsonResponse;

import rx.Observable;

public class ServiceSubscribeContract {
    /**
     * Callbacks the presenter uses to hand back loaded data or the outcome of the order check.
     */
    public interface View extends MvpView {
        void showSkuInfo(ServiceSkuInfoBean bean);

        void showDateList(ReservationDateListBean bean);

        void showTimeList(ReservationTimeListBean bean);

        void showServicePersonList(ServicePersonLisBean bean);

        void subscribeResult(ServiceOrderCheckBean bean);

        /**
         * Gets the raw response so the view can branch on its warning flag and code.
         */
        void subscribeFail(JsonResponse jsonResponse);
    }

    /**
     * Quantity, date and time are passed as strings. The activity sends the quantity as text, for
     * example "3".
     */
    public interface Presenter {
        void getServiceSkuInfo(String serviceId);

        void getServiceReservationDateList(String serviceId);

        void getServiceReservationTimeList(String serviceId,String mDate,String mSkuId,String mNum);

        void getServicePersonList(String serviceId, String mSkuId, String mNum, String mDate,String mTime);

        /**
         * personJson is the staff selection as JSON, taken from the staff view before the check is
         * sent.
         */
        void submitServiceOrderCheck(String serviceId, String mSkuId, String mNum, String mDate, String mTime, String personJson);
    }

    /**
     * Data calls behind the presenter. Each one takes a Context and returns an Observable with the
     * parsed bean.
     */
    public interface Work {
        Observable<ServiceSkuInfoBean> getServiceSkuInfo(Context context, String serviceId);

        Observable<ReservationDateListBean> getServiceReservationDateList(Context context, String serviceId);

        Observable<ServicePersonLisBean> getServicePersonList(Context context, String serviceId, String mSkuId, String mNum, String mDate,String mTime);

        Observable<ReservationTimeListBean> getServiceReservationTimeList(Context context,String serviceId,String mDate,String mSkuId,String mNum);

        Observable<ServiceOrderCheckBean> submitServiceOrderCheck(Context context,String serviceId, String mSkuId, String mNum, String mDate, String mTime, String personJson);
    }
}
