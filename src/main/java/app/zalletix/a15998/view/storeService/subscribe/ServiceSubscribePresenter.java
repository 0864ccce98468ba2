/*
 * Loads the data for a service reservation screen (SKU details, bookable dates, time slots with
 * prices and the staff list), submits the order check, and hands each result to the view. Each
 * request goes through serviceApi and is bound to the lifecycle of the context, cast to
 * RxAppCompatActivity, and of the view. On success, each request calls exactly one matching view
 * method. While useTestData is true, the four fetch methods skip the network and show createTest()
 * beans instead; the order check never does. Once destroy() has cleared serviceApi, every public
 * method returns at once, so destroy must be the last call.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;

import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.a15998.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceSkuInfoBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceSubscribePresenter extends BasePresenter<ServiceSubscribeContract.View> implements ServiceSubscribeContract.Presenter {

    /**
     * When true, the fetch methods return synchronously with test beans and never touch
     * serviceApi; submitServiceOrderCheck ignores this flag.
     */
    private boolean useTestData = false;
    /**
     * Doubles as the "presenter still alive" flag: every public method checks it for null before
     * doing anything.
     */
    private ServiceSubscribeWorkImpl serviceApi;

    public ServiceSubscribePresenter(Context context) {
        super(context);
    }

    {
        // Instance initializers run in each constructor right after super(context) returns, so
        // serviceApi is set before any method can be called.
        serviceApi = new ServiceSubscribeWorkImpl();
    }

    @Override
    public void destroy() {
        // Only drops the reference so later calls become no-ops; requests already subscribed are
        // left to their lifecycle binding.
        serviceApi = null;
    }

    /**
     * 获取服务SKU详情
     * @param skuSeqNo
     */
    @Override
    public void getServiceSkuInfo(final String skuSeqNo) {
        if (serviceApi == null) {
            return;
        }
        if (useTestData) {//使用测试数据
            getView().showSkuInfo(new ServiceSkuInfoBean().createTest());
            return;
        }

        // Only this method checks its argument; an empty SKU number shows a toast and sends no
        // request.
        if (StringUtils2.isEmpty(skuSeqNo)) {//SKU序号
            ToastUtils.showToast(context, "");//skuId错误
            return;
        }
        // The cast means context must be an RxAppCompatActivity, otherwise this throws
        // ClassCastException; the subscription is tied to that activity and the view.
        serviceApi.getServiceSkuInfo(context, skuSeqNo)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<ServiceSkuInfoBean>(getView()) {
                    @Override
                    public void onSuccess(ServiceSkuInfoBean bean) {
                        getView().showSkuInfo(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 获取预约日期
     * @param serviceSeqNo
     */
    @Override
    public void getServiceReservationDateList(final String serviceSeqNo) {
        if (serviceApi == null) {
            return;
        }
        if (useTestData) {//使用测试数据
            getView().showDateList(new ReservationDateListBean().createTest());
            return;
        }

        // Unlike the SKU request, serviceSeqNo is passed on without any emptiness check.
        serviceApi.getServiceReservationDateList(context, serviceSeqNo)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<ReservationDateListBean>(getView()) {
                    @Override
                    public void onSuccess(ReservationDateListBean bean) {
                        getView().showDateList(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                    }
                });
    }

    /**
     * 获取预约时间段和价格
     * @param storeNo
     * @param serviceSeqNo
     * @param reservationDate
     * @param reservationSkuSeqNo
     */
    @Override
    public void getServiceReservationTimeList(final String storeNo,
                                              final String serviceSeqNo,
                                              final String reservationDate,
                                              final String reservationSkuSeqNo) {
        if (serviceApi == null) {
            return;
        }
        if (useTestData) {//使用测试数据
            getView().showTimeList(new ReservationTimeListBean().createTest());
            return;
        }

        serviceApi.getServiceReservationTimeList(context, storeNo, serviceSeqNo, reservationDate, reservationSkuSeqNo)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<ReservationTimeListBean>(getView()) {
                    @Override
                    public void onSuccess(ReservationTimeListBean bean) {
                        getView().showTimeList(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // Besides the toast, null is passed on so the view can clear the slots of
                        // the previously chosen date instead of keeping them.
                        getView().showToast(e.getMessage());
                        getView().showTimeList(null);
                    }
                });
    }

    /**
     * Sends the chosen store, service, SKU, date, start time and member to the server for a check,
     * and gives the resulting bean to subscribeResult; there is no test-data path and no argument
     * check here.
     */
    @Override
    public void submitServiceOrderCheck(String storeNo,
                                        String serviceSeqNo,
                                        String reservationSkuSeqNo,
                                        String reservationDate,
                                        String reservationStartTime,
                                        String reservationMemberCaptainNo) {
        if (serviceApi == null) {
            return;
        }
        serviceApi.submitServiceOrderCheck(context,
                storeNo,
                serviceSeqNo,
                reservationSkuSeqNo,
                reservationDate,
                reservationStartTime,
                reservationMemberCaptainNo)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<ServiceOrderCheckBean>(getView()) {
                    @Override
                    public void onSuccess(ServiceOrderCheckBean bean) {
                        getView().subscribeResult(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The error message is parsed as a JSON object so a structured server
                        // error reaches subscribeFail as a JsonResponse; a plain-text message
                        // throws JSONException and falls back to a toast of that text.
                        try {
                            JSONObject jsonObject = new JSONObject(e.getMessage());
                            getView().subscribeFail(new JsonResponse(jsonObject));
                        } catch (JSONException jsonExp) {
                            jsonExp.printStackTrace();
                            getView().showToast(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取可预约的员工列表
     * @param storeNo
     * @param serviceSeqNo
     * @param reservationSkuSeqNo
     * @param reservationDate
     * @param reservationStartTime
     */
    @Override
    public void getServicePersonList(final String storeNo,
                                     final String serviceSeqNo,
                                     final String reservationSkuSeqNo,
                                     final String reservationDate,
                                     final String reservationStartTime) {
        if (serviceApi == null) {
            return;
        }
        if (useTestData) {//使用测试数据
            getView().showServicePersonList(new ServicePersonLisBean().createTest());
            return;
        }

        // All five arguments are passed unchecked; the view decides when enough of them are set.
        serviceApi.getServicePersonList(context, storeNo, serviceSeqNo, reservationSkuSeqNo, reservationDate, reservationStartTime)
                .compose(RxTransformers.bindToLifecycle((RxAppCompatActivity) context, getView()))
                .subscribe(new RxSubscriber<ServicePersonLisBean>(getView()) {
                    @Override
                    public void onSuccess(ServicePersonLisBean bean) {
                        getView().showServicePersonList(bean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        getView().showToast(e.getMessage());
                        // Passing null lets the view clear a staff list that was loaded for an
                        // earlier slot.
                        getView().showServicePersonList(null);
                    }
                });
    }
}
