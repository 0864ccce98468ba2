/*
 * Draws a delivery map with markers for the shop, the receiver and the courier, and moves the
 * courier once a minute. The first data comes from fragment arguments. Later fetches go through
 * the presenter, whose success callback redraws the markers and schedules the next tick on
 * mHandler. The pause flag, destroy flag and mNeedRefresh keep polling from fetching while paused
 * and stop it once the view is destroyed. For status 1 the courier's info window shows the driving
 * distance to the receiver from an async distance search; for status 5 it shows only the status
 * tip.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.SelectionFlag;
import app.zalletix.a15998.model.javabean.order.DeliveryInfoBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourierMapFragment extends LdyBaseMvpFragment<CourierDetailContract.View, CourierDetailPresenter>
        implements CourierDetailContract.View ,AMap.InfoWindowAdapter, DistanceSearch.OnDistanceSearchListener {
    @Bind(R.id.map_view)
    MapView mMapView;
    private AMap mAMap;
    @Bind(R.id.refresh_iv)
    ImageView mRefreshIv;
    private String mOrderId;
    private String mBusinessLogo = "";
    private String mCustomerLogo = "";
    /**
     * One minute in milliseconds (1 × 60 × 1000 = 60000). Every delay between delivery refreshes
     * uses it.
     */
    private final static int mDelayMillis = 1*60*1000;
    /**
     * Set when a refresh tick arrives while the fragment is paused, so that onResume runs the
     * skipped fetch instead of dropping it.
     */
    private boolean mNeedRefresh;
    private boolean mIsPause;
    private boolean mIsDestroy;
    private DeliveryInfoBean mBean;
    private Marker mMarker;
    /**
     * The shop and receiver positions are set once and never replaced. The courier position is
     * overwritten by each refresh that has valid coordinates.
     */
    private LatLng shopLatLng, mineLatLng, courierLatLng;
    private AMap.OnMapClickListener mMapClickListener;
    private DistanceSearch mDistanceSearch;
    private DistanceSearch.DistanceQuery mQuery;
    private View mInfoWindow;
    /**
     * Each message 0 is one refresh tick. The pause check comes first, so a paused fragment defers
     * the fetch even if it is also marked destroyed. Ticks keep coming only because a successful
     * fetch schedules the next one.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mIsPause) {
                mNeedRefresh = true;
            } else if (mIsDestroy){
                mHandler.removeMessages(0);
            } else {
                getDeliveryDetailByOrderId();
            }
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_courier_map;
    }

    @NonNull
    @Override
    public CourierDetailPresenter createPresenter() {
        return new CourierDetailPresenter(mContext);
    }

    /**
     * A bean passed in the arguments was already drawn by initArgument, so only the next tick is
     * scheduled. Without a bean the first fetch runs now.
     */
    @Override
    protected void lazyLoadData() {
        if (mBean == null) {
            getDeliveryDetailByOrderId();
        } else {
            mHandler.sendEmptyMessageDelayed(0, mDelayMillis);
        }
    }

    @Override
    protected void onViewCreatedMvp() {
        mIsDestroy = false;
        // No saved state is passed to the map, so it starts fresh each time the view is created.
        mMapView.onCreate(null);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setInfoWindowAdapter(this);
        // Inside the order detail page the map is a fixed preview: gestures are off and the manual
        // refresh icon is hidden.
        if (getActivity() instanceof OrderDetailNewActivity) {
            mAMap.getUiSettings().setAllGesturesEnabled(false);
            mRefreshIv.setVisibility(View.GONE);
        }
        // The listener is applied only here. setOnMapClickListener must therefore be called before
        // the view is created, or it has no effect.
        if (mMapClickListener != null) {
            mAMap.setOnMapClickListener(mMapClickListener);
        }
        if (!initArgument()) {

        }
    }

    /**
     * Returns false and draws nothing when there are no arguments. The current user's logos are
     * read first as defaults; showMarket replaces each with the bean's logo when that logo is
     * non-empty.
     */
    private boolean initArgument(){
        Bundle arguments = getArguments();
        if (arguments == null) {
            return false;
        } else {
            if (AppSession.currentUser != null) {
                mBusinessLogo = AppSession.currentUser.getBusinessLogo();
                mCustomerLogo = AppSession.currentUser.getCustomerLogo();
            }
            mOrderId = arguments.getString("orderId");
            showMarket((DeliveryInfoBean) arguments.getSerializable("deliveryInfo"));
        }
        return true;
    }

    public void setOnMapClickListener(AMap.OnMapClickListener listener) {
        mMapClickListener = listener;
    }

    /**
     * Lets the host stop polling: on the next tick the handler clears pending messages instead of
     * fetching, unless the fragment is paused.
     */
    public void setIsDestroy(boolean isDestroy) {
        mIsDestroy = isDestroy;
    }

    /**
     * With no order id, no request is sent and no success callback arrives. The error toast is
     * shown and polling stops.
     */
    private void getDeliveryDetailByOrderId() {
        if (StringUtils2.isEmpty(mOrderId)) {
            showToast("订单Id错误");
        } else {
            getPresenter().getDeliveryDetailByOrderId(mOrderId);
        }
    }

    /**
     * A null bean changes nothing. A coordinate pair counts only when both values are above zero;
     * zero or negative values are treated as missing. The null checks add the shop and receiver
     * markers at most once, although this method runs on every refresh. A refresh with no courier
     * position leaves the courier marker, camera and info window as they were.
     */
    private void showMarket(DeliveryInfoBean bean) {
        if (bean != null) {
            this.mBean = bean;
            if (!StringUtils2.isEmpty(bean.getBusinessLogo())) {
                mBusinessLogo = bean.getBusinessLogo();
            }
            if (!StringUtils2.isEmpty(bean.getCustomerLogo())) {
                mCustomerLogo = bean.getCustomerLogo();
            }
            //门店坐标位置
            if (shopLatLng == null && bean.getLatitude() > 0 && bean.getLongitude() > 0) {
                shopLatLng = new LatLng(bean.getLatitude(),
                        bean.getLongitude());
                showShopMarket();
            }
            //客户收货地址位置
            if (mineLatLng == null && bean.getReceiverLatitude() > 0 && bean.getReceiverLongitude() > 0) {
                mineLatLng = new LatLng(bean.getReceiverLatitude(),
                        bean.getReceiverLongitude());
                showMineMarket();
            }
            //配送员实时位置
            if (bean.getDeliveryLatitude() > 0 && bean.getDeliveryLongitude() > 0) {
                //显示配送员图标位置
                courierLatLng = new LatLng(bean.getDeliveryLatitude(), bean.getDeliveryLongitude());
                showCourierMarket();
            }
        }
    }

    /**
     * The marker view is inflated off-screen and turned into a bitmap only after the logo load
     * ends. The snapshot then holds the logo or the fallback image, not an empty icon. A failed
     * load still adds the marker, with the default image.
     */
    private void showShopMarket() {
        if (shopLatLng != null) {
            final View profile = LayoutInflater.from(mContext).inflate(R.layout.view_map_market, null);
            final ImageView iconIv = (ImageView) profile.findViewById(R.id.icon_iv);
            ImageLoader.getInstance().loadImage(mBusinessLogo, R.drawable.img_default_guider, iconIv, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    iconIv.setImageResource(R.drawable.img_default_guider);
                    addMarket(shopLatLng, BitmapDescriptorFactory.fromView(profile));
                    // Returning true marks the result as handled here, because the image is set by
                    // hand before the snapshot.
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    iconIv.setImageDrawable((Drawable) resource);
                    addMarket(shopLatLng, BitmapDescriptorFactory.fromView(profile));
                    return true;
                }
            });
        }
    }

    /**
     * Works like the shop marker, but uses the customer logo and the default customer image at the
     * receiver position.
     */
    private void showMineMarket() {
        if (mineLatLng != null) {
            final View profile = LayoutInflater.from(mContext).inflate(R.layout.view_map_market, null);
            final ImageView iconIv = (ImageView) profile.findViewById(R.id.icon_iv);
            ImageLoader.getInstance().loadImage(mCustomerLogo, R.drawable.img_default_customer, iconIv, new RequestListener() {
                @Override
                public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                    iconIv.setImageResource(R.drawable.img_default_customer);
                    addMarket(mineLatLng, BitmapDescriptorFactory.fromView(profile));
                    return true;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                    iconIv.setImageDrawable((Drawable) resource);
                    addMarket(mineLatLng, BitmapDescriptorFactory.fromView(profile));
                    return true;
                }
            });
        }
    }

    /**
     * The first call creates the courier marker; later calls move it and redraw the map, so there
     * is only one courier marker. The order detail page uses a view-based icon with an explicit
     * size; other hosts use the drawable directly.
     */
    private void showCourierMarket() {
        if (mMarker == null) {
            if (getActivity() instanceof OrderDetailNewActivity) {
                ImageView imageView = new ImageView(mContext);
                // SizeUtils.dp2px(40) by a(47) is the icon size used for the view-based marker in the
                // order detail page.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(SizeUtils.dp2px(40), SizeUtils.dp2px(47)));
                imageView.setImageResource(R.drawable.ic_courier_market);
                mMarker = addMarket(courierLatLng, BitmapDescriptorFactory.fromView(imageView));
            } else {
                mMarker = addMarket(courierLatLng, BitmapDescriptorFactory.fromResource(R.drawable.ic_courier_market));
            }
        } else {
            mMarker.setPosition(courierLatLng);
            mAMap.invalidate();
        }
        // The zoom is 70% of the map's maximum, so a maximum of 20 gives 14. In the order detail
        // page the centre is set 0.012 degrees north of the courier, which places the courier
        // below the middle of the preview.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getActivity() instanceof OrderDetailNewActivity ? new LatLng(courierLatLng.latitude+0.012,courierLatLng.longitude) : courierLatLng, mAMap.getMaxZoomLevel() * 0.7f));
        // Status 5 shows only the tip text, because the empty snippet hides the distance line.
        // Status 1 with a known receiver shows the window later, when the distance search returns.
        // Any other case hides the window.
        if (mBean.getCityDeliveryStatus() == 5) {
            mMarker.setTitle(mBean.getCityDeliveryStatusTips());
            mMarker.setSnippet("");
            mMarker.showInfoWindow();
        } else if (mBean.getCityDeliveryStatus() == 1 && mineLatLng != null) {
            calculateRouteDistance(courierLatLng, mineLatLng);
        } else {
            mMarker.hideInfoWindow();
        }
    }

    /**
     * Anchor (0.5, 0.9) is horizontally centred and 90% down the icon, so the icon's lower tip
     * sits on the coordinate.
     */
    private Marker addMarket(LatLng latLng, BitmapDescriptor descriptor) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.anchor(0.5f,0.9f);
        markerOption.icon(descriptor);

        return mAMap.addMarker(markerOption);
    }

    /**
     * The search and query are created on first use and then reused. Each call replaces the
     * origins with the single courier point and sets the receiver as destination; the result
     * arrives in onDistanceSearched.
     */
    private void calculateRouteDistance(LatLng startLat, LatLng endLat) {
        if (mDistanceSearch == null) {
            mDistanceSearch = new DistanceSearch(mContext);
            mDistanceSearch.setDistanceSearchListener(this);
            mQuery = new DistanceSearch.DistanceQuery();
            mQuery.setType(DistanceSearch.TYPE_DRIVING_DISTANCE);
        }
        List<LatLonPoint> startPoints = new ArrayList<>();
        startPoints.add(new LatLonPoint(startLat.latitude, startLat.longitude));
        mQuery.setOrigins(startPoints);
        mQuery.setDestination(new LatLonPoint(endLat.latitude, endLat.longitude));
        mDistanceSearch.calculateRouteDistanceAsyn(mQuery);
    }

    @OnClick(R.id.refresh_iv)
    public void onViewClicked() {
        // The pending tick is removed before fetching so that only one refresh chain runs, because
        // the success callback schedules a new tick.
        mHandler.removeMessages(0);
        getDeliveryDetailByOrderId();
    }

    @Override
    public void getDeliveryDetailSuccess(DeliveryInfoBean deliveryInfo) {
        // The next tick is scheduled here and only on success, which is what keeps polling going.
        mHandler.sendEmptyMessageDelayed(0, mDelayMillis);
        showMarket(deliveryInfo);
    }

    /**
     * One inflated window is reused for every marker and refilled each time with the marker's
     * title and snippet. A non-empty snippet follows the fixed prefix, and only the distance text
     * is coloured with the main colour.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (mInfoWindow == null) {
            mInfoWindow = LayoutInflater.from(mContext).inflate(R.layout.view_courier_info_window, null);
        }
        TextView titleTv = (TextView) mInfoWindow.findViewById(R.id.title_tv);
        titleTv.setText(marker.getTitle());
        String snippet = marker.getSnippet();
        if (StringUtils2.isEmpty(snippet)) {
            mInfoWindow.findViewById(R.id.snippet_tv).setVisibility(View.GONE);
        } else {
            mInfoWindow.findViewById(R.id.snippet_tv).setVisibility(View.VISIBLE);
            ((TextView) mInfoWindow.findViewById(R.id.snippet_tv)).setText(new SpanUtils()
                    .append("距离你").append(snippet).setForegroundColor(ContextCompat.getColor(mContext, R.color.main_color)).create());
        }
        return mInfoWindow;
    }

    /**
     * Returning null here keeps the full custom view from getInfoWindow in use.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onDistanceSearched(DistanceResult distanceResult, int errorCode) {
        // A failed search leaves the info window as it was. Only the first result is read, because
        // the query has a single origin.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            DistanceItem distanceItem = distanceResult.getDistanceResults().get(0);
            float distance = distanceItem.getDistance();
            String snippet;
            // Above 1000 m the distance is cut to two decimals of a kilometre: 2345.6 becomes
            // 2345, then 234, then 2.34 with the kilometre suffix. Up to 1000 m the raw float is
            // shown in metres, for example 850.0.
            if (distance > 1000) {
                snippet = ((int)distance / 10) / 100f + "公里";
            } else {
                snippet = distance + "米";
            }
            mMarker.setTitle(mBean.getCityDeliveryStatusTips());
            mMarker.setSnippet(snippet);
            mMarker.showInfoWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
        if (mMapView != null) {
            mMapView.onResume();
        }
        // Runs the fetch that was skipped while paused; its success restarts the one-minute chain.
        if (mNeedRefresh) {
            mNeedRefresh = false;
            getDeliveryDetailByOrderId();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, ticks set mNeedRefresh and leave the fetch to onResume.
        mIsPause = true;
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsDestroy = true;
        // The flag is set and pending ticks are cleared so that no fetch runs against the
        // destroyed map. mMapView is nulled so later pause or resume calls skip it.
        mHandler.removeMessages(0);
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        // When the last known status is neither 1 nor 5, a SelectionFlag marked selected is posted
        // on the default EventBus as the view goes away.
        if (mBean != null && mBean.getCityDeliveryStatus() != 1 && mBean.getCityDeliveryStatus() != 5) {
            SelectionFlag flag = new SelectionFlag();
            flag.setSelected(true);
            EventBus.getDefault().post(flag);
        }
        ButterKnife.unbind(this);
    }
}
