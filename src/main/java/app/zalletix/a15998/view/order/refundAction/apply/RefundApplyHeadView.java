/*
 * A header view for the refund or return application screen that shows the reason row, the amount
 * rows and a collapsible list of returned goods. The constructor inflates the layout and binds the
 * child views. Callers fill the view in through initView, setData, setRefundMoney,
 * setRefundIntegral and setReturnGoodsInfo, and read the chosen reason back with getRefundReason
 * and getReasonId. The chosen reason is kept only as the text of refundReasonTv and is mapped back
 * to an id through mReasonCache, which setData fills. Tapping the reason row opens a picker that
 * is built once; tapping the return-money title shows or hides the goods list.
 */
package app.zalletix.a15998.view.order.refundAction.apply;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.model.javabean.order.RefundAccountBean;
import app.zalletix.a15998.model.javabean.order.RefundCauseBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.LabelBackgroundSpan;
import com.sylarix.androidframe.customView.picker.SinglePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RefundApplyHeadView extends LinearLayout {

    @Bind(R.id.refund_reason_des_tv)
    TextView refundReasonDesTv;
    @Bind(R.id.refund_reason_tv)
    TextView refundReasonTv;
    @Bind(R.id.ic_choose_refund)
    ImageView icChooseRefund;
    @Bind(R.id.refund_reason_ll)
    LinearLayout refundReasonLl;
    @Bind(R.id.return_money_des_tv)
    TextView returnMoneyDesTv;
    @Bind(R.id.return_money_detail_tv)
    TextView returnMoneyDetailTv;
    @Bind(R.id.return_money_title_ll)
    LinearLayout returnMoneyTitleLl;
    @Bind(R.id.retutn_money_border_view)
    View retutnMoneyBorderView;
    @Bind(R.id.return_goods_rv)
    RecyclerView returnGoodsRv;
    @Bind(R.id.return_money_ll)
    LinearLayout returnMoneyLl;
    @Bind(R.id.refund_money_des_tv)
    TextView refundMoneyDesTv;
    @Bind(R.id.refund_money_tv)
    TextView refundMoneyTv;
    @Bind(R.id.refund_money_ll)
    LinearLayout refundMoneyLl;
    @Bind(R.id.refund_integral_tv)
    TextView refundIntegralTv;
    @Bind(R.id.head_notice_ll)
    LinearLayout headNoticeLl;
    /**
     * Cast from the constructor's context; supplies the picker's host plus the action type and
     * order read when the picker opens.
     */
    private RefundOrderApplyNewActivity mActivity;
    /**
     * Two fixed decimals for every formatted amount, for example 12.5 becomes "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set by initView; while true, taps on the reason row open no picker.
     */
    private boolean mIsGroupFail;
    /**
     * Built on the first tap of the reason row and reused on every later tap.
     */
    private SinglePickerDialog reasonPickerDialog;
    /**
     * Maps reason id to reason text; a repeated id keeps the last text put.
     */
    private SparseArray<String> mReasonCache = new SparseArray<>();
    /**
     * Picker entries in the order setData received them; each setData call appends, so calling it
     * twice lists every reason twice.
     */
    private List<String> mReasonList = new ArrayList<>();
    /**
     * Created together with mGoodsFooterView on the first setReturnGoodsInfo call.
     */
    private GoodsListAdapter mGoodsAdapter;
    private View mGoodsFooterView;

    /**
     * The context must be a RefundOrderApplyNewActivity or the cast throws. The layout has to be
     * inflated into this view before ButterKnife.bind, or the required ids cannot be found.
     */
    public RefundApplyHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (RefundOrderApplyNewActivity) context;
        inflate(context, R.layout.view_refund_apply_head, this);
        ButterKnife.bind(this);
    }

    public RefundApplyHeadView(Context context) {
        // Both shorter constructors pass defaults down to the three-argument one.
        this(context, null);
    }

    public RefundApplyHeadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void destroy() {
        // Clears the bound fields; calling any setter afterwards would use nulled views.
        ButterKnife.unbind(this);
    }

    public String getRefundReason() {
        // Returns whatever the row shows, which can still be the placeholder prompt set by
        // initView.
        return refundReasonTv.getText().toString();
    }

    /**
     * Scans the cache for the first entry whose text equals the shown reason and returns its key.
     * For example, with {5:"A", 7:"B"} and "B" shown, the result is 7. The result is -1 when the
     * text is empty or matches no entry, as with the placeholder prompt.
     */
    public int getReasonId() {
        String reason = getRefundReason();
        int index = -1;
        if (!StringUtils2.isEmpty(reason)) {
            for (int pos = 0; pos < mReasonCache.size(); pos++) {
                if (reason.equals(mReasonCache.valueAt(pos))) {
                    return mReasonCache.keyAt(pos);
                }
            }
        }
        return index;
    }


    public void initView(OrderBean orderBean, int actionType) {
        if (orderBean != null) {
            // Stored so the reason picker can be blocked for group-buy orders.
            mIsGroupFail = RefundApplyUtils.isGroupBuyOrder(orderBean);
            // True only when the order's goods id parses to an int greater than zero.
            boolean isOriginalPrice = orderBean != null
                    && NumberUtils.toInt(orderBean.getGoodsId()) > 0;
            // Action type 4 gets the amount label without a colon; refund-only actions get it with
            // a colon only for original-price orders.
            if (actionType == 4) {
                refundMoneyDesTv.setText("预计退款金额");
            } else if (RefundApplyUtils.isRefundOnly(actionType)
                    && isOriginalPrice) {
                refundMoneyDesTv.setText("预计退款金额：");
            }

            // Sets the reason label and placeholder prompt to match a return-goods action or a
            // refund-only action.
            if (RefundApplyUtils.isReturnGoods(actionType)) {
                refundReasonDesTv.setText("退货原因：");
                refundReasonTv.setText("请选择退货原因");
            } else if (RefundApplyUtils.isRefundOnly(actionType)) {
                refundReasonDesTv.setText("退款原因：");
                // For an order cancelled because of a pay-account failure, no placeholder is set
                // and the layout's own text stays.
                if (orderBean != null && !orderBean.isOrderCancleByPayAccountFail())
                    refundReasonTv.setText("请选择退款原因");
            }
            if (orderBean != null) {
                // Runs after the placeholders are set, so an existing reason replaces them: action
                // 2 shows the back reason, and action 3 or a payment failure shows the refund
                // reason.
                if (actionType == 2) {//编辑退货
                    StringUtils2.setText(refundReasonTv, orderBean.getBackReason());
                } else if (actionType == 3
                        || orderBean.isOrderCancleByPayAccountFail()) {//编辑退款 or 支付失败
                    StringUtils2.setText(refundReasonTv, orderBean.getRefundReason());
                }
            }

            //拼团功能关闭原路返回
            boolean hideRefundMoney = orderBean != null
                    && orderBean.getGroupDetailId() > 0
                    && orderBean.getRefundStatus() == 3
                    && !orderBean.isEnabledReturnBack();

            // A payment-failure order or a group order that cannot be refunded the way it was paid
            // gets a locked amount row with no arrow.
            if (orderBean != null
                    && (orderBean.isOrderCancleByPayAccountFail()
                    || hideRefundMoney)) {
                refundMoneyLl.setClickable(false);
                icChooseRefund.setVisibility(View.GONE);
            } else {
                icChooseRefund.setVisibility(View.VISIBLE);
            }
            // This check runs after the one above, so its outcome sets the arrow's final
            // visibility. A group-buy order also gets a fixed reason text, and mIsGroupFail keeps
            // the picker from replacing it.
            if (RefundApplyUtils.isGroupBuyOrder(orderBean)) {
                refundMoneyLl.setClickable(false);
                icChooseRefund.setVisibility(View.GONE);
                refundReasonTv.setText("拼团人数不足，已支付金额退款");
            } else {
                icChooseRefund.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null or empty list leaves the cache and the picker list unchanged.
     */
    public void setData(List<RefundCauseBean> data) {
        if (!CollectionUtils.isEmpty(data)) {
            for (RefundCauseBean bean : data) {
                mReasonCache.put(bean.getReasonId(), bean.getReasonRemark());
                mReasonList.add(bean.getReasonRemark());
            }
        }
    }

    /**
     * An order takes priority, and its amount is shown as given without the two-decimal format.
     * Otherwise source 2 shows the account's refund amount and any other source shows its return
     * amount, so 8.5 becomes "¥8.50". With both arguments null the text is left unchanged.
     */
    public void setRefundMoney(OrderBean orderBean, RefundAccountBean refundReturnInfo, int source) {
        if (orderBean != null) {
            refundMoneyTv.setText("¥" + orderBean.getRefundMoney());
        } else if (refundReturnInfo != null) {
            String refundMoney;
            if (source == 2) {
                refundMoney = "¥" + df.format(refundReturnInfo.getRefundMoney());
            } else {
                refundMoney = "¥" + df.format(refundReturnInfo.getReturnMoney());
            }
            refundMoneyTv.setText(refundMoney);
        }
    }

    public void setRefundIntegral(int source, RefundAccountBean refundAccount) {
        // Integral tips appear only for non-return actions with non-empty tips; refundAccount must
        // be non-null.
        if (!RefundApplyUtils.isReturnGoods(source) && !StringUtils2.isEmpty(refundAccount.getIntegralTips())) {
            refundIntegralTv.setVisibility(VISIBLE);
            refundIntegralTv.setText(refundAccount.getIntegralTips());
        } else {
            refundIntegralTv.setVisibility(GONE);
        }
    }

    public void setReturnGoodsInfo(RefundAccountBean refundReturnInfo, OrderBean orderBean) {
        // Swaps the plain amount row for the return-goods block.
        refundMoneyLl.setVisibility(View.GONE);
        returnMoneyLl.setVisibility(View.VISIBLE);
        String refundMoney = "预计退款金额：" +
                "¥" + df.format(refundReturnInfo.getReturnMoney());
        // The seven-character label comes first, so colouring from index 7 to the end colours just
        // the amount, for example "¥30.00".
        SpannableString refundHint = SpannableTextUtil.colorText(refundMoney,
                getResources().getColor(R.color.main_color), 7, refundMoney.length());
        returnMoneyDesTv.setText(refundHint);

        // The layout manager, adapter and footer are set up once; later calls only replace the
        // data.
        if (mGoodsAdapter == null) {
            returnGoodsRv.setLayoutManager(new LinearLayoutManager(mActivity));
            mGoodsAdapter = new GoodsListAdapter(null);
            returnGoodsRv.setAdapter(mGoodsAdapter);

            mGoodsFooterView = LayoutInflater.from(mActivity).inflate(R.layout.head_refund_order_apply_goods, null);
            mGoodsAdapter.setFooterView(mGoodsFooterView);
        }

        // Replaces the listed items; gifts are appended after them below.
        mGoodsAdapter.setNewData(refundReturnInfo.getItemList());

        ArrayList<OrderGoodsBean> giftItemList = refundReturnInfo.getReturnGiftItemList();
        if (!CollectionUtils.isEmpty(giftItemList)) {
            for (OrderGoodsBean item : giftItemList) {
                // The label marks each bean as a gift, so convert draws an outlined label and
                // shows a zero amount for it.
                item.setGiftLabel("赠品");
            }
            mGoodsAdapter.addData(giftItemList);
        }


        String returnMoney = "预计退款总额：" +
                "¥" + df.format(refundReturnInfo.getReturnMoney());
        // The total's label is also seven characters, so start index 7 again colours only the
        // amount.
        SpannableString returnMoneyHint = SpannableTextUtil.colorText(returnMoney,
                getResources().getColor(R.color.main_color), 7);
        ((TextView) mGoodsFooterView.findViewById(R.id.head_refund_order_apply_goods_money_tv))
                .setText(returnMoneyHint);


        // Reads the tips from orderBean, so the order must be non-null here; empty tips hide the
        // footer line.
        TextView integralTv = (TextView) mGoodsFooterView.findViewById(R.id.head_refund_order_apply_goods_integral_tv);
        if (!StringUtils2.isEmpty(orderBean.getIntegralReduceAmountTips())) {
            integralTv.setText("(" + orderBean.getIntegralReduceAmountTips() + ")");
            integralTv.setVisibility(View.VISIBLE);
        } else {
            integralTv.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.refund_reason_ll, R.id.return_money_title_ll})
    public void onViewClicked(View view) {
        // Both ids are wired to this handler by the binder.
        switch (view.getId()) {
            case R.id.refund_reason_ll:
                //拼团退款统一默认退款原因
                if (!mIsGroupFail)
                    showReasonPickerDialog();
                break;
            case R.id.return_money_title_ll:
                // Each tap flips the list, the arrow icon, the "details"/"collapse" text and the
                // border together, so they always match.
                if (returnGoodsRv.getVisibility() == VISIBLE) {
                    returnGoodsRv.setVisibility(GONE);
                    returnMoneyDetailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0);
                    returnMoneyDetailTv.setText("详情");
                    retutnMoneyBorderView.setVisibility(GONE);
                } else {
                    returnGoodsRv.setVisibility(VISIBLE);
                    returnMoneyDetailTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0);
                    returnMoneyDetailTv.setText("收起");
                    retutnMoneyBorderView.setVisibility(VISIBLE);
                }
                break;
        }
    }

    private void showReasonPickerDialog() {
        // Opens nothing until setData has supplied at least one reason.
        if (!CollectionUtils.isEmpty(mReasonList) && mReasonCache.size() > 0) {
            int actionType = mActivity.getActionType();
            OrderBean orderBean = mActivity.getOrderBean();
            // The title is assembled as a refund or return prompt plus the word for "reason",
            // chosen by the activity's current action type.
            String titleStr = "请选择退款";
            if (RefundApplyUtils.isReturnGoods(actionType))
                titleStr = "请选择退货";
            titleStr += "原因";
            // Title, entries, listener and initial selection are set only on the first call; later
            // calls just show the same dialog.
            if (reasonPickerDialog == null) {
                reasonPickerDialog = new SinglePickerDialog(mActivity);
                reasonPickerDialog.getTitleTv().setText(titleStr);
                reasonPickerDialog.getConfirmBtn().setTextColor(getResources().getColor(R.color.main_color));
                reasonPickerDialog.setDatas(mReasonList);
                reasonPickerDialog.setOnSinglePickedListener(new SinglePickerDialog.OnSinglePickedListener() {
                    @Override
                    public void onPicked(String text) {
                        // The picked text becomes the row text, which getRefundReason and
                        // getReasonId later read.
                        refundReasonTv.setText(text);
                    }
                });

                // When editing (actions 2 and 3), the picker starts at the cache position of the
                // order's back reason, if one is found.
                if (actionType == 3
                        || actionType == 2) {
                    if (orderBean != null) {
                        int selectIndex = mReasonCache.indexOfValue(orderBean.getBackReason());
                        if (selectIndex != -1) {
                            reasonPickerDialog.getPickerView().setSelected(selectIndex);
                        }
                    }
                }
            }
            reasonPickerDialog.show();
        }
    }

    /**
     * Renders one returned item per row from the list that setReturnGoodsInfo supplies; the totals
     * footer is attached separately.
     */
    private class GoodsListAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

        public GoodsListAdapter(@Nullable List<OrderGoodsBean> data) {
            super(R.layout.item_refund_order_apply_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
            TextView nameTv = helper.getView(R.id.item_refund_order_apply_goods_name_tv);
            TextView numTv = helper.getView(R.id.item_refund_order_apply_goods_num_tv);
            TextView moneyTv = helper.getView(R.id.item_refund_order_apply_goods_money_tv);
            ImageView picIv = helper.getView(R.id.item_refund_order_apply_goods_pic_iv);

            // Shows the loading drawable until the item's picture arrives.
            ImageLoader.getInstance().displayImage(item.getPicPath(), R.drawable.list_loading_goods2, picIv);

            String giftLabel = item.getGiftLabel();
            // Items without a gift label show the plain title.
            if (StringUtils2.isEmpty(giftLabel)) {
                StringUtils2.setText(nameTv, item.getTitle());
            } else {

                // gift items get an outlined label in front of the title
                SpannableString spannableString = new SpannableString(giftLabel + item.getTitle());
                LabelBackgroundSpan span = new LabelBackgroundSpan(
                        ContextCompat.getColor(mContext, R.color.main_color),
                        ContextCompat.getColor(mContext, R.color.white),
                        12, 2);
                span.setStyle(Paint.Style.STROKE);
                span.setStrokeWidth(2);
                // The span covers only the label characters, so a two-character label is outlined
                // over positions 0 to 2 and the title stays plain.
                spannableString.setSpan(span, 0, giftLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                nameTv.setText(spannableString);
            }

            numTv.setText("数量：" + item.getNum());

            // A negative refund amount hides the amount but keeps its space, because INVISIBLE
            // still takes part in layout.
            if (item.getRefundMoney() >= 0) {
                moneyTv.setVisibility(View.VISIBLE);

                SpanUtils moneySpan = new SpanUtils();
                moneySpan.append("退款金额：");
                // Gift items always show ¥0.00 whatever their own refund amount is.
                if (StringUtils2.isEmpty(giftLabel)) {
                    String money = "¥" + df.format(item.getRefundMoney());
                    moneySpan.append(money).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                } else {
                    moneySpan.append("¥0.00").setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color));
                }
                moneyTv.setText(moneySpan.create());
            } else {
                moneyTv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
