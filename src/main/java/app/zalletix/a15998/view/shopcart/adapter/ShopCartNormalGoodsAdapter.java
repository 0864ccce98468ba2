/*
 * Renders each goods line of one cart activity group: picture, title, SKU, price, a quantity
 * stepper, limit and stock notes, a selection checkbox, processing option, gifts and a
 * multi-promotion row. The five-argument setNewData must run first, since it stores the callback,
 * edit flag, delivery type and region that convert reads, and it takes the row list from the
 * activity bean. Quantity edits from the stepper buttons or a typed-number dialog are checked
 * against the minimum, the stock and the remaining limit. They are then reported through the
 * callback as delete or change-number calls, and the adapter never writes the count back to the
 * bean. The first row also draws the group's activity header from the same activity bean.
 */
package app.zalletix.a15998.view.shopcart.adapter;

import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.view.customView.EditNumEditText2;
import app.zalletix.a15998.view.shopcart.IShopCartCallBack;
import app.zalletix.a15998.view.shopcart.view.ShopCartGiftLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * All row work happens in convert, which runs again for each recycled row. Each section therefore
 * sets visibility in both of its branches, so a reused view does not keep the last item's state.
 */
public class ShopCartNormalGoodsAdapter extends BaseQuickAdapter<ShopCartGoodsBean, BaseViewHolder> {

    /**
     * Pixel size of the 90dp picture, converted once when the adapter is built. ImageUrlHelper
     * uses it to request an image of that size.
     */
    private int mPicSize = SizeUtils.dp2px(90.0F);
    private int mItemPosition = 0;
    private IShopCartCallBack mCallBack;
    private boolean mEditStatus;
    /**
     * The group whose cart item list is this adapter's data. Every row also reads the header
     * texts, promotion tag and grade title from it.
     */
    private ShopCartActivityBean mActivityBean;
    /**
     * The delivery type id and region code are only passed through to the gift layout of each row.
     */
    private int mDeliveryTypeId;
    private String mRegionCode;

    public ShopCartNormalGoodsAdapter() {
        // The adapter starts with an empty list. Real rows arrive through the five-argument
        // setNewData.
        super(R.layout.item_shop_cart_normal_goods, new ArrayList<ShopCartGoodsBean>());
    }

    /**
     * The fields are assigned before the list is handed over, because BaseQuickAdapter's
     * setNewData refreshes the list and convert then reads these fields.
     */
    public void setNewData(@Nullable ShopCartActivityBean activityBean, IShopCartCallBack callBack, boolean editStatus, int deliveryTypeId, String regionCode) {
        mActivityBean = activityBean;
        mCallBack = callBack;
        mEditStatus = editStatus;
        mDeliveryTypeId = deliveryTypeId;
        mRegionCode = regionCode;
        setNewData(mActivityBean.getCartItemList());
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopCartGoodsBean goodsBean) {
        // The counts arrive as strings on the bean and are converted once per bind. The listeners
        // below capture these final values, so they check against the bean as it was at this bind.
        final int limitItemNumCount = NumberUtils.toInt(goodsBean.getLimitItemNum());
        final int itemNumCount = NumberUtils.toInt(goodsBean.getItemNum());
        final int storeCountCount = NumberUtils.toInt(goodsBean.getStoreCount());
        final int buyItemNumCount = NumberUtils.toInt(goodsBean.getBuyItemNum());
        final int minItemBuyNumCount = NumberUtils.toInt(goodsBean.getMinItemBuyNum());
        // This is the remaining allowance under the purchase limit. For example, limit 5 with 2
        // already bought gives 3. Below this line only a positive value counts as an active cap,
        // so 0 or a negative value leaves stock as the only upper bound.
        final int surplusNum = limitItemNumCount - buyItemNumCount;

        String picUrl = ImageUrlHelper.getSizedUrl(mContext, goodsBean.getPicUrl(), mPicSize);
        ImageLoader.getInstance().load(picUrl, R.drawable.list_loading_goods2, (ImageView) helper.getView(R.id.goods_pic_iv));

        String price = StringUtils2.formatPrice(goodsBean.getMemberPrice());

        helper.setText(R.id.goods_title_tv, StringUtils2.toDisplayText(goodsBean.getTitle()))
                .setText(R.id.goods_sku_tv, StringUtils2.toDisplayText(goodsBean.getSkuProperty()))
                .setText(R.id.goods_price_tv, "¥" + price);

        // 数量控制
        final EditNumEditText2 numEditText = (EditNumEditText2) helper.getView(R.id.goods_num_eet);
        // An empty item number hides the stepper and skips all of its listener and dialog setup.
        if (StringUtils2.isEmpty(goodsBean.getItemNum())) {
            numEditText.setVisibility(View.GONE);
        } else {
            numEditText.setVisibility(View.VISIBLE);
            numEditText.setText(goodsBean.getItemNum());
            // 库存小于购买数量时
            if (storeCountCount < itemNumCount) {
                // The quantity text is coloured when the cart quantity is more than the stock.
                numEditText.getEditNumEt().setTextColor(ResourceUtils.getColor(R.color.main_color));
            }
            // 限购处理
            if (surplusNum > 0 && surplusNum < storeCountCount) {
                // With an active limit smaller than stock, the plus button caps at the remaining
                // allowance, otherwise it caps at stock. For example, stock 10 and surplus 3
                // disable plus at quantity 3, while surplus 0 disables it at 10.
                numEditText.setIncreaseBtnEnableStyle(itemNumCount < surplusNum);
            } else {
                numEditText.setIncreaseBtnEnableStyle(itemNumCount < storeCountCount);
            }
            // Minus is styled as disabled once the quantity is at or below the minimum buy count.
            numEditText.setReduceBtnEnableStyle(itemNumCount > minItemBuyNumCount);
            // 减少数量
            numEditText.setOnEditNumChangeListener(new EditNumEditText2.OnEditNumChangeListener() {
                @Override
                public void onReduceNumClick(EditText editText, int num) {
                    // Reaching zero asks the callback to delete the cart line instead of sending a
                    // count of 0.
                    if (num == 0) {
                        if (mCallBack != null) {
                            mCallBack.delGoods(goodsBean.getItemCartId());
                        }
                    } else {
                        if (num > 0 && num < minItemBuyNumCount) {
                            ToastUtils.show(mContext, minItemBuyNumCount + "件起售");
                            // Below the minimum, the field is raised by one and no change is sent.
                            // For example, with minimum 3 a value of 2 becomes 3 again.
                            numEditText.setText("" + (num + 1));
                        } else if (mCallBack != null) {
                            mCallBack.changeCartNum(goodsBean, "" + num, null);
                        }
                    }
                }

                // 增加数量
                @Override
                public void onIncreaseNumClick(EditText editText, int num) {
                    // The stock check comes before the limit check. For example, with stock 4 a
                    // value of 5 shows the toast, the field goes back to 4 and the callback is not
                    // called.
                    if (num > storeCountCount) {
                        ToastUtils.show(mContext, "亲，该商品不能购买更多了哦");
                        numEditText.setText("" + (num - 1));
                    } else {
                        // This check applies only when a limit is active. For example, surplus 3
                        // and a value of 4 put the field back to 3.
                        if (surplusNum > 0 && num > surplusNum) {
                            ToastUtils.show(mContext, "已达到限购数量，不能购买更多了哦");
                            numEditText.setText("" + (num - 1));
                        } else if (mCallBack != null) {
                            mCallBack.changeCartNum(goodsBean, "" + num, null);
                        }
                    }
                }
            });

            // Tapping the number field opens a dialog for typing a quantity. throttleFirst drops
            // any further taps within 500 ms, so one quick double tap opens a single dialog, and
            // the dialog is built on the main thread.
            RxView.clicks(numEditText.getEditNumEt())
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            DefaultDialogFactory.getInstance().createConfirmBuilder(mContext)
                                    .title((CharSequence) "请输入要购买的数量")
                                    .inputType(InputType.TYPE_CLASS_NUMBER)
                                    .input(null, null, new MaterialDialog.InputCallback() {
                                        @Override
                                        public void onInput(MaterialDialog dialog, CharSequence input) {
                                            // Empty input only shows a toast and sends nothing to
                                            // the callback.
                                            if (StringUtils2.isEmpty(input.toString())) {
                                                ToastUtils.show(mContext, "请输入要购买的数量");
                                            } else {
                                                int buyNum = NumberUtils.toInt(input.toString());
                                                // Typed input is clamped instead of rejected. Zero
                                                // deletes the line. Below the minimum sends the
                                                // minimum, above stock sends the lower of stock and limit, and
                                                // above the remaining limit sends surplusNum. The
                                                // minimum is checked first, so when the minimum
                                                // exceeds the stock the minimum is what gets sent.
                                                if (buyNum == 0) {
                                                    if (mCallBack != null) {
                                                        mCallBack.delGoods(goodsBean.getItemCartId());
                                                    }
                                                } else {
                                                    if (buyNum > 0 && buyNum < minItemBuyNumCount) {
                                                        ToastUtils.show(mContext, minItemBuyNumCount + "件起售");
                                                        if (mCallBack != null) {
                                                            mCallBack.changeCartNum(goodsBean, String.valueOf(minItemBuyNumCount), null);
                                                        }
                                                    } else if (buyNum > storeCountCount) {
                                                        ToastUtils.show(mContext, "亲，该商品不能购买更多了哦");
                                                        if (mCallBack != null) {
                                                            mCallBack.changeCartNum(goodsBean, String.valueOf(surplusNum > 0 && surplusNum < storeCountCount ? surplusNum : storeCountCount), null);
                                                        }
                                                    } else {
                                                        // This check is reached only when the value is
                                                        // within stock. For example, with stock 10 and
                                                        // surplus 3, typing 5 sends 3.
                                                        if (surplusNum > 0 && buyNum > surplusNum) {
                                                            ToastUtils.show(mContext, "已超出限购数量，不能购买更多了哦");
                                                            if (mCallBack != null) {
                                                                mCallBack.changeCartNum(goodsBean, String.valueOf(surplusNum), null);
                                                            }
                                                        } else if (mCallBack != null) {
                                                            // A value within every bound is sent as typed.
                                                            mCallBack.changeCartNum(goodsBean, String.valueOf(buyNum), null);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }).show();
                        }
                    });
        }

        // 促销前限购
        if (StringUtils2.isNotEmpty(goodsBean.getPromotionLimitQuantityTips())) {
            // In this holder, setGone with true shows the view and false hides it. The promotion
            // limit tip shows only when it has text.
            helper.setGone(R.id.goods_promotion_limit_buy_tv, true)
                    .setText(R.id.goods_promotion_limit_buy_tv, goodsBean.getPromotionLimitQuantityTips());
        } else {
            helper.setGone(R.id.goods_promotion_limit_buy_tv, false);
        }

        final TextView limitBuyTv = ((TextView) helper.getView(R.id.goods_limit_buy_tv));
        // The limit label is hidden first, then the two blocks below may show it. When both apply,
        // the minimum-buy block runs last, so its text replaces the limit text.
        limitBuyTv.setVisibility(View.GONE);

        // 剩余件数
        final TextView storeNumTv = ((TextView) helper.getView(R.id.store_num_tv));
        // The remaining-stock label shows only when the cart quantity is more than the stock. For
        // example, quantity 5 with stock 3 shows 3.
        if(itemNumCount > storeCountCount){
            storeNumTv.setText("仅剩" + storeCountCount + "件");
            storeNumTv.setVisibility(itemNumCount > storeCountCount ? View.VISIBLE : View.GONE);
        }else{
            storeNumTv.setVisibility(View.GONE);
        }

        // When the flag is "1", the limit text depends on how much was already bought. With
        // nothing bought it shows the limit only. Below the limit it adds the remaining count, for
        // example limit 5 and bought 2 adds 3. At or over the limit it adds the bought count.
        if (goodsBean.getIsOverLimitItemNum().equals("1")) {
            if (buyItemNumCount == 0) {
                limitBuyTv.setText("限购" + limitItemNumCount + "件");
            } else if (limitItemNumCount > buyItemNumCount) {
                limitBuyTv.setText("限购" + limitItemNumCount + "件，您还可购买" + surplusNum + "件");
            } else {
                if (limitItemNumCount <= buyItemNumCount) {
                    limitBuyTv.setText("限购" + limitItemNumCount + "件，已购买" + buyItemNumCount + "件");
                }
            }
            limitBuyTv.setVisibility(View.VISIBLE);
        }
        // 限定购买必须大于1
        if (minItemBuyNumCount > 1) {
            // This block runs only for a minimum above 1. If the minimum is more than the stock, a
            // stock note is added. If the limit is above the minimum but the remaining allowance
            // is below it, the limit text is shown instead. For example, minimum 3, limit 5 and
            // bought 3 give surplus 2, so the label shows limit 5.
            limitBuyTv.setText(minItemBuyNumCount + "件起售");
            if (minItemBuyNumCount > storeCountCount) {
                limitBuyTv.setText(minItemBuyNumCount + "件起售,当前库存不足");
            } else if (minItemBuyNumCount > 0) {
                if (limitItemNumCount > minItemBuyNumCount) {
                    if (surplusNum < minItemBuyNumCount) {
                        limitBuyTv.setText("限购" + limitItemNumCount + "件");
                    }
                } else if (limitItemNumCount < minItemBuyNumCount) {
                    limitBuyTv.setText(minItemBuyNumCount + "件起售");
                }
            }
            limitBuyTv.setVisibility(View.VISIBLE);
        }

        // The divider is visible only on the first row, the same row that carries the activity
        // header.
        helper.setGone(R.id.full_reduce_item_line, helper.getLayoutPosition() == 0);

        // 活动Header
        if (helper.getLayoutPosition() == 0) {
            // Only the row at layout position 0 shows the activity header.
            helper.setGone(R.id.activity_header_layout, true);

            // Header content shows only for a positive activity type. Otherwise the header layout
            // stays visible but its content is hidden.
            if (NumberUtils.toInt(mActivityBean.getCartActivityItemType()) > 0) {
                String activityTypeName = mActivityBean.getCartActivityItemTitle();
                String activityTypeTitle = mActivityBean.getCartActivityItemSubTitle();
                String activityTypeTips = mActivityBean.getCartActivityItemTips();

                // Outside edit mode, each amount-activity text replaces its cart-activity text,
                // but only when it is non-empty. In edit mode the tips view is also hidden.
                if (!mEditStatus) {
                    if (!StringUtils2.isEmpty(mActivityBean.getAmountActivityItemTitle())) {
                        activityTypeName = mActivityBean.getAmountActivityItemTitle();
                    }
                    if (!StringUtils2.isEmpty(mActivityBean.getAmountActivityItemSubTitle())) {
                        activityTypeTitle = mActivityBean.getAmountActivityItemSubTitle();
                    }
                    if (!StringUtils2.isEmpty(mActivityBean.getAmountActivityItemTips())) {
                        activityTypeTips = mActivityBean.getAmountActivityItemTips();
                    }
                }

                helper.setGone(R.id.activity_header_content_layout, true)
                        .setText(R.id.activity_type_tv, activityTypeName)
                        .setText(R.id.activity_type_title_tv, activityTypeTitle)
                        .setText(R.id.go_to_see_tv, activityTypeTips)
                        .setGone(R.id.go_to_see_tv, !mEditStatus);

                // A click on the header hands the activity type and type id to the callback.
                RxView.clicks(helper.getView(R.id.activity_header_content_layout))
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (mCallBack != null) {
                                    mCallBack.goActivity(mActivityBean.getCartActivityItemType(), mActivityBean.getCartActivityItemTypeId());
                                }
                            }
                        });
            } else {
                helper.setGone(R.id.activity_header_content_layout, false);
            }
        } else {
            helper.setGone(R.id.activity_header_layout, false);
        }

        // 被选中的
        final CheckBox goodsCb = (CheckBox) helper.getView(R.id.goods_cb);
        // The getter returns a boolean, while the setter below takes "0" or "1".
        goodsCb.setChecked(goodsBean.getIsSelected());

        RxView.clicks(helper.getView(R.id.goods_cb_layout))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The selection is flipped on the bean and on the checkbox before the
                        // callback runs, so the callback sees the new value. Its first argument is
                        // null.
                        goodsBean.setIsSelected(goodsBean.getIsSelected() ? "0" : "1");
                        goodsCb.setChecked(goodsBean.getIsSelected());
                        if (mCallBack != null) {
                            mCallBack.onCheckGoods(null, goodsBean);
                        }
                    }
                });

        // 加工项
        if (!StringUtils2.isEmpty(goodsBean.getProcessingItemName())) {
            // The processing option line shows only when the bean has a name for it.
            helper.setGone(R.id.goods_processing_tv, true)
                    .setText(R.id.goods_processing_tv, "口味: " + goodsBean.getProcessingItemName());
        } else {
            helper.setGone(R.id.goods_processing_tv, false);
        }

        // 赠品列表处理
        ShopCartGiftLayout giftLayout = (ShopCartGiftLayout) helper.getView(R.id.goods_gift_layout);
        if (CollectionUtils.isEmpty(goodsBean.getGiftItemList())) {
            giftLayout.setVisibility(View.GONE);
        } else {
            giftLayout.setVisibility(View.VISIBLE);
            // The gift layout gets the cart quantity as an int, together with the delivery type
            // and region stored by setNewData.
            giftLayout.setNewData(goodsBean.getGiftItemList(), mDeliveryTypeId, mRegionCode, NumberUtils.toInt(goodsBean.getItemNum()));
        }

        // 多活动展示处理
        if (goodsBean.getIsMultiPromotion()) {
            // The tag and grade title come from the shared activity bean, so every multi-promotion
            // row in a group shows the same text.
            helper.setGone(R.id.goods_now_activity_layout, true)
                    .setText(R.id.goods_now_activity_tv, mActivityBean.getPromotionTag())
                    .setText(R.id.goods_now_activity_title_tv, mActivityBean.getCartActivityItemGradeTitle())
                    .setText(R.id.goods_now_activity_change_tv, "修改");
            RxView.clicks(helper.getView(R.id.goods_now_activity_layout))
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mCallBack != null) {
                                // The promotion dialog is requested only outside edit mode. In
                                // edit mode the click does nothing.
                                if (!mEditStatus) {
                                    mCallBack.showPromotionDialog(goodsBean);
                                }
                            }
                        }
                    });
        } else {
            helper.setGone(R.id.goods_now_activity_layout, false);
        }
    }
}
