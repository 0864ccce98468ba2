/*
 * Offers the same plus/minus number layout as EditNumEditText, but without bounds and without
 * writing to the field. A click reads the field text, with empty counting as 0, steps that value
 * by one and passes it with the EditText to the listener. The listener decides whether to show the
 * new value. Button backgrounds change only when a caller sets them through the two style methods.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import app.zalletix.shop.R;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @desc 加减EditNumEditText
 */
public class EditNumEditText2 extends FrameLayout {


    private ImageButton mIncreaseBtn;

    private ImageButton mReduceBtn;

    private EditText mEditNumEt;

    /**
     * 当前数目
     */
    private int mCurrentNum = 0;

    /**
     * 最大数量
     */
    private int mMaxNum = 0;

    /**
     * 最小数量
     */
    private int mMinNum = 0;

    private Context mContext;

    public EditNumEditText2(@NonNull Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public EditNumEditText2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }


    public void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_num_edittext, this);
        mIncreaseBtn = (ImageButton) view.findViewById(R.id.jia_num_btn);
        mReduceBtn = (ImageButton) view.findViewById(R.id.jian_num_btn);
        mEditNumEt = (EditText) view.findViewById(R.id.edit_num_et);

        // Clicks are throttled to the first one per second and then delivered on the main thread,
        // where the EditText is read.
        RxView.clicks(mIncreaseBtn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onIncreaseClick(aVoid);
            }

            public void onIncreaseClick(Void aVoid) {
                String editNum = mEditNumEt.getText().toString().trim();
                if (StringUtils2.isEmpty(editNum)) {
                    editNum = "0";
                }

                // The field text, not the cached mCurrentNum, is the source: text 3 gives 4 here,
                // while the field keeps showing 3 unless the listener updates it.
                mCurrentNum = NumberUtils.toInt(editNum);
                mCurrentNum++;
                if (mListener != null) {
                    mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                }
            }
        });

        RxView.clicks(mReduceBtn).throttleFirst(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onReduceClick(aVoid);
            }

            public void onReduceClick(Void aVoid) {
                String editNum = mEditNumEt.getText().toString().trim();
                if (StringUtils2.isEmpty(editNum)) {
                    editNum = "0";
                }

                mCurrentNum = NumberUtils.toInt(editNum);
                // No lower limit is applied, so text 0 reports -1.
                mCurrentNum--;
                if (mListener != null) {
                    mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
                }
            }
        });
    }


    /**
     * 设置减数背景
     */
    public void setReduceBtnEnableStyle(boolean isTrue) {
        // Only the background changes; clicks keep reaching the handler.
        mReduceBtn.setBackgroundResource(isTrue ? R.drawable.ic_jian_true : R.drawable.ic_jian_false);
    }


    /**
     * 设置加数背景
     */
    public void setIncreaseBtnEnableStyle(boolean isTrue) {
        mIncreaseBtn.setBackgroundResource(isTrue ? R.drawable.ic_jia_true : R.drawable.ic_jia_false);
    }


    /**
     * If no listener is set, clicks only update mCurrentNum.
     */
    private OnEditNumChangeListener mListener;

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.mListener = listener;
    }

    //设置文本
    public void setText(String number) {
        // Empty input is ignored, which leaves the field and mCurrentNum unchanged.
        if (StringUtils2.isEmpty(number)) {
            return;
        }
        mEditNumEt.setText(number);
        mCurrentNum = NumberUtils.toInt(number);
    }

    public EditText getEditNumEt() {
        return mEditNumEt;
    }


    public interface OnEditNumChangeListener {

        /**
         * 扣减个数监听
         */
        void onReduceNumClick(EditText editText, int num);

        /**
         * 增加个数
         */
        void onIncreaseNumClick(EditText editText, int num);

    }
}
