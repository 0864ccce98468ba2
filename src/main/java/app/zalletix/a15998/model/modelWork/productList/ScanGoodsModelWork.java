/*
 * Turns a scanned code into a lookup and a screen. handleScanResult picks a route from the query
 * parameters in the scanned text and calls the matching EasySupportApi lookup. Each lookup's
 * callback reports to OnScanResultListener with one of the TYPE_ constants and, depending on mode,
 * opens a product, store or web page through PageRouter. Some routes chain two requests: a
 * catering item lookup feeds requestItemById, and a table-code lookup feeds openStoreWithAuth.
 */
package app.zalletix.a15998.model.modelWork.productList;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.regex.Pattern;

public class ScanGoodsModelWork {

    /*普通商品*/
    public static final int TYPE_ITEM = 0;
    /* 商圈商品*/
    public static final int TYPE_LOCAL_ITEM = 1;
    /*门店商品*/
    public static final int TYPE_STORE_ITEM = 2;
    /*门店(二维码获取门店信息)*/
    public static final int TYPE_STORE = 3;
    /*条形码扫描查询*/
    public static final int TYPE_BARCODE = 4;
    /*餐饮商品*/
    public static final int TYPE_CATERING = 5;

    /**
     * Used both for the API callbacks and for PageRouter navigation.
     */
    private Context context;

    /**
     * TYPE_ITEM lets every code reach the query-parameter parsing and makes item lookups open the
     * detail page. Any other value only reports item results, and sends codes outside the H5 base
     * URL to openH5Service.
     */
    private int mode;

    /**
     * Called for every lookup route, not only catering; the type argument tells which route
     * produced the response.
     */
    public interface OnScanResultListener {
        void onCateringSuccess(JsonResponse response, int type);

        void onCateringFail(JsonResponse response, int type);
    }

    private OnScanResultListener listener;

    public ScanGoodsModelWork(Context context, int mode, OnScanResultListener listener) {
        this.context = context;
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Starts handling at once; mode is never assigned here, so it keeps Java's default 0, which
     * equals TYPE_ITEM.
     */
    public ScanGoodsModelWork(Context context, String captureData, OnScanResultListener listener) {
        this.context = context;
        this.listener = listener;
        handleScanResult(captureData);
    }

    public void handleScanResult(String captureData) {
        // Empty scan text is ignored and no listener callback fires.
        if (!StringUtils2.isEmpty(captureData)) {

            // In TYPE_ITEM mode every code is parsed, otherwise only codes that start with the H5
            // base URL are; the rest go to openH5Service.
            LogUtil.debug("captureData:" + captureData);
            //项目内query参数跳转
            if ((mode == TYPE_ITEM) || captureData.startsWith(AppSession.getH5BaseUrl())) {
                // Routes are tried in a fixed order: couponId, businessItemId, productCode,
                // tableNo, any http link, then a barcode lookup. A code carrying several keys
                // follows the first one found.
                if (!StringUtils2.isEmpty(getQueryParam(captureData, "couponId="))) {
                    String couponId = getQueryParam(captureData, "couponId=");
                    PageRouter.openH5PageWithTitle(context, AppSession.currentUser.getBusinessId(), couponId);
                } else {
                    /* 商品详情*/
                    String itemId = getQueryParam(captureData, "businessItemId=");
                    /*门店商品*/
                    String productCode = getQueryParam(captureData, "productCode=");
                    //这里开始处理餐饮
                    String cateringTableCode = getQueryParam(captureData, "tableNo=");
                    // e.g. "...?businessItemId=12&storeId=5" without storeNo gives storeId "5" and
                    // the session customer id, then requestItemDetail in TYPE_ITEM mode.
                    if (!StringUtils2.isEmpty(itemId)) {
                        String storeNo = getQueryParam(captureData, "storeNo=");
                        if (StringUtils2.isEmpty(storeNo)) {
                            String storeId = !StringUtils2.isEmpty(getQueryParam(captureData, "storeId=")) ? getQueryParam(captureData, "storeId=")
                                    : "0";//storeId=0 表示全国 否则表示门店商品
                            // Falls back to the logged-in customer when the code carries no
                            // customerId.
                            String customerId = !StringUtils2.isEmpty(getQueryParam(captureData, "customerId=")) ? getQueryParam(captureData, "customerId=")
                                    : AppSession.getCustomerId() + "";
                            if (mode == ScanGoodsModelWork.TYPE_ITEM) {
                                requestItemDetail(itemId, storeId, customerId);
                            } else {
                                // Outside TYPE_ITEM the item is looked up as catering, with
                                // storeId "0" and an empty local item id.
                                requestCateringItem(customerId, itemId, App.getContext().customerLng, App.getContext().customerLat, "0", "");
                            }
                        } else {
                            // When a storeNo is present, the lookup goes straight to the
                            // item-by-QR-code query with that store number.
                            requestItemById(itemId, storeNo);
                        }
                    } else if (!StringUtils2.isEmpty(productCode)) {
                        // storeNo is passed on as found, which is null when the code has none.
                        requestItemByStoreCode(productCode, getQueryParam(captureData, "storeNo="));
                    } else if (!StringUtils2.isEmpty(cateringTableCode)) {
                        // A tableNo marks a table code: the store is fetched first, then an auth
                        // token, and only then does the H5 shop open.
                        requestStoreByNo(getQueryParam(captureData, "storeNo="), cateringTableCode);
                    } else if (captureData.contains("http")) {
                        WebPageLauncher launcher = new WebPageLauncher(context);
                        WebPageBean webPageBean = new WebPageBean();
                        // Only links on the H5 base URL are rewritten; other http links open
                        // exactly as scanned.
                        if(captureData.contains(AppSession.getH5BaseUrl())){
                            //用于记录有没有老推客id
                            boolean isMarketId = captureData.contains("easyAgentId") || captureData.contains("shareAgentId") ? true: false;
                            //移除&shareAgentId参数
                            String removeShareAgentIdUrl = removeQueryParam(captureData, "&shareAgentId");
                            //再移除shareAgentId参数
                            removeShareAgentIdUrl = removeQueryParam(removeShareAgentIdUrl, "shareAgentId");
                            //移除&easyAgentId 参数
                            removeShareAgentIdUrl = removeQueryParam(removeShareAgentIdUrl, "&easyAgentId");
                            //再移除easyAgentId参数防止没有&参数
                            removeShareAgentIdUrl = removeQueryParam(removeShareAgentIdUrl, "easyAgentId");

                            //消除推客id
                            removeShareAgentIdUrl  = removeQueryParam(removeShareAgentIdUrl,"&guideId");
                            // Each key is removed in its "&"-prefixed form first so the separator
                            // goes with it, then in bare form for when it directly follows "?".
                            removeShareAgentIdUrl  = removeQueryParam(removeShareAgentIdUrl,"guideId");

                            // app=1 is joined with "?" when no query is left and with "&"
                            // otherwise.
                            if(!removeShareAgentIdUrl.contains("?")){
                                captureData = removeShareAgentIdUrl + "?app=1";
                            }else{
                                captureData = removeShareAgentIdUrl + "&app=1";
                            }
                            // e.g. "<base>/p?x=1&shareAgentId=9" becomes "<base>/p?x=1", then
                            // "<base>/p?x=1&app=1", then gets "&easyAgentId=" plus the current
                            // customer id because an agent id was present.
                            if(isMarketId)//如果有老推客ID 加入现在的推客id
                                captureData = captureData + "&easyAgentId=" + AppSession.getCustomerId();
                        }
                        webPageBean.setWebPageUrl(captureData);
                        launcher.openWebPage(webPageBean);

                    } else {
                        // Anything else, such as a plain run of digits, is treated as a barcode.
                        requestItemByBarCode(captureData);
                    }
                }
            } else {
                // Outside TYPE_ITEM, text not on the H5 base URL goes unparsed to the H5 service
                // page.
                PageRouter.openH5Service(context, captureData);
            }
        }
    }

    /**
     * 移除url ?后参数
     */
    private String removeQueryParam(String url,String param){
        // Returns the url unchanged when param does not occur in it.
        if (url.contains(param)){
            // Cuts from the first occurrence of param up to the next "&" after it, or to the end
            // when none follows; e.g. removing "&guideId" from "a?x=1&guideId=7" leaves "a?x=1".
            int endPosition = url.indexOf("&",url.indexOf(param)+param.length());
            if (endPosition!=-1){
                // String.replace swaps every identical copy of the cut text for "&", not just the
                // first.
                url = url.replace(url.substring(url.indexOf(param), endPosition),"&");
            }else {
                url = url.substring(0, url.indexOf(param));
            }
        }
        return url;
    }
    private void requestCateringItem(String customerId, String pIId, double lng, double lat, String storeId, String
            localItemId) {
        // On success the listener first gets TYPE_CATERING. Then the parsed localItemId and
        // storeNo chain into requestItemById, which reports again with TYPE_LOCAL_ITEM, so one
        // scan can give two success callbacks.
        EasySupportApi.getInstance().getUpdatedItemDetail(customerId, pIId, lng, lat, storeId, localItemId, "", new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {

                listener.onCateringSuccess(jsonResponse, ScanGoodsModelWork.TYPE_CATERING);
                ProDetailBean proDetailBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), ProDetailBean.class);
                requestItemById(proDetailBean.getLocalItemId(), proDetailBean.getStoreNo());
            }

            @Override
            public void onFinish(int apiStatus) {
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                // Failures are reported from onResult in every lookup; super runs first so the
                // base callback's own handling comes before the listener.
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, ScanGoodsModelWork.TYPE_CATERING);
            }
        });
    }

    private void requestItemById(String itemId, String storeId) {
        // Takes the item id and storeNo either straight from the scanned code or from a catering
        // lookup.
        EasySupportApi.getInstance().getItemInfoByQrCode(AppSession.getCustomerId() + "", itemId, storeId, new ApiRequestCallback(context, true) {

            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                listener.onCateringSuccess(jsonResponse, TYPE_LOCAL_ITEM);

                // Only TYPE_ITEM opens the in-store detail page, and it uses the ids the server
                // returned rather than the scanned ones.
                if (mode == TYPE_ITEM) {
                    String localItemId = jsonResponse.getResultString("localItemId");
                    String _storeId = jsonResponse.getResultString("storeId");
                    PageRouter.openProductDetailInStore(context, localItemId, _storeId);
                }
            }

            @Override
            public void onFinish(int apiStatus) {
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, TYPE_LOCAL_ITEM);
            }
        });
    }

    private void requestItemByStoreCode(String productCode, String storeId) {
        EasySupportApi.getInstance().getItemInfoByProductCode(AppSession.getCustomerId() + "", productCode, storeId, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                listener.onCateringSuccess(jsonResponse, TYPE_STORE_ITEM);
                // As in requestItemById, only TYPE_ITEM navigates; other modes just receive the
                // response.
                if (mode == TYPE_ITEM) {
                    String itemId = jsonResponse.getResultString("localItemId");
                    String storeId = jsonResponse.getResultString("storeId");
                    PageRouter.openProductDetailInStore(context, itemId, storeId);
                }
            }

            @Override
            public void onFinish(int apiStatus) {
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, TYPE_STORE_ITEM);
            }
        });
    }
    private void requestStoreByNo(String storeId, final String tableId) {
        // Success here does not notify the listener; that waits for openStoreWithAuth, so
        // TYPE_STORE success comes only after the token is fetched.
        EasySupportApi.getInstance().getCateringInfoByTableQrCode(AppSession.getCustomerId() + "", storeId, tableId, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                String _storeId = jsonResponse.getResultString("storeId");
                openStoreWithAuth(_storeId , tableId);
            }

            @Override
            public void onFinish(int apiStatus) {}

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, TYPE_STORE);
            }
        });
    }

    private void openStoreWithAuth(final String _storeId, final String tableId){

        EasySupportApi.getInstance().getAuthTokenInfo(new ApiRequestCallback(context) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // The token goes to the H5 shop along with store, table, and the customer's city
                // phone code and coordinates from App.getContext().
                String authToken = jsonResponse.getResultString("authToken");
                listener.onCateringSuccess(jsonResponse, TYPE_STORE);
                PageRouter.openH5Shop(context, _storeId, tableId, App.getContext().customerCityPhoneCode
                        , String.valueOf(App.getContext().customerLat), String.valueOf(App.getContext().customerLng), "", authToken);
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, TYPE_STORE);
            }

            @Override
            public void onFinish(int apiStatus) {}
        });
    }

    /**
     * 提取商品详情页面所需的参数
     */
    private String getQueryParam(String url, String param) {
        // Splits on "&" and returns the text after param in the first piece that contains it, or
        // null if none does. e.g. "h?businessItemId=12&storeId=5" gives "5" for "storeId=", and
        // "12" for "businessItemId=" from the first piece, which is why contains is used rather
        // than startsWith.
        String[] temp = url.split("&");
        if (!CollectionUtils.isEmpty(temp)) {
            for (int i = 0; i < temp.length; i++) {
                if (!StringUtils2.isEmpty(temp[i])) {
                    if (temp[i].contains(param)) return temp[i].substring(temp[i].indexOf(param) + param.length(), temp[i].length());
                }
            }
        }
        return null;
    }


    /**
     * 请求商品详情
     */
    private void requestItemDetail(final String itemId, String storeId, String customerId) {
        // Parsed once up front so the success callback can branch on it.
        final int _storeId = NumberUtils.toInt(storeId);
        EasySupportApi.getInstance().getItemInfo(customerId, itemId, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                LogUtil.debug(TAG, "ProductInfoBean GetItemInfo=" + jsonResponse.getResult().toString());

                listener.onCateringSuccess(jsonResponse, TYPE_ITEM);
                // storeId "0", the default when the code has none, opens the general product page;
                // e.g. "15" opens the detail inside store 15.
                if (0 == _storeId) {
                    PageRouter.openProductDetail(context, itemId);
                } else {
                    PageRouter.openProductDetailInStore(context, itemId,
                            String.valueOf(_storeId));
                }
            }

            @Override
            public void onFinish(int apiStatus) {
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, TYPE_ITEM);
            }
        });

    }

    /**
     * 请求商品详情(条形码)
     */
    private void requestItemByBarCode(final String barCode) {
        // A barcode hit always opens the general product detail with the server's localItemId,
        // whatever the mode.
        EasySupportApi.getInstance().getItemInfoByBarCode(AppSession.getCustomerId() + "", barCode, new ApiRequestCallback(context, true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                LogUtil.debug(TAG, "ProductInfoBean GetItemInfoByBarCode=" + jsonResponse.getResult().toString());

                listener.onCateringSuccess(jsonResponse, TYPE_BARCODE);
                String localItemId = jsonResponse.getResultString("localItemId");
                PageRouter.openProductDetail(context, localItemId);
            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);
                listener.onCateringFail(jsonResponse, TYPE_BARCODE);
            }

            @Override
            public void onFinish(int apiStatus) {
            }
        });
    }


    /**
     * 判断是否为数字.
     */
    public boolean isNumeric(String str) {
        // Matches only text made entirely of ASCII digits, e.g. "0123" but not "12a"; the pattern
        // is compiled again on every call.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Log tag for the debug lines in requestItemDetail and requestItemByBarCode.
     */
    private static final String TAG = "ScanGoodsModelWork";
}
