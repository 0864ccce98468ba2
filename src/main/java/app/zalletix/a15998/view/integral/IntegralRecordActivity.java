/*
 * Shows the signed-in user's point exchange records in a paged list with pull-to-refresh. A
 * refresh gesture and the adapter's load-more request both go through onDataPrepare, which asks
 * the presenter for a page only when a user is logged in. The presenter answers through
 * getPointExchangeListFinish, which replaces the rows on refresh or appends them otherwise, and
 * then decides whether more pages remain. Tapping a row's code icon opens a dialog built from that
 * record's exchange type and code.
 */
package app.zalletix.a15998.view.integral;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.ExchageRecordBean;
import app.zalletix.a15998.model.javabean.integral.ExchangeRecordList;
import app.zalletix.a15998.view.coupon.StandardCodeDialog;
import app.zalletix.presenter.integral.IntegralRecordContract;
import app.zalletix.presenter.integral.IntegralRecordPresenter;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class IntegralRecordActivity extends LdyBaseMvpActivity<IntegralRecordContract.View, IntegralRecordPresenter>
        implements IntegralRecordContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Created in initRecyclerView; getPointExchangeListFinish and the item listeners read it.
     */
    IntegralRecordAdapter mAdapter;
    /**
     * Replaced with a new dialog on each code tap.
     */
    private StandardCodeDialog dialog;

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onDataPrepare(true);
            }
        });
        // Keeps the list in place while the header is pulled, and blocks touches on the content
        // until the refresh finishes.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        // Starts the first load through the same refresh listener, so the opening page is
        // requested with isRefresh true.
        mRefreshLayout.autoRefresh();
        initRecyclerView();
    }

    private void initTitle() {
        mToolbarTitle.setText("兑换记录");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @NonNull
    @Override
    public IntegralRecordPresenter createPresenter() {
        return new IntegralRecordPresenter(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "兑换记录");
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_service;
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reinitialises the shared session when it holds no current user.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        StatService.onPageStart(this, "兑换记录");
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new IntegralRecordAdapter(R.layout.item_integral_record);
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView)emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a refresh returns no records, so it does not appear
        // before the first page arrives.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a further page loads, so the two requests
                // cannot overlap; getPointExchangeListFinish switches it back on.
                mRefreshLayout.setEnableRefresh(false);
                onDataPrepare(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so the bean is the record shown in the
                // tapped row.
                ExchageRecordBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_integral_record_code:
                        if (bean != null) {
                            showCodeDialog(bean.getExchangeType(), bean.getExchageCode());
                        }
                        break;
                }
            }
        });
    }

    protected void showCodeDialog(int exChangeType, String exChageCode) {
        dialog = new StandardCodeDialog(this);
        dialog.setStandCode(exChangeType, exChageCode);
    }

    /**
     * isRefresh is passed straight to the presenter and comes back in getPointExchangeListFinish.
     * With no login nothing is requested, so the refresh header is not finished from here.
     */
    protected void onDataPrepare(boolean isRefresh){
        if (AppSession.isLogin()){
            getPresenter().loadExchangeRecords(isRefresh);
        }
    }

    @Override
    public void getPointExchangeListFinish(boolean isRefresh, ExchangeRecordList resultData) {
        // Runs for every result, refresh or load-more, and undoes the lock set by the load-more
        // listener.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A null result and an empty record list are handled alike. For example, a refresh that
        // returns 10 records replaces the list, while a load-more that returns 0 records takes the
        // loadMoreEnd branch.
        if (resultData != null && !CollectionUtils.isEmpty(resultData.getPointExchageList())){
            if (isRefresh){
                mAdapter.setNewData(resultData.getPointExchageList());
            }else {
                mAdapter.addData(resultData.getPointExchageList());
            }
            // The total record count arrives as text; it is parsed with NumberUtils.toInt and
            // passed to checkLoadMore together with the presenter's page size and the refresh
            // flag.
            checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(resultData.getTotal()), getPresenter().getPageSize());
        } else{
            // An empty appended page leaves the existing rows and ends load-more;
            // only an empty refresh clears the list and shows the empty view.
            if (isRefresh){
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
