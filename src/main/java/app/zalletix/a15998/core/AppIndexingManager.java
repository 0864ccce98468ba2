package app.zalletix.a15998.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.zalletix.a15998.view.productDetail.ProDetailActivity;

/**
 * 应用内链接 (app indexing): a link that opened the app is turned into the page it names, on top
 * of the main page, or the login page when nobody is signed in.
 */
public class AppIndexingManager {

    public static final String EXTRA_APP_INDEXING = "isAppIndexing";

    private Intent linkIntent;
    private Intent mainIntent;
    private Intent loginIntent;

    public void setLinkIntent(Intent linkIntent) {
        this.linkIntent = linkIntent;
    }

    public void setMainIntent(Intent mainIntent) {
        this.mainIntent = mainIntent;
    }

    public void setLoginIntent(Intent loginIntent) {
        this.loginIntent = loginIntent;
    }

    /**
     * Opens login when needed, else the main page and then the linked goods page (links carry
     * itemId, and optionally liveId and liveType, as query parameters).
     */
    public void dispatch(Activity activity) {
        if (!AppSession.isLogin()) {
            if (loginIntent != null) activity.startActivity(loginIntent);
            return;
        }
        if (mainIntent != null) activity.startActivity(mainIntent);
        Uri data = linkIntent == null ? null : linkIntent.getData();
        if (data != null && data.isHierarchical() && data.getQueryParameter("itemId") != null) {
            Intent target = new Intent(activity, ProDetailActivity.class);
            target.putExtra(EXTRA_APP_INDEXING, true);
            target.putExtra("itemId", data.getQueryParameter("itemId"));
            target.putExtra("liveId", data.getQueryParameter("liveId"));
            target.putExtra("liveType", data.getQueryParameter("liveType"));
            activity.startActivity(target);
        }
        linkIntent = null;
    }

    public boolean isAppIndexingIntent(Intent intent) {
        return intent != null && intent.getBooleanExtra(EXTRA_APP_INDEXING, false);
    }

    /**
     * A page opened from a link is handled by the caller's own defaults.
     */
    public boolean handleIntent(Intent intent) {
        return isAppIndexingIntent(intent);
    }

    /**
     * Back on a page opened from a link goes to the main page; true when that was done.
     */
    public boolean handleIndexingBack(Activity activity, Intent intent) {
        if (!isAppIndexingIntent(intent) || mainIntent == null) {
            return false;
        }
        activity.startActivity(mainIntent);
        return true;
    }
}
