/*
 * Receives WeChat Pay results. onCreate and onNewIntent pass the intent to an IWXAPI created with
 * AppSession.APP_ID, which calls onResp. onResp turns a pay response into an int code, shows a
 * toast on cancel or communication error, hands the code to the callback held by WeChatPay, and
 * finishes the activity.
 */
package app.zalletix.a15998.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.sdk.pay.IPayCallBack;
import app.zalletix.a15998.sdk.pay.WeChatPay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylarix.androidframe.common.toast.ToastUtils;

import org.apache.commons.lang.StringUtils;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    private Context context;

    private IWXAPI m_WXApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        initView();
    }

    /**
     *  初始化
     */
    private void initView() {
        context = this;
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        m_WXApi = WXAPIFactory.createWXAPI(this,AppSession.APP_ID);
        m_WXApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one when it is passed to
        // handleIntent.
        setIntent(intent);
        m_WXApi.handleIntent(getIntent(), this);
    }

    /**
     * Incoming requests are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    // 回调接口，返回第三方回应
    @Override
    public void onResp(BaseResp baseResp) {

        // 5 为支付结果回调类型
        if(baseResp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
            // Cancel keeps -2; any other errCode becomes 0, and ERR_COMM then overrides it to -1.
            // So success and errors other than cancel and ERR_COMM both report 0.
            int code = -2;
            if(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                //取消支付
                ToastUtils.show(context,"您取消了支付");
            }else {
                code=0;
            }
            if(baseResp.errCode == BaseResp.ErrCode.ERR_COMM){
                //错误提示
                String msg = StringUtils.isEmpty(baseResp.errStr)?"未返回具体原因":baseResp.errStr;
                code=-1;
                ToastUtils.show(context,"支付失败:"+msg);
            }
            //回调微信支付结果
            IPayCallBack iPayCallBack = WeChatPay.getCallBack();
            // With no callback registered the result is dropped, but the activity still finishes.
            // Responses that are not pay results never reach this point and do not finish the
            // activity.
            if (iPayCallBack != null)
                iPayCallBack.payCallBack(code);
            finish();
        }
    }
}
