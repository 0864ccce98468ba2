/*
 * Loads next-day service goods pages and statistics for a NextDayServiceContract.View through
 * EasySupportApi. An item load sends the customer id, the base presenter's page and page size, and
 * the current user's store id together with the caller's filters, then parses the result into
 * NextDayServiceBean for the view. Failures on the list are reduced to an integer error code, and
 * statistics responses reach the view unparsed.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;

import com.sylarix.androidframe.framework.v1.support.presenter.BaseMvpPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class NextDayServicePresenter extends BaseMvpPresenter<NextDayServiceContract.View> {

    private Context context;

    public NextDayServicePresenter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Both getPage() and pageIndex are sent, so the caller's pageIndex is independent of the
     * presenter's own page counter.
     */
    public void loadNextDayServiceItems(final boolean isShowLoading, String labelId, String cat3,
                                        String sort, String sortWay, String pageIndex) {
        if (isShowLoading) {
            showRequestLoading();
        }

        EasySupportApi.getInstance().getNextDayServiceItemList(AppSession.getCustomerId() + "", getPage() + "", getPageSize() + "",
                labelId, cat3, AppSession.currentUser.getStoreId(), sort, sortWay, pageIndex, new ApiRequestCallback(context, false,false) {
                    @Override
                    public void onFinish(int taskId) {}

                    @Override
                    public void onResult(JsonResponse rs) {
                        // Maps response code "001" to 1, "002" to 2 and any other code to 0.
                        super.onResult(rs);
                        if ("001".equals(rs.getCode())){
                            getView().onError(1);
                        }else if ("002".equals(rs.getCode())){
                            getView().onError(2);
                        }else {
                            getView().onError(0);
                        }
                    }

                    @Override
                    public void onSuccess(JsonResponse rs) throws Exception {
                        // The loading indicator is dismissed here, in onSuccess.
                        dismissRequestLoading();
                        NextDayServiceBean nextDayServiceBean = JsonUtil.getInstance().fromJson(rs.getResult(), NextDayServiceBean.class);
                        // isShowLoading goes back to the view unchanged along with the parsed
                        // page.
                        getView().getNextDayServiceItemList(isShowLoading, nextDayServiceBean);
                    }
                });
    }

    @Override
    public void destroy() {

    }

    public void loadNextDayServiceStatistics(String regionCode){
        // Only onSuccess is overridden here, so the view gets the unparsed response on success.
        EasySupportApi.getInstance().getNextDayServiceStatistics(regionCode, new ApiRequestCallback(context, false,false) {
            @Override
            public void onFinish(int taskId) {

            }

            @Override
            public void onSuccess(JsonResponse rs) throws Exception {
                getView().getNextDayServiceStatistics(rs);
            }
        });
    }

}
