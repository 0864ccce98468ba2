/*
 * Shows the detail of one offline activity. Callers pass an OffLineActivityBean to setData, which
 * fills the bound views, keeps the bean and its activity id, and loads the detail page into the
 * web view. The fragment fetches nothing itself. Taps routed through the view binder reach
 * onViewClicked, which uses the stored bean to open a map for the address, a call dialog for the
 * phone number, or the enrolment list for the activity id.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseFragment;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineCustomBean;
import app.zalletix.a15998.view.found.SubbranchMapActivity;
import app.zalletix.a15998.view.productDetail.TouchWebView;
import app.zalletix.a15998.view.productDetail.widget.SlideDetailsLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.PermissionRequester;

/**
 * 线下活动页中 活动详情fragment
 */
public class OfflineActivityDetailFragment extends LdyBaseFragment {


    /**
     * Despite its name this is an ImageView; setData loads the activity picture into it, with a
     * default placeholder.
     */
    @Bind(R.id.activity_logo_tv)
    ImageView activityLogoTv;
    @Bind(R.id.title_activity_tv)
    TextView titleActivityTv;
    @Bind(R.id.abstract_activity_tv)
    TextView abstractActivityTv;
    @Bind(R.id.paynotif_activity_tv)
    TextView paynotifActivityTv;
    @Bind(R.id.activity_time)
    TextView activityTime;
    @Bind(R.id.tv_activity_time)
    TextView tvActivityTime;
    @Bind(R.id.activity_address)
    TextView activityAddress;
    @Bind(R.id.tv_activity_address)
    TextView tvActivityAddress;
    @Bind(R.id.activity_tel)
    TextView activityTel;
    @Bind(R.id.tv_activity_tel)
    TextView tvActivityTel;
    @Bind(R.id.tv_activity_tel_name)
    TextView tvActivityTelName;
    @Bind(R.id.activity_detail_web)
    TouchWebView activityDetailWeb;
    @Bind(R.id.enroll_tv)
    TextView enrollTv;
    /**
     * img1 to img3 show up to three participant avatars, which setData fills in reverse order.
     */
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.enroll)
    TextView enroll;
    @Bind(R.id.off_line_goods_address_location_iv)
    ImageView offLineGoodsAddressLocationIv;
    @Bind(R.id.distance_tv)
    TextView distanceTv;
    @Bind(R.id.enroll_layout)
    RelativeLayout enrollLayout;

    @Bind(R.id.pro_detail_scroll_view)
    NestedScrollView proDetailScrollView;
    @Bind(R.id.sdl_activity)
    SlideDetailsLayout sdlActivity;
    /**
     * Copy of the bean's activity id, set only in setData and sent as the enrolment list intent
     * extra.
     */
    private String mActivityId;

    /**
     * Nothing is prepared here; the views are filled only when setData is called.
     */
    @Override
    protected void onViewCreated() {

    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_detail;
    }

    /**
     * No data is fetched by the fragment itself; all content arrives through setData.
     */
    @Override
    protected void lazyLoadData() {
    }


    /**
     * Last bean passed to setData; onViewClicked reads it, so it must be set before the bound
     * views can be tapped.
     */
    private OffLineActivityBean data;

    /**
     * Writes straight to the bound views, so it needs bind to have run first; a second call
     * overwrites the texts and reloads the web view. An empty summary hides the summary line, a
     * zero payment hides the payment note, an empty contact hides the bracketed name, and a null
     * or empty customer list hides the right_btn_iv view.
     */
    public void setData(OffLineActivityBean data) {
        mActivityId = data.getActivityId();
        this.data = data;
        ImageLoader.getInstance().loadImage(data.getPicUrl(), R.drawable.ic_default_pro_bg, activityLogoTv);
        titleActivityTv.setText(data.getTitle());
        if (!StringUtils2.isEmpty(data.getSummary())) {
            abstractActivityTv.setText(data.getSummary());
        } else {
            abstractActivityTv.setVisibility(View.GONE);
        }
        // Any non-zero payment shows the note, with getPaymentText() shown in red through the HTML
        // font tag; payment text 20元 gives 该活动需到场支付, then a red 20元, then 入场费哟~.
        if (data.getPayment() != 0) {
            paynotifActivityTv.setText(Html.fromHtml("该活动需到场支付" + "<font color='red'>" + data.getPaymentText() + "</font>" + "入场费哟~"));
            paynotifActivityTv.setVisibility(View.VISIBLE);
        } else {
            paynotifActivityTv.setVisibility(View.GONE);
        }
        tvActivityTime.setText(data.getActivityTime());
        // The distance string is converted to a double before DistanceFormatter turns it into
        // display text.
        distanceTv.setText(DistanceFormatter.format(NumberUtils.toDouble(data.getDistance())));
        tvActivityAddress.setText(data.getAddress());
        tvActivityTel.setText(data.getTelephone());
        // setFlags replaces every paint flag with the underline flag alone, which also clears
        // anti-aliasing, so the next line turns smoothing back on.
        tvActivityTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvActivityTel.getPaint().setAntiAlias(true);//抗锯齿

        if (!StringUtils2.isEmpty(data.getContacts())) {
            // The contact is put in parentheses beside the phone number, so a contact value 前台
            // shows as (前台).
            tvActivityTelName.setText("(" + data.getContacts() + ")");
            tvActivityTelName.setVisibility(View.VISIBLE);
        } else {
            tvActivityTelName.setVisibility(View.GONE);
        }

        // With a positive participant limit the two tips are joined by a slash, so enrol tips 12
        // and number tips 50 give 12/50; otherwise only the enrol tips are shown.
        if (data.getActivityNum() > 0) {
            enrollTv.setText(data.getEnrollTips() + "/" + data.getActivityNumTips());
        } else {
            enrollTv.setText(data.getEnrollTips());
        }


        if (data.getCustomerList() != null && data.getCustomerList().size() > 0) {
            findViewById(R.id.right_btn_iv).setVisibility(View.VISIBLE);
            // Only indices 0 to 2 do anything: the first customer goes to img3, the second to img2
            // and the third to img1, and the default branch skips any others. Each entry is cast
            // to OffLineCustomBean to read its logo URL.
            for (int i = 0; i < data.getCustomerList().size(); i++) {
                switch (i) {
                    case 0:
                        ImageLoader.getInstance().loadAvatar(((OffLineCustomBean) data.getCustomerList().get(i)).getLogoUrl(), img3);
                        img3.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        ImageLoader.getInstance().loadAvatar(((OffLineCustomBean) data.getCustomerList().get(i)).getLogoUrl(), img2);
                        img2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        ImageLoader.getInstance().loadAvatar(((OffLineCustomBean) data.getCustomerList().get(i)).getLogoUrl(), img1);
                        img1.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        } else {
            findViewById(R.id.right_btn_iv).setVisibility(View.GONE);
        }

        activityDetailWeb.loadUrl(data.getActivityDetailUrl());
    }

    /**
     * Builds a two-button confirm dialog for the given number; only the OK button requests the
     * CALL_PHONE permission and places the call.
     */
    private void showPhoneCallDialog(final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // show() comes before setContentView because an AlertDialog installs its own content when
        // it is first shown. A layout set earlier would be replaced, and the lookups for tv_title
        // and tv_phone below would fail.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_callphone);
        TextView tv_tilte = (TextView) dialog.getWindow().findViewById(R.id.tv_title);
        TextView tv_phone = (TextView) dialog.getWindow().findViewById(R.id.tv_phone);
        tv_tilte.setText("拨打咨询电话");
        StringUtils2.setText(tv_phone, phone);


        //  取消选项
        dialog.getWindow().findViewById(R.id.btn_cancel).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));


        //  确定选项
        dialog.getWindow().findViewById(R.id.btn_ok).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once, with no dialer screen to confirm, so the CALL_PHONE
                // permission is requested before the intent is started.
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                new PermissionRequester(getActivity()).setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        // The dialog is closed either way: after the call starts on success, and
                        // before the toast on failure.
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        dialog.dismiss();
                        showToast("权限请求失败");
                    }
                }).build().request(new String[][]{{Manifest.permission.CALL_PHONE}});
            }
        }));
    }

    /**
     * Lists the same three ids that the view binder wires up; the switch chooses the action from
     * the id of the clicked view.
     */
    @OnClick({R.id.adddress_layout, R.id.tv_activity_tel, R.id.enroll_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.adddress_layout://地址定位
                // Copies the address, contact and coordinates into a SubbranchInfoBean, using the
                // contact as the store name, and passes it as a Serializable extra under
                // detail_subbranch_info to SubbranchMapActivity.
                SubbranchInfoBean bean = new SubbranchInfoBean();
                bean.setAddress(data.getAddress());
                bean.setStoreName(data.getContacts());
                bean.setLng(data.getLng());
                bean.setLat(data.getLat());
                Intent intent = new Intent();
                intent.setClass(getActivity(), SubbranchMapActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail_subbranch_info", bean);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_activity_tel://拨打电话
                showPhoneCallDialog(data.getTelephone());
                break;

            case R.id.enroll_layout://报名人数
                // The enrolment list opens only if at least one person has enrolled. The id is
                // sent in the ActivityId extra, the same key OfflineActivityEnrollListActivity
                // reads on start.
                if (data.getEnrollNum() > 0) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("ActivityId", mActivityId);
                    intent1.setClass(getContext(), OfflineActivityEnrollListActivity.class);
                    startActivity(intent1, false);
                }
                break;
        }
    }
}
