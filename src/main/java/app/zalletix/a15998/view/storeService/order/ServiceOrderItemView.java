/*
 * A card view that shows one service order: shop name, status text, paid amount, an action button
 * and a nested, non-scrolling list of the order's products. Every constructor leads into
 * initViews, which inflates the card layout, connects the nested RecyclerView to
 * ServerOrderContentAdapter and keeps references to the text views. setData then copies one
 * OrderItemBean into those views and passes its item list to the nested adapter. A tap on the
 * action button goes to the OnDoPayClickListener given to setListener, if one is set.
 */
package app.zalletix.a15998.view.storeService.order;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceOrderListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ServiceOrderItemView extends FrameLayout {

    /**
     * Created once in initViews and reused by every setData call. Its rows are the products of the
     * order currently shown.
     */
    private ServerOrderContentAdapter mServerOrderContentAdapter;
    private TextView mDoBtn;
    private TextView mAmountTv;
    private TextView mShopNameTv;
    private TextView mStatusTv;

    public ServiceOrderItemView(@NonNull Context context) {
        this(context, null);
    }

    public ServiceOrderItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both chain here, so initViews runs exactly once
     * whichever constructor the inflater or a caller uses.
     */
    public ServiceOrderItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating without a parent drops the root's layout_ attributes. The inflated tree is
        // attached to this FrameLayout later, by addView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_service_order_item_view, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.server_order_content_rv);
        // Vertical gestures are left to whatever scrolling container holds the card.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()) {
            //禁止内部列表纵向滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mServerOrderContentAdapter = new ServerOrderContentAdapter(R.layout.item_service_order_content);
        recyclerView.setAdapter(mServerOrderContentAdapter);
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // requesting a new layout of itself when data changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // Allows up to 10 recycled rows of view type 0 to be kept in the pool for reuse.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(recycledViewPool);
        mDoBtn = (TextView) view.findViewById(R.id.do_btn);
        mAmountTv = (TextView) view.findViewById(R.id.amount_tv);
        mShopNameTv = (TextView) view.findViewById(R.id.shop_name_tv);
        mStatusTv = (TextView) view.findViewById(R.id.status_tv);
        // mListener is read at click time, so setListener may be called before or after this view
        // is built. With no listener set, a tap does nothing.
        mDoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.doPay(v);
                }
            }
        });
        addView(view);
    }

    /**
     * Each text is written only when StringUtils2.isNotEmpty accepts it. An empty field therefore
     * leaves whatever text the view already shows, including text from an earlier order. The bean
     * itself must be non-null.
     */
    public void setData(ServiceOrderListBean.OrderItemBean bean) {
        if(mServerOrderContentAdapter != null) {
            mServerOrderContentAdapter.setNewData(bean.getItemList());
        }
        if (StringUtils2.isNotEmpty(bean.getStoreName())) {
            mShopNameTv.setText(bean.getStoreName());
        }
        if (StringUtils2.isNotEmpty(bean.getOrderStatusTips())) {
            mStatusTv.setText(bean.getOrderStatusTips());
        }
        if (StringUtils2.isNotEmpty(bean.getPayment())) {
            // The payment gets a ¥ prefix and is placed after the paid label. For example, payment
            // 25.00 shows as the label followed by ¥25.00.
            mAmountTv.setText("实付：" + SpannableTextUtil.buildColorText("¥" + bean.getPayment(), getResources().getColor(R.color.main_color), 3));
        }
        if (StringUtils2.isNotEmpty(bean.getPayButtonTitle())) {
            mDoBtn.setText(bean.getPayButtonTitle());
        }
    }

    /**
     * Binds one product row per OrderContentBean and follows the same skip-if-empty rule as
     * setData.
     */
    public class ServerOrderContentAdapter extends BaseQuickAdapter<ServiceOrderListBean.OrderItemBean
            .OrderContentBean, BaseViewHolder> {
        public ServerOrderContentAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceOrderListBean.OrderItemBean.OrderContentBean item) {
            // The quantity gets an X prefix, so num 2 becomes X2. The price gets a ¥ prefix.
            if (StringUtils2.isNotEmpty(item.getNum())) {
                helper.setText(R.id.num_tv, "X" + item.getNum());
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
                // The image loads only when a path is present, so a reused row keeps its previous
                // picture when the path is empty.
                ImageLoader.getInstance().displayImage(item.getPicPath(), (ImageView) helper.getView(R.id.pic_iv));
            }
        }
    }

    private OnDoPayClickListener mListener;

    public void setListener(OnDoPayClickListener listener) {
        mListener = listener;
    }

    /**
     * Callback for the action button. It receives the button view that was tapped.
     */
    public interface OnDoPayClickListener {
        void doPay(View view);
    }
}
