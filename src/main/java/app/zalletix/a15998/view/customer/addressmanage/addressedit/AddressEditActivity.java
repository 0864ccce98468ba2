/*
 * Edits one AddressBean for both adding and editing. The intent decides the mode and the form is
 * filled from the bean. The map picker writes the location fields back into the bean, and save
 * validates the form, copies the text fields in and hands the bean to the presenter. Success
 * returns RESULT_OK and closes the screen; the home address switch screen uses this to reload its
 * list. Failure only shows the server message.
 */
package app.zalletix.a15998.view.customer.addressmanage.addressedit;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.AddressIsDefaultAnn;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;

import com.sylarix.module.common.JsonResponse;

/**
 * 新增/编辑收货地址: receiver, phone, the location picked on the map and the house number. The
 * address to edit comes in the extra "address" (none: a new address); "addressDefault" makes a new
 * address the default one.
 */
public class AddressEditActivity extends LdyBaseMvpActivity<AddressEditContract.View, AddressEditPresenter>
        implements AddressEditContract.View {

    /**
     * Request code for the map picker; its reply is accepted only together with RESULT_LOCATION.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * MapViewSearchDisplayActivity's result code
     */
    private static final int RESULT_LOCATION = 111;

    Toolbar mToolbar;
    TextView mTvSave;
    TextView mTvOutOfRangeTip;
    EditText mEtReceiverName;
    EditText mEtPhone;
    TextView mTvLocate;
    EditText mEtLocationDetail;
    RelativeLayout mRlSetDefault;
    CheckBox mBtnSetDefault;
    View mMapViewGone;

    /**
     * The bean being edited. It is never null after onCreateMvp, because a new one is made when no
     * extra is given.
     */
    private AddressBean mAddress;

    @ToAddressEditTypeAnn
    private int mType;

    @NonNull
    @Override
    public AddressEditPresenter createPresenter() {
        return new AddressEditPresenter(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void onCreateMvp() {
        mAddress = (AddressBean) getIntent().getSerializableExtra("address");
        // The mode depends only on whether the extra was present; it picks the toolbar title.
        mType = mAddress == null ? ToAddressEditTypeAnn.ADD : ToAddressEditTypeAnn.EDIT;
        if (mAddress == null) {
            mAddress = new AddressBean();
            // Any string value, even an empty one, marks the new address as default, and the
            // checkbox below is set from this.
            mAddress.setIsDefault(getIntent().getStringExtra("addressDefault") != null
                    ? AddressIsDefaultAnn.DEFAULT : AddressIsDefaultAnn.NOT_DEFAULT);
        }
        setU1cityBaseToolBar(mToolbar, mType == ToAddressEditTypeAnn.ADD ? "新增收货地址" : "编辑收货地址");
        mTvSave.setText("保存");
        mTvSave.setVisibility(View.VISIBLE);
        mTvOutOfRangeTip.setVisibility(View.GONE);
        // The map view and the out-of-range tip of the layout stay hidden on this screen.
        mMapViewGone.setVisibility(View.GONE);

        mEtReceiverName.setText(mAddress.getReceiverName());
        mEtPhone.setText(mAddress.getReceiverMobile());
        showLocation();
        mEtLocationDetail.setText(mAddress.getDetailAdress());
        mBtnSetDefault.setChecked(AddressIsDefaultAnn.DEFAULT.equals(mAddress.getIsDefault()));

        // The whole row toggles the checkbox, so tapping its label also flips it.
        mRlSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBtnSetDefault.toggle();
            }
        });
        mTvLocate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts from the point and city stored in the bean.
                MapInfoBean mapInfo = new MapInfoBean();
                mapInfo.setLatitude(mAddress.getLatitude());
                mapInfo.setLongitude(mAddress.getLongitude());
                mapInfo.setCurrentCity(mAddress.getCityName());
                Intent intent = new Intent(AddressEditActivity.this, MapViewSearchDisplayActivity.class);
                intent.putExtra("fromDetail", true);
                intent.putExtra("mapInfo", mapInfo);
                startActivityForResult(intent, REQUEST_LOCATION);
            }
        });
        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * The location line joins province, city, region and map address with spaces, in that order.
     * It stays blank until the bean has a map address.
     */
    private void showLocation() {
        if (TextUtils.isEmpty(mAddress.getLocationAdress())) {
            mTvLocate.setText("");
        } else {
            mTvLocate.setText(String.format("%s %s %s %s", mAddress.getProvinceName(), mAddress.getCityName(),
                    mAddress.getRegionName(), mAddress.getLocationAdress()));
        }
    }

    /**
     * 表单校验, the message to show or null when the form is complete
     */
    static String checkForm(String receiver, String phone, String location, String detail) {
        // Checks run in form order and return the first failure, so an empty name hides every
        // other problem.
        if (TextUtils.isEmpty(receiver)) {
            return "请输入收货人姓名";
        }
        if (TextUtils.isEmpty(phone)) {
            return "请输入收货人手机号";
        }
        // The phone must be exactly 11 digits starting with 1. Ten digits, a leading +86 or spaces
        // inside all fail here.
        if (!phone.matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        // The location comes from the bean, not from a text field, so only an edited bean's stored
        // address or a map pick satisfies this check.
        if (TextUtils.isEmpty(location)) {
            return "请选择收货地址";
        }
        if (TextUtils.isEmpty(detail)) {
            return "请输入详细地址";
        }
        return null;
    }

    private void save() {
        // Inputs are trimmed before checking, so a name made only of spaces counts as empty.
        String receiver = mEtReceiverName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        String detail = mEtLocationDetail.getText().toString().trim();
        String error = checkForm(receiver, phone, mAddress.getLocationAdress(), detail);
        if (error != null) {
            showToast(error);
            return;
        }
        // The bean is changed only after validation passes, so a rejected save leaves it
        // untouched.
        mAddress.setReceiverName(receiver);
        mAddress.setReceiverMobile(phone);
        mAddress.setDetailAdress(detail);
        mAddress.setIsDefault(mBtnSetDefault.isChecked() ? AddressIsDefaultAnn.DEFAULT : AddressIsDefaultAnn.NOT_DEFAULT);
        // An empty address type is sent as "1"; an existing type is kept.
        getPresenter().submitAddress(mAddress, TextUtils.isEmpty(mAddress.getAddressType()) ? "1" : mAddress.getAddressType(), 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the picker's own result code must match, so a cancelled picker
        // leaves the address unchanged.
        if (requestCode == REQUEST_LOCATION && resultCode == RESULT_LOCATION && data != null) {
            MapInfoBean mapInfo = (MapInfoBean) data.getSerializableExtra("mapList");
            if (mapInfo != null) {
                // Coordinates are stored as strings. Every location field is replaced together, so
                // province, city and region stay consistent with the point.
                mAddress.setLatitude(String.valueOf(mapInfo.getLatitude()));
                mAddress.setLongitude(String.valueOf(mapInfo.getLongitude()));
                mAddress.setLocationAdress(mapInfo.getLocationAddress());
                mAddress.setProvinceCode(mapInfo.getProvinceCode());
                mAddress.setProvinceName(mapInfo.getProvince());
                mAddress.setCityCode(mapInfo.getCityCode());
                mAddress.setCityName(mapInfo.getCurrentCity());
                mAddress.setRegionCode(mapInfo.getRegionCode());
                mAddress.setRegionName(mapInfo.getSelectedRegionName());
                showLocation();
            }
        }
    }

    @Override
    public void submitAddressSuccess(JsonResponse jsonResponse) {
        showToast("保存成功");
        // RESULT_OK tells the caller to reload its address list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitAddressFail(String errorMsg) {
        showToast(errorMsg);
    }
}
