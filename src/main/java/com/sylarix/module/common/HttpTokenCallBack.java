/*
 * Token refresh hooks; dispatchResponse calls getNewUserToken when the response code requires it.
 */
package com.sylarix.module.common;

import android.content.Context;

public interface HttpTokenCallBack {

    void getNewUserToken(Context context);

    void getNewUserTokenAgain(Context context, String strToken);

    void requestAgain();
}
