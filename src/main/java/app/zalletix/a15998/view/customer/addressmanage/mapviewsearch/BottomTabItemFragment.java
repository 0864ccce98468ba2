/*
 * Shows one page of map-search results as a vertical RecyclerView list and hands a tapped row to
 * the hosting MapViewSearchDisplayActivity for submission. newInstance stores a polygon list and
 * an origin flag in the arguments, onCreate reads them back, and onViewCreatedMvp builds the
 * adapter from them. Only after that may setNewData be called. It filters rows against the
 * polygons when the flag is 0 and polygons exist, and otherwise shows the rows as given. The empty
 * view's relocate button also calls into the host activity, so the fragment must be hosted by it.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;

import butterknife.Bind;

import com.amap.api.maps2d.model.Polygon;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.io.Serializable;
import java.util.List;

public class BottomTabItemFragment extends LdyBaseMvpFragment<BottomTabFragmentContract.View, BottomTabFragmentPresenter> {

    @LayoutRes
    private static final int PAGE_LAYOUT_RES_ID = R.layout.fragment_mapview_search_by_keyword;

    @LayoutRes
    private static final int ADAPTER_ITEM_LAYOUT_RES_ID = R.layout.item_speed_delivery_address_manage_search;

    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.layout_map_empty;

    /**
     * Bundle key shared by newInstance and onCreate; the origin flag uses the literal
     * "isFormAddressSwitch" key in the same two places.
     */
    private static final String INTENT_POLYGON_LIST_KEY = "polygonList";

    @Bind(R.id.mapview_search_bottom_tab_frag_rv)
    RecyclerView mRecyclerView;
    private BottomTabFragmentItemAdapter mBottomTabFragmentItemAdapter;
    private List<Polygon> mPolygons;
    /**
     * A value of 0 turns on range checking and polygon filtering; any other value shows rows
     * unfiltered with range checking off.
     */
    private int mOriPageTag;

    public static BottomTabItemFragment newInstance(List<Polygon> polygonList, int fromAddressSwitch) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the list implementation is not Serializable.
        args.putSerializable(INTENT_POLYGON_LIST_KEY, (Serializable) polygonList);
        args.putInt("isFormAddressSwitch", fromAddressSwitch);
        BottomTabItemFragment fragment = new BottomTabItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure here is only logged, for example missing arguments, leaving mPolygons null
        // and mOriPageTag 0; a null mPolygons then makes setNewData skip filtering.
        try {
            mPolygons = (List<Polygon>) getArguments().getSerializable(INTENT_POLYGON_LIST_KEY);
            mOriPageTag = getArguments().getInt("isFormAddressSwitch");
        } catch (Exception e) {
            AppLogger.log("BottomTabItemFragment：传值转化过程出错了~");
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public BottomTabFragmentPresenter createPresenter() {
        return new BottomTabFragmentPresenter(getContext());
    }

    @Override
    protected int setLayoutResId() {
        return PAGE_LAYOUT_RES_ID;
    }

    /**
     * Rows arrive from outside through setNewData, so nothing is loaded lazily here.
     */
    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected void onViewCreatedMvp() {
        initView();
    }

    protected void initView() {
        initRv();
    }

    private void initRv() {

        //set RecyclerViewLayout
        LinearLayoutManager llm = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(llm);

        //set BottomTabFragmentItemAdapter
        mBottomTabFragmentItemAdapter = new BottomTabFragmentItemAdapter(ADAPTER_ITEM_LAYOUT_RES_ID, mPolygons);
        mBottomTabFragmentItemAdapter.enableShowFirstItemDefaultLabel(true);
        mBottomTabFragmentItemAdapter.enableOutOnRangeCheck(mOriPageTag == 0);
        // The empty view is attached, but isUseEmpty(false) hides it until setNewData switches it
        // on, so the empty layout is not shown before the first result.
        mBottomTabFragmentItemAdapter.setEmptyView(getEmptyView());
        mBottomTabFragmentItemAdapter.isUseEmpty(false);
        mBottomTabFragmentItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's tag must be a Boolean, since a null tag throws on unboxing; only rows
                // tagged true are submitted, using the adapter's current data at that position.
                if((boolean)view.getTag()){
                    ((MapViewSearchDisplayActivity)(getActivity())).submitDeliveryAddress(mBottomTabFragmentItemAdapter.getData().get(position));
                }


            }
        });
        mRecyclerView.setAdapter(mBottomTabFragmentItemAdapter);
        //set RecyclerView other properties
        mRecyclerView.setHasFixedSize(true);
    }

    private View getEmptyView() {
        // Inflated with a null parent, so layout params from the layout's root element are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(EMPTY_VIEW_RES_ID, null);
        view.findViewById(R.id.re_getlocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast fails if the fragment is hosted by any other activity.
                MapViewSearchDisplayActivity activity = (MapViewSearchDisplayActivity) getActivity();
                activity.relocate();
            }
        });
        return view;
    }

    /**
     * Must run after onViewCreatedMvp, because the adapter is created in initRv and an earlier
     * call throws NullPointerException. A null list is only logged and the previous rows remain,
     * though the empty view has already been enabled.
     */
    public void setNewData(List<MapInfoBean> mapInfoBeanList){
        mBottomTabFragmentItemAdapter.isUseEmpty(true);
        if(null == mapInfoBeanList){
            AppLogger.log("传入的数据为null");
        }else {
            //sort the list when enter from home page
            if(mOriPageTag == 0 && mPolygons != null){
                mBottomTabFragmentItemAdapter.setNewData(sortDataWhenFromHome(mapInfoBeanList));
            }else {
                mBottomTabFragmentItemAdapter.setNewData(mapInfoBeanList);
            }
        }
    }

    /**
     * 当从首页切换，和配送列表跳转过来，两者使用的这个fragment。需要区别处理
     */
    private List<MapInfoBean> sortDataWhenFromHome(List<MapInfoBean> mapInfoBeanList) {
        // Delegates to LbsLocator with the polygons given at creation; mPolygons is non-null here,
        // because setNewData checks it first.
        return LbsLocator.filterPointsInPolygons(mapInfoBeanList, mPolygons);

    }
}
