/*
 * Loads a take-away goods list and the goods class data for a fragment, and hands the parsed
 * results to a TakeAwayListView. The list request goes through a TakeAwayConfigModelWork created
 * with the presenter. The class request goes through a ProductListModelWork created from the
 * fragment's activity. Both callbacks are bound to the fragment. onFinish is empty in both
 * callbacks, so this code tells the view nothing when a request does not succeed.
 */
package app.zalletix.presenter.productList;

import android.support.annotation.NonNull;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayConfigBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.model.modelWork.productList.ProductListModelWork;
import app.zalletix.a15998.model.modelWork.productList.TakeAwayConfigModelWork;
import app.zalletix.a15998.view.product.productMenu.takeAwayProduce.TakeAwayListView;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseFragment;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class TakeAwayPresenter {
    private TakeAwayListView view;
    private TakeAwayConfigModelWork takeAwayModel = new TakeAwayConfigModelWork();
    private ProductListModelWork goodsClassModel;
    private BaseFragment fragment;

    public TakeAwayPresenter(BaseFragment fragment, @NonNull TakeAwayListView view) {
        // The model is created from whatever getActivity() returns at construction time, and that
        // is null for a fragment not yet attached to an activity.
        goodsClassModel = ProductListModelWork.create(fragment.getActivity());
        this.view = view;
        this.fragment = fragment;
    }

    public void loadTakeAwayList(TakeAwayConfigBean takeAwayParam) {
        takeAwayModel.updateTakeAwayConfig(takeAwayParam, new ApiRequestCallback(fragment, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // Only the itemList part of the result is parsed into beans. The total is read
                // separately from the response and passed to the view alongside the list.
                List<TakeAwayGoodsBean> beanList = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("itemList"), TakeAwayGoodsBean.class);
                view.onTakeAwayListLoad(beanList, jsonResponse.getTotal());
            }

            @Override
            public void onFinish(int statusFlag) {

            }
        });
    }

    public void loadGoodsClass() {
        goodsClassModel.requestGoodsClassList(new ApiRequestCallback(fragment) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // The whole result is parsed as one GoodsClassBean; a parse exception leaves
                // onSuccess before onClassLoad is called.
                GoodsClassBean bean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(),GoodsClassBean.class);
                view.onClassLoad(bean);
            }

            @Override
            public void onFinish(int statusFlag) {

            }
        });
    }
}
