/*
 * Toggles the favourite state of the page shown in U1CityWebViewActivity. It sends the session
 * user, the page id and a flag for the current state to the server. Only when the request succeeds
 * does it flip the bean's state and update the activity's like display.
 */
package app.zalletix.a15998.presenter.H5;

import android.net.Uri;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.view.H5.U1CityWebViewActivity;

import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class WebLikePresenter {
    private U1CityWebViewActivity webActivity;

    /**
     * Each presenter has its own avoider, so taps that come too quickly are dropped instead of
     * each sending a request.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    public WebLikePresenter(U1CityWebViewActivity webActivity) {
        this.webActivity = webActivity;
    }

    /**
     * 收藏或取消收藏
     *
     * @param webPageBean 网页bean
     */
    public void toggleLike(final WebPageBean webPageBean) {
        // Without a login the method returns silently and nothing is sent.
        if (!AppSession.isLogin()) return;
        if (fastClickAvoider.isFastClick()) return;
        final int userId = AppSession.getCustomerId();
        int pageId = NumberUtils.toInt(webPageBean.getId());
        // The flag describes the state before the toggle: an already favourited page (isStore
        // true) sends 0, and a page not yet favourited sends 1.
        int pageType = webPageBean.isStore() ? 0 : 1;
        int storeId = 0;
        try {
            String sId = Uri.parse(webPageBean.getWebPageUrl()).getQueryParameter("storeId");
            storeId = NumberUtils.toInt(sId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasySupportApi.getInstance().submitFavorBusiness(userId, pageId, pageType, new ApiRequestCallback(webActivity) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The bean and the activity change only after a successful response, so both keep
                // showing the old state until the server accepts.
                webPageBean.setStore(!webPageBean.isStore());
                webActivity.updateLike(webPageBean.isStore());
            }

            @Override
            public void onFinish(int warnId) {

            }
        });
    }
}
