/*
 * Shows one list of point records, income or expense according to the point type it receives, with
 * pull-to-refresh and paging. Loading is lazy: lazyLoadData starts an automatic refresh. The
 * refresh listener calls queryData(true) and the load-more listener calls queryData(false), and
 * the presenter answers through getPointDetailListFinish. There the refresh flag decides whether
 * results replace or extend the adapter's data. Pull-to-refresh is turned off while a load-more
 * runs and turned back on when getPointDetailListFinish runs.
 */
package app.zalletix.a15998.view.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.integral.IntegralDetailBean;
import app.zalletix.presenter.integral.IntegralDetailContract;
import app.zalletix.presenter.integral.IntegralDetailPresenter;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailFragment extends LdyBaseMvpFragment<IntegralDetailContract.View, IntegralDetailPresenter> implements IntegralDetailContract.View {
    private static final String TAG = IntegralDetailFragment.class.getSimpleName();
    private static final String POINT_TYPE = "POINT_TYPE";

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private TextView textNoneData;//无数据提示
    private boolean isDrawDown;
    private IntegralDetailAdapter mAdapter;
    private int mPointType;

    /**
     * The type goes into the arguments bundle, so it is kept when the fragment is recreated.
     * onViewCreatedMvp reads it back.
     */
    public static IntegralDetailFragment newInstance(int pointType) {
        IntegralDetailFragment msgInfoFragment = new IntegralDetailFragment();
        Bundle args = new Bundle();
        args.putInt(POINT_TYPE, pointType);
        msgInfoFragment.setArguments(args);
        return msgInfoFragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_service_order_list;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh shows the header and fires the refresh listener set in initView, which
        // requests the first page with queryData(true).
        mRefreshLayout.autoRefresh();
    }

    @NonNull
    @Override
    public IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Without arguments, mPointType keeps its default 0, so the rows show minus signs.
        if (getArguments() != null) {
            mPointType = getArguments().getInt(POINT_TYPE);
        }
        // Must run after mPointType is read, because the adapter is built with the type string.
        initView();
    }

    public void initView() {
        //初始化下拉刷新框架
        MaterialHeader header = new MaterialHeader(mContext);
        //设置头部的颜色
        header.setColorSchemeColors(ResourceUtils.getColor(R.color.main_color));
        //设置头部的背景
        header.setShowBezierWave(false);
        //设置刷新的样式
        mRefreshLayout.setRefreshHeader(header);
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //刷新到最顶端后不可滑动
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(divider);
        // The type is passed as text, e.g. 1 becomes "1", which the adapter compares to pick the
        // sign.
        mAdapter = new IntegralDetailAdapter(R.layout.item_integral_details, mPointType + "");
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until a refresh returns no rows, so it does not appear before
        // the first load completes.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is blocked while the next page loads, so a pull cannot run alongside it.
                // getPointDetailListFinish enables it again.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

    }

    /**
     * 获取积分明细
     */
    public void queryData(boolean isDrawDown) {
        // isDrawDown is true from pull-to-refresh and false from load-more. The type is sent as
        // text, as for the adapter.
        getPresenter().loadPointDetails(isDrawDown, mPointType + "");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
    @Override
    public void getPointDetailListFinish(boolean isRefresh, List<IntegralDetailBean> list) {
        // Runs for both refresh and load-more results, so it always re-enables the refresh that
        // onLoadMoreRequested turned off and ends the header animation.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (CollectionUtils.isNotEmpty(list)) {
            if (isRefresh) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // The number of rows returned and the presenter's page size are given to checkLoadMore
            // to set the load-more state.
            checkLoadMore(isRefresh, mAdapter, list.size(), getPresenter().getPageSize());
        } else {
            // An empty load-more result means no more pages, so the load-more footer is ended.
            if (isRefresh) {
                // A refresh with no rows clears the old rows and only now lets the empty view
                // show.
                mAdapter.setNewData(new ArrayList<>());
                mAdapter.isUseEmpty(true);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

}
