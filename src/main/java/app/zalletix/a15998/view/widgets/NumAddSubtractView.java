/*
 * Implements a quantity stepper made of a minus view, an editable number and a plus view, all
 * bound by ButterKnife during construction. Button clicks and typing both end in a text change.
 * The text watcher clamps input above the maximum, then debounces by posting message 0 with a 600
 * ms delay, so the listener hears only the settled value. The delayed handler reads the field
 * again and reports it, and destroy() cancels any pending report. Set the listener before any
 * editing, because changes made while it is null are never scheduled.
 */
package app.zalletix.a15998.view.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.handler.CallbackHandler;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;

/**
 * Describe： 数字加减view
 *
 * 规则：
 * 1.点击 - ，数字-1，小于等于0时没反应
 * 2.点击 + ，数字+1，达到最大值时没反应
 * 3.手动输入，如果数字大于最大值，设为最大值并提示
 *
 */


public class NumAddSubtractView extends LinearLayout {

    private Context mContext;
    /**
     * Zero means no upper limit: both the typing clamp and the plus button skip the check when it
     * is 0.
     */
    private int mMax;//最大值

    private boolean isDestroy = false;

    private CallbackHandler mHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // This is checked here and not when scheduling, because the message fires 600 ms
            // later. After destroy() or once the fields are cleared, it does nothing. Empty text
            // is reported as 0.
            if (!isDestroy && null != numEt && null != mListener) {
                String input = numEt.getText().toString().trim();
                int num = 0;
                if (!StringUtils2.isEmpty(input)) {
                    num = NumberUtils.toInt(input);
                }
                mListener.numChange(num);
            }
            return false;
        }
    });
    private INumChangeListener mListener;
    @Bind(R.id.subtract_tv)
    TextView subtractTv;
    @Bind(R.id.num_et)
    EditText numEt;
    @Bind(R.id.add_tv)
    TextView addTv;

    public NumAddSubtractView(Context context) {
        this(context,null);
    }

    public NumAddSubtractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumAddSubtractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        inflate(mContext, R.layout.view_num_add_subtract, this);
        ButterKnife.bind(this);

        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString().trim();
                if (!StringUtils2.isEmpty(input)) {
                    int num = NumberUtils.toInt(input);
                    // Example with max 5: typing 8 rewrites the field to 5 and shows a toast with
                    // 5. That setText re-enters this watcher with 5, which takes the else path and
                    // schedules the report.
                    if (0 != mMax && num > mMax) {
                        //大于最大值，且最大值不为0，设置数量为最大值
                        numEt.setText("" + mMax);
                        numEt.setSelection(("" + mMax).length());
                        ToastUtils.showToast(mContext, "" + mMax);
                    } else {
                        if (null != mListener) {
                            //次数查询延迟的作用
                            mHandler.removeMessages(0);
                            mHandler.sendEmptyMessageDelayed(0, 600);
                        }
                    }
                } else {
                    // Clearing the field still schedules a report, which the handler delivers as
                    // 0.
                    if (null != mListener) {
                        //次数查询延迟的作用
                        mHandler.removeMessages(0);
                        mHandler.sendEmptyMessageDelayed(0, 600);
                    }
                }
            }
        });
    }

    public void destroy() {
        isDestroy = true;
        mHandler.removeMessages(0);
    }

    public void setMax(int max) {
        mMax = max;
    }

    public void setNumChangeListener(INumChangeListener listener) {
        mListener = listener;
    }

    /**
     * 设置num，并将光标移动到最后一个字符后
     */
    public void setNum(int num) {
        numEt.setText("" + num);
        numEt.setSelection(("" + num).length());
    }

    public int getNum(){
        String input = numEt.getText().toString().trim();
        int num = 0;
        if (!StringUtils2.isEmpty(input)) {
            num = NumberUtils.toInt(input);
        }
        return num;
    }

    @OnClick({R.id.add_tv, R.id.subtract_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.subtract_tv:
            case R.id.add_tv:
                // Clicks only change the text. The watcher then does the clamping and reporting,
                // so a click notifies the listener in the same way typing does.
                int num = 0;
                String input = numEt.getText().toString().trim();
                if (!StringUtils2.isEmpty(input)) {
                    num = NumberUtils.toInt(input);
                }
                if (view.getId() == R.id.subtract_tv) {
                    if (num > 0) {
                        --num;
                        numEt.setText("" + num);
                        numEt.setSelection(("" + num).length());
                    }
                } else {
                    // Example with max 3: at 2 a plus click writes 3, and at 3 the click is
                    // ignored. With max 0 it always increments.
                    if (0 == mMax || num < mMax) {
                        ++num;
                        numEt.setText("" + num);
                        numEt.setSelection(("" + num).length());
                    }
                }
                break;
        }
    }

    public interface INumChangeListener {
        void numChange(int num);
    }
}
