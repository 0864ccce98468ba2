/*
 * Feeds a pinned-header list of live trailers grouped by date. initSectionMap sorts incoming
 * trailers into map, one list per section index. It uses days to find the section for each date
 * string and nextSectionIndex to hand out new indices, then notifies the list. The list then asks
 * for counts, for header views showing each section's date, and for item views with a notify
 * toggle. Tapping the toggle sends a request and, on success, flips the trailer's flag and
 * redraws.
 */
package app.zalletix.a15998.view.liveShow;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.liveShow.LiveTrailerBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrailerSectionedAdapter extends SectionedBaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private Map<Integer, List<LiveTrailerBean>> map = new HashMap<>();//分组内容哈希表
    private Map<String, Integer> days = new HashMap<>();//分组头部标题哈希表
    /**
     * Next unused section index. It keeps counting across appended pages and resets only on a
     * fresh load, so sections stay in the order their dates first appeared.
     */
    int nextSectionIndex = 0;

    public TrailerSectionedAdapter(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns no item and id 0; the view methods below read map directly.
     */
    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public int getSectionCount() {
        return map == null ? 0 : map.size();
    }

    @Override
    public int getCountForSection(int section) {
        // Expects map to hold a list for every index below getSectionCount, which holds because
        // indices are handed out from 0 with no gaps.
        return map.get(section).size();
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {

        LiveTrailerBean liveBean = map.get(section).get(position);
        View view;
        if (convertView == null) {
            // Rows are reused through convertView, so the fields below are set again on each call
            // to replace an earlier row's data.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_tralier, null);
        } else {
            view = convertView;
        }
        ImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), (ImageView) ViewUtils.findView(view, R.id.iv_live_trailer_pic));
        ImageLoader.getInstance().loadImageWithDefault(liveBean.getAnchorLogoUrl(), R.drawable.img_default_customer, (ImageView) ViewUtils.findView(view, R.id.iv_live_trailer_logo), 9);
        StringUtils2.setText((TextView) ViewUtils.findView(view, R.id.tv_live_trailer_title), liveBean.getLiveTitle());
        StringUtils2.setText((TextView) ViewUtils.findView(view, R.id.tv_live_trailer_anchor_nick), liveBean.getAnchorNick());
        StringUtils2.setText((TextView) ViewUtils.findView(view, R.id.tv_live_trailer_time), liveBean.getLiveTime());
        FrameLayout frameLayout = (FrameLayout) ViewUtils.findView(view, R.id.frly_live_trailer_time);
        ImageView isNotify = (ImageView) ViewUtils.findView(view, R.id.iv_live_trailer_is_notify);
        // Only flag values 0 and 1 change the icon; any other value keeps whatever background the
        // reused view already had.
        if (liveBean.isOpenTips() == 0) {
            isNotify.setBackgroundResource(R.drawable.ic_notify_close);
        } else if (liveBean.isOpenTips() == 1) {
            isNotify.setBackgroundResource(R.drawable.ic_notify_open);
        }
        isNotify.setOnClickListener(new NotifyToggleListener(liveBean, mContext));
        //去除重复的时间点
        frameLayout.setVisibility(View.VISIBLE);
        // The time box is hidden when the previous item in the same section has an equal time. So
        // three items sharing one time show it only on the first, and the first item of each
        // section always shows its time.
        if (position > 0) {
            String preTime = map.get(section).get(position - 1).getLiveTime();
            String currentTime = liveBean.getLiveTime();
            if (preTime != null && preTime.equals(currentTime)) {
                frameLayout.setVisibility(View.GONE);
            }
        }

        //最后一个分组显示分割线
        if (section == map.size() - 1) {
            // The border shows only in rows of the last section, the one whose index is map.size()
            // - 1.
            ViewUtils.findView(view, R.id.item_live_tralier_border_iv).setVisibility(View.VISIBLE);
        } else {
            ViewUtils.findView(view, R.id.item_live_tralier_border_iv).setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        LinearLayout layout = null;
        if (convertView == null) {
            layout = (LinearLayout) mInflater.inflate(R.layout.item_live_triler_section_head, null);
        } else {
            layout = (LinearLayout) convertView;
        }
        TextView date = null;
        // The header date comes from the section's first trailer; an empty or missing section
        // leaves the header text as the reused view had it.
        if (!CollectionUtils.isEmpty(map.get(section))) {
            date = (TextView) layout.findViewById(R.id.tv_date);
            parseTime(map.get(section).get(0).getLiveDate(), date);
        }
        return layout;
    }

    /**
     * Turns a yyyy-MM-dd date into yyyy.MM.dd. An empty date leaves the view untouched, and an
     * unparsable one sets empty text after printing the trace.
     */
    private void parseTime(String time, TextView date) {

        if (!StringUtils2.isEmpty(time)) {
            SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat newFormat = new SimpleDateFormat("yyyy.MM.dd");
            String formatTime = "";
            try {
                formatTime = newFormat.format(oldFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            date.setText(formatTime);
        }
    }

    /**
     * 转为分组适配器数据格式
     *
     * @param isNewData
     * @param tralierList
     */
    public void initSectionMap(boolean isNewData, List<LiveTrailerBean> tralierList) {
        //初始化数据
        if (isNewData) {
            // A fresh load drops all sections and restarts numbering. An append keeps them, so
            // trailers whose dates match earlier ones extend the existing sections.
            map.clear();
            days.clear();
            nextSectionIndex = 0;
        }

        // An empty list clears all sections only when isNewData is true.
        if (tralierList.isEmpty()) {
            if (isNewData) {
                map.clear();
                days.clear();
            }
            notifyDataSetChanged();
        } else {
            //初始化数据，获取分组及分组头
            for (int i = 0; i < tralierList.size(); i++) {
                // Example: a first page with dates A, A, B makes section 0 with two items and
                // section 1 with one. Appending B, C adds one item to section 1 and opens section
                // 2. Trailers with an empty date are skipped and never placed.
                LiveTrailerBean liveTrailBean = tralierList.get(i);
                //日期为空，不展示
                if (StringUtils2.isEmpty(liveTrailBean.getLiveDate())) {
                    continue;
                }

                if (days.get(liveTrailBean.getLiveDate()) == null) {
                    days.put(liveTrailBean.getLiveDate(), nextSectionIndex);
                    map.put(nextSectionIndex, new ArrayList<LiveTrailerBean>());
                    nextSectionIndex++;
                }
                map.get(days.get(liveTrailBean.getLiveDate())).add(liveTrailBean);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * 通知开关监听器
     */
    private class NotifyToggleListener implements View.OnClickListener {

        private LiveTrailerBean liveBean;
        private Context context;

        public NotifyToggleListener(LiveTrailerBean liveBean, Context context) {
            this.liveBean = liveBean;
            this.context = context;
        }

        @Override
        public void onClick(View v) {
            // The request code depends on the current flag: 2 when it is 1, and 1 when it is 0;
            // any other value sends nothing. The flag itself changes only in onSuccess.
            if (liveBean.isOpenTips() == 1) {
                EasySupportApi.getInstance().submitLiveAdvanceNoticePush(liveBean.getLiveId(), 2, task.withView(v));
            } else if (liveBean.isOpenTips() == 0) {
                EasySupportApi.getInstance().submitLiveAdvanceNoticePush(liveBean.getLiveId(), 1, task.withView(v));
            }
        }

        /**
         * Each listener, and so each bound row, has its own callback. It flips the flag of the
         * trailer it holds only after a successful reply, then redraws the whole list. mContext
         * must be an Activity for the cast to work.
         */
        ApiRequestCallback task = new ApiRequestCallback((Activity) mContext) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                if (jsonResponse.isSuccess()) {
                    if (liveBean.isOpenTips() == 0) {
                        liveBean.setOpenTips(1);
                    } else if (liveBean.isOpenTips() == 1) {
                        liveBean.setOpenTips(0);
                    }
                    TrailerSectionedAdapter.this.notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, jsonResponse.getMessage());
                }
            }

            @Override
            public void onFinish(int resultCode) {
                ToastUtils.showDefault(context);
            }
        };
    }

}
