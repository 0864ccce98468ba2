/*
 * Shows a bottom popup that lets the user open a point in an installed external map app, and
 * passes map queries on to a Map2DBussiness object. getInstance keeps one shared object but
 * replaces the static Context and MapView on each call. startMapWork must run before queryPoint,
 * since it creates the business object. showNavigationDialog stores the coordinates and labels in
 * fields that the popup's click listeners read when tapped.
 */
package welrevio.amapcenter.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import welrevio.amapcenter.R;

/**
 * Tools for thirdpart map navigation work 用来配置及处理第三方地图应用打开事宜的类。
 * 
 */

public class ThirdPartMapNavigator {

    /**
     * Static and replaced by each getInstance call; used to inflate the popup, check installed
     * packages, start the external apps and build Map2DBussiness.
     */
    private static Context appContext = null;

    private static MapView appMapView = null;

    private static ThirdPartMapNavigator instance = null;

    private String title;
    private String content;
    private String latitude;
    private String longitude;
    private String sourceApp;
    private String source;

    /**
     * Rebuilt on every showDialog and null until the first one, which is why both dismiss paths
     * check for null.
     */
    private PopupWindow popupWindow = null;

    private Map2DBussiness business = null;

    private DriveRouteResult driveRouteResult = null;
    private BusRouteResult busRouteResult = null;
    private WalkRouteResult walkRouteResult = null;

    /**
     * 构造函数，生成一个单例；首先请调用该方法构造一个对象。
     * 
     * @param pContext
     *            执行该方法的Activity的Context。
     * @param pMapView
     *            执行该方法的Activity上使用的MapView。
     * @return 一个ThirdPartMapNavigator单例对象。
     */
    public static ThirdPartMapNavigator getInstance(Context pContext, MapView pMapView) {
        // Lazy creation without synchronization, so calls are expected from a single thread such
        // as the UI thread.
        if (instance == null) {
            instance = new ThirdPartMapNavigator();
        }
        // Assigned even when the instance already exists, so the most recent caller's Context and
        // MapView are used by every later call.
        appContext = pContext;
        appMapView = pMapView;

        return instance;
    }

    private void initBusiness() {
        business = new Map2DBussiness(appContext, appMapView);
    }

    /**
     * Call back from business to get the work results 从业务中获取地图工作结果的回调方法。
     * 
     * @param pCallback
     *            回调接口。
     */
    public void startMapWork(Map2DBussiness.MapWorkResultCallback pCallback) {
        // Each call replaces the previous business object, and later queryPoint calls go only to
        // the new one carrying this callback.
        initBusiness();
        business.setMapWorkResultCallback(pCallback);
    }

    /**
     * 把位置查询交给地图业务处理。
     */
    public void queryPoint(LatLonPoint pPoint, int pQueryType, boolean pShowTraffic) {
        // startMapWork must have run first, because business stays null until then.
        business.queryPoint(pPoint, pQueryType, pShowTraffic);
    }

    /**
     * 显示导航弹窗。
     * 
     * @param pActivity
     *            弹窗所在的Activity；
     * @param pParentView
     *            弹窗依附的View，弹窗显示在底部。
     * @param pSourceApp
     *            调起第三方地图后，做标识用。
     * @param pSource
     *            调起百度地图时src参数的前半部分。
     * @param nLat
     *            纬度。
     * @param nLng
     *            经度。
     * @param pTitle
     *            标题。
     * @param pContent
     *            内容。
     */
    public void showNavigationDialog(final Activity pActivity, View pParentView, String pSourceApp, String pSource,
            String nLat, String nLng, String pTitle, String pContent) {
        // These fields feed the Baidu and Gaode URIs built in the click listeners, which read them
        // only at tap time.
        title = pTitle;
        content = pContent;
        latitude = nLat;
        longitude = nLng;
        sourceApp = pSourceApp;
        source = pSource;
        // Closes a popup still on screen before a new one is built, so only one exists and its
        // dismiss listener restores the window alpha.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // 显示弹窗
        showDialog(pActivity, pParentView);

    }

    /**
     * Plain holders: nothing in this class fills these three results; outside code sets them and
     * reads them back.
     */
    public BusRouteResult getBusRouteResult() {
        return busRouteResult;
    }

    public void setBusRouteResult(BusRouteResult busRouteResult) {
        this.busRouteResult = busRouteResult;
    }

    public DriveRouteResult getDriveRouteResult() {
        return driveRouteResult;
    }

    public void setDriveRouteResult(DriveRouteResult driveRouteResult) {
        this.driveRouteResult = driveRouteResult;
    }

    public WalkRouteResult getWalkRouteResult() {
        return walkRouteResult;
    }

    public void setWalkRouteResult(WalkRouteResult walkRouteResult) {
        this.walkRouteResult = walkRouteResult;
    }

    /**
     * 退出弹窗。
     * 
     * @return 弹窗正在显示时返回true；弹窗没有处于显示状态是返回false。
     */
    public boolean dismissDialog() {
        // Returns true only when this call actually closed a showing popup; a null or hidden popup
        // gives false.
        boolean wasShowing = false;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            wasShowing = true;
        }

        return wasShowing;
    }

    private void showDialog(final Activity activity, View pParentView) {

        View popupView = LayoutInflater.from(appContext).inflate(R.layout.dialog_thirdpart_map, null);

        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setOutsideTouchable(true);

        // A popup reacts to outside touches on older Android versions only when it has a
        // background, so an empty drawable is set alongside setOutsideTouchable to let a tap
        // outside close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.setAnimationStyle(R.style.pop_anim_style);

        popupWindow.showAtLocation(pParentView, Gravity.BOTTOM, 0, 0);

        // Every dismissal, whether from the cancel row, a map row or an outside tap, restores full
        // opacity here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });

        // Dims the activity to 60 percent while the popup is up; paired with the reset to 1f in
        // onDismiss.
        setWindowAlpha(activity, 0.6f);

        // 这个界面上涉及到的控件
        // 百度地图
        TextView baidu = (TextView) popupView.findViewById(R.id.baidu_map);
        // 高德地图
        TextView gaode = (TextView) popupView.findViewById(R.id.gaode_map);
        // 没有安装第三方地图
        TextView nothirdpart = (TextView) popupView.findViewById(R.id.no_thirdpart_map);
        // 分割线1（百度地图的下边）
        final View line1 = popupView.findViewById(R.id.line_1);
        // 分割线2（高德地图的下边）
        final View line2 = popupView.findViewById(R.id.line_2);
        // 分割线3（没有安装第三方地图的下边）
        final View line3 = popupView.findViewById(R.id.line_3);

        // 判断有没安装百度地图
        if (isPackageInstalled(appContext, "com.baidu.BaiduMap")) {
            // Each map row is shown or hidden together with the divider below it, so a hidden row
            // leaves no stray line.
            baidu.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        } else {
            baidu.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }

        // 判断有没安装高德地图
        if (isPackageInstalled(appContext, "com.autonavi.minimap")) {
            gaode.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            gaode.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }

        // 如果百度和高德，一个都没安装，显示无百度，高德地图
        if (!(isPackageInstalled(appContext, "com.autonavi.minimap") || isPackageInstalled(appContext, "com.baidu.BaiduMap"))) {
            // The fallback row appears only when neither package is found; this check queries the
            // installed package list again instead of reusing the two results above.
            nothirdpart.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        } else {
            nothirdpart.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }

        // 退出
        TextView cancel = (TextView) popupView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果弹窗在显示，就退出
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果弹窗在显示，就退出
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                try {
                    // Builds the URI from the stored strings, for example location=30.5,114.3 and,
                    // for source "a" and sourceApp "b", src=a|b; values are joined without URL
                    // encoding.
                    Intent intent = Intent
                            .getIntent("intent://map/marker?location=" + latitude + "," + longitude + "&title=" + title + "&content=" + content
                                    + "&src=" + source + "|" + sourceApp + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    appContext.startActivity(intent); 
                } catch (URISyntaxException e) {
                    // A malformed URI only prints the stack trace, so the tap just closes the
                    // popup.
                    e.printStackTrace();
                }
                
            }
        });

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果弹窗在显示，就退出
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                try {
                
                    // Same pattern for the Gaode scheme: poiname comes from the title, lat and lon
                    // from the stored strings, and dev is fixed at 0.
                    Intent intentGaoDe = Intent.getIntent("androidamap://viewMap?sourceApplication=" + sourceApp + "&poiname=" + title + "&lat="
                            + latitude + "&lon=" + longitude + "&dev=" + 0);
                    appContext.startActivity(intentGaoDe);
                   
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 设置添加屏幕的背景透明度
     * 
     * @param bgAlpha
     *            0.0f到1.0f
     */
    public void setWindowAlpha(Activity activity, float bgAlpha) {
        // Blocks the calling thread for 200 ms before changing alpha; from showDialog and
        // onDismiss that is the UI thread.
        SystemClock.sleep(200);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 检查安卓设备上是否安装了指定的APP
     * 
     * @param pContext
     *            一个上下文对象。
     * @param pPackageName
     *            要检查的包名。
     * @return 已经安装返回true；未安装返回false。
     */
    public boolean isPackageInstalled(Context pContext, String pPackageName) {
        // 获取packagemanager
        final PackageManager packageManager = pContext.getPackageManager();
        // 获取所有已安装程序的包信息
        final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        final List<String> packageNames = new ArrayList<String>();

        // 从packageInfos中将包名字逐一取出，压入packageNames中
        if (packageInfos != null) {
            // Every installed package name is copied into a list that is then searched linearly; a
            // null package list leaves it empty and gives false.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);

            }

        }

        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(pPackageName);
    }

}
