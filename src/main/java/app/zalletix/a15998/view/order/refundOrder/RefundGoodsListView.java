/*
 * Shows the goods of a refund order either as a full list or as a compact strip of thumbnails with
 * a total-quantity label. setOrderData hides the whole view when the order has no items, shows the
 * list directly for a single item, and for several items builds the strip and hides the list.
 * Tapping the strip's label or the message text calls showGoodsDetail, which swaps between strip
 * and list. Tapping a list row opens a card, bargain or store product page chosen from the order
 * stored by setOrderData. The constructor casts its Context to RefundGoodsOrderDetailsActivity, so
 * the view can only be created inside that activity.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.a15998.view.order.orderDetail.OrderGoodsAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:退货商品列表view
 */
public class RefundGoodsListView extends LinearLayout  {

    @Bind(R.id.activity_refund_goods_detail_goods_message_tv)
    TextView goodsMessageTv;
    @Bind(R.id.ll_goods_overview_container)
    LinearLayout goodsOverviewContainer;
    @Bind(R.id.goods_list_rv)
    RecyclerView goodsListRv;

    /**
     * Used as the Context for navigation and for every view built in initMoreRefundGoodsView.
     */
    private RefundGoodsOrderDetailsActivity mActivity;
    private OrderGoodsAdapter mGoodsAdapter;
    /**
     * The order from the last setOrderData call, which the row click handler reads.
     */
    private OrderBean mBean;

    public RefundGoodsListView(Context context) {
        this(context, null);
    }

    public RefundGoodsListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundGoodsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mActivity = (RefundGoodsOrderDetailsActivity) context;
        // The layout must be inflated into this view before ButterKnife.bind, because the bound
        // ids live in that layout.
        inflate(context, R.layout.view_refund_goods_list, this);
        ButterKnife.bind(this);
        goodsListRv.setLayoutManager(new LinearLayoutManager(context));
        goodsListRv.addItemDecoration(new CommonRecyclerDecoration(1, Color.parseColor("#ececec")));
        // The adapter starts empty and is filled by setOrderData.
        mGoodsAdapter = new OrderGoodsAdapter(null);
        mGoodsAdapter.setType(1);
        goodsListRv.setAdapter(mGoodsAdapter);

        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsBean item = mGoodsAdapter.getItem(position);
                // Rows without a local item id ignore taps.
                if(item == null || StringUtils2.isBlankOrNull(item.getLocalItemId())){
                    return;
                }

                if (mBean.isCardOrder()) {
                    PageRouter.openCardDetail(mActivity, item.getLocalItemId());
                    return;
                }

                // A blank bargain id, or one that NumberUtils.parseInt reads as zero or less,
                // means no bargain: "0" opens the store product page with the item's store id,
                // while "12" opens the bargain page.
                if (StringUtils2.isBlankOrNull(mBean.getBargainId()) || NumberUtils.parseInt(mBean.getBargainId()) <= 0) {
                    PageRouter.openProductDetailInStore(mActivity,item.getLocalItemId(),String.valueOf(item.getStoreId()));
                } else {
                    PageRouter.openBargainProductDetail(mActivity, item.getLocalItemId(), mBean.getBargainId(), "", "");
                }


            }
        });
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }


    public void setOrderData(OrderBean orderBean) {
        this.mBean = orderBean;
        OrderGoodsBean[] itemList = orderBean.getItemList();
        // On an empty order the adapter is not updated, so rows from an earlier call stay in it
        // while the view is hidden.
        if (itemList == null || itemList.length == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // With one item the message text cannot be clicked, so the list stays shown and never
        // toggles; with two or more the list stays hidden until a tap.
        if (itemList.length == 1) {
            goodsMessageTv.setClickable(false);
            goodsOverviewContainer.setVisibility(GONE);
            goodsListRv.setVisibility(VISIBLE);
        } else {
            goodsMessageTv.setClickable(true);
            goodsOverviewContainer.setVisibility(VISIBLE);
            goodsListRv.setVisibility(GONE);
            initMoreRefundGoodsView(itemList);
        }

        // The adapter always receives every item, so the full list is ready whenever the strip is
        // toggled open.
        List<OrderGoodsBean> goodsList = new ArrayList<>();
        if (itemList != null && itemList.length > 0) {
            for (int i = 0; i < itemList.length; i++) {
                goodsList.add(itemList[i]);
            }
        }

        // The card and gift flags are set before setNewData so the refreshed rows are bound with
        // the new flags.
        mGoodsAdapter.setCardOrder(orderBean.isCardOrder());
        mGoodsAdapter.setGiftGoods(orderBean.isGiftOrder());
        mGoodsAdapter.setNewData(goodsList);
    }

    /**
     * function:多订单商品时的显示view
     */
    public void initMoreRefundGoodsView(OrderGoodsBean[] goodInfoList) {
        if (goodInfoList == null) return;
        // Clearing first keeps repeated setOrderData calls from stacking thumbnails.
        goodsOverviewContainer.removeAllViews();

        ImageView imageView;
        int length = goodInfoList.length;
        int imageWidth = DensityUtils.dip2px(mActivity, 40);
        int margin = DensityUtils.dip2px(mActivity, 10);
        //商品图片
        for (int i = 0; i < length; i++) {
            imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams ivsLp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
            ivsLp.leftMargin = margin;
            // Only the first five items get a thumbnail; with eight items the loop adds five
            // images and stops at the sixth.
            if (i < 5) {
                ImageLoader.getInstance().display(goodInfoList[i].getPicPath(), R.drawable.list_loading_goods2, imageView);
                goodsOverviewContainer.addView(imageView, ivsLp);
            } else {
                imageView.setVisibility(GONE);
                break;
            }
        }

        // A zero-width spacer with weight 1 takes the leftover width and pushes the count label to
        // the right end.
        View empty = new View(mActivity);
        LinearLayout.LayoutParams emptylp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        goodsOverviewContainer.addView(empty, emptylp);

        TextView textView = new TextView(mActivity);
        //设置文字尺寸
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.light_text_color));
        // The 12dp size is converted to pixels so the text scales with screen density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(mActivity, 12));
        StringBuffer buffer = new StringBuffer();
        // The label counts returned pieces, not items: return quantities of 2 and 3 give "共5件商品".
        buffer.append("共").append(getAllReturnGoodsNum(goodInfoList)).append("件商品");

        textView.setText(buffer);

        // 设置textview图标
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down, 0);
        // 设置图标与文字的间距
        textView.setCompoundDrawablePadding(DensityUtils.dip2px(mActivity, 10));
        textView.setPadding(0, 0, DensityUtils.dip2px(mActivity, 10), 0);

        LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp.gravity = Gravity.CENTER_VERTICAL;
        tvLp.rightMargin = margin;
        goodsOverviewContainer.addView(textView, tvLp);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showGoodsDetail();
            }
        });
    }

    /**
     * 计算退货商品总件数
     */
    public int getAllReturnGoodsNum(OrderGoodsBean[] info){
        // Sums getReturnNum over every element, so the array and each element must be non-null.
        int count = 0;
        for (int i = 0; i <info.length; i++) {
            count += info[i].getReturnNum();
        }
        return count;
    }

    public void showGoodsDetail() {
        // If the list is showing, this collapses to the strip and clears the message arrow;
        // otherwise it shows the list with an up arrow.
        if (goodsListRv.getVisibility() == View.VISIBLE) {
            goodsListRv.setVisibility(GONE);
            goodsOverviewContainer.setVisibility(VISIBLE);
            goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            goodsListRv.setVisibility(VISIBLE);
            goodsOverviewContainer.setVisibility(GONE);
            goodsMessageTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
        }
    }

    /**
     * The ViewBinder's debounced listener on the message text is what invokes this method.
     */
    @OnClick(R.id.activity_refund_goods_detail_goods_message_tv)
    public void onViewClicked() {
        showGoodsDetail();
    }
}
