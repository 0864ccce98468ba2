/*
 * A contact panel on the order detail screen with up to three rows: customs clearance details, a
 * chat entry and a merchant phone call. It also handles taps on those rows. setData must be called
 * first: it stores the order, decides which rows appear, and decides whether the chat row targets
 * online service or the order's guider. When the guider's contact info isn't loaded yet, the view
 * asks the hosting activity for it and sets a pending-open flag, so setContactInfo can start the
 * chat once the info arrives. Chat and call actions start only after their runtime permission
 * request succeeds.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.sdk.IM.ContactInfo;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.view.customer.CustomsClearanceMsgActivity;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.builder.PermissionBuilder;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.common.LogUtil;

public class OrderCustomView extends LinearLayout {

    @Bind(R.id.custom_cleanrance_ll)
    LinearLayout customCleanranceLl;
    @Bind(R.id.contact_service_tv)
    TextView contactServiceTv;
    @Bind(R.id.contact_service_ll)
    LinearLayout contactServiceLl;
    @Bind(R.id.custom_service_border_view)
    ImageView customServiceBorderView;
    @Bind(R.id.contact_phone_ll)
    LinearLayout contactPhoneLl;

    /**
     * Host screen, taken by casting the constructor's context. It is used to start activities,
     * request guider info and show dialogs and permission requests.
     */
    private OrderDetailNewActivity mActivity;
    private OrderBean mBean;
    /**
     * True when the chat row opens online customer service, false when it contacts the order's
     * guider. Set in initCustomService and read on tap and in openIM.
     */
    private boolean mContactService;
    private ContactInfo mContactInfo;
    /**
     * Set when the user tapped chat before the guider's contact info was loaded. setContactInfo
     * clears it and opens the chat, so a pending tap opens the chat once.
     */
    private boolean mOpenIm = false;

    public OrderCustomView(Context context) {
        this(context, null);
    }

    public OrderCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an OrderDetailNewActivity; any other context makes this cast throw
        // ClassCastException. The layout is inflated before binding so that the bound ids exist.
        mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_custom, this);
        ButterKnife.bind(this);
    }

    /**
     * After this the bound fields are null, so setData, which uses them, must not run again.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    public ContactInfo getContactInfo() {
        return mContactInfo;
    }

    public void setContactInfo(ContactInfo contactInfo) {
        this.mContactInfo = contactInfo;
        // Finishes a chat tap that was waiting for this info. The flag is cleared first so that a
        // later call doesn't reopen the chat.
        if (mOpenIm) {
            mOpenIm = false;
            openIM();
        }
    }

    public void setData(OrderBean orderBean) {
        mBean = orderBean;
        // The customs clearance row shows only when the order has a non-empty card number.
        customCleanranceLl.setVisibility(StringUtils2.isEmpty(orderBean.getCardNo()) ? GONE : VISIBLE);
        initCustomService();
    }

    /**
     * 初始化联系商家客服、联系导购
     */
    private void initCustomService() {
        //联系商家客服
        if (!StringUtils2.isEmpty(mBean.getTmallShopId()) && mBean.getTmallShopId().equals(AppSession.currentUser.getBusinessId())) {
        }
        LogUtil.debug("initCustomService", "订单商家：" + mBean.getTmallShopId() + " -- 商家：" + AppSession.currentUser.getBusinessId());
        boolean hasCustomServicePhone = !StringUtils2.isEmpty(mBean.getCustomerSevicePhone());

        //在线客服
        boolean hasContactService = ContactServiceState.hasContactService();
        LogUtil.debug("initCustomService", "hasContactService：" + hasContactService);

        //是否优先显示在线客服 - 平台权限没开或者接口设置关闭，则优先显示在线导购
        boolean useContactFirst = ContactServiceState.isContactServiceOpen() || ContactServiceState.isContactServiceAvailable();
        LogUtil.debug("initCustomService", "useContactFirst：" + useContactFirst);
        // With no service phone, the phone row and the border are hidden. The chat block below can
        // show the border again, so that block decides its final state.
        if (hasCustomServicePhone) {
            contactPhoneLl.setVisibility(VISIBLE);
        } else {
            contactPhoneLl.setVisibility(GONE);
            customServiceBorderView.setVisibility(GONE);
        }
        // The chat row is hidden only when there is neither online service nor a guider id on the
        // order.
        if (!hasContactService && StringUtils2.isEmpty(mBean.getGuiderId())) {
            contactServiceLl.setVisibility(GONE);
            customServiceBorderView.setVisibility(GONE);
        } else {
            contactServiceLl.setVisibility(VISIBLE);
            customServiceBorderView.setVisibility(VISIBLE);
            // Online service is chosen when it exists and is preferred, or when the order has no
            // guider. Example: service exists, not preferred, guider id "g1" gives false, so the
            // row reads contact guider. With an empty guider id the result is true.
            mContactService = (hasContactService && useContactFirst) || StringUtils2.isEmpty(mBean.getGuiderId());
            contactServiceLl.setTag(mContactService);
            if (mContactService) {
                contactServiceTv.setText("在线客服");
            } else {
                contactServiceTv.setText("联系导购");
                // Guider contact info is requested up front only when none is set yet, so a later
                // tap can usually open the chat directly.
                if (mContactInfo == null) {
                    mActivity.getGuiderInfo();
                }
            }
        }

    }


    @OnClick({R.id.custom_cleanrance_ll, R.id.contact_service_ll, R.id.contact_phone_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_cleanrance_ll:
                mActivity.startActivity(new Intent(mActivity, CustomsClearanceMsgActivity.class).putExtra("OrderBean", mBean));
                break;
            case R.id.contact_service_ll:
                // Chat needs storage and camera access; if the request fails, the tap does
                // nothing.
                String[] permissionArr = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                permission(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        // Online service opens without contact info. A guider chat with no info
                        // waits: the flag is set, the info is requested, and setContactInfo
                        // finishes the open.
                        if (mContactService || mContactInfo != null) {
                            openIM();
                        } else {
                            mOpenIm = true;
                            mActivity.getGuiderInfo();
                        }
                    }

                    @Override
                    public void onPermissionFailure() {

                    }
                }, permissionArr);
                break;
            case R.id.contact_phone_ll:
                showPhoneCallDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 权限申请
     */

    private void permission(OnPermissionListener listener, String[] permissionArr) {
        // The whole permission array goes in as one group of a single request, and the outcome
        // goes to the given listener.
        new PermissionBuilder(mActivity)
                .setListener(listener)
                .build()
                .request(new String[][]{permissionArr});
    }

    /**
     * 打开对话
     */

    private void openIM() {
        // Each branch opens a chat with the given contact only when that side is online and its
        // info is loaded. Otherwise the generic chat entry opens, so every call opens some chat.
        if (mContactService) {
            if (IMManager.getInstance().isContactServiceOnline() && mContactInfo != null) {
                IMManager.getInstance().openChat(true, mActivity, mContactInfo);
            } else {
                IMManager.getInstance().openChat(true, mActivity);
            }
        } else {
            if (IMManager.getInstance().isGuiderOnline() && mContactInfo != null) {
                IMManager.getInstance().openChat(true, mActivity, mContactInfo);
            } else {
                IMManager.getInstance().openChat(true, mActivity);
            }
        }
    }

    private void showPhoneCallDialog() {
        // The dialog is shown before its window content is set. If the layout were set before
        // show, it would be replaced when the dialog installs its own layout.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_callphone);
        TextView tv_title = (TextView) window.findViewById(R.id.tv_title);
        TextView tv_phone = (TextView) window.findViewById(R.id.tv_phone);
        tv_title.setText("拨打商家客服电话");
        StringUtils2.setText(tv_phone, mBean.getCustomerSevicePhone());
        window.findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        window.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                String[] permissionArr = {Manifest.permission.CALL_PHONE};
                permission(new OnPermissionListener() {
                    @Override
                    @SuppressLint("MissingPermission")
                    public void onPermissionSuccessful() {
                        // Calls the order's service phone directly through ACTION_CALL once
                        // CALL_PHONE is granted. The dialog closes whether the permission is
                        // granted or refused.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mBean.getCustomerSevicePhone()));//启动系统自带的拨号
                        mActivity.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        dialog.dismiss();
                    }
                }, permissionArr);
            }
        });
    }
}
