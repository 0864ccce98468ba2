/*
 * Asks the server whether the logged-in customer already has an IM account and records the answer
 * in preferences. isCreating reports whether that request is in flight. createImAccount skips the
 * request when no one is logged in or when the stored flag is already nonzero.
 */
package app.zalletix.a15998.sdk.IM;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import org.json.JSONException;

public class IMInitializer {

	private Activity activity;
	
	private boolean creating = false;
	
	public IMInitializer(Activity activity) {
		this.activity = activity;
	}
	
	public boolean isCreating() {
		return creating;
	}
	public void createImAccount(){
		// The flag holds whatever isExistIMAccount value the server last returned. A returned 0
		// leaves it at 0, so the next call asks again.
		int accountCreated = PreferencesUtils.getInt(activity, "IM_ACCOUNT_HAS_CREATE", 0);
		if (AppSession.isLogin() && accountCreated == 0) {
			creating = true;
			EasySupportApi.getInstance().isExistImAccount(AppSession.getCustomerId(), new ApiRequestCallback(activity, true){

				@Override
				public void onSuccess(JsonResponse response) {
					try {
						int isExist = response.getInt("isExistIMAccount");
						saveAccountCreated(isExist);
                        // creating is reset on success and on a JSON error, and onFinish resets it
                        // as well, so it does not stay true after the request ends.
                        creating = false;
					} catch (JSONException e) {
                        creating = false;
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish(int type) {
                    creating = false;
				}
				
			});
		}

	}
	
	public void saveAccountCreated(int value){
		PreferencesUtils.putInt(activity, "IM_ACCOUNT_HAS_CREATE", value);
	}
}
