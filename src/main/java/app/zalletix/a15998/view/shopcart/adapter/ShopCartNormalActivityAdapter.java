/*
 * Shows each promotion group of the cart as a row holding its own nested goods list, built by a
 * new ShopCartNormalGoodsAdapter on each bind. setNewData with the cart, temp state and callback
 * must run before rows bind, because convert and the click handlers read edit status, delivery
 * type and region code from the stored temp bean. The adapter hands itself to each nested goods
 * adapter as its callback. It relays their events to the outer callback and substitutes the stored
 * cart bean for the one they pass. A tap on a goods item opens its detail page, and a long press
 * asks the outer callback to delete it.
 */
package app.zalletix.a15998.view.shopcart.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartActivityBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.a15998.view.shopcart.IShopCartCallBack;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

/**
 * description: 普通满送 适配器
 */
public class ShopCartNormalActivityAdapter extends BaseQuickAdapter<ShopCartActivityBean, BaseViewHolder> implements IShopCartCallBack {

    /**
     * Outer listener that receives every relayed event; each relay checks it for null first.
     */
    private IShopCartCallBack mCallBack;
    /**
     * Whole cart passed on to the outer callback in place of the bean supplied by nested lists.
     */
    private ShopCartBean mShopCartBean;
    /**
     * Supplies the edit mode, delivery type and region code read on every bind and click.
     */
    private ShopCartTempBean mTempBean;


    public ShopCartNormalActivityAdapter() {
        super(R.layout.item_shop_cart_normal_activity, new ArrayList<ShopCartActivityBean>());

    }

    /**
     * The fields are stored before the list is handed to the base setNewData, so they are already
     * set when the rows rebind; the cart's activity item list becomes this adapter's data.
     */
    public void setNewData(@Nullable ShopCartBean shopCartBean, ShopCartTempBean tempData, IShopCartCallBack callBack) {
        mCallBack = callBack;
        mTempBean = tempData;
        mShopCartBean = shopCartBean;
        setNewData(mShopCartBean.getCartActivityItemList());
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartActivityBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A new goods adapter is created on each bind, so a recycled row never keeps the previous
        // group's goods or listeners.
        ShopCartNormalGoodsAdapter goodsAdapter = new ShopCartNormalGoodsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(goodsAdapter);

        // Passing this routes the nested adapter's events through the overrides below rather than
        // straight to the outer callback.
        goodsAdapter.setNewData(item, this,mTempBean.isEditStatus(), mTempBean.getDeliveryTypeId(), mTempBean.getRegionCode());
        //商品去详情
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up from the nested adapter captured for this row, not from
                // this adapter's data.
                String goodsId = goodsAdapter.getItem(position).getLocalItemId();
                int deliveryTypeId = mTempBean.getDeliveryTypeId();
                int type = 0;
                // Delivery type 2 maps to detail type 1 and 4 maps to 2; any other value stays 0.
                // For example, delivery type 4 opens the detail page with type "2".
                switch (deliveryTypeId) {
                    case 2:
                        type = 1;
                        break;
                    case 4:
                        type = 2;
                        break;
                }
                // The store id comes from the current user session, and the region code is
                // normalized before it is passed.
                PageRouter.startGoodsDetail(mContext, goodsId, AppSession.currentUser.getStoreId(),
                        String.valueOf(type), StringUtils2.normalize(mTempBean.getRegionCode()));

            }
        });

        //移除
        goodsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                String itemCartId = goodsAdapter.getItem(position).getItemCartId();
                // A long press with an empty cart id requests no deletion.
                if (!StringUtils2.isEmpty(itemCartId)) {
                    if (mCallBack != null)
                        mCallBack.delGoods(itemCartId);
                }
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

    }

    @Override
    public void delGoods(String itemCartId) {
        if (mCallBack != null) {
            mCallBack.delGoods(itemCartId);
        }
    }

    /**
     * Order-success events from nested lists are ignored here.
     */
    @Override
    public void goOrderSuccess(ShopCartBean shopCartBean) {

    }

    /**
     * Exception-clearing events from nested lists are ignored here.
     */
    @Override
    public void clearExceptionGoods(ShopCartBean shopCartBean) {

    }

    @Override
    public void goActivity(String activityId, String type) {
        if (mCallBack != null) {
            mCallBack.goActivity(activityId, type);
        }
    }

    @Override
    public void onCheckGoods(ShopCartBean shopCartBean, ShopCartGoodsBean goodsBean) {
        if (mCallBack != null) {
            // The stored cart bean replaces the argument, so the outer callback receives the cart
            // set in setNewData.
            mCallBack.onCheckGoods(mShopCartBean, goodsBean);
        }
    }

    @Override
    public void changeCartNum(ShopCartGoodsBean goodsBean, String type, ShopCartBean shopCartBean) {
        if (mCallBack != null) {
            // As with checking, the stored cart bean is sent instead of the one passed in.
            mCallBack.changeCartNum(goodsBean, type, mShopCartBean);
        }
    }

    @Override
    public void showPromotionDialog(ShopCartGoodsBean goodsBean) {
        if (mCallBack != null) {
            mCallBack.showPromotionDialog(goodsBean);
        }
    }

}
