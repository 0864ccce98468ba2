/*
 * Renders one gift promotion row in a dialog: a label, a title, an optional hint and a vertical
 * list of gift items with picture, name, sku and count. The constructor inflates the layout into
 * this frame and binds its views. setData then stores the context, rebuilds the list from the
 * bean's discount list and fills the texts, and tapping a gift opens the goods detail page for
 * that gift's discount id.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ItemPromotionDialogGiftView extends FrameLayout {
    /**
     * Set by setData and read by the list's layout manager and click handler, so it is null until
     * setData runs.
     */
    private Context mContext;
    @Bind(R.id.tv_promotion_label)
    TextView tvPromotionDialogLabel;
    @Bind(R.id.tv_promotion_title)
    TextView tvPromotionTittle;
    @Bind(R.id.rcv_promotion_dialog_gift)
    RecyclerView rcvPromotionDialogGift;
    @Bind(R.id.tv_promotion_dialog_hint)
    TextView tvPromotionDialogHint;

    public ItemPromotionDialogGiftView(Context context) {
        this(context, null);
    }

    public ItemPromotionDialogGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemPromotionDialogGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_dialog_promotion_gift, this);
        ButterKnife.bind(this, this);
    }

    private void initRecycleVeiw(PromotionTagListBean.PromotionTagInfoBean promotionTagInfoBean) {
        // A new layout manager and adapter are made on every call, so calling setData again
        // replaces the whole list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rcvPromotionDialogGift.setLayoutManager(mLayoutManager);
        final PromotionDialogPicAdapter adapter = new PromotionDialogPicAdapter();
        rcvPromotionDialogGift.setAdapter(adapter);
        adapter.setNewData(promotionTagInfoBean.getPromotionDiscountList());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Reads the clicked row from the adapter's current data, so the id matches the row
                // on screen.
                PageRouter.startGoodsDetail(mContext,adapter.getData().get(position).getDiscountId());
            }
        });
    }

    public void setData(Context context, PromotionTagListBean.PromotionTagInfoBean promotionTagInfoBean) {
        // Stored before the list is built, since initRecycleVeiw needs it.
        mContext = context;
        initRecycleVeiw(promotionTagInfoBean);
        StringUtils2.setText(tvPromotionDialogLabel, promotionTagInfoBean.getPromotionTagName());
        StringUtils2.setText(tvPromotionTittle, promotionTagInfoBean.getPromotionTypeName());
        // The hint is hidden when the extra condition text is empty and shown otherwise.
        tvPromotionDialogHint.setVisibility(StringUtils2.isEmpty(promotionTagInfoBean.getOtherConditionInfo()) ? GONE : VISIBLE);
        StringUtils2.setText(tvPromotionDialogHint, promotionTagInfoBean.getOtherConditionInfo());
    }

    /**
     * Adapter over the tag's discount entries, one item_promotion_dialog_pic row each.
     */
    class PromotionDialogPicAdapter extends BaseQuickAdapter<PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean, BaseViewHolder> {


        public PromotionDialogPicAdapter() {
            super(R.layout.item_promotion_dialog_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean.PromotionDiscountBean promotionDiscountBean) {
            ImageView ivDialogPic = helper.getView(R.id.iv_promotion_dialog_pic);
            TextView tvDialogName = helper.getView(R.id.tv_promotion_dialog_title);
            TextView tvDialogSku = helper.getView(R.id.tv_promotion_dialog_sku);
            TextView tvDialogNum = helper.getView(R.id.tv_promotion_dialog_num);
            // Loads the picture from the entry's URL into the row's image, with ic_img_default as
            // the placeholder drawable.
            ImageLoader.getInstance().displayImage(promotionDiscountBean.getPicUrl(), R.drawable.ic_img_default, ivDialogPic);
            StringUtils2.setText(tvDialogName, promotionDiscountBean.getDiscountName());
            StringUtils2.setText(tvDialogSku, promotionDiscountBean.getSku());
            StringUtils2.setText(tvDialogNum, promotionDiscountBean.getNum());
        }
    }
}
