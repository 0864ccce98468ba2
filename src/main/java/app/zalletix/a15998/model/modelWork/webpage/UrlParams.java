/*
 * Builds and rewrites the query parameters that identify the customer, the Android app and its
 * version in H5 urls, and adapts shared urls to carry the sharer's id and a store id.
 */
package app.zalletix.a15998.model.modelWork.webpage;

import app.zalletix.a15998.core.AppSession;

public class UrlParams
{
    /**
     * The result starts with "&", so it must follow an existing query; with customer id 42 and
     * version 3.1 it is "&easyAgentId=42&app=1&appType=android&appVersion=3.1".
     */
    public static String getCommonParams()
    {
        return "&easyAgentId=" + AppSession.getCustomerId() + "&app=1&appType=android&appVersion=" + AppSession.getAppVersion();

    }

    /**
     * Trace: "x?id=5&app=1&easyAgentId=7" loses "&app=1", its key becomes shareAgentId, so no
     * customer id is appended, and "&storeId=" plus the current user's store id is added.
     */
    public static String appendCommonParams(String url)
    {
        if (url.contains("&app=1"))
            url = url.replace("&app=1", "");
        else if (url.contains("app=1&"))
            url = url.replace("app=1&", "");

        // shared links carry the sharer's agent id
        if (url.contains("easyAgentId") && !url.contains("downShare"))
            url = url.replace("easyAgentId", "shareAgentId");

        if (!url.contains("shareAgentId="))
        {
            url = url + "&shareAgentId=" + AppSession.getCustomerId();
        }
        if(!url.contains("storeId=")){
            url=url+"&storeId="+ AppSession.currentUser.getStoreId();
        }

        // An empty shareAgentId pair is dropped only when another parameter follows it.
        if (url.contains("&shareAgentId=&"))
            url = url.replace("&shareAgentId=&", "&");

        return url;
    }


}
