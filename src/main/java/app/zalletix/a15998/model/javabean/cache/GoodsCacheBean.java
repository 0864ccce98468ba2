/*
 * A LitePal row, through DataSupport, that caches goods content as one text column tagged by a
 * goods type.
 */
package app.zalletix.a15998.model.javabean.cache;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

public class GoodsCacheBean extends DataSupport implements Serializable {
    /**
     * The whole cached goods content is held in this one string, so the caller serializes it
     * before saving and parses it after loading.
     */
    private String goods;
    private String goodsType;

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
}
