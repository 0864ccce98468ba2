/*
 * Shows the detail of one offline activity a customer has joined, and lets them open its address
 * on a map, dial its phone number and save the ticket area as an image. onCreateMvp binds the
 * views and sets up the toolbar, then reads the activity id from the intent and asks the presenter
 * to load the detail with the customer coordinates held on App. The presenter answers through
 * getCustomerActivityDetail, which fills the views and stores the bean that the location click
 * later reads. View fields are filled by the generated binder and cleared again in onDestroy.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.view.found.SubbranchMapActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import welrevio.amapcenter.AmapLocation;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.file.FileConfig;
import com.sylarix.androidframe.common.file.FilePathUtils;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.image.ViewBitmapUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;

/**
 * @desc 我的活动详情
 */
public class MyOfflineActivityDetailActivity extends LdyBaseMvpActivity<MyOfflineDetailContract.View, MyOfflineDetailPresenter> implements MyOfflineDetailContract.View {
    /**
     * Intent extra key for the activity id; initData passes the id to the presenter, and the save
     * action reuses it as the image file name.
     */
    public static final String ACTIVITY_DETAIL_ID = "ACTIVITY_DETAIL_ID";
    @Bind(R.id.activity_title_tv)
    TextView activityTitleTv;
    @Bind(R.id.status_mark_iv)
    ImageView statusMarkIv;
    @Bind(R.id.activity_qrbar_iv)
    ImageView qrBarIv;
    @Bind(R.id.activity_code_iv)
    ImageView codeIv;
    @Bind(R.id.activity_code_tv)
    TextView codeTv;
    @Bind(R.id.activity_payment_tv)
    TextView paymentTv;
    @Bind(R.id.activity_time_tv)
    TextView timeTv;
    @Bind(R.id.activity_location_tv)
    TextView locationTv;
    @Bind(R.id.activity_phone_tv)
    TextView phoneTv;
    @Bind(R.id.activity_save_tv)
    TextView saveTv;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set only by getCustomerActivityDetail; the location click reads it, so that click relies on
     * the detail having arrived.
     */
    private OffLineActivityBean offLineActivityBean;

    @Override
    protected void onCreateMvp() {
        // initView runs first because it binds the fields that the presenter's answer to
        // initData's request writes into.
        initView();
        initData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_offline_detail;
    }

    @NonNull
    @Override
    public MyOfflineDetailPresenter createPresenter() {
        return new MyOfflineDetailPresenter(this);
    }

    public void initView() {
        ButterKnife.bind(this);
        // The border width is given in dp and converted to pixels for this screen's density, so 3
        // dp becomes 9 px at a density of 3.
        BorderHelper.getInstance().applyBorderWidthAndColor(saveTv, DensityUtils.dpToPx(this, 3), android.R.color.white);
        setImmersion();
        initTitle();
    }

    private void initTitle() {
        toolbarTitle.setText("我的活动详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void initData() {
        String id = getIntent().getStringExtra(ACTIVITY_DETAIL_ID);
        // The callback writes the located coordinates into the shared App fields, where any later
        // read of them, including a later load of this screen, picks them up.
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {
                App.getContext().customerLng = amapLocation.getLng();
                App.getContext().customerLat = amapLocation.getLat();
            }
        });

        // The coordinates are read from App at the moment this call runs; the locator callback
        // above writes the same fields whenever a location comes in.
        getPresenter().loadCustomerActivityDetail(id, App.getContext().customerLng, App.getContext().customerLat);
    }

    @Override
    public void getCustomerActivityDetail(final OffLineActivityBean detail) {
        if (detail != null) {
            offLineActivityBean = detail;
            StringUtils2.setText(toolbarTitle, detail.getTitle());
            // Cancelled, ended and paused each get their own mark image; any other status hides
            // the mark but keeps its space, since an INVISIBLE view still takes part in layout.
            if (detail.getStatus() == OffLineActivityBean.STATUS_CANCEL/*已取消*/) {
                statusMarkIv.setImageResource(R.drawable.ic_offline_activity_cancel_mark);
            } else if (detail.getStatus() == OffLineActivityBean.STATUS_END/*已结束*/) {
                statusMarkIv.setImageResource(R.drawable.ic_offline_activity_end_mark);
            } else if (detail.getStatus() == OffLineActivityBean.STATUS_PAUSE/*已暂停*/) {
                statusMarkIv.setImageResource(R.drawable.ic_offline_activity_pause_mark);
            } else {
                statusMarkIv.setVisibility(View.INVISIBLE);
            }
            StringUtils2.setText(activityTitleTv, detail.getTitle());
            StringUtils2.styleTextView(activityTitleTv);

            //加载图片
            ImageLoader.getInstance().displayImage(detail.getBarCodeUrl(), qrBarIv);
            ImageLoader.getInstance().displayImage(detail.getQrCodeUrl(), codeIv);

            codeTv.setText("我的入场券：" + StringUtils2.toDisplayString(detail.getCode()));

            // A payment of zero or less hides the line; INVISIBLE keeps its height, so the views
            // below do not shift.
            if (detail.getPayment() > 0) {
                String moneyText = getString(R.string.RMB) + detail.getPaymentText();
                String text = "该活动需到场支付" + moneyText + "";
                // The colored span starts at index 8, right after the eight-character prefix, and
                // covers only the money text; if moneyText were three characters long, the span
                // would run from 8 to 11.
                paymentTv.setText(SpannableTextUtil.buildColorSpan(text, getResources().getColor(R.color.main_color), 8, 8 + moneyText.length()));
            } else {
                paymentTv.setVisibility(View.INVISIBLE);
            }
            StringUtils2.setText(timeTv, detail.getActivityTime());
            String phone = "";
            // Without contacts only the telephone is shown; otherwise the contacts text follows
            // the telephone, so in both cases the telephone sits at the start of the string.
            if (StringUtils2.isEmpty(detail.getContacts())) {
                phone = detail.getTelephone();
            } else {
                phone = detail.getTelephone() + "" + detail.getContacts() + "";
            }

            // Both the styling and the clickable span run from 0 to the telephone's length,
            // matching the telephone prefix built above, so only the number itself reacts to taps;
            // getTelephone() has to be non-null for these lengths to be read.
            SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.buildSpannable(phone, "", 0, detail.getTelephone().length());
            SpannableTextUtil.setClickableSpan(spannableStringBuilder, new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Dashes and surrounding spaces are removed from the number before it goes
                    // into the dial intent, so 010-1234 reaches the dialer as 0101234.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("" + detail.getTelephone().replace("-", "").trim()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.parseColor(""));
                    ds.setUnderlineText(true);
                }
            }, 0, detail.getTelephone().length());
            phoneTv.setText(spannableStringBuilder);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            phoneTv.setMovementMethod(LinkMovementMethod.getInstance());

            StringUtils2.setText(locationTv, detail.getAddress());
        }
    }

    @OnClick({R.id.activity_location_tv, R.id.activity_save_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            // The address goes to the map screen as a SubbranchInfoBean under the key
            // detail_subbranch_info, with the contacts text in the store-name slot and the
            // activity's coordinates.
            case R.id.activity_location_tv:
                //点击地址时跳转到地图
                SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();
                subbranchInfoBean.setAddress(offLineActivityBean.getAddress());
                subbranchInfoBean.setStoreName(offLineActivityBean.getContacts());
                subbranchInfoBean.setLng(offLineActivityBean.getLng());
                subbranchInfoBean.setLat(offLineActivityBean.getLat());
                Intent intent = new Intent();
                intent.setClass(MyOfflineActivityDetailActivity.this, SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", subbranchInfoBean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.activity_save_tv:

                // Width and height are read on the main thread before the task starts and captured
                // as finals, so doInBackground draws the view at the size it had when the user
                // tapped save.
                final View contentView = findViewById(R.id.view_to_bitmap_ll);
                final int w = contentView.getWidth(); // 得到layoutView的宽度
                final int h = contentView.getHeight();
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        Bitmap bitmap = ViewBitmapUtils.createBitmap(contentView, w, h);
                        FileConfig config = new FileConfig();
                        config.setType(8);
                        // The file is named after the activity id from the intent plus .jpg, so
                        // saving the same activity again targets the same path.
                        config.setFileName("" + getIntent().getStringExtra(ACTIVITY_DETAIL_ID) + ".jpg");
                        BitmapUtils.saveBitmap(FilePathUtils.getFilePath(MyOfflineActivityDetailActivity.this, config), bitmap);

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        ToastUtils.show(MyOfflineActivityDetailActivity.this, "" + getPackageName() + "");
                    }
                }.execute();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unbinding after super clears every bound view field through the generated binder's
        // unbind.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
