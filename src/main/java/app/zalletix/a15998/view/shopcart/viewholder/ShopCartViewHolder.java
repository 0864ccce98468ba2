/*
 * Common base for shopping-cart view holders: a BaseQuickAdapter holder typed to a
 * ShopCartBaseBean subtype through the IShopCartHolder contract, with no behaviour of its own.
 */
package app.zalletix.a15998.view.shopcart.viewholder;

import android.view.View;

import app.zalletix.a15998.model.javabean.shopcart.ShopCartBaseBean;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能描述：购物车条目的ViewHolder基类
 **/
public abstract class ShopCartViewHolder<T extends ShopCartBaseBean> extends BaseViewHolder implements IShopCartHolder<T> {

    public ShopCartViewHolder(View view) {
        super(view);
    }

}
