/*
 * Persists the last visited goods item as JSON in preferences, plus a flag telling whether the
 * flow started from a product. Each value is read back by its paired getter.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.App;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class GoodsVisitCache {

    public static void saveLastVisitGoods(IMMessageModel lastVisitedGoods) {
        // Clearing first means a null argument or a failed serialization leaves an empty value,
        // which loadLastVisitGoods reports as null rather than returning a stale item.
        PreferencesUtils.putString(App.getContext(), "LASTEST_VISIT_GOODS", "");
        if (lastVisitedGoods != null) {
            try {
                PreferencesUtils.putString(App.getContext(), "LASTEST_VISIT_GOODS", lastVisitedGoods.toJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Returns null when nothing is stored or when fromJson throws; otherwise returns the item that
     * fromJson produces.
     */
    public static IMMessageModel loadLastVisitGoods() {
        String goodsJson = PreferencesUtils.getString(App.getContext(), "LASTEST_VISIT_GOODS");
        IMMessageModel lastVisited = null;
        if (StringUtils2.isEmpty(goodsJson))
            return lastVisited;
        else {
            IMMessageModel model = new IMMessageModel();
            try {
                lastVisited = model.fromJson(goodsJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return lastVisited;
        }
    }

    public static void setFromProduct (boolean fromProduct) {
        PreferencesUtils.putBoolean(App.getContext(), "IS_FROM_PRODUCT", fromProduct);
    }

    public static boolean isFromProduct() {
    	return PreferencesUtils.getBoolean(App.getContext(), "IS_FROM_PRODUCT");
    }
}
