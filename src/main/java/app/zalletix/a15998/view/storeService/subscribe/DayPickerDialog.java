/*
 * Bottom dialog that lists reservation dates month by month in a RecyclerView. setData gives the
 * dates to a DayPickerAdapter and sets a click callback. That callback dismisses the dialog and
 * then passes the picked date to the caller. selectItem moves the highlight: it clears the item
 * marked on the previous call, then marks the new one and remembers its position for the next
 * call.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.a15998.view.storeService.daypicker.DayPickerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DensityUtils;

import java.util.ArrayList;

public class DayPickerDialog extends Dialog {

    @Bind(R.id.close_iv)
    ImageView closeIv;
    @Bind(R.id.calendar_rv)
    RecyclerView calendarRv;

    private View view;
    private DayPickerAdapter mAdapter;
    private DayPickerAdapter.IDayPickCallBack mCallBack;

    private int[] oldDatePosition;
    private Context mContext;

    /**
     * Only this constructor records the context and runs init, so the views and adapter exist only
     * for dialogs built this way. mContext is set before init because init reads it.
     */
    public DayPickerDialog(@NonNull Context context) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public DayPickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected DayPickerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_day_picker, null);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);
        // The window is full width and three quarters of the screen height. For example, a 1920 px
        // tall screen gives 1920 * 3 / 4 = 1440 px, and integer division drops any fraction.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置对话框宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置对话框高度
        params.height = DensityUtils.getScreenHeight(mContext) * 3 / 4;
        //将属性设置给窗体
        getWindow().setAttributes(params);

        // Touching outside the dialog does not dismiss it; the close icon does.
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this, view);

        calendarRv.setLayoutManager(new LinearLayoutManager(mContext));
        calendarRv.setHasFixedSize(true);
        mAdapter = new DayPickerAdapter(mContext);
        calendarRv.setAdapter(mAdapter);
    }

    public void clear() {
        mAdapter.clear();
    }

    public void setData(ArrayList<ReservationDateListBean.ReservationDateBean> data,
                        DayPickerAdapter.IDayPickCallBack callBack) {

        mCallBack = callBack;

        // The wrapper reads mCallBack when the click happens, so a later setData replaces the
        // callback. dismiss runs before the caller is told the date.
        mAdapter.setClickCallBack(new DayPickerAdapter.IDayPickCallBack() {
            @Override
            public void onClick(String date) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onClick(date);
                }
            }
        });

        mAdapter.setData(data);
    }

    public void selectItem(String date) {
        // oldDatePosition holds the adapter position of the month row at index 0 and the item
        // index within that month at index 1.
        if (mAdapter != null) {

            // clean last
            if (oldDatePosition != null) {
                DayPickerAdapter.ViewHolder viewHolder =
                        (DayPickerAdapter.ViewHolder) calendarRv.findViewHolderForLayoutPosition(oldDatePosition[0]);
                if (viewHolder != null) {
                    viewHolder.singleMonthView.selectItem(oldDatePosition[1], false);
                }
            }

            // find selected date (MonthView && dateItem Position)
            int[] datePosition = mAdapter.findDatePosition(date);
            oldDatePosition = datePosition;

            // findViewHolderForLayoutPosition returns null when that row is not laid out. In that
            // case the highlight is not drawn now, but the position is still remembered so the
            // next call can clear it.
            DayPickerAdapter.ViewHolder viewHolder =
                    (DayPickerAdapter.ViewHolder) calendarRv.findViewHolderForLayoutPosition(datePosition[0]);
            if (viewHolder != null) {
                viewHolder.singleMonthView.selectItem(datePosition[1], true);
            }
        }
    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        dismiss();
    }
}
