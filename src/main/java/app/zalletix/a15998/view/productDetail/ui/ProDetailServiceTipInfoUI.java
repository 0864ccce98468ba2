/*
 * Product-detail widget that lists service tips as dot-marked labels in a flow layout and opens a
 * description dialog on tap. setServiceTipInfoData decides visibility. initServiceTips rebuilds
 * the labels and hands the same tip list to the dialog. onClick only shows the dialog, so the
 * dialog holds whatever the last data call passed.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ItemServiceTipsBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.view.productDetail.CommodityDescriptionDialog;
import app.zalletix.a15998.view.productList.FlowLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

/**
 * @desc 商品详情，服务提示信息控件
 */

public class ProDetailServiceTipInfoUI extends FrameLayout {

    @Bind(R.id.promotion_explain_rl)
    RelativeLayout promotionExplainRl;
    @Bind(R.id.explain_tips_tv)
    TextView explainTipsTv;
    @Bind(R.id.promotion_label_info_view)
    FlowLayout promotionLabelInfoView;

    private Context context;

    private CommodityDescriptionDialog commodityDescDialog;


    public ProDetailServiceTipInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailServiceTipInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity for the dialog, so it must be one. The widget starts GONE
     * until data shows it.
     */
    public ProDetailServiceTipInfoUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.pro_detail_service_tip_info_view, this);
        ButterKnife.bind(this, this);
        this.context = context;
        if (commodityDescDialog == null) {
            this.commodityDescDialog = new CommodityDescriptionDialog((Activity) context);
        }
        this.setVisibility(View.GONE);
    }


    /**
     * The widget is shown only when the product is non-null, the tip list is non-empty and there
     * is no member price label. In any other case it is hidden, and the labels and dialog data
     * from an earlier call stay as they were.
     */
    public void setServiceTipInfoData(ProDetailBean proDetailBean, List<ItemServiceTipsBean> itemServiceTipList) {
        if (proDetailBean != null && !CollectionUtils.isEmpty(itemServiceTipList) && StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
            this.setVisibility(View.VISIBLE);
            initServiceTips(itemServiceTipList);
        } else {
            this.setVisibility(View.GONE);
        }
    }

    private void initServiceTips(List<ItemServiceTipsBean> itemServiceTipList) {
        if (CollectionUtils.isEmpty(itemServiceTipList)) {
            promotionExplainRl.setVisibility(View.GONE);
        } else {
            promotionExplainRl.setVisibility(View.VISIBLE);
            // Cleared before adding so repeated calls don't stack labels.
            promotionLabelInfoView.removeAllViews();

            View promotionLabelItemView;

            for (ItemServiceTipsBean itemServiceTipsBean : itemServiceTipList) {
                // Inflated with no parent, so a fresh item view is made for each tip and then
                // added to the flow layout.
                promotionLabelItemView = LayoutInflater.from(context).inflate(R.layout.pro_label_item, null);
                ImageView iconIv = (ImageView) promotionLabelItemView.findViewById(R.id.label_icon_iv);
                iconIv.setImageResource(R.drawable.main_color_point);
                //用textview显着的间隔避免换行时标签之间挨着
                TextView promotionLabelTv = (TextView) promotionLabelItemView.findViewById(R.id.label_name_tv);
                StringUtils2.setText(promotionLabelTv, itemServiceTipsBean.getItemServiceTtile() + "   ");
                promotionLabelInfoView.addView(promotionLabelItemView);
            }
        }
        // This runs for an empty list too, so each initServiceTips call leaves the dialog holding
        // the list it was given.
        commodityDescDialog.setTipsData(itemServiceTipList);
    }


    @OnClick({R.id.promotion_explain_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promotion_explain_rl:
                // Shows the tips set by the last initServiceTips call.
                commodityDescDialog.show();
                break;
        }
    }
}
