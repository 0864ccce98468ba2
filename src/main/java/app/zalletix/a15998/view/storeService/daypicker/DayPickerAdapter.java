/*
 * Turns a list of reservation dates into one RecyclerView item per month, each shown by a
 * SingleMonthView. setData groups the dates into per-month CalendarDay lists and pads the front of
 * each list with blank days, so the first date sits under its weekday. Binding passes a month's
 * list to its view. findDatePosition maps a formatted date back to its month index and cell index.
 */
package app.zalletix.a15998.view.storeService.daypicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import app.zalletix.a15998.model.javabean.storeService.ReservationDateListBean;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

public class DayPickerAdapter extends RecyclerView.Adapter<DayPickerAdapter.ViewHolder> {

    private Context mContext;//上下文


    /**
     * One inner list per month, in input order, each starting with blank day-0 cells followed by
     * that month's dates.
     */
    private ArrayList<ArrayList<CalendarDay>> mDataList = new ArrayList<>();//存放月数据的集合

    private IDayPickCallBack mCallBack;//设置回调函数

    public DayPickerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null or empty list is ignored and keeps the months already shown; any other list replaces
     * them entirely.
     */
    public void setData(ArrayList<ReservationDateListBean.ReservationDateBean> data) {

        if (data == null || data.size() == 0) {
            return;
        }
        mDataList.clear();
        analyzeData(data);//解析数据
    }

    public void setClickCallBack(IDayPickCallBack call) {
        mCallBack = call;
    }

    /**
     * Leaves mDataList null; findDatePosition checks for that, but setData, getItemCount and
     * binding use the list directly, so call this only when the adapter is finished.
     */
    public void clear() {

        mDataList.clear();
        mDataList = null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // The click callback is handed over when the view is created, so setClickCallBack must be
        // called before the first layout; a later change does not reach views that already exist.
        SingleMonthView aSingleMonthView = new SingleMonthView(mContext);
        aSingleMonthView.setClickCallBack(mCallBack);

        return new ViewHolder(aSingleMonthView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        ArrayList<CalendarDay> list = mDataList.get(i);
        viewHolder.singleMonthView.setData(list);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public SingleMonthView singleMonthView;

        public ViewHolder(View itemView) {

            super(itemView);

            singleMonthView = (SingleMonthView) itemView;
            // Every month view fills the width and wraps its own height, so rows of different
            // heights fit months that need more week lines.
            singleMonthView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
    }

    //解析数据
    private void analyzeData(ArrayList<ReservationDateListBean.ReservationDateBean> data) {
        ArrayList<CalendarDay> monthDatas;
        // Starts at 0, which is never a valid month, so the first valid date always opens a new
        // month list.
        int tMonth = 0;
        monthDatas = null;
        for (ReservationDateListBean.ReservationDateBean rd : data) {
            String date = rd.getDate();
            if (StringUtils2.isEmpty(date)) continue;
            String[] dates = date.split("-");//格式为yyyy-MM-dd
            // Empty dates and dates that do not split into exactly three parts are skipped without
            // breaking the grouping.
            if (dates == null || dates.length != 3) continue;

            int year = NumberUtils.toInt(dates[0]);
            int month = NumberUtils.toInt(dates[1]);
            int day = NumberUtils.toInt(dates[2]);
            // Grouping compares the month number only and depends on input order: dates must
            // arrive sorted, since an out-of-order date starts a fresh list, and adjacent dates
            // with the same month in different years would merge.
            if (month != tMonth) {
                if (monthDatas != null) {//将上个月的数据补充完整
                    completionData(monthDatas);
                    mDataList.add(monthDatas);
                }
                monthDatas = new ArrayList<>();
                tMonth = month;
            }
            CalendarDay day2 = new CalendarDay(year, month, day);
            day2.setIsReservation(rd.getIsReservation());
            day2.setTitle(rd.getDateTitle());
            monthDatas.add(day2);

        }

        if (monthDatas != null) {
            completionData(monthDatas);
            mDataList.add(monthDatas);
        }

        notifyDataSetChanged();//更新数据
    }

    //填充数据
    private void completionData(ArrayList<CalendarDay> datas) {
        // The first real date in the list sets the weekday offset.
        CalendarDay aDay = null;
        boolean fillData = false;
        for (int i = 0; i < datas.size(); i++) {
            CalendarDay day = datas.get(i);
            if (day.day > 0) {
                aDay = day;
                // Padding happens only when that date is at index 0, so a list that already starts
                // with blank cells is not padded twice.
                fillData = i == 0;
                break;
            }
        }
        if (aDay != null && fillData) {//填充数据

            // Example: if the first date falls on a Wednesday, week is 4, so three blank cells are
            // inserted and the date lands in the fourth column of a Sunday-first row.
            int week = aDay.dayOfWeek();//第一天是周几（1代表周日）
            for (int i = 1; i < week; i++) {
                // Blank cells keep the month's year and month with day 0, so the month view can
                // tell them apart from real dates.
                CalendarDay nDay = new CalendarDay(aDay.year, aDay.month, 0);
                datas.add(0, nDay);
            }
        }
    }

    //查找某个日期的位置
    public int[] findDatePosition(String date) {
        // Defaults to {0, 0}, so a date that is not found gives the same result as a match in the
        // first cell of the first month.
        int position[] = new int[2];
        boolean find = false;
        if (mDataList != null) {

            for (int i = 0; i < mDataList.size(); i++) {

                ArrayList<CalendarDay> dayList = mDataList.get(i);
                for (int j = 0; j < dayList.size(); j++) {
                    // Matches on CalendarDay.toString, so the argument must use the zero-padded
                    // yyyy-MM-dd form; the returned index counts the blank leading cells.
                    if ((dayList.get(j).toString().equals(date))) {
                        position[0] = i;
                        position[1] = j;
                        find = true;
                        break;
                    }
                }
                if (find) {
                    break;
                }
            }
        }

        return position;
    }

    public interface IDayPickCallBack {
        /**
         * Receives the clicked date as a string; the format comes from SingleMonthView.
         */
        void onClick(String date);//点击了某个日期
    }
}
