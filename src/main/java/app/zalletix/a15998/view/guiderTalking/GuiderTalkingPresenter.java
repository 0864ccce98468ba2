/*
 * Presenter for the guider talking screen: it sends three kinds of requests through
 * EasySupportApi, each tagged with the signed-in customer id from AppSession, and hands each reply
 * to the attached view. loadNewGuiderInfo keeps a page position in the base presenter, resetting
 * it on a fresh load and advancing it after each page is parsed. The store sale request and the
 * praise request carry no paging state of their own.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingListBean;
import app.zalletix.a15998.sdk.IM.ContactManager;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class GuiderTalkingPresenter extends BasePresenter<GuiderTalkingContract.View> {
    /**
     * Kept so each request can build its ApiRequestCallback with the same context.
     */
    private Context context;

    public GuiderTalkingPresenter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void destroy() {

    }

    public void loadStoreSaleInfoList(String guiderId, double lat, double lon, String lastId) {
        // The store id is the current user's own when guiderId matches their guider id as text;
        // otherwise it is the first contact's store id, so that branch needs at least one contact.
        // The values "1" and "20" are always passed as they stand.
        EasySupportApi.getInstance().getStoreSaleInfoList(AppSession.getCustomerId() + "",
                TextUtils.equals(guiderId, AppSession.currentUser.getGuiderId() + "") ? AppSession.currentUser.getStoreId() + "" : ContactManager.getInstance().getContactList().get(0).getmStoreId()
                , "1", "20", lat, lon, lastId, new ApiRequestCallback(context, false, false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        GuiderTalkingPresenter.this.getView().getStoreSaleInfoList(jsonResponse);
                    }

                    @Override
                    public void onFinish(int i) {
                        // The view's onError is called from onFinish whatever code i holds.
                        GuiderTalkingPresenter.this.getView().onError();
                    }
                });
    }

    /**
     * showNotice controls the loading dialog, what is passed back to the view with the result and
     * whether the first page is asked for again; each page shown moves the next request on a page.
     */
    public void loadNewGuiderInfo(final boolean showNotice, String guideId) {
        if (showNotice) {
            showRequestLoading();
            // Resetting before the request makes getPage() below read the first page rather than
            // the one after the last load.
            resetPage();
        }
        EasySupportApi.getInstance().getNewGuiderInfo(AppSession.getCustomerId()
                , NumberUtils.toInt(guideId), getPage(), new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        GuiderTalkingPresenter.this.dismissRequestLoading();
                        GuiderTalkingListBean resultBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), GuiderTalkingListBean.class);
                        // The page advances only after the result is parsed, so a reply that fails
                        // or cannot be parsed leaves the page unchanged and the same page is asked
                        // for next time.
                        nextPage();
                        GuiderTalkingPresenter.this.getView().getNewGuiderInfo(showNotice, resultBean);
                    }

                    @Override
                    public void onFinish(int i) {
                        GuiderTalkingPresenter.this.getView().onError();
                    }
                });
    }

    public void praiseDynamic(String dynamicId, int source) {
        EasySupportApi.getInstance().submitDynamicPraise(AppSession.getCustomerId() + "", dynamicId, source, new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // The view hears of a praise only when the response reports success; onFinish is
                // empty, so no failure reaches the view.
                if (jsonResponse.isSuccess()) {
                    GuiderTalkingPresenter.this.getView().submitDynamicPraise();
                }
            }

            @Override
            public void onFinish(int i) {

            }
        });
    }
}
