/*
 * Drives store selection. It fetches a city's store list and region list together, then offers the
 * first returned store in a confirm dialog or falls back to a no-store prompt, and opens a
 * ScanShopListDialog on demand for a manual choice. It acts as that dialog's callback: it
 * refetches stores when a region tab changes and launches city selection when the city label is
 * tapped, after which changeCity refetches regions. The location fields and the combined result in
 * eatZipBean are shared by every request and dialog. Results and errors go to IScanShopView, and
 * onDestroy drops the held references.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanEatZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopItem;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.framework.v1.support.MvpModel;
import com.sylarix.androidframe.framework.v1.support.MvpView;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.rx.ViewSubscriber;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

public class ScanShopUtils<T extends RxAppCompatActivity> implements ScanShopListDialog.CallBack, MvpModel {


    private T activity;

    /**
     * cityCode, longitude and latitude are set by loadShopsAt or loadNearbyShops, and cityCode
     * also by changeCity; all are empty strings until then.
     */
    private String cityCode = "";
    private String cityName = "";
    private String longitude = "";
    private String latitude = "";

    private ScanShopListDialog shopDialog;
    private IScanShopView view;
    private ScanEatZipBean eatZipBean;
    private ScanEatModel shopApi;

    /**
     * The loading methods go through shopApi, so they are not meant to be called after this clears
     * it.
     */
    @Override
    public void onDestroy() {
        shopDialog = null;
        shopApi = null;
        view = null;
        eatZipBean = null;
    }

    /**
     * Unlike loadNearbyShops, this leaves cityName as it was.
     */
    public void loadShopsAt(String areaCode, String districtCode, String longitude, String latitude) {
        this.cityCode = areaCode;
        this.longitude = longitude;
        this.latitude = latitude;
        fetchShopsWithRegions(districtCode);
    }

    public void loadNearbyShops(String districtCode) {
        // Takes the city code, coordinates and city name from the application context; the
        // coordinates are turned into strings with String.valueOf.
        this.cityCode = App.getContext().customerCityPhoneCode;
        this.longitude = String.valueOf(App.getContext().customerLng);
        this.latitude = String.valueOf(App.getContext().customerLat);
        this.cityName = App.getContext().customerCity;

        fetchShopsWithRegions(districtCode);
    }

    private void fetchShopsWithRegions(String districtCode) {

        // zip emits one combined bean only after both requests emit, and an error from either one
        // goes to onFailure instead.
        Observable.zip(shopApi.fetchShopList(activity, cityCode, districtCode, longitude, latitude),
                shopApi.fetchRegionList(activity, cityCode), new Func2<ShopListBean, RegionListBean, ScanEatZipBean>() {
                    @Override
                    public ScanEatZipBean call(ShopListBean shopListBean, RegionListBean regionListBean) {
                        ScanEatZipBean zipBean = new ScanEatZipBean();
                        zipBean.setShopListBean(shopListBean);
                        zipBean.setRegionListBean(regionListBean);
                        return zipBean;
                    }
                }).compose(RxTransformers.apply(activity, view, true)).subscribe(new ViewSubscriber<ScanEatZipBean>(view) {
            @Override
            public void onSuccess(ScanEatZipBean zipBean) {
                eatZipBean = zipBean;
                showCurrentStore();
            }

            @Override
            public void onFailure(Throwable e) {
                // Errors are told apart by message: a "002" prefix means catering is not open,
                // with the rest of the message passed on. A null message falls through to the toast.
                if (e.getMessage() != null && e.getMessage().startsWith("002")) {
                    // replaceAll strips every "002" in the message, not just the prefix:
                    // "002abc002" becomes "abc".
                    ScanShopUtils.this.view.unOpenCatering(e.getMessage().replaceAll("002", ""));
                } else if ("nostore".equals(e.getMessage())) {
                    // Only an exact "nostore" message leads to the no-store prompt.
                    showNoStoreDialog();
                } else
                    view.showToast(e.getMessage());
            }
        });

    }

    private void showCurrentStore() {
        // A null store bean shows nothing at all; an empty store list goes to the no-store prompt.
        if (eatZipBean.getShopListBean() != null) {
            List<ShopItem> shopList = eatZipBean.getShopListBean().getStoreList();
            if (CollectionUtils.isNotEmpty(shopList)) {
                final ShopItem tempShopItem = shopList.get(0);
                if (StringUtils2.isNotEmpty(tempShopItem.getStoreName())) {
                    view.changeStoreName(tempShopItem.getStoreName());
                }
                // the nearest store is farther than 1000 m away
                if (NumberUtils.toDouble(tempShopItem.getDistance()) > 1000) {
                    showNoStoreDialog();
                } else {
                    // The dialog is not cancelable, so the user must either confirm this store or
                    // reopen the list.
                    DefaultDialogFactory.getInstance().createConfirmBuilder(activity)
                            .title((CharSequence) ("您当前在" + tempShopItem.getStoreName()))
                            .content(tempShopItem.getAddress())
                            .positiveText("开始点餐").negativeText("重新选择").cancelable(false)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    showShopListDialog();
                                }
                            }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The chosen store id is saved in shared preferences before the view
                            // is told to switch store.
                            SPUtils.getInstance().put("scan_eat_shop_id", tempShopItem.getStoreId());
                            view.changeStoreId(tempShopItem);
                        }
                    }).show();
                }
            } else {
                showNoStoreDialog();
            }
        }
    }

    /**
     * Fetches a token and hands it to the view together with the store given here; on failure,
     * this class sends nothing to the view.
     */
    public void requestAuthToken(final ShopItem shopItem) {
        shopApi.fetchAuthToken(activity).compose(RxTransformers.apply(activity, view, true)).subscribe(new ViewSubscriber<String>(view) {
            @Override
            public void onSuccess(String s) {
                ScanShopUtils.this.view.getAuthTokenInfo(shopItem, s);
            }

            @Override
            public void onFailure(Throwable e) {
            }
        });
    }

    /**
     * Cancelable is off, so the user either opens the store list or ends the screen through
     * view.finish().
     */
    private void showNoStoreDialog() {
        DefaultDialogFactory.getInstance().createConfirmBuilder(activity)
                .title((CharSequence) "附近没有门店")
                .content("根据您的定位，没有找到相应的门店")
                .positiveText("选择门店").negativeText("取消").cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showShopListDialog();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                view.finish();
            }
        }).show();
    }

    private void showShopListDialog() {
        // eatZipBean is null until the combined fetch succeeds, so before that only a toast is
        // shown.
        if (eatZipBean == null) {
            view.showToast("数据异常");
        } else {
            // The dialog is built once from the beans current at that moment and then reused;
            // later data reaches it through setNewData and setRegionData.
            if (shopDialog == null) {
                shopDialog = new ScanShopListDialog(activity, eatZipBean.getRegionListBean(), eatZipBean.getShopListBean()).setCallBack(this);
                ShopListBean shopListBean = eatZipBean.getShopListBean();

                if (shopListBean != null) {
                    // The store bean's city name wins when non-empty; otherwise cityName keeps
                    // whatever loadNearbyShops or changeCity set, possibly the initial empty
                    // string, which setCityTv ignores.
                    if (!StringUtils2.isEmpty(shopListBean.getCityName())) {
                        cityName = shopListBean.getCityName();
                    }
                }
                shopDialog.setCityTv(cityName);
            }
            shopDialog.show();
        }
    }


    public ScanShopUtils(T activity, IScanShopView view) {
        this.activity = activity;
        this.view = view;
        shopApi = new ScanEatModel();
    }

    /**
     * The name and the saved id change only when the store has a non-empty name, but the view is
     * told about the store in every case.
     */
    @Override
    public void onShopListItemClick(ShopItem shopItem) {
        if (StringUtils2.isNotEmpty(shopItem.getStoreName())) {

            view.changeStoreName(shopItem.getStoreName());
            SPUtils.getInstance().put("scan_eat_shop_id", shopItem.getStoreId());
        }
        view.changeStoreId(shopItem);
    }

    @Override
    public void onShopListClick(View v) {
        // Acts only for the city label's id; other views passed here are ignored.
        if (v.getId() == R.id.choose_city_tv) {
            Intent intent = new Intent();
            intent.putExtra("ChooseCityType", ChooseCityActivity.TYPE_CATEFING);
            intent.setClass(activity, ChooseCityActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onTabSelected(String regionCode) {
        // Refetches stores for the current city and coordinates; an empty region code comes from
        // the all-regions tab.
        fetchShopList(cityCode, regionCode, longitude, latitude);
    }

    private void fetchShopList(String areaCode, String districtCode, String longitude, String latitude) {
        // Unlike the combined fetch, this has no "nostore" branch, and its result only replaces
        // the dialog's list without touching eatZipBean.
        shopApi.fetchShopList(activity, areaCode, districtCode, longitude, latitude)
                .compose(RxTransformers.apply(activity, view)).subscribe(new ViewSubscriber<ShopListBean>(view) {
            @Override
            public void onSuccess(ShopListBean shopListBean) {
                updateShopList(shopListBean);
            }

            @Override
            public void onFailure(Throwable e) {
                if (e.getMessage() != null && e.getMessage().startsWith("002")) {
                    ScanShopUtils.this.view.unOpenCatering(e.getMessage().replaceAll("002", ""));
                } else
                    view.showToast(e.getMessage());
            }
        });
    }

    private void updateShopList(ShopListBean shopListBean) {
        // If the dialog was never created, the fetched list is dropped.
        if (shopDialog != null) {
            shopDialog.setNewData(shopListBean.getStoreList());
        }
    }

    /**
     * Updates the label at once, stores the new city for later requests, and refetches only the
     * region list; the coordinates stay unchanged.
     */
    public void changeCity(String cityName, String cityCode) {
        if (shopDialog != null) {
            shopDialog.setCityTv(cityName);
        }
        this.cityName = cityName;
        this.cityCode = cityCode;
        fetchRegions(cityCode);
    }

    private void fetchRegions(String areaCode) {
        // A failure here leaves the dialog's tabs as they were.
        shopApi.fetchRegionList(activity, areaCode).compose(RxTransformers.apply(activity, view))
                .subscribe(new ViewSubscriber<RegionListBean>(view) {
                    @Override
                    public void onSuccess(RegionListBean regionListBean) {
                        updateRegions(regionListBean);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                });
    }

    private void updateRegions(RegionListBean regionListBean) {
        if (shopDialog != null) {
            // shopDialog is only created while eatZipBean is set, and onDestroy clears both
            // together, so eatZipBean is non-null here and is kept in line with the dialog's tabs.
            eatZipBean.setRegionListBean(regionListBean);
            shopDialog.setRegionData(regionListBean);
        }
    }

    /**
     * Screen-side callbacks: token delivery, closing, store name and store changes, and the
     * message for when catering is not open.
     */
    public interface IScanShopView extends MvpView {
        void getAuthTokenInfo(ShopItem shopItem, String authToken);

        void finish();

        void changeStoreName(String storeName);

        void changeStoreId(ShopItem shopItem);

        void unOpenCatering(String storeName);

    }
}
