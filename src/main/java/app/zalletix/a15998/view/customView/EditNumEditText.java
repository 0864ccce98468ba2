/*
 * Combines a number field with plus and minus buttons for choosing a count, optionally bounded by
 * maxNum and minNum. Each click re-reads the field text as the current value, checks it against
 * the bound, and reports whether the bound is hit. If the bound is not hit, it steps the value,
 * writes it back and notifies the listener. After each step and each bound change, the button
 * backgrounds are updated so the button for a reached bound looks disabled. The buttons still
 * receive clicks and rely on the same bound checks.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.zalletix.shop.R;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 加减EditNumEditText
 */
public class EditNumEditText extends LinearLayout {


    private ImageButton increaseBtn;

    private ImageButton reduceBtn;

    private EditText mEditNumEt;

    /**
     * 当前数目
     */
    private int mCurrentNum = 0;

    /**
     * Optional; every callback site checks it for null.
     */
    private OnEditNumChangeListener mListener;

    /**
     * 最大数量
     */
    private int maxNum = -1;

    /**
     * 最小数量
     */
    private int minNum = -1;

    private Context mContext;

    public EditNumEditText(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public EditNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public void init() {
        // Inflates with this view as the parent, so the layout's views become children of this
        // LinearLayout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_edit_num_edittext, this);
        increaseBtn = (ImageButton) view.findViewById(R.id.jia_num_btn);
        reduceBtn = (ImageButton) view.findViewById(R.id.jian_num_btn);
        mEditNumEt = (EditText) view.findViewById(R.id.edit_num_et);

        // throttleFirst passes only the first click in each one-second window, so rapid taps step
        // the value at most once per second.
        RxView.clicks(increaseBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onIncreaseClick(aVoid);
            }

            public void onIncreaseClick(Void aVoid) {
                // The field may have been edited by hand, so the value is taken from its text;
                // empty text counts as 0.
                String editNum = mEditNumEt.getText().toString().trim();
                if (StringUtils2.isEmpty(editNum)) {
                    editNum = "0";
                }

                LogUtil.debug("editNum", "maxNum:" + maxNum);
                mCurrentNum = NumberUtils.toInt(editNum);
                //判断上限1:有设置上限值
                //判断上限2:上限值大于0
                //判断上限3:当前数量已等于上限值
                boolean ismax = maxNum != -1 && maxNum > 0 && mCurrentNum == maxNum;
                // Told on every click whether the upper bound blocks this step, before any change
                // is made.
                if (mListener != null) {
                    mListener.onDisInCrease(ismax);
                }
                if (!ismax) {
                    mCurrentNum++;
                    // Example with maxNum 5 and text 4: ismax is false, the value becomes 5 and
                    // the plus button gets its disabled background; the next click finds 5 == 5
                    // and only reports onDisInCrease(true).
                    setButtonStyle();
                    mEditNumEt.setText(mCurrentNum + "");
                    if (mListener != null) {
                        mListener.onIncreaseNumClick(mEditNumEt, mCurrentNum);
                    }
                }
            }
        });

        RxView.clicks(reduceBtn).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                onReduceClick(aVoid);
            }

            public void onReduceClick(Void aVoid) {
                String editNum = mEditNumEt.getText().toString().trim();
                if (StringUtils2.isEmpty(editNum)) {
                    editNum = "0";
                }
                LogUtil.debug("editNum", "minNum:" + minNum);
                mCurrentNum = NumberUtils.toInt(editNum);
                //判断下限1:有设置下限值
                //判断下限2:当前数量已等于下限值
                boolean ismin = minNum > -1 && mCurrentNum == minNum;
                // Unlike the upper bound, a minNum of 0 counts as set, because only values of -1
                // and below mean unbounded.
                if (mListener != null) {
                    mListener.onDisReduce(ismin);
                }
                if (!ismin) {
                    mCurrentNum--;
                    setButtonStyle();
                    // Even with no minimum set, the shown value never drops below 0: text 0
                    // becomes -1 and is clamped back to 0 before it is shown and reported.
                    if (mCurrentNum < 0) {
                        mCurrentNum = 0;
                    }
                    mEditNumEt.setText(mCurrentNum + "");
                    if (mListener != null) {
                        mListener.onReduceNumClick(mEditNumEt, mCurrentNum);
                    }
                }
            }
        });
    }

    private void setButtonStyle() {
        // Repeats the click-time bound tests against mCurrentNum, where equality alone decides the
        // style.
        boolean ismin = minNum > -1 && mCurrentNum == minNum;
        setReduceEnableStyle(!ismin);
        boolean ismax = maxNum != -1 && maxNum > 0 && mCurrentNum == maxNum;
        setIncreaseEnableStyle(!ismax);
    }

    public void setOnEditNumChangeListener(OnEditNumChangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Button styles are not touched here; they change on the next click or the next bound setter.
     */
    public void setText(String number) {
        mEditNumEt.setText(number);
        mCurrentNum = NumberUtils.toInt(number);
    }

    public EditText getEditNumEt() {
        return mEditNumEt;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        // A positive maximum pulls a larger current value down to it and rewrites the field; a
        // maximum of 0 or -1 leaves the value alone.
        if (maxNum > 0 && mCurrentNum > maxNum) {
            mCurrentNum = maxNum;
            mEditNumEt.setText(mCurrentNum + "");
        }
        setButtonStyle();
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
        // The current value is not raised to a new minimum; only the minus button style follows.
        setButtonStyle();
    }


    private boolean isDisReduce;

    /**
     * Only swaps the background drawable, so the button stays clickable.
     */
    public void setReduceEnableStyle(boolean isEnable) {
        isDisReduce = !isEnable;
        reduceBtn.setBackgroundResource(isEnable ? R.drawable.ic_jian_true : R.drawable.ic_jian_false);
    }


    private boolean isDisIncrease;

    public void setIncreaseEnableStyle(boolean isEnable) {
        isDisIncrease = !isEnable;
        increaseBtn.setBackgroundResource(isEnable ? R.drawable.ic_jia_true : R.drawable.ic_jia_false);
    }


    /**
     * onDisReduce and onDisInCrease fire on every click of their button, with true when the bound
     * stopped the step; the num callbacks fire only after a step.
     */
    public interface OnEditNumChangeListener {

        public void onReduceNumClick(EditText editText, int num);

        public void onIncreaseNumClick(EditText editText, int num);

        //是否禁用减数
        public void onDisReduce(boolean isDis);

        //是否禁用加数
        public void onDisInCrease(boolean isDis);

    }
}
