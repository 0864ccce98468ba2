/*
 * Adapter for the outer order list. Each row is an order card, and each card owns a nested
 * ServerOrderContentAdapter that lists its products. The data type given to the constructor passes
 * from the outer adapter into every nested adapter, where type 4 switches the quantity shown to
 * the refund quantity. convert fills the card, hides the action button when it has no title, and
 * registers both the button and the whole card as child-click targets for the hosting fragment.
 */
package app.zalletix.a15998.view.storeService.order;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrderListBean
        .OrderItemBean, ServiceOrderListAdapter.MyViewHolder> {

    /**
     * Order type of the list this adapter serves. It is read each time a new holder builds its
     * nested adapter, so it must be set in the constructor before any rows exist.
     */
    private int mDataType;

    public ServiceOrderListAdapter(@LayoutRes int layoutResId, int dataType) {
        super(layoutResId);
        mDataType = dataType;
    }

    @Override
    protected void convert(final MyViewHolder helper, ServiceOrderListBean.OrderItemBean item) {
        if (StringUtils2.isNotEmpty(item.getStoreName())) {
            helper.setText(R.id.shop_name_tv, item.getStoreName());
        }
        if (StringUtils2.isNotEmpty(item.getOrderStatusTips())) {
            helper.setText(R.id.status_tv, item.getOrderStatusTips());
        }
        if (StringUtils2.isNotEmpty(item.getPaymentTitle())) {
            // The payment title goes through a colour-span helper with the main colour before it
            // is shown.
            helper.setText(R.id.amount_tv, SpannableTextUtil.buildColorText(item.getPaymentTitle(), helper.itemView.getResources().getColor(R.color.main_color), 5));
        }
        if (StringUtils2.isNotEmpty(item.getPayButtonTitle())) {
            helper.setText(R.id.do_btn, item.getPayButtonTitle());

        }
        // Makes the button visible only when it has a title and gone otherwise. This also hides a
        // button left over from a reused row whose earlier order had one.
        helper.setGone(R.id.do_btn,StringUtils2.isNotEmpty(item.getPayButtonTitle()));
        // Replaces the nested list with this order's items, so a row recycled from another order
        // shows the right products.
        helper.mServerOrderContentAdapter.setNewData(item.getItemList());
        // Clicks on these ids reach the adapter's OnItemChildClickListener along with the row
        // position, instead of being handled here.
        helper.addOnClickListener(R.id.do_btn).addOnClickListener(R.id.item_ll);
    }

    /**
     * Builds the nested product list once per card view, so binding a row only swaps its data.
     */
    public class MyViewHolder extends BaseViewHolder {
        public ServerOrderContentAdapter mServerOrderContentAdapter;
        public MyViewHolder(View view) {
            super(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.server_order_content_rv);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()) {
                //禁止内部列表纵向滚动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Uses the outer adapter's data type, so every card in a refund list shows refund
            // quantities.
            mServerOrderContentAdapter = new ServerOrderContentAdapter(R.layout.item_service_order_content,mDataType);
            recyclerView.setAdapter(mServerOrderContentAdapter);
            recyclerView.setHasFixedSize(true);
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            recycledViewPool.setMaxRecycledViews(0, 10);
            recyclerView.setRecycledViewPool(recycledViewPool);
        }
    }

    public static class ServerOrderContentAdapter extends BaseQuickAdapter<ServiceOrderListBean.OrderItemBean
            .OrderContentBean, BaseViewHolder> {

        private int mType; //订单状态 == 4 >> 退款列表

        public ServerOrderContentAdapter(@LayoutRes int layoutResId, int dataType) {
            super(layoutResId);
            mType = dataType;
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderListBean.OrderItemBean.OrderContentBean item) {

            // Refund lists show the returned quantity, so returnNum 1 shows X1. Every other list
            // shows the ordered quantity.
            if (mType == 4) {
                if (StringUtils2.isNotEmpty(item.getReturnNum())) {
                    helper.setText(R.id.num_tv, "X" + item.getReturnNum());
                }
            } else {
                if (StringUtils2.isNotEmpty(item.getNum())) {
                    helper.setText(R.id.num_tv, "X" + item.getNum());
                }
            }
            if (StringUtils2.isNotEmpty(item.getTitle())) {
                helper.setText(R.id.title_tv, item.getTitle());
            }
            if (StringUtils2.isNotEmpty(item.getProductPrice())) {
                helper.setText(R.id.price_tv, "¥" + item.getProductPrice());
            }
            if (StringUtils2.isNotEmpty(item.getProductSKU())) {
                helper.setText(R.id.sku_tv, item.getProductSKU());
            }
            if (StringUtils2.isNotEmpty(item.getPicPath())) {
                ImageLoader.getInstance().displayImage(item.getPicPath(), (ImageView) helper.getView(R.id.pic_iv));
            }
        }
    }

}
