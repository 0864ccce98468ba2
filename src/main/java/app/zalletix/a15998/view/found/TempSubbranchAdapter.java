/*
 * Binds each SubbranchInfoBean to a list row: thumbnail, name, address, sale activity label and
 * distance. Rows are recycled, so every optional view gets its image or visibility set on each
 * bind. This clears what an earlier item left behind. setHasLocation switches the distance column
 * for all rows bound after the call.
 */
package app.zalletix.a15998.view.found;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.DistanceFormatter;

public class TempSubbranchAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder> {

    /**
     * true by default, so distances show until setHasLocation(false) is called; rows already on
     * screen keep their state until they are bound again.
     */
    private boolean hasLocation = true;

    public TempSubbranchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    @Override
    protected void convert(BaseViewHolder holder, SubbranchInfoBean item) {
        ImageView imageView = holder.getView(R.id.iv_subbranch_image);
        TextView tvName = holder.getView(R.id.tv_subbranch_name);
        TextView tvAddress = holder.getView(R.id.tv_subbranch_address);
        TextView tvDistance = holder.getView(R.id.tv_subbranch_distance);
        TextView tvActivity = holder.getView(R.id.tv_subbranch_activity);

        String[] urls = item.getPicUrl();
        // An image is loaded only when a URL exists. Otherwise the recycled ImageView is reset
        // to the placeholder.
        if (urls != null && urls.length > 0) {
            // Only the first picture URL is used; ImageUrlHelper turns it into a thumbnail URL,
            // and the loading drawable is shown until the image arrives.
            String imageUrl = ImageUrlHelper.getThumbnailUrl(App.getContext(), urls[0], 300);
            ImageLoader.getInstance().displayImage(imageUrl, R.drawable.list_loading_goods2, imageView);
        } else {
            imageView.setImageResource(R.drawable.list_loading_goods2);
        }

        // Shown only when the item has a non-null sale activity; the GONE branch hides a label
        // left visible on a recycled row.
        if (item.getSaleActivity() != null) {
            tvActivity.setVisibility(View.VISIBLE);
        } else {
            tvActivity.setVisibility(View.GONE);
        }

        tvName.setText(item.getStoreName());
        tvAddress.setText(item.getAddress());

        if (hasLocation) {
            // DistanceFormatter turns the item's raw distance into display text; the view is made
            // visible again because a recycled row may have been hidden.
            tvDistance.setText(DistanceFormatter.format(item.getDistance()));
            tvDistance.setVisibility(View.VISIBLE);
        } else {
            tvDistance.setVisibility(View.GONE);
        }
    }
}
