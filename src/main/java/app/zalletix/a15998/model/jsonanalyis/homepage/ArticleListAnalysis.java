/*
 * Parses an article list response into ArticleInfoBean objects. The constructor passes the JSON to
 * the JsonResponse base, reads the "Result" string as a second JSON object, takes its "total"
 * count and turns each entry of its "itemWikipediaModel" array into a bean. Entries of type
 * "guiderActivity" also get shop names, date-trimmed start and end times and an active status. All
 * parsing happens in the constructor, and the getters only return what it built.
 */
package app.zalletix.a15998.model.jsonanalyis.homepage;

import app.zalletix.a15998.model.javabean.homepage.ArticleInfoBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListAnalysis extends JsonResponse {
    /**
     * Filled in array order by the constructor; empty when "Result" or "itemWikipediaModel" is
     * missing or malformed.
     */
    private ArrayList<ArticleInfoBean> articles = new ArrayList<ArticleInfoBean>();
    /**
     * Read with optInt, so it is 0 when absent or not numeric; it is the server's count, not the
     * size of articles.
     */
    private int total = 0;

    public ArticleListAnalysis(JSONObject json, String totalText, String whatHave) {
        super(json);
        try {
            // "Result" holds JSON as a string, so it is parsed a second time; getString throws
            // when the key is missing, which skips everything below.
            JSONObject json1 = new JSONObject(json.getString("Result").toString());
            total = json1.optInt("total");
            JSONArray array = json1.getJSONArray("itemWikipediaModel");
            int len = array.length();
            for (int i = 0; i < len; i++) {
                ArticleInfoBean articleInfoBean = new ArticleInfoBean();
                JSONObject json2 = (JSONObject) array.opt(i);
                articleInfoBean.setTitle(json2.optString("itemWikipediaTitle"));
                articleInfoBean.setPicUrl(json2.optString("itemWikipediaUrl"));
                articleInfoBean.setArticleId(json2.optString("itemWikipediaId"));
                articleInfoBean.setSummary(json2.optString("summary"));
                articleInfoBean.setCreated(json2.optString("created"));
                articleInfoBean.setType(json2.optString("type"));
                articleInfoBean.setCreated(json2.optString("created"));
                // Only guider activity entries carry shop, time and status fields; other types
                // leave them unset.
                if ("guiderActivity".equals(json2.optString("type"))) {
                    articleInfoBean.setStoreNameList(json2.optString("activityShop"));
                    String startTime = json2.optString("startTime");
                    String endTime = json2.optString("endTime");
                    if (!StringUtils2.isEmpty(startTime)) {
                        // Keeps the first 10 characters, the date part; a shorter value is kept
                        // whole.
                        articleInfoBean.setStartTime(startTime.substring(0, Math.min(10, startTime.length())));
                    }
                    if (!StringUtils2.isEmpty(endTime)) {
                        // Reads the field again but trims by the length of the value read above,
                        // the same 10-character cut as startTime.
                        articleInfoBean.setEndTime(json2.optString("endTime").substring(0, Math.min(10, endTime.length())));
                    }
                    articleInfoBean.setActiveStatus(json2.optString("activeStatus"));
                }
                articles.add(articleInfoBean);
            }
        } catch (JSONException e) {
            // The exception is only printed, so the object still exists with whatever was parsed
            // before the failure, including total if it was already read.
            e.printStackTrace();
        }

    }

    public ArrayList<ArticleInfoBean> getArticles() {
        return articles;
    }

    public int getArticleTotal() {
        return total;
    }

}
