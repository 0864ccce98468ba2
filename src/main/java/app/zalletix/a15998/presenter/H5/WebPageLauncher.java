package app.zalletix.a15998.presenter.H5;

import android.content.Context;
import android.content.Intent;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.H5.WebPageBean;
import app.zalletix.a15998.model.modelWork.webpage.WebPageBeanFactory;
import app.zalletix.a15998.view.H5.U1CityWebViewActivity;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;

/**
 * 打开WEB页面的启动器
 */
public class WebPageLauncher {
    private Context context;

    public WebPageLauncher(Context context) {
        this.context = context;
    }

    /**
     * 通过ID查询
     *
     * @param webPageId 页面编号
     */
    public void openPageById(String webPageId) {
        // "0" is treated the same as no id, so no page opens.
        if (StringUtils2.isEmpty(webPageId) || "0".equals(webPageId)) return;
        // Uses the store id of the current session user, so AppSession.currentUser must already be
        // set.
        openWebPage(WebPageBeanFactory.createById(webPageId, AppSession.currentUser.getStoreId()));
    }

    /**
     * 通过Url查询
     */
    public void openPageByUrl(String url) {
        if (StringUtils2.isEmpty(url) || "0".equals(url)) return;
        openWebPage(WebPageBeanFactory.createByUrl(url));
    }

    public void openPageWithParams(String storeId, String pageId, String pageType, boolean showLoading) {
        // A store id of "0" counts as no store and opens nothing. The same rule applies to the
        // other storeId-based openers below.
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createWithParams(storeId, pageId, pageType, showLoading));
    }

    public void openPageByPair(String storeId, String pageId) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createByPair(storeId, pageId));
    }


    public void openPageByKeyValue(String storeId, String shareId) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createByKeyValue(storeId, shareId));
    }

    public void openPageByTitle(String storeId, String nwbpageName) {
        if (StringUtils2.isEmpty(storeId) || "0".equals(storeId)) return;
        openWebPage(WebPageBeanFactory.createByTitle(storeId, nwbpageName));
    }

    public void openPageByCode(String marketRuleCode) {
        if (StringUtils2.isEmpty(marketRuleCode)) return;
        openWebPage(WebPageBeanFactory.createByCode(marketRuleCode));
    }

    public void openPageByShopId(String shopId) {
        if (StringUtils2.isEmpty(shopId)) return;
        openWebPage(WebPageBeanFactory.createByShopId(shopId));
    }

    public void openPageByItemId(String itemId) {
        if (StringUtils2.isEmpty(itemId)) return;
        openWebPage(WebPageBeanFactory.createByItemId(itemId));
    }

    public void openPageByCategory(String categoryId) {
        if (StringUtils2.isEmpty(categoryId)) return;
        openWebPage(WebPageBeanFactory.createByCategory(categoryId));
    }

    public void openPageByGroup(String groupId) {
        if (StringUtils2.isEmpty(groupId)) return;
        openWebPage(WebPageBeanFactory.createByGroup(groupId));
    }

    public void openPageByShopAndItem(String shopId, String itemId) {
        // Only itemId is checked. An empty shopId still opens the page.
        if (StringUtils2.isEmpty(itemId)) return;
        openWebPage(WebPageBeanFactory.createByShopAndItem(shopId, itemId));
    }

    public void openPageByTag(String tagId) {
        openWebPage(WebPageBeanFactory.createByTag(tagId));
    }

    public void openHomePage() {
        openWebPage(WebPageBeanFactory.createHomePage());
    }

    public void openMemberPage() {
        openWebPage(WebPageBeanFactory.createMemberPage());
    }

    public void openCartPage() {
        openWebPage(WebPageBeanFactory.createCartPage());
    }

    /**
     * 根据页面类型查询
     */
    public void openPageByType(int cardType) {
        openWebPage(WebPageBeanFactory.createByType(cardType));
    }

    public void openPageByOrder(String orderId, String preViewUrl) {
        openWebPage(WebPageBeanFactory.createByOrder(orderId, preViewUrl));

    }

    public void openPageByOrderItem(String orderPrimaryCode, String detailId) {
        openWebPage(WebPageBeanFactory.createByOrderItem(orderPrimaryCode, detailId));
    }

    public void openPageByCoupon(String orderPrimaryCode, String orderDetailCode) {
        openWebPage(WebPageBeanFactory.createByCoupon(orderPrimaryCode, orderDetailCode));
    }

    public void openPageByActivity(String shareId) {
        openWebPage(WebPageBeanFactory.createByActivity(shareId));
    }

    public void openServicePage() {
        openWebPage(WebPageBeanFactory.createServicePage());
    }

    /**
     * 打开指定页面(需要包含7个参数)
     */
    public void openPageWithSevenParams(String value1, String value2, String value3
            , String value4, String value5, String value6, String value7) {
        // The business id always comes from the session user, followed by the seven caller values
        // in order.
        openWebPage(WebPageBeanFactory.createWithSevenParams(AppSession.currentUser.getBusinessId(),
                value1, value2, value3, value4, value5, value6, value7));
    }

    /**
     * <pre>
     * 启动Web页面
     * </pre>
     *
     * @param webPageBean 需要传入对应的webPageBean
     */
    public void openWebPage(WebPageBean webPageBean) {
        Intent intent = new Intent(context, U1CityWebViewActivity.class);
        // The target activity reads the bean from the extra "WEB_PAGE_BEAN". Renaming the key on
        // one side only breaks page loading.
        intent.putExtra("WEB_PAGE_BEAN", webPageBean);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startActivity(intent, false);
        } else {
            // A context that is not an Activity, such as the application context, cannot start an
            // activity without FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 通过业务编号查询，不显示加载框
     */
    public void openPageWithBusinessId(String businessCode) {
        WebPageBean webPageBean = WebPageBeanFactory.createWithBusinessId(AppSession.currentUser.getBusinessId(),
                businessCode);
        // Turns off the loading dialog after the factory builds the bean, so this setting wins
        // over any default the factory sets.
        webPageBean.setShowLoading(false);
        openWebPage(webPageBean);
    }

    /**
     * 根据门店ID与业务表编号加载H5，不显示加载框
     */
    public void openPageWithStoreAndId(String storeId, String businessItemId) {
        WebPageBean webPageBean = WebPageBeanFactory.createWithStoreAndId(AppSession.currentUser.getBusinessId(),
                storeId, businessItemId);
        webPageBean.setShowLoading(false);
        openWebPage(webPageBean);
    }

    public void openPageByBusinessKey(String businessKey) {
        openWebPage(WebPageBeanFactory.createByBusinessKey(AppSession.currentUser.getBusinessId(), businessKey));
    }

    public void openPageByStoreKey(String storeKey) {
        openWebPage(WebPageBeanFactory.createByStoreKey(AppSession.currentUser.getBusinessId(), storeKey));
    }

    public void openPageByStoreCode(String storeCode) {
        openWebPage(WebPageBeanFactory.createByStoreCode(storeCode));
    }

    public void openPageByBusinessCode(String businessCode) {
        openWebPage(WebPageBeanFactory.createByBusinessCode(businessCode));
    }


}
