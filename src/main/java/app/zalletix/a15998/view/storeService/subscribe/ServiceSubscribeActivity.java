/*
 * Screen where the user picks a store-service variant, a quantity, a reservation date and time and
 * optionally a staff member, then starts an order check. Loading runs as a chain of presenter
 * requests. onCreateMvp asks for the variant info, showSkuInfo asks for the date list, and later
 * variant or quantity changes ask for time slots. The chosen variant id lives in mSkuId, where "0"
 * means nothing is chosen. The total shown is always price times quantity, formatted to two
 * decimals. The result of the order check either opens the submit-order screen or, on failure,
 * shows a dialog or a toast depending on the response code.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.FinishPageEvent;
import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.a15998.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceSkuInfoBean;
import app.zalletix.a15998.view.customView.ServiceConfirmDialog;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;
import app.zalletix.a15998.view.storeService.order.MainTabEvent;
import app.zalletix.a15998.view.storeService.order.ServiceSubmitOrderActivity;
import app.zalletix.a15998.view.widgets.NumAddSubtractView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.common.JsonResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceSubscribeActivity extends LdyBaseMvpActivity<ServiceSubscribeContract.View, ServiceSubscribePresenter> implements ServiceSubscribeContract.View {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pic_iv)
    ImageView picIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.explain_tv)
    TextView explainTv;
    @Bind(R.id.sku_view)
    ServiceSubscribeSkuView skuView;
    @Bind(R.id.num_view)
    NumAddSubtractView numView;
    @Bind(R.id.validity_time_tv)
    TextView validityTimeTv;
    @Bind(R.id.service_time_tv)
    TextView serviceTimeTv;
    @Bind(R.id.free_subscribe_llyt)
    LinearLayout freeSubscribeLlyt;
    @Bind(R.id.time_view)
    ServiceSubscribeTimeView timeView;
    @Bind(R.id.server_view)
    ServiceSubscribeServerView serverView;
    @Bind(R.id.total_money_tv)
    TextView totalMoneyTv;

    /**
     * Read from the "serviceId" intent extra and passed to every presenter request.
     */
    private String mServiceId;
    private int mNum;
    /**
     * "0" marks that no variant is chosen. onViewClicked and the time-slot guard both test for it.
     */
    private String mSkuId = "0";
    private ServiceSkuInfoBean mBean;
    private ServiceConfirmDialog mServiceConfirmDialog;
    /**
     * Unit price. It comes from the variant's member price, or from the chosen time slot through
     * setPrice.
     */
    private double mPrice;
    /**
     * Formats the total to two decimals. For example, a price of 29.9 with a quantity of 3 shows
     * as "¥89.70".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_subscribe;
    }

    @NonNull
    @Override
    public ServiceSubscribePresenter createPresenter() {
        return new ServiceSubscribePresenter(this);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(toolbar, true);
    }

    /**
     * Registers with EventBus before any request goes out, so a FinishPageEvent can close the
     * page. The registration is undone in onDestroy.
     */
    @Override
    protected void onCreateMvp() {
        mServiceId = getIntent().getStringExtra("serviceId");
        EventBus.getDefault().register(this);
        initViews();
        getPresenter().getServiceSkuInfo(mServiceId);
    }

    private void initViews() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "服务选择");
        // Tag 0 means the time view needs no delayed reveal. The tag must be set here because
        // skuIdBack casts it to Integer.
        timeView.setTag(0);
        numView.setNum(1);
        mNum = 1;
        // A new quantity changes the total at once and can change which time slots are free, so
        // the slot list is asked for again.
        numView.setNumChangeListener(new NumAddSubtractView.INumChangeListener() {
            @Override
            public void numChange(int num) {
                ServiceSubscribeActivity.this.mNum = num;
                totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
                getServiceReservationTimeList();
            }
        });
        skuView.setSkuidCallback(new ServiceSubscribeSkuView.ISkuIdCallBack() {
            @Override
            public void skuIdBack(String skuId) {
                // A blank skuId falls back to the service's own title, summary and picture. The
                // title, summary and picture are read from mBean, so this callback relies on
                // showSkuInfo having stored it first.
                mSkuId = skuId;
                //设置价格
                mPrice = NumberUtils.toDouble(skuView.getMemberPrice());
                totalMoneyTv.setText("¥" + df.format(mPrice * mNum));

                if (StringUtils2.isEmpty(skuId)) {
                    explainTv.setText(mBean.getSummary());
                    titleTv.setText(mBean.getTitle());
                    ImageLoader.getInstance().displayImage(mBean.getPicUrl(), picIv);
                } else {
                    explainTv.setText(skuView.getSkuRemark(skuId));
                    titleTv.setText(skuView.getSkuValueName(skuId));
                    String url = skuView.getSkuPicUrl(skuId);
                    if (StringUtils2.isEmpty(url)) {
                        url = mBean.getPicUrl();
                    }
                    // A variant with no picture of its own falls back to the service picture.
                    ImageLoader.getInstance().displayImage(url, picIv);
                    //动态显示预约时间
                    if (!timeView.isShown() && (Integer) timeView.getTag() == 1) {
                        timeView.setVisibility(View.VISIBLE);
                    }

                    //动态请求时间段列表
                    getServiceReservationTimeList();
                }

            }
        });
        skuView.setAllClickAble(true);

    }

    /**
     * The dialog is built once and then reused. Its width is 5/6 of the screen, so 900 px on a
     * 1080 px wide screen. Its title is taken from the response given on the first call.
     */
    public void showSwitchShop(JsonResponse jsonResponse) {
        if (mServiceConfirmDialog == null) {
            int dialogWidth = DensityUtils.getScreenWidth(ServiceSubscribeActivity.this) * 5 / 6;
            mServiceConfirmDialog = new ServiceConfirmDialog(ServiceSubscribeActivity.this, dialogWidth);
            mServiceConfirmDialog.setCanceledOnTouchOutside(false);
            mServiceConfirmDialog.getTitleView().setText(jsonResponse.getString("Message"));
            mServiceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mServiceConfirmDialog.dismiss();
                }
            });
            // The confirm button posts EnabledFlag and closes this screen.
            mServiceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EnabledFlag());
                    ServiceSubscribeActivity.this.finish();
                    mServiceConfirmDialog.dismiss();
                }
            });
        }
        mServiceConfirmDialog.show();
    }

    /**
     * Shown for failure code "005". Confirming posts a sticky MainTabEvent with tab index 1 before
     * opening the service order list. Because the event is sticky, a subscriber that registers
     * after the list opens still receives it.
     */
    private void showWaitPayDialog(String msg) {
        final BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmText("查看订单");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                EventBus.getDefault().postSticky(new MainTabEvent().setTabIndex(1));
                PageRouter.openServiceOrderList(mContext);
            }
        });

        TextView view = new TextView(ServiceSubscribeActivity.this);
        view.setTextSize(15);
        view.setTextColor(getResources().getColor(R.color.dark_text_color));
        view.setText(msg);
        view.setGravity(Gravity.CENTER);
        // The message view fills the dialog's width and is 92 dp tall.
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(ServiceSubscribeActivity.this, 92)));
        dialog.setBaseDialogContentView(view);
        dialog.show();
    }

    @OnClick(R.id.subscribe_tv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subscribe_tv://立即预约
                // The id is read again from the variant view rather than taken from mSkuId, so the
                // check sees the current selection.
                mSkuId = skuView.getSkuId();
                if (mSkuId.equals("0")) {
                    showToast("请选择服务类型");
                    return;
                }
                // A null result sends no request; only a non-null person JSON lets the order check
                // go out.
                String personJson = serverView.getPersonNoWithAutoCheckFull();
                if (personJson != null) {
                    // The quantity goes out as a string, so 2 is sent as "2".
                    getPresenter().submitServiceOrderCheck(mServiceId, mSkuId, mNum + "", timeView.getDate(), timeView.getTime(), personJson);
                }
                break;
        }
    }

    public String getDate() {
        return timeView.getDate();
    }

    /**
     * Asks for time slots only when a real variant is chosen and the no-reservation layout is
     * hidden. A service that needs no booking therefore never loads slots.
     */
    public void getServiceReservationTimeList() {
        if (!StringUtils2.isEmpty(mSkuId) && !"0".equals(mSkuId) && !freeSubscribeLlyt.isShown()) {
            getPresenter().getServiceReservationTimeList(mServiceId, timeView.getDate(), mSkuId, mNum + "");
        }
    }

    /**
     * Staff are asked for only when the quantity is non-zero and the variant, date and time are
     * all set, and only if the service needs a staff member. In any other case the staff view is
     * hidden instead.
     */
    public void getServicePersonList() {
        if (mNum!=0&&!StringUtils2.isEmpty(mSkuId) && !StringUtils2.isEmpty(timeView.getDate()) && !StringUtils2.isEmpty(timeView.getTime()) && serverView.isNeedServicePerson()) {
            getPresenter().getServicePersonList(mServiceId, mSkuId, mNum + "", timeView.getDate(),timeView.getTime());
        } else {
            serverView.hideServerView();
        }
    }

    /**
     * Releases the custom views' own resources and the EventBus registration, then unbinds the
     * views last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeView.destroy();
        serverView.destroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * A null bean is ignored, and the date list is then never requested.
     */
    @Override
    public void showSkuInfo(ServiceSkuInfoBean bean) {
        if (bean != null) {
            mBean = bean;
            // The variant view may preselect a variant, so its id is read back right after the
            // data is set.
            skuView.setData(bean);
            mSkuId = skuView.getSkuId();
            if (StringUtils2.isEmpty(mSkuId) || "0".equals(mSkuId)) {
                ImageLoader.getInstance().displayImage(bean.getPicUrl(), picIv);
                titleTv.setText(bean.getTitle());
                explainTv.setText(bean.getSummary());
            } else {
                explainTv.setText(skuView.getSkuRemark(mSkuId));
                titleTv.setText(skuView.getSkuValueName(mSkuId));
                String url = skuView.getSkuPicUrl(mSkuId);
                if (StringUtils2.isEmpty(url)) {
                    url = bean.getPicUrl();
                }
                ImageLoader.getInstance().displayImage(url, picIv);
            }
            // The total uses mNum, which initViews set to 1, so the first total is just the member
            // price.
            mPrice = NumberUtils.toDouble(skuView.getMemberPrice());
            totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
            getPresenter().getServiceReservationDateList(mServiceId);
        }
    }


    @Override
    public void showDateList(ReservationDateListBean bean) {
        if (bean != null) {
            // A value of 1 means the service needs a staff member. This flag later decides whether
            // getServicePersonList sends a request or hides the staff view.
            serverView.setIsNeedServicePerson(bean.getIsNeedServicePersion() == 1);
            // IsReservation 0 shows the validity tips and business hours and hides the date, time
            // and staff views.
            if (bean.getIsReservation() == 0) {//不需要预约
                freeSubscribeLlyt.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.GONE);
                serverView.setVisibility(View.GONE);
                if (!StringUtils2.isEmpty(bean.getValidityTips())) {
                    validityTimeTv.setText(bean.getValidityTips());
                }
                if (!StringUtils2.isEmpty(bean.getBusinessHours())) {
                    serviceTimeTv.setText("门店营业时间   " + bean.getBusinessHours());
                }
            } else {//需要预约
                ArrayList<ReservationDateListBean.ReservationDateBean> list = bean.getReservationDateList();
                // An empty date list only shows a toast and leaves the layout as it was.
                if (CollectionUtils.isEmpty(list)) {
                    showToast("可预约日期列表为空");
                } else {
                    freeSubscribeLlyt.setVisibility(View.GONE);

                    // With no variant chosen, the time view stays hidden and is tagged 1, so the
                    // first variant choice in skuIdBack reveals it.
                    if (!StringUtils2.isEmpty(mSkuId) && !"0".equals(mSkuId)) {
                        timeView.setVisibility(View.VISIBLE);
                    } else {
                        timeView.setVisibility(View.GONE);
                        timeView.setTag(1);
                    }
                    timeView.setDate(list);
                }
            }
        }
    }

    @Override
    public void showTimeList(ReservationTimeListBean bean) {
        timeView.setTime(bean);
    }

    /**
     * A null slot sets the price to 0, so the total shows "¥0.00". Otherwise the slot's member
     * price times the quantity becomes the total.
     */
    public void setPrice(ReservationTimeListBean.ReservationTimeBean bean) {
        if (bean == null) {
            mPrice = 0.0d;
        } else {
            mPrice = NumberUtils.toDouble(bean.getMemberPrice());
        }
        totalMoneyTv.setText("¥" + df.format(mPrice * mNum));
    }

    @Override
    public void showServicePersonList(ServicePersonLisBean bean) {
        // The quantity is passed along with the staff list.
        serverView.setData(bean, mNum);
    }

    /**
     * Starts the submit-order screen, passing the check result, service, variant, date, time and
     * main picture. The staff JSON is added only when it is not empty.
     */
    @Override
    public void subscribeResult(ServiceOrderCheckBean bean) {
        Intent intent = new Intent(this, ServiceSubmitOrderActivity.class);
        intent.putExtra("ServiceOrderCheckBean", bean);
        intent.putExtra("ServiceId", mServiceId);
        intent.putExtra("SkuId", mSkuId);
        intent.putExtra("mDate", timeView.getDate());
        intent.putExtra("mTime", timeView.getTime());
        intent.putExtra("MainPic", mBean.getPicUrl());
        String json = serverView.getJsonServicePersionNo();
        if (!StringUtils2.isEmpty(json)) {
            intent.putExtra("JsonServicePersionNo", json);
        }
        startActivity(intent);
    }

    /**
     * Responses flagged as warnings go to the reusable dialog first. Code "002" also reloads the
     * staff view, code "005" opens the pending-payment dialog, and any other code only shows its
     * message.
     */
    @Override
    public void subscribeFail(JsonResponse jsonResponse) {
        if (jsonResponse.isWarning()) {
            showSwitchShop(jsonResponse);
        } else if ("002".equals(jsonResponse.getCode())) {
            showToast(jsonResponse.getMessage());
            serverView.refreshData();
        } else if ("005".equals(jsonResponse.getCode())) {
            showWaitPayDialog(jsonResponse.getMessage());
        } else {
            showToast(jsonResponse.getMessage());
        }
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread whichever thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishPageEvent event) {
        finish();
    }

}
