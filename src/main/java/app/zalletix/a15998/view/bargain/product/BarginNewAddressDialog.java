/*
 * Bottom dialog for adding or editing a delivery address, with a section for real name, ID number
 * and two ID photos when the address is cross-border. setData must run before use: it creates or
 * adopts mAddressBean, which the area picker, photo uploads and saveAddress all write into. Photos
 * flow through PictureTaker, whose activity results arrive as EventBus IntentPayload events; the
 * bitmap is uploaded by the presenter and postImageSuccess stores the result under the side
 * picType names. A successful save posts the new delivery id, submits it as selected, notifies the
 * listener and dismisses.
 */
package app.zalletix.a15998.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.IntentPayload;
import app.zalletix.a15998.model.event.ShareParams;
import app.zalletix.a15998.model.javabean.customer.AddressBean;
import app.zalletix.a15998.model.javabean.customer.ProvinceBean;
import app.zalletix.a15998.presenter.customer.AddressDetailContract;
import app.zalletix.a15998.presenter.customer.AddressDetailModel;
import app.zalletix.a15998.presenter.customer.AddressDetailPresenter;
import app.zalletix.a15998.view.customView.PaddingDataCityChoose;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.validate.IdCardValidator;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class BarginNewAddressDialog extends BaseDialog implements AddressDetailContract.View {
    //正面照
    private final static int POSITIVE = 1;
    //反面照
    private final static int NEGATIVE = 0;

    /**
     * Created in initData; every call into it, including saving and photo uploads, needs that to
     * have run.
     */
    private AddressDetailPresenter addressDetailPresenter;

    @Bind(R.id.iv_address_close)
    ImageView ivAddressClose;
    @Bind(R.id.et_address_name)
    EditText etAddressName;
    @Bind(R.id.et_address_phone)
    EditText etAddressPhone;
    @Bind(R.id.tv_address_area)
    TextView tvAddressArea;
    @Bind(R.id.et_address_detail)
    EditText etAddressDetail;
    @Bind(R.id.btn_address_save)
    Button btnAddressSave;
    @Bind(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_idnumber)
    EditText etIdnumber;
    @Bind(R.id.iv_idcard_positive)
    ImageView ivIdcardPositive;
    @Bind(R.id.iv_idcard_negative)
    ImageView ivIdcardNegative;
    @Bind(R.id.ll_crossborder)
    LinearLayout llCrossborder;

    /**
     * Built once, by the first successful area-list load, and reused; its confirm callback writes
     * into whatever mAddressBean holds at that moment.
     */
    private PaddingDataCityChoose paddingDataCityChoose;
    private Context context;
    /**
     * Null until setData; in edit mode this is the caller's own instance, so every setter below
     * changes the caller's object in place.
     */
    private AddressBean mAddressBean;
    private UpdateAddressDataListener updateAddressDataListener;
    /**
     * Only the value 1 shows the cross-border section and makes its fields required on save.
     */
    private int isCrossBorder;
    /**
     * Read when the upload result arrives, not when the photo is taken, so it reflects the last ID
     * image tapped.
     */
    private int picType;

    private PictureTakeDialog pictureTakeDialog;
    private PictureTaker pictureTaker;

    public BarginNewAddressDialog(Activity context, UpdateAddressDataListener updateAddressDataListener) {
        super(context, R.layout.layout_bargin_new_address_dialog, R.style.dialog_bottom);
        this.context = context;
        this.updateAddressDataListener = updateAddressDataListener;
        // Registered here so picture-taker results arrive through onEvent; unregistration happens
        // when the dialog stops, and it registers again when shown.
        EventBus.getDefault().register(this);

        // Only outside taps are blocked; the close icon and the success path call dismiss.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = DensityUtils.getScreenWidth(context);
            // Multiplied before dividing, so a 1920-pixel screen gives 1920*3/4 = 1440 pixels of
            // height.
            wlp.height = DensityUtils.getScreenHeight(context) * 3 / 4;
            window.setAttributes(wlp);
        }
        init();

    }

    @Override
    public void initView() {
        super.initView();
        // The dialog is both target and view source; the bound fields stay null until this runs.
        ButterKnife.bind(this, this);
    }

    /***
     * isCrossBorder 1:跨境地址
     * mode 0:新增地址 1:编辑地址
     * @param isCrossBorder
     */
    public void setData(int isCrossBorder, AddressBean bean, int mode) {
        // In add mode the isCrossBorder argument is used; in edit mode it is ignored and read from
        // the bean instead.
        if (mode == 0) {//添加新地址
            tvDialogTitle.setText("新增收货地址");
            mAddressBean = new AddressBean();
            this.isCrossBorder = isCrossBorder;
            // New beans carry these two values into submitDeliveryDetail unchanged, since nothing
            // else in this dialog sets them.
            mAddressBean.setDeliveryId("0");
            mAddressBean.setIsDefault("0");
        } else if (mode == 1) {//编辑地址
            tvDialogTitle.setText("编辑收货地址");
            mAddressBean = bean;
            this.isCrossBorder = mAddressBean.getIsCrossBorderBusiness();
            //初始化地址信息
            StringUtils2.setText(etAddressName, mAddressBean.getReceiverName());
            StringUtils2.setText(etAddressPhone, mAddressBean.getReceiverMobile());
            StringUtils2.setText(tvAddressArea, mAddressBean.getProvinceName() + " " + mAddressBean.getCityName() + " " + mAddressBean.getRegionName());
            StringUtils2.setText(etAddressDetail, mAddressBean.getDetailAdress());
            // Places the cursor after the prefilled receiver name.
            etAddressName.setSelection(etAddressName.getText().length());
        }
        llCrossborder.setVisibility(isCrossBorder == 1 ? View.VISIBLE : View.GONE);
        //跨境地址初始化
        showCrossBorder();
    }

    @Override
    public void initData() {
        super.initData();
        addressDetailPresenter = new AddressDetailPresenter(this, new AddressDetailModel());

        // The area picker exists only after this request succeeds, so tapping the area field
        // before then does nothing.
        addressDetailPresenter.getAreaList();//获取省市地址
    }

    /***
     * 初始化拍照控件参数
     */
    private void initPicTakerConfig() {
        pictureTaker = new PictureTaker((Activity) context, "/LDY");
        pictureTaker.setMaxWidth(800);
        pictureTaker.setListener(new PictureTaker.OnTakePictureListener() {
            @Override
            public void onPictureTaked(final Bitmap bitmap) {
                // A null bitmap is dropped without an upload; picType, set at tap time, tells the
                // presenter which side this is.
                if (bitmap != null) {
                    AppSession.init();
                    addressDetailPresenter.postImage(bitmap, picType);
                }
            }
        });
    }

    /***
     * 显示跨境信息
     */
    private void showCrossBorder() {
        initPicTakerConfig();

        StringUtils2.setText(etRealName, mAddressBean.getRealName());
        StringUtils2.setText(etIdnumber, mAddressBean.getCardNo());
        // Stored photos load only when a non-empty address exists; otherwise the layout's own
        // image stays.
        if (!StringUtils2.isEmpty(mAddressBean.getCardPositivePic()))
            ImageLoader.getInstance().displayImage(mAddressBean.getCardPositivePic(), ivIdcardPositive);
        if (!StringUtils2.isEmpty(mAddressBean.getCardNativePic()))
            ImageLoader.getInstance().displayImage(mAddressBean.getCardNativePic(), ivIdcardNegative);
    }

    @OnClick({R.id.tv_address_area, R.id.iv_idcard_positive, R.id.iv_idcard_negative, R.id.iv_address_close, R.id.btn_address_save})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address_area://选择省市区
                // Null until the area list loads, so an early tap here does nothing.
                if (paddingDataCityChoose != null)
                    paddingDataCityChoose.show();
                break;
            case R.id.iv_idcard_positive://正面照
                picType = POSITIVE;
                // One PictureTakeDialog is made lazily and shared by both sides; picType, set just
                // above, tells their results apart.
                if (pictureTakeDialog == null)
                    pictureTakeDialog = new PictureTakeDialog((Activity) context, pictureTaker);
                pictureTakeDialog.show();

                break;
            case R.id.iv_idcard_negative://反面照
                picType = NEGATIVE;
                if (pictureTakeDialog == null)
                    pictureTakeDialog = new PictureTakeDialog((Activity) context, pictureTaker);
                pictureTakeDialog.show();

                break;
            case R.id.iv_address_close://dialog关闭
                dismiss();
                break;
            case R.id.btn_address_save://保存地址
                saveAddress();

                break;
        }
    }

    //保存地址
    private void saveAddress() {
        // Phone, name and detail are trimmed; area and real name are not, and the ID number is
        // upper-cased so a trailing x becomes X before validation.
        String phone = etAddressPhone.getText().toString().trim();
        String name = etAddressName.getText().toString().trim();
        String area = tvAddressArea.getText().toString();
        String detail = etAddressDetail.getText().toString().trim();
        String idNumber = etIdnumber.getText().toString().toUpperCase();
        String realName = etRealName.getText().toString();

        // Checks run in order and only the first failure is reported; e.g. a name of "张三1" passes
        // the empty check, then fails the letter filter.
        if (StringUtils2.isEmpty(name.trim()))
            ToastUtils.show(context, "请填写收货人信息");
        else if (!filterChineseLetter(name.trim())) {
            ToastUtils.show(context, "收货人姓名只能输入中文和字母");
        } else if (StringUtils2.isBlank(phone))
            ToastUtils.show(context, "请填写手机号码");
        else if (!PhoneNumberValidator.isMobileNumber(phone))
            ToastUtils.show(context, "手机号码格式不正确");
        else if (StringUtils2.isEmpty(area)) {
            ToastUtils.show(context, "请选择省市区");
        } else if (StringUtils2.isEmpty(detail.trim())) {
            ToastUtils.show(context, "请填写详细地址");
        } else {
            // The detail is written before the cross-border checks, so a failed check there still
            // leaves the new detail in the bean.
            mAddressBean.setDetailAdress(detail);
            if (isCrossBorder == 1) {
                if (StringUtils2.isEmpty(realName)) {
                    ToastUtils.show(context, "请填写真实姓名");
                    return;
                } else if (StringUtils2.isEmpty(idNumber)) {
                    ToastUtils.show(context, "请填写身份证号码");
                    return;
                } else if (!StringUtils2.isEmpty(idNumber) && !IdCardValidator.isValid(idNumber)) {
                    ToastUtils.show(context, "请填写正确的身份证号码");
                    return;
                } else if (StringUtils2.isEmpty(mAddressBean.getCardPositivePic())) {
                    ToastUtils.show(context, "请上传身份证正面照片");
                    return;
                } else if (StringUtils2.isEmpty(mAddressBean.getCardNativePic())) {
                    ToastUtils.show(context, "请上传身份证反面照片");
                    return;
                }
                mAddressBean.setCardNo(idNumber);
                mAddressBean.setRealName(realName);
            }
            mAddressBean.setReceiverMobile(phone);
            mAddressBean.setReceiverName(name);
            // Province, city and region values come from the bean, filled either by the picker's
            // confirm or by the edited address.
            addressDetailPresenter.submitDeliveryDetail("" + AppSession.currentUser.getCustomerId(), mAddressBean.getProvinceName()
                    , mAddressBean.getCityName(), mAddressBean.getRegionName(), mAddressBean.getProvinceCode()
                    , mAddressBean.getCityCode(), mAddressBean.getRegionCode(), mAddressBean.getDetailAdress()
                    , mAddressBean.getIsDefault(), mAddressBean.getDeliveryId(), mAddressBean.getReceiverName()
                    , mAddressBean.getReceiverMobile(), "" + mAddressBean.getRealName(), mAddressBean.getCardNo()
                    , mAddressBean.getCardPositivePic(), mAddressBean.getCardNativePic()
                    , mAddressBean.getLocationAdress(), mAddressBean.getLongitude(), mAddressBean.getLatitude(), "0");
        }
    }

    /**
     * 过滤特殊字符（保证只可输入中文和字母）
     */
    public static boolean filterChineseLetter(String str) {
        // Allows only ASCII letters and CJK characters from U+4E00 to U+9FA5, one or more; "张三"
        // passes, while "Anna Lee" fails on the space and an empty string fails the plus.
        String regEx = "^[A-Za-z\u4E00-\u9FA5]+$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * Left empty because view taps are routed through viewClick by the binder.
     */
    @Override
    public void onClick(View v) {
    }


    private void submitSelectDeliveryAddress(String deliveryId) {
        // The delivery id is sent with a fixed 1, and both callbacks are empty, so the outcome
        // changes nothing in this dialog.
        EasySupportApi.getInstance().submitSelectDeliveryAddress("" + AppSession.currentUser.getCustomerId(), deliveryId, 1,
                new ApiRequestCallback(context) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                    }

                    @Override
                    public void onFinish(int requestCode) {
                    }
                });
    }

    /**
     * These presenter callbacks are empty, so loading calls and showToast produce nothing here;
     * messages that appear in this class go through ToastUtils directly.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showToast(int resId, String msg) {

    }

    @Override
    public void showToast(int stringResId) {

    }

    @Override
    public void showLongToast(String msg) {

    }

    @Override
    public void submitDeliveryDetailSuccess(JsonResponse response) {
        try {
            showToast("保存成功");
            // The result must parse as a JSON object; a missing deliveryId reads as an empty
            // string, while a parse failure skips every step below and leaves the dialog open.
            JSONObject jsonObject = new JSONObject(response.getResult());
            EventBus.getDefault().post(new ShareParams().setTitle(jsonObject.optString("deliveryId")));//同步添加地址信息
            submitSelectDeliveryAddress(jsonObject.optString("deliveryId"));//提交选中的收货地址
            if (updateAddressDataListener != null) {
                updateAddressDataListener.updateData();
            }
            // Dismissing comes last, after the event, the selection request and the listener have
            // all run.
            dismiss();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitDeliveryDetailError(String msg) {
        showToast(msg);
    }

    @Override
    public void postImageSuccess(JSONObject resultMap, Bitmap bitmap) {
        // Loading is stopped before the success check, so both outcomes end it.
        JsonResponse jsonResponse = new JsonResponse(resultMap);
        stopLoading();

        if (jsonResponse.isSuccess()) {
            ToastUtils.showSuccess(context, "上传成功");
            try {
                if (picType == POSITIVE) {
                    // The bean keeps the server's "all" string as the photo reference, while the
                    // image view shows the local bitmap.
                    mAddressBean.setCardPositivePic(jsonResponse.getResultString("all"));
                    ivIdcardPositive.setImageBitmap(bitmap);
                } else if (picType == NEGATIVE) {
                    mAddressBean.setCardNativePic(jsonResponse.getResultString("all"));
                    ivIdcardNegative.setImageBitmap(bitmap);
                }
            } catch (JSONException oe) {
                oe.printStackTrace();
            }
        } else {
            ToastUtils.show(context, "上传失败，请重试");
        }
    }

    @Override
    public void postImageError() {
        stopLoading();
        ToastUtils.show(context, "上传失败，请重试");

    }

    @Override
    public void getAreaListSuccess(String areaList) {
        try {
            // Any parse failure lands in the catch and disables the area field, the same as a
            // request error.
            List<ProvinceBean> provinceList = JsonUtil.getInstance().listFromJson(areaList, ProvinceBean.class);
            showCityChooseDialog(provinceList);
            // Re-enabled here because an earlier failure may have disabled it.
            tvAddressArea.setEnabled(true);
        } catch (Exception e) {
            showToast("获取地址信息失败~");
            tvAddressArea.setEnabled(false);
        }
    }

    @Override
    public void getAreaListError() {
        showToast("获取地址信息失败~");
        tvAddressArea.setEnabled(false);
    }

    @Override
    public View getSaveBtn() {
        return tvAddressArea;
    }

    @Override
    public void setPresenter(AddressDetailContract.Presenter presenter) {

    }

    private void showCityChooseDialog(List<ProvinceBean> provinceList) {
        // Only the first successful load builds the picker; later loads keep the province list it
        // was built with.
        if (paddingDataCityChoose == null) {
            paddingDataCityChoose = new PaddingDataCityChoose(context, R.style.FullScreenDialog, null, provinceList);
            paddingDataCityChoose.setCityChooseListener(new PaddingDataCityChoose.CityChooseListener() {
                @Override
                public void onConfirm(String provinceName, String cityName, String regionName, String provinceCode, String cityCode, String regionCode) {
                    // Shows the choice as "province city region" and keeps both names and codes in
                    // the bean for submitDeliveryDetail.
                    StringUtils2.setText(tvAddressArea, provinceName + " " + cityName + " " + regionName);
                    //存省市区代码
                    mAddressBean.setCityName(cityName);
                    mAddressBean.setCityCode(cityCode);
                    mAddressBean.setProvinceName(provinceName);
                    mAddressBean.setProvinceCode(provinceCode);
                    mAddressBean.setRegionName(regionName);
                    mAddressBean.setRegionCode(regionCode);
                    paddingDataCityChoose.dismiss();
                }

                @Override
                public void onCancel() {

                }
            });
            Window window = paddingDataCityChoose.getWindow();
            window.setWindowAnimations(R.style.PopupAnimation);
            window.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
            window.getDecorView().setPadding(0, 0, 0, 0); //消除边距

            // Full width and content height, anchored to the bottom edge by the gravity set above.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //设置宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; //设置高度
            window.setAttributes(lp);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntentPayload payload) {
        if (payload != null) {
            // Only flagged payloads are forwarded, and only once a picture taker exists.
            if (payload.isFlagged()) {
                if (pictureTaker != null) {
                    pictureTaker.onActivityResult(payload.getIntent(), payload.getCode());
                }
            }
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
        // Unregistering here stops the subscription once a caller installs a dismiss listener.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The constructor has already registered, and EventBus throws when the same subscriber
        // registers twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The guard covers the case where setOnDismissListener has already unregistered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Called only after a save succeeds, before the dialog dismisses.
     */
    public interface UpdateAddressDataListener {
        /**
         * 地址保存成功后的刷新回调
         */
        void updateData();

    }

}
