/*
 * Shows a bottom sheet, full width and content height, that lists the region names of a
 * free-shipping promotion one per line. The title can be set, and a close button dismisses the
 * sheet.
 */
package app.zalletix.a15998.view.productDetail;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;

import com.sylarix.module.widget.BaseDialog;

import java.util.List;

/**
 * 包邮指定区域: lists the region names of a free-shipping promotion, one a line, under its title.
 */
public class ProFreeShippingRegionDiaolog extends BaseDialog {

    private TextView titleTv;
    private TextView contentTv;

    public ProFreeShippingRegionDiaolog(Activity context) {
        super(context, R.layout.dialog_pro_free_shipping_region, R.style.dialog_full_bottom);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The window size and gravity are set first. setTitle and setData use the views bound in
        // initView, so they belong after construction.
        init();
    }

    @Override
    public void initView() {
        titleTv = (TextView) findViewById(R.id.free_shipping_region_title_tv);
        contentTv = (TextView) findViewById(R.id.free_shipping_region_content_tv);
    }

    @Override
    public void setListener() {
        // The dialog itself is the listener, and onClick reacts only to this button.
        findViewById(R.id.free_shipping_region_close_btn).setOnClickListener(this);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setData(List<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean> regions) {
        // A newline goes before every name except the first, so regions 江苏 and 浙江 give "江苏\n浙江"; a
        // null or empty list clears the text.
        StringBuilder builder = new StringBuilder();
        if (regions != null) {
            for (PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean region : regions) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(region.getDiscountName());
            }
        }
        contentTv.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.free_shipping_region_close_btn) {
            dismiss();
        }
    }
}
