/*
 * Keeps the server's goods tag settings as JSON in shared preferences and answers icon lookups
 * from it. saveGoodsTag parses the incoming JSON, serializes it again and writes it to one
 * preference entry. Every getter and size method then calls readGoodsTag, which reads and parses
 * that entry again on each call, so there is no in-memory copy and a save is seen by the next
 * lookup. Lookups give an empty string, or leave the layout params unchanged, when nothing is
 * stored or the matching show flag is off. The remaining methods only forward to the bonded,
 * direct-mail and svip lookups.
 */
package app.zalletix.a15998.model.modelWork.productList;

import android.content.Context;
import android.view.ViewGroup;

import app.zalletix.a15998.model.javabean.productList.GoodsTagBean;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;

/**
 * 商品角标资源缓存
 */
public class GoodsTagCache {

    //缓存key
    private static final String EXTRA_GOODS_TAG = "EXTRA_GOODS_TAG";
    /**
     * Fallback that getSvipIconUrl returns whenever no svip URL is available.
     */
    private static final String NO_SVIP_ICON_STATUS = "http://media.example/system/common/icon_vip.png?t=1524034921238";
    private Context context;

    public GoodsTagCache(Context context) {
        this.context = context;
    }

    /**
     * 读取商品角标缓存
     *
     * @return
     */
    private GoodsTagBean readGoodsTag() {
        // Returns null both when nothing was saved and when an empty string was saved, which
        // saveGoodsTag writes when its input parses to null.
        String goodsTagCacheStr = PreferencesUtils.getString(context, EXTRA_GOODS_TAG);
        if (!StringUtils2.isEmpty(goodsTagCacheStr)) {
            return JsonUtil.getGson().fromJson(goodsTagCacheStr, GoodsTagBean.class);
        }
        return null;
    }

    /**
     * 保存商品角标信息
     */
    public void saveGoodsTag(String goodsResource) {
        // Empty input writes nothing, so the earlier stored tags stay in effect; malformed JSON
        // makes Gson throw before anything is written.
        if (!StringUtils2.isEmpty(goodsResource)) {
            GoodsTagBean goodsTagBean = JsonUtil.getGson().fromJson(goodsResource, GoodsTagBean.class);
            //最新的
            String goodsResourceStr = "";
            if (goodsTagBean != null) {
                // Passing the data through GoodsTagBean and back keeps only the fields the bean
                // maps, so unknown keys from the server are dropped from the stored copy.
                goodsResourceStr = JsonUtil.getGson().toJson(goodsTagBean);
            }
            PreferencesUtils.putString(context, EXTRA_GOODS_TAG, goodsResourceStr);
        }
    }

    /**
     * 获取直邮图标URL
     */
    public String getDirectMailIconUrl() {
        GoodsTagBean goodsTagBean = readGoodsTag();
        if (goodsTagBean != null && goodsTagBean.isShowDirectMailIcon())
            return goodsTagBean.getDirectMailIconUrl();
        return "";
    }

    /**
     * 获取保税图标URL
     */
    public String getBondedIconUrl() {
        GoodsTagBean goodsTagBean = readGoodsTag();
        if (goodsTagBean != null && goodsTagBean.isShowBondedIcon())
            return goodsTagBean.getBondedIconUrl();
        return "";
    }

    /**
     * 获取svip图标URL
     */
    public String getSvipIconUrl() {
        GoodsTagBean goodsTagBean = readGoodsTag();
        String svipIcon = "";
        // The svip URL is read only when the bonded-icon flag is set; otherwise, or when that URL
        // is empty, NO_SVIP_ICON_STATUS is returned, so this method never returns an empty string.
        if (goodsTagBean != null && goodsTagBean.isShowBondedIcon())
            svipIcon = goodsTagBean.getSvipUrl();
        if (StringUtils2.isEmpty(svipIcon)) {
            svipIcon = NO_SVIP_ICON_STATUS;
        }
        return svipIcon;
    }

    /**
     * 应用直邮图标宽高
     *
     * @param layoutParams
     */
    public void applyDirectMailIconSize(ViewGroup.LayoutParams layoutParams) {

        GoodsTagBean goodsTagBean = readGoodsTag();
        // Width and height come from the bean, which is given the context; with no cache or the
        // flag off, the caller's existing size is kept. layoutParams must not be null when the
        // flag is on.
        if (goodsTagBean != null && goodsTagBean.isShowDirectMailIcon()) {
            layoutParams.width = goodsTagBean.getDirectMailIconWidth(context);
            layoutParams.height = goodsTagBean.getDirectMailIconHeight(context);
        }
    }

    /**
     * 应用保税图标宽高
     *
     * @param layoutParams
     */
    public void applyBondedIconSize(ViewGroup.LayoutParams layoutParams) {

        GoodsTagBean goodsTagBean = readGoodsTag();
        if (goodsTagBean != null && goodsTagBean.isShowBondedIcon()) {
            layoutParams.width = goodsTagBean.getBondedIconWidth(context);
            layoutParams.height = goodsTagBean.getBondedIconHeight(context);
        }
    }

    /*
     * The screens name the same two tags in several ways: the national-pavilion, attribute and
     * bonded tag are one (trade type 1), the delivery and direct-mail tag are one (trade type 2),
     * and the vip-level icon is the svip icon.
     */

    public String getNationalTagUrl() {
        return getBondedIconUrl();
    }

    public String getAttributeIconUrl() {
        return getBondedIconUrl();
    }

    public String getDirectMailTagUrl() {
        return getDirectMailIconUrl();
    }

    public String getDeliveryIconUrl() {
        return getDirectMailIconUrl();
    }

    public String getVipLevelIconUrl() {
        return getSvipIconUrl();
    }

    public String getVipIconUrl() {
        return getSvipIconUrl();
    }

    public void adjustNationalTagSize(ViewGroup.LayoutParams layoutParams) {
        applyBondedIconSize(layoutParams);
    }

    public void adjustBondedIconSize(ViewGroup.LayoutParams layoutParams) {
        applyBondedIconSize(layoutParams);
    }

    public void resizeAttributeIcon(ViewGroup.LayoutParams layoutParams) {
        applyBondedIconSize(layoutParams);
    }

    public void adjustDirectMailTagSize(ViewGroup.LayoutParams layoutParams) {
        applyDirectMailIconSize(layoutParams);
    }

    public void adjustDirectMailIconSize(ViewGroup.LayoutParams layoutParams) {
        applyDirectMailIconSize(layoutParams);
    }

    public void resizeDeliveryIcon(ViewGroup.LayoutParams layoutParams) {
        applyDirectMailIconSize(layoutParams);
    }

}
