/*
 * Bottom sheet that lets the user pick a promotion for one cart item. setNewData stores the item
 * and fills the title and list, and shows an empty message when the list has no entries. Tapping
 * an unselected promotion hands the item and that promotion to the CallBack and closes the sheet.
 * The close icon closes it too, first reporting emptyPromotion when the list was empty. Because
 * the sheet is not cancelable, those two paths are the dialog's own ways to close it.
 */
package app.zalletix.a15998.view.shopcart.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;

public class ShopCartPromotionDialog extends BottomSheetDialog {

    private TextView mTitleTv;
    private ImageView mClosedIv;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private ShopCartPromotionAdapter mAdapter;
    private ShopCartGoodsBean mGoodsBean;
    private CallBack mCallBack;
    private LinearLayout mEmptyLayout;
    /**
     * Records whether the last setNewData had no promotions; the close handler reads it to decide
     * whether to report an empty state.
     */
    private boolean isEmptyPromotion = false;

    public ShopCartPromotionDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.layout_shop_cart_promotion);
        // Back press and outside taps do not close the sheet, so the user must use the close icon
        // or pick a promotion.
        setCancelable(false);
        initView();
    }

    public ShopCartPromotionDialog setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    /**
     * Must be called before the sheet is shown, because item clicks pass the stored goods bean to
     * the callback; returns this so calls can be chained.
     */
    public ShopCartPromotionDialog setNewData(ShopCartGoodsBean goodsBean, ShopCartGoodsPromotionRequestBean data) {
        mGoodsBean = goodsBean;
        mTitleTv.setText(data.getTitle());
        // The empty message and the list have opposite visibility, so only one of them shows at a
        // time.
        isEmptyPromotion = CollectionUtils.isEmpty(data.getPromotionList());
        mEmptyLayout.setVisibility(isEmptyPromotion?View.VISIBLE:View.GONE);
        mRecyclerView.setVisibility(isEmptyPromotion?View.GONE:View.VISIBLE);
        mAdapter.setNewData(data.getPromotionList());
        return this;
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }

    private void initView() {
        mTitleTv = findViewById(R.id.title_tv);
        mClosedIv = findViewById(R.id.close_iv);
        mRecyclerView = findViewById(R.id.recycle_view);
        mEmptyLayout = findViewById(R.id.empty_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mAdapter = new ShopCartPromotionAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Binds the adapter to this RecyclerView so the base adapter can use the view for its own
        // operations.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mClosedIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emptyPromotion();
                dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartGoodsPromotionBean goodsPromotionBean = mAdapter.getItem(position);

                // Tapping the promotion that is already selected does nothing, and the sheet stays
                // open.
                if (!goodsPromotionBean.getIsSelected()) {
                    changePromotion(goodsPromotionBean);
                }
            }
        });
        // Default state before any data: the list is visible and the empty message is hidden.
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    private void changePromotion(ShopCartGoodsPromotionBean goodsFromChildBean) {
        // The callback is optional here; the sheet closes whether or not one is set.
        if (mCallBack != null) {
            mCallBack.changePromotion(mGoodsBean, goodsFromChildBean);
        }
        dismiss();
    }

    private void emptyPromotion() {
        if (isEmptyPromotion) {
            mCallBack.emptyPromotion();
        }
    }

    /**
     * Host hooks: changePromotion gets the item and the newly chosen promotion, and emptyPromotion
     * is sent when the user closes an empty list.
     */
    public interface CallBack {
        void changePromotion(ShopCartGoodsBean shopCartGoodsFromBean, ShopCartGoodsPromotionBean goodsFromChildBean);

        void emptyPromotion();
    }
}
