/*
 * Handles add and remove taps on take-away product rows. It checks stock locally, then either asks
 * SkuPresenter for spec data to fill NewProdetailSkuDialog, or sends the presenter's take-away
 * cart request directly. The tapped row's position and GoodsBean are kept in fields before each
 * request. The presenter callbacks read those fields to update the bean's item count and refresh
 * that adapter row, so a callback acts on the most recently tapped item. Each successful change
 * also posts a cart sync event.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.SkuPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.JsonResponse;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class TakeAwayCartController implements ProSkuContract, ProSkuDialogContract,
        NewProdetailSkuDialog.SkuOperationListener {
    private BaseQuickAdapter adapter;
    private Context context;
    /**
     * Position and bean of the row being changed. They are set only when a request will be sent,
     * and are read later in itemSkuInfo, takeAwayCartResult and addCartSuccess.
     */
    private int itemPosition;
    private GoodsBean goodsBean;
    private SkuPresenter skuPresenter;
    private NewProdetailSkuDialog skuDialog;
    /**
     * Region code from the local address table for the current spec lookup. It is reused when the
     * dialog data is filled in.
     */
    private String regionCode;

    /**
     * The dialog and the presenter are wired to this object in both directions, so their results
     * come back through the interface methods below.
     */
    public TakeAwayCartController(Activity context, BaseQuickAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
        skuDialog = new NewProdetailSkuDialog(context);
        skuDialog.setSkuOperationListener(this);
        skuPresenter = new SkuPresenter(context);
        skuPresenter.setSkuDialogView(this);
        skuPresenter.setSkuView(this);
    }

    public void addToCart(View view, int itemPosition, GoodsBean goodsBean) {
        if (goodsBean != null) {
            // Stock checks run before any request. A storeCount of 0 shows the out-of-stock toast.
            // Otherwise, with storeCount 5 and itemNum 5 the count is already at the limit and
            // nothing is sent. A null bean is ignored.
            if (goodsBean.getStoreCount() == 0) {
                ToastUtils.show(context, context.getString(R.string.under_stock));
            } else if (goodsBean.getItemNum() >= goodsBean.getStoreCount()) {
                ToastUtils.show(context, context.getString(R.string.out_of_range));
            } else {
                this.itemPosition = itemPosition;
                this.goodsBean = goodsBean;
                if (goodsBean.isHasSku()) {
                    loadSkuInfo(view);
                } else {
                    addItemWithoutSku(view);
                }
            }
        }
    }

    public void removeFromCart(View view, int itemPosition, GoodsBean goodsBean) {
        // The count must be above zero before anything else is checked. Spec items only get a
        // toast, and only items without a spec send a reduce request.
        if (goodsBean.getItemNum() <= 0) {
            ToastUtils.show(context, context.getString(R.string.cannot_reduce_more));
        } else {
            if (goodsBean.isHasSku()) {
                ToastUtils.show(context, context.getString(R.string.mul_commodity_can_only_be_removed_from_cart_tip));
            } else {
                this.itemPosition = itemPosition;
                this.goodsBean = goodsBean;
                reduceItem(view);
            }
        }

    }

    private void loadSkuInfo(View view) {
        regionCode = null;
        List<NextDayAddressBean> addlist = DataSupport.where("proId = ?", goodsBean.getLocalItemId())
                .find(NextDayAddressBean.class);

        if (addlist != null && addlist.size() != 0) {
            // The region code of the first matching locally stored address is used. If no address
            // is found, it stays cleared, so no earlier item's value is used.
            regionCode = addlist.get(0).getRegionCode();
        }
        // The second argument is always "0", and a missing region code is sent as an empty string.
        // The spec data comes back in itemSkuInfo.
        skuPresenter.loadSkuInfo(goodsBean.getLocalItemId(), Integer.toString(0),
                StringUtils2.isEmpty(regionCode) ? "" : regionCode, "", view);
    }

    /**
     * 无规格逻辑
     */
    private void addItemWithoutSku(View view) {
        // Sends quantity "1" for an item without a spec. This call differs from the one in
        // reduceItem only in the fifth argument, which is 1 here and 0 there.
        skuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), goodsBean.getLocalItemId(), "1"
                , "0", 1
                , "", 0
                , "", view);
    }

    /**
     * 减少商品数目
     */
    private void reduceItem(View view) {
        skuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), goodsBean.getLocalItemId(),
                "1", "0", 0, "", 0,
                "", view);
    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean skuInfoBean) {
        // If the spec data reports zero stock, the dialog is not opened.
        if ((skuInfoBean.getStoreCount()) == 0) {
            ToastUtils.show(context, context.getString(R.string.under_stock));
        } else {
            List<DeliveryTypeBean> deliveryTypeList = skuInfoBean.getDeliveryTypeList();
            if (!CollectionUtils.isEmpty(deliveryTypeList)) {
                //如果唯一的配送业务类型为"6"，则提示"请到特殊餐位下单"
                if (deliveryTypeList.size() == 1 && "6".equals(deliveryTypeList.get(0).getDeliveryBusinessType())) {
                    ToastUtils.show(context, context.getString(R.string.please_go_to_special_meal_place_orders));
                    return;
                }
            }
            // The dialog gets the item id and the region code stored by loadSkuInfo. It is shown
            // only if it isn't already showing, so a repeated response just refreshes its data.
            skuInfoBean.setLocalItemId(goodsBean.getLocalItemId());
            skuInfoBean.setRegionCode(regionCode);
            skuDialog.setDataAndOperationType(skuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
            if (!skuDialog.isShowing()) {
                skuDialog.show();
            }
        }


    }

    /**
     * Errors are ignored, so the bean's count and the row stay as they were.
     */
    @Override
    public void contractError(int reqCode, JsonResponse responseBody, String msg) {

    }

    @Override
    public void buyResult(String cartItemCode) {

    }

    @Override
    public void takeAwayCartResult(String message, int itemNum, int number) {
        EventPoster.getInstance().postCartSyncOther();
        // The count from the response replaces the local one. For example, itemNum 4 sets the bean
        // to "4" whatever it held before.
        goodsBean.setItemNum(Integer.toString(itemNum));
        adapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void addCartSuccess(int itemType) {
        EventPoster.getInstance().postCartSyncOther();
        // Adds itemType to the current count: itemNum 2 and itemType 1 give "3". The count is
        // stored as a string.
        goodsBean.setItemNum(Integer.toString(goodsBean.getItemNum() + itemType));
        adapter.notifyItemChanged(itemPosition);


    }

    @Override
    public void buyNow(Map<String, Object> params, Button button) {

    }

    @Override
    public void addCart(Map<String, Object> params, Button button) {
        // Called through the dialog's listener. Each map value is sent in its string form, with
        // the button passed as the view argument.
        skuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()),
                params.get("KEY_SELECT_PRO_ID").toString(),
                params.get("ItemCount").toString(),
                params.get("SkuId").toString(),
                1,
                params.get("ProcessingId").toString(),
                0,
                params.get("RegionCode").toString(),
                button);
    }

    @Override
    public void getAreaListSuccess(String areaList) {

    }

    @Override
    public void getAreaListError() {

    }
}
