/*
 * Gets a single device location from the AMap location client after asking the user for runtime
 * permissions. Both entry points, the callback-based requestLocation and the Rx
 * locationObservable, run a permission request first and call startLocation only when it succeeds.
 * startLocation builds a new client set up for one high-accuracy fix with address, and reports the
 * result to an OnLocationListener as success or failure. The shared instance keeps the most recent
 * client, and stopLocation and release act on that client.
 */
package app.zalletix.utils;

import android.Manifest;
import android.app.Activity;

import app.zalletix.a15998.core.App;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.builder.PermissionBuilder;

import rx.Observable;
import rx.Subscriber;

public class LocationUtil {
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    private static LocationUtil instance = null;

    /**
     * Lazily creates one shared instance. The null check is repeated inside the class lock so that
     * two threads passing the first check together still create only one instance.
     */
    public static LocationUtil getInstance(){
        if (instance == null){
            synchronized (LocationUtil.class){
                if (instance == null){
                    instance = new LocationUtil();
                }
            }
        }

        return instance;
    }

    public void requestLocation(final Activity activity, final OnLocationListener listener){
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // On success, location starts with the caller's listener. On failure a toast is shown and
        // the listener is never called.
        new PermissionBuilder(activity).setOnPermissionListener(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                startLocation(listener);
            }

            @Override
            public void onPermissionFailure() {
                ToastUtils.showToast(activity, "");
            }
        }).build().request(permissions);
    }

    public Observable<AMapLocation> locationObservable(final Activity activity){
        String[] permissions = new String[]{"", "", "",
                "", ""};

        // Nothing runs until subscription, and each subscriber triggers its own permission request
        // and its own location client. The observable emits one location and then completes, or it
        // signals an error.
        return Observable.create(new Observable.OnSubscribe<AMapLocation>() {
            @Override
            public void call(final Subscriber<? super AMapLocation> subscriber) {
                new PermissionBuilder(activity).setOnPermissionListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        startLocation(new OnLocationListener() {
                            @Override
                            public void success(AMapLocation location) {
                                subscriber.onNext(location);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void failure(String errString) {
                                subscriber.onError(new Throwable(errString));
                            }
                        });
                    }

                    @Override
                    public void onPermissionFailure() {
                        subscriber.onError(new Throwable(""));
                    }
                }).build().request(permissions);
            }
        });
    }

    private void startLocation(final OnLocationListener listener) {
        // A new client is created on every call and replaces the field, so stopLocation and
        // release reach only the latest client.
        locationClient = new AMapLocationClient(App.getContext());

        locationOption = new AMapLocationClientOption();

        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // setOnceLocation(true) asks for a single fix, and setNeedAddress asks for address details
        // to be included in the result.
        locationOption.setOnceLocation(true);
        locationOption.setNeedAddress(true);

        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null){
                    // An error code of 0 is treated as a successful fix. Any other code passes the
                    // client's error info to failure, and a null location goes to failure too.
                    if (aMapLocation.getErrorCode() == 0){
                        listener.success(aMapLocation);
                    }else {
                        listener.failure(aMapLocation.getErrorInfo());
                    }
                }else {
                    listener.failure("");
                }
            }
        });
    }

    public void stopLocation(){
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    public void release(){
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    /**
     * The callback pair for one location request: success receives the fix and failure receives an
     * error text.
     */
    public interface OnLocationListener{
        void success(AMapLocation location);
        void failure(String errString);
    }
}
