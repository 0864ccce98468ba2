/*
 * Bottom-sheet dialog for picking a store: a row of region tabs headed by an all-regions tab, a
 * vertical store list with a custom empty view, a city label and a close button. It holds the
 * region and store beans given at construction. It reports tab picks, city-label taps and store
 * taps through a callback set with setCallBack. Callers refresh it in place through setNewData for
 * the store list, setRegionData for the tabs and setCityTv for the label, so one instance can be
 * reused across city and region changes.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.scan.RegionItem;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ShopItem;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

public class ScanShopListDialog extends BottomSheetDialog {

    private Context mContext;
    private TabLayout mRegionTabLayout;
    /**
     * Kept because a selected tab's position is mapped back into this bean's region list;
     * setRegionData replaces it.
     */
    private RegionListBean mRegionListBean;
    private ShopListBean mShopListBean;
    private ShopListAdapter mShopListAdapter;
    private TextView mCurrentCityTv;

    public interface CallBack {
        void onShopListItemClick(ShopItem shopItem);

        void onShopListClick(View v);

        void onTabSelected(String regionCode);
    }

    private CallBack mCallBack;

    public ScanShopListDialog(@NonNull Context context, RegionListBean regionListBean, ShopListBean shopListBean) {
        super(context);
        mContext = context;
        mRegionListBean = regionListBean;
        mShopListBean = shopListBean;
        setContentView(R.layout.dialog_scan_buy_shop_list);
        // initView needs the beans assigned and the content view set first, which is why it runs
        // last.
        initView();
    }

    public ScanShopListDialog setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    /**
     * An empty or null name leaves the label's existing text in place.
     */
    public void setCityTv(String cityName) {
        if (StringUtils2.isNotEmpty(cityName)) {
            mCurrentCityTv.setText(cityName);
        }
    }

    public void setNewData(ArrayList<ShopItem> data) {
        mShopListAdapter.setNewData(data);
    }

    /**
     * Rebuilds the tabs from scratch so tab positions line up with the new list again; unlike
     * initView, it expects a non-null bean with a non-null region list.
     */
    public void setRegionData(RegionListBean regionBean) {
        mRegionListBean = regionBean;
        mRegionTabLayout.removeAllTabs();

        mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText("全部"));
        mRegionTabLayout.getTabAt(0).select();

        for (RegionItem regionItem : regionBean.getRegionList()) {
            mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText(regionItem.getRegionName()));
        }

    }

    private void initView() {

        mRegionTabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // The all-regions tab comes first even when there are no regions, so region i ends up at
        // tab i + 1.
        mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText("全部"));

        if (mRegionListBean != null && CollectionUtils.isNotEmpty(mRegionListBean.getRegionList())) {
            for (RegionItem regionItem : mRegionListBean.getRegionList()) {
                mRegionTabLayout.addTab(mRegionTabLayout.newTab().setText(regionItem.getRegionName()));
            }
        }

        RecyclerView shopListRv = (RecyclerView) findViewById(R.id.shop_list_rv);
        shopListRv.setLayoutManager(new LinearLayoutManager(mContext));
        // With no store bean, the adapter is built with a null list.
        ArrayList<ShopItem> shopList = null;
        if (mShopListBean != null) {
            shopList = mShopListBean.getStoreList();
        }
        mShopListAdapter = new ShopListAdapter(shopList);
        shopListRv.setAdapter(mShopListAdapter);
        shopListRv.setHasFixedSize(true);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable myDrawable = mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark);
        itemDecoration.setDrawable(myDrawable);
        shopListRv.addItemDecoration(itemDecoration);
        // Binds the adapter to this RecyclerView before setEmptyView, which inflates the empty
        // layout into the same list.
        mShopListAdapter.bindToRecyclerView(shopListRv);

        mShopListAdapter.setEmptyView(R.layout.header_empty_view_custom_default, shopListRv);
        // The shared empty layout is customised here with a store-specific image and message.
        View emptyView = mShopListAdapter.getEmptyView();
        ImageView emptyViewIv = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyViewIv.setImageResource(R.drawable.empty_image_promotion_shop);
        TextView emptyViewTv = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        emptyViewTv.setText("暂无门店~");

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mRegionTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (mCallBack != null) {
                    // tab 0 is "all regions", the rest map to the region list shifted by one
                    if (tab.getPosition() > 0 && mRegionListBean != null) {
                        // Reads mRegionListBean at click time, so after setRegionData the mapping
                        // follows the new list; for example, tab 2 resolves to region index 1.
                        RegionItem regionItem = mRegionListBean.getRegionList().get(tab.getPosition() - 1);
                        mCallBack.onTabSelected(regionItem.getRegionCode());
                    } else {
                        // An empty code stands for all regions; it is also sent when no region
                        // bean is held.
                        mCallBack.onTabSelected("");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mCurrentCityTv = (TextView) findViewById(R.id.choose_city_tv);
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_down_arrow_fill);
        // Puts the arrow drawable on the right side of the city label.
        mCurrentCityTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        mCurrentCityTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null) {
                    mCallBack.onShopListClick(view);
                }
            }
        });

        mShopListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sheet is dismissed first; the item is still read from the adapter data
                // afterwards and passed on if a callback exists.
                dismiss();
                ShopItem shopItem = (ShopItem) adapter.getData().get(position);
                if (mCallBack != null) {
                    mCallBack.onShopListItemClick(shopItem);
                }
            }
        });

        // The label shows the store bean's city only when it is non-empty; otherwise the layout's
        // own text stays until setCityTv is called.
        String cityName = null;
        if (mShopListBean != null) {
            if (!StringUtils2.isEmpty(mShopListBean.getCityName())) {
                cityName = mShopListBean.getCityName();
            }
        }

        if (StringUtils2.isNotEmpty(cityName)) {
            mCurrentCityTv.setText(cityName);
        }
    }
}
