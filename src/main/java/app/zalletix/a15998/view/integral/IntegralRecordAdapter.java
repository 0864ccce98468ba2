/*
 * Fills one exchange-record row from an ExchageRecordBean. The exchange method chooses whether the
 * code icon and code number or the method label are shown. The exchange type and status choose the
 * main image, and the status alone chooses the status badge. The code icon is registered as a
 * child click target, so the hosting activity's item-child listener receives its taps.
 */
package app.zalletix.a15998.view.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.integral.ExchageRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

public class IntegralRecordAdapter extends BaseQuickAdapter<ExchageRecordBean, BaseViewHolder> {


    public IntegralRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchageRecordBean item) {
        ImageView ivImage = helper.getView(R.id.iv_integral_record_image);
        ImageView mCodeTv = helper.getView(R.id.iv_integral_record_code);
        ImageView ivStatus = helper.getView(R.id.iv_integral_record_status);
        TextView tvPointNum = helper.getView(R.id.tv_integral_record_point_num);
        TextView tvDate = helper.getView(R.id.tv_integral_record_date);
        TextView tvNumber = helper.getView(R.id.tv_integral_record_number);
        TextView tvTittle = helper.getView(R.id.tv_integral_record_title);
        TextView tvExchageMethod = helper.getView(R.id.tv_exchage_method);
        if (item.getExchageMethod() == 0) {
            mCodeTv.setVisibility(View.VISIBLE);
        } else {
            mCodeTv.setVisibility(View.GONE);
        }
        // Registered on every row, including rows where the icon is hidden because the method is
        // not 0.
        helper.addOnClickListener(R.id.iv_integral_record_code);
        // Concatenating with "" always gives non-empty text, so only the comparison with 0 or 1
        // decides. Any other method leaves both views as a recycled row last set them.
        if (!StringUtils2.isEmpty("" + item.getExchageMethod()) && item.getExchageMethod() == 0) {
            tvExchageMethod.setVisibility(View.GONE);
            tvNumber.setVisibility(View.VISIBLE);
        } else if (!StringUtils2.isEmpty("" + item.getExchageMethod()) && item.getExchageMethod() == 1) {
            tvExchageMethod.setVisibility(View.VISIBLE);
            tvNumber.setVisibility(View.GONE);
        }
        final int status = item.getExchageStatus();
        // For type 1, the failed voucher image is shown only when the status is 3. Types 3 and 4
        // use a fixed image and the record's picture URL with a loading placeholder. Any other
        // type keeps the image already in the row.
        if (item.getExchangeType() == 1) {
            if (status == 3) {
                ivImage.setImageResource(R.drawable.ic_daijingquan_failed);
            } else {
                ivImage.setImageResource(R.drawable.img_vouchers2);
            }
        } else if (item.getExchangeType() == 3) {
            ivImage.setImageResource(R.drawable.img_vouchers);
        } else if (item.getExchangeType() == 4) {
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2,ivImage);
        }
        StringUtils2.setText(tvTittle,item.getTitle());
        StringUtils2.setTextWithLabel(tvPointNum, "积分", item.getPointNum() + "");
        StringUtils2.setTextWithPrefix(tvNumber, "券号：", item.getExchageCode(), false);
        // With no created time, the row still shows the label with nothing after it.
        if (!StringUtils2.isEmpty(item.getCreated())) {
            tvDate.setText("兑换时间：" +item.getCreated());
        } else {
            tvDate.setText("兑换时间：" );
        }
        LogUtil.info("api1", item.getExchangeType() + ":" + status);
        // Statuses 0 to 3 each map to a badge; any other status keeps the badge from the row's
        // earlier use.
        if (status == 0) {
            ivStatus.setImageResource(R.drawable.ic_unused);
        } else if (status == 1) {
            ivStatus.setImageResource(R.drawable.ic_used);
        } else if (status == 2) {
            ivStatus.setImageResource(R.drawable.ic_overdue);
        } else if (status == 3) {
            ivStatus.setImageResource(R.drawable.ic_failure);
        }
    }


}
