/*
 * Shows a pull-to-refresh list of stores, either the stores where a coupon can be used or all
 * stores of a business, depending on an intent extra. initView reads the extras, adds the header
 * rows and seeds the location before the adapter is set up. onDataPrepare sends one of two API
 * requests to the shared standardCallBack, which parses the store list, writes the total into the
 * header and hands the page to the base class. Each row shows name, address and the server's
 * distance. Tapping a row opens SubbranchMapActivity for that store.
 */
package app.zalletix.a15998.view.found;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.pulltorefresh.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import welrevio.amapcenter.AmapLocation;

public class ApplyStoreActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener {
    /**
     * Coupon record id, read from the intent only in coupon mode (businessType 0) and sent only by
     * getStoreListByCoupon.
     */
    private String recordId;
    /** 下拉刷新 **/
    private boolean isDrawDown = true;

    /**  0--券可使用门店;其他--全部门店;   **/
    private int businessType = 0;

    /** 当前门店id **/
    private String storeId;

    /**
     * Business id sent only by the all-stores request.
     */
    private String businessId;
    private LayoutInflater inflater;
    private TextView headTitle;

    /**
     * Seeded from the app's cached customer coordinates in initLocation and replaced when the
     * locator callback arrives; a pair of zeros is read by onGetView as having no location.
     */
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_simple_list_with_emptyview_grey, R.layout.title_default);
    }

    /** 1:隐藏头部门店总数，2:显示头部门店总数 **/
    private int typeFrom;


    @Override
    public void initView() {
        super.initView();
        Bundle bundle = getIntent().getExtras();
        TextView textView = (TextView) this.findViewById(R.id.tv_title);
        
        inflater=LayoutInflater.from(this);

        if (bundle != null) {
            typeFrom = bundle.getInt("typeFrom");
            storeId = bundle.getString("storeId");
            businessId = bundle.getString("businessId");
            // Bundle.getInt returns 0 for a missing key, so a bundle without this extra opens in
            // coupon mode.
            businessType = bundle.getInt("APPLYSTOREBUSINESSTYPE");

            if(businessType == 0){

                recordId = getIntent().getStringExtra("recordId");
                textView.setText("适用门店");

                //是否显示固定的头列表（现：只针对优惠券门店列表显示该门店头列表信息）
                View view = inflater.inflate(R.layout.head_apply_store,null);
                // Coupon mode adds this header before initHeadView adds its own, so the list then
                // carries two header rows above the first store.
                pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(view);
            }else{
                textView.setText("全部门店");
            }

        }
        textView.setTextSize(20);
        findViewById(R.id.ibt_back).setOnClickListener(this);
        // initHeadView must run after the extras are read, because it uses typeFrom. It must also
        // run before any load result arrives, since standardCallBack writes into headTitle.
        initHeadView();
        initLocation();
        initAdapter();
        pullToRefreshAdapterViewBase.getRefreshableView().setOnItemClickListener(this);
    }


    private void initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.item_store_list_head, null);
        pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(headView);
        headTitle = (TextView) headView.findViewById(R.id.store_list_head_title);

        // Any typeFrom other than 1 or 2, including the 0 left by a missing extra, keeps the
        // visibility the layout defines.
        if (typeFrom == 1) {
            headTitle.setVisibility(View.GONE);
        } else if (typeFrom == 2) {
            headTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "适用门店/全部门店");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending API requests registered for this activity, so no response lands on its
        // destroyed views.
        EasySupportApi.getInstance().cancelRequest(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        MobclickAgent.onResume(this);
        // onDataPrepare reads AppSession.currentUser in coupon mode, so the session is rebuilt
        // here whenever no user is held.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }

        StatService.onPageStart(this, "适用门店/全部门店");
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        // ListView positions count header rows. With both coupon-mode headers present, list
        // position 2 becomes adapter item 0.
        position = position - 2;
        if (position >= adapter.getCount()) {
            return;
        }




    }

    @Override
    public View onGetView(int position, View converView, ViewGroup parent) {
        SubbranchInfoBean itemBean = (SubbranchInfoBean) adapter.getItem(position);

        if (converView == null) {
            converView = inflater.inflate(R.layout.item_voucher_apply_store, null);
        }

        TextView tvStoreName = (TextView) ViewUtils.findView(converView, R.id.tv_storeName);
        TextView tvDistance = (TextView) ViewUtils.findView(converView, R.id.tv_distance);
        TextView tvAddress = (TextView) ViewUtils.findView(converView, R.id.tv_address);
        
        
        // 没有定位信息时不显示距离
        if (latitude==0f&&longitude==0f) {
            tvDistance.setVisibility(View.GONE);
           
        } else {
        	// The text comes from the distance stored in the bean returned by the server, not from
        	// latitude and longitude here.
        	tvDistance.setText(DistanceFormatter.format(itemBean.getDistance()));
            tvDistance.setVisibility(View.VISIBLE);
        }

        StringUtils2.setText(tvStoreName, itemBean.getStoreName());
        StringUtils2.setText(tvAddress, itemBean.getAddress());

        View voucherApplyStoreView = ViewUtils.findView(converView, R.id.voucher_apply_store_ll);
        // The position is stored on the row's inner layout so onClick can find the bean again
        // after the view is recycled.
        voucherApplyStoreView.setTag(R.id.tag_position, position);
        voucherApplyStoreView.setOnClickListener(this);

        return converView;
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        // Saved so standardCallBack, which runs later, knows whether the page replaces the list
        // (pull-down) or is appended.
        this.isDrawDown = isDrawDown;

        // When no user is logged in, no request is sent, so standardCallBack and its
        // executeOnLoadFinish never run for this load.
        if (AppSession.isLogin()) {
            if(businessType == 0){
                // Only the coupon mode sends the location from the locator. The all-stores mode
                // always sends the app's cached customer coordinates as strings.
                // AppSession.currentUser is read here without a null check, even though
                // onResume only starts a refresh when it is null.
                EasySupportApi.getInstance().getStoreListByCoupon(recordId, AppSession.currentUser.getBusinessId(), longitude, latitude, AppSession.getCustomerId() + "", standardCallBack);
            }else{
                EasySupportApi.getInstance().getStoreListByBusinessId(businessId, App.getContext().customerLng+"", App.getContext().customerLat+"", standardCallBack);
            }
        }

    }

    private ApiRequestCallback standardCallBack = new ApiRequestCallback(this) {

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            // The stores are parsed from the "storeList" entry of the response. The header total
            // comes separately from response.getTotal().
            List<SubbranchInfoBean> list = JsonUtil.getInstance().listFromJson(response.getResultString("storeList"), SubbranchInfoBean.class);

            // 头视图门店总数加载
            headTitle.setText("全部" + response.getTotal() + "家门店");

            // Once the adapter already holds at least the total count, further pages (but not a
            // pull-down refresh) are dropped and loading is marked finished. This keeps the list
            // from growing past the server total.
            if (isDrawDown || adapter.getCount() < response.getTotal()) {
                executeOnLoadDataSuccess(list, response.getTotal(), isDrawDown);
            } else {
                // 数据加载完成
                executeOnLoadFinish();
            }
        }

        @Override
        public void onFinish(int statusCode) {
            // Runs after every response, so the refresh indicator is cleared even when onSuccess
            // took the success path.
            executeOnLoadFinish();
        }
    };

    private void initLocation() {
        latitude = App.getContext().customerLat;
        longitude = App.getContext().customerLng;
        // The location arrives asynchronously. A coupon request sent before it arrives still
        // carries the cached coordinates set just above.
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.voucher_apply_store_ll:
                // The tag was set in onGetView, so it holds the adapter index, not the ListView
                // position that includes header rows.
                Integer position = (Integer) view.getTag(R.id.tag_position);
                SubbranchInfoBean infoBean = (SubbranchInfoBean) adapter.getItem(position);
                Intent mapIntent=new Intent();
                mapIntent.setClass(this, SubbranchMapActivity.class);
                Bundle mapbundle=new Bundle();
                // SubbranchMapActivity receives the whole serialized bean under
                // "detail_subbranch_info".
                mapbundle.putSerializable("detail_subbranch_info", infoBean);
                mapIntent.putExtras(mapbundle);
        		startActivity(mapIntent);
                break;
        }
    }
}
