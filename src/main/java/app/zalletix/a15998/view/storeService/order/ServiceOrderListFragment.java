/*
 * One tab of the service order screen, showing the orders of a single type in a list with
 * pull-to-refresh and load-more. queryData sends the request through ServiceOrderListPresenter,
 * and the result comes back in showServiceOrderListData, which either replaces the rows or appends
 * to them. Load-more turns pull-to-refresh off until its results arrive. A row click opens payment
 * or a detail screen, depending on the view tapped and the tab type, and a
 * RefreshServiceOrderEvent reloads the list from the first page.
 */
package app.zalletix.a15998.view.storeService.order;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.RefreshServiceOrderEvent;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;
import app.zalletix.a15998.presenter.storeService.ServiceOrderListContract;
import app.zalletix.a15998.presenter.storeService.ServiceOrderListPresenter;
import app.zalletix.utils.EmptyViewHelper;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceOrderListFragment extends LdyBaseMvpFragment<ServiceOrderListContract.View,ServiceOrderListPresenter> implements ServiceOrderListContract.View{
    /**
     * Bundle key under which newInstance stores the order type.
     */
    private static final String ARGUMENT_DATA_TYPE = "ARGUMENT_DATA_TYPE";
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private ServiceOrderListAdapter mAdapter;
    /** 订单类型 --0全部，1待付款，2可使用，3已完成，4退款 */
    private int mDataType ;
    /**
     * Sent as the money id with every refund-list query.
     */
    private String mMoneyId = "";

    /**
     * The type goes into the arguments bundle rather than a field, so it survives the framework
     * recreating the fragment. onViewCreatedMvp reads it back.
     */
    public static ServiceOrderListFragment newInstance(int dataType){
        ServiceOrderListFragment fragment = new ServiceOrderListFragment();
        Bundle b = new Bundle();
        b.putInt(ARGUMENT_DATA_TYPE, dataType);
        fragment.setArguments(b);

        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreatedMvp, so the fragment registers once per
        // view lifetime.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_service_order_list;
    }

    @Override
    protected void onViewCreatedMvp() {
        // getArguments must be non-null here, which holds for fragments created through
        // newInstance.
        mDataType = getArguments().getInt(ARGUMENT_DATA_TYPE);
        initViews();
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public ServiceOrderListPresenter createPresenter() {
        return new ServiceOrderListPresenter(mContext);
    }

    private void initViews(){
        // The header does not push the list down, and touches on the list are blocked while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Every pull, and the refresh started by autoRefresh, calls queryData(true) to
                // fetch the first page.
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10dp gap below each order card.
                outRect.bottom = DensityUtils.dp2px(getActivity(), 10.0F);
            }
        });
        mAdapter = new ServiceOrderListAdapter(R.layout.layout_service_order_item_view,mDataType);
        mAdapter.openLoadAnimation();
        EmptyViewHelper helper = new EmptyViewHelper(mContext).setImageRes(R.drawable.empty_image_article).setTitle("暂无内容，先去其他地方逛逛吧！");
        mAdapter.setEmptyView(helper.getView());
        // Keeps the empty view hidden until the first result arrives, so an empty list shows no
        // empty message while it is still loading.
        mAdapter.isUseEmpty(false);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is off while the next page loads. showServiceOrderListData turns
                // it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, the same list that convert bound the
                // row from.
                ServiceOrderListBean.OrderItemBean orderItemBean = mAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.do_btn:
                        // The action button opens the payment page for this order.
                        PageRouter.openServicePay(getActivity(), orderItemBean.getOrderId(),"1");
                        break;
                    case R.id.item_ll:
                        Intent intent = new Intent();
                        // Rows on the refund tab open the refund detail, keyed by money id. Rows
                        // on every other tab open the order detail, keyed by order id.
                        if(mDataType==4){
                            intent.setClass(getActivity(),RefundServiceDetailActivity.class);
                            intent.putExtra("money_id",orderItemBean.getMoneyId());
                        }else{
                            intent.setClass(getActivity(), ServiceOrderDetailActivity.class);
                            intent.putExtra("ORDER_ID",orderItemBean.getOrderId());

                        }
                        getActivity().startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {
        // Starts a refresh through the layout, which calls the refresh listener and so
        // queryData(true).
        mRefreshLayout.autoRefresh();
    }

    private void showBalancePayDialog(){

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.dialog_server_order_balance_pay);
        dialog.show();
        dialog.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a tap on a dialog that is no longer showing do
                // nothing.
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    private void showPayTypeSelectDialog(){
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.dialog_server_order_pay_type_select);
        dialog.show();
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    public void queryData(boolean isRefresh) {
        // Type 4 queries refunds with the customer id and the money id. Any other type queries
        // orders and sends the type as text, so type 2 sends "2" and type 0 sends "0".
        if (mDataType == 4) {
            //退款列表
            getPresenter().loadRefundList(isRefresh, String.valueOf(AppSession.getCustomerId()),mMoneyId);
        } else {
            getPresenter().loadOrderList(isRefresh, String.valueOf(AppSession.getCustomerId()), String.valueOf(mDataType));
        }
    }

    @Override
    public void showServiceOrderListData(boolean isRefresh, ServiceOrderListBean result) {
        // Turns refresh back on after load-more and stops the refresh spinner before the data
        // checks, so both happen even when the result is empty.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // From here on, an empty adapter shows the empty view.
        mAdapter.isUseEmpty(true);
        // A null or empty result replaces the list with an empty one on refresh, and ends paging
        // while loading more. checkLoadMore is skipped in that case.
        if (result == null || !CollectionUtils.isNotEmpty(result.getOrderList())){
            if (isRefresh) {
                mAdapter.setNewData(new ArrayList<ServiceOrderListBean.OrderItemBean>());
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }
        List<ServiceOrderListBean.OrderItemBean> orderList = result.getOrderList();
        if (isRefresh) {
            mAdapter.setNewData(orderList);
        } else {
            // A load-more result is appended after the rows already shown.
            mAdapter.addData(orderList);
        }
        // Passes the server total and the presenter's page size to the base class's checkLoadMore.
        checkLoadMore(isRefresh,mAdapter,result.getTotal(),getPresenter().getPageSize());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshServiceOrderEvent event) {
        queryData(true);
    }
}
