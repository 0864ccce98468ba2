/*
 * Presenter for the customer's own profile screen: it loads the profile, submits edits and uploads
 * an image. Each of these is one EasySupportApi call whose callback reports straight to the view.
 * Customer id, guider id and mobile come from AppSession rather than from the caller, so a user
 * must be in the session before any of them run.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;
import android.graphics.Bitmap;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.MyInfoBean;

import com.android.volley.VolleyError;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.RequestCallback;

import java.util.Collections;

import org.json.JSONObject;

public class MyInfoPresenter extends BasePresenter<MyInfoContract.View> {


    public MyInfoPresenter(Context context) {
        super(context);
    }

    //加载客户个人信息
    public void loadUserInfo() {
        EasySupportApi.getInstance().getCustomerInfo(AppSession.getCustomerId(),
                AppSession.currentUser.getGuiderId(), new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        // The result is mapped into MyInfoBean and passed on without a null check.
                        MyInfoBean myInfoBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), MyInfoBean.class);
                        getView().getUserInfoFinish(myInfoBean);
                    }

                    @Override
                    public void onFinish(int resid) {
                    }
                });
    }


    public void updateCustomerInfo(String sex, String nickName, String birthday, String trueName, String email, String emailImg) {
        // The three empty strings fill positional arguments of updateCustomerInfo that this screen
        // does not edit, and the mobile is always the session user's own.
        EasySupportApi.getInstance().updateCustomerInfo(AppSession.getCustomerId() + "", sex, "", "", "", AppSession.currentUser.getMobile(), nickName, birthday, trueName, email, emailImg, new RequestCallback(context) {
            @Override
            public void handleResponse(JSONObject response) {
                JsonResponse jsonResponse = new JsonResponse(response);
                // The whole response goes to the view, which decides from it whether the update
                // succeeded.
                getView().updateCustomerInfoFinish(jsonResponse);
            }

            @Override
            public void handleError(VolleyError error) {
                // A network failure is wrapped as a response whose only field is "Message",
                // holding the standard network error text. The view therefore handles both
                // outcomes through updateCustomerInfoFinish.
                getView().updateCustomerInfoFinish(new JsonResponse(new JSONObject(Collections.singletonMap("Message", ToastUtils.NETWORK_ERROR_MESSAGE))));
            }
        });
    }

    /**
     * @param fileName 图片名称
     */
    public void  uploadImage(Bitmap bitmap,String fileName){
        // The bitmap is passed through BitmapUtils.compress with 75 before posting, and fileName
        // is sent alongside it.
        EasySupportApi.getInstance().postImage(BitmapUtils.compress(bitmap, 75),fileName, new RequestCallback(context) {
            @Override
            public void handleResponse(JSONObject response) {
                getView().postEasyPostImageTwoUrlFinish(new JsonResponse(response));
            }

            @Override
            public void handleError(VolleyError error) {
                getView().postEasyPostImageTwoUrlError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
