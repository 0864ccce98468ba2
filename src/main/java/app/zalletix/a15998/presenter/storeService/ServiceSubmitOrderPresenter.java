/*
 * Books a service. It fetches the people available for a chosen item, date and time slot, checks
 * the booking before submitting, and submits the order. All three calls go through
 * ServiceSubmitOrderWork with ApiRequestCallback overrides that turn the outcome into view calls.
 * The list request and the check request wrap themselves in startLoading and stopLoading. The
 * submit request shows no loading state here and maps response codes to specific view calls. The
 * presenter keeps its own context for the callbacks.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.contract.storeService.ServiceSubmitOrderContract;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.a15998.model.modelWork.storeService.ServiceSubmitOrderWork;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class ServiceSubmitOrderPresenter extends BasePresenter<ServiceSubmitOrderContract.View> implements ServiceSubmitOrderContract.Presenter {
    private Context mContext;
    private ServiceSubmitOrderWork model;

    public ServiceSubmitOrderPresenter(Context context) {
        super(context);
        this.mContext = context;
        model = new ServiceSubmitOrderWork();
    }

    /**
     * 提交预约
     * @param customerId  用户 id
     * @param appType     版本
     * @param itemId      服务产品id
     * @param serviceDate 服务预约日期
     * @param serviceTime 服务预约时间段
     * @param employType  预约期望
     * @param name        用户姓名
     * @param phone       联系方式
     * @param address     服务地址
     * @param packageId   服务包id
     */
    @Override
    public void submitOrder(String customerId, String appType, String itemId, String serviceDate, String serviceTime,
                            String employType, String name, String phone, String address, String packageId, String payType) {
        // This callback is built with both flags false, while the list and check requests use the
        // two-argument form with true.
        model.submitOrder(customerId, appType, itemId, serviceDate, serviceTime, employType, name, phone, address, packageId, payType, new ApiRequestCallback(mContext, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The order bean is parsed and delivered only when the response reports success.
                if (response.isSuccess()) {
                    ServiceOrderBean data = JsonUtil.getInstance().fromJson(response.getResult(), ServiceOrderBean.class);
                    ServiceSubmitOrderPresenter.this.getView().submitOrderSuccess(data);
                }
            }

            @Override
            public void onFinish(int ac) {
                // Every onFinish delivery is reported as submitOrderFail, whatever the int
                // argument.
                ServiceSubmitOrderPresenter.this.getView().submitOrderFail();
            }

            @Override
            public void onResult(JsonResponse response) {
                // The checks form an else-if chain, so one response triggers at most one view call
                // and a warning wins over any code. For example, a warning response with code
                // "003" calls only showSwitchShop. Codes other than "002", "003" and "005" produce
                // no call here.
                if (response.isWarning()) {
                    ServiceSubmitOrderPresenter.this.getView().showSwitchShop(response);
                } else if ("002".equals(response.getCode())) {
                    ServiceSubmitOrderPresenter.this.getView().showPeopleAlreadyReserve(response);
                } else if ("003".equals(response.getCode())) {
                    ServiceSubmitOrderPresenter.this.getView().showPeopleNumNotEnough(response);
                } else if ("005".equals(response.getCode())) {
                    ServiceSubmitOrderPresenter.this.getView().showWaitPayDialog(response);
                }
            }
        });
    }

    /**
     * 获取预约人列表
     *
     * @param customerId  用户 id
     * @param appType     版本
     * @param itemId      服务产品id
     * @param serviceDate 服务预约日期
     * @param serviceTime 服务预约时间段
     */
    @Override
    public void getServicePersonList(String customerId, String appType, String itemId, String serviceDate, String serviceTime) {
        // Loading starts before the request so the view shows progress while the person list is
        // fetched.
        getView().startLoading();
        model.getServicePersonList(customerId, appType, itemId, serviceDate, serviceTime, new ApiRequestCallback(mContext, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Stopping the loader before parsing means it is already stopped if fromJson
                // throws.
                ServiceSubmitOrderPresenter.this.getView().stopLoading();
                ServicePersonLisBean data = JsonUtil.getInstance().fromJson(response.getResult(), ServicePersonLisBean.class);
                ServiceSubmitOrderPresenter.this.getView().showServicePersonList(data);
            }

            @Override
            public void onFinish(int ac) {
                ServiceSubmitOrderPresenter.this.getView().stopLoading();
            }
        });
    }

    /**
     * 提交预约前校验
     *
     * @param customerId  用户 id
     * @param appType     版本
     * @param itemId      服务产品id
     * @param serviceDate 服务预约日期
     * @param serviceTime 服务预约时间段
     * @param employType  预约期望
     */
    @Override
    public void submitServiceOrderCheck(String customerId, String appType, String itemId, String serviceDate, String serviceTime, String employType) {
        // Same loading pattern as the person list; here stopLoading is called from onSuccess,
        // onResult and onFinish.
        getView().startLoading();
        model.submitServiceOrderCheck(customerId, appType, itemId, serviceDate, serviceTime, employType, new ApiRequestCallback(mContext, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                ServiceSubmitOrderPresenter.this.getView().stopLoading();
                ServiceOrderCheckBean data = JsonUtil.getInstance().fromJson(response.getResult(), ServiceOrderCheckBean.class);
                // The parsed check result goes to subscribeResult; submitOrder is not called from
                // this presenter.
                ServiceSubmitOrderPresenter.this.getView().subscribeResult(data);
            }

            @Override
            public void onFinish(int ac) {
                ServiceSubmitOrderPresenter.this.getView().stopLoading();
            }

            @Override
            public void onResult(JsonResponse response) {
                ServiceSubmitOrderPresenter.this.getView().stopLoading();
                // Only a warning is handled here; any other onResult delivery just stops the
                // loader.
                if (response.isWarning()) {
                    ServiceSubmitOrderPresenter.this.getView().showSwitchShop(response);
                }
            }
        });
    }

    @Override
    public void destroy() {
    }
}
