package app.zalletix.a15998.model.javabean.shopcart;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Function:购物车实体基类
 */

public abstract class ShopCartBaseBean implements MultiItemEntity {

}
