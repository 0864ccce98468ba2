/*
 * Binds one FoundActivityBean to each row of a list. Each row shows a background image loaded
 * through ImageLoader with a loading placeholder, a title, and a date range built from the bean's
 * start and end times. A row view passed back for reuse is filled again in full, so no old data
 * stays on it.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.FoundActivityBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.module.base.U1CityAdapter;

public class MemberActivityAdapter extends U1CityAdapter<FoundActivityBean> {
    private Context context;

    public MemberActivityAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no view is passed back for reuse; otherwise the
            // existing row is filled again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_found_vip_activity, null);
        }

        ImageView ivBg = ViewUtils.findView(convertView, R.id.item_activity_bg_iv);
        TextView tvTitle = ViewUtils.findView(convertView, R.id.found_activity_title_tv);
        TextView tvTime = ViewUtils.findView(convertView, R.id.found_activity_time_tv);

        final FoundActivityBean bean = getModels().get(position);
        ImageLoader.getInstance().display(bean.getItemWikipediaUrl(), R.drawable.list_loading_goods2, ivBg);
        tvTitle.setText(bean.getItemWikipediaTitle());
        tvTime.setText("活动时间：" + formatTime(bean.getStartTime()) + " 至 " + formatTime(bean.getEndTime()));

        return convertView;
    }

    private String formatTime(String time) {
        // Keeps the first ten characters and turns dashes into dots, so a value shaped like
        // yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd; input shorter than ten characters or null
        // throws.
        return time.substring(0, 10).replace("-", ".");
    }
}
