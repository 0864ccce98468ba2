/*
 * Shows the outcome of a payment for one order. On creation it reads the page type and order
 * number from the intent and asks the server for the pay-success record. On success it picks one
 * result view, adds it to contentLl and passes it the record. A warning reply shows a hint and
 * polls the server again every 1.5 seconds through runnable, with runCount bounding the retries.
 * isSucceed, set once any final answer arrives, stops the polling. Leaving by the toolbar or Back
 * also opens and refreshes the order list when the page was started with EXTRA_FROM_H5 set.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.liveShow.LiveEventBean;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;

import butterknife.Bind;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class PaySucceedActivity extends LdyBaseActivity implements MvpView {
    @Bind(R.id.content_ll)
    LinearLayout contentLl;
    @Bind(R.id.toolbar_title)
    TextView     toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar      toolbar;
    @Bind(R.id.tv_hint)
    TextView     tvHint;

    /**
     * pageType 1 selects the exchange result; any other value, including the default 0 when the
     * extra is missing, takes the payment branches.
     */
    private int    pageType = 0;
    private String orderNo  = "";

    /**
     * The one result view placed in contentLl. It is set by the first show method to run and later
     * show calls keep it, so a repeated success only refreshes its data.
     */
    private IPaySucceedView mIPaySucceedView;


    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_succeed;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        Intent intent = getIntent();
        pageType = intent.getIntExtra("pageType", 0);
        // getStringExtra returns null when the extra is absent, replacing the "" default, and that
        // value is what the request sends as the order number.
        orderNo = intent.getStringExtra("ORDER_PAY_SUCCEED_PARAM_ORDERNO");
        LogUtil.error("PaySucceedActivity", "pageType==>" + pageType);
        LogUtil.error("PaySucceedActivity", "orderNo==>" + orderNo);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing does not stop this handler, so the order-list routing below still runs
                // after the exit animation starts.
                finishAnimation();
                openOrderListIfFromH5();
            }
        });
        toolbarTitle.setText("支付成功");
        getPaySuccessInfo();
    }

    @Override
    public void onBackPressed() {
        // The base activity finishes first, then a caller started with EXTRA_FROM_H5 also gets the
        // order list opened.
        super.onBackPressed();
        openOrderListIfFromH5();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mIPaySucceedView != null) {
            mIPaySucceedView.destroy();
        }
        // While polling is unfinished, a run may still be queued on contentLl; removing it keeps
        // runnable from firing a request after the activity is gone.
        if (!isSucceed)
            contentLl.removeCallbacks(runnable);
    }

    private void openOrderListIfFromH5() {
        // Only pages started with EXTRA_FROM_H5 true route back to the order list. The refresh
        // broadcasts cover order lists 0, 1 and 2 and the cart so they show the paid order.
        if (getIntent().getBooleanExtra("EXTRA_FROM_H5", false)) {
            // 打开订单列表
            PageRouter.openOrdersList(this, 2);
            // 刷新订单列表
            RefreshBroadcasts.sendRefreshOrder(this, 0);
            RefreshBroadcasts.sendRefreshOrder(this, 1);
            RefreshBroadcasts.sendRefreshOrder(this, 2);
            // 刷新购物车
            EventPoster.getInstance().postCartChange();
        }
    }

    /**
     * isSucceed becomes true on any final answer (success, code 002 or another error) and ends
     * polling; runCount counts the retries already made.
     */
    public boolean isSucceed = false;
    public  int     runCount = 0;

    public void getPaySuccessInfo() {
        // Without a login no request is made and no polling starts; the page just closes.
        if (!AppSession.isLogin()) {
            showToast("用户未登录");
            finish();
            return;
        }
        // Wraps the callback API in an Observable so the reply flows through RxTransformers and
        // RxSubscriber. The raw subscriber is cast because OnSubscribe is used without a type
        // argument.
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                fetchPaySuccess((Subscriber<? super PaySuccessBean>) o);
            }

            public void fetchPaySuccess(final Subscriber<? super PaySuccessBean> subscriber) {
                EasySupportApi.getInstance().getPaySuccessInfo(AppSession.getCustomerId(), orderNo, new ApiRequestCallback(PaySucceedActivity.this, false, false) {
                    @Override
                    public void onSuccess(JsonResponse response) throws Exception {
                        // A bean is emitted only when the response is non-null, its result is
                        // non-empty and it parses. Otherwise the stream completes without emitting
                        // anything.
                        if (response != null) {
                            if (!StringUtils2.isEmpty(response.getResult())) {
                                PaySuccessBean result = JsonUtil.getInstance().fromJson(response.getResult(), PaySuccessBean.class);
                                if (result != null) {
                                    subscriber.onNext(result);
                                }
                            }
                        }
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onResult(JsonResponse response) {
                        super.onResult(response);
                        // The reply's full JSON becomes the error message so that onFailure can
                        // rebuild a JsonResponse and read its warning flag and code.
                        subscriber.onError(new Throwable(response.getJson().toString()));
                    }

                    @Override
                    public void onFinish(int statusCode) {

                    }

                });
            }
        }).compose(RxTransformers.transform(PaySucceedActivity.this, PaySucceedActivity.this))
                .subscribe(new RxSubscriber<PaySuccessBean>(PaySucceedActivity.this) {
                    @Override
                    public void onSuccess(PaySuccessBean data) {
                        getPayInfoSuccess(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A message that is not JSON is only printed. Such an error neither shows
                        // the hint nor sets isSucceed.
                        JSONObject json = null;
                        try {
                            json = new JSONObject(throwable.getMessage());
                            getPayInfoFail(new JsonResponse(json));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 结算成功时调用
     *
     * @param data 服务器返回的支付结果
     */
    private void getPayInfoSuccess(PaySuccessBean data) {
        // Set first so that a run already queued on contentLl removes itself instead of polling
        // again.
        isSucceed = true;
        tvHint.setVisibility(View.GONE);
        EventBus.getDefault().post(new SwitchFlag(true));
        // Branch order decides the view. pageType 1 wins over everything; then come scan purchase,
        // a take-food number, a group activity and card orders, and the common view is the
        // fallback.
        if (pageType == 1) {
            toolbarTitle.setText("兑换成功");
            showExchangeView();
        } else {
            toolbarTitle.setText("支付成功");
            // A parsed live id greater than zero also posts the live pay-success event, whichever
            // view follows.
            if (NumberUtils.toInt(0, data.getLiveId()) > 0) {
                LogUtil.info("LiveId == " + data.getLiveId());
                EventBus.getDefault().post(new LiveEventBean(1, "LIVE_PAY_SUCCESS"));
            }
            if (data.isScanPurchaseOrder()) {
                showScanPurchaseView();
            } else if (!StringUtils2.isEmpty(data.getTakeFoodNumber())) {
                showCateringView();
            } else {
                // A group-activity order leaves for the group detail page and returns early, so no
                // result view is added and setData is skipped.
                if (!StringUtils2.isEmpty(data.getGroupActivityId())) {
                    PageRouter.openGroupOnDetailPage(this, data.getGroupDetailId(), false, true, true);
                    finish();
                    return;
                }
                if (data.isCardOrder()) {
                    showPerCardView();
                } else {
                    showCommonView();
                }
            }
        }
        // setData reaches whichever view the branch above added, or the view kept from an earlier
        // success.
        if (mIPaySucceedView != null) {
            mIPaySucceedView.setData(data);
        }
    }

    /**
     * 结算失败时调用
     *
     * @param data 服务器返回的支付结果
     */
    private void getPayInfoFail(JsonResponse data) {
        // A warning means the result is not final yet, so the hint is shown and the server is
        // asked again in 1500 ms.
        if (data.isWarning()) {
            tvHint.setVisibility(View.VISIBLE);
            contentLl.postDelayed(runnable, 1500);
        } else if (data.getCode().equals("002")) {
            isSucceed = true;
            try {
                PageRouter.openPayFail(this, 1,
                        data.getResultString("orderId"),
                        data.getResultString("moneyId"),
                        data.getResultString("refundMoney"));
                finishAnimation();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any other code ends polling and shows the server's message.
            isSucceed = true;
            showToast(data.getMessage());
        }
    }

    /**
     * Each warning reply queues one run. Runs with runCount 0 through 10 refetch, giving 11
     * retries after the first request. The run that sees runCount 11 gives up, so that happens
     * about 12 × 1.5 s = 18 s plus request time after the start.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isSucceed) {
                contentLl.removeCallbacks(this);
            } else {
                if (runCount <= 10) {
                    getPaySuccessInfo();
                    runCount++;
                } else {
                    showToast("获取支付结果失败");
                    finishAnimation();
                }
            }
        }
    };

    /**
     * 扫码购-支付成功界面
     */
    private void showScanPurchaseView() {
        // Adds its view only when none exists yet, so contentLl never holds more than one result
        // view; the other show methods follow the same rule.
        if (mIPaySucceedView == null) {
            PaySuccessScanPurchaseView scanPurchaseView = new PaySuccessScanPurchaseView(this);
            contentLl.addView(scanPurchaseView);
            mIPaySucceedView = scanPurchaseView;
        }
    }

    /**
     * 餐饮外卖支付成功
     */
    private void showCateringView() {
        if (mIPaySucceedView == null) {
            PaySuccessCateringView cateringView = new PaySuccessCateringView(this);
            contentLl.addView(cateringView);
            mIPaySucceedView = cateringView;
        }
    }

    /**
     * 拼团支付成功
     */
    private void showGroupView() {
        if (mIPaySucceedView == null) {
            PaySuccessGroupView groupView = new PaySuccessGroupView(this);
            contentLl.addView(groupView);
            mIPaySucceedView = groupView;
        }
    }

    /**
     * 兑换成功
     */
    private void showExchangeView() {
        if (mIPaySucceedView == null) {
            PaySuccessExchangeView exchangeView = new PaySuccessExchangeView(this);
            contentLl.addView(exchangeView);
            mIPaySucceedView = exchangeView;
        }
    }

    /**
     * 普通结算支付成功
     */
    private void showCommonView() {
        if (mIPaySucceedView == null) {
            PaySuccessCommonView commonView = new PaySuccessCommonView(this);
            contentLl.addView(commonView);
            mIPaySucceedView = commonView;
        }
    }

    /**
     * 卡类订单支付成功
     */
    private void showPerCardView() {
        if (mIPaySucceedView == null) {
            PaySuccessPerCardView perCardView = new PaySuccessPerCardView(this);
            contentLl.addView(perCardView);
            mIPaySucceedView = perCardView;
        }
    }

    /**
     * Request errors reported through MvpView are only shown as a toast; polling state is left
     * unchanged.
     */
    @Override
    public void onRequestError(String message) {
        showToast(message);
    }
}
