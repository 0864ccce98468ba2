/*
 * Refreshes the user token after a request fails its token check, then calls the abstract
 * requestAgain() to replay that request. An enabled flag on the EasySupportApi singleton marks a
 * refresh in flight. The first caller sets the flag and fetches new token info. Later callers wait
 * two seconds and then replay if the stored token has changed, or else go through getNewUserToken
 * again. A "009" reply with an unchanged token leads to one delayed second fetch via
 * getNewUserTokenAgain, while other reply codes log the user out.
 */
package app.zalletix.a15998.api;

import android.content.Context;

import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;

import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.HttpTokenCallBack;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class RetryCallback implements HttpTokenCallBack {
    private final static String TAG = "LdyTokenCallBack";
    /**
     * Name of the request being refreshed, used only in log messages.
     */
    private String requestMethod;
    /**
     * Snapshot of the user token taken when getNewUserToken starts, or "" with no logged-in user.
     * It is compared with AppSession.currentUser later to tell whether another refresh has already
     * replaced the token.
     */
    private String token;
    /**
     * Set once the second fetch is scheduled, so a later "009" through this instance falls to the
     * plain flag-clearing branch. Nothing resets it.
     */
    private boolean retried = false;

    public RetryCallback(String requestMethod) {
        this.requestMethod = requestMethod;
    }


    @Override
    public void getNewUserToken(final Context context) {
        // The snapshot is taken before the flag is read, so a waiting caller can later see whether
        // the token moved on.
        if (AppSession.currentUser != null) {
            token = AppSession.currentUser.getUserToken();
        } else {
            token = "";
        }

        // The flag is shared by every instance through the singleton, and true means some caller's
        // refresh has not finished.
        if (EasySupportApi.getInstance().getEnabled()) {
            //刷新中
            delayRequest(context);
        } else {
            //刷新第一次
            EasySupportApi.getInstance().setEnabled(true);
            EasySupportApi.getInstance().getUserTokenInfo(new ApiRequestCallback(context) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    // The new credentials are saved before the flag is cleared and the request
                    // replayed, so both waiting callers and the replay see the new token.
                    String userToken = response.getResultString("userToken");
                    String userSecret = response.getResultString("userSecret");
                    String refreshToken = response.getResultString("refreshToken");
                    UserBean user = new UserBean();
                    user.setUserToken(userToken);
                    user.setUserSecret(userSecret);
                    user.setRefreshToken(refreshToken);
                    AppSession.saveUser(user);
                    LogUtil.info(TAG, "method: " + requestMethod + " 请求新Token");
                    EasySupportApi.getInstance().setEnabled(false);
                    requestAgain();
                }

                // A network failure ends the refresh here, so the flag is cleared for the
                // waiting callers.
                @Override
                public void onFinish(int apiTag) {
                    if (apiTag == STATE_FAILED) {
                        EasySupportApi.getInstance().setEnabled(false);
                    }
                }

                @Override
                public void onResult(JsonResponse response) {
                    // super.onResult runs first. The reply code then decides the outcome: "009"
                    // with a user and no earlier retry either replays or schedules one second
                    // fetch.
                    super.onResult(response);
                    // Example: the snapshot is "A" and the reply is "009". If the current token is
                    // now "B", another refresh won, so the request is replayed directly. If it is
                    // still "A", retried is set and one more fetch follows after two seconds.
                    if (AppSession.currentUser != null && "009".equals(response.getCode()) && !retried) {
                        if (!token.equals(AppSession.currentUser.getUserToken())) {
                            LogUtil.info(TAG, "method: " + requestMethod + " requestAgain");
                            EasySupportApi.getInstance().setEnabled(false);
                            requestAgain();
                        } else {
                            LogUtil.info(TAG, "method: " + requestMethod + " 第二次请求新Token");
                            retried = true;
                            getNewUserTokenAgain(context, token);
                        }
                    } else if (!"009".equals(response.getCode())) {//无法鉴定的错误
                        // Any code other than "009" counts as an unrecoverable token failure, so
                        // the session is logged out before the flag is cleared.
                        AppSession.logout(context, "Token校验失败,退出登录");
                        EasySupportApi.getInstance().setEnabled(false);
                    } else {
                        // A "009" that is not tried again ends the refresh.
                        EasySupportApi.getInstance().setEnabled(false);
                    }
                }
            });
        }


    }

    /**
     * Waits for an in-flight refresh to finish instead of starting a second one.
     */
    private void delayRequest(final Context context) {
        LogUtil.info(TAG, "delayRequest method: " + requestMethod);
        // interval(2, 1, ...) with take(1) emits a single tick after two seconds, so the
        // one-second period never matters. The wait runs on the io scheduler and the check runs on
        // the main thread.
        Observable.interval(2, 1, TimeUnit.SECONDS)
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // With no logged-in user the waiting caller stops: nothing is replayed and
                        // the flag is left as it is.
                        if(AppSession.currentUser != null){
                            // A changed token means the running refresh succeeded, so this caller
                            // clears the flag and replays with the new token.
                            if (!token.equals(AppSession.currentUser.getUserToken())) {
                                LogUtil.info(TAG, "delayRequest method: " + requestMethod + " requestAgain");
                                EasySupportApi.getInstance().setEnabled(false);
                                requestAgain();
                            } else {
                                LogUtil.info(TAG, "delayRequest method: " + requestMethod + " 第二次请求新Token");
                                // The token is still unchanged after waiting, so this caller goes
                                // through the flag again: it waits on while a refresh is in
                                // flight, else it starts the refresh itself.
                                getNewUserToken(context);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }


    /**
     * Second fetch, started two seconds after the first fetch got "009" with an unchanged token.
     * The token parameter holds the same snapshot as the field it shadows. The fetch is wrapped in
     * an Observable so a successful response reaches the subscribe action on the main thread,
     * where the credentials are saved.
     */
    @Override
    public void getNewUserTokenAgain(final Context context, final String token) {
        Observable.interval(2, 1, TimeUnit.SECONDS)
                .take(1)
                .flatMap(new Func1<Long, Observable<JsonResponse>>() {
                    @Override
                    public Observable<JsonResponse> call(Long aLong) {
                        return Observable.create(new Observable.OnSubscribe<JsonResponse>() {
                            @Override
                            public void call(final Subscriber<? super JsonResponse> subscriber) {
                                // On the path from the first onResult the flag was never cleared,
                                // so this keeps it set for the duration of the second fetch.
                                EasySupportApi.getInstance().setEnabled(true);
                                EasySupportApi.getInstance().getUserTokenInfo(new ApiRequestCallback(context) {
                                    @Override
                                    public void onSuccess(JsonResponse response) throws Exception {
                                        // Success is forwarded to the subscribe action below, and
                                        // onCompleted then ends the stream, so only this one
                                        // response is delivered.
                                        subscriber.onNext(response);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onFinish(int apiTag) {
                                        // A failed network call clears the flag here as well, so
                                        // waiting callers can start a new refresh.
                                        if (apiTag == STATE_FAILED) {
                                            EasySupportApi.getInstance().setEnabled(false);
                                        }
                                    }

                                    @Override
                                    public void onResult(JsonResponse response) {
                                        super.onResult(response);
                                        LogUtil.info(TAG, "method: " + requestMethod + " 第二次请求新Token :: error = " + response.getMessage().toString());
                                        // Another "009" replays only if some other refresh has
                                        // changed the token meanwhile. There is no third fetch,
                                        // since the else branch just clears the flag.
                                        if (AppSession.currentUser != null && "009".equals(response.getCode())) {
                                            // A "009" with an unchanged token clears the flag and
                                            // does not retry.
                                            if (!token.equals(AppSession.currentUser.getUserToken())) {
                                                LogUtil.info(TAG, "method: " + requestMethod + " 第二次请求新Token  直接 requestAgain");
                                                EasySupportApi.getInstance().setEnabled(false);
                                                requestAgain();
                                            } else {
                                                EasySupportApi.getInstance().setEnabled(false);
                                            }
                                        } else {//无法鉴定的错误
                                            AppSession.logout(context, "Token校验失败,退出登录");
                                            EasySupportApi.getInstance().setEnabled(false);
                                        }
                                        // Completing without onNext ends the stream, so the
                                        // subscribe action below does not run and nothing is saved
                                        // on these paths.
                                        subscriber.onCompleted();
                                    }
                                });
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JsonResponse>() {
                    @Override
                    public void call(JsonResponse response) {
                        try {
                            // Runs on the main thread through observeOn: saves the new
                            // credentials, clears the flag and replays the request.
                            String userToken = response.getResultString("userToken");
                            String userSecret = response.getResultString("userSecret");
                            String refreshToken = response.getResultString("refreshToken");
                            UserBean user = new UserBean();
                            user.setUserToken(userToken);
                            user.setUserSecret(userSecret);
                            user.setRefreshToken(refreshToken);
                            AppSession.saveUser(user);
                            LogUtil.info(TAG, "method: " + requestMethod + " 第二次请求新Token");
                            EasySupportApi.getInstance().setEnabled(false);
                            requestAgain();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }
}
