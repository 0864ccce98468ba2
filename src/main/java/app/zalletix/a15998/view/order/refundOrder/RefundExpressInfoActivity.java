/*
 * Shows where a returned item should be mailed, and which courier and tracking number were used,
 * for the order passed in the model_order extra. onCreate finishes at once when that extra is
 * missing. Otherwise it sets up the toolbar and calls getExpressInfoByOrderId, whose success
 * callback parses an ExpressInfoBean and passes it to initReceiverInfo and initExpressMessage.
 * onResume and onPause report page start and end to the statistics service under the same page
 * name.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class RefundExpressInfoActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.no_adress_set_notice_tv)
    TextView noAdressSetNoticeTv;
    @Bind(R.id.receivers_name_tv)
    TextView receiversNameTv;
    @Bind(R.id.receivers_phone_tv)
    TextView receiversPhoneTv;
    @Bind(R.id.receivers_address_tv)
    TextView receiversAddressTv;
    @Bind(R.id.receivers_remark_tv)
    TextView receiversRemarkTv;
    @Bind(R.id.receivers_info_rl)
    RelativeLayout receiversInfoRl;
    @Bind(R.id.express_name_tv)
    TextView expressNameTv;
    @Bind(R.id.express_num_tv)
    TextView expressNumTv;
    @Bind(R.id.express_ll)
    LinearLayout expressLl;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_express_info;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }


    /**
     * Set only from the intent in onCreate and never null afterwards, because onCreate finishes
     * when it is missing.
     */
    private OrderBean mOrderBean;

    @Override
    protected void onCreate() {
        mOrderBean = (OrderBean) getIntent().getSerializableExtra("model_order");
        // Returning right after finish() skips the toolbar setup and the request, so
        // getExpressInfoByOrderId can read mOrderBean without a null check.
        if (mOrderBean == null) {
            showToast("数据错误");
            finish();
            return;
        }

        setImmersion();
        setU1cityBaseToolBar(toolbar, "邮寄信息");
        getExpressInfoByOrderId();
    }

    private void initReceiverInfo(ExpressInfoBean infoBean) {
        // An empty address hides the whole receiver block and shows the notice instead; the name
        // and phone are not checked.
        if (StringUtils2.isEmpty(infoBean.getReceiverAddress())) {
            noAdressSetNoticeTv.setVisibility(View.VISIBLE);
            receiversInfoRl.setVisibility(View.GONE);
        } else {
            StringUtils2.setText(receiversNameTv, infoBean.getReceiverName());
            StringUtils2.setText(receiversPhoneTv, infoBean.getReceiverMobile());
            StringUtils2.setText(receiversAddressTv, infoBean.getReceiverAddress());
            // The remark row's visibility is set on every call: hidden when the remark is empty,
            // otherwise shown with its prefix.
            if(StringUtils2.isEmpty(infoBean.getReceiverRemark())){
                receiversRemarkTv.setVisibility(View.GONE);
            } else {
                receiversRemarkTv.setVisibility(View.VISIBLE);
                StringUtils2.setText(receiversRemarkTv, "退货说明：" + infoBean.getReceiverRemark());
            }
        }
    }

    private void initExpressMessage(ExpressInfoBean infoBean) {
        // The tracking number alone decides visibility, so without one the courier name is hidden
        // too, even when it is present.
        if (infoBean == null || StringUtils2.isEmpty(infoBean.getExpressNo())) {
            expressLl.setVisibility(View.GONE);
        } else {
            expressLl.setVisibility(View.VISIBLE);
            int colorClick = ContextCompat.getColor(this, R.color.dark_text_color);
            // setForegroundColor applies to the text appended just before it, so here the value,
            // not the prefix, takes the dark colour.
            CharSequence builder = new SpanUtils().append("退货快递：").append(StringUtils2.nullToEmpty(infoBean.getExpressName())).setForegroundColor(colorClick).create();
            expressNameTv.setText(builder);
            builder = new SpanUtils().append("快递单号：").append(StringUtils2.nullToEmpty(infoBean.getExpressNo())).setForegroundColor(colorClick).create();
            expressNumTv.setText(builder);
        }
    }

    private void getExpressInfoByOrderId() {
        showRequestLoading();
        // Uses the order's own customer id, tid and goods id rather than the session's customer
        // id.
        EasySupportApi.getInstance().getExpressInfoByOrderId("" + mOrderBean.getCustomerId(), mOrderBean.getTid(), mOrderBean.getGoodsId(), new ApiRequestCallback(RefundExpressInfoActivity.this, false, false) {
            @Override
            public void onSuccess(JsonResponse response) {
                if (isDestroyed()) {
                    return;
                }
                dismissRequestLoading();

                // A null response, an empty result or a bean that parses to null all fall through
                // to the not-found toast; the early return skips that toast on success.
                if (response != null && !StringUtils2.isEmpty(response.getResult())) {
                    ExpressInfoBean infoBean = JsonUtil.getGson().fromJson(response.getResult(), ExpressInfoBean.class);
                    if (infoBean != null) {
                        initReceiverInfo(infoBean);
                        initExpressMessage(infoBean);
                        return;
                    }
                }
                showToast("未查询到该物流信息");
            }

            @Override
            public void onFinish(int state) {
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                if (isDestroyed()) {
                    return;
                }

                dismissRequestLoading();
                // Unlike onSuccess, this shows whatever message the response carries.
                showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end use the same page name so the statistics service can pair them.
        StatService.onPageStart(this, "邮寄信息");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "邮寄信息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the ten bound fields after the base class's own teardown.
        ButterKnife.unbind(this);
    }
}
