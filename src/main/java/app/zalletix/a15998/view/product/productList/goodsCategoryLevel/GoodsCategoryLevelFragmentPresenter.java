/*
 * Drives the category-level product fragment. It loads the drawer's brand filter list and pages of
 * goods through GoodsCategoryLevelModel, parses the JSON strings on an io thread and delivers
 * lists to the view on the main thread. Paging uses BasePresenter's page counter: loadTabData
 * resets it when showLoading is true and advances it after each successful page. The total count
 * and shopping-cart visibility are read back from the model, which stores them while handling the
 * goods request.
 */
package app.zalletix.a15998.view.product.productList.goodsCategoryLevel;

import android.content.Context;

import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public class GoodsCategoryLevelFragmentPresenter extends BasePresenter<NewGoodsCategoryLevelFragmentContract.View> {
    private static final String SHOW_CART_TRUE = "1";
    private static final String SHOW_CART_FALSE = "0";
    /**
     * Five sort tab titles, handed out by getSortTitles in this order.
     */
    private static final String[] SORT_TABS = {"\u9ed8\u8ba4", "\u9500\u91cf", "\u6536\u85cf", "\u4ef7\u683c", "\u54c1\u724c"};
    private GoodsCategoryLevelModel model;

    public GoodsCategoryLevelFragmentPresenter(Context context) {
        super(context);
        model = new GoodsCategoryLevelModel(context);
    }

    /**
     * The presenter's context must be an RxAppCompatActivity, since it is cast to one to bind the
     * request to the activity lifecycle; a failure is only printed and the view gets no callback.
     */
    public void loadDrawerBrands(String classId, String brandClassId) {
        model.getItemBrandFilterList(classId, brandClassId)
                .map(new Func1<String, List<GoodsAllBrandBean>>() {
                    @Override
                    public List<GoodsAllBrandBean> call(String s) {
                        return JsonUtil.getInstance().listFromJson(s, GoodsAllBrandBean.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) context).bindToLifecycle())
                .subscribe(new Action1<List<GoodsAllBrandBean>>() {
                    @Override
                    public void call(List<GoodsAllBrandBean> data) {
                        getView().getDrawerBrandDataSuccess(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void loadTabData(final boolean showLoading, int page, int pageSize, String stockSort, String priceSort, int brandId) {
        if (showLoading) {
            // A loading refresh starts again from the first page.
            resetPage();
        }
        model.getChildFragmentData(getPage(), getPageSize(), page, pageSize, stockSort, priceSort, brandId)
                .map(new Func1<String, List<GoodsBean>>() {
                    @Override
                    public List<GoodsBean> call(String s) {
                        return JsonUtil.getInstance().listFromJson(s, GoodsBean.class);
                    }
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) context).bindToLifecycle())
                .subscribe(new Action1<List<GoodsBean>>() {
                    @Override
                    public void call(List<GoodsBean> goodsBeans) {
                        // The page counter only advances after a page arrives, so a failed request
                        // retries the same page next time.
                        nextPage();
                        getView().getTabDataSuccess(showLoading, goodsBeans);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        getView().getDataError();
                    }
                });
    }

    public List<String> getSortTitles() {
        // Arrays.asList returns a fixed-size list over the static array, so callers cannot add or
        // remove titles.
        return Arrays.asList(SORT_TABS);
    }


    public int getTotal() {
        return model.getTotal();
    }

    public boolean isShowShoppingCart() {
        // Only the exact string "1" shows the cart; a null value or any other value hides it.
        return SHOW_CART_TRUE.equals(model.getShowShoppingCart());
    }

    @Override
    public void destroy() {
        // Any load call after destroy throws a NullPointerException because the model is gone.
        model = null;
    }
}
