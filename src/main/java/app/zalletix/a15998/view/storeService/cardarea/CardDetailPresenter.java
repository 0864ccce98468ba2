/*
 * Drives the card detail screen. It loads the card's details and a paged list of the services the
 * card can be used for, both through CardDetailModel, and it posts a buy-card request that opens
 * an H5 page on success. Results go to the CardDetailContract view, and any stream error goes to
 * the view's error method as a message. The service list shares the BasePresenter page counter,
 * which is reset on refresh and advanced after each successful page.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.storeService.CardContentListBean;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class CardDetailPresenter extends BasePresenter<CardDetailContract.View> {
    private CardDetailModel model;

    public CardDetailPresenter(Context context) {
        super(context);

        model = new CardDetailModel(context);
    }

    @Override
    public void destroy() {

    }

    /**
     * The three ids are passed through unchanged; the model already binds the stream to the
     * activity, and this adds applySchedulers on top.
     */
    public void loadCardDetail(String storeId, String cardId, String staffId) {
        model.getCardDetailData(storeId, cardId, staffId).compose(RxTransformers.applySchedulers()).subscribe(new Action1<CardDetailBean>() {
            @Override
            public void call(CardDetailBean data) {
                getView().getCardDetailData(data);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().error(throwable.getMessage());
            }
        });
    }

    /**
     * Fills a detail bean with fixed prices, texts, three identical picture URLs and five services
     * whose times are i*5 (0, 5, 10, 15, 20).
     */
    private CardDetailBean buildTestCardDetail() {
        CardDetailBean cardDetailBean = new CardDetailBean();

        cardDetailBean.setPrice("20.00");
        cardDetailBean.setStatus("1");
        cardDetailBean.setBriefDesc("我是简要说明");
        cardDetailBean.setDetailDesc("我是次卡说明");
        cardDetailBean.setMemberPrice("10.00");

        String[] urlList = new String[]{
                "http://media.example/sample.jpg",
                "http://media.example/sample.jpg",
                "http://media.example/sample.jpg"
        };
        cardDetailBean.setPicUrlList(urlList);
        List<CardDetailBean.CardService> cardServiceList = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            CardDetailBean.CardService cardService = new CardDetailBean.CardService();
            cardService.setServiceName("金融钱包送加息券");
            cardService.setTimes(i * 5 + "");

            cardServiceList.add(cardService);
        }
        cardDetailBean.setCardCanUseServiceList(cardServiceList);
        cardDetailBean.setSaleNum("20");
        cardDetailBean.setTitle("我是次卡");
        cardDetailBean.setValidDate("有效期 2018.05.25");

        return cardDetailBean;
    }

    /**
     * params must carry "CardId" and "ItemCount": the same map is sent to buyCard and later
     * rebuilt into the H5 query string.
     */
    public void addCardToCart(final Activity activity, View view, final Map<String, String> params) {
        // The callback is tied to the tapped view via withView; the two true flags are passed to
        // ApiRequestCallback, whose meaning is set there.
        ApiRequestCallback requestCallback = new ApiRequestCallback(context, true, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Navigation happens only after the purchase call succeeds, carrying the card id
                // and quantity in the page parameters.
                PageRouter.openH5Coupon(activity, buildCartParams(params));
            }

            @Override
            public void onFinish(int code) {

            }

            @Override
            public void onResult(JsonResponse response) {
                // Only the base handling runs here, so a failed purchase stays on this screen with
                // whatever feedback the base callback gives.
                super.onResult(response);
            }
        }.withView(view);
        EasySupportApi.getInstance().buyCard(params, requestCallback);
    }

    /**
     * Produces one cart entry at index 0; with CardId "7" and ItemCount "2" the result is
     * "cartInfoDtos[0].cardId=7&cartInfoDtos[0].addQuantity=2", and a missing key is written as
     * "null" by String.format.
     */
    private String buildCartParams(Map<String, String> params) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.format("cartInfoDtos[0].cardId=%s", params.get("CardId"))).append(String.format("&cartInfoDtos[0].addQuantity=%s", params.get("ItemCount")));
        return sb.toString();
    }

    /**
     * Paging works as in the card-zone lists: true resets to the first page, false fetches the
     * page after the last successful one.
     */
    public void loadCardServices(final boolean isLoading, String cardId) {
        if (isLoading) {
            resetPage();
        }

        model.getCardCanUseServiceList(context, cardId, String.valueOf(getPage()), String.valueOf(getPageSize())).compose(RxTransformers.applySchedulers()).subscribe(new Action1<CardContentListBean>() {
            @Override
            public void call(CardContentListBean cardContentListBean) {
                // Advancing before the view callback means the next load-more request already
                // points at the following page.
                nextPage();
                getView().getCardCanUseServiceList(isLoading, cardContentListBean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                getView().error(throwable.getMessage());
            }
        });
    }

    /**
     * Builds ten services with ids "0" to "9" and times of i*2 followed by a unit suffix; the
     * total is set to "20".
     */
    private CardContentListBean buildTestCardServices() {
        CardContentListBean cardContentListBean = new CardContentListBean();
        List<CardContentListBean.CardContentBean> cardUsableServiceList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            CardContentListBean.CardContentBean cardContentBean = new CardContentListBean.CardContentBean();
            cardContentBean.setPicUrl("http://media.example/sample.jpg");
            cardContentBean.setServiceValue("100");
            cardContentBean.setServiceId("" + i);
            cardContentBean.setServiceName("次卡内容" + i);
            cardContentBean.setTimes(i * 2 + "次");

            cardUsableServiceList.add(cardContentBean);
        }

        cardContentListBean.setTotal("20");
        cardContentListBean.setCardCanUseServiceList(cardUsableServiceList);

        return cardContentListBean;
    }
}
