/*
 * Renders a pick-up-at-store form inside a host dialog: the picker's name and phone, the chosen
 * store, and buttons to call the store, switch stores or submit. setData must run first, because
 * it supplies the Activity, the store list and the host dialog that the click paths use. Index 0
 * of the store list is treated as the selected store: the switch dialog overwrites it, and calling
 * and submitting read from it. A valid submit posts a ShareParams event on the default EventBus
 * and closes the host dialog.
 */
package app.zalletix.a15998.view.bargain.product;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.ShareParams;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.view.customView.CallConfirmDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.PermissionHelper;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

import welrevio.amapcenter.LocationCenter;
import welrevio.amapcenter.AmapLocation;
import welrevio.amapcenter.OnceLocationBusiness;

import org.greenrobot.eventbus.EventBus;

public class StoreDeliveryView extends FrameLayout {


    @Bind(R.id.tv_store_hint)
    TextView tvStoreHint;
    @Bind(R.id.ll_store)
    LinearLayout llStore;
    //--------投门店详情-----------
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_address)
    TextView tvStoreAddress;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.tv_change_store)
    TextView tvChangeStore;
    /**
     * Passed unchanged to the store switch dialog each time it opens.
     */
    private String jsonItemId;

    //------地址切换相关逻辑----------
    private double latitude;
    /**
     * Seeded from the app's cached customer position and overwritten when a fresh location
     * arrives; sent to the switch dialog as strings.
     */
    private double longitude;
    private String currentCity;
    //------------门店逻辑列表--------
    private List<StoreBean> storeBeanList;
    /**
     * Host dialog that is dismissed after a valid submit; it may be null.
     */
    private BaseDialog mDialog;
    /**
     * Activity given to setData and used for toasts, dialogs, the permission request and starting
     * the call.
     */
    private Activity context;
    /**
     * Created on the first change-store click and reused afterwards.
     */
    private BarginStoreListDialog barginStoreListDialog;
    //--------电话弹窗-------
    private CallConfirmDialog confirmDialog;

    public StoreDeliveryView(@NonNull Context context) {
        this(context, null);
    }

    public StoreDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this FrameLayout itself and then fills the @Bind fields, so the view
        // fields are set once construction finishes.
        inflate(context, R.layout.layout_bargin_dialog_store_view, this);
        ButterKnife.bind(this, this);
    }


    /**
     * storeBeanList must hold at least one store, because its first entry is read right away; a
     * true isCutPrice hides the llStore section.
     */
    public void setData(Activity context, String hintContent, String jsonItemId, boolean isCutPrice, List<StoreBean> storeBeanList, BaseDialog mDialog) {
        String hintText = hintContent + "(砍价成功即可到店提货)";
        this.storeBeanList = storeBeanList;
        this.mDialog = mDialog;
        this.context = context;
        this.jsonItemId = jsonItemId;
        // context is assigned above this call because the location request needs the Activity.
        getLoactionData();
        llStore.setVisibility(isCutPrice ? GONE : VISIBLE);
        StringUtils2.setText(tvStoreName, "自提门店：" + storeBeanList.get(0).getStoreName());
        StringUtils2.setText(tvStoreAddress, storeBeanList.get(0).getAddress());
        tvChangeStore.setVisibility(CollectionUtils.isEmpty(storeBeanList) || storeBeanList.size() == 1 ? GONE : VISIBLE);//为空或者只有1个门店的时候隐藏切换
        // Only the caller's part is greyed: for a hintContent of length 4, characters 0 to 3 turn
        // #999999 and the appended suffix keeps the default colour.
        tvStoreHint.setText(SpannableTextUtil.setForegroundColor(new SpannableStringBuilder(hintText), "#999999", 0, hintContent.length()));

        if (!StringUtils2.isEmpty(AppSession.currentUser.getCustomerRealName())) {
            StringUtils2.setText(etName, AppSession.currentUser.getCustomerRealName());
            // Puts the caret after the prefilled name; the phone field below is prefilled from the
            // current user's mobile in the same way.
            etName.setSelection(etName.getText().length());
        }
        if (!StringUtils2.isEmpty(AppSession.currentUser.getMobile())) {
            StringUtils2.setText(etPhone, AppSession.currentUser.getMobile());
            etPhone.setSelection(etPhone.getText().length());
        }

    }


    private void getLoactionData() {
        // Cached values come first, so the coordinates are set even before a location comes back;
        // the callback replaces them whenever it fires.
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        currentCity = App.getContext().customerCity;
        LocationCenter.getInstance().requestLocation(context,
                new OnceLocationBusiness.LocationInfoListener() {
                    @Override
                    public void getLocation(AmapLocation location) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        currentCity = location.getCity();
                    }
                });
    }

    @OnClick({R.id.iv_phone, R.id.tv_change_store, R.id.btn_store})
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.iv_phone://打电话
                // Calling needs a store entry; with an empty list a toast is shown and no dialog
                // opens.
                if (!CollectionUtils.isEmpty(storeBeanList))
                    toCall();
                else ToastUtils.show(context, "无法获取门店联系电话~");
                break;
            case R.id.tv_change_store://切换门店
                // The dialog and its listener are made once; the listener replaces index 0, so the
                // new choice drives later calls, submits and reopenings.
                if (barginStoreListDialog == null) {
                    barginStoreListDialog = new BarginStoreListDialog(context);
                    barginStoreListDialog.setOnAddressSelectListener(new BarginStoreListDialog.OnAddressSelectListener() {
                        @Override
                        public void onAddressSelect(StoreBean storeBean) {
                            storeBeanList.set(0,storeBean);
                            StringUtils2.setText(tvStoreName, "自提门店：" + storeBean.getStoreName());
                            StringUtils2.setText(tvStoreAddress, storeBean.getAddress());
                        }
                    });
                }
                // Current coordinates, city and selected store id are pushed on every open, since
                // the same dialog instance is reused.
                barginStoreListDialog.setData(longitude + "", latitude + "", currentCity, storeBeanList.get(0).getStoreId() + "", jsonItemId);
                barginStoreListDialog.show();
                break;

            case R.id.btn_store:
                if (StringUtils2.isEmpty(etName.getText().toString())) {
                    ToastUtils.show(context, "请填写提货人姓名");
                    return;
                }
                if (StringUtils2.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.show(context, "请填写提货人手机号");
                    return;
                }
                // Only the length is checked: a 10-character entry is rejected, while any entry of
                // 11 or more characters passes.
                if (etPhone.getText().length() < 11) {
                    ToastUtils.show(context, "请填写正确的手机号");
                    return;
                }
                // The event carries content "3", the name in imageUrl, the phone in linkUrl and
                // the selected store id in iconUrl; subscribers read these fields.
                EventBus.getDefault().post(new ShareParams().setContent("3").setImageUrl(etName.getText().toString())
                        .setLinkUrl(etPhone.getText().toString()).setIconUrl(storeBeanList.get(0).getStoreId() + ""));
                // Validation failures return early and leave the host dialog open; it closes only
                // here.
                if (mDialog != null) mDialog.dismiss();
                break;
        }
    }


    /**
     * Builds the confirm dialog once and reuses it; each show sets the title to the currently
     * selected store's number.
     */
    private void toCall() {
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(context);
            confirmDialog.setKeepText("呼叫");
            confirmDialog.setKeepTextColor(Color.parseColor("#ff5252"));
            confirmDialog.setKeepListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The number is read when the keep button is clicked, so a store
                            // chosen after the dialog was built is the one dialled.
                            final Intent i = new Intent(Intent.ACTION_CALL,
                                    Uri.parse("tel:" + storeBeanList.get(0).getTelephone()));
                            // The call starts only once CALL_PHONE is granted; a denial closes the
                            // dialog and shows a toast instead.
                            new PermissionHelper.Builder(context)
                                    .setListener(new OnPermissionListener() {

                                        @Override
                                        public void onPermissionSuccessful() {
                                            context.startActivity(i);
                                            confirmDialog.dismiss();
                                        }

                                        @Override
                                        public void onPermissionFailure() {
                                            confirmDialog.dismiss();
                                            ToastUtils.show(context, "权限请求失败");
                                        }

                                    }).build().request(new String[][]{{Manifest.permission.CALL_PHONE}});
                        }
                    });
            // The confirm button only closes the dialog, so it is the way out without calling.
            confirmDialog.setConfirmListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    }
            );
        }
        confirmDialog.setCustomTitle(storeBeanList.get(0).getTelephone());
        confirmDialog.show();
    }

}
