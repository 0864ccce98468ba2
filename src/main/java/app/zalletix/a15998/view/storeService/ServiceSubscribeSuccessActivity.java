/*
 * Shows the result of a service booking: it reads an order ID from the intent, fetches the order's
 * success info through EasySupportApi wrapped in an Rx Observable, and fills the title, tips,
 * service name, pay button and a list of service codes from it. mMoreCode is shared with the inner
 * ServiceCodeAdapter: while true the list reports only two rows, and the more_tv toggle flips it
 * and refreshes the list. The QR icon opens ExchangeCodeDialog with either the order-wide codes or
 * the single code's own, the pay button opens the payment page and the complete button closes the
 * screen.
 */
package app.zalletix.a15998.view.storeService;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ServiceSubscribedEvent;
import app.zalletix.a15998.model.javabean.storeService.ServiceCode;
import app.zalletix.a15998.model.javabean.storeService.ServiceSuccessInfoBean;
import app.zalletix.a15998.view.ExchangeCodeDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rx.BaseSubscriber;
import com.sylarix.androidframe.rx.RxUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;

public class ServiceSubscribeSuccessActivity extends LdyBaseActivity implements MvpView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tips_tv)
    TextView tipsTv;
    @Bind(R.id.prompt_tv)
    TextView promptTv;
    @Bind(R.id.service_name_tv)
    TextView serviceNameTv;
    @Bind(R.id.service_code_rv)
    RecyclerView serviceCodeRv;
    @Bind(R.id.more_tv)
    TextView moreTv;
    @Bind(R.id.complete_btn)
    Button completeBtn;
    @Bind(R.id.pay_btn)
    Button payBtn;


    /**
     * Set once from the "OrderId" extra and used both for the info request and for the pay page.
     */
    private String mOrderId;
    private ServiceCodeAdapter mAdapter;
    /**
     * Null until the info request succeeds, so the QR icon does nothing before then.
     */
    private ServiceSuccessInfoBean mBean;
    /**
     * True means the code list is collapsed to its first two rows; the inner adapter's
     * getItemCount reads it each time the list is counted.
     */
    private boolean mMoreCode;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base class's teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_subscribe_success;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }


    @Override
    protected void onCreate() {

        mOrderId = getIntent().getStringExtra("OrderId");

        // A missing or empty ID shows a toast and finishes without fetching or posting the event.
        if (StringUtils2.isEmpty(mOrderId)) {
            showToast("数据错误");
            finish();
        } else {
            setImmersion();
            setU1cityBaseToolBar(toolbar, "预约成功");
            initViews();
            getPayServiceSuccessInfo();
            // Posted as soon as the screen opens, before the info request returns.
            EventBus.getDefault().post(new ServiceSubscribedEvent());
        }

    }

    private void initViews() {
        BorderHelper.getInstance().applyMainColorBorderWidth(completeBtn, 4);
        BorderHelper.getInstance().applyMainColorBorderWidth(payBtn, 4);
        serviceCodeRv.setHasFixedSize(true);
        serviceCodeRv.setLayoutManager(new LinearLayoutManager(this));
        // Refers to the private inner ServiceCodeAdapter, which shadows the package-level class of
        // the same name; it starts with no data.
        mAdapter = new ServiceCodeAdapter(null);
        serviceCodeRv.setAdapter(mAdapter);
    }

    public void showServiceInfo(ServiceSuccessInfoBean bean) {
        if (bean != null) {
            mBean = bean;

            if (!StringUtils2.isEmpty(bean.getTitle())) {
                toolbarTitle.setText(bean.getTitle());
            }

            // An empty tip clears any text the layout supplied.
            if (StringUtils2.isEmpty(bean.getPaymentTips())) {
                tipsTv.setText("");
            } else {
                tipsTv.setText(bean.getPaymentTips());
            }

            promptTv.setText(bean.getPaymentSubTips());

            serviceNameTv.setText(bean.getServiceName());

            // The pay button is hidden only when the balance is exactly 0.
            if (bean.getBalanceOrderAmount() == 0) {
                payBtn.setVisibility(View.GONE);
            } else {
                payBtn.setVisibility(View.VISIBLE);
            }

            ArrayList<ServiceCode> serviceCodeList = bean.getServiceCodeList();
            // More than two codes collapse the list: with 3 codes mMoreCode is true, more_tv shows
            // and only rows 1 and 2 are listed; with 2 or fewer every row shows and more_tv is
            // hidden.
            if (serviceCodeList != null && serviceCodeList.size() > 2) {
                mMoreCode = true;
            } else {
                mMoreCode = false;
            }

            if (mMoreCode) {
                moreTv.setVisibility(View.VISIBLE);
            } else {
                moreTv.setVisibility(View.GONE);
            }

            // Handed over after mMoreCode is set, so the first layout pass already uses the right
            // row count.
            mAdapter.setNewData(serviceCodeList);
        }
    }

    private void showServiceCodeDialog() {
        if (mBean != null) {
            ArrayList<ServiceCode> serviceCodeList = mBean.getServiceCodeList();
            if (serviceCodeList == null || serviceCodeList.size() == 0) {
                return;
            }
            // The date line always comes from the first code, whether there is one code or many.
            String dateAndTime = serviceCodeList.get(0).getDateTips() + "：" + serviceCodeList.get(0).getServiceTime();
            int viewPager = 1;
            String qrCodeUrl = "";
            String barCodeurl = "";
            String serviceCode = "";
            // Several codes use the order-wide QR, barcode and code with 1 as the last argument; a
            // single code uses its own with 0.
            if (serviceCodeList.size() > 1) {
                //总订单二维码 条形码 核销码
                qrCodeUrl = mBean.getServiceOrderQrCodeUrl();
                barCodeurl = mBean.getServiceOrderBarCodeUrl();
                serviceCode = mBean.getServiceOrderCode();
                viewPager = 1;
            } else {//单订单
                viewPager = 0;
                //预约码二维码 条形码 核销码
                ServiceCode code = serviceCodeList.get(0);
                qrCodeUrl = code.getServiceQrCodeUrl();
                barCodeurl = code.getServiceBarCodeUrl();
                serviceCode = code.getServiceCode();
            }
            ExchangeCodeDialog.getInstance().showExchangeCodeDialog(this, qrCodeUrl, barCodeurl, dateAndTime, serviceCode, viewPager);
        }

    }


    @OnClick({R.id.qrcode_iv, R.id.more_tv, R.id.complete_btn, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_iv:
                showServiceCodeDialog();
                break;
            case R.id.more_tv:
                // Flipping to true collapses back to two rows with the 查看更多 label and a down
                // arrow; flipping to false expands to every row with 收起 and an up arrow.
                mMoreCode = !mMoreCode;
                if (mMoreCode) {
                    //展开 收起
                    moreTv.setText("查看更多");
                    Drawable dow = getResources().getDrawable(R.drawable.ic_arrow_down);
                    // setCompoundDrawables draws using the drawable's bounds, so they are set to
                    // its minimum size first.
                    dow.setBounds(0, 0, dow.getMinimumWidth(), dow.getMinimumHeight());
                    moreTv.setCompoundDrawables(null, null, dow, null);
                } else {
                    moreTv.setText("收起");
                    Drawable up = getResources().getDrawable(R.drawable.ic_arrow_up);
                    up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
                    moreTv.setCompoundDrawables(null, null, up, null);
                }
                // The refresh makes RecyclerView re-read getItemCount, which depends on mMoreCode.
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.complete_btn:
                finishAnimation();
                break;
            case R.id.pay_btn:
                // Passes the order ID and the literal "1" to the router.
                PageRouter.openServicePay(this, mOrderId, "1");
                break;
            default:
                break;
        }
    }

    /**
     *  获取预约订单信息
     */
    private void getPayServiceSuccessInfo() {
        // The Observable turns the API callback into onNext and onCompleted, or onError, for the
        // subscriber below.
        Observable.create(new Observable.OnSubscribe<ServiceSuccessInfoBean>() {

            @Override
            public void call(Subscriber<? super ServiceSuccessInfoBean> subscriber) {
                fetchServiceInfo(subscriber);
            }

            public void fetchServiceInfo(final Subscriber<? super ServiceSuccessInfoBean> subscriber) {
                EasySupportApi.getInstance().getPayServiceSuccessInfo(
                        mOrderId,
                        new ApiRequestCallback(mContext, false, false) {
                            @Override
                            public void onSuccess(JsonResponse response) throws Exception {
                                // A missing response or empty result still emits null, which
                                // showServiceInfo ignores.
                                ServiceSuccessInfoBean bean = null;
                                if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                                    bean = JsonUtil.getInstance().
                                            fromJson(response.getResult(), ServiceSuccessInfoBean.class);
                                }
                                subscriber.onNext(bean);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFinish(int rspFlag) {
                            }

                            @Override
                            public void onResult(JsonResponse response) {
                                super.onResult(response);
                                // After the base handling, the response message becomes an error,
                                // which onFailure shows as a toast.
                                subscriber.onError(new Throwable(response.getMessage()));
                            }
                        }
                );
            }
        }).compose(RxUtils.bindLifecycle(ServiceSubscribeSuccessActivity.this, ServiceSubscribeSuccessActivity.this))
                .subscribe(new BaseSubscriber<ServiceSuccessInfoBean>(this) {
                    // Receives the parsed bean, which may be null.
                    @Override
                    public void onSuccess(ServiceSuccessInfoBean bean) {
                        //设置信息
                        showServiceInfo(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                });
    }


    private class ServiceCodeAdapter extends BaseQuickAdapter<ServiceCode, BaseViewHolder> {

        public ServiceCodeAdapter(@Nullable List<ServiceCode> data) {
            super(R.layout.item_service_code, data);
        }

        @Override
        public int getItemCount() {
            // No data gives 0 rows; otherwise collapsed mode reports 2 and expanded mode the full
            // size.
            if (mData == null) {
                return 0;
            } else {
                return mMoreCode ? 2 : mData.size();
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceCode item) {
            int position = helper.getAdapterPosition() + 1;
            // Numbering is the adapter position plus one. A single row gets an unnumbered label;
            // otherwise numbers are padded to two digits, e.g. the fourth row gives 服务码04： and the
            // twelfth gives 服务码12：.
            if (getItemCount() == 1) {
                helper.setText(R.id.service_code_num_tv, "服务码:");
            } else {
                if (position < 10) {
                    helper.setText(R.id.service_code_num_tv, "服务码0" + position + "：");
                } else {
                    helper.setText(R.id.service_code_num_tv, "服务码" + position + "：");
                }
            }

            helper.setText(R.id.service_code_tv, item.getServiceCode());
        }
    }
}
