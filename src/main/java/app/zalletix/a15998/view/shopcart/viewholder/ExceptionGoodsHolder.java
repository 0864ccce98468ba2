/*
 * Binds the cart section for invalid or unsupported goods. It fills a nested list from the
 * section's first activity group and sets the header and clear-button text by trade type. It also
 * wires the clear button to ask the host to clear this section. The callback is kept in a field
 * and read at click time, so the latest one passed to setData receives the clear request.
 */
package app.zalletix.a15998.view.shopcart.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.a15998.view.shopcart.IShopCartCallBack;
import app.zalletix.a15998.view.shopcart.ShopCartConstValue;
import app.zalletix.a15998.view.shopcart.adapter.ShopCartExceptionGoodsAdapter;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 失效商品Holder
 */
public class ExceptionGoodsHolder extends ShopCartViewHolder<ShopCartBean>{

    private TextView mTitletv, mClearGoodsTv;
    private ShopCartExceptionGoodsAdapter mAdapter;
    private RecyclerView mCartItemRv;
    private IShopCartCallBack mCallBack;

    /**
     * Creates the inner list and its adapter once per holder; setData only swaps the adapter's
     * data.
     */
    public ExceptionGoodsHolder(View convertView) {
        super(convertView);
        mCartItemRv = convertView.findViewById(R.id.cart_item_rv);
        mTitletv = convertView.findViewById(R.id.cart_item_ex_head_tv);
        mClearGoodsTv = convertView.findViewById(R.id.clear_goods_tv);
        mCartItemRv.setLayoutManager(new LinearLayoutManager(convertView.getContext()));
        mAdapter = new ShopCartExceptionGoodsAdapter();
        mCartItemRv.setAdapter(mAdapter);
    }

    @Override
    public void setData(final ShopCartBean data,ShopCartTempBean tempBean, IShopCartCallBack callBack) {
        this.mCallBack = callBack;

        // Only trade types at or above FAILURE_GOODS are handled; for lower types setData changes
        // nothing, so the views keep whatever they showed before.
        boolean flag = data.getCartItemTradeType() >= ShopCartConstValue.FAILURE_GOODS;

        if (flag) {
            // Uses only the first activity group's items. A missing group list or an empty first
            // group gives an empty list, so the previous rows are cleared and not left showing.
            if (CollectionUtils.isEmpty(data.getCartActivityItemList())||CollectionUtils.isEmpty(data.getCartActivityItemList().get(0).getCartItemList())) {
                mAdapter.setNewData(new ArrayList<>());
            } else {
                mAdapter.setNewData(data.getCartActivityItemList().get(0).getCartItemList());
            }

            if (!StringUtils2.isEmpty(data.getCartItemTradeTypeTitle())) {
                // Unsupported goods get a title partly coloured in the main colour and a short
                // clear label. Failed goods get the plain title and a label naming invalid goods.
                // With any other type the texts are left as they were.
                if (data.getCartItemTradeType() == ShopCartConstValue.NOT_SUPPORTED_GOODS) {
                    SpannableStringBuilder spannableString = SpannableTextUtil.setForegroundColor(data.getCartItemTradeTypeTitle(), ResourceUtils.getColor(R.color.main_color), 7);
                    mTitletv.setText(spannableString);
                    mClearGoodsTv.setText("清空");
                } else if (data.getCartItemTradeType() == ShopCartConstValue.FAILURE_GOODS) {
                    mTitletv.setText(data.getCartItemTradeTypeTitle());
                    mClearGoodsTv.setText("清空失效商品");
                }
            } else {
                // With no title, both the header and the button text are blanked.
                mTitletv.setText("");
                mClearGoodsTv.setText("");
            }

            // throttleFirst lets at most one click per second through, so quick repeated taps send
            // a single clear request for this section.
            RxView.clicks(mClearGoodsTv)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (mCallBack != null) {
                                mCallBack.clearExceptionGoods(data);
                            }
                        }
                    });
        }



    }
}
