/*
 * Fetches an item's detail and decides how to add it to the cart: it may reject it with a toast,
 * add one unit directly, or open the SKU dialog in add-cart mode. The dialog reports back through
 * addCart, which sends the dialog's own parameters through ProductPresenter. The presenter reports
 * success through addCartSuccess. The regionCode field is shared between the local address lookup
 * and the dialog. It is overwritten on every checkSkuAndAdd call. The promotion id and type are
 * fixed at construction and are attached to both add paths.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.zalletix.center.EventPoster;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.NextDayAddressBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.presenter.productDetail.CartRequestHelper;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.ProductPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Serves as both the presenter's dialog view and the dialog's operation listener, so both kinds of
 * callback land here.
 */
public class ProductSkuController implements ProSkuDialogContract, NewProdetailSkuDialog.SkuOperationListener {

    private NewProdetailSkuDialog skuDialog;

    /**
     * Set by checkSkuAndAdd and copied into the bean handed to the dialog; null when no stored
     * address matches the item.
     */
    private String regionCode;

    private CartRequestHelper skuInfoRequester;

    private Context context;

    private ProductPresenter productPresenter;

    private String promotionId;
    private String promotionType;

    /**
     * The context must be an Activity, because it is cast for both the dialog and the presenter
     * and any other Context fails with ClassCastException. Registering this object on both
     * collaborators is what routes their callbacks back here.
     */
    public ProductSkuController(Context context, String promotionId, String promotionType) {
        this.context = context;
        skuInfoRequester = new CartRequestHelper();
        skuDialog = new NewProdetailSkuDialog((Activity) context);
        skuDialog.setSkuOperationListener(this);
        productPresenter = new ProductPresenter((Activity) context);
        productPresenter.setSkuDialogView(this);
        this.promotionId = promotionId;
        this.promotionType = promotionType;
    }

    public void checkSkuAndAdd(Activity activity, View view, String itemId) {
        // Looks up a next-day address stored locally for this item; only the first match is used.
        // When none is found, regionCode is cleared so no earlier item's value is used.
        regionCode = null;
        List<NextDayAddressBean> nextDayAddressBeanList = DataSupport.where("proId = ?", itemId).find(NextDayAddressBean.class);
        if (nextDayAddressBeanList != null && nextDayAddressBeanList.size() != 0) {
            regionCode = nextDayAddressBeanList.get(0).getRegionCode();//收货地址regionCode
        }
        // A null or empty regionCode is sent as an empty string, so the request never carries
        // null.
        skuInfoRequester.fetchItemDetail(itemId, "0", StringUtils2.isEmpty(regionCode) ? "" : regionCode, "", new ApiRequestCallback(activity) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                ProSkuInfoBean bean = JsonUtil.getInstance().fromJson(response.getResult(), ProSkuInfoBean.class);
                // The checks run in order and stop at the first match. An item whose only delivery
                // type has id 6 gets the first toast even when it has stock, and a zero store
                // count gets the second before SKU options are looked at.
                if (!CollectionUtils.isEmpty(bean.getDeliveryTypeList())
                        && bean.getDeliveryTypeList().size() == 1
                        && bean.getDeliveryTypeList().get(0).getDeliveryTypeId() == 6) {
                    ToastUtils.show(context, "餐饮商品请前往点餐专区下单");
                } else if (bean.getStoreCount() == 0) {
                    ToastUtils.show(context, "库存不足");
                } else if (bean.getSkuProps().length == 0 && CollectionUtils.isEmpty(bean.getProcessingList())) {
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("ItemId", itemId);
                    paramsMap.put("ItemType", "1");
                    paramsMap.put("ItemCount", "1");
                    paramsMap.put("SkuId", "0");
                    paramsMap.put("StockType", "0");
                    paramsMap.put("CustomerId", "" + AppSession.getCustomerId());
                    paramsMap.put("LiveId", "");
                    paramsMap.put("LiveType", "");
                    paramsMap.put("IsVerifyExistGroupOrder", "0");
                    paramsMap.put("RegionCode", "");
                    paramsMap.put("PromotionId", promotionId);
                    paramsMap.put("PromotionType", promotionType);
                    // Passes no button because no dialog button started this request.
                    productPresenter.addToCart(null, paramsMap);
                } else if (skuDialog != null) {
                    // The dialog needs the item id and region code on the bean to build its own
                    // cart request later.
                    bean.setLocalItemId(itemId);
                    bean.setRegionCode(regionCode);
                    skuDialog.setDataAndOperationType(bean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
                    skuDialog.show();
                }
            }

            @Override
            public void onFinish(int requestType) {

            }
        }.withView(view));

    }

    @Override
    public void buyNow(Map<String, Object> paramsMap, Button v) {

    }

    @Override
    public void addCart(Map<String, Object> paramsMap, Button v) {
        // The incoming map is ignored. Parameters are rebuilt from the dialog's current selection,
        // with the promotion id and type given at construction.
        productPresenter.addToCart(v, skuDialog.paramsMap("1", "", "", "", promotionId, promotionType));
    }

    @Override
    public void addCartSuccess(int type) {
        ToastUtils.show(context, "加入购物车成功");
        // After the success toast, a cart sync event is posted through EventPoster.
        EventPoster.getInstance().postCartSyncOther();
    }

    /**
     * Errors, take-away cart results and buy results reach this controller but are left unhandled,
     * so nothing is shown for them here.
     */
    @Override
    public void contractError(int type, JsonResponse jsonResponse, String flag) {

    }

    @Override
    public void takeAwayCartResult(String reqType, int cartType, int result) {

    }

    @Override
    public void buyResult(String requestType) {

    }

}
