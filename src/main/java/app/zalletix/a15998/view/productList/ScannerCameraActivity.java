/*
 * Runs a camera barcode and QR scanner whose outcome depends on the string extra under
 * ACTIVITYTAG, read in initView. With the value "login", a decoded code is parsed as a guider code
 * and looked up through EasySupportApi, and a successful lookup opens registration. With the value
 * "activityTag", the code is handed back to the caller as the "code" result, and any other value
 * sends it to ScanGoodsModelWork for a product lookup. Codes arrive either from continuous camera
 * decoding via callback, or from a gallery image that ScannerPhotoUtil decodes and delivers to
 * getPhotoResult. lastText and a FastClickAvoider keep the same code from being handled over and
 * over.
 */
package app.zalletix.a15998.view.productList;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.model.jsonanalyis.login.GuiderCodeAnalyis;
import app.zalletix.a15998.model.modelWork.productList.ScanGoodsModelWork;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.RealBaseActivity;
import app.zalletix.a15998.view.login.GuiderCodeActivity;
import app.zalletix.a15998.view.login.RegisterActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sylarix.androidframe.Component.ZXingScanner.ScannerPhotoUtil;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.builder.PermissionBuilder;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.List;

public class ScannerCameraActivity extends RealBaseActivity implements ScannerPhotoUtil.PhotoScanResult {

    private static final String TAG = ScannerCameraActivity.class.getSimpleName();

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.photo_iv)
    ImageView photoIv;
    @Bind(R.id.activity_scanner_camera_container_rl)
    RelativeLayout scanContainerRl;//外层布局
    @Bind(R.id.activity_scanner_camera_crop_rl)
    RelativeLayout scanCropViewRl;//扫描框区域
    @Bind(R.id.capture_scan_line)
    ImageView scanLineIv;//扫描线
    @Bind(R.id.title_rl)
    View titleRl;
    @Bind(R.id.activity_scanner_camera_default_title)
    View defaultTitle;
    @Bind(R.id.tv_title)
    TextView titleTv;
    @Bind(R.id.activity_scanner_camera_tips_tv)
    TextView codeToastTv;//提示文案
    @Bind(R.id.ibt_back)
    ImageButton backIb;//返回
    @Bind(R.id.zxing_viewfinder_view)
    ScannerFinderView viewfinderView;//扫描框
    @Bind(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeView;//二维码view
    @Bind(R.id.tv_register_by_guilder)
    TextView hintTv;
    @Bind(R.id.tv_go_guider_code)
    TextView goGuider;
    private ScanGoodsModelWork mScanGoodsModelWork;

    //手动控制暂停/继续解码，以防连续扫码
    private String lastText;

    /**
     * Created in initScanner and used only after a decode passes the duplicate checks in callback.
     */
    private BeepManager beepManager;//重复beep识别的管理器

    /**
     * Serves as both the intent extra key and one of its recognised values, so a caller must put
     * the string "activityTag" under the key "activityTag" to get the return-the-code mode.
     */
    public static final String ACTIVITYTAG = "activityTag";

    /**
     * Constructed with a 1000 ms interval and consulted by callback before a decode is accepted.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(1000L);
    private String activityTag;
    /**
     * Value of the ACTIVITYTAG extra that selects the guider login mode.
     */
    public static final String REGISTERBYGUILDER = "login";

    /**
     * Sent as the "flag" extra to GuiderCodeActivity and RegisterActivity.
     */
    public static final int SCANNERCAMERA = 100;
    private ScannerPhotoUtil photoScanner;

    /**
     * Request code for the gallery chooser; onActivityResult forwards only results that carry it.
     */
    private static final int REQUEST_CODE = 234;
    //扫描的回调
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(final BarcodeResult result) {
            //防抖动
            //是否重复识别
            if (result.getText() != null && !fastClickAvoider.isFastClick() && !result.getText().equals(lastText)) {
                lastText = result.getText();
                //设置响铃和震动
                beepManager.playBeepSoundAndVibrate();
                LogUtil.debug("********Decode********* :" + result);
                // activityTag is compared as constant.equals(activityTag), so a missing extra
                // (null) falls through to the product lookup branch.
                if (REGISTERBYGUILDER.equals(activityTag)) {
                    //扫描二维码登录
                    onGetCode(lastText);
                } else if (ACTIVITYTAG.equals(activityTag)) {

                    // Return mode puts the code back under "code" with RESULT_OK and closes the
                    // screen.
                    Intent intent = new Intent();
                    intent.putExtra("code", lastText);
                    setResult(RESULT_OK, intent);
                    finishAnimation();
                } else {
                    //商品扫码查询
                    if (mScanGoodsModelWork == null) {
                        // Created on the first product scan and reused afterwards; getPhotoResult
                        // builds the same kind of instance if it runs first.
                        mScanGoodsModelWork = new ScanGoodsModelWork(ScannerCameraActivity.this, ScanGoodsModelWork.TYPE_ITEM, new ScanGoodsModelWork.OnScanResultListener() {
                            @Override
                            public void onCateringSuccess(JsonResponse response, int hashCode) {
                                switch (hashCode) {

                                }
                            }

                            @Override
                            public void onCateringFail(JsonResponse response, int hashCode) {
                                switch (hashCode) {
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                    mScanGoodsModelWork.handleScanResult(lastText);
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };


    @Override
    @SuppressLint("MissingSuperCall")
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through the base class's overload that takes the layout, which is why the lint
        // check for a missing direct super call is suppressed.
        super.onCreate(savedInstanceState, R.layout.activity_scanner_camera, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding has to come before the mode switch below, because that switch touches the bound
        // views.
        ButterKnife.bind(this);
        setFirstLoading(false);
        // Camera permission is only requested here; initScanner starts decoding whatever the
        // outcome.
        getPermission();
        activityTag = getIntent().getStringExtra(ACTIVITYTAG);
        //用户登陆的扫描二维码
        if (REGISTERBYGUILDER.equals(activityTag)) {
            hintTv.setVisibility(View.VISIBLE);
            goGuider.setVisibility(View.VISIBLE);
            // In login mode the user can switch to entering the guider code by hand: an empty
            // verifyCode and the SCANNERCAMERA flag are passed, and this screen closes.
            goGuider.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ScannerCameraActivity.this, GuiderCodeActivity.class);
                    intent.putExtra("verifyCode", "");
                    intent.putExtra("flag", SCANNERCAMERA);
                    startActivity(intent);
                    finishAnimation();
                }
            });
            titleRl.setVisibility(View.VISIBLE);
            defaultTitle.setVisibility(View.GONE);
            codeToastTv.setVisibility(View.GONE);
        } else if (ACTIVITYTAG.equals(activityTag)) {
            titleTv.setText("扫码");
            titleRl.setVisibility(View.GONE);
            defaultTitle.setVisibility(View.VISIBLE);
            codeToastTv.setText("请将二维码放入框中");
            // stopLoading is posted, so it runs on a later pass of the main thread's message queue
            // rather than inside initView.
            titleTv.post(new Runnable() {
                @Override
                public void run() {
                    stopLoading();
                }
            });

        } else {
            //商品扫描-扫一扫
            titleRl.setVisibility(View.VISIBLE);
            defaultTitle.setVisibility(View.GONE);
            codeToastTv.setText("将店内二维码/条形码放入框中");
        }
        findViewById(R.id.zxing_status_view).setVisibility(View.GONE);//隐藏状态view
        // Runs last, so barcodeView and the crop views are already bound when the scanner uses
        // them.
        initScanner();
    }

    private void initScanner() {
        //连续扫描解码
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);
        // photoScanner is created here with this activity as its result receiver, so initView must
        // have run before onActivityResult hands it a picked image.
        photoScanner = ScannerPhotoUtil.create(this, "没有找到二维码或条形码");
        photoScanner.setPhotoScanResult(this);
        // Keeps the drawn viewfinder aligned with the crop layout whenever the layout changes.
        controlKeyboardLayout(scanContainerRl, scanCropViewRl);
    }

    /**
     * 监听扫描框动态移动，并且 改变扫描框的位置
     *
     * @param root  最外层的view
     * @param crop1 扫描框
     */
    private void controlKeyboardLayout(final View root, final View crop1) {
        // Fires on every global layout pass, so the viewfinder follows the crop area whenever it
        // moves.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                //获取root在窗体的可视区域
                root.getWindowVisibleDisplayFrame(rect);
                //计算扫描crop1裁剪的区域
                final int[] location = new int[2];
                crop1.getLocationInWindow(location);
                //扫描框的顶距
                final int top = (location[1] - 150);
                // The viewfinder top is the crop area's window y minus 150 px; for example, a crop
                // at y = 400 gives setTopDistance(250).
                viewfinderView.setTopDistance(top);
                LogUtil.debug("rootInvisibleHeight", "rootInvisibleHeight location[1]=" + location[1] + ";top" + top);
            }
        });
    }

    private void getPermission() {
        // Success needs no action because decoding was already started; failure only shows a
        // toast.
        new PermissionBuilder(this)
                .setOnPermissionListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {

                    }

                    @Override
                    public void onPermissionFailure() {
                        showToast("权限请求失败");
                    }
                })
                .build().request(
                new String[][]{
                        {Manifest.permission.CAMERA}});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume starts the camera preview and decoding, and the pause call in onPause stops them.
        barcodeView.resume();
        // Paired with onPageEnd in onPause under the same page label.
        StatService.onPageStart(this, "商品扫码查询");
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
        // Clearing lastText lets the code seen before the pause be accepted again after the screen
        // resumes.
        lastText = null;
        StatService.onPageEnd(this, "商品扫码查询");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields set by ScannerCameraActivity$$ViewBinder.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.back_iv, R.id.photo_iv, R.id.ibt_back})
    void onClick(View view) {
        // Both back controls close the screen, and photo_iv starts the gallery flow.
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.photo_iv:
                photo();
                break;
        }
    }


    public void photo() {
        // Storage permission is requested before the picker opens; startPhotoScanter runs only on
        // success.
        new PermissionBuilder(this)
                .setOnPermissionListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        startPhotoScanter();
                    }

                    @Override
                    public void onPermissionFailure() {
                        showToast("权限请求失败");
                    }
                })
                .build().request(
                new String[][]{
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE}});

    }

    private void startPhotoScanter() {
        Intent intent = new Intent();
        // ACTION_OPEN_DOCUMENT exists only from API 19 (KitKat), so older devices use
        // ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        intent.setType("image/*");
        // The picker is wrapped in a chooser, and its result comes back to onActivityResult under
        // REQUEST_CODE.
        startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), REQUEST_CODE);
    }

    @Override
    public void getPhotoResult(int flag, String requestCode) {
        LogUtil.debug(TAG, "handleDecode ---------相册扫码-------->" + requestCode);
        if (REGISTERBYGUILDER.equals(activityTag)) {
            //扫描二维码登录
            onGetCode(requestCode);
        } else {
            if (mScanGoodsModelWork == null) {
                mScanGoodsModelWork = new ScanGoodsModelWork(ScannerCameraActivity.this, ScanGoodsModelWork.TYPE_ITEM, new ScanGoodsModelWork.OnScanResultListener() {
                    @Override
                    public void onCateringSuccess(JsonResponse response, int hashCode) {
                        switch (hashCode) {

                        }
                    }

                    @Override
                    public void onCateringFail(JsonResponse response, int hashCode) {
                        switch (hashCode) {
                            default:
                                break;
                        }
                    }
                });
            }
            mScanGoodsModelWork.handleScanResult(requestCode);
        }
    }


    /**
     * 解析扫描二维码的结果
     *
     * @param resultStr
     */
    private void onGetCode(String resultStr) {
        // parseGuiderCode reports a scheme along with the extracted code. Scheme 2 looks the
        // guider up by id, scheme 1 by guider code, and any other scheme makes no request. Both
        // lookups reply through call.
        new GuiderCodeAnalyis().parseGuiderCode(resultStr, new GuiderCodeAnalyis.GuiderCodeAnalyisListener() {
            @Override
            public void onGetCode(int scheme, String code) {
                if (scheme == 2) {
                    EasySupportApi.getInstance().getGuiderInfoByGuiderId("", code, "", "", call);
                } else if (scheme == 1) {
                    EasySupportApi.getInstance().getGuiderInfoByGuiderCode(code, call);
                }
            }
        });

    }


    /**
     * Shared by both guider lookups. On success it first stores the guiderAlias from the response,
     * then parses the result into a GuideBean. Only a non-null bean opens RegisterActivity,
     * passing the bean's guider code as "guiderId".
     */
    private ApiRequestCallback call = new ApiRequestCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            AppPreferenceUtils.setGuiderAlias(ScannerCameraActivity.this, response.getResultString("guiderAlias"));
            GuideBean guideBean = JsonUtil.getInstance().fromJson(response.getResult(), GuideBean.class);
            if (guideBean != null) {
                String userGuiderId = guideBean.getGuiderCode();
                Intent intent = new Intent(ScannerCameraActivity.this, RegisterActivity.class);
                intent.putExtra("flag", SCANNERCAMERA);
                intent.putExtra("guiderId", userGuiderId);
                startActivity(intent, true);
            }
        }

        @Override
        public void onFinish(int resultId) {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under REQUEST_CODE reaches photoScanner, which decodes the image
        // and answers through getPhotoResult.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    photoScanner.handlePhotoResult(data);
                    break;
                default:
                    break;
            }
        }
    }

}
