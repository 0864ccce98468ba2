/*
 * Bottom-sheet dialog that lists the scan-and-buy cart, with a header showing shop name, total
 * amount and item count. Cart rows are converted from ShopCartBean by ScanBuyCartHelper, both at
 * construction and in setNewData. Deleting one item or clearing the cart never edits the list
 * directly; after a confirmation it posts an OrderInfo on the default EventBus and leaves the
 * change to a subscriber. The rows change only when the owner calls setNewData. Header values come
 * from setShopName and setTotalAmount, and a settle tap notifies the optional CallBack and then
 * dismisses.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.OrderInfo;
import app.zalletix.a15998.model.javabean.scan.ScanBuyCartListBean;
import app.zalletix.a15998.model.javabean.scan.StatisticsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class ScanCartListDialog extends BottomSheetDialog {

    TextView mShopNameTv;
    TextView mTotalAmountTv;
    TextView mCartNumTv;
    TextView mClearCartTv;
    RecyclerView mRecyclerView;
    ImageView mCartIv;
    TextView mSettleTv;

    /**
     * Optional listener; it stays null unless setCallBack is called, and the settle handler checks
     * for that.
     */
    CallBack mCallBack;
    CartListAdapter mCartListAdapter;

    Context mContext;

    /**
     * The layout must be set before initView, because every findViewById there searches this
     * content view and would return null otherwise.
     */
    public ScanCartListDialog(@NonNull Context context, List<ShopCartBean> shopCartBeans) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.layout_scan_buy_cart_list);
        initView(shopCartBeans);
    }

    /**
     * Returns this so the callback can be chained onto the constructor call.
     */
    public ScanCartListDialog setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
        return this;
    }

    public void setNewData(List<ShopCartBean> shopCartBeans) {

        // Replaces all rows with a fresh conversion; an empty input shows the empty view
        // configured in initView.
        mCartListAdapter.setNewData(ScanBuyCartHelper.toScanBuyCartList(shopCartBeans));
    }

    private void initView(List<ShopCartBean> shopCartBeans) {

        mShopNameTv = (TextView) findViewById(R.id.shop_name_tv);
        mTotalAmountTv = (TextView) findViewById(R.id.total_amount_tv);
        mCartNumTv = (TextView) findViewById(R.id.cart_num_tv);
        mClearCartTv = (TextView) findViewById(R.id.clear_cart_tv);
        mRecyclerView = (RecyclerView) findViewById(R.id.cart_rv);
        mCartIv = (ImageView) findViewById(R.id.cart_icon_iv);
        mSettleTv = (TextView) findViewById(R.id.settle_tv);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mCartListAdapter = new CartListAdapter(ScanBuyCartHelper.toScanBuyCartList(shopCartBeans));
        mRecyclerView.setAdapter(mCartListAdapter);
        // The empty view below is given as a layout id, which the adapter inflates against its
        // bound RecyclerView, so binding must come first.
        mCartListAdapter.bindToRecyclerView(mRecyclerView);
        mCartListAdapter.setEmptyView(R.layout.header_empty_view_custom_default);
        View emptyView = mCartListAdapter.getEmptyView();
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_product_list);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无商品~");

        mCartListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Captured as final so the confirm callback, which runs later, still deletes the
                // row that was long-pressed even if positions shift.
                final ScanBuyCartListBean cartListBean = (ScanBuyCartListBean) adapter.getData().get(position);
                DefaultDialogFactory.getInstance()
                        .createConfirmBuilder(mContext)
                        .content("确定删除该商品？")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // event type 3 with the cart item id to remove
                                EventBus.getDefault().post(new OrderInfo()
                                        .setQuantity(3)
                                        .setSpec(cartListBean.getItemCartId()));
                            }
                        })
                        .show();

                // Returning true consumes the long press so no ordinary item click fires
                // afterwards.
                return true;
            }
        });

        mClearCartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing is offered only when rows exist; this also keeps joinByItemCartIds from
                // receiving an empty list, which it cannot handle.
                if (!CollectionUtils.isEmpty(mCartListAdapter.getData())) {
                    DefaultDialogFactory.getInstance()
                            .createConfirmBuilder(mContext)
                            .content("确定清空购物车？")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // event type 3 with all cart item ids, comma separated
                                    EventBus.getDefault().post(new OrderInfo()
                                            .setQuantity(3)
                                            .setSpec(joinByItemCartIds(mCartListAdapter.getData())));
                                }
                            })
                            .show();
                }
            }
        });

        // throttleFirst passes only the first tap in each one-second window, so repeated taps
        // trigger one dismiss.
        RxView.clicks(mCartIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });

        mSettleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mCallBack != null) {
                    mCallBack.cartListToSettle();
                }
                // The dialog closes whether or not a callback was set.
                dismiss();
            }
        });
    }

    /**
     * Builds a comma-separated id string: ids "a" and "b" give "a,b," and dropping the last
     * character gives "a,b". With an empty list, substring(0, -1) throws, so callers must pass at
     * least one row.
     */
    private String joinByItemCartIds(List<ScanBuyCartListBean> cartIds) {

        StringBuilder sb = new StringBuilder();
        for (ScanBuyCartListBean cartId : cartIds) {
            sb.append(cartId.getItemCartId() + ",");
        }
        sb = new StringBuilder(sb.substring(0, sb.length() - 1));

        return new String(sb);
    }

    /**
     * A null or empty name is ignored, leaving whatever text the header already shows.
     */
    public void setShopName(String shopName) {

        if (StringUtils2.isNotEmpty(shopName)) {
            mShopNameTv.setText(shopName);
        }
    }

    public void setTotalAmount(StatisticsBean statisticsBean) {

        // A null bean changes nothing; each field is then checked separately, so an empty amount
        // keeps the previous total while the count is still updated.
        if (statisticsBean != null) {

            String totalAmount = statisticsBean.getTotalAmount();
            String shopCartNum = statisticsBean.getShopCartNum();

            if (StringUtils2.isNotEmpty(totalAmount)) {
                SpannableTextUtil.buildColorSpan("合计：¥" + StringUtils2.formatAmount(totalAmount), mContext.getResources().getColor(R.color.dark_text_color), 0, 3);
                // SpanUtils applies setForegroundColor to the most recent append, so only the
                // currency part is coloured and the label keeps the default text colour.
                mTotalAmountTv.setText(new SpanUtils().append((CharSequence) "合计：").append((CharSequence) ("¥" + StringUtils2.formatAmount(totalAmount)))
                        .setForegroundColor(mContext.getResources().getColor(R.color.dark_text_color)).create());
            }
            // The badge shows only a non-empty count whose parsed value is not 0; for example "0"
            // or an empty string hides the badge instead of showing zero.
            if (StringUtils2.isNotEmpty(shopCartNum) && NumberUtils.toInt(shopCartNum) != 0) {
                mCartNumTv.setText(shopCartNum);
                mCartNumTv.setVisibility(View.VISIBLE);
            } else {
                mCartNumTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Implemented by the dialog's owner; cartListToSettle is invoked on a settle tap just before
     * the dialog dismisses itself.
     */
    public interface CallBack {

        void cartListToSettle();
    }
}
