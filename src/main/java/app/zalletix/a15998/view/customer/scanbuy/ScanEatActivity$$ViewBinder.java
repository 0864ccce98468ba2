/*
 * Connects the scan screen's layout views to the annotated fields of ScanEatActivity through
 * ButterKnife's Finder, and clears those fields again on unbind.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class ScanEatActivity$$ViewBinder<T extends ScanEatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each findRequiredView fails if the id is missing from source, and castView converts the
        // view to the field's declared type; the quoted text names the field in that failure's
        // message.
        View view;
        view = finder.findRequiredView(source, R.id.zxing_view, "field 'mScanView'");
        target.mScanView = finder.castView(view, R.id.zxing_view, "field 'mScanView'");
        view = finder.findRequiredView(source, R.id.left_btn, "field 'mLeftBtn'");
        target.mLeftBtn = finder.castView(view, R.id.left_btn, "field 'mLeftBtn'");
        view = finder.findRequiredView(source, R.id.shop_name_tv, "field 'mShopNameTv'");
        target.mShopNameTv = finder.castView(view, R.id.shop_name_tv, "field 'mShopNameTv'");
        view = finder.findRequiredView(source, R.id.scan_explain_iv, "field 'mScanExplainIv'");
        target.mScanExplainIv = finder.castView(view, R.id.scan_explain_iv, "field 'mScanExplainIv'");
        view = finder.findRequiredView(source, R.id.scan_toolbar, "field 'mScanToolbar'");
        target.mScanToolbar = finder.castView(view, R.id.scan_toolbar, "field 'mScanToolbar'");
        view = finder.findRequiredView(source, R.id.scan_take_go_tv, "field 'mScanTakeGoTv'");
        target.mScanTakeGoTv = finder.castView(view, R.id.scan_take_go_tv, "field 'mScanTakeGoTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the activity keeps no view references after
        // unbinding, and any later use of these fields sees null.
        target.mScanView = null;
        target.mLeftBtn = null;
        target.mShopNameTv = null;
        target.mScanExplainIv = null;
        target.mScanToolbar = null;
        target.mScanTakeGoTv = null;
    }
}
