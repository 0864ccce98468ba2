/*
 * Shows the details of one in-store service order: picture, title, SKU, a date line, a list of
 * usable service codes and a call row. onCreateMvp reads the ServiceOrderDetailId extra, sets up
 * the toolbar and the code list, asks the presenter to load the detail, and registers for refresh
 * events that repeat the same load. The presenter answers through showServiceDetail, which fills
 * the views and stores orderId, serviceId and mobile. onViewClicked reads those fields, so its
 * actions work only after a detail has arrived.
 */
package app.zalletix.a15998.view.storeService;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.contract.storeService.MineServiceDetailContract;
import app.zalletix.a15998.model.event.RefreshServiceDetailEvent;
import app.zalletix.a15998.model.javabean.storeService.MyServiceDetailBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeBean;
import app.zalletix.a15998.presenter.storeService.MineServiceDetailPresenter;
import app.zalletix.a15998.view.storeService.order.ServiceOrderDetailActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：到店服务详情
 */

public class MineServiceDetailActivity extends LdyBaseMvpActivity<MineServiceDetailContract.View, MineServiceDetailPresenter>
        implements MineServiceDetailContract.View {
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.pic_iv)
    ImageView mPicIv;
    @Bind(R.id.name_tv)
    TextView mNameTv;
    @Bind(R.id.sku_name_tv)
    TextView mSkuNameTv;
    @Bind(R.id.date_tv)
    TextView mDateTv;
    @Bind(R.id.info_rlyt)
    RelativeLayout mInfoRlyt;
    @Bind(R.id.check_detail_rlyt)
    RelativeLayout mCheckDetailRlyt;
    @Bind(R.id.service_code_rv)
    RecyclerView mServiceCodeRv;
    @Bind(R.id.phone_rlyt)
    RelativeLayout mPhoneRlyt;

    /**
     * Copied from the latest loaded detail and empty until the first load; the click handlers
     * check this before acting.
     */
    private String mobile;
    private String serviceOrderDetailId;
    private String serviceId;
    private String orderId;
    /**
     * Created on the first code tap and reused for later taps.
     */
    private ServiceCodeScrollDialog mCodeDialog;
    private ServiceCodeAdapter mAdapter;

    /**
     * Unregisters from EventBus, pairing with the register at the end of onCreateMvp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_mine_service_detail;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        mToolbarTitle.setText("我的服务");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        // The detail id comes only from this intent extra; every reload reuses it.
        serviceOrderDetailId = getIntent().getStringExtra("ServiceOrderDetailId");
        mAdapter = new ServiceCodeAdapter();
        mServiceCodeRv.setHasFixedSize(true);
        mServiceCodeRv.setLayoutManager(new LinearLayoutManager(this));
        mServiceCodeRv.setAdapter(mAdapter);
        BorderHelper.getInstance().applyMainColorBorderWidth(mPhoneRlyt, 4);

        getPresenter().loadServiceDetail(serviceOrderDetailId);
        // Registered after the first load is requested. Each later RefreshServiceDetailEvent
        // reloads the same id on the main thread.
        EventBus.getDefault().register(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshServiceDetailEvent event) {
        // The null check skips the reload when no presenter is attached.
        if (getPresenter() != null)
            getPresenter().loadServiceDetail(serviceOrderDetailId);
    }

    @Override
    public void showServiceDetail(MyServiceDetailBean data) {
        orderId = data.getOrderId();
        serviceId = data.getServiceId();
        ImageLoader.getInstance().displayImage(data.getPicUrl(), mPicIv);
        mNameTv.setText(data.getTitle());
        mSkuNameTv.setText(data.getSkuInfo());

        // The date line is filled only when both the date and its label are non-empty, joined as
        // label, full-width colon, date; otherwise the text is cleared.
        String date = "";
        if (StringUtils2.isNotEmpty(data.getDate()) && StringUtils2.isNotEmpty(data.getDateTips()))
            date = data.getDateTips() + "：" + data.getDate();
        mDateTv.setText(date);

        mobile = data.getMobile();
        // With no mobile number the call row is hidden, so the dial action cannot be reached.
        if (StringUtils2.isEmpty(mobile)) {
            mPhoneRlyt.setVisibility(View.GONE);
        } else {
            mPhoneRlyt.setVisibility(View.VISIBLE);
        }

        List<ServiceCodeBean> serviceCodeList = data.getServiceCodeList();
        // Only codes with status 0 or 4 are listed; the rest are dropped, and a null list gives an
        // empty adapter.
        ArrayList<ServiceCodeBean> newServiceCodeList = new ArrayList<>();
        if (serviceCodeList != null) {
            for (ServiceCodeBean serviceCodeBean : serviceCodeList) {
                if (serviceCodeBean.getStatus() == 0 || serviceCodeBean.getStatus() == 4)
                    newServiceCodeList.add(serviceCodeBean);
            }
        }
        mAdapter.setNewData(newServiceCodeList);
        // The listeners are set again on each load; each call replaces the listener set before.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the whole filtered list and the tapped index so the dialog can open at
                // that code; the cast holds because setNewData above was given an ArrayList.
                showCodeDialog((ArrayList<ServiceCodeBean>) mAdapter.getData(), position);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A long press copies the code text to the clipboard under the label serviceCode
                // and confirms with a toast; returning false leaves the long click unconsumed.
                ServiceCodeBean serviceCodeBean = mAdapter.getItem(position);
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("serviceCode", serviceCodeBean.getServiceCode());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showToast("服务码已复制");
                return false;
            }
        });
    }

    private void showCodeDialog(ArrayList<ServiceCodeBean> serviceCodeBeans, int position) {
        if (mCodeDialog == null) mCodeDialog = new ServiceCodeScrollDialog(this);
        mCodeDialog.showDialog(serviceCodeBeans, position);
    }

    @NonNull
    @Override
    public MineServiceDetailPresenter createPresenter() {
        return new MineServiceDetailPresenter(this);
    }

    @OnClick({R.id.info_rlyt, R.id.check_detail_rlyt, R.id.phone_rlyt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_rlyt:
                // Opens the service's own page only once a serviceId has been loaded.
                if (!StringUtils2.isEmpty(serviceId))
                    PageRouter.openStoreServiceDetail(this, serviceId);
                break;
            case R.id.check_detail_rlyt:
                // orderId is empty until the detail loads, so the user is asked to retry instead
                // of an order screen being opened with no id.
                if (StringUtils2.isEmpty(orderId)) {
                    showToast("尚未获取到订单数据，稍后再试");
                    return;
                }
                Intent intent = new Intent(this, ServiceOrderDetailActivity.class);
                intent.putExtra("ORDER_ID", orderId);
                startActivity(intent);
                break;
            case R.id.phone_rlyt:
                if (!StringUtils2.isEmpty(mobile)) {
                    // Dashes are stripped and the number trimmed before it goes into the tel: URI,
                    // e.g. "010-1234" becomes "0101234". ACTION_DIAL only fills in the dialer; it
                    // does not place the call.
                    Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.replace("-", "").trim()));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);
                }
                break;
            default:
                break;
        }
    }
}
