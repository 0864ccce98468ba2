/*
 * Shows the cart's top-level list, where each item's type picks a layout and a holder. Types 0 to
 * 3 use the normal layout with NormalGoodsHolder, and types 4 and 5 use the exception layout with
 * ExceptionGoodsHolder. Binding is handed to each holder's setData, together with the current
 * ShopCartTempBean and the callback given at construction. Both setNewData and changeTempBean
 * replace that shared temp bean.
 */
package app.zalletix.a15998.view.shopcart.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBaseBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.a15998.view.shopcart.IShopCartCallBack;
import app.zalletix.a15998.view.shopcart.viewholder.ExceptionGoodsHolder;
import app.zalletix.a15998.view.shopcart.viewholder.NormalGoodsHolder;
import app.zalletix.a15998.view.shopcart.viewholder.ShopCartViewHolder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShopCartParentAdapter<T extends ShopCartBaseBean> extends BaseMultiItemQuickAdapter<T, ShopCartViewHolder> {

    private IShopCartCallBack mCallBack;
    private ShopCartTempBean mTempBean;

    public ShopCartParentAdapter(IShopCartCallBack callBack) {
        super(new ArrayList<T>());
        mCallBack = callBack;
        // Several types share one layout here, and the holder is later chosen by layout id, not by
        // type.
        addItemType(0, R.layout.item_shop_cart_normal);
        addItemType(1, R.layout.item_shop_cart_normal);
        addItemType(2, R.layout.item_shop_cart_normal);
        addItemType(3, R.layout.item_shop_cart_normal);
        addItemType(4, R.layout.item_shop_cart_exception);
        addItemType(5, R.layout.item_shop_cart_exception);
    }

    public void setNewData(@Nullable List<T> data, ShopCartTempBean tempBean) {
        mTempBean = tempBean;
        setNewData(data);
    }

    public void changeTempBean(ShopCartTempBean tempBean){
        mTempBean = tempBean;
        // The list itself is unchanged, so a full refresh is what makes every visible holder
        // rebind with the new temp bean.
        notifyDataSetChanged();
    }

    @Override
    protected ShopCartViewHolder createBaseViewHolder(ViewGroup group, int layoutId) {
        ShopCartViewHolder viewHolder;
        // The base adapter passes the layout id here, so the switch maps each layout to its holder
        // class. Any other layout gets a plain holder.
        switch (layoutId) {
            case R.layout.item_shop_cart_normal:
                viewHolder = new NormalGoodsHolder(getItemView(layoutId, group));
                break;
            case R.layout.item_shop_cart_exception:
                viewHolder = new ExceptionGoodsHolder(getItemView(layoutId, group));
                break;
            default:
                viewHolder = createBaseViewHolder(getItemView(layoutId, group));
                break;
        }
        return viewHolder;
    }

    @Override
    protected void convert(ShopCartViewHolder helper, T item) {
        // Item types outside 0 to 5 match no case and are left unbound.
        switch (helper.getItemViewType()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                helper.setData(item, mTempBean, mCallBack);
                break;
        }
    }
}
