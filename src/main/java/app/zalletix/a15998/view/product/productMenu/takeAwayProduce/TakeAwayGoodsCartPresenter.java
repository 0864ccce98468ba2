/*
 * Connects the take-away goods list's row buttons to cart requests. The constructor creates a
 * SkuPresenter that reports back to this class, and a SKU dialog whose operations also call back
 * here. Once bindActionListener is called, goodsActionListener looks up the clicked row's bean.
 * For a product without SKUs it sends a one-unit cart change at once. For a product with SKUs it
 * loads SKU info, and itemSkuInfo then opens the dialog, whose addCart sends the request.
 * currentGoods and regionCode carry the clicked product into these later callbacks, so each
 * callback updates the product clicked last.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.SkuPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * 外卖给店购物车presenter
 */

public class TakeAwayGoodsCartPresenter implements ProSkuContract, ProSkuDialogContract, NewProdetailSkuDialog.SkuOperationListener {
    private Activity activity;
    private TakeAwayGoodsAdapter adapter;
    private SkuPresenter proSkuPresenter;
    private NewProdetailSkuDialog skuDialog;
    /**
     * Set by every cart action before the request is sent, and read by the result callbacks and
     * itemSkuInfo to know which row to update.
     */
    private TakeAwayGoodsBean currentGoods;
    /**
     * Region code of the product whose SKU info was last requested; passed into the SKU data shown
     * in the dialog.
     */
    private String regionCode;
    private String storeId;

    public TakeAwayGoodsCartPresenter(Activity activity, @NonNull TakeAwayGoodsAdapter adapter, String storeId) {
        this.activity = activity;
        this.adapter = adapter;
        this.storeId = storeId;
        // This presenter is registered for both contracts, so SkuPresenter's results arrive in
        // this class's callbacks, and the dialog's buy and add actions come back through
        // SkuOperationListener.
        proSkuPresenter = new SkuPresenter(activity);
        proSkuPresenter.setSkuDialogView((ProSkuDialogContract) this);
        proSkuPresenter.setSkuView((ProSkuContract) this);
        skuDialog = new NewProdetailSkuDialog(activity);
        skuDialog.setSkuOperationListener(this);
    }

    /**
     * Until this is called, the adapter's row buttons have no handler here; all three buttons
     * share one listener.
     */
    public void bindActionListener() {
        adapter.setTakeAwayGoodsActionListener(goodsActionListener);
    }

    private View.OnClickListener goodsActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row index is read from the view tag stored under R.id.tag_position; the cast
            // needs that tag to be an Integer.
            int position = (int) v.getTag(R.id.tag_position);
            TakeAwayGoodsBean goodsBean = adapter.getItem(position);
            switch (v.getId()) {
                case R.id.item_take_away_goods_num_remove_iv:
                    // Decreasing works only while the row count is above zero, and only for
                    // products without SKUs; a SKU product gets a toast telling the user to remove
                    // it from the cart instead.
                    if (goodsBean.getItemNum() > 0) {
                        if (goodsBean.isHasSku()) {
                            ToastUtils.show(activity, activity.getString(R.string.mul_commodity_can_only_be_removed_from_cart_tip));
                        } else {
                            removeGoodsFromCart(v, goodsBean);
                        }
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.cannot_reduce_more));
                    }
                    break;
                case R.id.item_take_away_goods_num_add_iv:
                    // The plus button adds only while the count is below stock; for example, count
                    // 3 with stock 3 shows the out_of_range toast.
                    if (goodsBean.getItemNum() < goodsBean.getStoreCount()) {
                        if (goodsBean.isHasSku()) {
                            addGoodsWithSku(v, goodsBean);
                        } else {
                            addGoodsToCart(v, goodsBean);
                        }
                    } else {
                        ToastUtils.show(activity, activity.getString(R.string.out_of_range));
                    }
                    break;
                case R.id.item_take_away_goods_to_shopcart_iv:
                    // The cart icon checks only for zero stock, not for the count-versus-stock
                    // limit used by the plus button.
                    if (goodsBean.getStoreCount() == 0) {
                        ToastUtils.show(activity, activity.getString(R.string.under_stock));
                    } else {
                        if (goodsBean.isHasSku()) {
                            addGoodsWithSku(v, goodsBean);
                        } else {
                            addGoodsToCart(v, goodsBean);
                        }
                    }
                    break;
            }
        }
    };

    private void removeGoodsFromCart(View v, TakeAwayGoodsBean goodsBean) {
        currentGoods = goodsBean;
        // Sends the same call as addGoodsToCart with quantity "1" and SKU "0"; the two differ only
        // in the fifth argument, 0 here and 1 there.
        proSkuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), goodsBean.getLocalItemId(), "1", "0", 0, "", 0, "", v);
    }

    private void addGoodsToCart(View v, TakeAwayGoodsBean goodsBean) {
        currentGoods = goodsBean;
        proSkuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), goodsBean.getLocalItemId(), "1", "0", 1, "", 0, "", v);
    }

    private void addGoodsWithSku(View v, TakeAwayGoodsBean goodsBean) {
        currentGoods = goodsBean;
        // The region code comes from the first NextDayAddressBean saved locally for this product.
        // If none is found, regionCode is cleared so no earlier product's value is used.
        regionCode = null;
        List<NextDayAddressBean> addressList = DataSupport.where("proId = ?", goodsBean.getLocalItemId()).find(NextDayAddressBean.class);
        if (addressList != null && addressList.size() != 0) {
            regionCode = addressList.get(0).getRegionCode();
        }
        // The second argument is "0", and a null or empty region code is sent as ""; the reply
        // arrives in itemSkuInfo.
        proSkuPresenter.loadSkuInfo(goodsBean.getLocalItemId(), Integer.toString(0), StringUtils2.isEmpty(regionCode) ? "" : regionCode, "", v);
    }

    /**
     * 加购成功
     */
    @Override
    public void addCartSuccess(int count) {
        EventPoster.getInstance().postCartChange();
        // Adds the reported count to the row's count and stores it as a string; for example, a
        // count of 2 plus 1 becomes "3".
        currentGoods.setItemNum(Integer.toString(currentGoods.getItemNum() + count));
        adapter.notifyDataSetChanged();
    }

    /**
     * 接口回调
     */
    @Override
    public void takeAwayCartResult(String isSuccess, int minPurchase, int goodsNum) {
        EventPoster.getInstance().postCartChange();
        // Overwrites the row's count with minPurchase instead of adding to it; for example,
        // minPurchase 2 makes the row show 2 whatever it showed before.
        currentGoods.setItemNum(Integer.toString(minPurchase));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void buyResult(String isSuccess) {

    }

    @Override
    public void getAreaListSuccess(String areaId) {

    }

    @Override
    public void getAreaListError() {

    }

    @Override
    public void buyNow(Map<String, Object> queryMap, Button btnBuy) {

    }

    @Override
    public void addCart(Map<String, Object> queryMap, Button btnAdd) {
        // Called from the SKU dialog; each of the five queryMap keys must be present and non-null,
        // because toString is called on every value. The fifth argument is 1, as in
        // addGoodsToCart.
        proSkuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), queryMap.get("KEY_SELECT_PRO_ID").toString(),
                queryMap.get("ItemCount").toString(), queryMap.get("SkuId").toString(), 1, queryMap.get("ProcessingId").toString(), 0, queryMap.get("RegionCode").toString(), btnAdd);
    }

    @Override
    public void contractError(int stateCode, JsonResponse response, String errorLabel) {
        switch (stateCode) {
            default:
                break;
        }
    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean skuInfoBean) {
        // Zero stock stops with a toast before the delivery types are checked.
        if (skuInfoBean.getStoreCount() == 0) {
            ToastUtils.show(activity, activity.getString(R.string.under_stock));
        } else {
            List<DeliveryTypeBean> deliveryTypeList = skuInfoBean.getDeliveryTypeList();
            // 只有类型为6的配送方式时，提示前往对应页面下单
            if (!CollectionUtils.isEmpty(deliveryTypeList) && deliveryTypeList.size() == 1 && "6".equals(deliveryTypeList.get(0).getDeliveryBusinessType())) {
                ToastUtils.show(activity, activity.getString(R.string.please_go_to_special_meal_place_orders));
            } else {
                // The SKU data is given the clicked product's id and the region code found in
                // addGoodsWithSku before it goes to the dialog.
                skuInfoBean.setLocalItemId(currentGoods.getLocalItemId());
                skuInfoBean.setRegionCode(regionCode);
                skuDialog.setDataAndOperationType(skuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
                // If the dialog is already open, it is only refilled with the new data instead of
                // being shown a second time.
                if (!skuDialog.isShowing()) {
                    skuDialog.show();
                }
            }
        }
    }
}
