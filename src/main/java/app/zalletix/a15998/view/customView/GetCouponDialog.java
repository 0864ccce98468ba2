package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.NoReadCouponBean;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shows a one-off dialog listing not-yet-read coupons; each call to showCouponDialog builds a new
 * AlertDialog and replaces the adapter.
 */
public class GetCouponDialog {

    /**
     * Held weakly so the dialog holder does not keep an activity alive; formatPrice reads it, so
     * prices can only be formatted while the context is still reachable.
     */
    private WeakReference<Context> contextRef;

    private AlertDialog dialog;
    private CouponListAdapter couponAdapter;
    private OnOkClickListener okClickListener;

    public void showCouponDialog(Context context, NoReadCouponBean couponBean) {
        this.contextRef = new WeakReference<>(context);
        dialog = new AlertDialog.Builder(contextRef.get()).create();
        // An empty ColorDrawable replaces the default dialog frame so the layout's own rounded
        // background shows through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        dialog.show();
        // setContentView must come after show(), because an AlertDialog installs its own content
        // when first shown and would overwrite a layout set earlier.
        dialog.setContentView(R.layout.dialog_get_coupon);
        dialog.setCanceledOnTouchOutside(false);
        // Views are looked up through the window after setContentView; looking them up before
        // show() would return null.
        RecyclerView couponRv = (RecyclerView) dialog.getWindow().findViewById(R.id.coupon_list_rv);
        couponRv.setLayoutManager(new LinearLayoutManager(context));
        couponAdapter = new CouponListAdapter(R.layout.item_get_coupon, couponBean.getCouponList());
        couponRv.setAdapter(couponAdapter);
        couponRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 10dp of space below it except the last one, so the list has no
                // trailing gap above the buttons.
                outRect.bottom = DensityUtil.dip2px(view.getContext(), 10);
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 0;
                }
            }
        });

        TextView couponNumTipsTv = (TextView) dialog.getWindow().findViewById(R.id.coupon_num_tips_tv);
        couponNumTipsTv.setText(couponBean.getCouponTips());

        dialog.getWindow().findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               dismiss();
            }
        });

        dialog.getWindow().findViewById(R.id.to_more_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "more" button does nothing until a listener is set through
                // setOkClickListener.
                if(okClickListener!=null){
                    okClickListener.toMoreClick(view);
                }
            }
        });
    }

    /**
     * Safe to call before showCouponDialog or twice in a row; it only dismisses a dialog that is
     * actually showing.
     */
    public void dismiss(){
        if(dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public CouponListAdapter getCouponAdapter() {
        return couponAdapter;
    }

    /**
     * Builds a price such as "¥12.50": the currency sign and the fraction ".50" are 12dp and the
     * integer part "12" is 22dp. Index 0 to 1 assumes the RMB string is exactly one character.
     */
    private SpannableStringBuilder formatPrice(double price) {
        String priceStr = contextRef.get().getResources().getString(R.string.RMB) + StringUtils2.formatNumber(price);
        SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.setAbsoluteSize(new SpannableStringBuilder(priceStr),
                                                                            DensityUtils.dip2px(contextRef.get(),
                                                                                           12f),
                                                                            0,
                                                                            1);
        // 是否有小数点
        if (spannableStringBuilder.toString().contains(".")) {
            // Integer digits run from just after the currency sign up to, but not including, the
            // decimal point.
            spannableStringBuilder = SpannableTextUtil.setAbsoluteSize(spannableStringBuilder,
                                                         DensityUtils.dip2px(contextRef.get(),
                                                                        22f),
                                                         1,
                                                         spannableStringBuilder.toString().indexOf("."));

            spannableStringBuilder = SpannableTextUtil.setAbsoluteSize(spannableStringBuilder,
                                                         DensityUtils.dip2px(contextRef.get(),
                                                                        12f),
                                                         spannableStringBuilder.toString().indexOf("."),
                                                         spannableStringBuilder.length()); // 从小数点开始变
        } else {
            // With no decimal point, everything after the currency sign is drawn at the large
            // size.
            spannableStringBuilder = SpannableTextUtil.setAbsoluteSize(spannableStringBuilder,
                                                         DensityUtils.dip2px(contextRef.get(),
                                                                        22f),
                                                         1,
                                                         spannableStringBuilder.length()); // 从货币符号后面开始变
        }
        return spannableStringBuilder;
    }

    public void setOkClickListener(OnOkClickListener okClickListener) {
        this.okClickListener = okClickListener;
    }

    /**
     * Inner (non-static) class so convert can call formatPrice on the enclosing dialog.
     */
    public class CouponListAdapter extends BaseQuickAdapter<NoReadCouponBean.NoReadCoupon, BaseViewHolder> {

        public CouponListAdapter(int layoutResId, List<NoReadCouponBean.NoReadCoupon> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NoReadCouponBean.NoReadCoupon item) {
            // Types 1, 3 and 5 show a formatted face value, while type 4 shows a background
            // picture instead. Any other type leaves the recycled row unbound, so it may show data
            // from an earlier item.
            switch (NumberUtils.toInt(item.getCouponType())) {
                case 1:
                    helper.setText(R.id.title_tv, item.getCouponName());// 优惠券名称
                    helper.setText(R.id.subtitle_tv, item.getTitle());//优惠标题
                    helper.setText(R.id.coupon_value_tv, formatPrice(NumberUtils.toDouble(item.getCouponValue())));// 优惠券面值
                    helper.setGone(R.id.coupon_pic_iv, false);// 优惠券背景图
                    helper.setGone(R.id.coupon_value_tv, true);// 优惠券面值
                    helper.setGone(R.id.use_condition_tv, false);// 使用限制
                    break;
                case 3:
                    helper.setText(R.id.title_tv, item.getCouponName());//优惠券名称
                    helper.setText(R.id.subtitle_tv, item.getTitle());//优惠标题
                    helper.setText(R.id.coupon_value_tv, formatPrice(NumberUtils.toDouble(item.getCouponValue())));//优惠券面值
                    helper.setGone(R.id.coupon_pic_iv, false);// 优惠券背景图
                    helper.setGone(R.id.coupon_value_tv, true);// 优惠券面值
                    // The usage condition is wrapped in full-width Chinese parentheses.
                    helper.setText(R.id.use_condition_tv, "（" + item.getSubTitle() + "）");// 使用限制
                    break;
                case 4:
                    helper.setText(R.id.title_tv, item.getCouponName());//优惠券名称
                    helper.setText(R.id.subtitle_tv, "有效期至" + item.getEndTime());//优惠标题
                    // Type 4 swaps the face-value text for an image, so both visibilities are set
                    // explicitly to undo whatever state the recycled row had before.
                    helper.setGone(R.id.coupon_pic_iv, true);// 优惠券背景图
                    helper.setGone(R.id.coupon_value_tv, false);// 优惠券面值
                    helper.setGone(R.id.use_condition_tv, false);// 使用限制
                    ImageLoader.getInstance().loadRoundedImage(item.getBackPic(), ((ImageView) helper.getView(R.id.coupon_pic_iv)),2f, R.color.white);
                    break;
                case 5:
                    helper.setText(R.id.title_tv, item.getCouponName());//优惠券名称
                    helper.setText(R.id.subtitle_tv, item.getTitle());//优惠标题
                    helper.setText(R.id.coupon_value_tv, formatPrice(NumberUtils.toDouble(item.getCouponValue())));//优惠券面值
                    helper.setGone(R.id.coupon_pic_iv, false);// 优惠券背景图
                    helper.setGone(R.id.coupon_value_tv, true);// 优惠券面值
                    // The share reward is the per-share value times the increment count, both
                    // parsed as ints. For example, 2 × 5 gives "（分享赚¥10）".
                    helper.setText(R.id.use_condition_tv, "（分享赚\u00a5" + (NumberUtils.toInt(item.getShareAddValue()) * NumberUtils
                            .toInt(item.getTotalIncrementCoupon())) + "）");// 使用限制
                    // Only type 5 recolours this text and nothing resets it, so a recycled row can
                    // keep the main colour when it is reused for type 3.
                    helper.setTextColor(R.id.use_condition_tv,helper.itemView.getContext().getResources().getColor(R.color.main_color));
                    break;
            }
        }

    }

    public interface OnOkClickListener {
        void toMoreClick(View view);
    }

}
