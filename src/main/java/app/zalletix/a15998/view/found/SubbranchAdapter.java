/*
 * Binds one branch-store row: its first picture, name, address, a sale-activity label and, when
 * the user's location is known, its distance. The hasLocation flag set from outside only decides
 * whether the distance view is shown; unlike the recommendation list, no city replaces it.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;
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
import com.sylarix.androidframe.common.text.StringUtils2;

public class SubbranchAdapter extends BaseQuickAdapter<SubbranchInfoBean, BaseViewHolder> {

    /**
     * true表示经纬度都有，
     * false表示无定位权限
     * 获取不到地理位置
     */
    private boolean hasLocation = true;

    Context context;
    /**
     * The row layout id is given to the base adapter, which inflates it for each holder; the
     * context is only stored here.
     */
    public SubbranchAdapter(Context context) {
        super(R.layout.item_more_subbranch);
        this.context = context;
    }

    /**
     * Takes effect for rows converted after the call.
     */
    public void setHasLocation(boolean hasLocation) {
        this.hasLocation = hasLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubbranchInfoBean item) {
        ImageView shopLogoIv = helper.getView(R.id.iv_subbranch_image);
        TextView shopNameTv = helper.getView(R.id.tv_subbranch_name);
        TextView shopAddressTv = helper.getView(R.id.tv_subbranch_address);
        TextView shopDistanceTv = helper.getView(R.id.tv_subbranch_distance);
        TextView activityTv = helper.getView(R.id.tv_subbranch_activity);

        String[] imageUrl = item.getPicUrl();
        // Only the first picture URL is used, requested at size 300; a null or empty array sends
        // an empty URL with the loading drawable instead.
        if (imageUrl != null && imageUrl.length > 0) {
            String img = ImageUrlHelper.getSizedUrl(App.getContext(), imageUrl[0], 300);
            ImageLoader.getInstance().displayImage(img, R.drawable.list_loading_goods2, shopLogoIv);
        } else {
            ImageLoader.getInstance().displayImage("", R.drawable.list_loading_goods2, shopLogoIv);
        }

        // The label depends only on whether a sale-activity object exists, not on its contents.
        activityTv.setVisibility(item.getSaleActivity() != null ? View.VISIBLE : View.GONE);
        StringUtils2.setText(shopNameTv, item.getStoreName());
        StringUtils2.setText(shopAddressTv, item.getAddress());
        // Visibility is set in both branches so a recycled holder never keeps the previous row's
        // choice.
        if (hasLocation){
            shopDistanceTv.setText(DistanceFormatter.format(item.getDistance()));
            shopDistanceTv.setVisibility(View.VISIBLE);
        }else{
            shopDistanceTv.setVisibility(View.GONE);
        }

    }

}
