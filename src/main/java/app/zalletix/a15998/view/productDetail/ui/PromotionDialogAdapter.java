/*
 * RecyclerView adapter for the promotion dialog that picks a row layout by item type. Type 5 rows
 * use the gift layout with ItemPromotionDialogGiftView, and type 0 rows use the plain layout with
 * ItemPromotionDialogView. It starts with an empty list, so rows appear only after data is
 * supplied through the base adapter.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class PromotionDialogAdapter extends BaseMultiItemQuickAdapter<PromotionTagListBean.PromotionTagInfoBean, BaseViewHolder> {
    private Context mContext;

    public PromotionDialogAdapter(Context context) {
        super(new ArrayList<>());
        mContext = context;
        addItemType(5, R.layout.item_dialog_promotion_gift);
        addItemType(0, R.layout.item_dialog_promotion);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionTagListBean.PromotionTagInfoBean item) {
        // The view type comes from each item and matches a type registered in the constructor; any
        // other type binds nothing.
        switch (helper.getItemViewType()) {
            case 0:
                ((ItemPromotionDialogView) helper.getView(R.id.item_promotion_dialog_view)).setData(mContext, item);
                break;
            case 5:
                ((ItemPromotionDialogGiftView) helper.getView(R.id.item_promotion_gift_view)).setData(mContext, item);
                break;
            default:
                break;
        }
    }
}
