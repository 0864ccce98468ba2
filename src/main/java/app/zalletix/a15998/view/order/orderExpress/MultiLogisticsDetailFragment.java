/*
 * Shows the tracking details of one package in an order. The order id comes from the hosting
 * activity's intent and the package id from the fragment arguments. A pull-to-refresh, started
 * automatically on lazy load, asks the presenter, which answers through getExpressInfoSuccess with
 * a LogisticInfoBean or null. A bean fills in the express number and company, a collapsible goods
 * panel and the list of tracking entries, while null swaps the info layout for the empty layout.
 * Tapping the goods count or the arrow switches the goods panel between a row of thumbnails and a
 * full item list.
 */
package app.zalletix.a15998.view.order.orderExpress;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.order.LogisticInfoBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.LabelBackgroundSpan;

import java.util.List;

/**
 * 多物流详情
 */
public class MultiLogisticsDetailFragment extends LdyBaseMvpFragment<LogisticsDetailContract.View, LogisticsDetailPresenter> implements LogisticsDetailContract.View {

    @Bind(R.id.logistics_iv)
    ImageView logisticsIv;
    @Bind(R.id.logistics_number_tv)
    TextView logisticsNumberTv;
    @Bind(R.id.logistic_info_tv)
    TextView logisticInfoTv;
    @Bind(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @Bind(R.id.goods_icon_ll)
    LinearLayout goodsIconLl;
    @Bind(R.id.goods_num_tv)
    TextView goodsNumTv;
    @Bind(R.id.arrow_iv)
    ImageView arrowIv;
    @Bind(R.id.goods_rv)
    RecyclerView goodsRv;
    @Bind(R.id.goods_ll)
    LinearLayout goodsLl;
    @Bind(R.id.logistics_rv)
    RecyclerView logisticsRv;
    @Bind(R.id.logistics_ll)
    LinearLayout logisticsLl;
    @Bind(R.id.info_ll)
    LinearLayout infoLl;
    @Bind(R.id.empty_tv)
    TextView emptyTv;
    @Bind(R.id.empty_ll)
    LinearLayout emptyLl;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the activity intent rather than the arguments; queryData refuses to send a request
     * while it is empty.
     */
    private String mOrderId;
    /**
     * Null when the arguments lack a package id; it is passed to the request unchanged.
     */
    private String mPackageId;
    private GoodsAdapter mGoodsAdapter;
    private LogisticsAdapter mLogisticsAdapter;

    /**
     * The arguments carry only the package id and whether to show the logistics image; the order
     * id must already be on the activity's intent under key_order_id.
     */
    public static MultiLogisticsDetailFragment newInstance(String packageId, boolean showLogisticsIv) {

        Bundle args = new Bundle();
        args.putString("packageId", packageId);
        args.putBoolean("showLogisticsIv", showLogisticsIv);

        MultiLogisticsDetailFragment fragment = new MultiLogisticsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_multi_logistic_detail;
    }

    @NonNull
    @Override
    public LogisticsDetailPresenter createPresenter() {
        return new LogisticsDetailPresenter(mContext);
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh fires the OnRefreshListener registered in initViews, so that listener must
        // already be set for the first query to run.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreatedMvp() {
        // Both getActivity() and getArguments() are dereferenced here, so the fragment must be
        // attached and must have been given arguments.
        mOrderId = getActivity().getIntent().getStringExtra("key_order_id");
        mPackageId = getArguments().getString("packageId");
        initViews();
    }

    private void initViews() {
        boolean showLogisticsIv = getArguments().getBoolean("showLogisticsIv", false);
        logisticsIv.setVisibility(showLogisticsIv ? View.VISIBLE : View.GONE);
        // The refresh header does not push the content down, and the content takes no touches
        // while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                queryData();
            }
        });

        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mGoodsAdapter = new GoodsAdapter(null);
        goodsRv.setAdapter(mGoodsAdapter);

        logisticsRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLogisticsAdapter = new LogisticsAdapter(null);
        logisticsRv.setAdapter(mLogisticsAdapter);
        //空布局
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300)));
        TextView emptyTv = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        emptyTv.setText("暂时没有物流信息哦");
        ImageView emptyIv = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyIv.setImageResource(R.drawable.empty_image_logistics);
        // The empty view stays switched off until the first result arrives, so the no-logistics
        // message does not appear before loading has finished.
        mLogisticsAdapter.isUseEmpty(false);
        mLogisticsAdapter.setEmptyView(emptyView);
        //footView
        View footView = new View(mContext);
        footView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(20)));
        // A 20dp blank footer leaves space below the last tracking entry.
        mLogisticsAdapter.setFooterView(footView);
    }

    private void queryData() {
        // A missing order id ends the refresh locally with a toast instead of calling the
        // presenter, and pulling is enabled again.
        if (StringUtils2.isEmpty(mOrderId)) {
            showToast("订单id错误");
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.finishRefresh();
        } else {
            getPresenter().getExpressInfoList(mOrderId, mPackageId);
        }
    }

    @Override
    public void getExpressInfoSuccess(LogisticInfoBean bean) {
        // The refresh is ended on both success and failure, because the presenter sends null on
        // failure.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (bean == null) {
            emptyLl.setVisibility(View.VISIBLE);
            infoLl.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            infoLl.setVisibility(View.VISIBLE);
            logisticsNumberTv.setText("快递单号：" + bean.getExpressNo());
            logisticInfoTv.setText("快递公司：" + bean.getExpressCompany());
            showGoodsInfo(bean.getItemList());
            showLogisticsInfo(bean.getExpressList());
        }
    }

    private void showGoodsInfo(List<LogisticInfoBean.GoodsList> goodsList) {
        if (CollectionUtils.isEmpty(goodsList)) {
            goodsLl.setVisibility(View.GONE);
        } else {
            goodsLl.setVisibility(View.VISIBLE);
            // Each new result resets the panel to its collapsed state: the title and full list are
            // hidden, and the thumbnails and count are shown. The thumbnail row is also emptied
            // before it is refilled, so a refresh does not append a second row.
            goodsTitleTv.setVisibility(View.GONE);
            goodsIconLl.setVisibility(View.VISIBLE);
            goodsNumTv.setVisibility(View.VISIBLE);
            goodsRv.setVisibility(View.GONE);
            // Quantities are summed rather than items counted: two entries with num 2 and 1 give
            // 共3件商品.
            int totalNum = 0;
            for (LogisticInfoBean.GoodsList goods : goodsList) {
                totalNum += NumberUtils.toInt(goods.getNum());
            }
            goodsNumTv.setText("共" + totalNum + "件商品");
            arrowIv.setImageResource(R.drawable.ic_down);
            //icon
            goodsIconLl.removeAllViews();
            // Thumbnails are 42dp squares with 15dp right margins. The loop fills at most four
            // slots: indices 0 to 2 load the item pictures and index 3 holds the more icon. With
            // six items, three pictures plus the more icon are shown; with three items, only three
            // pictures appear.
            int iconWidth = SizeUtils.dp2px(42);
            int iconRightMargin = SizeUtils.dp2px(15);
            //最多4个
            for (int i = 0; i < goodsList.size() && i <= 3; i++) {
                LogisticInfoBean.GoodsList goods = goodsList.get(i);
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
                layoutParams.rightMargin = iconRightMargin;
                goodsIconLl.addView(iv, layoutParams);
                // The view is added before this check, so the more icon takes the fourth position
                // instead of a picture.
                if (i >= 3) {
                    iv.setImageResource(R.drawable.ic_more);
                    break;
                }
                ImageLoader.getInstance().loadImage(goods.getPicPath(), iv);
            }
            // The expanded list gets every item, including those beyond the four thumbnail slots.
            mGoodsAdapter.setNewData(goodsList);
        }
    }

    private void showLogisticsInfo(List<LogisticInfoBean.LogisticList> logisticLists) {
        // From here on, a null or empty list shows the no-logistics empty view set up in
        // initViews.
        mLogisticsAdapter.isUseEmpty(true);
        mLogisticsAdapter.setNewData(logisticLists);
    }

    private void showGoodsDetail(boolean show) {
        if (show) {
            goodsTitleTv.setVisibility(View.VISIBLE);
            goodsIconLl.setVisibility(View.GONE);
            goodsNumTv.setVisibility(View.GONE);
            goodsRv.setVisibility(View.VISIBLE);
            arrowIv.setImageResource(R.drawable.ic_upward);
        } else {
            goodsTitleTv.setVisibility(View.GONE);
            goodsIconLl.setVisibility(View.VISIBLE);
            goodsNumTv.setVisibility(View.VISIBLE);
            goodsRv.setVisibility(View.GONE);
            arrowIv.setImageResource(R.drawable.ic_down);
        }
    }

    @OnClick({R.id.arrow_iv, R.id.goods_num_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arrow_iv:
            case R.id.goods_num_tv:
                // isShown is true while the thumbnail row is visible, that is, while the panel is
                // collapsed, so a tap expands it; otherwise the tap collapses it. isShown also
                // needs every ancestor to be visible.
                showGoodsDetail(goodsIconLl.isShown());
                break;
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<LogisticInfoBean.GoodsList, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<LogisticInfoBean.GoodsList> data) {
            super(R.layout.item_logistic_goods, data);
        }

        /**
         * Fills one row of the expanded goods list: the picture with a loading placeholder, the
         * title, the SKU, and the quantity as x followed by the num string.
         */
        @Override
        protected void convert(BaseViewHolder helper, LogisticInfoBean.GoodsList item) {
            ImageView iv = helper.getView(R.id.iv_picture);
            ImageLoader.getInstance().loadImageWithPlaceholder(item.getPicPath(), R.drawable.list_loading_goods2, iv);
            TextView titleTextView = helper.getView(R.id.tv_title);
            String giftLabel = item.getGiftLabel();
            if (StringUtils2.isEmpty(giftLabel)) {
                titleTextView.setText(item.getTitle());
            } else {
                // The gift label is placed before the title and the span covers only the label's
                // characters; a two-character label spans offsets 0 to 2 and leaves the title
                // unstyled.
                SpannableString spannableString = new SpannableString(giftLabel + item.getTitle());
                LabelBackgroundSpan giftSpan = new LabelBackgroundSpan(ContextCompat.getColor(mContext, R.color.main_color), ContextCompat.getColor(mContext, R.color.white), 12, 2);
                giftSpan.setStyle(Paint.Style.STROKE);
                giftSpan.setStrokeWidth(2);
                spannableString.setSpan(giftSpan, 0, giftLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                titleTextView.setText(spannableString);
            }
            helper.setText(R.id.tv_sku, item.getProductSKU());
            helper.setText(R.id.tv_sum, "x" + item.getNum());

        }
    }


}
