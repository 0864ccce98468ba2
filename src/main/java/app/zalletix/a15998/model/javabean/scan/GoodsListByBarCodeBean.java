/*
 * Wraps a list of GoodsItem entries. Because this class is Serializable, Java serialisation also
 * writes each GoodsItem, and it fails with NotSerializableException unless they are serialisable
 * too.
 */
package app.zalletix.a15998.model.javabean.scan;

import java.io.Serializable;
import java.util.ArrayList;

public class GoodsListByBarCodeBean implements Serializable {
    private ArrayList<GoodsItem> itemList;

    public ArrayList<GoodsItem> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<GoodsItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public String toString() {
        return "GoodsListByBarCodeBean{" +
                "itemList=" + itemList +
                '}';
    }
}
