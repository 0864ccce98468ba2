/*
 * Lets the user pick a reservation date and time slot: dates fill a scrollable tab row, with a
 * more-dates picker dialog when there are over seven, and the slots for the chosen date fill a
 * four-column grid. Choosing a tab or a dialog date stores mDate and asks the hosting
 * ServiceSubscribeActivity to reload the time list. setTime then shows the slots, picks a default
 * slot, and passes its price to the activity. Clicking a slot does the same for the clicked slot.
 * Both setTime and a slot click ask the activity for the staff list. getDate and getTime expose
 * the current choice, and destroy dismisses the dialog and unbinds the views.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;
import app.zalletix.a15998.model.javabean.storeService.ReservationTimeListBean;
import app.zalletix.utils.GridDividerItemDecoration;
import app.zalletix.a15998.view.storeService.daypicker.DayPickerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：服务预约-预约时间选择
 */
public class ServiceSubscribeTimeView extends RelativeLayout {

    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.date_more_divide)
    View dateMoreDivide;
    @Bind(R.id.date_more_tv)
    TextView dateMoreTv;
    @Bind(R.id.time_rv)
    RecyclerView timeRv;
    @Bind(R.id.nodata_tv)
    TextView nodataTv;

    /**
     * Set by a cast of the constructor's context, so this view works only inside a
     * ServiceSubscribeActivity; price, time-list and staff-list requests all go through it.
     */
    private ServiceSubscribeActivity mActivity;
    private String mDate;//预约日期
    private String mTime;//预约时间段
    private FastClickAvoider mFastClickAvoider = new FastClickAvoider();
    private TimeAdapter mAdapter;
    /**
     * Dates from the last non-empty setDate; tab positions and dialog positions both index into
     * this list.
     */
    private ArrayList<ReservationDateListBean.ReservationDateBean> mDataList;
    /**
     * Created on the first more-dates click and reused afterwards; destroy dismisses and clears
     * it.
     */
    private DayPickerDialog mDayPickerDialog;

    public ServiceSubscribeTimeView(Context context) {
        this(context, null);
    }

    public ServiceSubscribeTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ServiceSubscribeTimeView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (ServiceSubscribeActivity) context;
        inflate(context, R.layout.view_service_subscribe_time, this);
        // Binding must come before initViews and the listener setup, which use timeRv and
        // slidingTabs.
        ButterKnife.bind(this);

        initViews();
        //日期选项监听
        slidingTabs.clearOnTabSelectedListeners();
        // A selected tab's position is mapped to its date in mDataList, and the slots for that
        // date are reloaded.
        slidingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mDate = getDateFromPosition(position);
                mActivity.getServiceReservationTimeList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initViews() {
        // Four slots per row.
        timeRv.setLayoutManager(new GridLayoutManager(mActivity, 4));
        timeRv.addItemDecoration(new GridDividerItemDecoration(mActivity, 1, R.color.line_DDDDDD));
        timeRv.setHasFixedSize(true);
        mAdapter = new TimeAdapter(null);
        timeRv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position of -1 means the row is no longer attached to the adapter, so getItem
                // is not attempted.
                if (mFastClickAvoider.isFastClick() || position == -1) {
                    return;
                }
                ReservationTimeListBean.ReservationTimeBean timeBean = mAdapter.getItem(position);
                //此时间不可预约
                if (timeBean.getIsReservation() == 0) {
                    return;
                }
                //此时间已过期或已满
                if (!StringUtils2.isEmpty(timeBean.getReason())) {
                    ToastUtils.showToast(mActivity, timeBean.getReason());
                    return;
                }
                // The highlight, mTime and price are all updated before the staff list is
                // requested for the new slot.
                mAdapter.setSelectPosition(position);
                mTime = timeBean.getTime();
                mActivity.setPrice(timeBean);
                mActivity.getServicePersonList();//更新员工列表
            }
        });
    }

    public void destroy() {
        //更多日期选择弹窗销毁
        if (mDayPickerDialog != null) {
            if (mDayPickerDialog.isShowing()) {
                mDayPickerDialog.dismiss();
            }
            mDayPickerDialog.clear();
            mDayPickerDialog = null;
        }

        // Listeners are removed before unbinding, while slidingTabs is still set.
        slidingTabs.clearOnTabSelectedListeners();
        ButterKnife.unbind(this);
    }

    /**
     * Null until a tab is selected, and null again after setTime receives no slots.
     */
    public String getDate() {
        return mDate;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * An empty or null list leaves the current tabs untouched; otherwise new tabs are appended to
     * any already present.
     */
    public void setDate(ArrayList<ReservationDateListBean.ReservationDateBean> dataList) {
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        // This list must be set before the tabs are added: TabLayout selects the first added tab,
        // which fires onTabSelected and looks the date up here.
        mDataList = dataList;
        slidingTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // For example, 10 dates show the more-dates link and divider, while exactly 7 hide them.
        if (dataList.size() > 7) {
            dateMoreDivide.setVisibility(VISIBLE);
            dateMoreTv.setVisibility(VISIBLE);
        } else {
            dateMoreDivide.setVisibility(GONE);
            dateMoreTv.setVisibility(GONE);
        }

        for (int i = 0; i < dataList.size(); i++) {
            DateTabView tabView = new DateTabView(mActivity);
            ReservationDateListBean.ReservationDateBean dateBean = dataList.get(i);
            tabView.setData(dateBean.getDateTitle(), dateBean.getShortDate());
            TabLayout.Tab dateTab = slidingTabs.newTab();
            dateTab.setCustomView(tabView);
            slidingTabs.addTab(dateTab);
        }
    }

    public void setTime(ReservationTimeListBean timeListBean) {
        // A null bean and an empty slot list take the same path: show the no-data text, clear
        // mDate and the price, and still refresh the staff list.
        if (timeListBean == null) {
            nodataTv.setVisibility(VISIBLE);
            timeRv.setVisibility(GONE);
            mDate = null;
            mActivity.setPrice(null);
            mActivity.getServicePersonList();
            return;
        }
        ArrayList<ReservationTimeListBean.ReservationTimeBean> dataList = timeListBean.getReservationTimeList();
        if (CollectionUtils.isEmpty(dataList)) {
            nodataTv.setVisibility(VISIBLE);
            timeRv.setVisibility(GONE);
            mDate = null;
            mActivity.setPrice(null);
            mActivity.getServicePersonList();
            return;
        }
        nodataTv.setVisibility(GONE);
        timeRv.setVisibility(VISIBLE);
        // The old selection index is dropped first so it cannot point into the new list; setData
        // then picks the default slot.
        mAdapter.reset();
        mAdapter.setData(dataList);
        mActivity.getServicePersonList();
    }

    private void showDatePickerDialog() {
        // The dialog receives mDataList only when it is created; later setDate calls do not update
        // it.
        if (mDayPickerDialog == null) {
            mDayPickerDialog = new DayPickerDialog(mActivity);
            mDayPickerDialog.setData(mDataList, new DayPickerAdapter.IDayPickCallBack() {
                @Override
                public void onClick(String dateStr) {
                    int position = getPositionFromDate(dateStr);
                    if (position < 0) {
                        return;
                    }
                    // If this tab is already selected, select() reports a reselection, which does
                    // nothing here, so the date and the reload are set explicitly below.
                    slidingTabs.getTabAt(position).select();
                    mDate = dateStr;
                    mActivity.getServiceReservationTimeList();//此处确定
                }
            });
        }
        // Highlights the current date each time the dialog opens.
        mDayPickerDialog.selectItem(mDate);
        mDayPickerDialog.show();
    }

    /**
     * 获取日期的下标
     *
     * @param dateStr
     * @return
     */
    private int getPositionFromDate(String dateStr) {
        // Stays -1 when no date in mDataList equals dateStr, and the caller then ignores the pick.
        int position = -1;
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getDate().equals(dateStr)) {
                return i;
            }
        }
        return position;
    }

    /**
     * 获取某个位置的日期
     *
     * @param position
     * @return
     */
    private String getDateFromPosition(int position) {
        // Out-of-range positions and an empty list give an empty date instead of an index
        // exception.
        if (CollectionUtils.isEmpty(mDataList) || position < 0 || position > mDataList.size() - 1) {
            return "";
        }
        return mDataList.get(position).getDate();
    }

    @OnClick(R.id.date_more_tv)
    public void onViewClicked() {
        showDatePickerDialog();
    }

    private class TimeAdapter extends BaseQuickAdapter<ReservationTimeListBean.ReservationTimeBean, BaseViewHolder> {

        /**
         * -1 means no slot is highlighted.
         */
        private int mSelectPosition = -1;//选中位置

        public TimeAdapter(@Nullable List<ReservationTimeListBean.ReservationTimeBean> data) {
            super(R.layout.item_service_subscribe_time, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReservationTimeListBean.ReservationTimeBean item) {
            View totalRlyt = helper.getView(R.id.total_rlyt);
            TextView timeTv = helper.getView(R.id.time_tv);
            TextView priceTv = helper.getView(R.id.price_tv);
            TextView reasonTv = helper.getView(R.id.reason_tv);
            TextView remarkTv = helper.getView(R.id.morrow_remark_tv);
            timeTv.setText(item.getTime());
            priceTv.setText("" + item.getMemberPrice());
            reasonTv.setText(item.getReason());
            //明天 timeType  0.是当日  1.是明天
            remarkTv.setVisibility(item.getTimeType() == 0 ? GONE : VISIBLE);
            // The selected style wins over the bookable and unbookable styles.
            if (helper.getAdapterPosition() == mSelectPosition) {
                totalRlyt.setBackgroundResource(R.drawable.shape_rectangle_red_2dp);
                timeTv.setTextColor(0xFFFF5252);
                priceTv.setTextColor(0xFFFF5252);
                reasonTv.setTextColor(0xFF999999);
            } else {
                // An isReservation value of 0 marks a slot that cannot be booked; it is drawn
                // greyed out.
                if (item.getIsReservation() == 0) {
                    totalRlyt.setBackgroundResource(R.color.background_color);
                    timeTv.setTextColor(0xFF666666);
                    priceTv.setTextColor(0xFF999999);
                    reasonTv.setTextColor(0xFF999999);
                } else {
                    totalRlyt.setBackgroundResource(R.color.white);
                    timeTv.setTextColor(0xFF333333);
                    priceTv.setTextColor(0xFF999999);
                    reasonTv.setTextColor(0xFF999999);
                }
            }
        }

        /**
         * 重置选中位置
         */
        private void reset() {
            mSelectPosition = -1;
        }

        /**
         * Both the new row and the old row are redrawn; the old one is skipped when nothing was
         * selected before.
         */
        private void setSelectPosition(int selectPosition) {
            int oldPosition = mSelectPosition;
            mSelectPosition = selectPosition;
            notifyItemChanged(selectPosition);
            if (oldPosition >= 0) {
                notifyItemChanged(oldPosition);
            }
        }

        /**
         * Picks the first slot whose isReservation is 1 and whose reason is empty as the default
         * selection. For example, with slots [0, 1 with a reason, 1 without] the default is index
         * 2, and mTime and the price come from that slot.
         */
        private void setData(ArrayList<ReservationTimeListBean.ReservationTimeBean> data) {
            boolean isDefault = false;
            for (int i = 0; i < data.size(); i++) {
                ReservationTimeListBean.ReservationTimeBean bean = data.get(i);
                //可预约 & 原因为空
                if (bean.getIsReservation() != 1 || !StringUtils2.isEmpty(bean.getReason())) {
                    continue;
                }
                isDefault = true;
                mSelectPosition = i;
                mTime = bean.getTime();
                mActivity.setPrice(bean);
                break;
            }

            // When no slot qualifies, mTime is emptied and the price is cleared.
            if (!isDefault) {
                mTime = "";
                mActivity.setPrice(null);
            }
            // The list is handed over only after mSelectPosition is set, so the first bind already
            // draws the default highlight.
            setNewData(data);
        }
    }
}
