/*
 * Binds one shopping-cart group (a ShopCartBean) to a card. The card has a trade-type header, a
 * nested list of the group's goods, and, for cross-border business outside edit mode, a footer
 * with totals and a settle button. The constructor looks up the views once and creates the nested
 * adapter. setData runs on every bind: it stores the ShopCartTempBean that the click handlers and
 * minAmountStatus read later, and it ends by handing the group, temp bean and callback to the
 * nested adapter. Footer figures come from the group's ShopCartAmountRequestBean, and
 * minAmountStatus can then change the settle button's enabled state and label based on the
 * delivery thresholds.
 */
package app.zalletix.a15998.view.shopcart.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.a15998.view.shopcart.IShopCartCallBack;
import app.zalletix.a15998.view.shopcart.ShopCartDataModel;
import app.zalletix.a15998.view.shopcart.adapter.ShopCartNormalActivityAdapter;
import app.zalletix.a15998.view.shopcart.delivery.DeliveryMethodConstValue;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NormalGoodsHolder extends ShopCartViewHolder<ShopCartBean> {

    /**
     * Cart-wide settings from the latest bind: edit mode, cross-border flag, delivery type and
     * thresholds. Click handlers read this field when they fire, not when they were subscribed, so
     * they see whatever setData stored last.
     */
    private ShopCartTempBean mTempBean;
    private CheckBox mItemTitleCb;
    private RecyclerView mCartItemRv;
    private TextView mTotalGoodsAmountTitle;
    private TextView mTotalGoodsAmountTv;
    private TextView mTaxAmountTitle;
    private TextView mTaxAmountTv;
    private TextView mTotalAmountTitle;
    private TextView mTotalAmountTv;
    private TextView mFreeDeliveryFeeTipsTv;
    private Button mSettleBtn;
    /**
     * Created once per holder and given new data on every bind, so the nested list is refreshed in
     * place instead of being rebuilt.
     */
    private ShopCartNormalActivityAdapter mNormalAdapter;
    private RelativeLayout mItemTitleLayout;
    private TextView mItemTitleTv;


    /*跨境*/
    private RelativeLayout mCartItemFooterLl;

    public NormalGoodsHolder(View view) {
        super(view);

        mItemTitleCb = (CheckBox) view.findViewById(R.id.item_title_cb);

        mItemTitleTv = (TextView) view.findViewById(R.id.item_title_tv);

        mItemTitleLayout = (RelativeLayout) view.findViewById(R.id.item_title_layout);

        mCartItemRv = (RecyclerView) view.findViewById(R.id.cart_item_rv);

        mTotalGoodsAmountTitle = (TextView) view.findViewById(R.id.total_goods_amount_title);
        mTotalGoodsAmountTv = (TextView) view.findViewById(R.id.total_goods_amount_tv);

        mTaxAmountTitle = (TextView) view.findViewById(R.id.tax_amount_title);
        mTaxAmountTv = (TextView) view.findViewById(R.id.tax_amount_tv);

        mTotalAmountTitle = (TextView) view.findViewById(R.id.total_amount_title);
        mTotalAmountTv = (TextView) view.findViewById(R.id.total_amount_tv);

        mFreeDeliveryFeeTipsTv = (TextView) view.findViewById(R.id.free_delivery_fee_tips_tv);

        mSettleBtn = (Button) view.findViewById(R.id.settle_btn);

        mCartItemFooterLl = (RelativeLayout) view.findViewById(R.id.cart_item_footer_ll);

        mCartItemRv.setLayoutManager(new LinearLayoutManager(view.getContext()));

        mNormalAdapter = new ShopCartNormalActivityAdapter();
        mCartItemRv.setAdapter(mNormalAdapter);
    }

    @Override
    public void setData(final ShopCartBean data, final ShopCartTempBean tempBean, final IShopCartCallBack callBack) {
        mTempBean = tempBean;
        // The header row appears only when the group carries a non-empty trade-type title;
        // otherwise the whole row is hidden.
        if (!StringUtils2.isEmpty(data.getCartItemTradeTypeTitle())) {
            mItemTitleLayout.setVisibility(View.VISIBLE);
            mItemTitleTv.setText(data.getCartItemTradeTypeTitle());
        } else {
            mItemTitleLayout.setVisibility(View.GONE);
        }
        mItemTitleCb.setChecked(data.isAllSelected());
        // Registers the header row as a child-click view, so taps on it reach the owning
        // BaseQuickAdapter's item-child click listener rather than a listener set here.
        addOnClickListener(R.id.item_title_layout);
        // The footer is filled only for cross-border business outside edit mode; in every other
        // case it is hidden and this call subscribes no click handlers.
        if (mTempBean.isCrossBorderBusiness() && !mTempBean.isEditStatus()) {
            boolean totalIsSelected = ShopCartDataModel.getInstance().hasSelectedGoods(data);

            mCartItemFooterLl.setVisibility(View.VISIBLE);
            // Subtotal, tax and free-delivery views are hidden first so a recycled holder starts
            // from a known state; the helper calls below show them again only where their own
            // conditions hold.
            mTotalGoodsAmountTitle.setVisibility(View.GONE);
            mTotalGoodsAmountTv.setVisibility(View.GONE);
            mTaxAmountTitle.setVisibility(View.GONE);
            mTaxAmountTv.setVisibility(View.GONE);
            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);

            ShopCartAmountRequestBean amountRequestBean = data.getAmountBean();

            // A null amount bean makes every figure fall back to "0.00" and the multi-item notice
            // to an empty string, so the footer still renders before any amounts arrive.
            totalAmountStatus(amountRequestBean != null ? amountRequestBean.getTotalAmount() : "0.00");

            totalGoodsAmountStatus(data.getCartItemTradeType(), amountRequestBean != null ? amountRequestBean.getItemTotalAmount() : "0.00");
            taxAmountStatus(data.getCartItemTradeType(), amountRequestBean != null ? amountRequestBean.getTaxAmount() : "0.00");
            final boolean showBuyMultiItemTips = buyMultiItemTipsStatus(data.getCartItemTradeType(), amountRequestBean != null ? amountRequestBean.getBuyMultiItemTips() : "");
            final String tips = data.getTaxTips();
            // Enabled only when the group has selected goods. This must run before
            // minAmountStatus, which can only disable the button; reversing the order would let a
            // below-minimum group settle.
            mSettleBtn.setEnabled(totalIsSelected);
            minAmountStatus(amountRequestBean);
            //去结算 ,删除
            final ShopCartAmountRequestBean finalAmountRequestBean = amountRequestBean;
            // Taps are throttled to the first one per second and handled on the main thread, so a
            // quick double tap cannot start two deletions or two orders.
            RxView.clicks(mSettleBtn)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            onSettleClick(aVoid);
                        }

                        public void onSettleClick(Void aVoid) {
                            if (callBack != null) {
                                // Edit status is read from the field at tap time. In edit mode the
                                // tap deletes the group's selected goods, passing their ids as
                                // ShopCartDataModel joins them.
                                if (mTempBean.isEditStatus()) {
                                    callBack.delGoods(ShopCartDataModel.getInstance().joinSelectedIds(data));
                                } else if (finalAmountRequestBean != null) {
                                    // A non-empty multi-item notice on a non-zero trade type
                                    // blocks ordering: the notice is shown in a dialog and
                                    // goOrderSuccess is not called.
                                    if (showBuyMultiItemTips) {
                                        showBuyMultiItemTipsDialog(finalAmountRequestBean.getBuyMultiItemTips());
                                    } else {
                                        callBack.goOrderSuccess(data);
                                    }
                                }
                            }
                        }
                    });

            //关税说明
            RxView.clicks(mTaxAmountTitle)
                    .throttleFirst(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            onTaxClick(aVoid);
                        }

                        public void onTaxClick(Void aVoid) {
                            // The tax note dialog opens only when the group has non-empty tax
                            // tips; otherwise the tap is ignored.
                            if (!StringUtils2.isEmpty(tips)) {
                                showTaxAmountTipsDialog(tips);
                            }
                        }
                    });

        } else {
            mCartItemFooterLl.setVisibility(View.GONE);
        }


        // Runs in both branches, so the goods list always reflects the latest group and edit
        // state.
        mNormalAdapter.setNewData(data, tempBean, callBack);
    }

    /**
     * Trade type 0 leaves the subtotal hidden, as setData set it. Any other type shows it, and an
     * empty amount is shown as ¥ followed by the formatted "0.00".
     */
    private void totalGoodsAmountStatus(int cartItemTradeType, String itemTotalAmount) {
        if (cartItemTradeType != 0) {
            mTotalGoodsAmountTitle.setVisibility(View.VISIBLE);
            mTotalGoodsAmountTv.setVisibility(View.VISIBLE);

            itemTotalAmount = StringUtils2.isEmpty(itemTotalAmount) ? "0.00" : itemTotalAmount;
            mTotalGoodsAmountTv.setText("¥" + StringUtils2.formatPrice(itemTotalAmount));
        }
    }

    /**
     * Same rule as the subtotal: shown only for a non-zero trade type, with an empty amount
     * treated as "0.00".
     */
    private void taxAmountStatus(int cartItemTradeType, String taxAmount) {
        if (cartItemTradeType != 0) {
            mTaxAmountTitle.setVisibility(View.VISIBLE);
            mTaxAmountTv.setVisibility(View.VISIBLE);

            taxAmount = StringUtils2.isEmpty(taxAmount) ? "0.00" : taxAmount;
            mTaxAmountTv.setText("¥" + StringUtils2.formatPrice(taxAmount));
        }
    }

    /**
     * True only when both conditions hold, e.g. type 1 with a non-empty notice. Type 0 or an empty
     * notice lets a settle tap go straight to the order.
     */
    private boolean buyMultiItemTipsStatus(int cartItemTradeType, String buyMultiItemTips) {
        return cartItemTradeType != 0 && !StringUtils2.isEmpty(buyMultiItemTips);
    }

    /**
     * Unlike the subtotal and tax, the total is set for every trade type; an empty total becomes
     * "0.00" before formatting.
     */
    private void totalAmountStatus(String totalAmount) {
        totalAmount = StringUtils2.isEmpty(totalAmount) ? "0.00" : totalAmount;
        mTotalAmountTv.setText("¥" + StringUtils2.formatPrice(totalAmount));
    }

    /**
     * Built with the item view's context: a titled dialog holding the tax tips, with one
     * acknowledgement button.
     */
    private void showTaxAmountTipsDialog(String tips) {

        DefaultDialogFactory.getInstance().createBuilder(itemView.getContext())
                .title("税费说明")
                .content(tips)
                .positiveText("知道了")
                .show();
    }

    /**
     * Same dialog without a title; settle taps show it instead of ordering while the multi-item
     * notice stands.
     */
    private void showBuyMultiItemTipsDialog(String tips) {

        DefaultDialogFactory.getInstance().createBuilder(itemView.getContext())
                .content(tips)
                .positiveText("知道了")
                .show();
    }

    /**
     * Chooses the minimum-order and free-delivery thresholds for the temp bean's delivery type,
     * then sets the tips text, its visibility and the settle label. Below the minimum, the label
     * becomes the formatted minimum plus a minimum-order suffix and the button is disabled.
     * Example with quick delivery, minimum 20 and free threshold 59: a total of 10 disables the
     * button; 35 keeps the checkout label and shows the quick-delivery fee tips; 60 shows the
     * free-delivery text.
     */
    private void minAmountStatus(ShopCartAmountRequestBean amountRequestBean) {
        double totalAmount = 0;
        if (amountRequestBean != null) {
            // A null bean leaves the total at 0, so any positive minimum disables the button.
            totalAmount = NumberUtils.parseDouble(amountRequestBean.getTotalAmount());
        }
        String text = "去结算";
        if (mTempBean.getDeliveryTypeId() == DeliveryMethodConstValue.QUICK_DELIVERY) {
            double minAmount = mTempBean.getQuicklyDeliveryMinDeliveryAmount();
            double freeDeliveryAmount = mTempBean.getQuicklyDeliveryMaxFreeDeliveryAmount();
            if (totalAmount >= minAmount) {
                if (totalAmount >= freeDeliveryAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                    text = "去结算";
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mTempBean.getQuicklyDeliveryFeeTips());
                    text = "去结算";
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mTempBean.getQuicklyDeliveryFeeTips());
                text = StringUtils2.formatPrice(String.valueOf(minAmount)) + "元起送";
                mSettleBtn.setEnabled(false);
            }
            // The tips line shows only when the free threshold is above 0. With a threshold of 0,
            // every total reaches it, so the free-delivery text is set but stays hidden.
            mFreeDeliveryFeeTipsTv.setVisibility(freeDeliveryAmount > 0 ? View.VISIBLE : View.GONE);
        } else if (mTempBean.getDeliveryTypeId() == DeliveryMethodConstValue.NEXT_DAY_FETCH) {
            // Next-day fetch follows the same rules with its own thresholds, and shows its
            // threshold tips both below the minimum and below the free threshold.
            double minAmount = mTempBean.getNextDayMinDeliveryAmount();
            double freeDeliveryAmount = mTempBean.getNextDayMaxFreeDeliveryAmount();
            if (totalAmount >= minAmount) {
                if (totalAmount >= freeDeliveryAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                    text = "去结算";
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mTempBean.getNextDayMaxFreeDeliveryAmountTips());
                    text = "去结算";
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mTempBean.getNextDayMaxFreeDeliveryAmountTips());
                text = StringUtils2.formatPrice(String.valueOf(minAmount)) + "元起送";
                mSettleBtn.setEnabled(false);
            }
            mFreeDeliveryFeeTipsTv.setVisibility(freeDeliveryAmount > 0 ? View.VISIBLE : View.GONE);
        } else {
            // Any other delivery type hides the tips and keeps the checkout label and the enabled
            // state that setData gave the button.
            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);
        }
        mSettleBtn.setText(text);
    }
}
