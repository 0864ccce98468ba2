/*
 * Sends a version-info request for the current business, tagged with this device's id and the app
 * version, and leaves all handling of the reply to the caller's callback.
 */
package app.zalletix.a15998.model.modelWork;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.common.device.DeviceUtils;
import com.sylarix.module.common.ApiRequestCallback;

public class ShopRequestModelWork
{
    public void request(Activity activity, ApiRequestCallback rollbackFun)
    {
        String dId = DeviceUtils.getDeviceId(activity);

        String shopId = AppSession.getBusinessId();

        EasySupportApi.getInstance().getCustomerVersionInfo(shopId, dId, AppSession.getAppVersion(), rollbackFun);
    }

}
