/*
 * Sign-up result screen. It reads the detail id from its intent, requests a location fix and asks
 * the presenter to load the activity detail. The detail comes back through showResultData, which
 * fills in the QR and bar code images, the start time and the entry code. A link opens the full
 * activity detail screen with the same id. Leaving by the back key or the toolbar arrow posts
 * IndexHolder(0) on the default EventBus, and the sign-up form closes itself on that event.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.IndexHolder;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;

import butterknife.Bind;

import com.blankj.utilcode.util.SpanUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.concurrent.TimeUnit;

import welrevio.amapcenter.AmapLocation;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * 报名结果
 */

public class ActivitySignUpResultActivity extends LdyBaseMvpActivity<ActivitySignUpResultContract.View, ActivitySignUpResultPresenter> implements ActivitySignUpResultContract.View {

    /**
     * Intent extra key for the detail id that the sign-up form receives from its presenter.
     */
    public static final String ActivityDetailId = "ActivityDetailId";

    private String mActivityDetailId;
    @Bind(R.id.activity_start_time_tv)
    TextView mActivityStartTimeTv;
    @Bind(R.id.barcode_iv)
    ImageView mBarcodeIv;
    @Bind(R.id.code_tv)
    TextView mCodeTv;
    @Bind(R.id.qrcode_iv)
    ImageView mQrcodeIv;
    @Bind(R.id.to_activity_detail_tv)
    TextView mToActivityDetailTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_sign_up_result;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        mToolbarTitle.setText("报名成功");
        // Routes the toolbar arrow through onBackPressed, so it also posts the close event for the
        // sign-up form.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                onBackPressed();
            }
        });

        mActivityDetailId = getIntent().getStringExtra(ActivityDetailId);

        bindEvent();

        // The callback stores the fix in the app-wide customerLng and customerLat fields. The
        // detail request that follows reads those same fields as they stand when it is built and
        // turns them into strings by concatenation.
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {
                App.getContext().customerLng = amapLocation.getLongitude();
                App.getContext().customerLat = amapLocation.getLatitude();
            }
        });

        //请求活动详情
        getPresenter().loadActivityDetail(mActivityDetailId,App.getContext().customerLng+"",
                App.getContext().customerLat+"");
    }

    private void bindEvent(){
        // Drops repeat clicks within one second, so one tap opens a single detail screen.
        RxView.clicks(mToActivityDetailTv).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void click) {
                        Intent intent = new Intent();
                        // Passes the id under the key ACTIVITY_DETAIL_ID, which differs from this
                        // screen's own ActivityDetailId extra key.
                        intent.putExtra("ACTIVITY_DETAIL_ID", mActivityDetailId);
                        intent.setClass(mContext, MyOfflineActivityDetailActivity.class);
                        startActivity(intent);
                    }
                });
    }

    @NonNull
    @Override
    public ActivitySignUpResultPresenter createPresenter() {
        return new ActivitySignUpResultPresenter(mContext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling; the sign-up form finishes on value 0, so going
        // back skips past it.
        EventBus.getDefault().post(new IndexHolder(0));
    }

    @Override
    public void showResultData(OffLineActivityBean bean) {
        // Each image is loaded only when its URL is non-empty, with list_loading_goods2 given as
        // the drawable argument; an empty URL leaves the image view as laid out.
        if (StringUtils2.isNotEmpty(bean.getQrCodeUrl())) {
            ImageLoader.getInstance().displayImage(bean.getQrCodeUrl(), R.drawable.list_loading_goods2, mQrcodeIv);
        }

        if (StringUtils2.isNotEmpty(bean.getBarCodeUrl())) {
            ImageLoader.getInstance().displayImage(bean.getBarCodeUrl(), R.drawable.list_loading_goods2, mBarcodeIv);
        }

        // The start time is formatted with the pattern yyyy-MM-dd HH:mm. Only that part is tinted
        // main_color, because setForegroundColor applies to the span appended just before it and
        // not to the fixed prefix or suffix.
        String startTime = StringUtils2.formatDate(bean.getStartTime(), "yyyy-MM-dd HH:mm");
        CharSequence spannableStringBuilder = new SpanUtils().append("活动将于")
                .append(startTime).setForegroundColor(this.getResources().getColor(R.color.main_color))
                .append("开始")
                .create();
        mActivityStartTimeTv.setText(spannableStringBuilder);

        // The entry code line is set only when a code exists; otherwise the text view keeps its
        // layout text.
        if (StringUtils2.isNotEmpty(bean.getCode())) {
            mCodeTv.setText("我的入场券：" + bean.getCode());
        }
    }
}
