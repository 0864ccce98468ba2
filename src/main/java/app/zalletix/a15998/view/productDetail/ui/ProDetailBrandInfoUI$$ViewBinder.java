/*
 * Connects ProDetailBrandInfoUI to its inflated layout. bind looks up each required view by id
 * under source, casts it to the type of its field and stores it on the target, and sends clicks on
 * both rows to target.onClick. unbind clears the same seven fields.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ProDetailBrandInfoUI$$ViewBinder<T extends ProDetailBrandInfoUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the layout is inflated, because every lookup is required. A missing id or a
   * view of the wrong class fails here, and the quoted string names the field in the error
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.brand_logo_iv, "field 'brandLogoIv'");
    target.brandLogoIv = finder.castView(view, R.id.brand_logo_iv, "field 'brandLogoIv'");
    view = finder.findRequiredView(source, R.id.brand_name_tv, "field 'brandNameTv'");
    target.brandNameTv = finder.castView(view, R.id.brand_name_tv, "field 'brandNameTv'");
    view = finder.findRequiredView(source, R.id.brand_pro_count_tv, "field 'brandProCountTv'");
    target.brandProCountTv = finder.castView(view, R.id.brand_pro_count_tv, "field 'brandProCountTv'");
    // This view is both stored as brandInfoRl and given a click listener, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.brand_info_rl, "field 'brandInfoRl' and method 'onClick'");
    target.brandInfoRl = finder.castView(view, R.id.brand_info_rl, "field 'brandInfoRl'");
    // Clicks pass through ButterKnife's debouncing listener before they reach target.onClick,
    // which tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.supplier_icon, "field 'supplierIcon'");
    target.supplierIcon = finder.castView(view, R.id.supplier_icon, "field 'supplierIcon'");
    view = finder.findRequiredView(source, R.id.product_provide_tv, "field 'productProvideTv'");
    target.productProvideTv = finder.castView(view, R.id.product_provide_tv, "field 'productProvideTv'");
    view = finder.findRequiredView(source, R.id.product_supplier_rl, "field 'productSupplierRl' and method 'onClick'");
    target.productSupplierRl = finder.castView(view, R.id.product_supplier_rl, "field 'productSupplierRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Drops the seven view references. The click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.brandLogoIv = null;
    target.brandNameTv = null;
    target.brandProCountTv = null;
    target.brandInfoRl = null;
    target.supplierIcon = null;
    target.productProvideTv = null;
    target.productSupplierRl = null;
  }
}
