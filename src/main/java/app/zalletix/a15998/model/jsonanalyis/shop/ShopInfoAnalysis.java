/*
 * Reads a shop page response into fields and lists: the shop's name, signature, logo, background
 * image and logo link, three counts, the local item list as goods and as articles, and the branch
 * stores. All reading happens in the constructor, and the getters return the stored values. The
 * reads run in order inside one try, so an exception stops at that step. Later fields keep their
 * initial values, empty strings, 0 or empty lists, while earlier ones keep what was read.
 */
package app.zalletix.a15998.model.jsonanalyis.shop;

import app.zalletix.a15998.model.javabean.GoodsBean;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.homepage.ArticleInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ShopInfoAnalysis {
    /**
     * Counts are read with the response's getInt and start at 0 if reading stops before them.
     */
    private int localItemCount = 0;
    private int itemWikipediaCount = 0;
    private int storeTotal = 0;
    /**
     * Set to 0 both here and in the constructor; no response field feeds it.
     */
    private int offset = 0;
    private String tmallShopName = "";
    private String tmallShopSignature = "";
    private String tmallShopLogo = "";
    private String tmallShopBgImage = "";
    private String tmallShopLogoLink = "";
    /**
     * Start as empty lists, so the getters give empty lists when parsing stops before a list is
     * replaced by listFromJson's result.
     */
    private List<GoodsBean> goodsList = new ArrayList<>();
    private List<ArticleInfoBean> articleList = new ArrayList<>();
    private List<SubbranchInfoBean> subbranchList = new ArrayList<>();

    public ShopInfoAnalysis(JsonResponse responses) {

        try {
            tmallShopName = responses.getResultString("tmallShopName");
            tmallShopSignature = responses.getResultString("tmallShopSignature");
            tmallShopLogo = responses.getResultString("tmallShopLogo");
            // The response key is "tmallShopBgimage", with a lowercase i, and does not match the
            // field name.
            tmallShopBgImage = responses.getResultString("tmallShopBgimage");
            localItemCount = responses.getInt("localItemCount");
            itemWikipediaCount = responses.getInt("itemWikipediaCount");
            storeTotal = responses.getInt("storeTotal");
            offset = 0;
            tmallShopLogoLink = responses.getResultString("tmallShopLogoLink");
            // The same "localItemList" string is mapped twice, once to GoodsBean and once to
            // ArticleInfoBean, so both lists come from the same entries.
            goodsList = JsonUtil.getInstance().listFromJson(responses.getResultString("localItemList"), GoodsBean.class);
            articleList = JsonUtil.getInstance().listFromJson(responses.getResultString("localItemList"), ArticleInfoBean.class);

            // The "store" string is first parsed as a JSONArray, so invalid JSON throws into the
            // catch and an empty array leaves subbranchList empty; only a non-empty array is
            // mapped to SubbranchInfoBean.
            if (!StringUtils2.isEmpty(responses.getResultString("store"))) {
                JSONArray storeList = new JSONArray(responses.getResultString("store"));
                if (storeList != null && storeList.length() > 0) {
                    subbranchList = JsonUtil.getInstance().listFromJson(storeList.toString(), SubbranchInfoBean.class);
                }
            }

        } catch (Exception e) {
            // The exception is only printed, and the object stays usable with the values read so
            // far.
            e.printStackTrace();
        }
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public List<ArticleInfoBean> getArticleList() {
        return articleList;
    }

    public List<SubbranchInfoBean> getSubbranchList() {
        return subbranchList;
    }

    public int getLocalItemCount() {
        return localItemCount;
    }

    public int getItemWikipediaCount() {
        return itemWikipediaCount;
    }

    public int getStoreTotal() {
        return storeTotal;
    }

    public int getOffset() {
        return offset;
    }

    public String getTmallShopName() {
        return tmallShopName;
    }

    public String getTmallShopSignature() {
        return tmallShopSignature;
    }

    public String getTmallShopLogo() {
        return tmallShopLogo;
    }

    public String getTmallShopBgImage() {
        return tmallShopBgImage;
    }

    public String getTmallShopLogoLink() {
        return tmallShopLogoLink;
    }
}
