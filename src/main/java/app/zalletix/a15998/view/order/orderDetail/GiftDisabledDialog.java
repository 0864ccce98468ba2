/*
 * Shows a centered dialog that lists an order's gift items, each with the reason it is invalid,
 * and a touch outside the dialog does not close it. Construction inflates the layout, binds the
 * views and installs an empty adapter. show(bean) then fills the title and the list from an
 * OrderPayImmediateBean and displays the dialog. The return button dismisses it, while the
 * continue button hands the click to a listener supplied by the caller, or dismisses the dialog
 * when no listener is set.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.order.OrderGoodsBean;
import app.zalletix.a15998.model.javabean.order.OrderPayImmediateBean;
import app.zalletix.a15998.view.customizedView.common.CommonRecyclerDecoration;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GiftDisabledDialog extends Dialog {

    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goods_rv)
    RecyclerView goodsRv;
    @Bind(R.id.main_ll)
    LinearLayout mainLl;

    private Context mContext;
    private GoodsAdapter mGoodsAdapter;
    private View.OnClickListener mClickListener;

    /**
     * Only this constructor stores mContext and runs init, so the bound views and the adapter that
     * show(bean) and the list rendering use exist only for dialogs built this way.
     */
    public GiftDisabledDialog(@NonNull Context context) {
        this(context, android.R.style.Theme_Dialog);
        mContext = context;
        init();
    }

    public GiftDisabledDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GiftDisabledDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Clears the bound view fields, so titleTv, goodsRv and mainLl are null afterwards.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    private void init() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_gift_disabled, null));
        getWindow().setGravity(Gravity.CENTER);
        // The size is applied after setContentView so the window spans the screen width and takes
        // its height from the content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);

        //点击外面区域不会让dialog消失
        setCanceledOnTouchOutside(false);

        // Binding must follow setContentView, because the views are looked up in the dialog's
        // inflated content; the border and RecyclerView setup below rely on these fields.
        ButterKnife.bind(this);
        BorderHelper.getInstance().applyBorderWidthAndColor(mainLl, SizeUtils.dp2px(5), R.color.white);

        goodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        goodsRv.addItemDecoration(new CommonRecyclerDecoration(1, Color.parseColor("#dddddd")));
        goodsRv.setHasFixedSize(true);

        // The adapter starts with no data, and show(bean) supplies the list later.
        mGoodsAdapter = new GoodsAdapter(null);
        goodsRv.setAdapter(mGoodsAdapter);
    }

    public void setClickListener(View.OnClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Returns without showing anything when the bean is null or its gift list is empty. A null or
     * empty tip leaves the title as it was, either from the layout or from an earlier call.
     */
    public void show(OrderPayImmediateBean bean) {
        if (bean == null) {
            return;
        }
        List<OrderGoodsBean> goods = bean.getGiftItemList();
        if (CollectionUtils.isEmpty(goods)) {
            return;
        }

        String title = bean.getGiftTips();
        if (!StringUtils.isEmpty((CharSequence) title)) {
            titleTv.setText(title);
        }

        // Replaces the whole list rather than appending to it.
        mGoodsAdapter.setNewData(goods);

        show();
    }

    @OnClick({R.id.return_tv, R.id.continue_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_tv:
                dismiss();
                break;
            // When a listener is set, the dialog is not dismissed here, and the listener decides
            // whether to close it.
            case R.id.continue_tv:
                if (mClickListener != null) {
                    mClickListener.onClick(view);
                } else {
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private class GoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {

        public GoodsAdapter(@Nullable List<OrderGoodsBean> data) {
            super(R.layout.item_gift_disabled_goods, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
            ImageView picIv = helper.getView(R.id.pic_iv);
            ImageLoader.getInstance().displayImage(item.getPicPath(), picIv);
            helper.setText(R.id.name_tv, item.getTitle());
            // The quantity gets an X prefix, so a num of 2 shows as X2.
            helper.setText(R.id.num_tv, "X" + item.getNum());
            helper.setText(R.id.sku_tv, item.getProductSKU());
            helper.setText(R.id.reason_tv, item.getGiftInvalidTips());
        }
    }

}
