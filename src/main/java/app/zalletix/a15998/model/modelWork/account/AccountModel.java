/*
 * Fetches advertisement info for the customer held in AppSession, sends that id as a string, and
 * leaves all reply handling to the caller's callback.
 */
package app.zalletix.a15998.model.modelWork.account;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.module.common.ApiRequestCallback;

public class AccountModel {

    public void loadAppAdvertisementInfo(ApiRequestCallback callback) {
        String customerIds = "" + AppSession.getCustomerId();
        EasySupportApi.getInstance().getAppAdvertisementInfo(customerIds , callback);
    }
}
