/*
 * Runs a scan-to-buy screen: the camera reads barcodes or QR codes, the user's location picks a
 * nearby store, and scanned products are added to that store's cart and settled through the
 * presenter. Startup runs from the camera permission to a location fix, which is posted as an
 * OrderInfo event that this same activity receives and turns into the initial data request
 * answered by showZipData. A scan goes through a barcode lookup, then a SKU lookup, then either a
 * direct add or a SKU dialog, then a fly-to-cart animation. mStoreId, mGoodsId, mBarCode and mData
 * are shared across these asynchronous steps, so each step must set its field before the next
 * request goes out. Code recognition is paused while any tracked dialog is open and resumed once
 * the last one closes.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.OrderInfo;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProProcessingBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.scan.GoodsItem;
import app.zalletix.a15998.model.javabean.scan.GoodsListByBarCodeBean;
import app.zalletix.a15998.model.javabean.scan.RegionListBean;
import app.zalletix.a15998.model.javabean.scan.ScanBuyCartListBean;
import app.zalletix.a15998.model.javabean.scan.ScanBuyZipBean;
import app.zalletix.a15998.model.javabean.scan.ShopItem;
import app.zalletix.a15998.model.javabean.scan.ShopListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.a15998.model.javabean.shoppingCart.DisableGoodsBean;
import app.zalletix.a15998.presenter.customer.ScanBuyContract;
import app.zalletix.a15998.presenter.customer.ScanBuyPresenter;
import app.zalletix.utils.LocationUtil;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.shopcart.adapter.GoodsCannotBuyListAdapter;

import butterknife.Bind;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxCheckedTextView;
import com.sylarix.androidframe.common.cache.ObjectCache;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;
import com.sylarix.androidframe.permission.PermissionGroups;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.rx.RxSubscriber;
import com.sylarix.androidframe.rx.RxTransformers;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Acts as the presenter's view and as the callback target for the scan animation, the three scan
 * dialogs and the QR scanning widget, so every result from those components comes back into this
 * one activity.
 */
public class ScanBuyActivity extends LdyBaseMvpActivity<ScanBuyContract.View, ScanBuyPresenter> implements ScanBuyContract.View, ScanAnim.ScanAnimListener,
        ScanCartListDialog.CallBack, ScanGoodsListDialog.CallBack, ScanShopListDialog.CallBack, QRCodeView.Delegate {

    /**
     * Key in ObjectCache for the last store the user confirmed. It is read by showZipData and by
     * onEvent case 1, and written by the confirm dialog and by a shop list click.
     */
    public static final String CACHE_SHOP_ID = "CACHE_SHOP_ID";
    /**
     * Request code given to Matisse.forResult and matched again in onActivityResult.
     */
    public static final int RESULT_CODE_CHOOSE_IMG = 1;

    @Bind(R.id.zxing_view)
    ZXingView mScanView;

    @Bind(R.id.left_btn)
    ImageView mLeftBtn;

    /**
     * Its checked state is toggled by the flash button handler in bindEvent and is used to decide
     * whether the next click turns the light on or off.
     */
    @Bind(R.id.open_flash_light_ctv)
    CheckedTextView mOpenFlashLightCtv;

    @Bind(R.id.scan_toolbar)
    Toolbar mScanToolbar;

    @Bind(R.id.barcode_ctv)
    CheckedTextView mBarcodeCtv;

    @Bind(R.id.album_ctv)
    CheckedTextView mAlbumCtv;

    @Bind(R.id.shop_name_tv)
    TextView mShopNameTv;

    @Bind(R.id.cart_num_tv)
    TextView mCartNumTv;

    @Bind(R.id.cart_icon_iv)
    ImageView mCartIconIv;

    @Bind(R.id.total_amount_tv)
    TextView mTotalAmountTv;

    @Bind(R.id.settle_tv)
    TextView mSettleTv;

    @Bind(R.id.settle_bar_cl)
    ConstraintLayout mSettleBarCl;

    @Bind(R.id.goods_msg)
    TextView mGoodsMsg;

    @Bind(R.id.goods_amount)
    TextView mGoodsAmount;

    @Bind(R.id.shop_cart_msg_layout)
    LinearLayout mShopCartMsgLayout;

    @Bind(R.id.scan_buy_explain_tv)
    TextView mScanBuyExplainTv;


    /**
     * Fly-to-cart animation. It is created once in onCreateMvp and released in onDestroy, and its
     * isReady check gates most click handlers.
     */
    private ScanAnim mScanAnim;

    /**
     * Created on first open and reused afterwards; showCartListData pushes fresh cart contents
     * into it.
     */
    private ScanCartListDialog mCartListDialog;

    /**
     * Replaced by a new dialog each time a barcode matches several products.
     */
    private ScanGoodsListDialog mGoodsListDialog;

    /**
     * Built on first open from the region and shop data held in mData at that moment. Later data
     * reaches it through setRegionData and showShopListData.
     */
    private ScanShopListDialog mShopListDialog;

    /**
     * 是否已经加载完数据
     */
    private boolean mIsLoadComplete = false;

    /**
     * Built on the first product that needs a SKU choice and reused for later scans.
     */
    private NewProdetailSkuDialog mSkuDialog;

    /**
     * Starts as an empty bean so the field is never null before showZipData replaces it.
     * showCartListData later replaces its cart and statistics parts in place.
     */
    private ScanBuyZipBean mData;
    /**
     * Store sent with every presenter request. It is empty until the first returned store, the
     * cached store, the user's store, or a list selection sets it.
     */
    private String mStoreId = "";
    /**
     * City code taken from the location fix or from a city-selection event; it is sent with
     * loadShopList.
     */
    private String mCityPhoneCode = "";
    private String mCityName = "";

    /**
     * Once set, showZipData opens the shop list instead of running the distance and cached-store
     * checks.
     */
    private boolean mIsLocationFailure = false;

    /**
     * Local item id of the product currently being added. addShoppingCart and moreGoods read it
     * after the SKU response arrives, so getGoodsSkuInfo must set it first.
     */
    private String mGoodsId;
    /**
     * Last scanned or typed barcode; it is passed along with the SKU request.
     */
    private String mBarCode;

    /**
     * Kept as strings and empty until a location fix arrives, so shop list requests made after a
     * failed fix carry empty coordinates.
     */
    private String mLongitude = "";
    private String mLatitude = "";

    /**
     * 标识从购物车去到结算确认页面
     */
    private boolean isGoOrderCheckPage = false;

    /**
     * Delay handed to every startSpotDelay call, so recognition restarts after this pause rather
     * than at once.
     */
    private int mScanDelay = 2000;

    private ObjectCache mCache;

    @Override
    protected void onStart() {
        // onStop stops the camera, so every start has to open it and show the scan frame again.
        super.onStart();
        mScanView.startCamera();
        mScanView.showScanRect();
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the order check page, the cart may have changed there, so it is
        // reloaded. The flag is then cleared so later resumes go back to the normal scanning
        // logic.
        if (isGoOrderCheckPage) {
            refreshCartList();
            isGoOrderCheckPage = false;
        } else {
            // Recognition stays off while any tracked dialog is open, so scans are not handled
            // behind a dialog.
            if (isHaveDialogShowing()) {
                mScanView.stopSpot();
            } else {
                mScanView.startSpotDelay(mScanDelay);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flashlight is switched off on every pause and its icon is reset to the off image.
        changeLight(false);
        mScanView.stopSpot();
    }


    @Override
    protected void onStop() {
        mScanView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        LocationUtil.getInstance().stopLocation();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in onCreateMvp so no further OrderInfo events reach a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        mScanView.onDestroy(); // 销毁二维码扫描控件
        mScanAnim.release();
        // The field is nulled after release; anything that uses it after this point would see
        // null.
        mScanAnim = null;
        LocationUtil.getInstance().release();
        super.onDestroy();
    }

    /**
     * 标题栏沉浸
     **/
    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mScanToolbar, false);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_scan_buy;
    }

    @Override
    protected void onCreateMvp() {

        setImmersion();

        mCache = ObjectCache.get(this);

        // Placeholder bean until showZipData delivers the real one.
        mData = new ScanBuyZipBean();
        if (mScanAnim == null) {
            mScanAnim = new ScanAnim(this).setListener(this);
        }

        // Registered before the permission and location flow starts, because the location result
        // and the failure dialog post OrderInfo events that this activity handles itself.
        EventBus.getDefault().register(this);

        // On permission failure the loading view is dismissed in initScanView; the other paths do
        // not dismiss it in this class.
        showRequestLoading();

        initScanView();

        bindEvent();
    }

    @NonNull
    @Override
    public ScanBuyPresenter createPresenter() {
        return new ScanBuyPresenter(this);
    }

    /**
     * 是否弹出了dialog
     */
    private boolean isHaveDialogShowing() {
        // Only these four dialogs count; the confirm dialogs built with DefaultDialogFactory are
        // not checked here.
        return (mShopListDialog != null && mShopListDialog.isShowing())
                || (mCartListDialog != null && mCartListDialog.isShowing())
                || (mGoodsListDialog != null && mGoodsListDialog.isShowing())
                || (mSkuDialog != null && mSkuDialog.isShowing());
    }

    /**
     * 开关闪光灯
     */
    private void changeLight(boolean open) {
        if (open) {
            mScanView.openFlashlight();
        } else {
            mScanView.closeFlashlight();
        }

        // The drawable is swapped to the white icon when the light is on and the other icon when
        // it is off, placed above the text.
        mOpenFlashLightCtv.setCompoundDrawablesWithIntrinsicBounds(null,
                getResources().getDrawable(open ? R.drawable.ic_flash_light_w : R.drawable.ic_flash_light_b), null, null);
    }

    /**
     * 定位失败保底处理，需要手动选择门店进行扫
     */
    private void showLocationFailureDialog() {
        // Not cancelable, so the user must either pick a store or leave the screen.
        DefaultDialogFactory.getInstance().createConfirmBuilder(mContext)
                .title("定位失败")
                .content("无法获取您的定位，手动选择门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Posts a quantity-1 OrderInfo with empty location strings. onEvent sends
                        // these to queryScanBuyData, and because mIsLocationFailure is already
                        // true, the resulting showZipData opens the shop list.
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setName("");
                        orderInfo.setImageUrl("");
                        orderInfo.setPrice("");
                        orderInfo.setUnit("");
                        orderInfo.setQuantity(1);
                        EventBus.getDefault().post(orderInfo);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Closes the screen, since scanning without a store is not possible.
                        finishAnimation();
                    }
                }).show();
    }

    /**
     * 展示门店弹窗
     */
    private void showShopListDialog() {
        // The dialog and its city label are set only once; later opens just show the existing
        // dialog.
        if (mShopListDialog == null) {
            mShopListDialog = new ScanShopListDialog(this, mData.getRegionListBean(), mData.getShopListBean())
                    .setCallBack(this);

            ShopListBean shopListBean = mData.getShopListBean();
            String cityText = mCityName;

            // The city name returned with the shop list takes priority, and the located city is
            // used only when that name is blank.
            if (shopListBean != null && !StringUtils2.isBlank(shopListBean.getCityName())) {
                cityText = shopListBean.getCityName();
            }

            mShopListDialog.setCityTv(cityText);

        }
        mShopListDialog.show();
        // Pauses recognition now and installs a dismiss listener that restarts it once no tracked
        // dialog remains.
        toggleSpot(mShopListDialog);
    }

    private void bindEvent() {
        // Each button accepts at most its first click per second. Most handlers act only when
        // mScanAnim reports ready, so taps during the fly animation are ignored.
        RxView.clicks(mLeftBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) finishAnimation();
                    }
                });

        RxView.clicks(mOpenFlashLightCtv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .map(new Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void aVoid) {
                        // The new state is the inverse of the current checked state; for example,
                        // an unchecked view yields true, which then checks it and turns the light
                        // on.
                        return !mOpenFlashLightCtv.isChecked();
                    }
                })
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean check) {
                        RxCheckedTextView.check(mOpenFlashLightCtv).call(check);
                        changeLight(check);
                    }
                });
        RxView.clicks(mBarcodeCtv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) showInputBarcodeDialog();
                    }
                });
        RxView.clicks(mAlbumCtv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) openAlbum();
                    }
                });

        RxView.clicks(mShopNameTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) showShopListDialog();
                    }
                });

        RxView.clicks(mCartIconIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) showCartListDialog();
                    }
                });

        RxView.clicks(mSettleTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) toSettle();
                    }
                });

        RxView.clicks(mScanBuyExplainTv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mScanAnim.isReady()) PageRouter.openH5Home(ScanBuyActivity.this);
                    }
                });
    }


    /**
     * 一键下单结算
     */
    private void toSettle() {
        // Uses the same fixed type argument and mStoreId as the cart loading calls, sending the
        // JSON of cart item ids built from the current cart.
        getPresenter().submitCartOrder(generateItemCartIds(), "5", "", "", mStoreId);
    }

    private String generateItemCartIds() {
        // Gives an empty string when no cart has been loaded yet.
        return mData.getShoppingCartBean() != null ? ScanBuyCartHelper.toItemCartIdsJson(mData.getShoppingCartBean().getShoppingCartList()) : "";
    }

    /**
     * 展示购物车
     */
    private void showCartListDialog() {
        // Built from the cart list in mData at first open. The shop name and totals are set again
        // on every open because they can change between opens.
        if (mCartListDialog == null) {
            mCartListDialog = new ScanCartListDialog(this, mData.getShoppingCartBean().getShoppingCartList()).setCallBack(this);
        }
        mCartListDialog.setShopName(mShopNameTv.getText().toString());
        mCartListDialog.setTotalAmount(mData.getStatisticsBean());
        mCartListDialog.show();
        toggleSpot(mCartListDialog);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // Allows exactly one item to be picked; it comes back in onActivityResult under
        // RESULT_CODE_CHOOSE_IMG.
        Matisse.from(this)
                .choose(MimeType.ofAll()) // 选择类型
                .capture(false) // 显示拍照
                .maxSelectable(1) // 最大选择数量
                .restrictOrientation(-1) // 屏幕方向
                .thumbnailScale(0.85f) // 显示比列
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(RESULT_CODE_CHOOSE_IMG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only the first returned Uri is turned into a file
        // path and decoded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_CHOOSE_IMG:
                    List<Uri> list = Matisse.obtainResult(data);
                    if (CollectionUtils.isNotEmpty(list)) {
                        decodeImage(getRealPathFromUri(this, list.get(0)));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Reads the MediaStore DATA column for the Uri to get a file path for the decoder. The finally
     * block closes the cursor even when the column lookup throws.
     */
    public String getRealPathFromUri(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

    }


    private void decodeImage(String imagePath) {
        // Decoding happens inside flatMap. An empty result becomes an error whose message "解码失败"
        // is shown as a toast, while a decoded string goes through the same barcode lookup as a
        // camera scan.
        Observable.just(imagePath)
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String imagePath) {
                        String data = QRCodeDecoder.syncDecodeQRCode(imagePath);
                        return StringUtils2.isNotEmpty(data) ? Observable.just(data) : Observable.<String>error(new Throwable("解码失败"));
                    }
                })
                .compose(RxTransformers.<String>transform(this, this, true))
                .subscribe(new RxSubscriber<String>(ScanBuyActivity.this) {

                    @Override
                    public void onSuccess(String content) {
                        getItemListByBarCode(content);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(e.getMessage());
                    }
                });

    }

    /**
     * 初始化扫码控件
     */
    private void initScanView() {

        // The delegate is set before the camera starts so results reach onScanQRCodeSuccess.
        mScanView.setDelegate(this);

        // The camera, scan frame, recognition and location all start only after the SCAN
        // permission group is granted.
        requestPermission(new OnPermissionListener() {
            @Override
            public void onPermissionSuccessful() {
                initLocation();

                mScanView.setVisibility(View.VISIBLE);

                mScanView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
                mScanView.showScanRect();

                mScanView.startSpotDelay(mScanDelay);
            }

            @Override
            public void onPermissionFailure() {
                dismissRequestLoading();
                showToast("权限请求失败");
            }
        }, PermissionGroups.SCAN);
    }

    private void initLocation() {
        LocationUtil.getInstance().locationObservable(this)
                .compose(RxTransformers.<AMapLocation>transform(this, this, true))
                .subscribe(new RxSubscriber<AMapLocation>(this) {

                    @Override
                    public void onSuccess(AMapLocation location) {
                        // The fix is stored both in this activity's fields and in the App-wide
                        // customer fields.
                        mCityPhoneCode = location.getCityCode();
                        mCityName = location.getCity();
                        mLongitude = String.valueOf(location.getLongitude());
                        mLatitude = String.valueOf(location.getLatitude());

                        App.getContext().customerLat = location.getLatitude();
                        App.getContext().customerLng = location.getLongitude();
                        App.getContext().customerCity = location.getCity();
                        App.getContext().customerCityPhoneCode = location.getCityCode();

                        //发送定位信息事件
                        OrderInfo orderInfo = new OrderInfo();
                        // The event fields carry location data: name holds the city code, price
                        // the longitude and unit the latitude. onEvent case 1 passes them to
                        // queryScanBuyData in that order; for example, a longitude of 120.15
                        // travels as the string "120.15".
                        orderInfo.setName(location.getCityCode());
                        orderInfo.setImageUrl("");
                        orderInfo.setPrice("" + location.getLongitude());
                        orderInfo.setUnit("" + location.getLatitude());
                        orderInfo.setQuantity(1);
                        EventBus.getDefault().post(orderInfo);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // The flag is set before the dialog so the data load that follows the
                        // dialog's positive button takes the shop-list path in showZipData.
                        mIsLocationFailure = true;
                        showLocationFailureDialog();

                        mShopNameTv.setText("定位失败");
                    }
                });
    }

    @Override
    public void stopScanView() {
        // Part of the view contract, so the presenter can also pause recognition.
        mScanView.stopSpot();
    }

    @Override
    public void startScanView() {
        mScanView.startSpotDelay(mScanDelay);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        // Results starting with "http" (including https) go to the presenter. Anything else is
        // treated as a barcode, which is looked up with a 200 ms vibration and dropped while a
        // dialog is open.
        if (result.startsWith("http")) {
            getPresenter().handleScanResult(result);
        } else {
            if (!isHaveDialogShowing()) {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                getItemListByBarCode(result);
            }
        }
    }

    public void getItemListByBarCode(String barCode) {
        // Kept so the later SKU request can send the barcode that matched the product.
        mBarCode = barCode;
        getPresenter().loadGoodsByBarCode(mStoreId, barCode);
    }


    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * 手动输入条形码的弹框
     */
    public void showInputBarcodeDialog() {
        // Recognition is paused for the input dialog and restarted on cancel, on the negative
        // button, or on empty input. Non-empty input goes straight to the barcode lookup.
        stopScanView();
        DefaultDialogFactory.getInstance().createConfirmBuilder(this)
                .content("请输入商品包装上的条码")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .widgetColorRes(R.color.main_color)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        startScanView();
                    }
                })
                .cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        startScanView();
                    }
                })
                .input(null, null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        if (StringUtils2.isEmpty(input.toString())) {
                            showToast("请输入条码");
                            startScanView();
                        } else {
                            getItemListByBarCode(input.toString());
                        }
                    }
                })
                .show();
    }

    @Override
    public void showZipData(ScanBuyZipBean data) {
        // Replaces the whole bundle, including any cart data loaded earlier.
        mIsLoadComplete = true;

        mData = data;

        // 门店信息
        if (mData.getShopListBean() != null) {

            // Only the first store in the list is considered; its name and id become current
            // before any of the checks below.
            List<ShopItem> shopItems = mData.getShopListBean().getStoreList();

            if (CollectionUtils.isNotEmpty(shopItems)) {
                final ShopItem shopItem = shopItems.get(0);

                if (StringUtils2.isNotEmpty(shopItem.getStoreName()))
                    mShopNameTv.setText(shopItem.getStoreName());

                mStoreId = shopItem.getStoreId();

                // After a failed location the user picks the store by hand. The return also skips
                // the bottom cart bar update further down.
                if (mIsLocationFailure) {
                    showShopListDialog();
                    return;
                }


                //距离
                double distance = NumberUtils.toDouble(shopItem.getDistance());

                if (distance > 1000) { //距离超过1000直接弹出无门店提示
                    showNoStoreByNearDialog();
                    return;
                } else {
                    // 当前门店缓存和返回的不一致时弹窗
                    if (mCache != null) {
                        // A dialog appears only when a store was cached before and differs from
                        // the returned one. With no cached id there is no dialog and nothing is
                        // written to the cache here.
                        String shopIdCache = mCache.getAsString(CACHE_SHOP_ID);

                        if (StringUtils2.isNotEmpty(shopIdCache) && !shopIdCache.equals(shopItem.getStoreId())) {

                            MaterialDialog confirmDialog = DefaultDialogFactory.getInstance()
                                    .createConfirmBuilder(this)
                                    .title("您当前在" + shopItem.getStoreName())
                                    .content(shopItem.getAddress())
                                    .positiveText("开始购物")
                                    .negativeText("重新选择")
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            showShopListDialog();
                                        }
                                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            //保存最新的门店ID数据
                                            if (mCache != null) mCache.put(CACHE_SHOP_ID, shopItem.getStoreId());

                                        }
                                    }).show();

                            // Keeps recognition off while the confirm dialog is open and resumes
                            // it after.
                            toggleSpot(confirmDialog);
                        }
                    }
                }
            }
        }

        // 购物车，底部操作按钮信息
        if (mData.getStatisticsBean() != null) {
            // Reached only when the store checks above did not return early.
            String totalAmount = mData.getStatisticsBean().getTotalAmount();

            setBottomCartLayoutStatus(mData.getStatisticsBean().getShopCartNum(), totalAmount);
        }
    }

    /**
     * 当购物车商品件数，底部操作按钮展示
     */
    private void setBottomCartLayoutStatus(String num, String amount) {

        // The bar shows only for a non-empty count that parses to a non-zero number; for example,
        // "0" hides it and "3" shows it.
        boolean isVisible = StringUtils2.isNotEmpty(num) && (NumberUtils.toInt(num) != 0);
        mSettleBarCl.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        if (isVisible) {
            // The amount is re-parsed, so "12.50" is shown as "合计：¥12.5". The range 0 to 3, the
            // three-character label, gets the dark text color.
            SpannableStringBuilder builder = SpannableTextUtil.colorRange("合计：¥" + NumberUtils.toDouble(amount)
                    , getResources().getColor(R.color.dark_text_color), 0, 3);
            mTotalAmountTv.setText(builder);
            mCartNumTv.setText(num);
            mCartNumTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 没有发现门店
     */
    @Override
    public void showNoStoreByNearDialog() {
        // Recognition is stopped directly rather than through toggleSpot, so it resumes only
        // through the shop list dialog's dismiss listener or a later resume. The dialog is not
        // cancelable: the user either picks a store or leaves.
        stopScanView();

        DefaultDialogFactory.getInstance().createConfirmBuilder(this)
                .title("附近没有门店")
                .content("根据您的定位，没有找到相应的门店")
                .positiveText("选择门店")
                .negativeText("取消")
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        showShopListDialog();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finishAnimation();
                    }
                }).show();
    }

    /**
     * 展示门店信息
     */
    @Override
    public void showShopListData(ShopListBean data) {
        // Data arriving before the dialog exists is not stored anywhere.
        if (mShopListDialog != null) {
            mShopListDialog.setNewData(data.getStoreList());
        }
    }

    /**
     * 刷新购物车信息
     */
    @Override
    public void showCartListData(ScanBuyZipBean zipBean) {
        if (zipBean != null) {

            // mData keeps the newest cart and totals so settling and the order page URL use
            // current cart item ids.
            mData.setStatisticsBean(zipBean.getStatisticsBean());

            mData.setShoppingCartBean(zipBean.getShoppingCartBean());


            ShopCartRequestBean shoppingCartBean = zipBean.getShoppingCartBean();

            if (mCartListDialog != null && shoppingCartBean != null) {
                mCartListDialog.setNewData(shoppingCartBean.getShoppingCartList());
                // An emptied cart closes the dialog, and its dismiss listener then resumes
                // scanning.
                if (CollectionUtils.isEmpty(shoppingCartBean.getShoppingCartList())) mCartListDialog.dismiss();
            }

            StatisticsBean statisticsBean = zipBean.getStatisticsBean();
            if (statisticsBean != null) {
                String totalAmountPrice = statisticsBean.getTotalAmount();
                // 扫码结算底部展示
                setBottomCartLayoutStatus(statisticsBean.getShopCartNum(), totalAmountPrice);

                if (mCartListDialog != null) mCartListDialog.setTotalAmount(statisticsBean);

            }
        }
    }

    @Override
    public void toOrderCheckPage(String authToken) {
        if (mCartListDialog != null && mCartListDialog.isShowing()) {
            mCartListDialog.dismiss();
        }

        String url = generateOrderCheckH5Params(authToken);
        // Set before leaving so onResume reloads the cart when the user returns.
        isGoOrderCheckPage = true;
        PageRouter.openH5Detail(this, url);
    }

    @Override
    public void setRegionData(RegionListBean data) {
        // Region data is kept in mData only while the dialog exists.
        if (mShopListDialog != null) {
            mData.setRegionListBean(data);
            mShopListDialog.setRegionData(data);
        }
    }

    @Override
    public void showCartGoodsByBardCodeData(GoodsListByBarCodeBean data) {
        List<GoodsItem> itemList = data.getItemList();

        if (CollectionUtils.isNotEmpty(itemList)) {
            // One match goes straight to the SKU lookup and several open a picker; an empty or
            // missing list does nothing.
            if (itemList.size() == 1) {
                getGoodsSkuInfo(itemList.get(0));
            } else {
                showGoodsListDialogByBarCode(itemList);
            }
        }

    }

    @Override
    public void getGoodsSku(String mLocalItemId, String storeId) {
        // Builds a GoodsItem holding only the local item id, which is all getGoodsSkuInfo reads.
        GoodsItem goodsItem = new GoodsItem();
        goodsItem.setLocalItemId(mLocalItemId);
        getGoodsSkuInfo(goodsItem);
    }

    @Override
    public void showSkuInfoData(ProSkuInfoBean data) {

        if (data != null) {

            // Computes whether there are no, one or several SKU entries and processing options;
            // these decide between a direct add and the SKU dialog.
            List<ProSkuItemInfoBean> skuInfoItems = Arrays.asList(data.getItemInfoList());
            List<ProProcessingBean> processingList = data.getProcessingList();
            List<DeliveryTypeBean> deliveryTypeList = data.getDeliveryTypeList();

            boolean isHaveSku = CollectionUtils.isNotEmpty(skuInfoItems);
            boolean isHavePro = CollectionUtils.isNotEmpty(processingList);

            boolean isSingleSku = isHaveSku && skuInfoItems.size() == 1;
            boolean isSinglePro = isHavePro && processingList.size() == 1;

            //提示无配送方式
            if (CollectionUtils.isEmpty(deliveryTypeList)) {
                showToast("商品无任何配送方式,无法添加到购物车！");
                startScanView();
                return;
            }
            //高优先级提示仅支持店内点餐
            if (deliveryTypeList.size() == 1 && deliveryTypeList.get(0).getDeliveryTypeId() == 6) {
                showToast("餐饮商品请前往点餐专区下单");
                startScanView();
                return;
            }


            // One or zero SKU entries combined with one or zero processing options are added
            // directly; for example, one SKU and no processing calls oneGoods with that SKU and an
            // empty processing id, while two SKUs open the dialog.
            if (!isHaveSku && !isHavePro) {
                // 无规格情况
                oneGoods(new ProSkuItemInfoBean(), data.getPicUrl(), "");
            } else if (!isHaveSku && isSinglePro) {
                String proId = processingList.get(0).getProcessingId();
                oneGoods(new ProSkuItemInfoBean(), data.getPicUrl(), proId);
            } else if (isSingleSku && !isHavePro) {
                oneGoods(skuInfoItems.get(0), data.getPicUrl(), "");
            } else if (isSingleSku && isSinglePro) {
                String proId = processingList.get(0).getProcessingId();
                oneGoods(skuInfoItems.get(0), data.getPicUrl(), proId);
            } else {
                moreGoods(data);
            }
        }
    }

    /**
     * 无或只有一个加工和规格的情况
     */
    private void oneGoods(final ProSkuItemInfoBean item, String imageUrl, String processingId) {
        // Places a 124 dp square at the screen centre: 62 dp is half the side. For a 1080 by 1920
        // screen at a density where 62 dp is 186 px, the offset is {354, 774} and the side is 372
        // px.
        WindowManager wm = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int diff = DensityUtils.dp2px(this, 62);
        int[] location = {
                width / 2 - diff, height / 2 - diff
        };

        int size = DensityUtils.dp2px(this, 124);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.leftMargin = location[0];
        params.topMargin = location[1];

        ScanAnimBean animBean = new ScanAnimBean();
        animBean.setLocation(location);
        animBean.setParams(params);
        animBean.setImageUrl(imageUrl);

        // A direct add always uses a quantity of one.
        item.setShoppingCartNum("1");

        addShoppingCart(item, processingId, animBean);
    }

    /**
     * 多个加工和规格的情况
     */
    private void moreGoods(final ProSkuInfoBean data) {
        // The SKU dialog and its listener are built once; later calls reuse it and refresh its
        // data for the newly scanned product.
        if (mSkuDialog == null) {
            mSkuDialog = new NewProdetailSkuDialog(this);

            // Only addCart does anything; the map keys read below come from the SKU dialog.
            mSkuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
                @Override
                public void buyNow(Map<String, Object> selectedData, Button selectedButton) {

                }

                @Override
                public void addCart(Map<String, Object> stringObjectMap, Button selectedButton) {
                    ProSkuItemInfoBean skuInfo = new ProSkuItemInfoBean();
                    // "SkuId" and "ItemCount" carry the chosen SKU and quantity, and
                    // "ProcessingId" is optional.
                    skuInfo.setSkuId((String) stringObjectMap.get("SkuId"));
                    skuInfo.setShoppingCartNum((String) stringObjectMap.get("ItemCount"));

                    ScanAnimBean animBean = new ScanAnimBean();
                    String processingId = "";

                    if (stringObjectMap.containsKey("ProcessingId")) {
                        processingId = (String) stringObjectMap.get("ProcessingId");
                    }

                    // Animation data is filled in only when both the position and the size arrays
                    // have two entries, with the start shifted by 10 dp on each axis; otherwise an
                    // empty animation bean is sent.
                    if (stringObjectMap.containsKey("KEY_SELECT_SCAN_ANIM")) {
                        int diff = DensityUtils.dp2px(mContext, 10);
                        int[] location = (int[]) stringObjectMap.get("KEY_SELECT_SCAN_ANIM");
                        int[] size = (int[]) stringObjectMap.get("KEY_SELECT_SCAN_SIZE");

                        if (location.length == 2 && size.length == 2) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size[0], size[1]);
                            params.leftMargin = location[0] + diff;
                            params.topMargin = location[1] + diff;

                            animBean.setLocation(location);
                            animBean.setParams(params);
                            animBean.setImageUrl((String) stringObjectMap.get("KEY_SELECT_IMG"));
                        }

                    }
                    addShoppingCart(skuInfo, processingId, animBean);
                }

            });
        }
        // Tags the SKU data with the product id recorded by getGoodsSkuInfo before it is shown.
        data.setLocalItemId(mGoodsId);
        mSkuDialog.setDataAndOperationType(data, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
        mSkuDialog.show();
        toggleSpot(mSkuDialog);
    }

    @Override
    public void refreshCartList() {
        // Cart contents are scoped to the current mStoreId.
        getPresenter().loadCartData("5", "", "", mStoreId);
    }

    /**
     * 校验购物车商品无法购买情况
     */
    @Override
    public void showCheckGoodsStatusDialog(DisableGoodsBean data) {
        if (data != null) {

            // Both buttons reload the cart so the list reflects whatever the server now allows.
            DefaultDialogFactory.getInstance()
                    .createConfirmBuilder(this)
                    .title("以下商品暂不能购买")
                    .adapter(new GoodsCannotBuyListAdapter(data.getCartItemList()), new LinearLayoutManager(this))
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            refreshCartList();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            refreshCartList();
                        }
                    }).show();
        }
    }

    private void addShoppingCart(ProSkuItemInfoBean skuInfo, String processingId, ScanAnimBean animBean) {
        // Defaults to no SKU and a quantity of "1".
        String skuId = "";
        String num = "1";

        if (skuInfo != null) {
            if (StringUtils2.isNotEmpty(skuInfo.getSkuId())) skuId = skuInfo.getSkuId();
            String cartNum = "" + skuInfo.getShoppingCartNum();
            // A non-zero quantity replaces the default; for example, 3 gives "3", while 0 keeps
            // "1".
            if (StringUtils2.isNotEmpty(cartNum) && skuInfo.getShoppingCartNum() != 0)
                num = String.valueOf(skuInfo.getShoppingCartNum());
        }

        // The animation bean is handed to the presenter together with the cart request.
        getPresenter().addToCart(mGoodsId, num, skuId, "", "", "", "", mStoreId, processingId, animBean);
    }

    @Override
    public void showAnim(ScanAnimBean animBean) {
        // Loads the product image into the animation, then flies it to the cart icon.
        mScanAnim.loadItem(animBean);
        mScanAnim.playFlyAnimation(mCartIconIv);
    }

    /**
     * 通过商品列表结果展示
     */
    private void showGoodsListDialogByBarCode(List<GoodsItem> data) {
        // The field always points at the newest list dialog.
        mGoodsListDialog = new ScanGoodsListDialog(this, data).setCallBack(this);
        mGoodsListDialog.show();
        toggleSpot(mGoodsListDialog);
    }

    /**
     * 开启/关闭扫描识别
     */
    private void toggleSpot(Dialog dialog) {
        // Stops recognition if the dialog is already showing. Any earlier dismiss listener on that
        // dialog is replaced, and on dismissal recognition restarts only when no other tracked
        // dialog remains open.
        if (dialog != null) {
            if (dialog.isShowing()) {
                mScanView.stopSpot();
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (isHaveDialogShowing()) {
                        mScanView.stopSpot();
                    } else {
                        mScanView.startSpotDelay(mScanDelay);
                    }
                }
            });
        }
    }

    /**
     * 根据商品ID获取商品规格信息
     */
    private void getGoodsSkuInfo(GoodsItem goodsItem) {
        // mGoodsId must be set before the request because showSkuInfoData and addShoppingCart read
        // it when the response arrives.
        mGoodsId = goodsItem.getLocalItemId();
        getPresenter().loadSkuInfo(mGoodsId, "", "", "", mStoreId, mBarCode);
    }

    private String generateOrderCheckH5Params(String authToken) {
        String storeId = mStoreId;

        StringBuilder sb = new StringBuilder();

        // Builds the order check page's query string, starting with the user's business id.
        sb.append("tmallShopId=" + AppSession.currentUser.getBusinessId());

        //所有购物车ID
        List<ScanBuyCartListBean> skuInfoList = ScanBuyCartHelper.toScanBuyCartList(mData.getShoppingCartBean().getShoppingCartList());
        if (CollectionUtils.isNotEmpty(skuInfoList)) {
            for (int i = 0; i < skuInfoList.size(); i++) {
                ScanBuyCartListBean skuInfoItem = skuInfoList.get(i);

                // Only entries of item type 1 are sent, but each keeps its index from the full
                // list; for example, types [1, 2, 1] produce cartItemDtos[0] and cartItemDtos[2].
                if (skuInfoItem.getItemType() == 1) {
                    sb.append("&cartItemDtos[" + i + "].cartItemId=" + skuInfoItem.getItemCartId());
                    sb.append("&cartItemDtos[" + i + "].checked=true");
                }
            }
        }

        // String.format is called without arguments, so each literal passes through unchanged and
        // most values go through toParamValue.
        sb.append(String.format("&storeId=" + StringUtils2.toParamValue(storeId)))
                .append(String.format("&isPromotion=") + StringUtils2.toParamValue("" + 0))
                .append(String.format("&shopCartType=") + StringUtils2.toParamValue("" + 1))
                .append(String.format("&businessCartType=") + "" + 1)
                .append(String.format("&addressId=") + StringUtils2.toParamValue(""))
                .append(String.format("&pickUpStoreId=") + StringUtils2.toParamValue(""))
                .append("&isFromScanShopCart=" + 1);//扫码标识

        // The token argument is a JSON text; only its "authToken" field is put into the URL.
        JSONObject authTokenJson = JSON.parseObject(authToken);

        String storeToken = authTokenJson.getString("authToken");

        sb.append(String.format("&authToken=") + StringUtils2.toParamValue(storeToken));

        return sb.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderInfo data) {
        // The quantity field selects the action: 1 loads the scan data, 2 updates a cart item, 3
        // removes cart goods, and 6 applies a chosen city. Any other value is ignored.
        switch (data.getQuantity()) {
            case 1:
                // Falls back to the cached store, or to the user's store when there is no cache,
                // only while no store has been chosen yet.
                if (StringUtils2.isEmpty(mStoreId)) {
                    if (mCache != null) {
                        mStoreId = mCache.getAsString(CACHE_SHOP_ID);

                    } else {
                        mStoreId = AppSession.currentUser.getStoreId();
                    }
                }
                // For an event from initLocation, this passes the city code, an empty string, the
                // longitude and the latitude.
                getPresenter().queryScanBuyData(data.getName(), data.getImageUrl(), data.getPrice(), data.getUnit(), "5", "", "");
                break;
            case 2:
                getPresenter().updateCartItem(data.getSpec(), data.getSku(), "5", "", "", mStoreId);
                break;
            case 3:
                getPresenter().removeCartGoods(data.getSpec());
                break;
            case 6:
                if (mShopListDialog != null) {
                    // In a city event, brand holds the city label and name holds the city code,
                    // which becomes mCityPhoneCode for later shop list requests.
                    mShopListDialog.setCityTv(data.getBrand());
                }
                mCityPhoneCode = data.getName();

                getPresenter().loadRegionList(data.getName()); //根据城市ID获取区域信息
                break;
        }
    }

    @Override
    public void onShopListItemClick(ShopItem item) {
        // The label and cache change only when the store has a name, but the store id is always
        // switched and the cart is reloaded for it.
        if (StringUtils2.isNotEmpty(item.getStoreName())) {
            mShopNameTv.setText(item.getStoreName());

            if (mCache != null) mCache.put(CACHE_SHOP_ID, item.getStoreId());
        }

        mStoreId = item.getStoreId();

        refreshCartList();
    }

    @Override
    public void onShopListClick(View view) {
        switch (view.getId()) {
            case R.id.choose_city_tv:
                // Opens the city picker.
                startActivity(new Intent(this, ChooseCityActivity.class));
                break;
        }
    }

    @Override
    public void onTabSelected(String shopIdRange) {

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setName(mCityPhoneCode);
        orderInfo.setPrice(mLongitude);
        orderInfo.setUnit(mLatitude);
        orderInfo.setImageUrl(shopIdRange);
        // Requests stores for the selected range using the current city code and coordinates,
        // which are empty strings when no location fix arrived.
        getPresenter().loadShopList(mCityPhoneCode, shopIdRange, mLongitude, mLatitude); //获取门店列表数据
    }

    @Override
    public void cartListToSettle() {
        toSettle();
    }

    @Override
    public void onGoodsListItemChildClick(View view, GoodsItem item) {
        switch (view.getId()) {
            // Choosing a product from the multi-match list continues with the same SKU lookup as a
            // single match.
            case R.id.add_cart_iv:
                getGoodsSkuInfo(item);
                break;
        }
    }

    @Override
    public void onScanAnimReady() {

        // Recognition stays off for the whole fly animation and restarts in onScanAnimEnd.
        stopScanView();
    }

    @Override
    public void onScanAnimStart() {

    }

    /**
     * 动画执行结束
     */
    @Override
    public void onScanAnimEnd(final ScanAnimBean animBean) {
        // Scanning resumes as soon as the animation finishes, even while the added-goods message
        // is still showing.
        startScanView();

        // When the product has a name, its name and price are shown for about two seconds. The
        // interval emits 0, 1 and 2, which map to 2, 1 and 0, and take(3) completes the stream
        // after the third value, which hides the message.
        if (StringUtils2.isNotEmpty(animBean.getGoodsName()))
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long num) {
                            return 2 - num.intValue();
                        }
                    })
                    .take(3)
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {
                            setShopCartGoodsMsg(animBean.goodsName, animBean.getGoodsPrice());

                            mShopCartMsgLayout.setVisibility(View.VISIBLE);
                        }
                    }).subscribe(new Subscriber<Integer>() {
                @Override
                public void onNext(Integer num) {
                    onCountdown(num);
                }

                @Override
                public void onCompleted() {
                    mShopCartMsgLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(Throwable e) {
                    // On error the message is hidden and its texts are cleared.
                    mShopCartMsgLayout.setVisibility(View.GONE);
                    setShopCartGoodsMsg("", "");
                }

                public void onCountdown(Integer num) {


                }
            });


    }

    /**
     * 设置加入购物车商品信息展示
     */
    private void setShopCartGoodsMsg(String msg, String amount) {
        mGoodsMsg.setText(msg);
        // Removes any "¥" from the amount and adds exactly one in front; for example, "¥9.90" and
        // "9.90" both display as "¥9.90".
        mGoodsAmount.setText("¥" + amount.replaceAll("¥", ""));
    }
}
