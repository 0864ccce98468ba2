/*
 * Binds each package item to an item_discount_package row: image, title, per-package quantity,
 * struck-through price, a low-stock label and at most one of three sku labels. Every view's text
 * or visibility is set on both branches, so a recycled holder never keeps state from the item it
 * showed before. Taps on the image and on two of the sku labels go to the adapter's child-click
 * listener, which the fragment uses to open product details or the sku dialog.
 */
package app.zalletix.a15998.view.discountpackage;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class DiscountPackageListAdapter extends BaseQuickAdapter<DiscountPackageBean.PackageItem, BaseViewHolder> {

    public DiscountPackageListAdapter() {
        // Starts with an empty list, so rows appear only after setNewData supplies package items.
        super(R.layout.item_discount_package, new ArrayList<>());
    }

    @Override
    public void setNewData(@Nullable List<DiscountPackageBean.PackageItem> data) {
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DiscountPackageBean.PackageItem item) {
        String rmb = holder.itemView.getContext().getResources().getString(R.string.RMB);
        ImageLoader.getInstance().display(item.getPicUrl(), (ImageView) holder.getView(R.id.pic_iv));

        if (!StringUtils2.isEmpty(item.getTitle())) {
            holder.setText(R.id.title_tv, item.getTitle());
        } else {
            holder.setText(R.id.title_tv, "");
        }
        // A zero or negative quantity clears the field instead of showing it with the X prefix.
        if (item.getItemNum() > 0) {
            holder.setText(R.id.num_tv, "X" + item.getItemNum());
        } else {
            holder.setText(R.id.num_tv, "");
        }

        // The price gets the currency string as a prefix and a strikethrough span; an empty price
        // clears the field.
        if (!StringUtils2.isEmpty(item.getPrice())) {
            holder.setText(R.id.member_price_tv, new SpanUtils()
                    .append(rmb + StringUtils2.formatPrice(item.getPrice())).setStrikethrough().create());
        } else {
            holder.setText(R.id.member_price_tv, "");
        }
        // The label is shown only when stock is below the quantity one package needs. For example,
        // storeCount 2 with itemNum 3 makes it visible with the count 2, while storeCount 3 hides
        // it. Here setGone(id, true) makes the view visible.
        if (item.getStoreCount() < item.getItemNum()) {
            holder.setGone(R.id.store_num_tv, true);
            holder.setText(R.id.store_num_tv, "仅剩" + item.getStoreCount() + "件");
        } else {
            holder.setGone(R.id.store_num_tv, false);
        }
        // All three sku labels are hidden first. Then sku_list_tv shows when the item has skus but
        // no sku text, has_sku_tv when isMoreSku is set, and sku_tv otherwise. Items without skus
        // show none of them.
        holder.setGone(R.id.sku_tv, false)
                .setGone(R.id.sku_list_tv, false)
                .setGone(R.id.has_sku_tv, false);
        if (item.getIsHasSku() == 1) {
            if (StringUtils2.isEmpty(item.getSkuInfo())) {
                holder.setGone(R.id.sku_list_tv, true);
            } else {
                if (item.isMoreSku()) {
                    holder.setGone(R.id.has_sku_tv, true)
                            .setText(R.id.has_sku_tv, item.getSkuInfo());
                } else {
                    holder.setGone(R.id.sku_tv, true)
                            .setText(R.id.sku_tv, item.getSkuInfo());
                }
            }
        }
        // sku_tv gets no click listener, so a row showing that label cannot open the sku dialog
        // from it.
        holder.addOnClickListener(R.id.sku_list_tv)
                .addOnClickListener(R.id.has_sku_tv)
                .addOnClickListener(R.id.pic_iv);

    }
}
