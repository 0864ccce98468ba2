/*
 * Adds one welcome-screen entry point to AccountModel and otherwise inherits everything unchanged.
 */
package app.zalletix.a15998.model.modelWork.account;

import com.sylarix.module.common.ApiRequestCallback;

/**
 * The account model under the name the welcome screen uses.
 */
public class UserModel extends AccountModel {

    /**
     * Loads the start-up advertisement.
     */
    public void getWelcomeAd(ApiRequestCallback callback) {
        // Passes the callback straight through; results reach the caller only through that
        // callback.
        loadAppAdvertisementInfo(callback);
    }
}
