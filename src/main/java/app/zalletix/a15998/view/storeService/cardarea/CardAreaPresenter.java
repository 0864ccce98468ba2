/*
 * Drives the card-zone screen: it fetches card categories and two paged card-zone lists, and hands
 * each result to the CardAreaContract view. Category and default-zone loads go through
 * CardAreaModel as Rx streams run with applySchedulers. The custom-zone load calls EasySupportApi
 * directly with a callback. Both paged loads share the page counter inherited from BasePresenter:
 * a refresh resets it, and each successful page advances it.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.a15998.model.javabean.storeService.RecommCardBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CardAreaPresenter extends BasePresenter<CardAreaContract.View> {
    private CardAreaModel model;
    private Context context;

    /**
     * Records the isLoading flag of the latest custom-zone request; nothing in this class reads it
     * back.
     */
    private boolean loading;

    public CardAreaPresenter(Context context) {
        super(context);

        this.context = context;

        model = new CardAreaModel();
    }

    @Override
    public void destroy() {

    }

    /**
     * Single request with no paging: the category bean is passed to the view unchanged, and a
     * stream error becomes a toast of its message.
     */
    public void loadCardCategories() {
        model.getCardCategoryList(context).compose(RxTransformers.applySchedulers()).subscribe(new Action1<CardSeriesListBean>() {
            @Override
            public void call(CardSeriesListBean cardSeriesListBean) {
                getView().getCardCategoryList(cardSeriesListBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Builds eight first-level entries with ids "0" to "7", each name ending in the same index;
     * the right-hand lists stay unset.
     */
    private GoodsClassBean buildTestCategoryBean() {
        GoodsClassBean goodsClassBean = new GoodsClassBean();
        List<GoodsClassBean.FirstLevelList> left = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            GoodsClassBean.FirstLevelList firstLevelList = new GoodsClassBean.FirstLevelList();
            firstLevelList.setFirstLevelId("" + i);
            firstLevelList.setFirstLevelName("测试次卡" + i);
            left.add(firstLevelList);
        }
        goodsClassBean.setLeftBeen(left);

        return goodsClassBean;
    }

    /**
     * isLoading true means a fresh first page; false appends the next page after whatever the
     * counter has reached.
     */
    public void loadDefaultCardZones(final boolean isLoading, String cardTypeId) {
        if (isLoading) {
            // Without this reset a pull-to-refresh would request the page after the last one
            // loaded instead of the first.
            resetPage();
        }

        model.getDefaultCardZoneList(context, cardTypeId, String.valueOf(getPage()), String.valueOf(getPageSize())).compose(RxTransformers.applySchedulers()).subscribe(new Action1<CardAreaDefaultListBean>() {
            @Override
            public void call(CardAreaDefaultListBean cardAreaDefaultListBean) {
                // The page advances only on success, so a failed request leaves the counter alone
                // and a retry asks for the same page.
                nextPage();
                getView().getDefaultCardZoneList(isLoading, cardAreaDefaultListBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The view gets both its error hook, for example to stop a loading indicator, and
                // a toast with the message.
                getView().getDataError();
                getView().showToast(throwable.getMessage());
            }
        });
    }

    /**
     * Builds ten cards with ids "0" to "9", where card i has price i*1.0 and member price i*2.0 as
     * strings (i = 3 gives "3.0" and "6.0"); the total is set to "15" although only ten cards are
     * listed.
     */
    private CardAreaDefaultListBean buildTestCardZoneList() {
        CardAreaDefaultListBean cardAreaDefaultListBean = new CardAreaDefaultListBean();
        cardAreaDefaultListBean.setTotal("15");
        cardAreaDefaultListBean.setTitle("卡专区");
        List<RecommCardBean> recommCardBeanList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            RecommCardBean recommCardBean = new RecommCardBean();
            recommCardBean.setTitle("按摩次卡");
            recommCardBean.setCardId("" + i);
            recommCardBean.setMemberPrice(i * 2.0 + "");
            recommCardBean.setPicUrl("http://media.example/sample.jpg");
            recommCardBean.setPrice(i * 1.0 + "");
            recommCardBean.setStatus("1");

            recommCardBeanList.add(recommCardBean);
        }
        cardAreaDefaultListBean.setCardList(recommCardBeanList);
        return cardAreaDefaultListBean;
    }

    public void loadCustomCardZones(final boolean isLoading) {
        loading = isLoading;
        if (isLoading) {
            resetPage();
        }

        // Unlike the other two loads, this one bypasses the model and Rx: page and size are sent
        // as strings and the result arrives through ApiRequestCallback on the raw JsonResponse.
        EasySupportApi.getInstance().getCustomCardZoneList(String.valueOf(getPage()), String.valueOf(getPageSize()), new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // A response that is not isSuccess neither advances the page nor reaches the view
                // from here.
                if (response.isSuccess()) {
                    CardAreaPresenter.this.nextPage();
                    CardAreaPresenter.this.getView().getCustomCardZoneList(isLoading, response);
                }
            }

            @Override
            public void onFinish(int code) {
                // getDataError is called from onFinish whatever the code, so it runs for this
                // request as well as after a success.
                CardAreaPresenter.this.getView().getDataError();
            }
        });
    }
}
