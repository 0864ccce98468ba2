/*
 * Lets the user edit one personal-info item (nickname, real name, birthday or sex) and returns the
 * new value to the screen that started it. onCreate reads the edit type and current value from the
 * intent. viewChoose then shows only the section for that type, preloads it, and opens the
 * keyboard or the date picker where needed. Clicks update the selection state, and Save in the
 * toolbar validates the value, puts it in a result intent whose result code is the edit type
 * itself, and closes the activity. A text watcher caps the name field at 15 characters.
 */
package app.zalletix.a15998.view.customer;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;

import com.sylarix.androidframe.Component.wheelview.DateOrCityChooseLdy;
import com.sylarix.androidframe.common.text.PhoneNumberValidator;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.util.Calendar;

public class MyInfoEditActivity extends LdyBaseActivity implements View.OnClickListener {
    public static final String TAG = "MyInfoEditActivity";

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.iv_name)
    ImageView mIvName;
    @Bind(R.id.ll_name_edit)
    LinearLayout mLlNameEdit;
    @Bind(R.id.tv_birth)
    TextView mTvBirth;
    @Bind(R.id.tv_real_birth)
    TextView mTvRealBirth;
    @Bind(R.id.rtlt_birth)
    RelativeLayout mRtltBirth;
    @Bind(R.id.ll_birth)
    LinearLayout mLlBirth;
    @Bind(R.id.iv_male_choose)
    ImageView mIvMaleChoose;
    @Bind(R.id.rtlt_male)
    RelativeLayout mRtltMale;
    @Bind(R.id.iv_female_choose)
    ImageView mIvFemaleChoose;
    @Bind(R.id.rtlt_female)
    RelativeLayout mRtltFemale;
    @Bind(R.id.ll_sex_edit)
    LinearLayout mLlSexEdit;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;

    /**
     * viewChoose and onClick compare this against the MyInfoActivity edit constants. A value
     * matching none of them leaves every section's visibility untouched and makes Save do nothing.
     * The same value is reused as the result code.
     */
    private int mEditType;//0：昵称=111；姓名=222；生日=333；性别=444；
    /**
     * Name modes call length() on this value, so callers of those modes must pass MyInfo. In birth
     * mode it seeds the date picker and is overwritten by each confirmed date.
     */
    private String mMyInfo;//个人信息编辑框内容
    /**
     * Holds "男" or "女" once a sex is known or picked, and stays empty otherwise. Save in sex mode
     * returns nothing while it is empty.
     */
    private String mSexString = "";//性别字符


    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_info_edit;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "个人资料");
        mToolbarRightTv.setText("保存");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        // The save button and the rows registered below share this activity as listener, and
        // onClick tells them apart by view id.
        mToolbarRightTv.setOnClickListener(this);

        //获取intent传过来的数据
        Intent intent = getIntent();
        mEditType = intent.getIntExtra("EditType", 0);
        // Both extras are read before viewChoose, which branches on the type and preloads the
        // fields with this value.
        mMyInfo = intent.getStringExtra("MyInfo");

        //根据编辑类型，选择显示哪个layout
        viewChoose();

        mRtltBirth.setOnClickListener(this);
        mRtltMale.setOnClickListener(this);
        mRtltFemale.setOnClickListener(this);
        mIvName.setOnClickListener(this);

        //输入框监听
        mEtName.addTextChangedListener(new TextWatcher() {
            // These fields live on the watcher and are overwritten on every call, including the
            // nested call that the setText below triggers.
            private int selectionStart = 0;
            private int selectionEnd = 0;
            // The limit is counted in UTF-16 units, as Editable.length counts them.
            private int maxLength = 15;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: the field holds 15 characters with the caret at the end, and 3 are
                // pasted. Length becomes 18, dValue is 3 and the caret is at 18. delete(15, 18)
                // drops the pasted text, and the caret is then set to 15.
                int dValue = editable.length() - maxLength;
                selectionStart = mEtName.getSelectionStart();
                selectionEnd = mEtName.getSelectionEnd();
                if (editable.length() > maxLength) {
                    showToast("昵称字数已满");
                    // Removes the overflow just before the caret (plus any selection), so the text
                    // is back at the limit and the re-entry from the setText below cuts nothing.
                    editable.delete(selectionStart - dValue, selectionEnd);
                    // Copied to a local because setText re-enters afterTextChanged, which
                    // overwrites the selectionStart field.
                    int tempSelection = selectionStart;
                    mEtName.setText(editable);
                    // setText resets the caret, so it is placed back at the saved position minus
                    // the removed overflow.
                    mEtName.setSelection(tempSelection - dValue);
                }
            }
        });
    }




    /*根据编辑类型，选择显示哪个layout*/
    private void viewChoose() {
        switch (mEditType) {
            case MyInfoActivity.EDIT_NAME://昵称
                mLlNameEdit.setVisibility(View.VISIBLE);
                mLlBirth.setVisibility(View.GONE);
                mLlSexEdit.setVisibility(View.GONE);

                //设置编辑view光标位置
                mEtName.setText(mMyInfo);
                // The caret goes after the preloaded text so that typing appends to it.
                mEtName.setSelection(mEtName.getText().length());

                // The clear button is shown only when there is initial text. The text watcher
                // never toggles it, and tapping it hides it for good.
                if (mMyInfo.length() > 0)
                    mIvName.setVisibility(View.VISIBLE);

                mToolbarTitle.setText("昵称");

                showSoftInputFromWindow();
                break;

            case MyInfoActivity.EDIT_REALNAME://姓名
                mEtName.setText(mMyInfo);
                mEtName.setSelection(mEtName.getText().length());

                mLlNameEdit.setVisibility(View.VISIBLE);
                mLlBirth.setVisibility(View.GONE);
                mLlSexEdit.setVisibility(View.GONE);

                if (mMyInfo.length() > 0)
                    mIvName.setVisibility(View.VISIBLE);

                mToolbarTitle.setText("姓名");

                showSoftInputFromWindow();
                break;

            case MyInfoActivity.EDIT_BIRTH://生日
                mTvRealBirth.setText(mMyInfo);

                mTvBirth.setText("生日");
                mLlNameEdit.setVisibility(View.GONE);
                mLlBirth.setVisibility(View.VISIBLE);
                mLlSexEdit.setVisibility(View.GONE);
                mToolbarTitle.setText("生日");

                // Birth mode opens the picker at once, and tapping rtlt_birth reopens it.
                showBirthdayDialog();

                break;

            case MyInfoActivity.EDIT_SEX://性別
                // Only the exact strings "男" and "女" preselect a checkmark. Any other value leaves
                // both hidden and mSexString empty.
                if (!StringUtils2.isEmpty(mMyInfo)) {
                    if ("男".equals(mMyInfo)){
                        mSexString = "男";
                        mIvMaleChoose.setVisibility(View.VISIBLE);
                    }else if ("女".equals(mMyInfo)){
                        mSexString = "女";
                        mIvFemaleChoose.setVisibility(View.VISIBLE);
                    }

                }

                mLlSexEdit.setVisibility(View.VISIBLE);
                mLlBirth.setVisibility(View.GONE);
                mLlNameEdit.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_tv://保存
                // The keyboard is hidden before validation, so it is also dismissed when a toast
                // rejects the input.
                hideSoftInputFromWindow();

                Intent intent = new Intent();

                switch (mEditType) {
                    case MyInfoActivity.EDIT_NAME://昵称
                        // The trimmed text must be non-empty and pass isChineseOrAlphanumeric.
                        // Only then is it returned under "name" and the activity finished;
                        // otherwise a toast explains which rule failed.
                        if (StringUtils2.isEmpty(mEtName.getText().toString().trim())) {
                            showToast("请输入昵称");
                        } else if (!PhoneNumberValidator.isChineseOrAlphanumeric(mEtName.getText().toString().trim())) {
                            showToast("昵称仅支持中文、数字、大小写字母");
                        } else {
                            intent.putExtra("name", mEtName.getText().toString().trim());
                            // The edit type doubles as the result code, so the caller can tell
                            // from resultCode alone which item changed.
                            setResult(mEditType, intent);
                            finishAnimation();
                        }
                        break;

                    case MyInfoActivity.EDIT_REALNAME://姓名
                        if (StringUtils2.isEmpty(mEtName.getText().toString().trim())) {
                            showToast("请输入姓名");
                        } else if (!PhoneNumberValidator.isChineseOrAlphanumeric(mEtName.getText().toString().trim())) {
                            showToast("姓名仅支持中文、数字、大小写字母");
                        } else {
                            intent.putExtra("realname", mEtName.getText().toString().trim());
                            setResult(mEditType, intent);
                            finishAnimation();
                        }
                        break;

                    case MyInfoActivity.EDIT_BIRTH://生日
                        // An empty birthday or sex is ignored silently: no toast, no result, and
                        // the screen stays open.
                        if (!StringUtils2.isEmpty(mTvRealBirth.getText().toString().trim())) {
                            intent.putExtra("birth", mTvRealBirth.getText().toString().trim());
                            setResult(mEditType, intent);
                            finishAnimation();
                        }
                        break;

                    case MyInfoActivity.EDIT_SEX://性別
                        if (!StringUtils2.isEmpty(mSexString)) {
                            intent.putExtra("sex", mSexString);
                            setResult(mEditType, intent);
                            finishAnimation();
                        }

                        break;
                    default:
                        break;
                }

                break;

            case R.id.iv_name://删除昵称
                mEtName.setText("");
                mIvName.setVisibility(View.GONE);

                break;

            case R.id.rtlt_birth://选择生日

                showBirthdayDialog();

                break;

            case R.id.rtlt_male://选择性别
                // The two checkmarks are kept mutually exclusive, and mSexString mirrors whichever
                // one is visible.
                mIvFemaleChoose.setVisibility(View.GONE);
                mIvMaleChoose.setVisibility(View.VISIBLE);
                mSexString = "男";
                break;

            case R.id.rtlt_female:
                mIvFemaleChoose.setVisibility(View.VISIBLE);
                mIvMaleChoose.setVisibility(View.GONE);
                mSexString = "女";
                break;
        }
    }

    /*隐藏键盘*/
    private void hideSoftInputFromWindow() {
        // The window token taken from mTvBirth identifies this activity's window, so the keyboard
        // is hidden whichever field has focus.
        InputMethodManager imm = (InputMethodManager) mTvBirth
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            //键盘处于显示状态，隐藏键盘
            imm.hideSoftInputFromWindow(mTvBirth.getApplicationWindowToken(),
                    0);
            imm.showSoftInput(mTvBirth, 0);
        }
    }

    /*显示键盘*/
    private void showSoftInputFromWindow() {
        LogUtil.error(TAG, "showSoftInputFromWindow");
        // Posted on mTvBirth with a 500 ms delay. toggleSoftInput flips whatever keyboard state
        // exists at that moment, so it shows the keyboard only if it is hidden then.
        mTvBirth.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) mTvBirth
                        .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 500);

    }

    /*显示选择生日提示框*/
    private void showBirthdayDialog() {
        final DateOrCityChooseLdy dialog = new DateOrCityChooseLdy(mContext, R.style.FullScreenDialog, true, true);
        // With no stored date the picker starts at today. Calendar.MONTH is zero-based, hence the
        // +1 to match the 1-based month used in the parsed branch.
        if (StringUtils2.isEmpty(mMyInfo)) {
            Calendar calendar = Calendar.getInstance();
            dialog.setYear(calendar.get(Calendar.YEAR));
            dialog.setMonth(calendar.get(Calendar.MONTH) + 1);
            dialog.setDay(calendar.get(Calendar.DAY_OF_MONTH));

        } else {
            // Expects at least three '-'-separated integers with the year first: "1990-05-12"
            // gives year 1990, month 5, day 12. Fewer parts or a non-numeric part makes this
            // throw.
            final String[] date = mMyInfo.split("-");
            dialog.setYear(Integer.valueOf(date[0]));
            dialog.setMonth(Integer.valueOf(date[1]));
            dialog.setDay(Integer.valueOf(date[2]));
        }
        dialog.setDateOrCityChooseListener(new DateOrCityChooseLdy.DateOrCityChooseListener() {
            @Override
            public void onCancel(DateOrCityChooseLdy dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String time, DateOrCityChooseLdy dialog) {
                mTvRealBirth.setText(time);
                mMyInfo = time;
                dialog.dismiss();
            }
        });

        // These window settings make the dialog a full-width bottom sheet with no edge padding and
        // the popup animation. They are applied before show().
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.PopupAnimation); //添加动画
        window.setGravity(Gravity.BOTTOM);  // 此处可以设置dialog显示的位置
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        final WindowManager.LayoutParams params = window.getAttributes(); //获取对话框当前的参数值
        params.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高度
        window.setAttributes(params);
        dialog.show();
    }


}
