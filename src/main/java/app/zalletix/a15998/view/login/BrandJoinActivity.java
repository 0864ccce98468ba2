/*
 * onCreate reads the login type, guide bean and verify code from the intent, fills the three
 * labels, and wires the button. joinBrand disables the button, sends the session mobile with an
 * empty fourth argument, and re-enables it in onFinish. On success the returned user replaces the
 * session user before the close broadcast and the home page.
 */
package app.zalletix.a15998.view.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

/**
 * 加入品牌: shows the brand, store and guider found by the guider code, and joins the customer to
 * that brand through the guider (GetMobileLogin with the guider code, the login type and the
 * verify code the guider-code page was given). On success the customer is saved, the guider-code
 * page closed and the home page opened.
 */
public class BrandJoinActivity extends LdyBaseActivity {

    private GuideBean mGuideBean;
    private int mType;
    private String mVerifyCode;
    private Button mJoinBtn;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_brand_join;
    }

    @Override
    protected void onCreate() {
        // The type defaults to 0 when the extra is absent and goes unchanged to the login call.
        mType = getIntent().getIntExtra("Type", 0);
        // The guide bean must be present, since the labels below and joinBrand dereference it
        // without a check.
        mGuideBean = getIntent().getParcelableExtra("EXTRA_GUIDE_MESSAGE");
        mVerifyCode = getIntent().getStringExtra("verifyCode");
        setU1cityBaseToolBar((Toolbar) findViewById(R.id.toolbar), "加入品牌");
        ((TextView) findViewById(R.id.brand_name_tv)).setText(mGuideBean.getBusinessName());
        ((TextView) findViewById(R.id.brand_store_tv)).setText(mGuideBean.getStoreName());
        ((TextView) findViewById(R.id.brand_guider_tv)).setText(mGuideBean.getGuiderNick());
        mJoinBtn = (Button) findViewById(R.id.brand_join_btn);
        mJoinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinBrand();
            }
        });
    }

    private void joinBrand() {
        // Disabled for the duration of the request so a second tap cannot send a second join.
        mJoinBtn.setEnabled(false);
        // Needs a logged-in session user. The mobile is kept so it can be written into the
        // returned user.
        final String mobile = AppSession.currentUser.getMobile();
        EasySupportApi.getInstance().getMobileLogin(mGuideBean.getGuiderCode(), mobile, mType, "",
                mGuideBean.getBusinessId(), mVerifyCode, AppPreferenceUtils.getPhoneAreaCode(this), new ApiRequestCallback(this, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                UserBean userBean = JsonUtil.getGson().fromJson(response.getResult(), UserBean.class);
                // The mobile that was sent is set on the user before saving, whatever the response
                // holds.
                userBean.setMobile(mobile);
                AppSession.saveUser(userBean);
                // Sent before the home page opens, for whichever receiver listens for this action.
                sendBroadcast(new Intent("ACTION_CLOSE_GUIDER_CODE"));
                PageRouter.startHomePage(BrandJoinActivity.this);
                finish();
            }

            @Override
            public void onFinish(int state) {
                // Re-enabling here rather than in onSuccess lets a failed join be tried again.
                mJoinBtn.setEnabled(true);
            }
        });
    }
}
