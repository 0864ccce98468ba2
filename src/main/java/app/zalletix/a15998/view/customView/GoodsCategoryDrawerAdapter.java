/*
 * Binds one brand per grid cell in the brand drawer: the name text, the logo loaded through
 * ImageLoader with a placeholder, and a checked look driven by the item's isChecked flag.
 * GoodsCategoryDrawerView creates it with the item layout, toggles that flag on item clicks, and
 * then asks for a rebind.
 */
package app.zalletix.a15998.view.customView;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class GoodsCategoryDrawerAdapter extends BaseQuickAdapter<GoodsAllBrandBean, BaseViewHolder> {

    public GoodsCategoryDrawerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsAllBrandBean item) {
        TextView brandNameTv = helper.getView(R.id.item_goods_drawer_layout_tv);
        brandNameTv.setText(item.getBrandName());
        ImageView brandLogoIv = helper.getView(R.id.item_goods_drawer_layout_iv);
        ImageLoader.getInstance().loadImage(item.getBrandLogo(),R.drawable.list_loading_goods2,brandLogoIv);

        // Both branches set the icon visibility, the border and the text color because recycled
        // holders keep the previous item's look. If the else branch skipped any of these, reused
        // cells would show stale selection marks.
        ImageView brandSelectIv = helper.getView(R.id.item_goods_drawer_layout_select_iv);
        if (item.isChecked()) {
            brandSelectIv.setVisibility(View.VISIBLE);
            BorderHelper.getInstance().applyMainBorderNoRadius(brandLogoIv);
            brandNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            brandSelectIv.setVisibility(View.GONE);
            BorderHelper.getInstance().applyOrdinaryBorder(brandLogoIv);
            brandNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
        }
    }

}
