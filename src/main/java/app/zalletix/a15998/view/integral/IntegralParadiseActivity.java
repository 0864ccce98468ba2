/*
 * Shows the points paradise screen. onCreate sets up the toolbar and its right-hand "积分说明" label,
 * applies immersion, adds IntegralParadiseFragment into the fragment container, then wires the
 * label's clicks. A tap opens the member web page at most once per second. onResume and onPause
 * report the page start and end to Baidu statistics under one shared page name.
 */
package app.zalletix.a15998.view.integral;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 积分乐园页面
 */
public class IntegralParadiseActivity extends LdyBaseActivity{

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_integral_paradise;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar,true);
    }

    @Override
    protected void onCreate() {
        initToolbar();

        setImmersion();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is tagged with its class name so it can be looked up by tag. commit is
        // asynchronous, so the fragment is not yet attached when bindEvent runs.
        transaction.add(R.id.fragment_container, new IntegralParadiseFragment(), IntegralParadiseFragment.class.getName());
        transaction.commit();

        bindEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The name has to match the one passed to onPageEnd so that the two calls pair up as one
        // visit.
        StatService.onPageStart(this,"积分乐园");
    }

    @Override
    public void onPause() {
        super.onPause();

        StatService.onPageEnd(this,"积分乐园");
    }

    private void bindEvent(){
        // throttleFirst passes the first click and drops the rest within the next second. For
        // example, taps at 0 ms, 400 ms and 1200 ms open the page twice.
        RxView.clicks(mToolbarRightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showIntegralRules(aVoid);
            }
        });
    }
    /**
     * 积分规则
     */
    public void showIntegralRules(Void aVoid) {
        new WebPageLauncher(IntegralParadiseActivity.this).openMemberPage();
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        setU1cityBaseToolBar(mToolbar, "积分乐园");
        mToolbarRightTv.setText("积分说明");
        mToolbarRightTv.setTextColor(ResourceUtils.getColor(R.color.color_999999));
        mToolbarRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }
}
