/*
 * Lists the gifts attached to a cart line, scaling each gift's per-unit quantity by the line's
 * item count.
 */
package app.zalletix.a15998.view.shopcart.view;

import android.support.annotation.Nullable;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGiftBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartGiftAdapter extends BaseQuickAdapter<ShopCartGiftBean, BaseViewHolder> {
    private int mCount;

    public ShopCartGiftAdapter() {
        super(R.layout.item_shop_cart_normal_goods_gift, new ArrayList<ShopCartGiftBean>());
    }

    /**
     * A count of 0 is stored as 1, so gifts still show their base quantity instead of "X 0"; the
     * stored count must be set before setNewData triggers binding.
     */
    public void setNewData(@Nullable List<ShopCartGiftBean> data, int count) {
        this.mCount = count == 0 ? 1 : count;
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartGiftBean item) {
        int giftNum = NumberUtils.toInt(item.getNum());
        // Example: count 3 with a gift num of "2" gives 6, shown as "X 6".
        int realGiftNum = mCount * giftNum;
        // The gift type label shows only on the first row, so it works as a header for the whole
        // list.
        helper.setVisible(R.id.goods_gift_type_tv, helper.getLayoutPosition() == 0)
                .setText(R.id.goods_gift_title_tv, item.getTitle())
                .setText(R.id.goods_gift_num_tv, "X " + realGiftNum);
    }
}
