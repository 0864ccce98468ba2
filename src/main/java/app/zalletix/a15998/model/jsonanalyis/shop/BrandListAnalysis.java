/*
 * Handles a brand list response. onSuccess reads the total, the brand class name and the
 * "brandList" JSON, stores the parsed list, writes the class name into the given TextView and
 * sends an "ACTION_REFRESH_GOODS_ALL_BRAND" broadcast through the activity. getBrandList and
 * getTotal return null and 0 until onSuccess has run.
 */
package app.zalletix.a15998.model.jsonanalyis.shop;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

/**
 * 品牌列表
 */
public class BrandListAnalysis extends ApiRequestCallback {
    private List<GoodsAllBrandBean> brandList;
    private int total;
    private TextView classNameView;
    private Activity activity;

    public BrandListAnalysis(Activity activity, TextView classNameView) {
        super(activity);
        this.classNameView = classNameView;
        this.activity = activity;
    }

    @Override
    public void onSuccess(JsonResponse response) throws Exception {
        total = response.getInt("total");
        String brandClassNameResultString = response.getResultString("brandClassName");
        String brandListJson = response.getResultString("brandList");

        this.brandList = JsonUtil.getInstance().listFromJson(brandListJson, GoodsAllBrandBean.class);
        // The view may be null; then only the label update is skipped.
        if (classNameView != null) {
            StringUtils2.setText(classNameView, brandClassNameResultString);
        }
        Intent intent = new Intent();
        intent.setAction("ACTION_REFRESH_GOODS_ALL_BRAND");
        activity.sendBroadcast(intent);
    }

    @Override
    public void onFinish(int statusCode) {

    }

    public List<GoodsAllBrandBean> getBrandList() {
        return this.brandList;
    }

    public int getTotal() {
        return total;
    }

}
