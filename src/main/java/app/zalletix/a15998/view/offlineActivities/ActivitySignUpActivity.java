/*
 * Sign-up form for an offline activity. It fills in name and phone from the current session user,
 * checks both on a throttled button click, and passes the activity id, name and phone to the
 * presenter. When the presenter reports success, toResultPage opens the result screen with the
 * returned detail id. The form also subscribes on the default EventBus and closes itself when an
 * IndexHolder with value 0 arrives, which the result screen posts on back press.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.IndexHolder;
import app.zalletix.a15998.core.AppSession;

import butterknife.Bind;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.text.TextFilter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 报名
 */

public class ActivitySignUpActivity extends LdyBaseMvpActivity<ActivitySignUpContract.View,ActivitySignUpPresenter> implements ActivitySignUpContract.View{

    /**
     * Intent extra key under which the caller passes the id of the activity being signed up for;
     * it is read once in onCreateMvp.
     */
    public static final String ActivityId = "ActivityId";

    @Bind(R.id.name_et)
    EditText mNameEt;
    @Bind(R.id.phone_et)
    EditText mPhoneEt;
    @Bind(R.id.sign_up_tv)
    TextView mSignUpTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Starts empty and is replaced by the intent extra, which is null if the caller did not supply
     * it.
     */
    private String mActivityId = "";

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription made at the end of onCreateMvp.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IndexHolder holder) {
        // Only value 0 is handled: it finishes this form so that back navigation from the result
        // screen skips it. Other values are ignored.
        switch (holder.getValue()) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar,"填写报名信息");
        mActivityId = getIntent().getStringExtra(ActivityId);
        // Fills in only non-empty session values, so an empty profile field leaves the input as
        // laid out.
        if (StringUtils2.isNotEmpty(AppSession.currentUser.getCustomerRealName())){
            mNameEt.setText(AppSession.currentUser.getCustomerRealName());
        }
        if (StringUtils2.isNotEmpty(AppSession.currentUser.getMobile())){
            mPhoneEt.setText(AppSession.currentUser.getMobile());
        }
        bindEvent();
        // Registered after the views are set up and paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public ActivitySignUpPresenter createPresenter() {
        return new ActivitySignUpPresenter(mContext);
    }

    private void bindEvent(){
        // throttleFirst lets the first click through and drops further clicks within one second,
        // so a double tap sends a single sign-up request.
        RxView.clicks(mSignUpTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void click) {
                        String phone = mPhoneEt.getText().toString().trim();
                        // Only the name goes through TextFilter; the phone is only trimmed.
                        String name = TextFilter.filter(mNameEt.getText().toString().trim());
                        // Checks run in order: name present, then phone present, then phone
                        // format. Only the first failure is toasted, and signUp runs only when all
                        // three pass.
                        if (StringUtils2.isEmpty(name)){
                            showToast("请输入姓名");
                        }else if (StringUtils2.isEmpty(phone)){
                            showToast("请输入手机号");
                        }else if (!PhoneNumberValidator.isValid(phone)){
                            showToast("请输入正确手机号码");
                        }else {
                            getPresenter().signUp(mActivityId,name,phone);
                        }
                    }
                });
    }

    @Override
    public void toResultPage(String detailId) {
        Intent intent = new Intent();
        intent.setClass(mContext,ActivitySignUpResultActivity.class);
        intent.putExtra(ActivitySignUpResultActivity.ActivityDetailId,detailId);
        startActivity(intent);
    }
}
