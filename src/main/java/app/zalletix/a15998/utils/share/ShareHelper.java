/*
 * Swaps this app's SMS and copy-URL engines into ShareManager's engine map and then hands the
 * share to ShareManager. Those two platforms thereby gain platformId tagging and short links. A
 * platform is swapped only when the map already has an entry for it, so one that was never
 * registered stays unregistered.
 */
package app.zalletix.a15998.utils.share;

import android.content.Context;

import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.IShareEngine;
import welrevio.umengcenter.share.view.IShareUi;

public final class ShareHelper {
    
    public static void share(final Context context, final ShareContent shareContent, final Platform[] platforms, final IShareUi shareUi, final ShareCallback shareCallback) {

        final Map<Platform, IShareEngine> shareEngines = welrevio.umengcenter.share.ShareManager.getInstance().getEngines();

        // Each call puts fresh engine instances in place of whatever the map held, including
        // engines from an earlier call.
        if (shareEngines.containsKey(Platform.SMS)) {

            shareEngines.put(Platform.SMS, new SmsShareEngine());
        }

        if (shareEngines.containsKey(Platform.COPY_URL)) {

            shareEngines.put(Platform.COPY_URL, new CopyUrlShareEngine());
        }

        welrevio.umengcenter.share.ShareManager.getInstance().share(context, shareContent, platforms, shareUi, shareCallback);
    }
}
