/*
 * Lets the user edit the courier and tracking number for a returned order and send them to the
 * server. onCreate reads the order and the current express info from the intent, fills the name
 * and number fields, then requests the courier list, which fills expressListBeen and expressNames.
 * Tapping the name opens a picker built from expressNames, and picking "其它" reveals a free-text
 * name field. On save, the visible field decides which name is sent and the list maps that name to
 * an id. A successful submit closes the screen and broadcasts a refresh.
 */
package app.zalletix.a15998.view.order.refundAction;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.order.ExpressInfoBean;
import app.zalletix.a15998.model.javabean.order.ExpressListBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.picker.SinglePickerDialog;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc  修改退货快递信息
 */

public class RefundModifyExpressInfoActivity extends LdyBaseActivity implements SinglePickerDialog.OnSinglePickedListener {

    @Bind(R.id.toolbar)
    Toolbar             toolbar;
    @Bind(R.id.express_name_tv)
    TextView expressNameTv;
    @Bind(R.id.other_express_name_description_tv)
    TextView otherExpressNameDescriptionTv;
    @Bind(R.id.other_express_name_cet)
    ClearEditText otherExpressNameCet;
    @Bind(R.id.express_other_name_border_view)
    View          expressOtherNameBorderView;
    @Bind(R.id.express_num_cet)
    ClearEditText expressNumCet;
    @Bind(R.id.express_remark_cet)
    ClearEditText expressRemarkCet;

    /**
     * Holds the current courier and number passed in. It may be null, in which case initViews
     * leaves both fields as laid out.
     */
    private ExpressInfoBean expressInfoBean;
    /**
     * The order whose tid and goods id are sent on save. When it is null, saving does nothing.
     */
    private OrderBean orderBean;
    /**
     * Picker entries: the courier names from the list response, plus "其它" once the picker exists.
     * This same list object is passed to setDatas each time.
     */
    private List<String> expressNames = new ArrayList<>();
    private SinglePickerDialog expressNamePickerDialog;
    /**
     * The parsed courier list that turns a picked name into an id. Each successful list response
     * replaces it.
     */
    private List<ExpressListBean> expressListBeen = new ArrayList<>();

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_modify_express;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "编辑退货物流");
        // Both extras are read before initViews, which needs expressInfoBean.
        orderBean = (OrderBean) getIntent().getSerializableExtra("model_order");
        expressInfoBean = (ExpressInfoBean) getIntent().getSerializableExtra("expressInfoBean");
        initViews();
        // The list is requested only after the fields are filled. A picker opened before the
        // response arrives therefore shows "其它" alone.
        getExpressNameList();
    }

    private void initViews() {
        if (expressInfoBean != null) {
            StringUtils2.setText(expressNameTv, expressInfoBean.getExpressName());
            StringUtils2.setText(expressNumCet, expressInfoBean.getExpressNo());
        }
    }

    /**
     * The dialog is built once and reused, so "其它" is added to expressNames only on first open. If
     * the list request has not finished by then, the later refill adds "其它" back for the picker.
     */
    private void showExpressPicker() {
        if (expressNamePickerDialog == null) {
            expressNamePickerDialog = new SinglePickerDialog(RefundModifyExpressInfoActivity.this);
            expressNames.add("其它");
            expressNamePickerDialog.setDatas(expressNames);
            expressNamePickerDialog.setOnSinglePickedListener(RefundModifyExpressInfoActivity.this);
        }

        expressNamePickerDialog.show();
    }

    @OnClick({R.id.express_name_tv, R.id.save_express_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.express_name_tv:
                showExpressPicker();
                break;
            case R.id.save_express_btn:
                submitExpressInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 快递列表
     */
    private void getExpressNameList() {
        // The customer id is turned into a string by concatenating it with an empty string.
        EasySupportApi.getInstance().getExpressNameList(AppSession.getCustomerId() + "", new ApiRequestCallback(this, false, false) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                // A response can arrive after the screen is gone, and no views are touched then.
                if (isDestroyed()) {
                    return;
                }

                if (jsonResponse == null) {
                    return;
                }

                // The expressList part of the response is parsed into beans. The old list is
                // replaced even when the new one is empty.
                expressListBeen = JsonUtil.getInstance().listFromJson(jsonResponse.getResultString("expressList"), ExpressListBean.class);

                // Clearing first stops names from an earlier response, or an earlier "其它", from
                // piling up.
                expressNames.clear();

                if (!CollectionUtils.isEmpty(expressListBeen)) {
                    for (int i = 0; i < expressListBeen.size(); i++) {
                        expressNames.add(expressListBeen.get(i).getExpressName());
                    }
                }

                // Runs only if the picker was already built: "其它" is added back and the dialog
                // gets the refreshed list. Otherwise showExpressPicker appends it on first open.
                // Example: a response with couriers A and B that arrives before any tap gives [A,
                // B], and the first tap then makes it [A, B, 其它].
                if (expressNamePickerDialog != null) {
                    expressNames.add("其它");
                    expressNamePickerDialog.setDatas(expressNames);
                }
            }

            @Override
            public void onFinish(int i) {

            }

            @Override
            public void onResult(JsonResponse jsonResponse) {
                super.onResult(jsonResponse);

                if (isDestroyed()) {
                    return;
                }
                // Shows the response's message to the user unless the screen is destroyed.
                showToast(jsonResponse.getMessage());
            }
        });
    }

    /**
     * 保存编辑后的快递物流信息
     */
    private void submitExpressInfo() {
        // Without an order, nothing is validated or sent.
        if (orderBean != null) {
            String expressName = expressNameTv.getText().toString().trim();
            String expressNo = expressNumCet.getText().toString().trim();

            int expressId;
            // 自定义快递名称时快递ID为0
            if (otherExpressNameCet.getVisibility() == View.VISIBLE) {
                expressName = otherExpressNameCet.getText().toString().trim();
                expressId = 0;
            } else {
                // A name the courier list lacks, such as one from the intent, yields id 0, the
                // same id a custom name gets.
                expressId = getExpressIdByName(expressName);
            }

            // These checks run after a custom name has replaced the picked one. So with "其它"
            // chosen and the custom field left empty, the user gets the choose-courier toast.
            if (StringUtils2.isEmpty(expressName)) {
                showToast("请选择快递！");
                return;
            } else if (StringUtils2.isEmpty(expressNo)) {
                showToast("请填写快递单号！");
                return;
            }

            String remark = expressRemarkCet.getText().toString().trim();
            String goodId = orderBean.getGoodsId();

            // The customer id is passed here as it is, while the list request sends it as a
            // string.
            EasySupportApi.getInstance().submitReturnGoodsExpressInfo(AppSession.getCustomerId(), orderBean.getTid(), expressName, expressNo,
                    remark, expressId, goodId, new ApiRequestCallback(this, false, false) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) throws Exception {
                            if (isDestroyed()) {
                                return;
                            }
                            // On success the screen closes, and a
                            // REFRESH_RETURN_GOODS_EXPRESS_INFO broadcast goes to any receiver of
                            // that action.
                            showToast("保存成功");
                            finishAnimation();
                            sendBroadcast(new Intent("REFRESH_RETURN_GOODS_EXPRESS_INFO"));
                        }

                        @Override
                        public void onFinish(int i) {

                        }

                        @Override
                        public void onResult(JsonResponse jsonResponse) {
                            super.onResult(jsonResponse);
                            if (isDestroyed()) {
                                return;
                            }

                            showToast(jsonResponse.getMessage());
                        }
                    });
        }
    }

    /**
     * Searches expressListBeen in order for the first bean whose name equals the given one exactly
     * and returns its id. It returns 0 when the name is empty, when the list is empty or null, or
     * when nothing matches. Example: with list [A→5, B→7], "B" gives 7 and "C" gives 0.
     */
    private int getExpressIdByName(String expressName) {
        int expressId = 0;

        if (!StringUtils2.isEmpty(expressName) && !CollectionUtils.isEmpty(expressListBeen)) {
            for (int i = 0; i < expressListBeen.size(); i++) {
                ExpressListBean expressListBean = expressListBeen.get(i);

                if (expressName.equals(expressListBean.getExpressName())) {
                    expressId = expressListBean.getExpressId();
                    break;
                }
            }
        }

        return expressId;
    }

    @Override
    public void onPicked(String text) {
        // The label shows the picked text even for "其它". On save, the custom field's text is sent
        // in its place.
        StringUtils2.setText(expressNameTv, text);
        if ("其它".equals(text)) {
            expressOtherNameBorderView.setVisibility(View.VISIBLE);
            otherExpressNameCet.setVisibility(View.VISIBLE);
            otherExpressNameDescriptionTv.setVisibility(View.VISIBLE);
        } else {
            // Choosing a listed courier empties the custom name and hides its three views.
            // submitExpressInfo then uses the picked label and looks up its id.
            otherExpressNameCet.setText("");
            expressOtherNameBorderView.setVisibility(View.GONE);
            otherExpressNameCet.setVisibility(View.GONE);
            otherExpressNameDescriptionTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are reported in onResume and onPause under the same page name, so the
        // stats service can pair them.
        com.baidu.mobstat.StatService.onPageStart(this, "编辑退货物流");
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.baidu.mobstat.StatService.onPageEnd(this, "编辑退货物流");
    }
}
