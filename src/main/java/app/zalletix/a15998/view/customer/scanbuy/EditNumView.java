/*
 * A plus/minus stepper view that inflates view_edit_num and shows a number in num_tv. Taps on the
 * reduce and increase icons are passed to the registered listener along with num_tv. The listener
 * computes and writes the new value itself. setText shows a given value, with "0" as the fallback.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class EditNumView extends FrameLayout {

    private TextView mNumTv;
    /**
     * Public, so it can be set directly as well as through setOnNumChangeListener. While it is
     * null, taps are dropped.
     */
    public OnNumChangeListener mListener;

    public EditNumView(@NonNull Context context) {
        this(context, null);
    }

    public EditNumView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditNumView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the root's layout_ attributes are not applied. addView then
        // gives it this FrameLayout's default parameters.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_edit_num, null);
        mNumTv = ButterKnife.findById(view, R.id.num_tv);
        // throttleFirst lets only the first tap in each one-second window through. For example,
        // three taps within 0.4 s call reduce once.
        RxView.clicks(ButterKnife.findById(view, R.id.reduce_iv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mListener != null)
                            mListener.reduce(mNumTv);
                    }
                });
        RxView.clicks(ButterKnife.findById(view, R.id.increase_iv))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mListener != null)
                            mListener.increase(mNumTv);
                    }
                });
        addView(view);
    }

    public void setText(String numStr) {
        // Null or empty input shows "0". Any other string is shown as given, unchecked.
        mNumTv.setText(StringUtils2.isNotEmpty(numStr) ? numStr : "0");
    }

    public void setOnNumChangeListener(OnNumChangeListener listener) {
        mListener = listener;
    }


    /**
     * Both methods get the number TextView, so the listener reads the current text and writes the
     * new one.
     */
    public interface OnNumChangeListener {
        void reduce(TextView tv);

        void increase(TextView tv);

    }
}
