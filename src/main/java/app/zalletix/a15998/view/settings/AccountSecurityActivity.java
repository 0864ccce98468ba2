/*
 * Account security screen: it shows the current user's mobile number with its middle digits hidden
 * and opens either the password change screen or the account change flow. It registers on the
 * EventBus in onCreate and unregisters in onDestroy; while registered, an AccountModifiedEvent,
 * which ModifyAccountActivity posts after a successful change, closes it. Page start and end are
 * reported to StatService in onResume and onPause.
 */
package app.zalletix.a15998.view.settings;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.AccountModifiedEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customer.ModifyPwdActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.text.StringUtils2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号安全页
 */
public class AccountSecurityActivity extends LdyBaseActivity implements View.OnClickListener {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_modify_pwd)
    RelativeLayout mRlModifyPwd;
    @Bind(R.id.my_setting_modify_account)
    TextView mMySettingModifyAccount;
    @Bind(R.id.rl_account)
    RelativeLayout mRlAccount;

    /**
     * Masked number shown in the account row.
     */
    private String mPhoneText;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "账号安全");
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to a
        // finished activity.
        EventBus.getDefault().register(this);
        String mobile = AppSession.currentUser.getMobile();
        //隐藏手机号中间几位
        if (StringUtils2.isEmpty(AppPreferenceUtils.getPhoneAreaCode(mContext))) {
            // With no saved area code the number must have at least 8 characters: 13812345678
            // keeps "138" and everything from index 8, giving 138*****678.
            mPhoneText = mobile.substring(0, 3) + "*****" + mobile.substring(8);
        } else {
            // With an area code the middle four characters around the centre are hidden: for the
            // 10-character 5512345678, half is 5, so indices 3 to 6 become ****, giving
            // 551****678.
            mPhoneText = mobile.substring(0, mobile.length() / 2 - 2) + "****" + mobile.substring(mobile.length() / 2 + 2);
        }
        mMySettingModifyAccount.setText(mPhoneText);

        mRlModifyPwd.setOnClickListener(this);
        mRlAccount.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify_pwd://修改密码
                startActivity(new Intent(mContext, ModifyPwdActivity.class));
                break;
            case R.id.rl_account://帐号
                // pageType 1 starts the change flow at its first step, checking the old number.
                startActivity(new Intent(mContext, ModifyAccountActivity.class)
                        .putExtra("pageType", 1));
                break;
            default:
                break;
        }
    }

    /**
     * After the number has been changed this screen would show the old number, so it closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountModifiedEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(mContext, "账号安全");
    }
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "账号安全");
    }
}
