/*
 * Shows a group-buy notice with a message, a main button and an optional second button, all chosen
 * by a scene number. setProData stores the product, the H5 parameters and a JSON result, then
 * shows the dialog. Clicks come back to onClick. The main button either dismisses and sends a
 * product detail refresh broadcast, or builds an order from the stored product and JSON and opens
 * the pay page. The second button opens an H5 page with the stored parameters, and the close icon
 * only dismisses.
 */
package app.zalletix.a15998.view.groupOn;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.center.PageRouter;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sylarix.module.widget.BaseDialog;

public class GroupTipsDialog extends BaseDialog {

    /**
     * 拼团提示Dialog
     */

        private Activity context;
        private ProDetailBean proDetailModel;
        private TextView tipsMessageView;
        private Button dialogToPayButton, dialogGroupButton;
        private ImageView dialogCloseView;
        /**
         * Holds a scene from 0 to 3; onClick reads it again to pick what the main button does.
         */
        private int showScene = 0;
        private String h5Params, jsonResult;

        public GroupTipsDialog(Activity context, int layoutResID, int style) {
            super(context, layoutResID, style);
            this.context = context;
            init();
        }

        /**
         * Defaults to the dialog_pro_group layout and then, through the two-argument constructor,
         * to the dialog_common style.
         */
        public GroupTipsDialog(Activity context) {
            this(context, R.layout.dialog_pro_group);
        }

        public GroupTipsDialog(Activity context, int layoutResID) {
            this(context, layoutResID, R.style.dialog_common);
        }

        @Override
        public void initView() {
            super.initView();
            tipsMessageView = (TextView) findViewById(R.id.dialog_group_tips_tv);
            dialogToPayButton = (Button) findViewById(R.id.dialog_group_toPay_btn);
            dialogGroupButton = (Button) findViewById(R.id.dialog_group_toGroup_btn);
            dialogCloseView = (ImageView) findViewById(R.id.dialog_group_close_iv);
            dialogCloseView.setOnClickListener(this);
            dialogToPayButton.setOnClickListener(this);
            dialogGroupButton.setOnClickListener(this);
        }

        /**
         * Relies on the views found in initView. A scene outside 0 to 3 changes no text or
         * visibility but still shows the dialog.
         */
        public void setProData(ProDetailBean proDetailModel, int showScene, String h5Params, String jsonResult) {
            this.showScene = showScene;
            this.proDetailModel = proDetailModel;
            this.h5Params = h5Params;
            this.jsonResult = jsonResult;

            switch (showScene) {
                case 0:
                    tipsMessageView.setText("您有一笔该活动订单未支付，是否立即前往支付？");
                    dialogToPayButton.setText("去付款");
                    dialogGroupButton.setVisibility(View.GONE);
                    break;

                case 1:
                    tipsMessageView.setText("当前拼团活动已结束，为您刷新最新商品详情");
                    dialogToPayButton.setText("知道了");
                    dialogGroupButton.setVisibility(View.GONE);
                    break;

                // Scene 2 is the only one that shows the second button.
                case 2:
                    tipsMessageView.setText("您有一笔该活动订单未支付，是否立即前往支付？");
                    dialogToPayButton.setText("去付款");
                    dialogGroupButton.setVisibility(View.VISIBLE);
                    break;

                case 3:
                    tipsMessageView.setText("你当前有一笔正在进行中的待成团订单");
                    dialogToPayButton.setText("知道了");
                    dialogGroupButton.setVisibility(View.GONE);
                    break;
            }
            show();
        }

    @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_group_toPay_btn:
                    // Scenes 1 and 3 label this button as an acknowledgement; every other scene
                    // takes the pay path.
                    if (showScene == 1 || showScene == 3) {
                        dismiss();
                        RefreshBroadcasts.sendRefreshProDetailInfo(context);
                    } else {
                        // jsonResult must be a JSON object holding orderId and orderNo, which
                        // become the order's tid and Taobao trade id.
                        JSONObject jb = JSON.parseObject(jsonResult);
                        OrderBean order = new OrderBean();
                        order.setGroupActivityId(proDetailModel.getGroupActivityId());
                        order.setGroupDetailId(proDetailModel.getGroupDetailId());
                        order.setTid(jb.getString("orderId"));
                        order.setTaobaoTradeId(jb.getString("orderNo"));
                        order.setGroupEndTime(proDetailModel.getGroupEndTime());
                        // The group status is filled from the product's group label.
                        order.setGroupStatus(proDetailModel.getGroupLabel());

                        PageRouter.openPayPage(context, order);
                        dismiss();
                    }
                    break;

                case R.id.dialog_group_toGroup_btn:
                    // h5Params is passed as stored by setProData, so that call must come first.
                    PageRouter.openH5Activity(context, h5Params);
                    dismiss();
                    break;

                case R.id.dialog_group_close_iv:
                    dismiss();
                    break;
            }
        }
}
