/*
 * Renders map search results as rows showing the POI name and detail address. The first row can
 * optionally carry a coloured "[当前]" prefix, and any row can optionally be flagged when it lies
 * outside every delivery polygon. The in-range result is stored as a Boolean tag on the row's root
 * view, which the click handler reads back. Both toggles redraw all bound rows through
 * notifyDataSetChanged.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.utils.DeliveryAreaUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Polygon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.SpannableTextUtil;

import java.util.List;

/**
 * description: 地图搜索配送地址,搜索结果列表Adapter
 */
public abstract class AbsMapSearchAdapter extends BaseQuickAdapter<MapInfoBean, BaseViewHolder> {

    private List<Polygon> mPolygonList;
    private boolean isOutOnRangeCheck = false; //控制是否检查超出范围
    private boolean isShowFirstItemDefaultLabel = false; //控制第一个元素是否显示为当前地址, 默认不显示

    private static final boolean DEFAULT_SET = false; //默认设置

    public AbsMapSearchAdapter(@LayoutRes int layoutResId,List<Polygon> polygonList) {
        super(layoutResId);
        mPolygonList = polygonList;
    }

    @Override
    protected void convert(BaseViewHolder helper, MapInfoBean item) {
        helper.setText(R.id.item_poi_detail_tv, item.getLocationDetailAddress());
        if(isShowFirstItemDefaultLabel && isFirstItem(helper.getLayoutPosition())) {
            // The colour span covers characters 0 to 4, which is exactly the four-character
            // bracketed label; the two spaces and the name stay uncoloured.
            helper.setText(R.id.item_poi_name_tv, SpannableTextUtil.setForegroundColor(new SpannableStringBuilder("[当前]  "+ item.getLocationAddress()),
                    ContextCompat.getColor(mContext, R.color.main_color), 0, 4));
        }else {
            helper.setText(R.id.item_poi_name_tv, item.getLocationAddress());
        }
        if(isOutOnRangeCheck) {
            //设置是否超出配送范围，没有配送区域时视为在范围内
            LatLng pointLatLng = new LatLng(item.getLatitude(), item.getLongitude());
            // A null polygon list means every point is in range, but an empty non-null list leaves
            // isInPolygon false, so every row is flagged.
            boolean isInPolygon = true;
            if(mPolygonList != null) {
                isInPolygon = false;
                for (Polygon polygon : mPolygonList) {
                    // The assignment inside the condition keeps the result, and the loop stops at
                    // the first polygon that contains the point.
                    if (isInPolygon = DeliveryAreaUtils.isInPolygon(pointLatLng, polygon.getPoints())) {
                        break;
                    }
                }
            }
            helper.setGone(R.id.item_poi_out_off_range_tv, !isInPolygon);
            // Every branch sets this tag, because the item-click listener unboxes it as a boolean.
            helper.setTag(R.id.item_poi_search_rl, isInPolygon);
        }else {
            helper.setTag(R.id.item_poi_search_rl, true);
            // DEFAULT_SET is false, so the out-of-range label stays hidden whenever checking is
            // off.
            helper.setGone(R.id.item_poi_out_off_range_tv, DEFAULT_SET);
        }
    }

    /**
     * 是否为第一个item
     * @param position
     * @return
     */
    private boolean isFirstItem(int position) {
        return position == 0;
    }

    /**
     * 设置是否检查超出配送范围
     * @param enableCheck 默认为false
     */
    public void enableOutOnRangeCheck(boolean enableCheck) {
        isOutOnRangeCheck = enableCheck;
        notifyDataSetChanged();
    }

    /**
     * 是否显示第一个item的当前
     * @param enableCheck 默认为false
     */
    public void enableShowFirstItemDefaultLabel(boolean enableCheck) {
        isShowFirstItemDefaultLabel = enableCheck;
        notifyDataSetChanged();
    }

    /**
     * Package-private so the search helper can filter its results against the same polygons.
     */
    List<Polygon> getPolygonList() {
        return mPolygonList;
    }
}
