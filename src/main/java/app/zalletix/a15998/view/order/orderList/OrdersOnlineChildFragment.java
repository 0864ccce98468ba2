/*
 * Shows one tab of the customer's online orders in a pull-to-refresh list with paging; the tab is
 * chosen by the data type passed to newInstance. Pull to refresh, load more and the refresh
 * broadcast all go through queryData to the presenter, which answers through showOrderList. The
 * fragment tracks how many extra rows page expansion added, so paging still ends at the right
 * count. Row buttons pick an action from the order's status. Paying takes two steps:
 * actionBtnClick stores the order in mPayBean and asks for a pay check, and the result either
 * opens the pay page or first shows a gift dialog whose continue button sends a second request.
 */
package app.zalletix.a15998.view.order.orderList;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.model.javabean.order.OrderListBean;
import app.zalletix.a15998.model.javabean.order.OrderOffLineListBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.presenter.order.OrderListPresenter;
import app.zalletix.a15998.presenter.order.OrderStatusHelper;
import app.zalletix.a15998.presenter.order.OrdersListContract;
import app.zalletix.a15998.view.evaluate.EvaluateDetailActivity;
import app.zalletix.a15998.view.order.offlineOrder.OrderOffGoodsCodeDialog;
import app.zalletix.a15998.view.order.orderDetail.GiftDisabledDialog;
import app.zalletix.a15998.view.order.orderDetail.OrderConfirmReceiveShower;
import app.zalletix.a15998.view.order.orderDetail.VerificationCodeDialog;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述: 订单列表子类
 * 注意事项: 依赖OrdersOnlineFragment
 */

public class OrdersOnlineChildFragment extends LdyBaseMvpFragment<OrdersListContract.View, OrderListPresenter> implements OrdersListContract.View {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Order type this page lists, read from the arguments; it is one of 0, 1, 3 or 5 when the
     * parent pager creates the page.
     */
    private int mDataType;
    private OrdersOnlineAdapter mAdapter;
    private OrderOffGoodsCodeDialog mCodeDialog;
    /**
     * Rows that expandMore added beyond the raw order count, summed over every page loaded since
     * the last refresh.
     */
    private int mExpandTotal;
    private OrderConfirmReceiveShower receiveShower;
    private GiftDisabledDialog mGiftDisabledDialog;
    /**
     * JSON list of gift item order ids from the last pay check, sent with the continue request.
     */
    private String mJsonItemOrderId;
    /**
     * Order whose pay button was tapped last; both the pay check result and the continue result
     * open the pay page for it.
     */
    private OrderBean mPayBean;

    public OrdersOnlineChildFragment() {
    }

    /**
     * Use this factory rather than the bare constructor, because onViewCreatedMvp reads dataType
     * from the arguments set here.
     */
    public static OrdersOnlineChildFragment newInstance(int dataType) {
        OrdersOnlineChildFragment fragment = new OrdersOnlineChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed and destroyed with the view, and their fields are nulled so the
        // next view builds fresh ones on demand.
        if (mCodeDialog != null) {
            if (mCodeDialog.isShowing()) {
                mCodeDialog.dismiss();
            }
            mCodeDialog.destroy();
            mCodeDialog = null;
        }
        if(mGiftDisabledDialog!=null){
            mGiftDisabledDialog.destroy();
            mGiftDisabledDialog=null;
        }
    }

    @NonNull
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Arguments must have been set by newInstance; the filter names the refresh action that
        // onReceiveBroadCast checks for.
        mDataType = getArguments().getInt("dataType");
        initViews();
        setIntentFilter(new IntentFilter("action_refresh_order"));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the refresh listener set in initViews, so the first page loads through
        // queryData(true).
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        int orderTabID = intent.getIntExtra("EXTRA_ORDER_TAB_ID", -1);
        // The tab id maps to a data type through dataTypes. A missing extra gives -1 and is
        // ignored, as is any id past the four tabs. For example, id 2 gives type 3, so only the
        // page whose mDataType is 3 reloads.
        if (orderTabID < 0 || orderTabID >= 4) {
            return;
        }
        if ("action_refresh_order".equals(action) && mDataType == dataTypes[orderTabID]) {
            queryData(true);
        }
    }

    private void initViews() {
        MaterialHeader materialHeader = new MaterialHeader(mContext);
        materialHeader.setColorSchemeColors(ResourceUtils.getColor(R.color.main_color));
        materialHeader.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(materialHeader);
        // Content is not shifted by the header and cannot be touched while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no data; rows arrive through showOrderList.
        mAdapter = new OrdersOnlineAdapter(null);
        mAdapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("您还没有相关订单");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until the first result arrives, so an unloaded list does not
        // show the no-orders message; showOrderList turns it on.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull to refresh is off while a page loads, so a refresh cannot run alongside it;
                // showOrderList turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which holds the expanded rows from
                // showOrderList.
                OrderBean bean = mAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.order_bill_confirm_receiver_btn:
                        showReceiveDialog(bean);
                        break;
                    case R.id.item_order_bill_action_btn:
                        actionBtnClick(bean);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean bean = mAdapter.getData().get(position);
                PageRouter.openOrderDetail(getActivity(), bean.getTid());
            }
        });
    }

    private void actionBtnClick(OrderBean orderBean) {
        int orderStatus = orderBean.getOrderStatus();
        // Checks run in order and the first match wins. A store-pickup order waiting to ship shows
        // its pickup code dialog, which is created once and reused across taps.
        if ("待发货".equals(OrderStatusHelper.getOrderStatusText(orderBean, false)) && orderBean.isStorePicked()) {
            if (mCodeDialog == null) {
                mCodeDialog = new OrderOffGoodsCodeDialog(getContext());
            }
            mCodeDialog.show(orderBean);
            return;
        }
        // A send time on an order that is neither store-picked nor a scan purchase means it has
        // shipped. With no package list the single logistics page opens; otherwise each package id
        // is collected in list order for the multi-package page.
        if (!StringUtils2.isEmpty(orderBean.getSendTime()) && !orderBean.isStorePicked() && !orderBean.isScanPurchaseOrder()) {
            if (orderBean.getMultiPackageList() == null || orderBean.getMultiPackageList().size() == 0) {
                PageRouter.openLogisticsDetail(getActivity(), orderBean.getTid());
            } else {
                String[] order_id_list = new String[orderBean.getMultiPackageList().size()];
                for (int i = 0; i < orderBean.getMultiPackageList().size(); i++) {
                    order_id_list[i] = orderBean.getMultiPackageList().get(i).getPackageId();
                }
                PageRouter.openMultiLogisticsDetail(getActivity(), order_id_list,orderBean.getTid());
            }
        } else if (orderStatus == 1) {//待支付-点击立即支付
            MobclickAgent.onEvent(getContext(), "memberPayOrderEvent");
            // Remembers the order before the pay check, so the result callbacks know which order
            // to pay.
            mPayBean=orderBean;
            getPresenter().submitOrderPayCheck(orderBean.getTid());

        } else if (orderStatus == 3 && orderBean.isScanPurchaseOrder()) {
            // A scan-purchase order with status 3 shows its verification code.
            new VerificationCodeDialog(getContext()).showWithOrderId(orderBean.getTid());
        } else if (orderStatus == 5 && orderBean.isScanPurchaseOrder()) {
            // A scan-purchase order with status 5 opens evaluation for its first item only,
            // copying that item's fields into the bean passed as the orderEvaluate extra.
            Intent intent = new Intent(getContext(), EvaluateDetailActivity.class);
            OrderGoodsBean itemList = orderBean.getItemList()[0];
            OrderEvaluateBean evaluateBean = new OrderEvaluateBean();
            evaluateBean.setPicPath(itemList.getPicPath());
            evaluateBean.setTitle(itemList.getTitle());
            evaluateBean.setLocalItemId(itemList.getLocalItemId());
            evaluateBean.setItemOrderId(itemList.getItemOrderId());
            evaluateBean.setStoreId(itemList.getStoreId()+"");
            evaluateBean.setSku(itemList.getProductSKU());
            intent.putExtra("orderEvaluate", evaluateBean);
            getContext().startActivity(intent);
        }
    }

    private void queryData(boolean isRefresh) {
        // isRefresh is true for pull to refresh and the broadcast, and false for load more.
        getPresenter().getCustomerAllOrderList(isRefresh, AppSession.getCustomerId(), mDataType, "0");
    }

    /**
     * Maps tab index to data type in the parent pager's order; onReceiveBroadCast uses it to match
     * a broadcast tab id to this page.
     */
    private int[] dataTypes = new int[]{0, 1, 3, 5};

    private void showReceiveDialog(OrderBean orderBean) {
        // The shower and its listener are built once and reused. Confirming only submits the
        // receipt when a user is logged in, with the customer id sent as a string.
        if (receiveShower == null) {
            receiveShower = new OrderConfirmReceiveShower(getActivity());
            receiveShower.setConfirmListener(new OrderConfirmReceiveShower.OnConfirmListener() {
                @Override
                public void onConfirm(String tid) {
                    if (AppSession.isLogin()) {
                        getPresenter().submitOrderConfirmReceipt(AppSession.getCustomerId() + "", tid);
                    }
                }
            });
        }
        receiveShower.showConfirmReceive(orderBean);
    }

    @Override
    public void showOrderList(boolean isRefresh, OrderListBean orderListBean) {
        // Every result, even an empty one, ends refresh mode and restores pull to refresh.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (isRefresh) {
            // A refresh restarts paging, so the expansion counted on earlier pages no longer
            // applies.
            mExpandTotal = 0;
        }
        // An empty refresh clears the list; an empty load more leaves existing rows in place and
        // ends paging.
        if (orderListBean == null || CollectionUtils.isEmpty(orderListBean.getOrderList())) {
            if (isRefresh) {
                mAdapter.setNewData(null);
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        // expandMore can return more rows than orders, and the difference is added to
        // mExpandTotal. For example, a page of 10 orders that expands to 12 rows adds 2, and with
        // a server total of 25 the load-more check sees 27.
        List<OrderBean> data = orderListBean.expandMore();
        mExpandTotal = mExpandTotal + (data.size() - orderListBean.getOrderList().size());
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // The total is raised by the expanded rows before checking for load more, so extra rows do
        // not make the list look complete early. On refresh the total likewise includes this
        // page's expansion.
        checkLoadMore(isRefresh, mAdapter, orderListBean.getTotal() + mExpandTotal, getPresenter().getPageSize());
    }

    @Override
    public void showStoreOrderList(boolean isRefresh, OrderOffLineListBean orderListBean) {

    }

    @Override
    public void submitOrderPayCheckResult(OrderPayImmediateBean orderPayImmediateBean) {
        // Gift items in the check result are shown in a dialog before payment; with none, the pay
        // page opens at once for mPayBean.
        if(orderPayImmediateBean!=null&&!CollectionUtils.isEmpty(orderPayImmediateBean.getGiftItemList())){
            JSONArray jsonArray = new JSONArray();
            try {
                ArrayList<OrderGoodsBean> orderGoodsBeen =orderPayImmediateBean.getGiftItemList();
                for (int i = 0; i < orderGoodsBeen.size(); i++) {
                    OrderGoodsBean orderGoodsBean = orderGoodsBeen.get(i);
                    // Items without an item order id are skipped, so the array holds one object
                    // per remaining item, each with only its itemOrderId.
                    if (!StringUtils2.isEmpty(orderGoodsBean.getItemOrderId())) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("itemOrderId", orderGoodsBean.getItemOrderId());
                        jsonArray.put(jsonObject);
                    }
                }
            } catch (JSONException e) {
                // A JSON error is only logged, and the array built so far is still stored.
                e.printStackTrace();
            }
            mJsonItemOrderId = jsonArray.toString();
          // The dialog and its listener are created once. The listener reads mPayBean and
          // mJsonItemOrderId when tapped, so it uses the latest pay check.
          if(mGiftDisabledDialog==null){
              mGiftDisabledDialog=new GiftDisabledDialog(mContext);
              mGiftDisabledDialog.setClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      switch (v.getId()) {
                          case R.id.continue_tv:
                              getPresenter().submitOrderPayContinue(mPayBean.getTid(), mJsonItemOrderId);
                              break;
                      }
                  }
              });
          }
         mGiftDisabledDialog.show(orderPayImmediateBean);
        }else{
            PageRouter.openPayPage(getActivity(), mPayBean);
        }

    }
    @Override
    public void submitOrderPayContinueResult(JsonResponse jsonResponse) {
        // The pay page opens for mPayBean without reading the response's content.
        PageRouter.openPayPage(getActivity(), mPayBean);
    }
}
