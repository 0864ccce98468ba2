/*
 * Shows one month as a seven-column grid of day cells under a year-month title. setData takes the
 * month's CalendarDay list, uses its first entry for the title and hands the entries to the inner
 * adapter. Each bind colours a cell by whether it can be reserved and by its column, labels the
 * nearby-day titles, and highlights the cell when it is the selected position or matches the host
 * activity's date string. Taps pass the day's string form to the callback set through
 * setClickCallBack, while selectItem only changes which position is drawn as selected.
 */
package app.zalletix.a15998.view.storeService.daypicker;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.storeService.subscribe.ServiceSubscribeActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;

public class SingleMonthView extends LinearLayout {
    @Bind(R.id.ym_tv)
    TextView ymTv;
    @Bind(R.id.day_rv)
    RecyclerView dayRv;
    private Context mContext;
    private DayAdapter dayAdapter;
    private DayPickerAdapter.IDayPickCallBack mCallBack;
    /**
     * Holds -1 when nothing is selected; onBindViewHolder checks it alongside the activity's date
     * string.
     */
    private int mSelectPosition = -1;//选择的item位置
    public SingleMonthView(Context context) {
        this(context,null);
    }

    public SingleMonthView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SingleMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The layout must be inflated into this view before ButterKnife.bind, or the ym_tv and
        // day_rv lookups would fail.
        inflate(context, R.layout.view_single_month, this);
        ButterKnife.bind(this, this);
        dayRv.setHasFixedSize(true);
        // Seven columns, so a cell's column is its position modulo 7, which the red colouring in
        // onBindViewHolder relies on.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,7);
        dayRv.setLayoutManager(layoutManager);
        dayAdapter = new DayAdapter(context);
        dayRv.setAdapter(dayAdapter);
    }

    public void setClickCallBack(DayPickerAdapter.IDayPickCallBack iDayPickCallBack){
        mCallBack = iDayPickCallBack;
    }

    /**
     * Sets or clears the selected position and redraws only itemPosition. Deselecting clears the
     * selection whatever it was, and a previously selected cell is redrawn only if the caller
     * notifies it as well, e.g. selectItem(old, false) then selectItem(new, true).
     */
    public void selectItem(int itemPosition,boolean isSelect){
        if(!isSelect){
            mSelectPosition = -1;
        }else{
            mSelectPosition = itemPosition;
        }
        dayAdapter.notifyItemChanged(itemPosition);
    }


    /**
     * A null or empty list is ignored, leaving the previous title and days shown; the title is
     * taken from the first entry alone.
     */
    public void setData(ArrayList<CalendarDay> _dayList){
        if(!CollectionUtils.isEmpty(_dayList)){
            CalendarDay calendarDay = _dayList.get(0);
            // Months below 10 get a leading zero, so month 3 is shown as 03 between the year and
            // 月.
            if (calendarDay.month<10) {
                ymTv.setText(calendarDay.year+"年"+"0"+calendarDay.month+"月");
            } else {
                ymTv.setText(calendarDay.year+"年"+calendarDay.month+"月");
            }
            // The adapter copies the entries into its own list, so later changes to _dayList do
            // not reach the grid until setData is called again.
            dayAdapter.setData(_dayList);
        }
    }

    /**
     * The list position doubles as the grid cell index, so entries must be in grid order, with
     * day-0 entries wherever a cell should stay blank.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private ArrayList<CalendarDay> calendarDayList;

        public DayAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            calendarDayList = new ArrayList<>();
        }

        public void setData(ArrayList<CalendarDay> _dayList) {
            calendarDayList.clear();
            calendarDayList.addAll(_dayList);
            notifyDataSetChanged();
        }

        @Override
        public DayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_calendar_day, parent, false);
            return new DayAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DayAdapter.ViewHolder holder, int position) {
            // Recycled cells may still carry the red selected background, so white is restored
            // before the selection check can repaint it.
            holder.itemView.setBackgroundColor(0xffffffff);
            CalendarDay calendarDay = calendarDayList.get(position);
            // Cells with day 0 are blanks; apart from the background, only their text is cleared.
            if (calendarDay.day != 0) {
                if (calendarDay.isReservation == 0) { // 不可预约日期：变灰
                    holder.dayTv.setTextColor(0xffdddddd);
                } else {
                    // Columns 0 and 6 of the 7-wide grid are coloured red, e.g. position 13 gives
                    // 13 % 7 = 6; a day that cannot be reserved stays grey even in those columns.
                    if (position % 7 == 6  || position % 7 == 0) { // 周末：红色
                        holder.dayTv.setTextColor(0xffff5252);
                    } else { // 可预约日期：偏灰色
                        holder.dayTv.setTextColor(0xff333333);
                    }
                }

                holder.dayTv.setText(calendarDay.day + "");

                /** 日历中，距离今天有标示的日期，如今天、明天、后天 **/
                holder.titleTv.setTextColor(0xff666666);
                // Only these three titles are shown; any other dateTitle, including null, leaves
                // the label empty.
                if("今天".equals(calendarDay.dateTitle)||"明天".equals(calendarDay.dateTitle)||"后天".equals(calendarDay.dateTitle)){
                    holder.titleTv.setText(calendarDay.dateTitle);
                } else {
                    holder.titleTv.setText("");
                }

                /** 日期设置为选中状态 **/
                if (position == mSelectPosition || calendarDay.toString().equals(((ServiceSubscribeActivity)mContext).getDate())) {
                    holder.dayTv.setTextColor(0xffffffff);
                    holder.titleTv.setTextColor(0xffffffff);
                    holder.itemView.setBackgroundColor(0xffff5252);
                }

            } else {
                holder.dayTv.setText("");
                holder.titleTv.setText("");
            }
        }

        @Override
        public int getItemCount() {
            return calendarDayList.size();
        }

        // 自定义Holder
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView titleTv,dayTv,tagTv;
            View itemView;
            public ViewHolder(View itemView) {
                super(itemView);
                this.itemView = itemView;
                titleTv = (TextView) itemView.findViewById(R.id.title_tv);
                dayTv = (TextView) itemView.findViewById(R.id.day_tv);
                tagTv = (TextView) itemView.findViewById(R.id.tag_tv);
                this.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition returns NO_POSITION while the item is being removed
                        // or the data awaits a new layout; such taps are dropped instead of
                        // indexing the list with -1.
                        int position = getAdapterPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        CalendarDay calendarDay = calendarDayList.get(position);
                        if(mCallBack!=null){
                            // The callback receives the same toString() form that the selection
                            // check compares with getDate(); cells with day 0 are clickable too
                            // and pass their entry's string.
                            mCallBack.onClick(calendarDay.toString());
                        }
                    }
                });
            }
        }
    }
}
