/*
 * Fetches a service's detail for a customer and changes its favourite state, both through
 * ServiceDetailWork with plain callbacks instead of Rx streams. Each callback turns the response
 * into view calls. A success delivers a parsed ServiceDetailBean, while onResult and onFinish
 * produce failure or shop-switch calls. The presenter keeps its own copy of the context for these
 * callbacks and creates its model once, in the constructor.
 */
package app.zalletix.a15998.presenter.storeService;

import android.content.Context;

import app.zalletix.a15998.contract.storeService.ServiceDetailContract;
import app.zalletix.a15998.model.javabean.storeService.ServiceDetailBean;
import app.zalletix.a15998.model.modelWork.storeService.ServiceDetailWork;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class ServiceDetailPresenter extends BasePresenter<ServiceDetailContract.View> implements ServiceDetailContract.Presenter{
    private Context mContext;
    private ServiceDetailWork model;


    public ServiceDetailPresenter(Context context) {
        super(context);
        mContext=context;
        model=new ServiceDetailWork();
    }

    /**
     * 获取服务内容
     * @param customerId 顾客ID
     * @param serviceId 服务ID
     * @param appType 版本
     * @param type 版本
     */
    @Override
    public void getServiceDetailInfo(String customerId, String serviceId, String appType, String type) {
        // This request builds its callback with the (mContext, true, false) form, while
        // submitCollectState uses the single-argument form.
        model.getServiceDetailInfo(customerId, serviceId, appType, type, new ApiRequestCallback(mContext,true,false){

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The response is parsed without checking isSuccess, so anything routed to
                // onSuccess is treated as detail data.
                ServiceDetailBean data= JsonUtil.getInstance().fromJson(response.getResult(),ServiceDetailBean.class);
                ServiceDetailPresenter.this.getView().showServiceDetailInfoSucess(data);
            }

            @Override
            public void onFinish(int ac) {}

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // The warning check and the "002" check are independent, not else-if. For example,
                // a warning response whose code is "002" calls both showServiceDetailInfoFail and
                // showSwitchShop.
                if(response.isWarning()){
                    ServiceDetailPresenter.this.getView().showServiceDetailInfoFail();
                }

                if("002".equals(response.getCode())){
                    ServiceDetailPresenter.this.getView().showSwitchShop(response);
                }
            }
        });
    }

    /**
     * 提交收藏 状态
     * @param customerId 顾客id
     * @param serviceId 服务id
     * @param collectState 收藏状态
     */
    @Override
    public void submitCollectState(String customerId, String serviceId, String collectState) {
        model.submitCollectState(customerId, serviceId, collectState, new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The view hears of success only when the response flag is set; a response that
                // reaches onSuccess without it produces no view call here.
                if (response.isSuccess()){
                    ServiceDetailPresenter.this.getView().collectStateSuccess();
                }
            }

            @Override
            public void onFinish(int ac) {
                // Every onFinish delivery is reported as collectStateFail, whatever the int
                // argument.
                ServiceDetailPresenter.this.getView().collectStateFail();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
