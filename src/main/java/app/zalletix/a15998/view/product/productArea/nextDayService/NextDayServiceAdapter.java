/*
 * Renders a list of goods rows with picture, sale badge, price and cart quantity controls, and
 * turns taps on those controls into cart requests through one shared SkuPresenter. Each tap first
 * runs initAnimView, which stores the row index in position, the tap's window location in loc and,
 * when a cart icon exists, a thumbnail in ball. SKU goods then load SKU info, which itemSkuInfo
 * shows in the shared dialog; other goods send a cart request directly. Replies rewrite the row's
 * count through cartNum, which posts a cart-change event and redraws every row, and
 * takeAwayCartResult then flies the thumbnail toward carIv if one is still prepared. Because
 * position, ball and loc are single fields, each reply is read against the most recent tap.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.SkuPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.JsonResponse;

import java.util.List;
import java.util.Map;

/**
 * Binds one next-day goods row per item and acts as both SKU view and SKU dialog listener, so
 * every presenter callback lands here and is resolved against the row of the goods its reply names,
 * or the row index last stored in position when no row shows those goods.
 */
public class NextDayServiceAdapter extends BaseQuickAdapter<TakeAwayGoodsBean, BaseViewHolder> implements ProSkuContract, ProSkuDialogContract, NewProdetailSkuDialog.SkuOperationListener {

    /**
     * Must be an Activity: the constructor and createAnimLayout cast it, so any other Context
     * fails with ClassCastException.
     */
    private Context mContext;

    /**
     * One presenter serves every row, so a reply can't tell which tap caused it except through
     * position or the goods id it carries.
     */
    private SkuPresenter skuDialogPresenter;

    /**
     * A single dialog is reused for all SKU goods; itemSkuInfo refills it on each reply.
     */
    private NewProdetailSkuDialog skuDialog;

    /**
     * Index of the row whose button was tapped last; a reply sets it to the row of the goods it
     * names before cartNum and itemSkuInfo read the list at this index.
     */
    private int position;

    /**
     * Sent with every SKU load and cart request; stays empty until setRegionCode is called.
     */
    private String regionCode = "";

    /**
     * 购物车动画相关属性
     */
    private int[] loc = new int[2];
    /**
     * Built on each tap when carIv exists; the remove button clears it and takeAwayCartResult
     * consumes it, so only add taps animate.
     */
    private ImageView ball;
    /**
     * Target of the flying thumbnail; when null, initAnimView leaves ball null and setAnim does
     * nothing, so no animation ever runs.
     */
    private ImageView carIv;
    /**
     * Replaced by a new overlay on every setAnim call.
     */
    private ViewGroup anim_mask_layout;

    /**
     * The presenter and dialog are wired here, before any row is bound, because the click handlers
     * call both directly.
     */
    public NextDayServiceAdapter(Context context, ImageView carIv) {
        super(R.layout.item_take_away_speediness);
        mContext = context;
        this.carIv = carIv;

        skuDialogPresenter = new SkuPresenter((Activity) mContext);
        skuDialogPresenter.setSkuView(this);
        skuDialogPresenter.setSkuDialogView(this);

        skuDialog = new NewProdetailSkuDialog((Activity) mContext);
        skuDialog.setSkuOperationListener(this);
    }

    public String getRegionCode() {
        return regionCode;
    }

    /**
     * Takes effect on the next tap even for rows already bound, since the click listeners read the
     * field when clicked.
     */
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Runs for each bound row and rebinds all three click listeners, each capturing this row's
     * item and holder.
     */
    @Override
    protected void convert(BaseViewHolder helper, TakeAwayGoodsBean item) {
        ImageView itemTakeAwayGoodsIv = helper.getView(R.id.item_take_away_goods_iv);
        ImageView itemTakeAwayGoodsSaleStatusIv = helper.getView(R.id.item_take_away_goods_sale_status_iv);
        TextView itemTakeAwayGoodsNameTv = helper.getView(R.id.item_take_away_goods_name_tv);
        TextView itemTakeAwayGoodsPriceTv = helper.getView(R.id.item_take_away_goods_price_tv);
        TextView itemTakeAwayGoodsRmbTv = helper.getView(R.id.item_take_away_goods_rmb_tv);
        TextView itemTakeAwayGoodsRawPriceTv = helper.getView(R.id.item_take_away_goods_raw_price_tv);
        ImageView itemTakeAwayGoodsToShopcartIv = helper.getView(R.id.item_take_away_goods_to_shopcart_iv);
        LinearLayout itemTakeAwayGoodsNumEditLl = helper.getView(R.id.item_take_away_goods_num_edit_ll);
        ImageView itemTakeAwayGoodsNumAddIv = helper.getView(R.id.item_take_away_goods_num_add_iv);
        ImageView itemTakeAwayGoodsNumRemoveIv = helper.getView(R.id.item_take_away_goods_num_remove_iv);
        TextView itemTakeAwayGoodsNumTv = helper.getView(R.id.item_take_away_goods_num_tv);
        TextView itemTakeAwayGoodsDescTv = helper.getView(R.id.item_take_away_goods_description_tv);

        ImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.ic_goods_default, itemTakeAwayGoodsIv);
        // Status 0 hides the badge, 2 shows ic_sale_out, and any other value shows ic_yixiajia.
        if (item.getItemStatus() == 0){
            itemTakeAwayGoodsSaleStatusIv.setVisibility(View.GONE);
        }else if (item.getItemStatus() == 2){
            itemTakeAwayGoodsSaleStatusIv.setVisibility(View.VISIBLE);
            itemTakeAwayGoodsSaleStatusIv.setImageResource(R.drawable.ic_sale_out);
        }else {
            itemTakeAwayGoodsSaleStatusIv.setVisibility(View.VISIBLE);
            itemTakeAwayGoodsSaleStatusIv.setImageResource(R.drawable.ic_yixiajia);
        }

        StringUtils2.setText(itemTakeAwayGoodsNameTv, item.getTitle());

        String priceText;
        // With a positive member price, the member price text becomes the main price and the
        // regular price, prefixed with ¥, goes to the struck-through view; otherwise the main
        // price is ¥ plus the regular price.
        if (item.getMemberPrice() > 0){
            priceText = item.getMemberPriceText();
            String textRawPrice = "¥" + item.getPriceText();
            //添加删除线
            itemTakeAwayGoodsRawPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            itemTakeAwayGoodsRawPriceTv.setText(textRawPrice);
        }else {
            priceText = "¥" + item.getPriceText();
        }

        // Shrinks the last two characters to 12dp; for example "¥12.50" has length 6, so
        // characters 4 to 6, "50", get the smaller size.
        itemTakeAwayGoodsPriceTv.setText(SpannableTextUtil.setTextSize(new SpannableStringBuilder(priceText),
                DensityUtils.dip2px(mContext, 12f), priceText.length() - 2, priceText.length()));


        // With no member price label, the row shows prices plus either a status text or the cart
        // controls; with a label, the label replaces the price and every cart control is hidden.
        if (StringUtils2.isEmpty(item.getMemberPriceLabel())) {
            itemTakeAwayGoodsRawPriceTv.setVisibility(View.VISIBLE);
            itemTakeAwayGoodsRmbTv.setVisibility(View.VISIBLE);
            // Statuses 2 and 1 are checked before isPreSale, so a presale goods with either status
            // shows that status text instead of the presale text.
            if (item.getItemStatus() == 2){
                itemTakeAwayGoodsNumEditLl.setVisibility(View.GONE);
                itemTakeAwayGoodsToShopcartIv.setVisibility(View.GONE);
                itemTakeAwayGoodsDescTv.setVisibility(View.VISIBLE);
                itemTakeAwayGoodsDescTv.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
                itemTakeAwayGoodsDescTv.setText("卖光啦");
            }else if(item.getItemStatus() == 1){
                itemTakeAwayGoodsNumEditLl.setVisibility(View.GONE);
                itemTakeAwayGoodsToShopcartIv.setVisibility(View.GONE);
                itemTakeAwayGoodsDescTv.setVisibility(View.VISIBLE);
                itemTakeAwayGoodsDescTv.setTextColor(mContext.getResources().getColor(R.color.light_text_color));
                itemTakeAwayGoodsDescTv.setText("已下架");
            }else if (item.isPreSale()){
                // 预售商品，不显示购物车数量
                itemTakeAwayGoodsNumEditLl.setVisibility(View.GONE);
                itemTakeAwayGoodsToShopcartIv.setVisibility(View.GONE);
                itemTakeAwayGoodsDescTv.setVisibility(View.VISIBLE);
                itemTakeAwayGoodsDescTv.setTextColor(mContext.getResources().getColor(R.color.main_color));
                itemTakeAwayGoodsDescTv.setText("预售中");

            }else {
                itemTakeAwayGoodsDescTv.setVisibility(View.GONE);
                // A count of exactly 0 shows only the add-to-cart icon; any other count shows the
                // counter with its plus and minus buttons.
                if (item.getItemNum() == 0) {
                    itemTakeAwayGoodsNumEditLl.setVisibility(View.GONE);
                    itemTakeAwayGoodsToShopcartIv.setVisibility(View.VISIBLE);
                } else {
                    itemTakeAwayGoodsNumEditLl.setVisibility(View.VISIBLE);
                    itemTakeAwayGoodsToShopcartIv.setVisibility(View.GONE);

                    // Zero was handled above, so within this branch the gray remove icon appears
                    // only for a negative count.
                    if (item.getItemNum() <= 0) {
                        itemTakeAwayGoodsNumRemoveIv.setImageResource(R.drawable.ic_num_remove_gray);
                    } else {
                        itemTakeAwayGoodsNumRemoveIv.setImageResource(R.drawable.ic_num_remove_red);
                    }
                }

                // The plus turns gray once the count reaches stock, for example 5 of 5; the plus
                // click handler refuses with out_of_range at the same bound.
                if (item.getItemNum() >= item.getStoreCount()) {
                    itemTakeAwayGoodsNumAddIv.setImageResource(R.drawable.ic_num_add_gray);
                } else {
                    itemTakeAwayGoodsNumAddIv.setImageResource(R.drawable.ic_num_add_red);
                }
            }

            // The struck-through price is hidden when there is no member price, or when member
            // price and price are exactly equal.
            if (item.getMemberPrice() <= 0 || item.getMemberPrice() == item.getPrice()) {
                itemTakeAwayGoodsRawPriceTv.setVisibility(View.GONE);
            } else {
                itemTakeAwayGoodsRawPriceTv.setVisibility(View.VISIBLE);
            }

        } else {
            // The label overwrites the price text set above, and the ¥ view is INVISIBLE rather
            // than GONE, so it keeps its space in the layout.
            itemTakeAwayGoodsPriceTv.setText(item.getMemberPriceLabel());
            itemTakeAwayGoodsRmbTv.setVisibility(View.INVISIBLE);
            itemTakeAwayGoodsRawPriceTv.setVisibility(View.GONE);
            itemTakeAwayGoodsNumEditLl.setVisibility(View.GONE);
            itemTakeAwayGoodsToShopcartIv.setVisibility(View.GONE);
        }

        // Written for every row, including rows where the counter is hidden.
        itemTakeAwayGoodsNumTv.setText(item.getItemNum() + "");

        // SKU goods need a choice in the dialog, so this tap only loads SKU info; other goods are
        // sent to the cart one unit at a time.
        itemTakeAwayGoodsToShopcartIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition() is read at click time, so it reflects the row's current
                // place in the list, not its place when bound.
                initAnimView(view, item, helper.getAdapterPosition());
                if (item.isHasSku()) {
                    skuDialogPresenter.loadSkuInfo(item.getLocalItemId(), "2", regionCode, "", view);
                } else {
                    skuDialogPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), item.getLocalItemId(),
                            "1", "0", 1, "", 2, regionCode, view);
                }
            }
        });

        itemTakeAwayGoodsNumAddIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimView(view, item, helper.getAdapterPosition());
                // The stock check runs after initAnimView, so even a refused tap moves position
                // and leaves a prepared ball.
                if (item.getItemNum() >= item.getStoreCount()) {
                    ToastUtils.show(mContext, mContext.getString(R.string.out_of_range));
                    return;
                }
                if (item.isHasSku()) {
                    skuDialogPresenter.loadSkuInfo(item.getLocalItemId(), "2", regionCode, "", view);
                } else {
                    skuDialogPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), item.getLocalItemId(), "1", "0", 1, "", 2, regionCode, view);
                }
            }
        });

        itemTakeAwayGoodsNumRemoveIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initAnimView(view, item, helper.getAdapterPosition());
                // Clearing ball here makes takeAwayCartResult skip the animation for decrements.
                ball = null;
                if (item.getItemNum() <= 0) {
                    ToastUtils.show(mContext, mContext.getString(R.string.cannot_reduce_more));
                    return;
                }
                // SKU goods can't be decremented from the list; the toast tells the user to remove
                // them from the cart instead.
                if (item.isHasSku()) {
                    ToastUtils.show(mContext, mContext.getString(R.string.mul_commodity_can_only_be_removed_from_cart_tip));
                } else {
                    // The same request as the add path except that the fifth argument is 0 instead
                    // of 1.
                    skuDialogPresenter.addTakeAwayCart("" + AppSession.getCustomerId(), item.getLocalItemId(), "1", "0", 0, "", 2, regionCode, view);
                }
            }
        });
    }

    /**
     * Records where the tap happened and which row it was; setAnim later uses loc as the start
     * point and the callbacks use position as the fallback row.
     */
    private void initAnimView(View view, TakeAwayGoodsBean item, int adapterPosition) {
        position = adapterPosition;
        view.getLocationInWindow(loc);
        if (carIv != null) {
            ball = new ImageView(mContext);
            ImageLoader.getInstance().loadImage(item.getPicUrl(), ball);
        } else {
            ball = null;
        }
    }

    /**
     * Builds a fresh overlay, places v in it near the tap's height, and runs an 800 ms set that
     * combines a linear horizontal move with an accelerating vertical drop, so the thumbnail
     * travels on a curve toward carIv.
     */
    public void setAnim(final View v, int[] start_location) {
        if (carIv != null) {
            anim_mask_layout = null;
            anim_mask_layout = createAnimLayout();
            anim_mask_layout.addView(v);
            View view = addViewToAnimLayout(anim_mask_layout, v, start_location);

            // For example, with the cart icon at x=900 px and 35dp = 105 px at 3x density, endX is
            // 795; with the tap at y=1200 and the icon at y=1800, endY is 600.
            int[] end_location = new int[2];
            carIv.getLocationInWindow(end_location);

            // 计算位移
            int endX = 0 + end_location[0] - DensityUtils.dip2px(mContext, 35);// 动画位移的X坐标
            int endY = end_location[1] - start_location[1];// 动画位移的y坐标

            TranslateAnimation translateAnimationX = new TranslateAnimation(
                    0, endX, 0, 0);
            translateAnimationX.setInterpolator(new LinearInterpolator());
            translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
            translateAnimationX.setFillAfter(true);

            TranslateAnimation translateAnimationY = new TranslateAnimation(
                    0, 0, 0, endY);
            translateAnimationY.setInterpolator(new AccelerateInterpolator());
            translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
            translateAnimationY.setFillAfter(true);

            // AnimationSet(false) lets each child keep its own interpolator, which is what makes
            // the X and Y motions differ, and the set's 800 ms duration is applied to both
            // children.
            AnimationSet set = new AnimationSet(false);
            set.setFillAfter(false);
            set.addAnimation(translateAnimationY);
            set.addAnimation(translateAnimationX);
            set.setDuration(800);// 动画的执行时间
            view.startAnimation(set);

            // 动画监听事件
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
// 动画开始时控件可见
                    v.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
// 动画结束控件不可见
                @Override
                public void onAnimationEnd(Animation animation) {
                     v.setVisibility(View.GONE);
                }
            });
        }
    }

    // 创建动画层
    private ViewGroup createAnimLayout() {
        // Each call adds another full-screen transparent LinearLayout to the window's decor view.
        ViewGroup rootView = (ViewGroup) ((Activity) mContext).getWindow()
                .getDecorView();
        LinearLayout animLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    // 将要执行动画的view添加到动画层
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // For example, a tap at window y=1200 gives a top margin of 1110 px and a 30dp square
        // placed 35dp from the left.
        int x = DensityUtils.dip2px(mContext, 35);
        int y = location[1] - 90;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 30),
                DensityUtils.dip2px(mContext, 30));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }



    /** The row showing the goods with this id; position when no row does. */
    private int positionOf(String localItemId) {
        // The first match wins, so when two rows hold the same id the earlier row is used; an
        // unmatched id falls back to position.
        for (int i = 0; i < getData().size(); i++) {
            if (StringUtils2.isEqual(getData().get(i).getLocalItemId(), localItemId)) {
                return i;
            }
        }
        return position;
    }

    /**
     * Overwrites the count of the row at position, so every caller must set position first;
     * redraws all rows, not just that one.
     */
    private void cartNum(Activity activity, String num) {
        EventPoster.getInstance().postCartChange();
        getData().get(position).setItemNum(num);
        notifyDataSetChanged();
    }

    /**
     * Zero stock stops with a toast, and so does a delivery list holding exactly one entry of
     * business type "6"; only otherwise is the dialog filled and shown.
     */
    @Override
    public void itemSkuInfo(ProSkuInfoBean skuInfoBean) {
        if (skuInfoBean.getStoreCount() == 0) {
            ToastUtils.show(mContext, mContext.getString(R.string.under_stock));
        } else {
            List<DeliveryTypeBean> deliveryList = skuInfoBean.getDeliveryTypeList();

            if (!CollectionUtils.isEmpty(deliveryList) && deliveryList.size() == 1 &&
                    "6".equals(deliveryList.get(0).getDeliveryBusinessType())) {
                ToastUtils.show(mContext, mContext.getString(R.string.please_go_to_special_meal_place_orders));
            } else {
                // The SKU info is tied to the item id of the row showing its goods (the tapped row
                // when none does) and stock type 2 before it is handed to the dialog.
                position = positionOf(skuInfoBean.getLocalItemId());
                skuInfoBean.setLocalItemId(getData().get(position).getLocalItemId());
                skuInfoBean.setStockType(2);
                skuDialog.setDataAndOperationType(skuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
                // The dialog is refilled even when it is already visible, so a later reply updates
                // the open dialog instead of opening a second one.
                if (!skuDialog.isShowing()) {
                    skuDialog.show();
                }
            }
        }
    }

    /**
     * Area callbacks are ignored here; the region only comes from setRegionCode.
     */
    @Override
    public void getAreaListSuccess(String regionCode) {

    }

    @Override
    public void getAreaListError() {

    }

    /**
     * Adds num to the count at position without looking up a goods id; for example, a count of 3
     * and num 1 stores "4".
     */
    @Override
    public void addCartSuccess(int num) {
        cartNum((Activity)mContext, "" + (getData().get(position).getItemNum() + num));
    }

    @Override
    public void takeAwayCartResult(String itemId, int itemNum, int itemType) {
        // Replaces the count of the goods the reply names with the server's absolute value, then
        // plays the animation only if the ball survived initAnimView and the remove path.
        position = positionOf(itemId);
        cartNum((Activity)mContext, "" + itemNum);
        if (ball != null) {
            setAnim(ball, loc);//执行动画
            ball = null;
        }
        // Posted after the cart-change event from cartNum, so each reply sends both events in that
        // order.
        EventPoster.getInstance().postCartSyncOther();
    }

    @Override
    public void buyResult(String msg) {

    }

    /**
     * Only code 0 shows a toast; string concatenation turns a null message into the text "null",
     * and every other code stays silent.
     */
    @Override
    public void contractError(int code, JsonResponse jsonResponse, String url) {
        if (code == 0) {
            ToastUtils.show(mContext, jsonResponse.getMessage() + "");
        }
    }

    @Override
    public void buyNow(Map<String, Object> params, Button btn) {

    }

    @Override
    public void addCart(Map<String, Object> params, Button btn) {
        // The dialog's params must contain its goods id, ItemCount, SkuId and ProcessingId, or
        // toString() throws a NullPointerException.
        skuDialogPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), params.get(NewProdetailSkuDialog.KET_SELECT_PRO_ID).toString(),
                params.get("ItemCount").toString(), params.get("SkuId").toString(), 1, params.get("ProcessingId").toString(), 2, regionCode, btn);
    }
}
