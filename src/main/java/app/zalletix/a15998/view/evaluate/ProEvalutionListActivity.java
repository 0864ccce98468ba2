/*
 * Shows one product's evaluations as a paged list with pull-to-refresh and a header offering two
 * filters: all evaluations or only those with pictures. Creation reads the product id, builds the
 * list and header, wires the filter taps and asks the presenter for the first page. Refresh,
 * load-more and filter taps all go through onDataPrepare with the current proId and
 * evaluationType. The presenter answers through the success or fail callback. Each callback
 * re-enables pull-to-refresh, stops the refresh animation, then replaces or appends rows depending
 * on whether the request was a refresh.
 */
package app.zalletix.a15998.view.evaluate;

import android.content.Intent;
import android.graphics.Color;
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
import app.zalletix.a15998.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.a15998.model.javabean.evaluate.ProEvalutionListBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProEvalutionListActivity extends LdyBaseMvpActivity<ProEvalutionListContract.View, ItemEvaluationListPresenter> implements ProEvalutionListContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;    
    private ProEvalutionListAdapter mAdapter;
    private TextView tvAllEvalution;
    private TextView tvAllPicEvalution;
    private View emptyView;
    private View headView;
    private int proId;
    private int evaluationType = 0;//评价类型（0全部，1有图）

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the statistics service can
        // measure time spent on this page.
        StatService.onPageStart(this, "评价详情");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "评价详情");
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_swipe_list;
    }

    @NonNull
    @Override
    public ItemEvaluationListPresenter createPresenter() {
        return new ItemEvaluationListPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0 when the extra is absent; with a null intent proId keeps its field
            // default of 0 as well.
            proId = intent.getIntExtra("EXTRA_PRO_ID", 0);
        }
        setU1cityBaseToolBar(mToolbar, "评价详情");
        // initRecycleView must run before setListener, because it inflates the header that sets
        // tvAllEvalution and tvAllPicEvalution; swapping the calls would hit null views.
        initRecycleView();
        setListener();
        // This first load is the only call with isFirstInPage true, which is what lets the success
        // callback fill in the header counts.
        onDataPrepare(true, true);
    }


    protected void onDataPrepare(boolean isReFresh, boolean isFirstInPage) {
        // Both ids travel as strings, e.g. proId 123 with the picture filter becomes "123" and
        // "1".
        getPresenter().loadItemEvaluations(isReFresh, isFirstInPage, String.valueOf(proId), String.valueOf(evaluationType));
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull starts again from the first page but passes isFirstInPage false, so the
                // header counts keep their values.
                ProEvalutionListActivity.this.onDataPrepare(true, false);
            }
        });
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Blocks touches on the list while a refresh runs.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProEvalutionListAdapter(this);
        //headerView
        headView = LayoutInflater.from(this).inflate(R.layout.header_proevaluationlist, null);
        tvAllEvalution = (TextView) ButterKnife.findById(headView, R.id.tv_all_evalution);
        tvAllPicEvalution = (TextView) ButterKnife.findById(headView, R.id.tv_all_pic_evalution);
        mAdapter.addHeaderView(headView);
        //item加载动画
        mAdapter.openLoadAnimation();
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂时还没有评论哦~");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first response arrives, so it does not show before
        // data loads; both callbacks switch it back on.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is disabled while a page loads so a refresh and a load-more
                // never overlap; both callbacks turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                ProEvalutionListActivity.this.onDataPrepare(false, false);
            }
        }, mRecyclerView);
    }

    /**
     * 设置监听事件
     */
    private void setListener(){

        tvAllEvalution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllEvalution.setBackgroundResource(R.drawable.bg_textview_corners_orangebg);
                tvAllEvalution.setTextColor(Color.parseColor("#ffffff"));
                tvAllPicEvalution.setBackgroundResource(R.drawable.bg_textview_corners_graybg);
                tvAllPicEvalution.setTextColor(getResources().getColor(R.color.normal_text_color));
                // Switching filter reloads as a refresh, so rows of the other filter are replaced
                // rather than appended.
                evaluationType = 0;
                onDataPrepare(true, false);
            }
        });
        tvAllPicEvalution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the handler above: the tapped tab gets the orange background and white
                // text, the other goes gray.
                tvAllPicEvalution.setBackgroundResource(R.drawable.bg_textview_corners_orangebg);
                tvAllPicEvalution.setTextColor(Color.parseColor("#ffffff"));
                tvAllEvalution.setBackgroundResource(R.drawable.bg_textview_corners_graybg);
                tvAllEvalution.setTextColor(getResources().getColor(R.color.normal_text_color));
                evaluationType = 1;//有图
                onDataPrepare(true, false);
            }
        });

    }

    @Override
    public void getItemEvaluationListSuccess(boolean isReFresh, boolean isFirstInPage, ProEvalutionListBean proEvalutionListBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isFirstInPage && proEvalutionListBean != null) {
            // Counts are set only on the first load and only when at least one evaluation has
            // pictures; e.g. totals 12 and 3 give 全部(12) and 有图(3), while a picture total of 0
            // leaves the tabs as the layout defines them.
            if (proEvalutionListBean.getPicEvaluationTotal() > 0) {
                tvAllEvalution.setText(String.format("全部(%s)", proEvalutionListBean.getEvaluationTotal()));
                tvAllEvalution.setVisibility(View.VISIBLE);
                tvAllPicEvalution.setText(String.format("有图(%s)", proEvalutionListBean.getPicEvaluationTotal()));
                tvAllPicEvalution.setVisibility(View.VISIBLE);
            }
        }
        if (proEvalutionListBean != null) {
            if (!CollectionUtils.isEmpty(proEvalutionListBean.getEvaluationList())) {
                List<ProEvaluationBean> proEvaluationBeanList = Arrays.asList(proEvalutionListBean.getEvaluationList());
                if (!CollectionUtils.isEmpty(proEvaluationBeanList)) {
                    for (int i = 0; i < proEvaluationBeanList.size(); i++) {
                        // The flag is copied onto each row; the adapter reads it to decide whether
                        // to add spacing to that row's picture grid.
                        proEvaluationBeanList.get(i).setFirstIn(isFirstInPage);
                    }
                    // A refresh replaces the rows, a load-more appends to them.
                    if (isReFresh) {
                        mAdapter.setNewData(proEvaluationBeanList);
                    } else {
                        mAdapter.addData(proEvaluationBeanList);
                    }
                    // checkLoadMore gets the server total and the presenter's page size to decide
                    // whether more pages remain.
                    checkLoadMore(isReFresh, mAdapter, proEvalutionListBean.getEvaluationTotal(), getPresenter().getPageSize());
                }
            } else {
                // An empty page ends paging, for a refresh as well as for a load-more.
                mAdapter.loadMoreEnd();
            }
        } else {
            // A null response clears the list only for a refresh; a null load-more leaves the rows
            // and footer as they are.
            if (isReFresh && mAdapter != null) {
                mAdapter.setNewData(new ArrayList<ProEvaluationBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public void getItemEvaluationListFail(boolean isReFresh, String tip) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // A failed refresh clears the rows and shows the empty view; a failed load-more keeps the
        // rows and marks the footer as failed.
        if (isReFresh) {
            mAdapter.setNewData(new ArrayList<ProEvaluationBean>());
            mAdapter.isUseEmpty(true);
        } else {
            mAdapter.loadMoreFail();
        }
    }

}
