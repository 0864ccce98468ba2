/*
 * Loads the customer's server-side configuration with one getMessageCenter request and spreads the
 * reply across the app. Scalar fields go into AppPreferenceUtils, and the whole response also
 * feeds the IM manager, the goods-tag cache and the contact-service state. The result body is then
 * parsed as a UserBean and saved into AppSession; when that bean names a different store from the
 * current user, a DetailInfo event is posted on the default EventBus first. A sticky
 * VisibilityFlag is posted as visible at the end of a successful reply and as hidden in onFinish,
 * so late subscribers receive whichever of the two was posted last.
 */
package app.zalletix.a15998.model.modelWork;

import android.app.Activity;
import android.support.annotation.NonNull;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.event.VisibilityFlag;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.custompage.TabListBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstantsInfoModelWork
{
    public interface PageTypeCallback
    {
        void foundPageType(int pageType);

        void homePageType(int pageType);

        void homePageTabs(List<TabListBean> tabsList);

        void foundPageTabs(List<TabListBean> tabsList);
    }

    /**
     * The tag cache is built before the request so the anonymous callback can capture it; the
     * customer id is sent in its string form.
     */
    public void loadConstantsInfo(final Activity activity, @NonNull final PageTypeCallback pageTypeCallback)
    {
        final GoodsTagCache goodsTagCache = new GoodsTagCache(activity);
        EasySupportApi.getInstance().getMessageCenter("" + AppSession.getCustomerId(), new ApiRequestCallback(activity, false, false)
        {
            @Override
            public void onSuccess(JsonResponse response) throws Exception
            {
                // Stored outside the try below, so an exception here leaves onSuccess at once and
                // none of the later steps run, including the visible flag.
                AppPreferenceUtils.setLdyH5Url(response.getResultString("html5Url"));
                // A failure at any step inside this block skips only the rest of the block; the
                // stack trace is printed and the user parsing and visible flag below still run.
                try
                {
                    AppPreferenceUtils.setBusinessMobile(activity, response.getResultString("businessMobile"));
                    AppPreferenceUtils.setGuiderAlias(activity, response.getResultString("guiderAlias"));
                    AppPreferenceUtils.setOpenFound(activity, response.getResultString("isOpenFound"));
                    AppPreferenceUtils.saveFoundPageConfig(response);
                    AppPreferenceUtils.setShareConfig(response);
                    AppPreferenceUtils.setHomeRefreshMin(activity, response.getInt("homeRefreshMinutes"));
                    // Each switch is stored as true only when the integer field equals exactly 1;
                    // any other value, such as 0 or 2, stores false.
                    AppPreferenceUtils.setScanCodePayOpen(response.getInt("isOpenScanCodePay") == 1);
                    AppPreferenceUtils.setStoreSwitchOpen(response.getInt("isOpenStoreSwitch") == 1);
                    AppPreferenceUtils.setScanPurchaseOpen(response.getInt("isOpenScanPurchase") == 1);
                    AppPreferenceUtils.setStoreMode(response.getInt("storeMode"));
                    LogUtil.info("selectedCityPhoneCode", response.getResultString("selectedCityPhoneCode"));
                    LogUtil.info("selectedDetailAddress", response.getResultString("selectedDetailAddress"));
                    LogUtil.info("selectedLongitude", response.getResultString("selectedLongitude"));
                    LogUtil.info("selectedLatitude", response.getResultString("selectedLatitude"));
                    // The selected address is stored as one comma-joined string in the order city
                    // phone code, detail address, longitude, latitude, e.g. "571", "West Road",
                    // "120.1" and "30.2" give "571,West Road,120.1,30.2".
                    String address = response.getResultString("selectedCityPhoneCode") + "," + response.getResultString("selectedDetailAddress");
                    address = address + "," + response.getResultString("selectedLongitude");
                    address = address + "," + response.getResultString("selectedLatitude");
                    AppPreferenceUtils.setSelectAddressInfo(address);
                    AppPreferenceUtils.setPromotionTagShowType(response.getInt("promotionTagShowType"));
                    AppPreferenceUtils.setCustomerSvipUrl(response.getResultString("svipUrl"));
                    // isSVIP is read as a string and converted with NumberUtils.toInt before it is
                    // compared with 1.
                    AppPreferenceUtils.setCustomerIsSvip((NumberUtils.toInt(response.getResultString("isSVIP"))) == 1);
                    AppPreferenceUtils.setCustomerCardZoneType(response.getResultString("cardZoneType"));
                    AppPreferenceUtils.setLiveAccountSufficient(response.getResultString("isLiveAccountSufficient"));

                    IMManager.getInstance().updateConfig(response);
                    goodsTagCache.saveGoodsTag(response.getResult());
                    ContactServiceState.update(response);

                } catch (Exception e)

                {
                    e.printStackTrace();
                }
                // The same result body is parsed a second time, now as a UserBean; a null bean
                // skips both the store check and saveUser.
                UserBean guideBean = JsonUtil.getInstance().fromJson(response.getResult(), UserBean.class);
                if (guideBean != null)
                {
                    // the server switched the store: tell the rest of the app
                    if(AppSession.currentUser!=null&&!StringUtils2.isEqual(AppSession.currentUser.getStoreId(),guideBean.getStoreId()))
                    {
                        // The event carries the new store in reused fields: type holds the store
                        // id, name the store name, desc the city phone code, image the latitude
                        // and url the longitude.
                        DetailInfo detailInfo = new DetailInfo();
                        detailInfo.setType(guideBean.getStoreId());
                        detailInfo.setName(guideBean.getStoreName());
                        detailInfo.setEnabled(true);
                        detailInfo.setDesc(response.getResultString("selectedCityPhoneCode"));
                        detailInfo.setImage(response.getResultString("selectedLatitude"));
                        detailInfo.setUrl(response.getResultString("selectedLongitude"));
                        EventBus.getDefault().post(detailInfo);
                    }
                    // The comparison above reads AppSession.currentUser before this call receives
                    // the freshly parsed bean.
                    AppSession.saveUser(guideBean);

                }
                // Posted sticky so a subscriber that registers later still receives the latest
                // visibility state.
                VisibilityFlag visibilityFlag = new VisibilityFlag();
                visibilityFlag.setVisible(true);
                EventBus.getDefault().postSticky(visibilityFlag);

            }

            @Override
            public void onFinish(int resultType)
            {
                // Also sticky, so whichever of this and the visible flag is posted last is what
                // later subscribers receive.
                VisibilityFlag visibilityFlag = new VisibilityFlag();
                visibilityFlag.setVisible(false);
                EventBus.getDefault().postSticky(visibilityFlag);
            }


        });
    }

}
