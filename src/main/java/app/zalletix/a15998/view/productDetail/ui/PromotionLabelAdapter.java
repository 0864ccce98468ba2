/*
 * Lists promotion labels on the product detail page, one row per PromotionTagInfoBean, each
 * showing its tag name and content. Rows whose promotion type parses to 5 are gift promotions.
 * They show a fixed give-away text, an optional condition line, and a five-column grid of gift
 * pictures filled by the inner PromotionGiftPicAdapter.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.view.productDetail.PromotionLabelTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.List;

public class PromotionLabelAdapter extends BaseQuickAdapter<PromotionTagListBean.PromotionTagInfoBean, BaseViewHolder> {

    private Context mContext;

    public PromotionLabelAdapter(Context context) {
        super(R.layout.item_promotion_label);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean item) {
        PromotionLabelTextView labelTv = helper.getView(R.id.tv_promotion_label);
        RecyclerView recyclerView = helper.getView(R.id.rcv_gift_pic);
        TextView giftCondition = helper.getView(R.id.tv_gift_delivery);

        //重置
        recyclerView.setVisibility(View.GONE);
        // Rows are recycled, so the grid and the condition line are hidden first. Without this, a
        // non-gift row that reuses a gift row's holder would keep that row's pictures.
        giftCondition.setVisibility(View.GONE);
        labelTv.setLabelText(item.getPromotionTagName());
        // For type 5 the content is a fixed give-away text instead of the discount info.
        labelTv.setContent(NumberUtils.toInt(item.getPromotionType()) == 5 ? "下单赠送(赠完即止)" : item.getPromotionDiscountInfo());

        if (NumberUtils.toInt(item.getPromotionType()) == 5) {
            // The grid shows only for a non-empty gift list, and the condition line only for
            // non-empty condition text.
            recyclerView.setVisibility(CollectionUtils.isEmpty(item.getPromotionDiscountList()) ? View.GONE : View.VISIBLE);
            giftCondition.setVisibility(StringUtils2.isEmpty(item.getOtherConditionInfo()) ? View.GONE : View.VISIBLE);
            StringUtils2.setText(giftCondition, item.getOtherConditionInfo());
            initRecyclerView(recyclerView, item.getPromotionDiscountList());
        }
    }

    /**
     * Builds a new GridLayoutManager and PromotionGiftPicAdapter on every bind, so a recycled row
     * never shows the previous row's gift list.
     */
    private void initRecyclerView(RecyclerView recyclerView, List<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean> promotionDiscountList) {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 5));
        PromotionGiftPicAdapter picAdapter = new PromotionGiftPicAdapter();
        recyclerView.setAdapter(picAdapter);
        picAdapter.setNewData(promotionDiscountList);
    }

    class PromotionGiftPicAdapter extends BaseQuickAdapter<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean, BaseViewHolder> {

        public PromotionGiftPicAdapter() {
            super(R.layout.item_promotion_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean item) {
            // Loads each gift's picture URL, passing ic_img_default as the default image.
            ImageView imageView = helper.getView(R.id.iv_gift);
            ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.ic_img_default, imageView);
        }
    }
}
