/*
 * Builds the return-goods picking screen from two chained loads: the order detail first, then the
 * returnable packages. Each package is flattened into one row per goods line that still has a
 * quantity left to return. The checked flag lives on each row's OrderGoodsBean, so row taps, the
 * select-all box and nextStep all read and write the same objects. nextStep turns the checked rows
 * into two JSON strings on the selection bean and writes each line's chosen quantity into the
 * order. It then hands both on and closes, so it depends on both loads having finished.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.MultiPackageBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.model.javabean.order.RefundGiftListBean;
import app.zalletix.a15998.model.javabean.order.RefundGoodsSelectionBean;
import app.zalletix.center.PageRouter;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择退货商品: lists the order's goods that can still be returned, package by package; the
 * chosen goods (each with its whole returnable quantity) go on to the return form
 * (PageRouter.openRefundGoodsApply). Opened from the order detail with the order's tid as
 * "order_id".
 */
public class RefundGoodsSelectionActivity extends LdyBaseMvpActivity<RefundGoodsSelectConstract.View, RefundGoodsSelectPresenter>
        implements RefundGoodsSelectConstract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.return_goods_notice_tv)
    TextView noticeTv;
    @Bind(R.id.refund_goods_rv)
    RecyclerView refundGoodsRv;
    @Bind(R.id.select_all_cb)
    CheckBox selectAllCb;
    @Bind(R.id.select_return_goods_footer_rl)
    RelativeLayout footerRl;

    private String orderId;
    private OrderBean mOrderBean;
    private RefundGoodsSelectionBean mSelectionBean;
    private GoodsAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_refund_goods_selection;
    }

    @NonNull
    @Override
    public RefundGoodsSelectPresenter createPresenter() {
        return new RefundGoodsSelectPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        setU1cityBaseToolBar(toolbar, "选择退货商品");
        orderId = getIntent().getStringExtra("order_id");

        refundGoodsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap flips the goods' own flag and redraws that row. It then re-derives the
                // select-all box, so the box ticks only when every row is checked.
                OrderGoodsBean goods = mAdapter.getItem(position).getGoodsBean();
                goods.setIsChecked(!goods.getIsChecked());
                mAdapter.notifyItemChanged(position);
                selectAllCb.setChecked(isAllChecked());
            }
        });
        refundGoodsRv.setAdapter(mAdapter);
        // The footer stays hidden until getReturnGoodsListSuccess finds at least one returnable
        // row.
        footerRl.setVisibility(View.GONE);

        // Starts the chain: getOrderDetailSuccess fires the second request, so the order bean is
        // always set before any rows appear.
        getPresenter().getOrderDetailByOrderId(AppSession.getCustomerId() + "", orderId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_cb:
                // The box has already toggled itself by the time this runs, so its new state is
                // copied onto every row.
                boolean checked = selectAllCb.isChecked();
                for (MultiPackageBean row : mAdapter.getData()) {
                    row.getGoodsBean().setIsChecked(checked);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.select_return_nextStep_btn:
                nextStep();
                break;
        }
    }

    private boolean isAllChecked() {
        for (MultiPackageBean row : mAdapter.getData()) {
            if (!row.getGoodsBean().getIsChecked()) {
                return false;
            }
        }
        // An empty list counts as not all checked, so the select-all box stays clear when nothing
        // can be returned.
        return !mAdapter.getData().isEmpty();
    }

    /**
     * Returnable quantity of an order line: bought less already returned.
     */
    private static int returnableNum(OrderGoodsBean goods) {
        // E.g. bought 3 and returned 1 gives 2; rows at 0 or below are dropped when the list is
        // built.
        return goods.getNum() - goods.getReturnNum();
    }

    private void nextStep() {
        JSONArray infoItems = new JSONArray();
        // Insertion-ordered, so packages appear in packageList in the order their first checked
        // row was met.
        Map<String, JSONArray> packages = new LinkedHashMap<>();
        for (MultiPackageBean row : mAdapter.getData()) {
            OrderGoodsBean goods = row.getGoodsBean();
            if (!goods.getIsChecked()) {
                continue;
            }
            // A row without a package id is grouped under "0", and 0 is also what is sent as its
            // numeric packageId.
            String packageId = StringUtils2.isEmpty(row.getPackageId()) ? "0" : row.getPackageId();
            // This is always the whole remaining quantity; this screen has no partial count.
            int itemNum = returnableNum(goods);

            JSONObject info = new JSONObject();
            info.put("itemOrderId", goods.getItemOrderId());
            info.put("itemNum", itemNum);
            info.put("packageId", NumberUtils.toInt(packageId));
            infoItems.add(info);

            JSONObject submit = new JSONObject();
            submit.put("itemOrderId", goods.getItemOrderId());
            submit.put("itemNum", itemNum);
            if (!packages.containsKey(packageId)) {
                packages.put(packageId, new JSONArray());
            }
            packages.get(packageId).add(submit);
        }
        // If no row is checked, the user is warned and stays on the screen, and nothing is sent.
        if (infoItems.isEmpty()) {
            showToast("请选择退货商品");
            return;
        }

        JSONObject infoJson = new JSONObject();
        infoJson.put("ItemInfo", infoItems);
        JSONArray packageList = new JSONArray();
        // E.g. checked rows A (package "5", 2 left), B (no package, 1 left) and C (package "5", 1
        // left) give packageList [{packageId 5, itemList [A 2, C 1]}, {packageId 0, itemList [B
        // 1]}]. ItemInfo lists A, B and C flat, each with its own packageId.
        for (Map.Entry<String, JSONArray> entry : packages.entrySet()) {
            JSONObject pkg = new JSONObject();
            pkg.put("packageId", NumberUtils.toInt(entry.getKey()));
            pkg.put("itemList", entry.getValue());
            packageList.add(pkg);
        }
        JSONObject submitJson = new JSONObject();
        submitJson.put("packageList", packageList);
        mSelectionBean.setInfoJsonItemInfo(infoJson.toJSONString());
        mSelectionBean.setSubmitJsonItemInfo(submitJson.toJSONString());

        // The order's lines carry the chosen quantities to the return form.
        if (mOrderBean.getItemList() != null) {
            // One order line may be split over rows in several packages, so its chosen quantity is
            // the sum over all checked rows with the same itemOrderId. Unchecked lines get "0";
            // e.g. rows of 2 and 1 for one line, both checked, give "3".
            for (OrderGoodsBean line : mOrderBean.getItemList()) {
                int selectedNum = 0;
                for (MultiPackageBean row : mAdapter.getData()) {
                    OrderGoodsBean goods = row.getGoodsBean();
                    if (goods.getIsChecked() && TextUtils.equals(goods.getItemOrderId(), line.getItemOrderId())) {
                        selectedNum += returnableNum(goods);
                    }
                }
                line.setSeletedNum(selectedNum + "");
            }
        }
        PageRouter.openRefundGoodsApply(this, mSelectionBean, mOrderBean);
        // Finishing here means going back from the return form does not return to this picker.
        finish();
    }

    @Override
    public void getOrderDetailSuccess(OrderBean orderBean) {
        mOrderBean = orderBean;
        // The second load starts only after the order detail arrives, so mOrderBean is ready for
        // nextStep.
        getPresenter().getReturnGoodsListByOrderId(AppSession.getCustomerId(), orderId);
    }

    @Override
    public void getReturnGoodsListSuccess(RefundGoodsSelectionBean returnGoodsBean) {
        mSelectionBean = returnGoodsBean;
        StringUtils2.setTextOrHide(noticeTv, returnGoodsBean.getMultiPackageTips());

        List<MultiPackageBean> rows = new ArrayList<>();
        // Null or empty package lists, and packages with no items, add no rows.
        if (!CollectionUtils.isEmpty(returnGoodsBean.getReturnGoodsPackageList())) {
            for (MultiPackageBean pkg : returnGoodsBean.getReturnGoodsPackageList()) {
                if (CollectionUtils.isEmpty(pkg.getItemList())) {
                    continue;
                }
                for (OrderGoodsBean goods : pkg.getItemList()) {
                    if (returnableNum(goods) <= 0) {
                        continue;
                    }
                    // Each row copies its package's id and name but shares the goods object, so
                    // later checks land on the bean itself.
                    MultiPackageBean row = new MultiPackageBean();
                    row.setPackageId(pkg.getPackageId());
                    row.setPackageName(pkg.getPackageName());
                    row.setGoodsBean(goods);
                    rows.add(row);
                }
            }
        }
        mAdapter.setNewData(rows);
        // New rows replace the old ones, so the select-all box is cleared, and the footer shows
        // only when something can be returned.
        selectAllCb.setChecked(false);
        footerRl.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The gifts that go back with the return are loaded by the return form itself.
     */
    @Override
    public void getGiftListSuccess(RefundGiftListBean returnGiftListBean) {
    }

    private static class GoodsAdapter extends BaseQuickAdapter<MultiPackageBean, BaseViewHolder> {

        GoodsAdapter() {
            super(R.layout.item_refund_goods_selection);
        }

        @Override
        protected void convert(BaseViewHolder helper, MultiPackageBean item) {
            OrderGoodsBean goods = item.getGoodsBean();
            helper.setChecked(R.id.refund_goods_select_cb, goods.getIsChecked());
            helper.setText(R.id.refund_goods_package_tv, StringUtils2.nullToEmpty(item.getPackageName()));
            helper.setText(R.id.refund_goods_title_tv, StringUtils2.nullToEmpty(goods.getTitle()));
            helper.setText(R.id.refund_goods_sku_tv, StringUtils2.nullToEmpty(goods.getProductSKU()));
            // Shows the remaining returnable count, not the bought count, which matches the
            // itemNum that nextStep sends.
            helper.setText(R.id.refund_goods_num_tv, "x" + returnableNum(goods));
        }
    }
}
