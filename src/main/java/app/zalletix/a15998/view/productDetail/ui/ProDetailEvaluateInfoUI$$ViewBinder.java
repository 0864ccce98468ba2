/*
 * Connects a ProDetailEvaluateInfoUI to the views of its inflated layout. bind looks up each
 * required view by id in source, casts it to the field's type and assigns it, and wires the
 * total-evaluation row to the target's onClick. unbind clears the same fields so the target no
 * longer holds its views. ProDetailEvaluateInfoUI calls ButterKnife.bind(this, this) right after
 * inflating its layout, so bind runs only once the ids it asks for are present.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylarix.androidframe.customView.ExactlyGridView;

/**
 * The bound on T means every field written here exists on ProDetailEvaluateInfoUI, and those
 * fields must stay non-private so this class can assign them directly.
 */
public class ProDetailEvaluateInfoUI$$ViewBinder<T extends ProDetailEvaluateInfoUI> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the field from the description string, if the id is
        // absent from source. castView fails the same way if the view has a different type, so a
        // layout change shows up at bind time rather than as a null later.
        target.totalEvaluateNumTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.total_evaluate_num_tv, "field 'totalEvaluateNumTv'"), R.id.total_evaluate_num_tv, "field 'totalEvaluateNumTv'");
        View view;
        // This view is kept in a local because it has two roles: it is stored in totalEvaluateRl
        // and it also receives the click listener. The description names both, so a missing id
        // reports both.
        view = (View) finder.findRequiredView(source, R.id.total_evaluate_rl, "field 'totalEvaluateRl' and method 'onClick'");
        target.totalEvaluateRl = (RelativeLayout) finder.castView(view, R.id.total_evaluate_rl, "field 'totalEvaluateRl'");
        // DebouncingOnClickListener drops taps that arrive while an earlier one is still being
        // handled, so a quick double tap opens the evaluation list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        target.evaluateCustomerIv = (ImageView) finder.castView(finder.findRequiredView(source, R.id.evaluate_customer_iv, "field 'evaluateCustomerIv'"), R.id.evaluate_customer_iv, "field 'evaluateCustomerIv'");
        target.evaluateCustomerNameTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.evaluate_customer_name_tv, "field 'evaluateCustomerNameTv'"), R.id.evaluate_customer_name_tv, "field 'evaluateCustomerNameTv'");
        target.evaluateCustomerLevelTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.evaluate_customer_level_tv, "field 'evaluateCustomerLevelTv'"), R.id.evaluate_customer_level_tv, "field 'evaluateCustomerLevelTv'");
        target.tvSvipLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_svip_label, "field 'tvSvipLabel'"), R.id.tv_svip_label, "field 'tvSvipLabel'");
        target.llSvipLabel = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_svip_label, "field 'llSvipLabel'"), R.id.ll_svip_label, "field 'llSvipLabel'");
        target.ivSvipLabel = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_svip_label, "field 'ivSvipLabel'"), R.id.iv_svip_label, "field 'ivSvipLabel'");
        target.evaluateTimeTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.evaluate_time_tv, "field 'evaluateTimeTv'"), R.id.evaluate_time_tv, "field 'evaluateTimeTv'");
        target.evaluateContentTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.evaluate_content_tv, "field 'evaluateContentTv'"), R.id.evaluate_content_tv, "field 'evaluateContentTv'");
        target.evaluatePicGridView = (ExactlyGridView) finder.castView(finder.findRequiredView(source, R.id.evaluate_pic_grid_view, "field 'evaluatePicGridView'"), R.id.evaluate_pic_grid_view, "field 'evaluatePicGridView'");
        target.evaluateSkuTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.evaluate_sku_tv, "field 'evaluateSkuTv'"), R.id.evaluate_sku_tv, "field 'evaluateSkuTv'");
        target.hasEvaluateLl = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.has_evaluate_ll, "field 'hasEvaluateLl'"), R.id.has_evaluate_ll, "field 'hasEvaluateLl'");
        target.noEvaluateTipsTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.no_evaluate_tips_tv, "field 'noEvaluateTipsTv'"), R.id.no_evaluate_tips_tv, "field 'noEvaluateTipsTv'");
        target.noEvaluateRl = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.no_evaluate_rl, "field 'noEvaluateRl'"), R.id.no_evaluate_rl, "field 'noEvaluateRl'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listener set in bind stays on the row view and
        // still refers to target.
        target.totalEvaluateNumTv = null;
        target.totalEvaluateRl = null;
        target.evaluateCustomerIv = null;
        target.evaluateCustomerNameTv = null;
        target.evaluateCustomerLevelTv = null;
        target.tvSvipLabel = null;
        target.llSvipLabel = null;
        target.ivSvipLabel = null;
        target.evaluateTimeTv = null;
        target.evaluateContentTv = null;
        target.evaluatePicGridView = null;
        target.evaluateSkuTv = null;
        target.hasEvaluateLl = null;
        target.noEvaluateTipsTv = null;
        target.noEvaluateRl = null;
    }
}
