/*
 * Fetches the phone area code types for a customer through PhoneAreaCodeWork and hands the parsed
 * bean to the view.
 */
package app.zalletix.a15998.presenter.phonearea;

import android.content.Context;

import app.zalletix.a15998.contract.phoneArea.PhoneAreaCodeTypeContract;
import app.zalletix.a15998.model.javabean.PhoneAreaCodeTypeBean;
import app.zalletix.a15998.model.modelWork.phoneArea.PhoneAreaCodeWork;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class PhoneAreaCodePresenter implements PhoneAreaCodeTypeContract.Presenter {

    private PhoneAreaCodeTypeContract.View view;
    private PhoneAreaCodeWork phoneAreaCodeWork;
    private Context context;

    /**
     * Creates its own PhoneAreaCodeWork, so each presenter has a separate request helper.
     */
    public PhoneAreaCodePresenter(Context context, PhoneAreaCodeTypeContract.View view) {
        this.context = context;
        this.view = view;
        phoneAreaCodeWork = new PhoneAreaCodeWork();
    }

    @Override
    public void getPhoneAreaCodeType(String customerId) {
        // The stored context and the flag true go to ApiRequestCallback. onSuccess parses the
        // result JSON into PhoneAreaCodeTypeBean for the view, and onFinish calls
        // getPhoneAreaCodeTypeFail without looking at rspCode.
        phoneAreaCodeWork.getPhoneAreaCodeType(customerId, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                PhoneAreaCodeTypeBean phoneAreaCodeTypeBean = JsonUtil.getInstance().fromJson(response.getResult(), PhoneAreaCodeTypeBean.class);
                view.getPhoneAreaCodeTypeSuccess(phoneAreaCodeTypeBean);
            }

            @Override
            public void onFinish(int rspCode) {
                view.getPhoneAreaCodeTypeFail();
            }
        });
    }

}
