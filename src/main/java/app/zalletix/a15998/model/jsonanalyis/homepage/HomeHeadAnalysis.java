/*
 * Parses the home page header response into banner entries and a hot list. The constructor parses
 * the "Result" string as JSON, hands the "storeBannerListModel" array to analysisBanner, then the
 * "hotStoreActiveList" array to analysisHot; each appends to the list field its getter returns.
 * getJSONArray throws when a key is missing, so a missing banner array also skips the hot list.
 * The exception is only printed, and the lists keep whatever was added before it.
 */
package app.zalletix.a15998.model.jsonanalyis.homepage;

import app.zalletix.a15998.model.javabean.homepage.ArticleInfoBean;

import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页推荐解析
 */
public class HomeHeadAnalysis extends JsonResponse {
    /**
     * Banner entries as BaseModel, in response order.
     */
    private List<BaseModel> bannerList = new ArrayList<>();

    // 热门列表
    private ArrayList<ArticleInfoBean> hotStores = new ArrayList<>();
    /**
     * Log tag for every debug and error message in this class.
     */
    private static final String HOME_HEAD_TAG = "HomeHeadAnalysis";

    public HomeHeadAnalysis(JSONObject json) {
        super(json);
        try {
            LogUtil.debug(HOME_HEAD_TAG, "getResult");
            JSONObject json1 = new JSONObject(json.getString("Result"));
            LogUtil.debug(HOME_HEAD_TAG, "json1:" + json1);
            if (json1 != null) {
                JSONArray bannerArray = json1.getJSONArray("storeBannerListModel");
                if (bannerArray != null) {
                    analysisBanner(bannerArray);
                }
                JSONArray hotArray = json1.getJSONArray("hotStoreActiveList");
                if (hotArray != null) {
                    analysisHot(hotArray);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析广告栏横幅
     *
     * @param bannerArray
     */
    private void analysisBanner(JSONArray bannerArray) {

        // BaseModel's id comes from "itemType" and its type from "advertisementType", both read
        // with optInt, so absent values become 0.
        for (int i = 0; i < bannerArray.length(); i++) {
            JSONObject jsonObject = (JSONObject) bannerArray.opt(i);
            BaseModel baseModel = new BaseModel();
            baseModel.setId(jsonObject.optInt("itemType"));
            baseModel.setPicUrl(jsonObject.optString("bannerUrl"));
            baseModel.setType(jsonObject.optInt("advertisementType"));
            baseModel.setTitle(jsonObject.optString("title"));
            baseModel.setContent(jsonObject.optString("content"));
            // "linkId" feeds two fields: url gets its string form only when that is non-empty, and
            // linkId gets its integer form plus "". For example, "42" sets both to "42", while an
            // absent or non-numeric linkId leaves url as it is and sets linkId to "0".
            if (!StringUtils2.isEmpty(jsonObject.optString("linkId")))
                baseModel.setUrl(jsonObject.optString("linkId"));
            baseModel.setLinkId(jsonObject.optInt("linkId") + "");
            baseModel.setLinkValue(jsonObject.optString("linkValue"));
            bannerList.add(baseModel);
        }

    }

    /**
     * 热门推荐
     *
     * @param hotArray
     */
    private void analysisHot(JSONArray hotArray) {

        // Logs the whole raw array at error level before parsing it.
        LogUtil.error(HOME_HEAD_TAG, "analysisHot:" + hotArray.toString());
        for (int i = 0; i < hotArray.length(); i++) {
            ArticleInfoBean hotStore = new ArticleInfoBean();
            JSONObject jsonObject = (JSONObject) hotArray.opt(i);
            // For "guiderActivity" entries the first 10 characters are kept, but the full
            // startTime and endTime set further down overwrite them. A value shorter than 10
            // characters is kept whole.
            if ("guiderActivity".equals(jsonObject.optString("itemWikipediaType"))) {
                hotStore.setStartTime(jsonObject.optString("startTime").substring(0, Math.min(10, jsonObject.optString("startTime").length())).toString());
                hotStore.setEndTime(jsonObject.optString("endTime").substring(0, Math.min(10, jsonObject.optString("endTime").length())).toString());
                hotStore.setActiveStatus(jsonObject.optString("activeStatus"));
            }
            // Title and picture come from the "title" and "picUrl" keys, unlike the keys the
            // article list parser reads.
            hotStore.setTitle(jsonObject.optString("title"));
            hotStore.setPicUrl(jsonObject.optString("picUrl"));
            hotStore.setArticleId(jsonObject.optString("itemWikipediaId"));
            hotStore.setSummary(jsonObject.optString("summary"));
            hotStore.setCreated(jsonObject.optString("created"));
            hotStore.setType(jsonObject.optString("type"));
            hotStore.setCreated(jsonObject.optString("created"));
            // Full untrimmed values are set for every entry, replacing those from the
            // guiderActivity branch; optString gives an empty string when a key is absent.
            hotStore.setStartTime(jsonObject.optString("startTime"));
            hotStore.setEndTime(jsonObject.optString("endTime"));

            hotStores.add(hotStore);
        }
    }

    public List<BaseModel> getBannerList() {
        return bannerList;
    }

    public ArrayList<ArticleInfoBean> getHotStores() {

        // Logs the list's toString each time the getter is called.
        LogUtil.error(HOME_HEAD_TAG, "hotStores:" + hotStores.toString());

        return hotStores;
    }
}
