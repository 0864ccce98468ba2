/*
 * Shows one evaluation tab, either pending items (dataType 0) or already-reviewed items (any other
 * value), in a pull-to-refresh list with paged loading. The page type arrives through the
 * arguments set by newInstance and is read in onViewCreatedMvp before initView builds the adapter
 * with it. Refreshes, load-more requests, broadcasts and RefreshEvent posts all go through
 * queryData to the presenter, which answers in getItemOrderEvaluationListFinish. That callback
 * fills or appends to the list, updates the host EvaluatsCenterActivity's tab counts, and stores
 * the point and picture settings passed on when the review screen opens.
 */
package app.zalletix.a15998.view.evaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateList;
import app.zalletix.a15998.presenter.evaluate.EvaluateCenterContract;
import app.zalletix.a15998.presenter.evaluate.EvaluateCenterPresenter;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 评价Fragment
 */
public class EvaluateFragment extends LdyBaseMvpFragment<EvaluateCenterContract.View, EvaluateCenterPresenter> implements EvaluateCenterContract.View {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_max_point)
    TextView tvMaxPoint;

    /**
     * Argument key that newInstance writes and onViewCreatedMvp reads.
     */
    private final static String DATE_TYPE = "DATE_TYPE";

    private EvaluateCenterAdapter mAdapter;
    private View emptyView;
    /**
     * Set from the last non-empty response through NumberUtils.toInt. isEnabledEvaluation 0 keeps
     * the review screen from opening; the other two are passed to it as extras.
     */
    private int isEnabledEvaluation;
    private int isOpenPicComment;
    private int picCommentPointNum;
    /**
     * The hosting activity passes 0 for pending and 1 for reviewed; it stays 0 when no arguments
     * are set.
     */
    private int dataType;
    /**
     * One throttle shared by both buttons that open another screen.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    /**
     * Keeping the page type in the arguments bundle lets it survive when the system re-creates the
     * fragment.
     */
    public static EvaluateFragment newInstance(int dateType) {
        EvaluateFragment findFragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(DATE_TYPE, dateType);
        findFragment.setArguments(bundle);
        return findFragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_evaluate_orderlist;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the OnRefreshListener set in initView, so the first load is a refresh
        // query with isRefresh true.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreatedMvp.
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public EvaluateCenterPresenter createPresenter() {
        return new EvaluateCenterPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // dataType must be read before initView, which chooses the hint, adapter and empty text
        // from it.
        if (getArguments() != null) {
            dataType = getArguments().getInt(DATE_TYPE);
        }
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        // Only the pending tab starts with the points hint; the response callback may hide it
        // again.
        if (dataType == 0) {
            tvMaxPoint.setVisibility(View.VISIBLE);
        } else {
            tvMaxPoint.setVisibility(View.GONE);
        }

        // The list stays still while the header is pulled, and it takes no touches while a refresh
        // is running.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new EvaluateCenterAdapter(R.layout.item_evaluate_order_list, dataType);
        mAdapter.openLoadAnimation();
        // Built once per view setup; only its text depends on the tab.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        if (dataType == 0) {
            ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("您还没有待评价商品");
        } else {
            ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("您还没有已评价商品");
        }
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until a refresh comes back empty, so it does not show before
        // the first load.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is turned off while a page loads so that a pull cannot start a competing
                // query; the finish callback turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderEvaluateBean orderEvaluateBean = mAdapter.getItem(position);

                switch (view.getId()) {
                    case R.id.rl_goods:
                        // Items without a local item id do nothing. A storeId of 0 opens the plain
                        // product page; any other value opens the product inside that store, with
                        // the id passed as a string.
                        if (orderEvaluateBean != null && !StringUtils2.isEmpty(orderEvaluateBean.getLocalItemId())) {
                            if (orderEvaluateBean.getStoreId() == 0) {
                                PageRouter.openProductDetail(getActivity(), orderEvaluateBean.getLocalItemId());
                            } else {
                                PageRouter.openProductDetailInStore(getActivity(), orderEvaluateBean.getLocalItemId(), String.valueOf(orderEvaluateBean.getStoreId()));
                            }
                        }
                        break;
                    case R.id.btn_to_evaluate:
                        if (fastClickAvoider.isFastClick()) return;
                        // Uses the flag from the last response. When it is 0, the user gets a
                        // toast and the list reloads instead of the review screen opening.
                        if (isEnabledEvaluation == 0) {
                            showToast("没有可评价商品");
                            queryData(true);
                        } else {
                            Intent intent = new Intent(getActivity(), EvaluateDetailActivity.class);
                            intent.putExtra("isOpenPicComment", isOpenPicComment);
                            intent.putExtra("picCommentPointNum", picCommentPointNum);
                            intent.putExtra("orderEvaluate", orderEvaluateBean);
                            getActivity().startActivity(intent);
                        }
                        break;
                    case R.id.btn_public_order:
                        if (fastClickAvoider.isFastClick()) return;
                        Intent intent = new Intent(getActivity(), ProEvalutionListActivity.class);
                        // The product review list screen takes the id as an Integer, so the string
                        // id is parsed here.
                        intent.putExtra("EXTRA_PRO_ID", Integer.valueOf(orderEvaluateBean.getLocalItemId()));
                        getActivity().startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Single route to the presenter. The flag comes back unchanged in
     * getItemOrderEvaluationListFinish, where true replaces the list and false appends to it.
     */
    public void queryData(boolean isRefresh) {
        getPresenter().getItemOrderEvaluationList(isRefresh, dataType);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        // Any broadcast that reaches this fragment reloads from the first page.
        queryData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvaluateDetailActivity.RefreshEvent refreshEvent) {
        queryData(true);
        EventBus.getDefault().post(new SwitchFlag(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics, closed by the matching call in onPause.
        StatService.onPageStart(getActivity(), "商品评价");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "商品评价");
    }

    @Override
    public void getItemOrderEvaluationListFinish(boolean isRefresh, OrderEvaluateList orderEvaluateList) {
        // Runs for every response, empty or not, so refresh is turned back on after load-more and
        // the header spinner stops.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (orderEvaluateList != null && !CollectionUtils.isEmpty(orderEvaluateList.getItemOrderEvaluationList())) {
            int total = NumberUtils.toInt(orderEvaluateList.getTotal());
            ((EvaluatsCenterActivity) getActivity()).setEvaluateTotal(dataType, total);
            if (dataType == 0) {
                ((EvaluatsCenterActivity) getActivity()).setEvaluateTotal(1, NumberUtils.toInt(orderEvaluateList.getAlreadyEvaluationItemNum()));
            }
            int commentPointNum = NumberUtils.toInt(orderEvaluateList.getCommentPointNum());
            // This only hides the hint; only initView shows it.
            if (commentPointNum == 0 || total == 0) {
                tvMaxPoint.setVisibility(View.GONE);
            }
            isOpenPicComment = NumberUtils.toInt(orderEvaluateList.getIsOpenPicComment());
            picCommentPointNum = NumberUtils.toInt(orderEvaluateList.getPicCommentPointNum());
            // For example, commentPointNum 10, isOpenPicComment 1 and picCommentPointNum 5 give a
            // hint offering up to 10 points for a review plus 5 more for photos. With
            // isOpenPicComment 0, only the 10 is mentioned.
            if (isOpenPicComment == 1) {
                StringUtils2.setText(tvMaxPoint, "评价最高可赚" + commentPointNum + "积分，晒图再送" + picCommentPointNum + "积分");
            } else {
                StringUtils2.setText(tvMaxPoint, "评价最高可赚" + commentPointNum + "积分");
            }

            isEnabledEvaluation = NumberUtils.toInt(orderEvaluateList.getIsEnabledEvaluation());
            // Keeps the empty view off while the list has items.
            mAdapter.isUseEmpty(false);
            if (isRefresh) {
                mAdapter.setNewData(orderEvaluateList.getItemOrderEvaluationList());
            } else {
                mAdapter.addData(orderEvaluateList.getItemOrderEvaluationList());
            }
            // Passes the reported total and the presenter's page size to the base class's footer
            // handling.
            checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
        } else {
            // An empty load-more response only ends or fails the footer. Only an empty refresh
            // clears the list, zeroes the badge and shows the empty view.
            if (!isRefresh) {
                // A null response marks the page load as failed. A response with an empty list
                // marks that there are no more pages.
                if (orderEvaluateList == null) {
                    mAdapter.loadMoreFail();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
            if (isRefresh) {
                ((EvaluatsCenterActivity) getActivity()).setEvaluateTotal(dataType, 0);
                tvMaxPoint.setVisibility(View.GONE);
                mAdapter.setNewData(new ArrayList<OrderEvaluateBean>());
                mAdapter.isUseEmpty(true);
            }
        }
    }
}
