/*
 * Binds one coupon receiver into a row: avatar, masked phone number, receive time, and a marker
 * that shows only when the receiver has a positive customer id. Each field is set only when its
 * value is non-empty.
 */
package app.zalletix.a15998.view.coupon;

import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.coupon.FuVoucherReceiveDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

public class FuVoucherReceiveDetailAdapter extends BaseQuickAdapter<FuVoucherReceiveDetailBean.FuReceive, BaseViewHolder> {


    public FuVoucherReceiveDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FuVoucherReceiveDetailBean.FuReceive item) {
        if (!StringUtils2.isEmpty(item.getLogoUrl())) {
            ImageLoader.getInstance().loadImageWithBorder(item.getLogoUrl(), R.drawable.list_loading_goods2, R.color.inner_border_color, (ImageView) helper.getView(R.id.user_logo));
        }
        if (!StringUtils2.isEmpty(item.getPhone())) {
            // Keeps the first three characters, puts **** in place of characters 3 to 6 and keeps
            // the rest; "12345678901" becomes "123****8901". The phone must be at least 7
            // characters long.
            helper.setText(R.id.tel_number, item.getPhone().substring(0, 3) +"****"+ item.getPhone().substring(7, item.getPhone().length()));
        }
        if (!StringUtils2.isEmpty(item.getTime())) {
            // Drops the last three characters of the time; "10:30:45" becomes "10:30".
            helper.setText(R.id.time,"领取时间: " + item.getTime().substring(0,item.getTime().length() - 3));
        }
        // setGone(id, true) shows the view, so a positive customer id shows user_type and anything
        // else hides it.
        if (!StringUtils2.isEmpty(item.getCustomerId()+"") && NumberUtils.toInt(item.getCustomerId()) > 0) {
            helper.setGone(R.id.user_type,true);
        }else {
            helper.setGone(R.id.user_type,false);
        }
    }
}
