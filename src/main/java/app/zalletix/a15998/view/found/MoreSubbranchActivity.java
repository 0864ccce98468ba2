/*
 * Shows a paged list of branch stores for a location, with pull-to-refresh, load-more, taps that
 * open NewSubbranchInfoActivity, and a toolbar share button. onCreateMvp binds the views and then
 * builds the toolbar and the list. The list starts a refresh at once, and both refresh and
 * load-more ask the presenter for a page using the current longitude, latitude and city. The
 * presenter answers through getStoreListByLocation, which replaces or appends rows, or through
 * onError; both stop the refresh indicator.
 */
package app.zalletix.a15998.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.utils.share.ShareHelper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import welrevio.amapcenter.AmapLocation;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

import rx.functions.Action1;

/**
 * 更多分店
 */
public class MoreSubbranchActivity extends LdyBaseMvpActivity<MoreSubbranchContract.View, MoreSubbranchPresenter> implements MoreSubbranchContract.View {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_more_subbranch)
    RecyclerView rcvMoreSubbranch;
    @Bind(R.id.srl_more_subbranch)
    SmartRefreshLayout srlMoreSubbranch;


    //定位信息
    private double longitude = 0;
    /**
     * Longitude and latitude both being 0 is read as no known location when the adapter is set up.
     */
    private double latitude = 0;
    private SubbranchAdapter subbranchAdapter;
    private String currentCity;


    @Override
    @NonNull
    public MoreSubbranchPresenter createPresenter() {
        return new MoreSubbranchPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_more_subbranch;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // Binding has to come first, because every init method below works on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setImmersion();

        initTitle();
        initRecycleView();

    }

    private void initTitle() {
        toolbarTitle.setText("全部分店");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // throttleFirst keeps the first tap and drops further taps within one second, so quick
        // repeated taps start only one share.
        RxView.clicks(toolbarRightIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToH5();
                    }
                });
    }


    private void initRecycleView() {
        // Coordinates and city start from the values cached on App; the location callback may
        // later replace them, and each page request reads whatever values are current when it
        // fires.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        currentCity = App.getContext().customerCity;
        LbsLocator.requestLocation(MoreSubbranchActivity.this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                currentCity = amapLocation.getCity();
            }
        });

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MoreSubbranchActivity.this);
        rcvMoreSubbranch.setLayoutManager(linearLayoutManager);

        subbranchAdapter = new SubbranchAdapter(MoreSubbranchActivity.this);
        // This is checked once, with the values set at this moment; for example, cached
        // coordinates of 0 and 0 give false, and a fix that arrives afterwards does not change it.
        subbranchAdapter.setHasLocation(!(longitude == 0 && latitude == 0));
        rcvMoreSubbranch.setAdapter(subbranchAdapter);


        srlMoreSubbranch.setEnableHeaderTranslationContent(false);
        // The list ignores touches while a refresh is running.
        srlMoreSubbranch.setDisableContentWhenRefresh(true);
        srlMoreSubbranch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks for a fresh first page; the coordinates go as strings through
                // concatenation, so a zero coordinate is sent as "0.0".
                getPresenter().loadSubbranches(true, "" + longitude, "" + latitude, currentCity);
            }
        });

        subbranchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadSubbranches(false, "" + longitude, "" + latitude, currentCity);
            }
        });

        subbranchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the adapter's current data; a null entry opens
                // nothing and logs no event.
                SubbranchInfoBean subbranchInfoBean = subbranchAdapter.getData().get(position);
                if (subbranchInfoBean != null) {
                    MobclickAgent.onEvent(MoreSubbranchActivity.this, "discoverBranchDetailEvent");
                    Intent intent = new Intent();
                    intent.setClass(MoreSubbranchActivity.this, NewSubbranchInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subbranchInfo", subbranchInfoBean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        // autoRefresh fires the refresh listener above, so the first page loads the same way as a
        // pull-to-refresh.
        srlMoreSubbranch.autoRefresh();
    }


    private void shareToH5() {
        String wikipediaText = AppSession.getShareDesc();
        //h5的地址
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        // The share URL is the H5 base, then the store-list path, then the business id; the
        // content gets this URL as it is, while the target URL gets the common parameters
        // appended.
        String shareUrl = AppSession.getH5BaseUrl() + "/tmallStoreList?tmallShopId="
                + AppSession.currentUser.getBusinessId();

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle("全部门店");
        shareContent.setContent(shareUrl);
        shareContent.setImageDesc(wikipediaText);
        shareContent.setTargetUrl(UrlParams.appendCommonParams(shareUrl));

        ShareTextEngine shareTextEngine = new ShareTextEngine();
        shareTextEngine.setText("全部门店");
        shareContent.setEngine(shareTextEngine);

        ShareHelper.share(MoreSubbranchActivity.this, shareContent,
                ShareConfig.getSharePlatforms(shareContent), new TextShareUi(this), null);
    }

    @Override
    public void getStoreListByLocation(boolean refresh, List<SubbranchInfoBean> subbranchList, int allCount) {
        // The refresh indicator is stopped for load-more results too, not only for a refresh.
        srlMoreSubbranch.finishRefresh();
        if (refresh) {
            subbranchAdapter.setNewData(subbranchList);
        } else {
            subbranchAdapter.addData(subbranchList);
        }
        // The base activity gets the refresh flag, the adapter, the total count and a page size of
        // 10 to settle the load-more state.
        super.checkLoadMore(refresh, subbranchAdapter, allCount, 10);
    }

    @Override
    public void onError() {
        // Stops the refresh indicator and marks a pending load-more as failed; the list keeps
        // whatever it already shows.
        srlMoreSubbranch.finishRefresh();
        if (subbranchAdapter.isLoading()) subbranchAdapter.loadMoreFail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Makes sure a session user exists whenever the screen comes back to the front.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        StatService.onPageStart(this, "全部分店");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "全部分店");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests registered under this activity are cancelled before the bound views are
        // cleared.
        EasySupportApi.getInstance().cancelRequest(this);
        ButterKnife.unbind(this);
    }
}
