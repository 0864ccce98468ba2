/*
 * Shows the result of a paid membership order. onCreate reads the order number from the launching
 * intent and asks the server for the success details. initViews then fills the validity date,
 * tips, gift list and bottom button from the parsed BlackVipPaySuccessBean and keeps that bean in
 * mBean. onViewClicked reads mBean to pick the next step: with no gift items it opens the H5
 * store, otherwise it submits the gift claim, and a successful claim opens the H5 guide page. Each
 * route that leaves this screen also finishes it, and clicks do nothing until a bean has arrived.
 */
package app.zalletix.a15998.view.pay;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.SwitchFlag;
import app.zalletix.a15998.model.javabean.pay.BlackVipPaySuccessBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 支付成功界面
 */
public class PayVipSuccessActivity extends LdyBaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.base_ll)
    LinearLayout baseLl;
    @Bind(R.id.validity_date_tv)
    TextView validityDateTv;
    @Bind(R.id.tips_tv)
    TextView tipsTv;
    @Bind(R.id.gift_rv)
    RecyclerView giftRv;
    @Bind(R.id.gift_ll)
    LinearLayout giftLl;
    @Bind(R.id.btn_text_tv)
    TextView btnTextTv;
    @Bind(R.id.bottom_btn_ll)
    LinearLayout bottomBtnLl;
    @Bind(R.id.to_viparea_tv)
    TextView toVipareaTv;


    /**
     * Comes from the intent extra "orderNo" and is null when the launcher did not supply it. It is
     * used only for the success-info request.
     */
    private String orderNo;
    /**
     * Created on the first non-empty gift list. Later lists are pushed into the same adapter
     * instead of replacing it.
     */
    private GiftAdapter mGiftAdapter;
    /**
     * Last bean received from the server, or null before the response arrives. The click handlers
     * and submitSVIPGiftItem rely on it being set.
     */
    private BlackVipPaySuccessBean mBean;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().titleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_pay_vip_success;
    }

    @Override
    protected void onCreate() {
        Intent intent = getIntent();
        orderNo = intent.getStringExtra("orderNo");

        setImmersion();
        setU1cityBaseToolBar(toolbar, "支付页面");

        // The request runs asynchronously, so the views keep their layout defaults until initViews
        // runs from the callback.
        getPaySVIPSuccessInfo();
        
        // Posts a SwitchFlag(true) event to EventBus subscribers as soon as the screen is created,
        // before the success info has been loaded.
        EventBus.getDefault().post(new SwitchFlag(true));
    }

    /**
     * Describe: 获取支付成功信息
     */
    private void getPaySVIPSuccessInfo() {

        EasySupportApi.getInstance().getSvipPaySuccessInfo(orderNo, new ApiRequestCallback(this, false, false) {
            @Override
            public void onFinish(int taskId) {

            }

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The response can arrive after the user has left the screen. Returning here keeps
                // the callback from touching views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // A null response or an empty result string is ignored, so mBean stays null and
                // the bottom button stays as the layout left it.
                if (response != null && !StringUtils2.isEmpty(response.getResult())) {

                    BlackVipPaySuccessBean bean = JsonUtil.getInstance().fromJson(response.getResult(), BlackVipPaySuccessBean.class);

                    initViews(bean);
                }
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // Shows the server's message for the response. This relies on response being
                // non-null here.
                showToast(response.getMessage());
            }
        });

    }


    /**
     * Describe: 提交黑金会员礼包
     */
    private void submitSVIPGiftItem() {
        // The loading indicator is dismissed in both onSuccess and onResult.
        showRequestLoading();
        // Requires mBean to be set. onViewClicked only reaches this call after checking mBean and
        // finding a non-empty gift list.
        EasySupportApi.getInstance().submitSvipGiftItem(mBean.getOrderId(), new ApiRequestCallback(this, false, false) {
            @Override
            public void onFinish(int taskId) {
            }

            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // Dismissed before the destroyed check, so the loading indicator is closed even
                // when the screen is already gone.
                dismissRequestLoading();
                if (isDestroyed()) {
                    return;
                }
                StringBuilder stringBuilder = new StringBuilder();
                // Builds the H5 query from the current user, e.g. guider id 12 and store id 34
                // give "guideId=12&storeId=34&isGiftOrder=1". AppSession.currentUser must be
                // non-null at this point.
                stringBuilder.append("guideId=").append(AppSession.currentUser.getGuiderId()).append("&storeId=")
                        .append(AppSession.currentUser.getStoreId()).append("&isGiftOrder=1");
                PageRouter.openH5Guide(PayVipSuccessActivity.this, stringBuilder.toString());
                finishAnimation();
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                dismissRequestLoading();
                showToast(response.getMessage());
            }
        });
    }


    private void initViews(BlackVipPaySuccessBean bean) {
        // A null bean changes nothing, including mBean, so a failed parse leaves the screen inert.
        if (bean != null) {

            mBean = bean;
            // Empty fields keep whatever text the layout gives these views.
            if (!StringUtils2.isEmpty(bean.getValidDate())) {
                validityDateTv.setText("有效期至" + bean.getValidDate());
            }

            if (!StringUtils2.isEmpty(bean.getGiftTips())) {
                tipsTv.setText(bean.getGiftTips());
            }

            // The two branches set the button label and the extra link to match what onViewClicked
            // will do for the same list.
            if (CollectionUtils.isEmpty(bean.getGiftItemList())) {
                //如果返回的礼包列表为空，只显示按钮，隐藏中间内容区域，进入专区
                btnTextTv.setText("进入专区");
                // INVISIBLE hides the link but keeps its space in the layout. giftLl is not
                // touched in this branch.
                toVipareaTv.setVisibility(View.INVISIBLE);
                giftRv.setVisibility(View.GONE);
            } else {
                btnTextTv.setText("立即领取");
                toVipareaTv.setVisibility(View.VISIBLE);
                giftLl.setVisibility(View.VISIBLE);

                // A new layout manager is set on every call, even when the adapter is reused.
                giftRv.setLayoutManager(new LinearLayoutManager(this));
                if (mGiftAdapter == null) {
                    mGiftAdapter = new GiftAdapter(bean.getGiftItemList());
                    giftRv.setAdapter(mGiftAdapter);
                } else {
                    mGiftAdapter.setNewData(bean.getGiftItemList());
                }
                giftRv.setVisibility(View.VISIBLE);
            }

            // The bottom button is shown only once a non-null bean has been applied.
            bottomBtnLl.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Inner class bound to the row layout. Each row shows one gift's picture and title.
     */
    private class GiftAdapter extends BaseQuickAdapter<BlackVipPaySuccessBean.BlackVipGiftBean, BaseViewHolder> {

        public GiftAdapter(@Nullable List<BlackVipPaySuccessBean.BlackVipGiftBean> data) {
            super(R.layout.item_paysuccess_blackvip_gift, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BlackVipPaySuccessBean.BlackVipGiftBean item) {
            ImageView iv = helper.getView(R.id.pic_iv);

            // Loads the gift picture from its URL into the row's image view through the shared
            // ImageLoader.
            ImageLoader.getInstance().loadImage(item.getPicUrl(), iv);

            helper.setText(R.id.name_tv, item.getTitle());
        }
    }

    @OnClick({R.id.bottom_btn_ll, R.id.to_viparea_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bottom_btn_ll:
                // A tap before the success info has loaded is ignored.
                if (mBean == null) {
                    return;
                }

                // No gifts means the button reads "进入专区" and goes straight to the H5 store. With
                // gifts it claims them first, and navigation happens in the request's success
                // callback.
                if (CollectionUtils.isEmpty(mBean.getGiftItemList())) {
                    PageRouter.openH5Store(this);
                    finishAnimation();
                } else {
                    submitSVIPGiftItem();
                }

                break;
            case R.id.to_viparea_tv:
                if (mBean == null) {
                    return;
                }
                // The link only leads to the store when there are gifts to claim. With an empty
                // list it is hidden and this check returns.
                if (CollectionUtils.isEmpty(mBean.getGiftItemList())) {
                    return;
                }

                PageRouter.openH5Store(this);
                finishAnimation();
                break;
        }
    }
}
