/*
 * Bottom dialog for choosing service people, with a limit on how many can be chosen. show takes
 * the list, the caller's map of chosen person numbers and the limit, then displays the dialog.
 * Taps go through the inner adapter, which adds or removes people in that same map and redraws the
 * list, so the caller reads the final choice from its own map. Back and outside touches cannot
 * cancel the dialog. Closing is left to the listener passed to setCloseListener, which is set on
 * both the close icon and the confirm text.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServicePersonLisBean;
import android.support.v7.widget.DividerItemDecoration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;

import java.util.List;

public class ServicePersonPickerDialog extends Dialog {

    private RecyclerView personRv;
    private ImageView close_iv;
    private TextView confirm_tv;

    private Context mContext;
    private ServicePersonAdapter mPersonAdapter;

    /**
     * The largest number of people that may be chosen. Each show call sets it.
     */
    private int mNum;

    /**
     * Only this constructor sets mContext and runs init. mContext must be set first, because init
     * inflates the layout and sizes the window with it.
     */
    public ServicePersonPickerDialog(@NonNull Context context) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public ServicePersonPickerDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected ServicePersonPickerDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_service_person_picker, null);
        setContentView(view);

        getWindow().setGravity(Gravity.BOTTOM);
        // The window is full width and two thirds of the screen height. For example, a 1920 px
        // screen gives 1920 * 2 / 3 = 1280 px.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置对话框宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置对话框高度
        params.height = DensityUtils.getScreenHeight(mContext) * 2 / 3;
        //将属性设置给窗体
        getWindow().setAttributes(params);

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        close_iv = (ImageView) view.findViewById(R.id.close_iv);
        confirm_tv = (TextView) view.findViewById(R.id.confirm_tv);

        personRv = (RecyclerView) view.findViewById(R.id.person_rv);
        personRv.setHasFixedSize(true);
        personRv.setLayoutManager(new LinearLayoutManager(mContext));
        // Orientation 1 is vertical, so the given drawable is drawn as a divider between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        personRv.addItemDecoration(decoration);
        mPersonAdapter = new ServicePersonAdapter(R.layout.item_service_person_picker);
        personRv.setAdapter(mPersonAdapter);

        // Clicks are passed to the adapter, which holds the selection rules.
        mPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mPersonAdapter.itemClick(position);
            }
        });
    }

    /**
     * The checked map is stored by reference, so each selection changes the caller's map directly.
     * If the adapter is null, the dialog still shows, with its old content.
     */
    public void show(List<ServicePersonLisBean.ServicePersonBean> data, ArrayMap<String, String> checked, int num) {
        if (mPersonAdapter != null) {
            mNum = num;
            mPersonAdapter.setChecked(checked);
            mPersonAdapter.setNewData(data);
        }
        show();
    }

    /**
     * The clicked view is passed to the listener, so it can tell close from confirm by the view
     * id.
     */
    public void setCloseListener(View.OnClickListener listener) {
        close_iv.setOnClickListener(listener);
        confirm_tv.setOnClickListener(listener);
    }

    private class ServicePersonAdapter extends BaseQuickAdapter<ServicePersonLisBean.ServicePersonBean, BaseViewHolder> {

        private ArrayMap<String, String> mCheckedCache;

        public ServicePersonAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        public void setChecked(ArrayMap<String, String> checkedArray) {
            mCheckedCache = checkedArray;
        }

        /**
         * Status 2 means fully booked, and a tap on that person only shows a toast. Otherwise a
         * chosen person is removed, and an unchosen one is added only while fewer than mNum are
         * chosen. For example, with mNum 2 and two people chosen, tapping a third shows the "full"
         * toast, while tapping a chosen one frees a slot.
         */
        public void itemClick(int position) {
            ServicePersonLisBean.ServicePersonBean item = getItem(position);

            if (item.getStatus() == 2) {
                ToastUtils.show(mContext, "该服务人员已约满");
            } else {
                if (mCheckedCache.get(item.getPersonNo()) != null) {
                    mCheckedCache.remove(item.getPersonNo());
                    // notifyDataSetChanged redraws every row, so convert updates the check icons.
                    notifyDataSetChanged();
                } else {
                    if (mCheckedCache.size() >= mNum) {
                        ToastUtils.show(mContext, "人员已选满，请先取消已选人员");
                    } else {
                        // The key and the value are both the person number; only the presence of
                        // the key is checked.
                        mCheckedCache.put(item.getPersonNo(), item.getPersonNo());
                        notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, ServicePersonLisBean.ServicePersonBean item) {

            ImageView head_iv = helper.getView(R.id.head_iv);
            ImageLoader.getInstance()
                    .display(item.getPicUrl(), R.drawable.img_default_customer, head_iv);

            helper.setText(R.id.name_tv, item.getServicePersonName())
                    .setText(R.id.remark_tv, item.getRemark());

            // Only status 1 gets normal colours and a check icon based on the map. Any other
            // status is drawn greyed out, with the full label shown and no check icon.
            if (item.getStatus() == 1) {
                // 有号
                helper.setTextColor(R.id.name_tv, 0xFF333333)
                        .setTextColor(R.id.remark_tv, 0xFF999999)
                        .setVisible(R.id.full_tv, false);

                if (mCheckedCache.get(item.getPersonNo()) != null) {
                    helper.setVisible(R.id.check_iv, true);
                } else {
                    helper.setVisible(R.id.check_iv, false);
                }
            } else {
                // 约满
                helper.setTextColor(R.id.name_tv, 0xFFCBCBCB)
                        .setTextColor(R.id.remark_tv, 0xFFCBCBCB)
                        .setVisible(R.id.check_iv, false)
                        .setVisible(R.id.full_tv, true);
            }
        }
    }
}
