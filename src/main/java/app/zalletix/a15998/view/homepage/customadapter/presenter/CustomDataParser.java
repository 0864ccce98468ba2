/*
 * Turns a JSON array of homepage modules into BaseDataBean items and hands them to a
 * CustomDataCallback. loadData and loadPagedData both run parseModularList and pass its result to
 * the matching requestSuccess overload. For each array element, the modularType field picks how
 * the element is deserialized and which payload object is attached. Type and style strings are
 * copied onto each bean so that BaseDataBean.getItemType can later choose the layout. The parser
 * owns one working list that each parse clears, refills and then copies out, so two overlapping
 * parses would interleave in it.
 */
package app.zalletix.a15998.view.homepage.customadapter.presenter;

import android.content.Context;

import app.zalletix.a15998.model.javabean.customizedView.BrandStoreBean;
import app.zalletix.a15998.model.javabean.customizedView.CustomModularBean;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.model.javabean.customizedView.OnceCardBean;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean;
import app.zalletix.a15998.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.a15998.model.javabean.homepage.HomeHeadBean;
import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowBean;
import app.zalletix.a15998.model.javabean.video.VideoModularItemBean;
import app.zalletix.a15998.view.homepage.customadapter.CustomModularType;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.androidframe.utils.json.provider.JsonProvider;

import java.util.ArrayList;
import java.util.List;

public class CustomDataParser {
    /**
     * Working list reused across parses: it is cleared at the start of each non-empty parse and is
     * never handed out directly.
     */
    private List<BaseDataBean> dataList = new ArrayList<>();
    /**
     * Receives every result and must be non-null, since each load method calls it without a check.
     */
    private CustomDataCallback callback;


    /**
     * The Context argument is not stored; only the callback is kept.
     */
    public CustomDataParser(Context context, CustomDataCallback modularImpl) {
        super();
        this.callback = modularImpl;

    }

    public CustomDataParser(CustomDataCallback modularImpl) {
        this.callback = modularImpl;
    }


    /**
     * On empty input, requestError fires inside the parse and requestSuccess still runs afterwards
     * with a null list, so the callback must handle null.
     */
    public void loadData(String modularList, String modularType) {
        callback.requestSuccess(parseModularList(modularList));
    }


    /**
     * isSearchId is only forwarded; the parse itself is the same one loadData runs.
     */
    public void loadPagedData(boolean isSearchId,String modularList) {
        callback.requestSuccess(isSearchId,parseModularList(modularList));
    }


    /**
     * Returns null for input that StringUtils2.isEmpty rejects, after calling requestError.
     * Otherwise it returns a fresh list with one bean per element that produced one; head, space
     * and guider elements whose data list is empty are skipped.
     */
    private List<BaseDataBean> parseModularList(String modularList) {
        List<BaseDataBean> baseDataBeans = null;
        if (StringUtils2.isEmpty(modularList)) {
            callback.requestError();
        } else {
            dataList.clear();
            // Malformed text makes fastjson throw here, and the exception leaves the load method
            // before any callback runs.
            final JSONArray jsonArray = JSON.parseArray(modularList);
            if (jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    final JSONObject oldJsonObject = jsonArray.getJSONObject(i);
                    // getIntValue yields 0 when the key is missing, so such an element is routed
                    // by whichever case matches 0, or else by the default.
                    int modularType = oldJsonObject.getIntValue("modularType");
                    switch (modularType) {
                        case CustomModularType.MODULE_AD:
                            // Ad modules go through CustomModularBean, whose modularDataList is
                            // still a JSON string; it is parsed below into BannerAdBean items.
                            CustomModularBean modularBean =
                                    new JsonProvider().getJson().fromJson(oldJsonObject.toString(), CustomModularBean.class);
                            BaseDataBean dataBean = new BaseDataBean();
                            dataBean.setModularType(String.valueOf(modularBean.getModularType()));
                            dataBean.setModularStyle(String.valueOf(modularBean.getModularStyle()));
                            // Only the ad and promotion branches copy height and width; beans from
                            // every other branch leave both unset.
                            dataBean.setModularHeight(String.valueOf(modularBean.getModularHeight()));
                            dataBean.setModularWidth(String.valueOf(modularBean.getModularWidth()));
                            // BannarAd bundles the ad list with the module's title, subtitle and
                            // spacing flag, so the holder gets all four from one payload.
                            BannarAd promotionBean =  new BannarAd();
                            promotionBean.setModularDateList(JsonUtil.getInstance()
                                    .listFromJson(modularBean.getModularDataList(),
                                            BannerAdBean.class));

                            promotionBean.setModularSubTitle(modularBean.getModularSubTitle());
                            promotionBean.setModularTitle(modularBean.getModularTitle());
                            promotionBean.setIsShowSpace(modularBean.getIsShowSpace());
                            dataBean.setData(promotionBean);
                            dataList.add(dataBean);
                            break;
                        case CustomModularType.MODULE_GOODS://商品模块
                            // The goods bean itself becomes the payload, so the holder reads the
                            // module's fields directly.
                            HomeGoodsModulesBean goodModule = JSON
                                    .parseObject(oldJsonObject.toJSONString(), HomeGoodsModulesBean.class);
                            BaseDataBean baseDataBean = new BaseDataBean();
                            baseDataBean.setModularType(String.valueOf(goodModule.getModularType()));
                            baseDataBean.setModularStyle(String.valueOf(goodModule.getModularStyle()));
                            baseDataBean.setData(goodModule);
                            dataList.add(baseDataBean);
                            break;
                        case CustomModularType.MODULE_HEAD:
                            CustomModularBean lineModular =
                                    new JsonProvider().getJson().fromJson(oldJsonObject.toString(), CustomModularBean.class);
                            // Only the first entry of the data list becomes the HomeHeadBean; a
                            // null bean, an empty list string or an empty array drops the module.
                            if (lineModular != null && !StringUtils2.isEmpty(lineModular.getModularDataList())) {
                                final JSONArray modularDataArray = JSONArray.parseArray(lineModular.getModularDataList());
                                if (modularDataArray.size() != 0) {
                                    final String modularDataJson = modularDataArray.getString(0);
                                    HomeHeadBean headBean =  JSON.parseObject(modularDataJson, HomeHeadBean.class);
                                    BaseDataBean lineData = new BaseDataBean();
                                    lineData.setData(headBean);
                                    lineData.setModularType(String.valueOf(lineModular.getModularType()));
                                    lineData.setModularStyle(String.valueOf(lineModular.getModularStyle()));
                                    dataList.add(lineData);
                                }
                            }

                            break;
                        case CustomModularType.MODULE_PROMOTION:
                            PromotionpBean specialTopic =  JsonUtil.getInstance().fromJson(oldJsonObject.toJSONString(), PromotionpBean.class);
                            BaseDataBean topicData = new BaseDataBean();
                            // These getters return strings already, so they are copied without
                            // String.valueOf.
                            topicData.setModularType(specialTopic.getModularType());
                            topicData.setModularStyle(specialTopic.getModularStyle());
                            topicData.setModularHeight(specialTopic.getModularHeight());
                            topicData.setModularWidth(specialTopic.getModularWidth());
                            topicData.setData(specialTopic);
                            dataList.add(topicData);
                            break;
                        case CustomModularType.MODULE_STORE_NEWS:
                            InfoBean infoBean =  JSON.parseObject(oldJsonObject.toJSONString(), InfoBean.class);
                            BaseDataBean newsInfoData = new BaseDataBean();
                            newsInfoData.setModularStyle(infoBean.getModularStyle());
                            newsInfoData.setModularType(infoBean.getModularType());
                            newsInfoData.setData(infoBean);
                            dataList.add(newsInfoData);
                            break;
                        case CustomModularType.MODULE_SPACE://间距模块
                            CustomModularBean dataBean5 =
                                    new JsonProvider().getJson().fromJson(oldJsonObject.toString(), CustomModularBean.class);
                            if (!StringUtils2.isEmpty(dataBean5.getModularDataList())) {
                                final JSONArray modularDataArray = JSON
                                        .parseArray(dataBean5.getModularDataList());
                                if (modularDataArray.size() != 0) {
                                    final String modularDataJson = modularDataArray.getString(0);
                                    final JSONObject jsonObject = JSON.parseObject(modularDataJson);
                                    // Height and colour are read as raw strings from the first
                                    // entry. A missing spacingHeight becomes the text "null" after
                                    // the concatenation below, because Java renders a null String
                                    // that way.
                                    String spacingHeight = jsonObject.getString("spacingHeight");
                                    String spacingColor = jsonObject.getString("spacingColor");
                                    SpaceItemBean spaceItemBean = new SpaceItemBean();
                                    spaceItemBean.setSpacingColor(spacingColor);
                                    spaceItemBean.setSpacingHeight(spacingHeight + "");
                                    BaseDataBean spaceData = new BaseDataBean();
                                    spaceData.setData(spaceItemBean);
                                    spaceData.setModularType(String.valueOf(dataBean5.getModularType()));
                                    spaceData.setModularStyle(String.valueOf(dataBean5.getModularStyle()));
                                    dataList.add(spaceData);
                                }
                            }


                            break;
                        case CustomModularType.MODULE_LIVE_SHOW:
                            LiveShowBean liveShowBean= JsonUtil.getInstance().fromJson(oldJsonObject.toJSONString(),LiveShowBean.class);
                            BaseDataBean liveData = new BaseDataBean();
                            liveData.setModularType(String.valueOf(liveShowBean.getModularType()));
                            liveData.setModularStyle(String.valueOf(liveShowBean.getModularStyle()));
                            liveData.setData(liveShowBean);
                            dataList.add(liveData);
                            break;
                        case CustomModularType.MODULE_BRAND://品牌功能模块
                            BrandStoreBean brandStore =  JsonUtil.getInstance().fromJson(oldJsonObject.toJSONString(), BrandStoreBean.class);
                            BaseDataBean brandData = new BaseDataBean();
                            brandData.setModularType(String.valueOf(brandStore.getModularType()));
                            brandData.setModularStyle(String.valueOf(brandStore.getModularStyle()));
                            brandData.setData(brandStore);
                            dataList.add(brandData);
                            break;
                        case CustomModularType.MODULE_VIDEO:
                            //视频图文模块
                            VideoModularItemBean videoModularItemBean = JSON.parseObject(oldJsonObject.toJSONString(), VideoModularItemBean.class);
                            BaseDataBean  videoData = new BaseDataBean();
                            videoData.setModularType(String.valueOf(videoModularItemBean.getModularType()));
                            videoData.setModularStyle(String.valueOf(videoModularItemBean.getModularStyle()));
                            videoData.setData(videoModularItemBean);
                            dataList.add(videoData);
                            break;
                        case CustomModularType.MODULE_GUIDER:
                            //8首页商户模块
                            CustomModularBean  shopFirstDelivery= JSON.parseObject(oldJsonObject.toString(), CustomModularBean.class);
                            BaseDataBean shopFirstDeliveryBean = new BaseDataBean();
                            shopFirstDeliveryBean.setModularStyle(""+shopFirstDelivery.getModularStyle());
                            shopFirstDeliveryBean.setModularType(""+shopFirstDelivery.getModularType());
                            JSONArray modularDataArray = JSON
                                    .parseArray(shopFirstDelivery.getModularDataList());
                            // As in the type 2 branch, the module is dropped when its data array
                            // is missing or empty, since its holder needs the data.
                            if(modularDataArray != null && modularDataArray.size()>0){
                                // The first element must be a JSON object; any other JSON value
                                // there makes this cast throw ClassCastException.
                                JSONObject grapnObject= (JSONObject) modularDataArray.get(0);
                                HomeHeadBean headBean = new JsonProvider().getJson().fromJson(grapnObject.toString(),HomeHeadBean.class);
                                shopFirstDeliveryBean.setData(headBean);
                                dataList.add(shopFirstDeliveryBean);
                            }
                            break;
                        case CustomModularType.MODULE_SERVICE:
                            //9人气单品模块
                            HomeServiceModulesBean singlePopularity = JSON
                                    .parseObject(oldJsonObject.toJSONString(), HomeServiceModulesBean.class);
                             // Reuses the baseDataBean variable declared in the goods case: all
                             // cases share one switch scope, so it can be assigned here but not
                             // redeclared.
                             baseDataBean = new BaseDataBean();
                            baseDataBean.setModularType(String.valueOf(singlePopularity.getModularType()));
                            baseDataBean.setModularStyle(String.valueOf(singlePopularity.getModularStyle()));
                            baseDataBean.setData(singlePopularity);
                            dataList.add(baseDataBean);
                            break;
                        case CustomModularType.MODULE_ONCE_CARD:
                            //限次卡
                            OnceCardBean onceCardBean = JSON
                                    .parseObject(oldJsonObject.toJSONString(), OnceCardBean.class);
                             baseDataBean = new BaseDataBean();
                            baseDataBean.setModularType(String.valueOf(onceCardBean.getModularType()));
                            baseDataBean.setModularStyle(String.valueOf(onceCardBean.getModularStyle()));
                            baseDataBean.setData(onceCardBean);
                            dataList.add(baseDataBean);
                            break;
                        default:
                            // Unlisted module types keep only their type and style, with no
                            // payload, so getItemType alone decides their view and the holder sees
                            // null data.
                            CustomModularBean other =  JsonUtil.getInstance().fromJson(oldJsonObject.toString(), CustomModularBean.class);
                             baseDataBean = new BaseDataBean();
                            baseDataBean.setModularType(""+other.getModularType());
                            baseDataBean.setModularStyle(""+other.getModularStyle());
                            dataList.add(baseDataBean);
                            break;

                    }
                }

            }

            // Copies the working list so that the caller's list is not emptied by the next parse's
            // clear.
            baseDataBeans = new ArrayList<>();
            baseDataBeans.addAll(dataList);

        }
        return baseDataBeans;
    }


}
