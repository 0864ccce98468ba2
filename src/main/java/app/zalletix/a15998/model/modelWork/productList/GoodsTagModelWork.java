/*
 * Gives GoodsTagCache a second class name; the constructor only passes the Context through to it.
 */
package app.zalletix.a15998.model.modelWork.productList;

import android.content.Context;

/**
 * The goods tag cache under the name the full-cut goods list uses.
 */
public class GoodsTagModelWork extends GoodsTagCache {

    public GoodsTagModelWork(Context context) {
        super(context);
    }
}
