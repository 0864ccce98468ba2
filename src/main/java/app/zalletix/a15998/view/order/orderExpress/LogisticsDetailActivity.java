/*
 * Single-package logistics screen. Once the layout is set, onCreate applies the immersive title
 * bar, titles the toolbar and adds one MultiLogisticsDetailFragment into base_ll, created with an
 * empty id and true. Page start and end statistics are reported on resume and pause.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;

/**
 * 文件描述：物流详情页
 *
 */
public class LogisticsDetailActivity extends LdyBaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "物流详情");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.base_ll, MultiLogisticsDetailFragment.newInstance("", true), MultiLogisticsDetailFragment.class.getName()).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause uses the same page name, so the start and end reports pair up.
        StatService.onPageStart(this, "物流详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "物流详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
