/*
 * Binds each ServiceCodeBean to a row of item_mineservice_detail. A non-empty service code shows
 * the code block, spaced by formatServiceCode, and a status badge whose text and colours come from
 * the bean. A non-empty service person name shows the waiter row, with an avatar only while
 * isShowHeaderView is true. A row with a person but no code gets a numbered booking title instead,
 * and the divider under the row is hidden on the last row.
 */
package app.zalletix.a15998.view.storeService;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceCodeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ServiceCodeAdapter extends BaseQuickAdapter<ServiceCodeBean, BaseViewHolder> {

    /**
     * Read on every bind, so a change made through setShowHeaderView reaches only rows bound after
     * it; defaults to showing the avatar.
     */
    boolean isShowHeaderView = true;

    public ServiceCodeAdapter() {
        super(R.layout.item_mineservice_detail);
    }

    public void setShowHeaderView(boolean showHeaderView) {
        isShowHeaderView = showHeaderView;
    }

    @Override
    public void setNewData(@Nullable List<ServiceCodeBean> data) {
        super.setNewData(data);
    }

    @NonNull
    @Override
    public List<ServiceCodeBean> getData() {
        return super.getData();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ServiceCodeBean item) {

        //码
        if (!StringUtils2.isEmpty(item.getServiceCode())) {
            // In BaseViewHolder, setGone(id, true) makes the view VISIBLE and false makes it GONE,
            // so this shows the code block and hides the booking title.
            helper.setGone(R.id.code_layout, true).setGone(R.id.service_title, false)
                    .setText(R.id.code_tv, formatServiceCode(item.getServiceCode()));

            //核销状态
            item.getStatus();

            CardView useStatusCV = helper.getView(R.id.use_status_cv);

            String statusTitle = item.getStatusTitle();
            // The badge appears only with a non-empty status title; each colour is applied only
            // when given, and Color.parseColor throws IllegalArgumentException for a string it
            // cannot parse.
            if (!StringUtils2.isEmpty(statusTitle)) {
                useStatusCV.setVisibility(View.VISIBLE);
                helper.setText(R.id.use_status_tv, statusTitle);
                if (!StringUtils2.isEmpty(item.getTextColor())) {
                    //设置字体颜色
                    helper.setTextColor(R.id.use_status_tv, Color.parseColor(item.getTextColor()));
                }
                if (!StringUtils2.isEmpty(item.getBackgroundColor())) {
                    // 设置字体背景
                    useStatusCV.setCardBackgroundColor(Color.parseColor(item.getBackgroundColor()));
                }
            } else {
                useStatusCV.setVisibility(View.GONE);
            }
        } else {
            helper.setGone(R.id.code_layout, false);
        }
        //设置服务员
        if (StringUtils2.isEmpty(item.getServicePersonName())) {
            helper.setGone(R.id.waiter_ll, false);
        } else {
            helper.setGone(R.id.waiter_ll, true);
            helper.setText(R.id.waiter_name_tv, item.getServicePersonName());

            // setVisible switches between VISIBLE and INVISIBLE, so a hidden avatar still keeps
            // its space in the row.
            helper.setVisible(R.id.waiter_head_iv, isShowHeaderView);

            if (isShowHeaderView) {
                //设置头像
                ImageView headIV = helper.getView(R.id.waiter_head_iv);
                ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.img_default_customer, headIV);
            }

        }
        //预约 码为空 服务人员不为空
        if (StringUtils2.isEmpty(item.getServiceCode()) && !StringUtils2.isEmpty(item.getServicePersonName())) {
            helper.setGone(R.id.service_title, true).setText(R.id.service_title, "预约" + String.valueOf(helper.getAdapterPosition() + 1));
        }

        // The divider is gone only for the last row: with 4 items, layout position 3 equals 4 - 1.
        helper.setGone(R.id.bottom_line, !(helper.getLayoutPosition() == getItemCount() - 1));
    }

    /**
     * 格式化核销码
     */
    private String formatServiceCode(String serviceCode) {
        // Codes of ten or more characters are split 2-4-4-rest, e.g. "123456789012" becomes "12
        // 3456 7890 12"; exactly ten characters end with a space, and shorter or empty codes come
        // back unchanged.
        if (!StringUtils2.isEmpty(serviceCode)) {
            if (serviceCode.length() >= 10) {
                StringBuilder sb = new StringBuilder();
                sb.append(serviceCode.substring(0, 2) + " ");
                sb.append(serviceCode.substring(2, 6) + " ");
                sb.append(serviceCode.substring(6, 10) + " ");
                sb.append(serviceCode.substring(10, serviceCode.length()));
                return sb.toString();
            } else {
                return serviceCode;
            }
        } else {
            return serviceCode;
        }
    }
}
