/*
 * Wires a back button, a search box, a cancel button and a result list into an AMap POI keyword
 * search. bindAdapter must be called once after construction, because it installs every listener
 * and the adapter. Text changes are debounced and empty text is dropped; each keyword then starts
 * an asynchronous search for the first page. Only responses matching the latest query are turned
 * into MapInfoBeans, optionally narrowed to the delivery polygons, and handed to the adapter. Row
 * clicks pass the row's in-range tag and bean to the subclass's onPoiItemClicked.
 */
package app.zalletix.a15998.view.customer.addressmanage;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * description: 地图搜索配送地址功能用到的Poi搜索辅助类,提供封装了Adapter的RecyclerView、和确定状态的EditText
 */

public abstract class MapPoiSearchHelper implements PoiSearch.OnPoiSearchListener {

    /**
     * Typing must pause this long before a search fires, so each keystroke does not start its own
     * request.
     */
    private static final long DEBOUNCE_MILLIS = 500;
    /**
     * Any other rCode is logged, and the list is left as it was.
     */
    private static final int SEARCH_SUCCESS_CODE = 1_000;
    /**
     * Only the first page of at most 20 items is ever requested.
     */
    private static final int FIRST_PAGE_NUM = 1, PAGE_SIZE = 20;

    protected MapSearchListClickedCallback callback;

    protected List<MapInfoBean> searchResults;
    protected AbsMapSearchAdapter adapter;

    /**
     * Holds the most recent query so that responses to older searches can be recognised and
     * dropped.
     */
    private PoiSearch.Query query; // Poi查询条件类
    private PoiSearch poiSearch; // POI搜索

    protected Context context;
    private ImageView backView;
    private EditText searchInput; //搜索输入文本框
    private TextView cancelView; //取消搜索按钮

    private RecyclerView resultList; //搜索结果列表
    /**
     * Its delivery-area point list is copied into every search result.
     */
    private MapInfoBean sourceBean;

    /**
     * 构造方法，传进地图搜索需要用到的View
     * @param context
     * @param backView
     * @param searchInput
     * @param cancelView
     * @param resultList
     * @param sourceBean
     * @param callback
     */
    public MapPoiSearchHelper(Context context, ImageView backView, EditText searchInput,
                               TextView cancelView, RecyclerView resultList, MapInfoBean sourceBean,
                              MapSearchListClickedCallback callback) {
        this.context = context;
        this.backView = backView;
        this.searchInput = searchInput;
        this.cancelView = cancelView;
        this.resultList = resultList;
        this.sourceBean = sourceBean;
        this.callback = callback;
    }

    /**
     * setupViews dereferences the adapter, so the adapter must be set before any listener is
     * installed.
     */
    public void bindAdapter(AbsMapSearchAdapter adapter) {
        this.adapter = adapter;
        setupViews();
    }
    private void setupViews() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back only finishes the screen when the context is that activity type; otherwise
                // the click does nothing.
                if (context instanceof LdyBaseMvpActivity) {
                    ((LdyBaseMvpActivity) context).finishAnimation();
                }
            }
        });

        // Touching the input reveals the list and the cancel button. Returning false lets the
        // EditText still take focus and place the cursor.
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                resultList.setVisibility(View.VISIBLE);
                cancelView.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // rx版本
        RxTextView.textChanges(searchInput)
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
                .filter(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence text) {
                        // Clearing the input, as clearSearch does, produces empty text that this
                        // filter stops, so no search runs.
                        return !TextUtils.isEmpty(text);
                    }
                })
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence text) {
                        // Text made only of spaces passes the filter and is searched as an empty
                        // keyword after trimming.
                        searchPoi(text.toString().trim());
                    }
                });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSearch();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(manager);
        // The empty view is registered but disabled until the first successful response enables
        // it, so no empty layout shows before any search.
        adapter.setEmptyView(R.layout.empty_speed_delivery_address_top_search, resultList);
        adapter.isUseEmpty(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the Boolean tag that AbsMapSearchAdapter.convert sets on every row.
                boolean isAddressInRange = (boolean) view.getTag();
                MapInfoBean mapInfoBean = (MapInfoBean) adapter.getData().get(position);
                // With a null callback the click is only logged and onPoiItemClicked is not
                // called.
                if(callback != null) {
                    onPoiItemClicked(isAddressInRange, mapInfoBean);
                }else{
                    AppLogger.log("点击回调未初始化");
                }

            }

        });
        resultList.setAdapter(adapter);
        resultList.setHasFixedSize(true);
    }

    /**
     * click event unimplemented operation
     * @param isAddressInRange
     * @param mapInfoBean
     */
     public abstract void onPoiItemClicked(boolean isAddressInRange,MapInfoBean mapInfoBean);

    /**
     * INVISIBLE keeps the cancel button's layout space, and isResultShowing reads this visibility.
     * The list is emptied and hidden before the text is cleared, and the keyboard is hidden last.
     */
    public void clearSearch() {
        cancelView.setVisibility(View.INVISIBLE);
        adapter.setNewData(new ArrayList<MapInfoBean>());
        resultList.setVisibility(View.GONE);

        searchInput.getText().clear();
        KeyboardUtils.hideSoftInput(cancelView);
    }

    /**
     * This method mark: the search result is showing
     * @return
     */
    public boolean isResultShowing() {
        // The cancel button's visibility stands for whether the result panel is open; the touch
        // handler and clearSearch set it.
        return cancelView.getVisibility() == View.VISIBLE;
    }


    /**
     * POI查询条件类query，poiSearch
     */
    private void searchPoi(String keyword) {
        //keyword表示搜索字符串，POI搜索类型和城市均传空字符串
        query = new PoiSearch.Query(keyword, "", "");
        query.setPageSize(PAGE_SIZE);// 设置每页最多返回多少条poiitem
        query.setPageNum(FIRST_PAGE_NUM);// 设置查第一页
        query.setCityLimit(true);// 设置 cityCode 所指定的城市内搜索(false 可以跨区域搜索)

        // A new PoiSearch is built for every keyword with this helper as its listener, so several
        // responses can be in flight; onPoiSearched keeps only the one matching the latest query.
        poiSearch = new PoiSearch(App.getContext(), query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 实现POI搜索结果监听
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode != SEARCH_SUCCESS_CODE) {
            AppLogger.log(String.format(Locale.getDefault(), "POI搜索失败，返回码：%d", rCode));
            return;
        }
        // 搜索poi的结果
        if (result != null && result.getQuery() != null) {
            // A response for a query other than the latest one is discarded, so slow earlier
            // searches cannot overwrite newer results.
            if (!result.getQuery().equals(query)) {
                AppLogger.log("POI搜索失败,不是同一条");
                return;
            }
            // 取得搜索到的poiitems
            ArrayList<PoiItem> poiItems = result.getPois();
            if (poiItems == null) {
                AppLogger.log("POI搜索成功，但返回的POI为null");
                return;
            }

            // A fresh list per response fully replaces the previous results.
            searchResults = new ArrayList<>();
            for (int i = 0, size = poiItems.size(); i < size; i++) {
                LatLonPoint latLonPoint = poiItems.get(i).getLatLonPoint();
                MapInfoBean mapInfoBean = new MapInfoBean();
                PoiItem poiItem = poiItems.get(i);

                mapInfoBean.setLatitude(latLonPoint.getLatitude());
                mapInfoBean.setLongitude(latLonPoint.getLongitude());

                //设置地址名称
                mapInfoBean.setLocationAddress(poiItem.getTitle());
                //设置省、市、区域及详细地址
                mapInfoBean.setProvinceCode(poiItem.getProvinceCode());
                mapInfoBean.setProvince(poiItem.getProvinceName());

                mapInfoBean.setCityCode(poiItem.getCityCode());
                mapInfoBean.setCurrentCity(poiItem.getCityName());

                mapInfoBean.setRegionCode(poiItem.getAdCode());
                mapInfoBean.setSelectedRegionName(poiItem.getAdName());

                mapInfoBean.setLocationDetailAddress(poiItem.getSnippet());
                // All results share the source bean's delivery-area point list.
                mapInfoBean.setaPointLatLngs(sourceBean.getaPointLatLngs());

                searchResults.add(mapInfoBean);
            }

            // Enabled now so that a search with zero results displays the empty layout.
            adapter.isUseEmpty(true);
            resultList.setVisibility(View.VISIBLE);
            updateResultList();
        } else {
            AppLogger.log("POI搜索失败,搜索结果为空");
        }
    }

    private void updateResultList() {
        // With no polygons, null or empty, all results are shown; otherwise LbsLocator narrows
        // them to the points inside the polygons.
        if (CollectionUtils.isEmpty(adapter.getPolygonList())) {
            adapter.setNewData(searchResults);
        } else {
            adapter.setNewData(LbsLocator.filterPointsInPolygons(searchResults, adapter.getPolygonList()));
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

}
