/*
 * Handles an order list response by mapping its "orderList" entry to OrderBean objects and passing
 * them, with the total and the append flag, to a pull-to-refresh DataLoader. setLoader must be
 * called before a response arrives, since both onSuccess and onFinish use the loader.
 */
package app.zalletix.a15998.model.jsonanalyis.order;

import android.app.Activity;
import android.support.v4.app.Fragment;

import app.zalletix.a15998.model.javabean.order.OrderBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.pulltorefresh.DataLoader;

import java.util.ArrayList;
import java.util.List;

public class OrderListAnalysis extends ApiRequestCallback {
    private DataLoader loader;
    /**
     * Passed unchanged to loadData with each response.
     */
    private boolean append;

    public void setLoader(DataLoader loader) {
        this.loader = loader;
    }

    public void setAppend(boolean append) {
        this.append = append;
    }

    public OrderListAnalysis(Activity activity) {
        super(activity);
    }

    public OrderListAnalysis(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onSuccess(JsonResponse response) {
        List<OrderBean> orderList = new ArrayList<OrderBean>();
        orderList.clear();
        try {
            // With an empty result an empty list is still passed to the loader.
            if (!StringUtils2.isEmpty(response.getResult())) {
                orderList = JsonUtil.getInstance().listFromJson(response.getResultString("orderList"), OrderBean.class);

            }
            loader.loadData(orderList, response.getTotal(), append);
        } catch (Exception e) {
            // On any failure the refresh indicator is stopped and the loader receives no data.
            loader.getPullToRefreshView().onRefreshComplete();
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish(int statusCode) {
        // Runs when the request finishes and stops the refresh indicator again.
        loader.getPullToRefreshView().onRefreshComplete();
    }


}
