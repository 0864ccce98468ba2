/*
 * Binds each promotion product to its row: main image, trade-type tag, delisted or sold-out badge,
 * video badge, title, promotion and original price, buy button, and a sold-percentage bar. The
 * button and bar depend on the item's sold percent and on one promotion status shared by every
 * row, which the owner sets through setCurPromotionStatus before rows are bound. The tag icon URLs
 * are read once from GoodsTagCache in the constructor and reused for every row. BaseQuickAdapter
 * reuses view holders, so each branch sets visibility, text and colours explicitly rather than
 * relying on layout defaults.
 */
package app.zalletix.a15998.view.promotion;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.widgets.SaleProgressView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.util.Locale;

public class DiscountPromotionItemAdapter extends BaseQuickAdapter<DiscountPromotionBean.ItemListBean, BaseViewHolder> {

    /**
     * Created for each adapter from the given context. Besides supplying the two icon URLs, it
     * sizes the tag view's layout params in convert.
     */
    private GoodsTagCache mGoodsTagModelWork;
    private String mBondedIconUrl;
    private String mDirectMailIconUrl;

    //当前活动状态
    private int mCurPromotionStatus;
    /**
     * Used in every convert call for image URL sizing, drawables and colours.
     */
    private Context mContext;

    /**
     * layoutResId is the row layout; it must contain every view id that convert looks up, or the
     * casts and calls there fail.
     */
    public DiscountPromotionItemAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        mContext = context;
        mGoodsTagModelWork = new GoodsTagCache(mContext);
        mBondedIconUrl = mGoodsTagModelWork.getBondedIconUrl();
        mDirectMailIconUrl = mGoodsTagModelWork.getDirectMailIconUrl();
    }

    /**
     * Called once for each bound row. The sold percent is parsed once here and then drives both
     * the button and the progress bar.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, DiscountPromotionBean.ItemListBean itemListBean) {

        // 商品主图
        String showPictureUrl = ImageUrlHelper.getImageUrl(mContext, itemListBean.getPicUrl(), 400);
        ImageLoader.getInstance().displayImage(showPictureUrl, R.drawable.list_loading_goods2, (ImageView) baseViewHolder.getView(R.id.item_promotion_discount_main_iv));

        // 跨境电商商品标签
        int tradeType = itemListBean.getItemTradeType();
        ImageView tagImg = (ImageView) baseViewHolder.getView(R.id.item_promotion_discount_goods_tag_iv);

        // Type 1 uses the bonded icon and type 2 the direct-mail icon, each only when its URL is
        // non-empty. Otherwise, including any other type, the tag is set to GONE so it takes no
        // space.
        if (tradeType == 1 && !TextUtils.isEmpty(mBondedIconUrl)) {
            tagImg.setVisibility(View.VISIBLE);
            mGoodsTagModelWork.applyBondedIconSize(tagImg.getLayoutParams());
            ImageLoader.getInstance().displayImage(mBondedIconUrl, -1, tagImg);
        } else if (tradeType == 2 && !TextUtils.isEmpty(mDirectMailIconUrl)) {
            tagImg.setVisibility(View.VISIBLE);
            mGoodsTagModelWork.applyBondedIconSize(tagImg.getLayoutParams());
            ImageLoader.getInstance().displayImage(mDirectMailIconUrl, -1, tagImg);
        } else {
            tagImg.setVisibility(View.GONE);
        }

        // 商品销售状态标识
        int itemStatus = itemListBean.getItemStatus();
        ImageView statusImg = (ImageView) baseViewHolder.getView(R.id.item_promotion_discount_status_iv);

        if (itemStatus == 1) { // 已下架
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
        } else if (itemStatus == 2) { // 卖光了
            statusImg.setVisibility(View.VISIBLE);
            statusImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
        } else {
            // INVISIBLE rather than GONE, so the badge keeps its space and the row layout does not
            // shift between items.
            statusImg.setVisibility(View.INVISIBLE);
        }
        //视频标识
        ImageView iv_video_icon = baseViewHolder.getView(R.id.discount_list_goods_video_iv);
        // The badge needs all three conditions: the AppPreferenceUtils account check, a non-empty
        // icon URL, and itemStatus 0. Delisted (1) and sold-out (2) items therefore never show it.
        if (AppPreferenceUtils.isLiveAccountSufficient() && !StringUtils.isEmpty((CharSequence) itemListBean.getVideoIconUrl()) && itemStatus == 0) {
            iv_video_icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(itemListBean.getVideoIconUrl(), R.drawable.ic_goods_video_default, iv_video_icon);
        } else {
            iv_video_icon.setVisibility(View.GONE);
        }

        // 商品名称
        baseViewHolder.setText(R.id.item_promotion_discount_goods_title_tv,
                itemListBean.getTitle());

        //优惠价格
        baseViewHolder.setText(R.id.item_promotion_discount_promotion_price_tv,
                new SpanUtils().append((CharSequence) "¥").setFontSize(10, true)
                        .append((CharSequence) itemListBean.getMemberPrice()).setFontSize(18, true).create());
        //现价(原价)
        TextView tvOriPrice = baseViewHolder.getView(R.id.item_promotion_discount_ori_price_tv);
        // Equal strings hide the original price with INVISIBLE. For example, price "59" with
        // memberPrice "39" shows "¥59" struck through.
        if (itemListBean.getPrice().equals(itemListBean.getMemberPrice())) {
            tvOriPrice.setVisibility(View.INVISIBLE);
        } else {
            tvOriPrice.setVisibility(View.VISIBLE);
            tvOriPrice.setText(String.format("%s%s", "¥", itemListBean.getPrice()));
            // setFlags replaces the paint's flags with anti-alias plus strike-through, so binding
            // a reused holder again leaves the same flags instead of adding to them.
            tvOriPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        //已售百分比
        int percent = Integer.parseInt(itemListBean.getPercent());
        //默认显示进度条和售出提示
        baseViewHolder.setVisible(R.id.item_promotion_discount_spv, true)
                .setVisible(R.id.item_promotion_discount_sell_tip_tv, true);

        // 购买按钮
        //活动正在进行中
        if (mCurPromotionStatus == PromotionStatusCodeAnn.ON_GONING) {
            // Only exactly 100 counts as sold out; at 99 the red buy button still shows.
            if (percent == ALL_SELL) {
                baseViewHolder.setText(R.id.item_promotion_discount_submit_tv, OFF_SELL_TXT)
                        .setBackgroundRes(R.id.item_promotion_discount_submit_tv, BTN_GRAY_BG);
            } else {
                baseViewHolder.setText(R.id.item_promotion_discount_submit_tv, ON_GONGING_TXT)
                        .setBackgroundRes(R.id.item_promotion_discount_submit_tv, BTN_RED_BG);
            }

        } else if (mCurPromotionStatus == PromotionStatusCodeAnn.COMING_SOON) {
            //即将开始
            baseViewHolder.setText(R.id.item_promotion_discount_submit_tv, NO_START_TXT)
                    .setBackgroundRes(R.id.item_promotion_discount_submit_tv, BTN_RED_BG);
            baseViewHolder.setVisible(R.id.item_promotion_discount_spv, false)
                    .setVisible(R.id.item_promotion_discount_sell_tip_tv, false);
        } else if (mCurPromotionStatus == PromotionStatusCodeAnn.PAUSED) {
            baseViewHolder.setText(R.id.item_promotion_discount_submit_tv, PAUSED_TXT)
                    .setBackgroundRes(R.id.item_promotion_discount_submit_tv, BTN_GRAY_BG);
        } else if (mCurPromotionStatus == PromotionStatusCodeAnn.ENDED) {
            baseViewHolder.setText(R.id.item_promotion_discount_submit_tv, ENDED_TXT)
                    .setBackgroundRes(R.id.item_promotion_discount_submit_tv, BTN_GRAY_BG);
        } else {
            // For any other status, the button text and background stay as the layout or the
            // holder's previous binding left them; only a log entry is written.
            AppLogger.error(String.format(Locale.getDefault(), "异常的活动状态码：PromotionStatus=%d", mCurPromotionStatus));
        }


        /*活动结束或暂停时，进度条显示为结束状态*/
        TextView tvSellTip = baseViewHolder.getView(R.id.item_promotion_discount_sell_tip_tv);
        SaleProgressView saleProgressView = baseViewHolder.getView(R.id.item_promotion_discount_spv);
        // Ended and paused rows always use bar state 3 and the end colour, whatever the percent.
        // For example, 40 percent in a paused promotion is drawn in the same state as a sold-out
        // row.
        if (mCurPromotionStatus == PromotionStatusCodeAnn.ENDED || mCurPromotionStatus == PromotionStatusCodeAnn.PAUSED) {
            saleProgressView.setPercentAndStatus(percent, 3);
            tvSellTip.setTextColor(ContextCompat.getColor(mContext, R.color.promotion_discount_pb_end));
        } else {
            // Below 90 gives state 1 with the normal colour (for example 45), 90 to 99 gives state
            // 2 with the nearly-end colour (for example 95), and exactly 100 gives state 3. A
            // negative value falls into the first band, while a value above 100 only logs and
            // leaves the bar and text colour as previously bound.
            if (percent < SELL_BORDER) {
                saleProgressView.setPercentAndStatus(percent, 1);
                tvSellTip.setTextColor(ContextCompat.getColor(mContext, R.color.promotion_discount_pb_normal));
            } else if (percent < ALL_SELL) {
                saleProgressView.setPercentAndStatus(percent, 2);
                tvSellTip.setTextColor(ContextCompat.getColor(mContext, R.color.promotion_discount_pb_nearly_end));
            } else if (percent == ALL_SELL) {
                saleProgressView.setPercentAndStatus(percent, 3);
                tvSellTip.setTextColor(ContextCompat.getColor(mContext, R.color.promotion_discount_pb_end));
            } else {
                AppLogger.error(String.format(Locale.getDefault(), "无效的销售百分比：percent=%d", percent));
            }
        }
        // The label is set for every status, even when the coming-soon branch has hidden this
        // view.
        tvSellTip.setText(itemListBean.getPercentLabel());


    }


    /**
     * Takes effect for each row only at its next bind; rows already on screen keep the old button
     * and bar until the adapter is told to rebind them.
     */
    void setCurPromotionStatus(int promotionStatus) {
        this.mCurPromotionStatus = promotionStatus;
    }

    // 销售比例边界线
    private static final int SELL_BORDER = 90;

    //全部卖完
    private static final int ALL_SELL = 100;

    //按钮文案
    private static final String ON_GONGING_TXT = "马上抢";
    private static final String NO_START_TXT = "即将开始";
    private static final String PAUSED_TXT = "活动已暂停";
    private static final String ENDED_TXT = "活动已结束";
    private static final String OFF_SELL_TXT = "已抢完";


    /**
     * Gray background for sold-out, paused and ended. The red one below is used while the
     * promotion runs with stock left, and for coming soon.
     */
    @DrawableRes
    private static final int BTN_GRAY_BG = R.drawable.item_promotion_discount_submit_btn_bg_unnormal;

    @DrawableRes
    private static final int BTN_RED_BG = R.drawable.item_promotion_discount_submit_btn_bg_normal;
}
