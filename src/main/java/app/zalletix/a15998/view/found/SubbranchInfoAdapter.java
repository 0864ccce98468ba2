/*
 * Binds one sale-activity row of a store: its title, picture, date range and a running-or-ended
 * status. The status comes from parsing the end time with the adapter's formatter and comparing it
 * with the current clock on each bind.
 */
package app.zalletix.a15998.view.found;

import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.NewSubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 门店信息
 */

public class SubbranchInfoAdapter extends BaseQuickAdapter<NewSubbranchInfoBean.ItemWikipediaModel, BaseViewHolder> {
    /**
     * The end time's pattern, date and time of day, so an activity runs until that moment.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式

    public SubbranchInfoAdapter() {
        super(R.layout.item_subbranch_sale_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSubbranchInfoBean.ItemWikipediaModel item) {
        TextView titleTv = helper.getView(R.id.subbranch_sales_title);
        TextView timeTv = helper.getView(R.id.subbranch_date);
        TextView statusTv = helper.getView(R.id.subbranch_sales_status);
        ImageView imageView = helper.getView(R.id.iv_sale_image);

        StringUtils2.setText(titleTv, item.getItemWikipediaTitle());
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        // The picture URL is used as given, without resizing, with a default image drawable while
        // loading.
        ImageLoader.getInstance().displayImage(item.getItemWikipediaUrl(), R.drawable.ic_img_default, imageView);

        // The range is written only when both ends are present; each end keeps only the text
        // before its first space, which is the day part of a yyyy-MM-dd HH:mm:ss value.
        if (!StringUtils2.isEmpty(startTime) && !StringUtils2.isEmpty(endTime)) {
            timeTv.setText(startTime.split(" ")[0] + " 至 " + endTime.split(" ")[0]);
        }
        // Stays null when parsing fails, and the check below then reports the activity as ended.
        Date date = null;
        try {
            date = sdf.parse(endTime.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Taken at bind time, so a row's status changes only when the row is bound again.
        Date currentDate = new Date();
        // An activity counts as running only while its end time is still after now.
        if (date != null && date.getTime() > currentDate.getTime())
            statusTv.setText("活动中");
        else
            statusTv.setText("已结束");
    }
}
