/*
 * Binds each enrolled customer to a list row: logo image, name and time. BaseQuickAdapter calls
 * convert once per visible item. The row layout id comes from the caller and must contain the
 * head_img, name_tv and time_tv views.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineCustomBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class OfflineEnrollAdapter extends BaseQuickAdapter<OffLineCustomBean, BaseViewHolder> {

    public OfflineEnrollAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OffLineCustomBean item) {
        // The head_img view is cast to ImageView, so the layout passed to the constructor must use
        // an ImageView with that id.
        ImageLoader.getInstance().loadImage(item.getLogoUrl(), (ImageView) helper.getView(R.id.head_img));
        helper.setText(R.id.name_tv, item.getCustomerName());
        helper.setText(R.id.time_tv, item.getTime());
    }
}
