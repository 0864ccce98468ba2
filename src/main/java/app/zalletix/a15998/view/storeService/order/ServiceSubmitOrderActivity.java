/*
 * Builds the service order confirmation screen from a ServiceOrderCheckBean passed in the
 * launching intent, lets the user edit contact phone, contact name and remark, and submits the
 * order through the presenter. onCreateMvp wires the views and then calls setData, which reads
 * every intent extra once and fills the views. The submit button runs checkPhone before calling
 * submitOrder, and the presenter's callbacks either open payment or show one of several confirm
 * dialogs. Person selection runs in a loop: a person list reaches showServicePersonList, the
 * picker dialog edits ServicePersonAdapter's selection cache, and its confirm button serializes
 * the selection into PersionNo before asking the presenter to re-check the order, whose result
 * lands in subscribeResult. mNum, taken from the bean's item count, caps how many persons can be
 * picked and sets how many must be picked.
 */
package app.zalletix.a15998.view.storeService.order;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.contract.storeService.ServiceSubmitOrderContract;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.ServiceOrderFinishEvent;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderCheckBean;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import app.zalletix.a15998.presenter.storeService.ServiceSubmitOrderPresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;
import app.zalletix.a15998.view.customView.ServiceConfirmDialog;
import app.zalletix.a15998.view.storeService.subscribe.ServicePersonPickerDialog;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.dialog.BaseConfirmDialog;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * @Description:服务-提交订单
 */

public class ServiceSubmitOrderActivity extends LdyBaseMvpActivity<ServiceSubmitOrderContract.View, ServiceSubmitOrderPresenter>
        implements ServiceSubmitOrderContract.View {

    /**
     * Cached from getPresenter in onCreateMvp, so it is null until that method runs; every later
     * request goes through it.
     */
    private ServiceSubmitOrderPresenter mPresenter;
    /**
     * Read from the intent in setData and passed unchanged to submit, refresh and check requests.
     */
    private String ServiceId;
    /**
     * Falls back to "0" in setData when the extra is empty, so requests never carry an empty SKU.
     */
    private String SkuId;
    private int orderType;
    /**
     * The pre-checked order from the intent. Submit reads its item count and submitOrderSuccess
     * reads its pay mode, so both assume the extra was present.
     */
    private ServiceOrderCheckBean bean;
    private String MainPic;
    /**
     * mDate and mTime are intent strings forwarded as they are to submitOrder,
     * getServicePersonList and submitServiceOrderCheck.
     */
    private String mDate;
    private String mTime;
    /**
     * Parsed from the bean's item count in setData and stays 0 when no bean arrived. It is the
     * exact number of service persons the picker requires and the upper limit itemClick enforces.
     */
    private int mNum;
    /**
     * A JSON array string of selected person numbers. The "" default is overwritten by the intent
     * extra in setData, which may be null, and again whenever the picker confirm passes its
     * checks.
     */
    private String PersionNo = "";
    private String Date;
    /**
     * Filled from the trimmed remark field right before submitOrder is called.
     */
    private String Memo;
    private String Mobile;

    @Bind(R.id.service_submit_order_pic)
    ImageView serviceSubmitOrderPic;
    @Bind(R.id.service_submit_order_title)
    TextView serviceSubmitOrderTitle;
    @Bind(R.id.service_submit_order_summer)
    TextView serviceSubmitOrderSummer;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.service_submit_order_quaner)
    TextView serviceSubmitOrderQuaner;
    @Bind(R.id.service_submit_order_serve_jiner_tv)
    TextView serviceSubmitOrderServeJinerTv;
    @Bind(R.id.service_submit_order_dingdan_jiner_tv)
    TextView serviceSubmitOrderDingdanJinerTv;
    @Bind(R.id.service_submit_order_unsubscribe_tv)
    TextView serviceSubmitOrderUnsubscribeTv;
    @Bind(R.id.service_submit_order_shop_name_tv)
    TextView serviceSubmitOrderShopNameTv;
    @Bind(R.id.service_submit_order_shop_address_tv)
    TextView serviceSubmitOrderShopAddressTv;
    @Bind(R.id.service_submit_order_person_et)
    EditText serviceSubmitOrderPersonEt;
    @Bind(R.id.service_submit_order_remark_et)
    EditText serviceSubmitOrderRemarkEt;
    @Bind(R.id.service_submit_order_dingjin_tv)
    TextView serviceSubmitOrderDingjinTv;
    @Bind(R.id.service_submit_order_yukuan_tv)
    TextView serviceSubmitOrderYukuanTv;
    @Bind(R.id.service_submit_order_dingjin_ll)
    LinearLayout serviceSubmitOrderDingjinLl;
    @Bind(R.id.service_submit_order_yukuan_ll)
    LinearLayout serviceSubmitOrderYukuanLl;
    @Bind(R.id.service_submit_order_num)
    TextView serviceSubmitOrderNum;
    @Bind(R.id.service_submit_order_time_text)
    TextView serviceSubmitOrderTimeText;
    @Bind(R.id.service_submit_order_time_tv)
    TextView serviceSubmitOrderTimeTv;
    @Bind(R.id.service_submit_order_zhifu_dingjin)
    TextView serviceSubmitOrderZhifuDingjin;
    @Bind(R.id.service_submit_order_pay_dingjin)
    TextView serviceSubmitOrderPayDingjin;
    @Bind(R.id.service_submit_order_pay_yukuan)
    TextView serviceSubmitOrderPayYukuan;
    @Bind(R.id.service_submit_order_no_dingjin_pay)
    TextView serviceSubmitOrderNoDingjinPay;
    @Bind(R.id.service_submit_order_no_dingjin_order)
    TextView serviceSubmitOrderNoDingjinOrder;
    @Bind(R.id.dingjin_ll)
    RelativeLayout dingjinLl;
    @Bind(R.id.no_dingjin_ll)
    RelativeLayout noDingjinLl;
    @Bind(R.id.service_submit_order_person_name_et)
    EditText serviceSubmitOrderPersonNameEt;
    @Bind(R.id.service_submit_order_person_name_ll)
    LinearLayout serviceSubmitOrderPersonNameLl;
    @Bind(R.id.service_submit_order_person_ll)
    LinearLayout serviceSubmitOrderPersonLl;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_iv_left)
    ImageView mToolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.service_person_rcy)
    RecyclerView recyclerView;
    /**
     * Lists the persons attached to the checked order. It is filled in setData and refilled in
     * subscribeResult.
     */
    private ServicePersonListAdapter mAdapter;
    /**
     * Reassigned by each show* dialog method. Its listeners read this field, so they act on
     * whichever dialog was built last.
     */
    private ServiceConfirmDialog serviceConfirmDialog;
    /**
     * Built lazily on the first showPersonPickerDialog call and reused afterwards, together with
     * its single close/confirm listener.
     */
    private ServicePersonPickerDialog mPersonPickerDialog;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_service_submit_order;
    }

    @Override
    protected void onCreateMvp() {
        // Runs after view binding, because setImmersion needs the bound toolbar.
        setImmersion();
        mToolbarTitle.setText("提交订单");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
        mPresenter = getPresenter();
        // The adapter must be attached before setData runs, because setData calls
        // mAdapter.setNewData and would otherwise hit a null adapter.
        mAdapter = new ServicePersonListAdapter(R.layout.item_service_order_submit);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);

        setData();

        // Only warns about the length and never cuts the text. Once the remark has 50 or more
        // characters, every further edit shows the toast again.
        serviceSubmitOrderRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() >= 50) {
                    showToast("亲,备注不能超过50字哟!");
                }

            }
        });

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        // Hands the toolbar to the immersion helper from the base activity as the title bar.
        getImmersion().setTitleBar(mToolbar, true);
    }

    /**
     * 验证手机号
     */
    private boolean checkPhone() {
        if (AppPreferenceUtils.getPhoneAreaCodeType(this).equals("1")) {
            if (!StringUtils2.isEmpty(AppPreferenceUtils.getPhoneCode(this))) {
                serviceSubmitOrderPersonEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                if (!PhoneNumberValidator.isInternationalNumber(serviceSubmitOrderPersonEt.getText().toString().trim())) {
                    ToastUtils.show(this, "手机号码不正确");
                    return false;
                }
            } else {
                serviceSubmitOrderPersonEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                if (!PhoneNumberValidator.isMobileNumber(serviceSubmitOrderPersonEt.getText().toString().trim())) {
                    ToastUtils.show(this, "手机号码不正确");
                    return false;
                }
            }
        } else {
            serviceSubmitOrderPersonEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            if (!PhoneNumberValidator.isMobileNumber(serviceSubmitOrderPersonEt.getText().toString().trim())) {
                ToastUtils.show(this, "手机号码不正确");
                return false;
            }
        }
        return true;
    }


    @OnClick({2131756090, 2131756093, 2131756094, 2131756069, 2131756070, 2131756081, 2131756068})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_submit_order_person_name_et:
                // Clicking an edit text moves its cursor to the end of the current text, and the
                // same holds for the two cases below.
                serviceSubmitOrderPersonNameEt.setSelection(serviceSubmitOrderPersonNameEt.getText().length());
                break;
            case R.id.service_submit_order_person_et:
                serviceSubmitOrderPersonEt.setSelection(serviceSubmitOrderPersonEt.getText().length());
                break;
            case R.id.service_submit_order_remark_et:
                serviceSubmitOrderRemarkEt.setSelection(serviceSubmitOrderRemarkEt.getText().length());
                break;
            case R.id.service_submit_order_no_dingjin_order:
                // The phone check comes first. When it fails a toast has already been shown and
                // nothing is sent.
                if (!checkPhone()) {
                    return;
                }
                Memo = serviceSubmitOrderRemarkEt.getText().toString().trim();
                // The customer id becomes a string by concatenation. The phone and remark are
                // trimmed but the contact name is sent untrimmed. PersionNo carries either the
                // intent value or the latest confirmed picker selection.
                mPresenter.submitOrder(AppSession.getCustomerId() + "", ServiceId, SkuId, bean.getItemNum(), mDate,
                        mTime, serviceSubmitOrderPersonEt.getText().toString().trim(), Memo,
                        AppPreferenceUtils.getPhoneAreaCode(this), PersionNo,
                        serviceSubmitOrderPersonNameEt.getText().toString());

                break;
            default:
                break;
        }
    }

    private void setData() {
        // Every extra is read once here. Later changes only come from the picker confirm, which
        // rewrites PersionNo.
        ServiceId = getIntent().getStringExtra("ServiceId");
        MainPic = getIntent().getStringExtra("MainPic");
        SkuId = getIntent().getStringExtra("SkuId");
        mDate = getIntent().getStringExtra("mDate");
        mTime = getIntent().getStringExtra("mTime");
        PersionNo = getIntent().getStringExtra("JsonServicePersionNo");

        if (StringUtils2.isEmpty(SkuId)) {
            SkuId = "0";
        }

        orderType = getIntent().getIntExtra("orderType", 0);
        // All view filling below depends on this bean. Without it the screen stays unfilled and
        // stopLoading is never called from here.
        this.bean = (ServiceOrderCheckBean) getIntent().getSerializableExtra("ServiceOrderCheckBean");

        if (bean != null) {
            Mobile = bean.getMobile();
            serviceSubmitOrderPersonEt.setText(bean.getMobile());
            serviceSubmitOrderShopNameTv.setText(bean.getStoreName());
            serviceSubmitOrderShopAddressTv.setText(bean.getAddress());
            // Prefers the order's own picture and falls back to the MainPic extra when the order
            // has none.
            if (!StringUtils2.isEmpty(bean.getPicUrl())) {
                ImageLoader.getInstance().displayImage(bean.getPicUrl(), serviceSubmitOrderPic);
            } else {
                ImageLoader.getInstance().displayImage(MainPic, serviceSubmitOrderPic);
            }
            serviceSubmitOrderTitle.setText(bean.getSkuInfo());
            serviceSubmitOrderSummer.setText(bean.getSummary());
            // Integer.valueOf turns the item count string into mNum, so "2" gives 2 and a
            // non-numeric count throws NumberFormatException.
            mNum = Integer.valueOf(bean.getItemNum());
            serviceSubmitOrderNum.setText(bean.getItemNum());

            serviceSubmitOrderServeJinerTv.setText(String.format("¥ %s", bean.getServiceOrderAmount()));
            serviceSubmitOrderDingdanJinerTv.setText(String.format("¥ %s", bean.getOrderAmount()));
            serviceSubmitOrderUnsubscribeTv.setText(bean.getReturnEarnestMoneyTips());
            Date = bean.getDate();
            serviceSubmitOrderTimeText.setText(bean.getDateTips());
            serviceSubmitOrderTimeTv.setText(bean.getDate());
            // Picks the payment layout. When both the deposit and balance amounts parse to zero,
            // the no-deposit block shows the full order amount. Otherwise, for example deposit
            // "50" and balance "150", both amounts show in the summary rows and again in the
            // deposit pay bar.
            if (NumberUtils.parseNumber(bean.getEarnestOrderAmount()) == 0 && NumberUtils.parseNumber(bean.getBalanceOrderAmount()) == 0) {
                serviceSubmitOrderDingjinLl.setVisibility(View.GONE);
                serviceSubmitOrderYukuanLl.setVisibility(View.GONE);
                dingjinLl.setVisibility(View.GONE);
                noDingjinLl.setVisibility(View.VISIBLE);
                serviceSubmitOrderNoDingjinPay.setText(String.format("¥ %s", bean.getOrderAmount()));
            } else {
                serviceSubmitOrderDingjinLl.setVisibility(View.VISIBLE);
                serviceSubmitOrderDingjinTv.setText(String.format("¥ %s", bean.getEarnestOrderAmount()));
                serviceSubmitOrderYukuanLl.setVisibility(View.VISIBLE);
                serviceSubmitOrderYukuanTv.setText(String.format("¥ %s", bean.getBalanceOrderAmount()));
                noDingjinLl.setVisibility(View.GONE);
                dingjinLl.setVisibility(View.VISIBLE);
                serviceSubmitOrderPayDingjin.setText(String.format("¥ %s", bean.getEarnestOrderAmount()));
                serviceSubmitOrderPayYukuan.setText(String.format("¥ %s", bean.getBalanceOrderAmount()));
            }
            mAdapter.setNewData(bean.getServicePersonList());
            stopLoading();
        }
    }

    @Override
    public void submitOrderSuccess(ServiceOrderBean bean) {
        // The parameter shadows the field: the new order id comes from the response, and the pay
        // mode comes from the checked order in this.bean. After opening payment the screen
        // finishes, and only then is the finish event posted for other subscribers.
        PageRouter.openServicePay(this, bean.getOrderId(), this.bean.getPayMode());
        finish();
        EventBus.getDefault().post(new ServiceOrderFinishEvent());
    }

    @Override
    public void submitOrderFail() {

    }

    @Override
    public void showSwitchShop(JsonResponse bean) {
        // Each dialog is five sixths of the screen width. Multiplying before dividing keeps the
        // integer result close, so a 1080-pixel screen gives 900.
        int dialogWidth = DensityUtils.getScreenWidth(this) * 5 / 6;
        serviceConfirmDialog = new ServiceConfirmDialog(ServiceSubmitOrderActivity.this, dialogWidth);
        serviceConfirmDialog.setCanceledOnTouchOutside(false);
        // The server's Message field becomes the dialog title, and the left button only dismisses
        // the dialog.
        serviceConfirmDialog.getTitleView().setText(bean.getString("Message"));
        serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.getRightButton().setText("回首页");
        serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right button posts EnabledFlag, closes this screen and posts the
                // order-finish event before dismissing the dialog.
                EventBus.getDefault().post(new EnabledFlag());
                finish();
                EventBus.getDefault().post(new ServiceOrderFinishEvent());
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.show();
    }

    @Override
    public void showPeopleAlreadyReserve(JsonResponse bean) {
        int dialogWidth = DensityUtils.getScreenWidth(this) * 5 / 6;
        serviceConfirmDialog = new ServiceConfirmDialog(ServiceSubmitOrderActivity.this, dialogWidth);
        serviceConfirmDialog.setCanceledOnTouchOutside(false);
        serviceConfirmDialog.getTitleView().setText(bean.getString("Message"));
        serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.getRightButton().setText("确定");
        serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新
                mPresenter.getServicePersonList(ServiceId, SkuId, mNum + "", mDate, mTime);
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.show();
    }

    @Override
    public void showPeopleNumNotEnough(JsonResponse bean) {
        int dialogWidth = DensityUtils.getScreenWidth(this) * 5 / 6;
        serviceConfirmDialog = new ServiceConfirmDialog(ServiceSubmitOrderActivity.this, dialogWidth);
        serviceConfirmDialog.setCanceledOnTouchOutside(false);
        serviceConfirmDialog.getTitleView().setText(bean.getString("Message"));
        serviceConfirmDialog.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                serviceConfirmDialog.dismiss();
            }
        });
        // Here the right button just finishes this screen so the user can go back and choose
        // another time slot.
        serviceConfirmDialog.getRightButton().setText("选择其他时段");
        serviceConfirmDialog.setRightButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                serviceConfirmDialog.dismiss();
            }
        });
        serviceConfirmDialog.show();
    }

    @Override
    public void showServicePersonList(ServicePersonLisBean bean) {
        if (bean == null) {
            showToast("无服务人员数据");
            return;
        }
        if (mServicePersonAdapter == null) {
            mServicePersonAdapter = new ServicePersonAdapter(R.layout.item_service_person);
            mServicePersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mServicePersonAdapter.itemClick(position);
                }
            });
        }
        mServicePersonAdapter.clearCache();
        mServicePersonAdapter.setNewData(bean.getServicePersonList());

        // Opens the picker, which does nothing if the new list is empty.
        showPersonPickerDialog();
    }

    @Override
    public void showWaitPayDialog(JsonResponse bean) {
        // Shown when an order is already waiting for payment. Cancel only dismisses the dialog.
        final BaseConfirmDialog dialog = new BaseConfirmDialog(this);
        dialog.setCancelText("取消");
        dialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        dialog.setConfirmText("查看订单");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

                // The sticky post keeps the tab index available to subscribers that register after
                // the event was sent, such as a screen created later. The order list is opened
                // right after.
                EventBus.getDefault().postSticky(new MainTabEvent().setTabIndex(1));

                PageRouter.openServiceOrderList(ServiceSubmitOrderActivity.this);
            }
        });
        // The message sits in a centered text view 92 dp high, built in code as the dialog body.
        TextView contentView = new TextView(this);
        contentView.setTextSize(15);
        contentView.setTextColor(getResources().getColor(R.color.dark_text_color));
        contentView.setText(bean.getMessage());
        contentView.setGravity(Gravity.CENTER);
        contentView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(this, 92)));
        dialog.setBaseDialogContentView(contentView);
        dialog.show();
    }


    @Override
    public void subscribeResult(ServiceOrderCheckBean bean) {
        mAdapter.setNewData(bean.getServicePersonList());
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @NonNull
    @Override
    public ServiceSubmitOrderPresenter createPresenter() {
        // The presenter is built with this activity as its view.
        return new ServiceSubmitOrderPresenter(this);
    }

    /**
     * Null until the first showServicePersonList call. It holds the picker's data and the current
     * selection.
     */
    private ServicePersonAdapter mServicePersonAdapter;

    private void showPersonPickerDialog() {
        // There is nothing to pick when no list has arrived or the list is empty, so the dialog is
        // not shown.
        if (mServicePersonAdapter == null || CollectionUtils.isEmpty(mServicePersonAdapter.getData())) {
            return;
        }
        if (mPersonPickerDialog == null) {
            mPersonPickerDialog = new ServicePersonPickerDialog(ServiceSubmitOrderActivity.this);
            mPersonPickerDialog.setCloseListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        // The close icon only dismisses the picker, and the selection cache keeps
                        // whatever was checked.
                        case R.id.close_iv:
                            mPersonPickerDialog.dismiss();
                            break;
                        case R.id.confirm_tv:
                            mServicePersonAdapter.notifyDataSetChanged();
                            if (mServicePersonAdapter != null) {
                                // Rebuilds PersionNo from the cache, for example ["A1","B2"] for
                                // two picks, which splits on commas into 2 parts.
                                PersionNo = mServicePersonAdapter.getJsonServicePersionNo();
                                LogUtil.debug("svc", "刷新值 PersionNo:" + PersionNo);
                                String[] split = PersionNo.trim().split(",");
                                LogUtil.debug("svc", "split.length=" + split.length);
                                // "[]" means nothing was selected
                                if (PersionNo.length() == 2) {
                                    showToast("请选择服务人员");
                                    break;
                                }
                                // The count must equal mNum exactly. With mNum 3 and two picks the
                                // toast asks for 3, and break leaves the dialog open.
                                if (split.length != mNum) {
                                    showToast("请选择" + mNum + "个服务人员");
                                    break;
                                }
                                // Only a valid selection closes the dialog and is sent for
                                // checking. The result returns through subscribeResult.
                                mPersonPickerDialog.dismiss();
                                mPresenter.submitServiceOrderCheck(ServiceId, SkuId, mNum + "", mDate, mTime, PersionNo);
                            }
                            break;
                    }
                }
            });
        }
        // The dialog receives the adapter's live cache map along with the list and mNum.
        mPersonPickerDialog.show(mServicePersonAdapter.getData(), mServicePersonAdapter.getCheckedCache(), mNum);
    }

    /**
     * Adapter behind the person picker. The selection lives in mCheckedCache, and itemClick and
     * convert both read it to toggle and draw the check marks.
     */
    private class ServicePersonAdapter extends BaseQuickAdapter<ServicePersonLisBean.ServicePersonBean, BaseViewHolder> {

        /**
         * Each key and value is the same person number. Because an ArrayMap orders entries by its
         * own hashing, the JSON built from it does not follow click order.
         */
        private ArrayMap<String, String> mCheckedCache = new ArrayMap<>();

        public ServicePersonAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        public ArrayMap<String, String> getCheckedCache() {
            return mCheckedCache;
        }

        public void clearCache() {
            mCheckedCache.clear();
        }

        /**
         * 获取JsonArray的选中的服务人员编号
         */
        public String getJsonServicePersionNo() {
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < mCheckedCache.size(); i++) {
                jsonArray.put(mCheckedCache.valueAt(i));
            }
            return jsonArray.toString();
        }

        public void itemClick(int position) {
            // Status 2 means fully booked and only shows a toast. A selected person is removed. An
            // unselected person is added only while fewer than mNum are selected, so with mNum 2
            // and two picks a third tap does nothing.
            ServicePersonLisBean.ServicePersonBean servicePersonBean = getItem(position);
            if (servicePersonBean.getStatus() == 2) {
                ToastUtils.show(mContext, "该服务人员已约满");
            } else {
                if (mCheckedCache.get(servicePersonBean.getPersonNo()) != null) {
                    mCheckedCache.remove(servicePersonBean.getPersonNo());
                    notifyDataSetChanged();
                } else if (mCheckedCache.size() < mNum) {
                    mCheckedCache.put(servicePersonBean.getPersonNo(), servicePersonBean.getPersonNo());
                    notifyDataSetChanged();
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ServicePersonLisBean.ServicePersonBean item) {
            ImageView headImg = helper.getView(R.id.head_iv);
            ImageLoader.getInstance().displayImageWithDefault(item.getPicUrl(), R.drawable.img_default_customer, headImg);
            TextView mNameTv = helper.getView(R.id.name_tv);
            mNameTv.setText(item.getServicePersonName());
            if (item.getStatus() == 1) {
                mNameTv.setTextColor(Color.parseColor("#333333"));
                if (mCheckedCache.get(item.getPersonNo()) != null) {
                    helper.setGone(R.id.check_iv, true);
                } else {
                    helper.setGone(R.id.check_iv, false);
                }
                helper.setGone(R.id.full_tv, false);
            } else {
                mNameTv.setTextColor(Color.parseColor("#999999"));
                helper.setGone(R.id.check_iv, false);
                helper.setGone(R.id.full_tv, true);
            }
        }
    }
}
