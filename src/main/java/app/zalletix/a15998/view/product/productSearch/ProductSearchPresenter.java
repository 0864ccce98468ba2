/*
 * Fetches data for the product search view through EasySupportApi and passes the results to the
 * view that BasePresenter holds. loadHotSearchWords reads the hot search word list, collects the
 * "hotSearchWord" string of each entry in order and hands the finished list to the view.
 * searchProducts sends a keyword search that uses the inherited page counter. It resets that
 * counter first when refresh is true and advances it after each successful response. Both methods
 * build their ApiRequestCallback with the context captured in the constructor.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.framework.v1.support.presenter.BasePresenter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductSearchPresenter extends BasePresenter<ProSearchContract.View> {
    /**
     * Kept because each ApiRequestCallback below is constructed with this context.
     */
    private Context context;
    public ProductSearchPresenter(Context context) {
        super(context);
        this.context = context;
    }



    public void loadHotSearchWords() {
        // A new list is made on every call, so two calls give the view two separate lists rather
        // than one list that keeps growing.
        final List<String> hotTitles = new ArrayList<>();
        ApiRequestCallback callback = new ApiRequestCallback(context) {

            @Override
            public void onSuccess(JsonResponse response)
                    throws Exception {
                // org.json throws if the key is missing or is not an array; onSuccess declares
                // Exception, so such a failure leaves the method before the view is called.
                JSONArray jsonArray = response.getResultObject().getJSONArray("hotSearchWordList");
                for (int i = 0; i< jsonArray.length(); i++){
                    // The cast assumes every element of the array is a JSON object.
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    String hotSearchWord = jsonObject.getString("hotSearchWord");
                    hotTitles.add(hotSearchWord);
                }

                // The view is called once, after all entries have been parsed, not once per word.
                ProductSearchPresenter.this.getView().getHotSearchWordList(hotTitles);

            }
            @Override
            public void onFinish(int statusCode) {

            }
        };

        EasySupportApi.getInstance().getHotSearchWordList(AppSession.getCustomerId(),callback);
    }

    public void searchProducts(final boolean refresh, String keyword, int index, int pageSize){

        // When refresh is true, the inherited page counter is reset before getPage() is read for
        // the request below.
        if(refresh)
            resetPage();
        ApiRequestCallback callback = new ApiRequestCallback(context){

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // nextPage runs only on success, so after a failed request the next call asks for
                // the same page again.
                nextPage();
                // The raw response goes to the view together with the refresh flag, and the view
                // does the parsing.
                ProductSearchPresenter.this.getView().getNewSearchProductListByKeyword(refresh,response);
            }

            @Override
            public void onFinish(int statusCode) {
                ProductSearchPresenter.this.getView().onError();
            }
        };

        // This requires AppSession.currentUser to be non-null. The empty strings and the 0 are sent
        // unchanged on every search.
        EasySupportApi.getInstance().searchProductListByKeyword(AppSession.getCustomerId()+"", AppSession.currentUser.getGuiderId(), keyword, getPage(),
                getPageSize(), pageSize, index, "", "", 0,callback);

    }

    @Override
    public void destroy() {

    }

}
