/*
 * Recycler adapter for a cart item's promotion choices, showing each promotion's grade title and a
 * check mark on the selected one.
 */
package app.zalletix.a15998.view.shopcart.view;

import android.support.annotation.Nullable;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ShopCartPromotionAdapter extends BaseQuickAdapter<ShopCartGoodsPromotionBean, BaseViewHolder> {

    public ShopCartPromotionAdapter() {
        // No initial list is passed, so rows appear only after setNewData.
        super(R.layout.item_shop_cart_promotion);
    }


    /**
     * Only delegates to the base class, replacing the list and refreshing the view.
     */
    @Override
    public void setNewData(@Nullable List<ShopCartGoodsPromotionBean> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGoodsPromotionBean item) {
        // The check icon is hidden through setVisible, not removed, so unselected rows keep their
        // layout.
        helper.setText(R.id.promotion_title_tv, item.getPromotionGradeTitle())
                .setVisible(R.id.promotion_selected_iv, item.getIsSelected());
    }
}
