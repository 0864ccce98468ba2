/*
 * Renders one promotion row in the product detail promotion list: label, title, discount text, an
 * optional remark and a more arrow. The constructor inflates the layout into this frame and binds
 * its views. setData then fills the texts and picks the remark colour and the arrow's visibility
 * from the numeric promotion type.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;
import app.zalletix.a15998.view.productDetail.ProFreeShippingRegionDiaolog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * description: 商品详情促销列表
 */
public class ItemPromotionDialogView extends FrameLayout {

    /**
     * Kept by setData together with mContext for showPreFreeShipDialog.
     */
    private PromotionTagListBean.PromotionTagInfoBean promotionTagInfoBean;
    private Context mContext;
    private ProFreeShippingRegionDiaolog proFreeShippingRegionDiaolog;
    @Bind(R.id.tv_promotion_label)
    TextView tvPromotionDialogLabel;
    @Bind(R.id.tv_promotion_title)
    TextView tvPromotionDialogTitle;
    @Bind(R.id.tv_promotion_dialog_content)
    TextView tvPromotionDialogContent;
    @Bind(R.id.tv_promotion_dialog_remark)
    TextView tvPromotionDialogRemark;
    @Bind(R.id.iv_more)
    ImageView ivMore;

    public ItemPromotionDialogView(Context context) {
        this(context,null);
    }

    public ItemPromotionDialogView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ItemPromotionDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_dialog_promotion, this);
        ButterKnife.bind(this, this);
    }

    public void setData(Context context, PromotionTagListBean.PromotionTagInfoBean bean) {
        mContext = context;
        promotionTagInfoBean = bean;
        StringUtils2.setText(tvPromotionDialogLabel, bean.getPromotionTagName());
        StringUtils2.setText(tvPromotionDialogTitle, bean.getPromotionTypeName());
        StringUtils2.setText(tvPromotionDialogContent, bean.getPromotionDiscountInfo());
        // Types 1, 5, 6 and 7 give an orange remark and every other type a grey one; for example
        // type "5" is orange and type "3" is grey.
        tvPromotionDialogRemark.setTextColor(NumberUtils.toInt(bean.getPromotionType()) != 1
                && NumberUtils.toInt(bean.getPromotionType()) != 5
                && NumberUtils.toInt(bean.getPromotionType()) != 6
                && NumberUtils.toInt(bean.getPromotionType()) != 7
                ? Color.parseColor("#bebebe") : Color.parseColor("#ff8034"));
        // The remark is hidden when its text is empty.
        tvPromotionDialogRemark.setVisibility(StringUtils2.isEmpty(bean.getOtherConditionInfo()) ? GONE : VISIBLE);
        StringUtils2.setText(tvPromotionDialogRemark, bean.getOtherConditionInfo());
        // The arrow is hidden for type 4, and for type 2 only when the discount list is empty; a
        // type 2 tag with entries, or any other type, shows it.
        ivMore.setVisibility(NumberUtils.toInt(bean.getPromotionType()) == 4
                || (NumberUtils.toInt(bean.getPromotionType()) == 2 && CollectionUtils.isEmpty(bean.getPromotionDiscountList())) ? GONE : VISIBLE);
    }

    /**
     * 显示满包邮区域dialog
     */
    private void showPreFreeShipDialog() {
        // Nothing happens without discount entries; the dialog is built once with mContext cast to
        // Activity, so setData must have been given an Activity first.
        if (!CollectionUtils.isEmpty(promotionTagInfoBean.getPromotionDiscountList())) {
            if (proFreeShippingRegionDiaolog == null) {
                proFreeShippingRegionDiaolog = new ProFreeShippingRegionDiaolog((Activity) mContext);
                // The title is fixed from the type name when the dialog is created; later calls
                // only replace the data.
                proFreeShippingRegionDiaolog.setTitle(promotionTagInfoBean.getPromotionTypeName() + "指定区域：");
            }
            proFreeShippingRegionDiaolog.setData(promotionTagInfoBean.getPromotionDiscountList());
            proFreeShippingRegionDiaolog.show();
        }
    }
}
