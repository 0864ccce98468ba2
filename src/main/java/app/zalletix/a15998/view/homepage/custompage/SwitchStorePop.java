/*
 * Shows a full-width popup listing the stores the user can switch to, with an optional header for
 * the store currently serving them. show fills the header from the first service store and sorts
 * the store list so that stores whose delivery areas contain the given location come first. It
 * then drops the popup below an anchor view. Picking a row passes that store to
 * ISelectStoreListener and closes the popup, and tapping the content background also closes it.
 * The header and every row share showLabel and formatDistance, so labels and distances look the
 * same in both.
 */
package app.zalletix.a15998.view.homepage.custompage;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreBean;
import app.zalletix.a15998.model.javabean.homepage.SwitchStoreListBean;
import app.zalletix.utils.DeliveryAreaUtils;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SwitchStorePop extends PopupWindow {

    private Context mContext;
    private ISelectStoreListener mListener;
    private StoreAdapter storeAdapter;

    /**
     * Formats distances with two fixed decimals, so 1.5 becomes "1.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    @Bind(R.id.store_rv)
    RecyclerView storeRv;
    private View headerView;

    /**
     * ButterKnife.bind must run before storeRv is used below, since bind is what assigns it.
     */
    public SwitchStorePop(Context context, ISelectStoreListener listener) {
        this.mContext = context;
        this.mListener = listener;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwin_switch_store, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(false);
        // Clicks on the content root that no child consumes close the popup, so the root acts as a
        // tappable backdrop.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SwitchStorePop.this.dismiss();
            }
        });
        storeAdapter = new StoreAdapter(R.layout.item_switch_store);
        // The parent is passed only so the header gets layout parameters suited to it. false keeps
        // the header unattached, because the adapter adds it as a header view.
        headerView = LayoutInflater.from(context).inflate(R.layout.head_switch_store_currentstore,(ViewGroup) storeRv.getParent(),false);
        storeAdapter.addHeaderView(headerView);
        storeRv.setAdapter(storeAdapter);
        storeRv.setLayoutManager(new LinearLayoutManager(mContext));
        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click with no item is not reported to the listener, but every click still
                // closes the popup.
                SwitchStoreBean item = (SwitchStoreBean)adapter.getItem(position);
                if(mListener != null && item != null) {
                    mListener.result(item);
                }
                dismiss();
            }
        });
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space below the anchor: a 1920 px screen and
        // an anchor ending at 300 px give 1620. On older versions, the MATCH_PARENT height set in
        // the constructor stays.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * Returns without showing anything when the store list is null or empty. longitude and
     * latitude are used only for sorting, and only when both are non-empty.
     */
    public void show(View view, SwitchStoreListBean switchStoreListBean,String longitude,String latitude) {
        if(switchStoreListBean == null || switchStoreListBean.getStoreList() == null || switchStoreListBean.getStoreList().size() == 0) {
            return;
        }
        if(switchStoreListBean.getServiceStoreList() == null || switchStoreListBean.getServiceStoreList().size() == 0) {
            headerView.setVisibility(View.GONE);
        }else {
            headerView.setVisibility(View.VISIBLE);
            // Only the first service store appears in the header.
            SwitchStoreBean switchStoreBean = switchStoreListBean.getServiceStoreList().get(0);
            ImageView picIv = (ImageView) headerView.findViewById(R.id.pic_iv);
            ImageLoader.getInstance().displayImage(switchStoreBean.getPicUrl(), R.drawable.ic_img_default, picIv);
            TextView nameTv = (TextView) headerView.findViewById(R.id.name_tv);
            nameTv.setText(switchStoreBean.getStoreName());
            TextView distanceTv = (TextView) headerView.findViewById(R.id.distance_tv);
            // INVISIBLE rather than GONE, so the header row keeps its layout when the distance is
            // missing.
            if (StringUtils2.isEmpty(switchStoreBean.getDistance())) {
                distanceTv.setVisibility(View.INVISIBLE);
            } else {
                distanceTv.setVisibility(View.VISIBLE);
                distanceTv.setText("距您" + formatDistance(switchStoreBean.getDistance()));
            }
            LinearLayout labelLlyt = (LinearLayout) headerView.findViewById(R.id.label_llyt);
            showLabel(labelLlyt, switchStoreBean.getStoreLabelList());
        }
        // The tips text is set whether or not the header was hidden above.
        TextView tips_tv = (TextView) headerView.findViewById(R.id.tips_tv);
        tips_tv.setText(switchStoreListBean.getEnableSwitchStoreTips());
        if (storeAdapter != null) {
            ArrayList<SwitchStoreBean> dataList = switchStoreListBean.getStoreList();
            if (!StringUtils2.isEmpty(latitude) && !StringUtils2.isEmpty(longitude)) {
                // Sorts the bean's own list in place before handing it to the adapter.
                sortStoreList(dataList, longitude, latitude);
            }
            storeAdapter.setNewData(dataList);
        }
        showAsDropDown(view);
    }

    /**
     * Old labels are cleared first because the header and recycled rows reuse the same container.
     * Each label gets a 5 dp left margin and 2 dp side padding, both built from one 1 dp pixel
     * size.
     */
    private void showLabel(LinearLayout labelLlyt, ArrayList<SwitchStoreBean.LabelBean> storeLabelList) {
        labelLlyt.removeAllViews();
        if (storeLabelList == null || storeLabelList.size() == 0) return;
        int dp1 = DensityUtils.dp2px(mContext, 1.0F);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp1 * 5, 0, 0, 0);
        for (SwitchStoreBean.LabelBean labelBean : storeLabelList) {
            TextView tv = new TextView(mContext);
            BorderHelper.getInstance().applyMainColorBorderWidth(tv, 2);
            tv.setText(labelBean.getLabelName());
            tv.setTextColor(0xFFFFFFFF);
            tv.setTextSize(12f);
            tv.setPadding(dp1 * 2, 0, dp1 * 2, 0);
            tv.setLayoutParams(lp);
            labelLlyt.addView(tv);
        }
    }

    /**
     * Lists with fewer than two stores are left unsorted and unflagged. Each flag is reset to 0
     * before the polygon test, so flags from an earlier call do not linger.
     */
    private void sortStoreList(ArrayList<SwitchStoreBean> switchStoreBeans, String longitude, String latitude) {
        if (switchStoreBeans == null || switchStoreBeans.size() < 2) return;
        // LatLng takes latitude first, so the order is swapped relative to this method's
        // parameters.
        LatLng gdLatLng = new LatLng(NumberUtils.toDouble(latitude), NumberUtils.toDouble(longitude));
        for (SwitchStoreBean bean : switchStoreBeans) {
            bean.setIsInDeliveryArea(0);
            if (DeliveryAreaUtils.isInAnyPolygon(gdLatLng, bean.getCityDeliveryList()))
                bean.setIsInDeliveryArea(1);
        }
        // 配送范围内的门店排在前面
        Collections.sort(switchStoreBeans, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByDeliveryArea((SwitchStoreBean)o1, (SwitchStoreBean)o2);
            }
            public int compareByDeliveryArea(SwitchStoreBean p1, SwitchStoreBean p2) {
                // Flags are only 0 or 1, so this gives -1 when only p1 is in range, 1 when only p2
                // is, and 0 otherwise. Collections.sort is stable, so stores keep their original
                // order within each group.
                return p2.getIsInDeliveryArea() - p1.getIsInDeliveryArea();
            }
        });
    }

    /**
     * Values above 1000 are shown in kilometres, so "1500" gives "1.50千米", while "1000" stays
     * "1000.00米".
     */
    private String formatDistance(String distance) {
        double d = NumberUtils.toDouble(distance);
        if(d > 1000) {
            return df.format(d / 1000) + "千米";
        }else {
            return df.format(d) + "米";
        }
    }

    public interface ISelectStoreListener {
        void result(SwitchStoreBean switchStoreBean);
    }

    private class StoreAdapter extends BaseQuickAdapter<SwitchStoreBean, BaseViewHolder> {

        public StoreAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SwitchStoreBean item) {
            ImageView picIv = helper.getView(R.id.pic_iv);
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.ic_img_default, picIv);
            helper.setText(R.id.name_tv, item.getStoreName());
            if (StringUtils2.isEmpty(item.getDistance())) {
                // setGone with false hides the view, and with true shows it.
                helper.setGone(R.id.distance_tv, false);
            } else {
                helper.setGone(R.id.distance_tv, true);
                helper.setText(R.id.distance_tv, "距您" + formatDistance(item.getDistance()));
            }
            LinearLayout labelLlyt = helper.getView(R.id.label_llyt);
            showLabel(labelLlyt, item.getStoreLabelList());
            // Hides the divider on the row whose adapter position is the last one counted by
            // getItemCount.
            if (helper.getAdapterPosition() == (getItemCount() - 1)){
                helper.setGone(R.id.divide_v,false);
            } else {
                helper.setGone(R.id.divide_v,true);
            }
        }
    }

}
