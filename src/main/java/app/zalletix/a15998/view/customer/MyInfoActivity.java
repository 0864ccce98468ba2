/*
 * Shows the signed-in customer's profile and lets them edit the nickname, real name, birthday,
 * gender and avatar, with links to the address manager. init wires the rows and the picture taker,
 * then asks the presenter for the profile, which comes back through getUserInfoFinish and is held
 * in mMyInfoBean. Tapping a row opens MyInfoEditActivity; its result writes the new value into
 * mMyInfoBean, and saveUserInfoDetail sends the whole profile to the presenter.
 * updateCustomerInfoFinish then either keeps the change or copies the on-screen values back into
 * the bean. A new avatar is uploaded first, its URL in mPhotoUrl travels with later saves, and
 * mIsUploading blocks saves while that upload runs.
 */
package app.zalletix.a15998.view.customer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.customer.MyInfoBean;
import app.zalletix.a15998.view.customer.addressmanage.profileaddressmanage.ProfileAddressManagerActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.pictureTaker.PictureTakeDialog;
import com.sylarix.androidframe.Component.pictureTaker.PictureTaker;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.JsonResponse;

import java.text.DecimalFormat;
import java.util.Date;

import org.json.JSONException;

/**
 * Description:我的资料界面
 * <p>
 * MyInfoActivity.java
 */
public class MyInfoActivity extends LdyBaseMvpActivity<MyInfoContract.View, MyInfoPresenter> implements View.OnClickListener, MyInfoContract.View {
    @Bind(R.id.tv_complete_myInfo)
    TextView mTvCompleteMyInfo;
    @Bind(R.id.my_info_image)
    ImageView mMyInfoImage;
    @Bind(R.id.my_info_image_rl)
    LinearLayout mMyInfoImageRl;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.rtlt_name)
    RelativeLayout mRtltName;
    @Bind(R.id.tv_real_name)
    TextView mTvRealName;
    @Bind(R.id.rtlt_real_name)
    RelativeLayout mRtltRealName;
    @Bind(R.id.tv_birthday)
    TextView mTvBirthday;
    @Bind(R.id.rtlt_birthday)
    RelativeLayout mRtltBirthday;
    @Bind(R.id.tv_gender)
    TextView mTvGender;
    @Bind(R.id.rtlt_gender)
    RelativeLayout mRtltGender;
    @Bind(R.id.rtlt_city)
    TextView mRtltCity;
    @Bind(R.id.tv_my_phone)
    TextView mTvMyPhone;
    @Bind(R.id.iv_complete_myInfo_close)
    ImageView mIvCompleteMyInfoClose;
    @Bind(R.id.rl_complete_myInfo)
    RelativeLayout mRlCompleteMyInfo;

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Null until the first load returns; onClick and saveUserInfoDetail check it before reading
     * any field.
     */
    private MyInfoBean mMyInfoBean = null;
    private PictureTaker mPictureTaker;
    /**
     * Avatar URL from the last successful upload, sent with every save; empty until an upload
     * succeeds, and reset to empty when the picker returns no image.
     */
    private String mPhotoUrl = "";
    /**
     * Each constant is both the request code sent to MyInfoEditActivity and the result code
     * onActivityResult switches on, so the edit screen must return the same value as its result
     * code for the edit to be applied.
     */
    public static final int EDIT_NAME = 111;
    public static final int EDIT_REALNAME = 222;
    public static final int EDIT_BIRTH = 333;
    public static final int EDIT_SEX = 444;
    private PictureTakeDialog mPictureTakeDialog;
    /**
     * True from the start of an avatar upload until its success or error callback; while it is
     * set, saveUserInfoDetail only shows a toast.
     */
    private boolean mIsUploading = false;
    /**
     * The pattern "0" prints the reward with no decimal places, so a reward of 20 appears as 20.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0");

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_info;
    }

    @NonNull
    @Override
    public MyInfoPresenter createPresenter() {
        return new MyInfoPresenter(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the statistics service can
        // time each visit to this screen.
        StatService.onPageStart(mContext, "个人资料");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(mContext, "个人资料");
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "个人资料");
        init();
    }

    /**
     * Wires click handlers and the avatar picker, then starts the profile load.
     * AppSession.init() runs first because the phone and avatar are read from AppSession.currentUser
     * right after.
     */
    private void init() {
        AppSession.init();
        mMyInfoImageRl.setOnClickListener(this);
        mRtltGender.setOnClickListener(this);
        mTvMyPhone.setText(AppSession.currentUser.getMobile());
        mRtltName.setOnClickListener(this);
        mRtltRealName.setOnClickListener(this);
        mRtltCity.setOnClickListener(this);
        mRtltBirthday.setOnClickListener(this);
        mIvCompleteMyInfoClose.setOnClickListener(this);
        // The taker is created once per activity and is shared with the dialog built in
        // showPicturePckDialog.
        mPictureTaker = new PictureTaker(MyInfoActivity.this, "/LDY");
        mPictureTaker.setCrop(true);
        mPictureTaker.setListener(new PictureTaker.OnTakePictureListener() {

            @Override
            public void onPictureTaked(Bitmap bmp) {
                // A null bitmap means no picture came back; the previous avatar is shown again and
                // mPhotoUrl is emptied, so the next save does not send an earlier upload's URL.
                if (bmp == null) {
                    if (!StringUtils2.isEmpty(AppSession.currentUser.getCustomerLogo()))
                        ImageLoader.getInstance().displayImage(AppSession.currentUser.getCustomerLogo(), R.drawable.img_default_customer, mMyInfoImage);
                    mPhotoUrl = "";

                } else {
                    postImage(bmp);
                }
            }
        });

        // Shows the cached avatar at once; getUserInfoFinish replaces it with the logo from the
        // freshly loaded profile.
        ImageLoader.getInstance().displayImage(AppSession.currentUser.getCustomerLogo(), R.drawable.img_default_customer, mMyInfoImage);
        getUserInfoFromNet();
    }

    private void showLoadingDialog() {
        showRequestLoading();
    }

    public void showPicturePckDialog() {
        // The dialog is built on first use and reused for later taps.
        if (mPictureTakeDialog == null) mPictureTakeDialog = new PictureTakeDialog(this, this.mPictureTaker);
        mPictureTakeDialog.show();
    }

    public void getUserInfoFromNet() {
        // The request runs asynchronously; its result arrives in getUserInfoFinish, which does
        // nothing when given null.
        this.getPresenter().loadUserInfo();
    }

    @Override
    public void getUserInfoFinish(MyInfoBean info) {
        mMyInfoBean = info;
        if (mMyInfoBean != null) {//获取个人资料成功
            // The banner stays hidden once the customer has closed it; the key includes the
            // customer id, so the choice is kept per account on this device.
            if ("true".equals(PreferencesUtils.getString(mContext, "closeCompleteMyInfoTag" + AppSession.getCustomerId()))) {
                mRlCompleteMyInfo.setVisibility(View.GONE);
            } else {
                // Any nonzero reward shows the banner with that amount, e.g. 20 gives a message
                // offering 20 points.
                if (!StringUtils2.isEmpty(mMyInfoBean.getIntegralNum() + "") && mMyInfoBean.getIntegralNum() != 0) {
                    mRlCompleteMyInfo.setVisibility(View.VISIBLE);
                    mTvCompleteMyInfo.setText(Html.fromHtml("完善个人资料可获得<font color='#ff5d5b'>“" + mDecimalFormat.format(mMyInfoBean.getIntegralNum()) + "”</font>个积分奖励哟~"));
                } else if (mMyInfoBean.getIntegralNum() == 0 || !StringUtils2.isEmpty(mMyInfoBean.getNickName()) && !StringUtils2.isEmpty(mMyInfoBean.getAddress()) && !StringUtils2.isEmpty(mMyInfoBean.getSex()) && !StringUtils2.isEmpty(mMyInfoBean.getPhone()) && !StringUtils2.isEmpty(mMyInfoBean.getBirthDay())) {
                    mRlCompleteMyInfo.setVisibility(View.GONE);
                }
            }
            // Empty fields show a hint instead of text and are set to "" in the bean, so later
            // saves and edit screens receive an empty string.
            if (StringUtils2.isEmpty(mMyInfoBean.getNickName())) {
                mTvName.setHint("请填写昵称");
                mMyInfoBean.setNickName("");
            } else {
                mTvName.setText(mMyInfoBean.getNickName().trim());
            }
            if (StringUtils2.isEmpty(mMyInfoBean.getFullName())) {
                mTvRealName.setHint("请填写姓名");
                mMyInfoBean.setFullName("");
            } else {
                mTvRealName.setText(mMyInfoBean.getFullName().trim());
            }
            // Server codes become display labels: Y in either case becomes 男 (male) and X becomes
            // 女 (female), and the bean keeps the label. saveUserInfoDetail maps the labels back to
            // lowercase y and x; any other value is shown and sent unchanged.
            if (!StringUtils2.isEmpty(mMyInfoBean.getSex())) {
                if (mMyInfoBean.getSex().toUpperCase().equals("Y")) {
                    mTvGender.setText("男");
                    mMyInfoBean.setSex("男");
                } else if (mMyInfoBean.getSex().toUpperCase().equals("X")) {
                    mTvGender.setText("女");
                    mMyInfoBean.setSex("女");
                } else {
                    mTvGender.setText(mMyInfoBean.getSex());
                }
            }
            ImageLoader.getInstance().displayImage(mMyInfoBean.getLogo(), R.drawable.img_default_customer, mMyInfoImage);
            if (StringUtils2.isEmpty(mMyInfoBean.getBirthDay())) {
                mTvBirthday.setHint("请填写生日");
                mMyInfoBean.setBirthDay("");
            } else {
                mTvBirthday.setText(mMyInfoBean.getBirthDay());
            }
        }
    }

    private void saveUserInfoDetail() {
        // Nothing can be saved before the profile has loaded.
        if (mMyInfoBean == null) return;
        if (mIsUploading) {
            showToastLong("头像上传中，请稍后保存!");
        } else {
            // Stays empty when the bean has no gender, so an empty gender is sent.
            String sex = "";
            if (!StringUtils2.isEmpty(mMyInfoBean.getSex())) {
                if (mMyInfoBean.getSex().equals("男")) {
                    sex = "y";
                } else if (mMyInfoBean.getSex().equals("女")) {
                    sex = "x";
                } else {
                    sex = mMyInfoBean.getSex();
                }
            }
            // Every save sends the whole profile plus mPhotoUrl, not only the field just edited.
            this.getPresenter().updateCustomerInfo(
                    sex, //"性别"
                    mMyInfoBean.getAddress(),
                    mMyInfoBean.getNickName(),// 用户昵称
                    mMyInfoBean.getFullName(),//用户真实名字
                    mMyInfoBean.getBirthDay(),/// 更改生日
                    mPhotoUrl);
        }
    }

    @Override
    public void updateCustomerInfoFinish(JsonResponse jsonResponse) {
        if (jsonResponse.isSuccess()) {
            try {
                // Points earned by this save; getInt can throw JSONException, which skips all the
                // screen updates below.
                int integeralNum=jsonResponse.getInt("integralNum");
                // A save that carried a new avatar URL also stores that URL in the session user.
                if(!StringUtils2.isEmpty(this.mPhotoUrl)){
                    UserBean bean = new UserBean();
                    bean.setCustomerLogo(this.mPhotoUrl);
                    AppSession.saveUser(bean);
                }
                // A positive count tells other screens to refresh the points tasks and hides the
                // banner, since the reward has now been given.
                if(integeralNum > 0){
                    showToastLong("完善个人资料" + "  +" + integeralNum + "  积分");
                    sendBroadcast(new Intent("ACTION_REFRESH_INTEGRAL_TASK"));
                    mRlCompleteMyInfo.setVisibility(View.GONE);
                }else{
                    showToast("保存成功!");
                }

                // The labels now show the saved values; the failure branch below relies on them
                // holding the last saved profile.
                StringUtils2.setText(mTvName,mMyInfoBean.getNickName());
                StringUtils2.setText(mTvRealName, mMyInfoBean.getFullName());
                StringUtils2.setText(mTvBirthday,mMyInfoBean.getBirthDay());
                StringUtils2.setText(mTvGender,mMyInfoBean.getSex());
                AppSession.currentUser.setUserNick(mMyInfoBean.getNickName());
                sendBroadcast(new Intent("ACTION_REFRESH_ME"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showToast(jsonResponse.getMessage());
            // On failure the bean is reset from the labels, which still hold the last saved
            // values, undoing the edit that onActivityResult wrote into it. An empty label gives
            // "", because a hint is not part of the text.
            mMyInfoBean.setNickName(mTvName.getText().toString());
            mMyInfoBean.setFullName(mTvRealName.getText().toString());
            mMyInfoBean.setBirthDay(mTvBirthday.getText().toString());
            mMyInfoBean.setSex(mTvGender.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        // One intent serves every edit row; the city row retargets it to the address manager.
        Intent intent = new Intent();
        intent.setClass(mContext, MyInfoEditActivity.class);
        // Edit rows ignore taps until the profile has loaded, because each reads a field of
        // mMyInfoBean; the close button, the avatar and the city row still work.
        if (mMyInfoBean == null && (v.getId() == R.id.rtlt_name || v.getId() == R.id.rtlt_real_name || v.getId() == R.id.rtlt_birthday || v.getId() == R.id.rtlt_gender)) return;
        switch (v.getId()) {
            case R.id.iv_complete_myInfo_close:
                mRlCompleteMyInfo.setVisibility(View.GONE);
                // Stored per customer and read by getUserInfoFinish, so the banner stays closed on
                // later visits.
                PreferencesUtils.putString(mContext, "closeCompleteMyInfoTag" + AppSession.getCustomerId(), "true");
                break;
            case R.id.my_info_image_rl:
                this.showPicturePckDialog();
                break;
            case R.id.rtlt_name:
                // "EditType" tells the edit screen which field to edit, "MyInfo" carries the
                // current value, and the same constant is the request code.
                intent.putExtra("EditType", EDIT_NAME);
                intent.putExtra("MyInfo", mMyInfoBean.getNickName());
                startActivityForResult(intent, EDIT_NAME);
                break;
            case R.id.rtlt_real_name:
                intent.putExtra("EditType", EDIT_REALNAME);
                intent.putExtra("MyInfo", mMyInfoBean.getFullName());
                startActivityForResult(intent, EDIT_REALNAME);
                break;
            case R.id.rtlt_birthday:
                intent.putExtra("EditType", EDIT_BIRTH);
                intent.putExtra("MyInfo", mMyInfoBean.getBirthDay());
                startActivityForResult(intent, EDIT_BIRTH);
                break;
            case R.id.rtlt_gender:
                intent.putExtra("EditType", EDIT_SEX);
                intent.putExtra("MyInfo", mMyInfoBean.getSex());
                startActivityForResult(intent, EDIT_SEX);
                break;
            case R.id.rtlt_city:
                intent.setClass(mContext, ProfileAddressManagerActivity.class);
                // Started without a result, so address changes are not read back into this screen.
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: RESULT_OK results go to the picture taker
        // together with requestCode, and each edit constant reads the new value from its own
        // extra, e.g. EDIT_NAME reads "name".
        switch (resultCode) {
            case Activity.RESULT_OK:
                this.mPictureTaker.onActivityResult(data, requestCode);
                break;
            case EDIT_NAME:
                mMyInfoBean.setNickName(data.getStringExtra("name"));
                saveUserInfoDetail();
                // The new nickname is also written to the session user.
                UserBean bean = new UserBean();
                bean.setUserNick(mMyInfoBean.getNickName());
                AppSession.saveUser(bean);
                break;
            case EDIT_REALNAME:
                mMyInfoBean.setFullName(data.getStringExtra("realname"));
                saveUserInfoDetail();
                break;
            case EDIT_BIRTH:
                mMyInfoBean.setBirthDay(data.getStringExtra("birth"));
                saveUserInfoDetail();
                break;

            case EDIT_SEX:
                // Trimmed because saveUserInfoDetail compares the value exactly against the two
                // gender labels.
                mMyInfoBean.setSex(data.getStringExtra("sex").trim());
                saveUserInfoDetail();
                break;
            default:
                break;
        }

    }

    private void postImage(Bitmap bmp) {
        AppSession.init();
        EasySupportApi.getInstance().cancelRequest(this);
        // The name joins the phone number, the current time in milliseconds and a fixed suffix, so
        // uploads from the same account made at least a millisecond apart get different names.
        String photoName = AppSession.currentUser.getMobile() + "_" + new Date().getTime() + "_self_photo.jpg";

        // Set before the request starts, so any save attempted during the upload is refused.
        mIsUploading = true;
        showLoadingDialog();
        getPresenter().uploadImage(bmp, photoName);

    }

    @Override
    public void postEasyPostImageTwoUrlFinish(JsonResponse jsonResponse) {
        // Cleared before saveUserInfoDetail below, which would otherwise refuse to save.
        mIsUploading = false;
        dismissRequestLoading();
        if (jsonResponse.isSuccess()) {
            showToastLong("上传头像成功");
            try {
                // The "all" field of the result is the uploaded image's URL, kept for this save
                // and for later ones.
                mPhotoUrl = jsonResponse.getResultString("all");
                ImageLoader.getInstance().displayImage(mPhotoUrl, R.drawable.img_default_customer, mMyInfoImage);

                UserBean bean = new UserBean();
                bean.setCustomerLogo(mPhotoUrl);
                AppSession.saveUser(bean);

                // This save sends the new URL along with the current profile.
                saveUserInfoDetail();
                ImageLoader.getInstance().displayImage(AppSession.currentUser.getCustomerLogo(), R.drawable.img_default_customer, mMyInfoImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showToast("上传头像失败，请重试");
        }
    }

    @Override
    public void postEasyPostImageTwoUrlError() {
        // The flag and the loading dialog are reset just as on success, and the previous avatar is
        // shown again.
        mIsUploading = false;
        dismissRequestLoading();
        ImageLoader.getInstance().displayImage(AppSession.currentUser.getCustomerLogo(), R.drawable.img_default_customer, mMyInfoImage);
        showToastLong("上传头像失败，请重试");
    }
}
