/*
 * Handles the response of a guider page request. It reads guider profile fields, a list of
 * dynamics (each with its pictures, goods and first comment), a coupon list and dated photo
 * albums, and stores them for the getters. It then broadcasts a refresh action and ends the
 * pull-to-refresh state. setDataLoader must be called before any response arrives, because
 * onSuccess and onFinish both dereference dataLoader, and setRefreshType chooses which action is
 * broadcast. The public status string moves from start to underway to end, or to error on a
 * JSONException or in onFinish. Dynamics and coupons are rebuilt on every response, while album
 * items build up until the loader reports a refresh.
 */
package app.zalletix.a15998.model.jsonanalyis.guider;

import android.app.Activity;
import android.content.Intent;

import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.guiderTalking.AlbumItemImageBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicItemGoodsImageBean;
import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingAlbumItemBean;
import app.zalletix.a15998.model.javabean.guiderTalking.GuiderTalkingDynamicItemBean;
import app.zalletix.a15998.model.javabean.login.GuideBean;

import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pulltorefresh.DataLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuiderTalkingRequest extends ApiRequestCallback {
    private static final String logTag = "WayStationCallBack";
    private static final int TYPE_DYNAMIC = 0;
    private static final int TYPE_PHOTOS = 1;
    /**
     * Required before any callback; both callbacks use it without a null check.
     */
    private DataLoader dataLoader;
    /**
     * Replaced by a new list at the start of each onSuccess, so a list a caller fetched earlier
     * keeps the old items. Null before the first response.
     */
    private List<GuiderTalkingDynamicItemBean> dynamicItems;
    private List<CashCouponBean> couponList;
    private int dynamicTotal;
    private int albumPhotoTotal;//精彩瞬间相册内容
    private int refreshType;//普通刷新类型
    private int guiderAlbumListTotal;//精彩瞬间相册数量
    private boolean loaded = false;
    /**
     * The same instance is overwritten on every response instead of being replaced.
     */
    private GuideBean guideBean = new GuideBean();
    private boolean isTop = false;
    /**
     * Appended to across responses and cleared only on a refresh, so loading further pages adds
     * albums after the existing ones.
     */
    private ArrayList<GuiderTalkingAlbumItemBean> albumItems = new ArrayList<GuiderTalkingAlbumItemBean>();
    /**
     * Public, so other code can poll parsing progress directly.
     */
    public String status = "";//下拉刷新状态
    /**
     * Needed to send the broadcast when parsing finishes.
     */
    private Activity activity;

    public GuiderTalkingRequest(Activity context) {
        super(context, false, false);
        this.activity = context;
    }

    public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
    }

    @Override
    public void onSuccess(JsonResponse response) throws Exception {
        // Set before any other work, so an early exception in this method leaves status at start.
        status = "start";
        dynamicItems = new ArrayList<GuiderTalkingDynamicItemBean>();
        // Clearing only on a refresh lets paging append albums; the same list object is kept, so
        // callers holding it see the change.
        if (dataLoader.isRefreshing()) {
            if (!albumItems.isEmpty()) {
                albumItems.clear();
            }
        }


        couponList = new ArrayList<CashCouponBean>();
        Intent intent = new Intent();
        // TYPE_DYNAMIC (0) selects the dynamic action; any other refreshType value selects the
        // photos action.
        intent.setAction(refreshType == TYPE_DYNAMIC ? "ACTION_REFRESH_DYNAMIC_WELFARE" : "ACTION_REFRESH_PHOTOS_WELFARE");
        // When the response is not a success, the lists are reset to empty but nothing is parsed,
        // broadcast or completed in this method.
        if (response.isSuccess()) {
            try {
                // A result that is not a JSON object throws JSONException and goes to the error
                // branch.
                JSONObject jsonObject = new JSONObject(response.getResult().toString());

                LogUtil.debug(logTag, "json1:" + jsonObject);
                // optInt gives 0 when total is missing or not numeric.
                dynamicTotal = jsonObject.optInt("total");

                // optString gives an empty string for a missing key, so an absent profile field
                // overwrites the earlier value with an empty string.
                guideBean.setGuiderBack(jsonObject.optString("guiderBack"));
                guideBean.setGuiderLogo(jsonObject.optString("guiderLogo"));
                guideBean.setGuiderNick(jsonObject.optString("guiderNick"));
                guideBean.setGuiderNotice(jsonObject.optString("guiderNotice"));
                if (jsonObject != null) {
                    // getJSONArray throws if guiderDynamicList is missing, and then coupons and
                    // albums are not read at all.
                    JSONArray jsonArrayList = jsonObject.getJSONArray("guiderDynamicList");
                    for (int i = 0; i < jsonArrayList.length(); i++) {
                        JSONObject dynamicItemObj = jsonArrayList.getJSONObject(i);
                        // isTop comes only from the first dynamic; when the array is empty, isTop
                        // keeps its value from an earlier response.
                        if (i == 0) {
                            isTop = dynamicItemObj.optInt("isTop") == 1 ? true : false;
                        }
                        GuiderTalkingDynamicItemBean dynamicItem = new GuiderTalkingDynamicItemBean();
                        dynamicItem.setCreated(dynamicItemObj.optString("created"));
                        dynamicItem.setDynamicContents(dynamicItemObj.optString("dynamicContents"));
                        LogUtil.debug(logTag, "title:" + dynamicItemObj.optString("dynamicTitle"));
                        dynamicItem.setPicUrl(dynamicItemObj.optString("picUrl"));

                        //多张图片url
                        JSONArray urlsArray = dynamicItemObj.getJSONArray("picUrlList");
                        LogUtil.debug(logTag, "picUrlList:" + urlsArray);
                        ArrayList<DynamicItemGoodsImageBean> photoBeans = new ArrayList<DynamicItemGoodsImageBean>();
                        for (int j = 0; j < urlsArray.length(); j++) {

                            JSONObject urlObject = urlsArray.optJSONObject(j);
                            LogUtil.debug(logTag, "halfUrl:" + urlObject.optString("halfUrl"));
                            DynamicItemGoodsImageBean bean = new DynamicItemGoodsImageBean();
                            bean.setHalfUrl(urlObject.optString("halfUrl"));
                            bean.setUrl(urlObject.optString("url"));
                            bean.setHeight(urlObject.optString("height"));
                            bean.setWidth(urlObject.optString("width"));
                            photoBeans.add(bean);
                        }
                        dynamicItem.setPicUrlList(photoBeans);


                        //多个商品
                        ArrayList<GoodsBean> goodsModels = new ArrayList<GoodsBean>();
                        // localItems is required as well; each goods field uses optString and
                        // defaults to an empty string.
                        JSONArray itemsArray = dynamicItemObj.getJSONArray("localItems");
                        for (int k = 0; k < itemsArray.length(); k++) {
                            JSONObject goodOject = itemsArray.optJSONObject(k);
                            LogUtil.debug(logTag, "picUrl:" + goodOject.optString("picUrl"));
                            GoodsBean goodsModel = new GoodsBean();
                            goodsModel.setPicUrl(goodOject.optString("picUrl"));
                            goodsModel.setTitle(goodOject.optString("title"));
                            goodsModel.setItemType(goodOject.optString("itemType"));
                            goodsModel.setLocalItemId(goodOject.optString("localItemId"));
                            goodsModel.setPromotionPrice(goodOject.optString("promotionPrice"));
                            goodsModels.add(goodsModel);
                        }

                        dynamicItem.setGoodsModels(goodsModels);

                        dynamicItem.setThemeId(dynamicItemObj.optString("themeId"));
                        dynamicItem.setPraiseNum(dynamicItemObj.optString("praiseNum"));
                        dynamicItem.setCommentTotal(dynamicItemObj.optString("commentTotal"));
                        dynamicItem.setIsPraised(dynamicItemObj.optString("isPraised"));
                        // commentContent and commentName are read with getString, so a first
                        // comment that lacks either fails the whole response, while commenterId
                        // and commentType may be absent.
                        JSONArray commentContentArray = dynamicItemObj.getJSONArray("commentContentList");

                        // only the first comment is kept
                        ArrayList<CommentBean> commentContentList = new ArrayList<CommentBean>();
                        for (int k = 0; k < commentContentArray.length(); k++) {
                            if (k == 0) {
                                JSONObject commentObj = commentContentArray.getJSONObject(k);
                                CommentBean contentBean = new CommentBean();
                                contentBean.setCommentContent(commentObj.getString("commentContent"));
                                contentBean.setCommenterId(commentObj.optString("commenterId"));
                                contentBean.setCommentType(commentObj.optString("commentType"));
                                contentBean.setCommentName(commentObj.getString("commentName"));
                                commentContentList.add(contentBean);
                            }
                        }
                        dynamicItem.setCommentContentList(commentContentList);

                        dynamicItems.add(dynamicItem);


                    }
                    // Marks that all dynamics were parsed, before coupons and albums are read.
                    status = "underway";

                    JSONArray jsonArrayCoupons = jsonObject.getJSONArray("couponList");
                    for (int i = 0; i < jsonArrayCoupons.length(); i++) {
                        // Each coupon element is turned back into JSON text and mapped by the
                        // JsonUtil parser.
                        CashCouponBean couponBean = JsonUtil.getParser().fromJson(jsonArrayCoupons.get(i).toString(), CashCouponBean.class);
                        couponList.add(couponBean);
                    }
                    // getInt throws if guiderAlbumListTotal is missing or not numeric.
                    guiderAlbumListTotal = jsonObject.getInt("guiderAlbumListTotal");
                    JSONArray albumsArray = jsonObject.getJSONArray("guiderAlbumList");
                    int albumsPhotoTotal = 0;
                    for (int i = 0; i < albumsArray.length(); i++) {
                        GuiderTalkingAlbumItemBean albumItem = new GuiderTalkingAlbumItemBean();

                        JSONObject albumObject = albumsArray.optJSONObject(i);
                        int total = albumObject.getInt("total");
                        // Adds up each album's photo count; albums with totals 3 and 5 give
                        // albumPhotoTotal 8. The sum covers only this response, even though
                        // albumItems may still hold albums from earlier pages.
                        albumsPhotoTotal = albumsPhotoTotal + total;
                        String albumDate = albumObject.getString("albumDate");
                        JSONArray albumList = albumObject.getJSONArray("albumList");
                        ArrayList<AlbumItemImageBean> albumItemImages = new ArrayList<AlbumItemImageBean>();
                        for (int j = 0; j < albumList.length(); j++) {
                            JSONObject object = (JSONObject) albumList.opt(j);
                            AlbumItemImageBean albumItemImage = new AlbumItemImageBean();
                            albumItemImage.setAlbumDate(object.getString("albumDate"));
                            // The numeric id is turned into a string, so 42 becomes "42".
                            albumItemImage.setAlbumPicId("" + object.getInt("albumPicId"));
                            albumItemImage.setHalfUrl(object.getString("halfUrl"));
                            albumItemImage.setUrl(object.getString("url"));
                            albumItemImages.add(albumItemImage);
                        }
                        albumItem.setAlbumDate(albumDate);
                        albumItem.setTotal(total);
                        albumItem.setAlbumList(albumItemImages);
                        albumItems.add(albumItem);
                    }
                    // Assigned only after the loop, so a failure partway through leaves the
                    // previous total in place.
                    albumPhotoTotal = albumsPhotoTotal;
                }
                // Status is set to end, the broadcast goes out and the refresh is completed only
                // after every section has parsed, so listeners can read complete data.
                status = "end";
                activity.sendBroadcast(intent);
                dataLoader.getPullToRefreshView().onRefreshComplete();

            } catch (JSONException e) {
                // The error path completes the refresh but sends no broadcast.
                status = "error";
                dataLoader.getPullToRefreshView().onRefreshComplete();
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFinish(int rspCode) {
        // Sets status to error and completes the refresh whatever rspCode is.
        status = "error";
        dataLoader.getPullToRefreshView().onRefreshComplete();
    }

    /**
     * The first dynamic's top flag.
     */
    public boolean isTop() {
        return isTop;
    }

    /**
     * The value set here holds only until the next response that has at least one dynamic.
     */
    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public List<GuiderTalkingDynamicItemBean> getDynamicItems() {
        // Null until the first onSuccess runs.
        return dynamicItems;
    }

    public int getDynamicTotal() {
        return dynamicTotal;
    }

    /**
     * Returns the live list, which grows as pages load.
     */
    public ArrayList<GuiderTalkingAlbumItemBean> getAlbumItems() {
        return albumItems;
    }

    public int getGuiderAlbumListTotal() {
        return guiderAlbumListTotal;
    }

    public int getAlbumPhotoTotal() {
        // Reflects only the albums in the latest response.
        return albumPhotoTotal;
    }

    public void setRefreshType(int refreshType) {
        // Must be set before the response arrives to take effect for it.
        this.refreshType = refreshType;
    }

    public GuideBean getGuideBean() {
        return guideBean;
    }

    public List<CashCouponBean> getCouponList() {
        return couponList;
    }
}
