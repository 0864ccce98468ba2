/*
 * Shows a courier's delivery tips, a call button and an embedded map inside an order detail screen
 * hosted by OrderDetailNewActivity. setData decides whether the card applies; if it does, it
 * stores the order id and asks the activity to load delivery detail. setDeliveryDetail then fills
 * the text, shows or hides the phone icon, and adds or reshows a CourierMapFragment in
 * container_rl. The fragment is created once and afterwards only hidden or shown, with
 * setIsDestroy set to match. Tapping the map opens CourierMapActivity, and tapping the phone icon
 * opens a dialog that requests CALL_PHONE before dialing.
 */
package app.zalletix.a15998.view.order.orderDetail.moduleViews;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.DeliveryInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.order.orderDetail.CourierMapActivity;
import app.zalletix.a15998.view.order.orderDetail.CourierMapFragment;
import app.zalletix.a15998.view.order.orderDetail.OrderDetailNewActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.permission.PermissionManager;
import com.sylarix.androidframe.permission.base.OnPermissionListener;

public class OrderMapView extends LinearLayout {
    @Bind(R.id.info_tv)
    TextView infoTv;
    @Bind(R.id.phone_iv)
    ImageView phoneIv;
    /**
     * The constructor casts its context to this type, so the view can only be inflated inside
     * OrderDetailNewActivity; any other context throws a ClassCastException.
     */
    private OrderDetailNewActivity mActivity;
    /**
     * Holds the latest info accepted by setDeliveryDetail; the map click and the call dialog read
     * it, so both need an earlier successful setDeliveryDetail.
     */
    private DeliveryInfoBean mBean;
    private String mOrderId;
    private CourierMapFragment mMapFragment;

    public OrderMapView(Context context) {
        this(context, null);
    }

    public OrderMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mActivity = (OrderDetailNewActivity) context;
        inflate(context, R.layout.view_order_detail_map, this);
        ButterKnife.bind(this);
        // The card starts hidden, and only setDeliveryDetail with usable data makes it visible.
        setVisibility(GONE);
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    /**
     * 判断是否需要显示地图
     */
    public void setData(OrderBean bean) {
        int deliveryStatus = bean.getCityDeliveryStatus();
        // Only quick-delivery orders whose city delivery status is 1 or 5 keep the map; every
        // other order takes the hide branch.
        if (!(bean.isQuickDeliveryOrder() && (deliveryStatus == 1 || deliveryStatus == 5))) {
            if (mMapFragment != null) {
                // The existing fragment is flagged and hidden rather than removed, so a later
                // valid detail can show it again.
                mMapFragment.setIsDestroy(true);
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                ft.hide(mMapFragment);
                ft.commit();
            }
            setVisibility(GONE);
        } else {
            this.mOrderId = bean.getTid();
            // mOrderId is set before this call because setDeliveryDetail puts it into the fragment
            // arguments and the map click intent.
            mActivity.getDeliveryDetailByOrderId();
        }
    }

    /**
     * 设置配送员信息
     */
    public void setDeliveryDetail(DeliveryInfoBean bean) {
        // Null info, a non-positive longitude or latitude, or a shipper type other than 2 or 3
        // only hides the card and leaves any existing fragment untouched.
        if (bean == null || bean.getDeliveryLongitude() <= 0 || bean.getDeliveryLatitude() <= 0
                || (bean.getShipperType() != 2 && bean.getShipperType() != 3)) {
            setVisibility(GONE);
        } else {
            mBean = bean;
            setVisibility(VISIBLE);
            String tips = bean.getDeliveryTips();
            if (StringUtils2.isEmpty(tips)) {
                infoTv.setText("");
            } else {
                // Colours the text between the two markers. For 骑手预计12:30送达, firstIndex is 2 and
                // lastIndex is 9, which gives 骑手预计, then the coloured 12:30, then 送达.
                int firstIndex = tips.indexOf("预计");
                int lastIndex = tips.indexOf("送达");
                // If a marker is at index 0 or missing, or the markers are out of order, the tip
                // is shown as plain text.
                if (firstIndex > 0 && lastIndex > 0 && lastIndex > firstIndex) {
                    // Adding 2 keeps the two-character start marker in the uncoloured prefix.
                    String tips1 = tips.substring(0, firstIndex + 2);
                    String tips2 = tips.substring(firstIndex + 2, lastIndex);
                    String tips3 = tips.substring(lastIndex, tips.length());
                    SpanUtils spanUtils = new SpanUtils().append(tips1)
                            .append(tips2)
                            .setForegroundColor(ContextCompat.getColor(mActivity, R.color.main_color))
                            .append(tips3);
                    infoTv.setText(spanUtils.create());
                } else {
                    infoTv.setText(tips);
                }
            }
            phoneIv.setVisibility(StringUtils2.isEmpty(bean.getDeliveryPhone()) ? GONE : VISIBLE);

            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            // The bundle captures the order id and bean from this first call only; later calls
            // update mBean, which the click listener reads, but not the fragment arguments.
            if (mMapFragment == null) {
                mMapFragment = new CourierMapFragment();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", mOrderId);
                bundle.putSerializable("deliveryInfo", mBean);
                mMapFragment.setArguments(bundle);
                mMapFragment.setOnMapClickListener(new AMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        Intent intent = new Intent(mActivity, CourierMapActivity.class);
                        intent.putExtra("orderId", mOrderId);
                        intent.putExtra("deliveryInfo", mBean);
                        mActivity.startActivity(intent);
                    }
                });

                ft.add(R.id.container_rl, mMapFragment, CourierMapFragment.class.getName())
                        .commit();
            } else {
                ft.show(mMapFragment).commit();
            }
            // Cleared on this visible path, which mirrors the true value setData sets when it
            // hides the map.
            mMapFragment.setIsDestroy(false);
        }
    }

    /**
     * 拨打电话弹窗处理
     */
    private void showPhoneCallDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        // The buttons are looked up only after setContentView, so findViewById searches the
        // dialog_callphone layout.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_callphone);

        TextView tv_title = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_phone = (TextView) dialog.getWindow().findViewById(R.id.tv_phone);

        tv_title.setText("拨打配送员电话");
        StringUtils2.setText(tv_phone, mBean.getDeliveryPhone());

        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Dials only once CALL_PHONE is granted; the dialog closes whether the request succeeds or
        // fails.
        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] permissions = {"android.permission.CALL_PHONE"};
                permission(new OnPermissionListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onPermissionSuccessful() {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mBean.getDeliveryPhone()));
                        mActivity.startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        dialog.dismiss();
                    }
                }, permissions);
            }
        });
    }

    private void permission(OnPermissionListener listener, String[] permission) {
        // The single permission array is passed as one group inside the two-dimensional request.
        new PermissionManager.Builder(mActivity).setListener(listener).build().request(new String[][]{permission});
    }

    @OnClick(R.id.phone_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone_iv:
                showPhoneCallDialog();
                break;
        }
    }
}
