/*
 * Product-detail widget that shows the item's promotion tags and stays hidden until data arrives.
 * setPromotionInfoData decides visibility. getPromotionData then filters the tags by the product's
 * bargain type into this view's own promotionTagListBean. initRecyclerView splits that filtered
 * list between a vertical list of at most three rows and a flow of name-only labels for the
 * overflow. The same filtered bean feeds the description dialog opened when the label row is
 * tapped, so the filter step has to run before both.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.view.productDetail.PromotionLabelTextView;
import app.zalletix.a15998.view.productDetail.ServiceDescriptionDialog;
import app.zalletix.a15998.view.productList.FlowLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 商品详情，促销信息控件
 */

public class ProDetailPromotionInfoUI extends FrameLayout {

    @Bind(R.id.pro_info_tv)
    TextView proInfoTv;
    @Bind(R.id.pro_info_iv)
    ImageView proInfoIv;
    @Bind(R.id.rcv_promotion)
    RecyclerView rcvPromotion;
    @Bind(R.id.fl_promotion_label)
    FlowLayout flPromotionLabel;

    private Context context;

    /**
     * Kept from the last setPromotionInfoData call; getPromotionData reads its bargain type.
     */
    private ProDetailBean proDetailBean;

    private String stockType;

    /**
     * Holds the filtered tag list that initRecyclerView and onClick read; its list is set only by
     * getPromotionData.
     */
    private PromotionTagListBean promotionTagListBean = new PromotionTagListBean();

    private PromotionLabelAdapter mAdapter;

    private ServiceDescriptionDialog descriptionDialog;

    public ProDetailPromotionInfoUI(Context context) {
        this(context, null);

    }

    public ProDetailPromotionInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this frame and binds the fields before anything else touches them.
     * The context must be an Activity because it is cast for the dialog; any other context throws
     * ClassCastException here. The widget starts GONE until data shows it.
     */
    public ProDetailPromotionInfoUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.pro_detail_promotion_info_view, this);
        ButterKnife.bind(this, this);
        this.context = context;
        if (descriptionDialog == null) {
            this.descriptionDialog = new ServiceDescriptionDialog((Activity) context);
        }
        this.setVisibility(View.GONE);
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }

    /**
     * The widget is shown only when the product is non-null, has no member price label and has at
     * least one promotion tag; otherwise it is hidden and its contents are left as they were.
     * promotionTagListBean must be non-null because its list is read before any check.
     */
    public void setPromotionInfoData(ProDetailBean proDetailBean, PromotionTagListBean promotionTagListBean) {
        this.proDetailBean = proDetailBean;
        if (proDetailBean != null && StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
            if (CollectionUtils.isEmpty(promotionTagListBean.getPromotionTagList())) {
                this.setVisibility(View.GONE);
                return;
            }
            this.setVisibility(View.VISIBLE);
            getPromotionData(promotionTagListBean);
            initRecyclerView();
        } else {
            this.setVisibility(View.GONE);
        }
    }

    /**
     * 获取对应显示的促销 信息。
     */
    private void getPromotionData(PromotionTagListBean promotionTagListBean) {
        // Filtering by bargain type works as follows: type 1 keeps promotion types 5 and 4, type 2
        // keeps 5, 4 and 2, and any other value keeps the whole list. For example, bargain type 1
        // with tags of types 2, 4 and 5 keeps the 4 and 5 tags. If the filter leaves nothing, the
        // widget is hidden again even though the caller just showed it.
        List<PromotionTagListBean.PromotionTagInfoBean> filterPromotionTag = new ArrayList<>();
        if (NumberUtils.toInt(proDetailBean.getBargainType()) == 1) {
            for (PromotionTagListBean.PromotionTagInfoBean PromotionTagInfoBean : promotionTagListBean.getPromotionTagList()) {
                if (NumberUtils.toInt(PromotionTagInfoBean.getPromotionType()) == 5 ||
                        NumberUtils.toInt(PromotionTagInfoBean.getPromotionType()) == 4) {
                    filterPromotionTag.add(PromotionTagInfoBean);
                }
            }
            this.setVisibility(CollectionUtils.isEmpty(filterPromotionTag) ? GONE : VISIBLE);
            this.promotionTagListBean.setPromotionTagList(filterPromotionTag);
        }
        else if (NumberUtils.toInt(proDetailBean.getBargainType()) == 2) {
            for (PromotionTagListBean.PromotionTagInfoBean PromotionTagInfoBean : promotionTagListBean.getPromotionTagList()) {
                if (NumberUtils.toInt(PromotionTagInfoBean.getPromotionType()) == 5 ||
                        NumberUtils.toInt(PromotionTagInfoBean.getPromotionType()) == 4 ||
                        NumberUtils.toInt(PromotionTagInfoBean.getPromotionType()) == 2) {
                    filterPromotionTag.add(PromotionTagInfoBean);
                }
            }
            this.setVisibility(CollectionUtils.isEmpty(filterPromotionTag) ? GONE : VISIBLE);
            this.promotionTagListBean.setPromotionTagList(filterPromotionTag);
        }
        else {
            this.promotionTagListBean.setPromotionTagList(promotionTagListBean.getPromotionTagList());
        }
    }

    private void initRecyclerView() {
        int maxDispalyCount=3;
        List<PromotionTagListBean.PromotionTagInfoBean> showPromotionTagInfoBeans = new ArrayList<>();
        showPromotionTagInfoBeans.clear();
        // A fresh layout manager and adapter are made on every call, so a repeated data call
        // replaces the list instead of adding to it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        rcvPromotion.setLayoutManager(manager);
        mAdapter = new PromotionLabelAdapter(context);
        rcvPromotion.setAdapter(mAdapter);
        // With more than three tags, only the first two go in the list and the rest become labels
        // in the flow layout. With three or fewer, all go in the list and the flow stays hidden.
        // For example, five tags give maxDispalyPromotionTagCount 2, so indices 0 and 1 are listed
        // and 2 to 4 are shown as names. Three tags give a count of 3 and no hidden labels.
        flPromotionLabel.setVisibility(promotionTagListBean.getPromotionTagList().size() > maxDispalyCount ? VISIBLE : GONE);
        //当促销超过maxDispalyCount个时隐藏多余的一个个条目促销
        int maxDispalyPromotionTagCount= promotionTagListBean.getPromotionTagList().size() > maxDispalyCount ? maxDispalyCount - 1 : maxDispalyCount;
        final List<String> hiddenPromotionTagNameList=new ArrayList<>();
        for (int i = 0; i<promotionTagListBean.getPromotionTagList().size(); i++) {
            if(i< maxDispalyPromotionTagCount) {
                showPromotionTagInfoBeans.add(promotionTagListBean.getPromotionTagList().get(i));
            }else{
                hiddenPromotionTagNameList.add(promotionTagListBean.getPromotionTagList().get(i).getPromotionTagName());
            }
        }
        mAdapter.setNewData(showPromotionTagInfoBeans);

        // Cleared first so labels from an earlier call are not left behind.
        flPromotionLabel.removeAllViews();

        if (!CollectionUtils.isEmpty(hiddenPromotionTagNameList)) {
            for (final String promotionTagName : hiddenPromotionTagNameList) {
                PromotionLabelTextView promotionLabelTextView = (PromotionLabelTextView) LayoutInflater.from(context).inflate(R.layout.item_label_name, flPromotionLabel,false);
                // Each overflow label shows only its name; the content part of the label view is
                // hidden.
                promotionLabelTextView.setTvContentVisibility(GONE);
                promotionLabelTextView.setLabelText(promotionTagName);
                flPromotionLabel.addView(promotionLabelTextView);
            }
        }
    }

    @OnClick({R.id.promotion_label_main_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promotion_label_main_rl:
                // The dialog gets the filtered bean, including the tags that were moved out of the
                // list into the flow labels.
                descriptionDialog.setProDetailBean(promotionTagListBean);
                descriptionDialog.show();
                break;
        }
    }
}
