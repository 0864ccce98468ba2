/*
 * Renders a home page goods module as a titled two-column product grid with an optional more link.
 * The constructor binds the views and builds the inner MutAdapter, its grid layout manager and a
 * ProductSkuController. setData then stores the module, hands its item list to the adapter, shows
 * or hides the title and more link, and installs click handlers that open the pavilion list, a
 * product detail page or the add-to-cart flow. Each MutAdapter.convert lays out one product cell
 * with a square image, title, prices, tags, stock state and divider lines.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class GridViewHolder extends RecyclerView.ViewHolder {


    /**
     * Column count of the grid; the divider rules in convert assume two, since they test positions
     * with % 2 and < 2.
     */
    private static final int COLUMN = 2;

    @Bind(R.id.goods_more)
    TextView goodsMoreTv;

    @Bind(R.id.multitude_goods_grid_view)
    RecyclerView multitudeGoodsGv;
    private Context mContext;
    private String mPageType;
    private HomeGoodsModulesBean mHomeGoodsModulesBean;
    /**
     * Formats prices with exactly two decimals, so 12.5 becomes "12.50"; setMemberPrice also reads
     * its decimal separator to find where the integer digits end.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Supplies the bonded, direct mail and svip icon URLs and the icon sizes that convert and
     * setMemberPrice use.
     */
    private GoodsTagCache goodsTagModelWork;

    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;

    @Bind(R.id.modular_title)
    TextView modularTitle;
    /**
     * Runs the SKU check and add-to-cart when a cell's cart area is tapped.
     */
    private ProductSkuController productListAddCarView;
    MutAdapter mutAdapter;

    public GridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        goodsTagModelWork = new GoodsTagCache(mContext);

        mutAdapter = new MutAdapter(R.layout.item_multitude_goods_view);
        productListAddCarView = new ProductSkuController(mContext,"0","0");
        multitudeGoodsGv.setAdapter(mutAdapter);
        multitudeGoodsGv.setLayoutManager(new GridLayoutManager(mContext, COLUMN));
        multitudeGoodsGv.setFocusable(false);
    }

    /**
     * The listeners are set again on every call; they read mHomeGoodsModulesBean and mPageType
     * when tapped, so a recycled holder always acts on the module it last showed.
     */
    public void setData(BaseDataBean<HomeGoodsModulesBean> data, String mPageType) {
        this.mHomeGoodsModulesBean = data.getData();
        mutAdapter.setNewData(mHomeGoodsModulesBean.getModularDataList());
        this.mPageType = mPageType;

        if(!StringUtils2.isEmpty(mHomeGoodsModulesBean.getModularTitle())){
            modularTitleLL.setVisibility(View.VISIBLE);
            modularTitle.setText(mHomeGoodsModulesBean.getModularTitle());
        }else{
            modularTitleLL.setVisibility(View.GONE);
        }
        // The more link shows only when isShowMore is exactly 1; any other value hides it.
        goodsMoreTv.setVisibility(mHomeGoodsModulesBean.getIsShowMore()==1? View.VISIBLE:View.GONE);
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext,"CustomHomePageTwoPicForMoreClickEvent");
                Intent intent = new Intent();
                intent.putExtra("ModularId", mHomeGoodsModulesBean.getModularId());
                // The target screen receives the module id and the page type string converted to
                // an int.
                intent.putExtra("modularType", NumberUtils.toInt(GridViewHolder.this.mPageType));
                intent.setClass(mContext, NewNationalPavilionActivity.class);
                mContext.startActivity(intent);
            }
        });

        mutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MobclickAgent.onEvent(mContext, "CustomHomePageTwoPicForGoodsClickEvent");
                // The position is the tapped item's index in the module list, the same list handed
                // to the adapter above.
                final HomeGoodsModulesBean.ModularData modularData = mHomeGoodsModulesBean.getModularDataList().get(position);
                PageRouter.openProductDetail(mContext, String.valueOf(modularData.getLocalItemId()));
            }
        });
        mutAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the cart area, registered in convert with addOnClickListener, are
                // handled.
                if(view.getId() == R.id.llyt_add_car){
                    // Order of checks: a non-presale item with status 0 goes to the SKU check and
                    // add; any nonzero status shows the out-of-stock toast, even for a presale
                    // item; a presale item with status 0 shows the toast that presale goods cannot
                    // be added yet. The cast needs the holder's context to be an Activity.
                    if (mHomeGoodsModulesBean.getModularDataList().get(position).getIsPreSale() == 0 && mHomeGoodsModulesBean.getModularDataList().get(position).getItemStatus() == 0) {
                        productListAddCarView.checkSkuAndAdd((Activity) mContext, view, mHomeGoodsModulesBean.getModularDataList().get(position).getLocalItemId() + "");
                    } else if (mHomeGoodsModulesBean.getModularDataList().get(position).getItemStatus() != 0) {
                        ToastUtils.show(mContext, "商品库存不足");
                    } else {
                        ToastUtils.show(mContext, "预售商品暂无法加入购物车");
                    }
                }
            }
        });

        // convert reads this flag each time a cell is bound, choosing between the cart and plain
        // price layouts.
        mutAdapter.setIsShowShoppingCart(mHomeGoodsModulesBean.getIsShowShoppingCart());
    }

    /**
     * Binds one ModularData per cell; its cart flag decides which of two price layouts each cell
     * uses.
     */
    class MutAdapter extends BaseQuickAdapter<HomeGoodsModulesBean.ModularData, BaseViewHolder> {
        @DrawableRes
        private static final int DEFAULT_GOODS_ICON_RES = R.drawable.list_loading_goods2;
        private int isShowShoppingCart;

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        MutAdapter(@LayoutRes int layoutResId){
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, final HomeGoodsModulesBean.ModularData modularData) {
            // Registering the cart area lets its taps reach the child click listener set in
            // setData.
            holder.addOnClickListener(R.id.llyt_add_car);
            final ImageView imageView = (ImageView) holder.getView(R.id.goods_pic);

            // Width before this bind, compared further down with the new square size.
            int width =  imageView.getLayoutParams().width;

            //图片为正方形，边长为屏幕宽度减去边距后的一半
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams((ScreenUtils.getScreenWidth()-10-ConvertUtils.dp2px(30))/2, (ScreenUtils.getScreenWidth()-10-ConvertUtils.dp2px(30))/2);
            // Example: a 1080 px screen at density 3 gives dp2px(30) = 90, so each side is (1080 -
            // 10 - 90) / 2 = 490 px; the 10 is subtracted as raw pixels.
            imageView.setLayoutParams(params);
            Object oldListener = imageView.getTag(R.id.goods_pic);
            if (oldListener instanceof View.OnLayoutChangeListener) {
                imageView.removeOnLayoutChangeListener((View.OnLayoutChangeListener) oldListener);
            }
            View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    // Loads the URL that ImageUrlHelper.getSizedUrl builds for size 400, showing
                    // the default goods drawable until it arrives, each time the image is laid out
                    // again.
                    ImageLoader.getInstance().displayImageWithPlaceholder(ImageUrlHelper.getSizedUrl(mContext, modularData.getPicUrl(), 400),DEFAULT_GOODS_ICON_RES, imageView);
                }
            };
            imageView.setTag(R.id.goods_pic, layoutListener);
            imageView.addOnLayoutChangeListener(layoutListener);

            // Loads directly when the width did not change, since the layout listener may not fire
            // then. A recycled view keeps only the listener of its latest bind.
            if(width == holder.getView(R.id.goods_pic).getLayoutParams().width) ImageLoader.getInstance().displayImageWithPlaceholder(ImageUrlHelper.getSizedUrl(mContext, modularData.getPicUrl(), 400),DEFAULT_GOODS_ICON_RES, imageView);

            DiscountView discountView = (DiscountView) holder.getView(R.id.discount_view);

            // "[预售]" is four characters, so the colorSpan range 0 to 4 turns just that prefix red.
            if (modularData.getIsPreSale() == 1) {
                holder.setText(R.id.title, SpannableTextUtil.colorSpan("[预售]" + modularData.getTitle(), "#FF5252", 0, 4));
            } else if (modularData.getIsPreSale() == 0) {
                holder.setText(R.id.title, modularData.getTitle());
            }

            // Both prices go to setMemberPrice, which decides what to show.
            double memberPrice = modularData.getMemberPrice();
            double price = modularData.getPrice();

            ((TextView)holder.getView(R.id.price_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ((TextView)holder.getView(R.id.price_tv_1)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            //展示加入购物车
            if (1 == isShowShoppingCart) {
                // setGone with true shows a view and with false hides it as GONE, so only one
                // price layout is visible; the cart layout uses the views ending in _1.
                holder.setGone(R.id.rlyt_add_car,true);
                holder.setGone(R.id.rlyt_not_add_car,false);

                setMemberPrice((TextView)holder.getView(R.id.member_price_1),(TextView)holder.getView(R.id.price_tv_1),(ImageView) holder.getView(R.id.tv_vip_level_1),memberPrice,price,modularData.getMemberPriceLabel(),modularData.getSviplabel());

                ImageView addCarIv = (ImageView) holder.getView(R.id.iv_add_car);
                // The cart icon shows only without a member price label, and INVISIBLE keeps its
                // space. It is red when the item can be added (not presale, status 0), the same
                // test the click handler uses, and gray otherwise.
                if (StringUtils2.isEmpty(modularData.getMemberPriceLabel())) {
                    addCarIv.setVisibility(View.VISIBLE);
                    if (modularData.getIsPreSale() == 0 && modularData.getItemStatus() == 0) {
                        addCarIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_red));
                    } else {
                        addCarIv.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_shopping_car_gray));
                    }
                } else {
                    addCarIv.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.setGone(R.id.rlyt_add_car,false);
                holder.setGone(R.id.rlyt_not_add_car,true);

                setMemberPrice((TextView)holder.getView(R.id.member_price),(TextView)holder.getView(R.id.price_tv),(ImageView) holder.getView(R.id.tv_vip_level),memberPrice,price,modularData.getMemberPriceLabel(),modularData.getSviplabel());
            }

            discountView.setData(modularData.getDiscount(), modularData.getReducePriceLabel());

            int itemTradeType = modularData.getItemTradeType();
            String bondedIconUrl = goodsTagModelWork.getBondedIconUrl();
            String directMailIconUrl = goodsTagModelWork.getDirectMailIconUrl();
            // Trade type 1 shows the bonded icon and 2 the direct mail icon, each sized by
            // GoodsTagCache before loading with -1 passed as placeholder; any other type hides the
            // tag.
            if (itemTradeType == 1) {
                holder.setGone(R.id.goods_attribute,true);
                goodsTagModelWork.applyBondedIconSize(holder.getView(R.id.goods_attribute).getLayoutParams());
                ImageLoader.getInstance().displayImageWithPlaceholder(bondedIconUrl, -1, (ImageView) holder.getView(R.id.goods_attribute));
            } else if (itemTradeType == 2) {
                holder.setGone(R.id.goods_attribute,true);
                goodsTagModelWork.applyDirectMailIconSize(holder.getView(R.id.goods_attribute).getLayoutParams());
                ImageLoader.getInstance().displayImageWithPlaceholder(directMailIconUrl, -1, (ImageView) holder.getView(R.id.goods_attribute));
            } else {
                holder.setGone(R.id.goods_attribute,false);
            }

            // Status 1 and status 2 each show their own state badge; status 0 and any other value
            // hide it.
            if (modularData.getItemStatus() == 1) {
                holder.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
            } else if (modularData.getItemStatus() == 2) {
                holder.setVisible(R.id.goods_state, true).setImageDrawable(R.id.goods_state, ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
            } else {
                holder.setVisible(R.id.goods_state, false);
            }

            //此商品带视频
            if (AppPreferenceUtils.isLiveAccountSufficient() && !StringUtils2.isEmpty(modularData.getVideoIconUrl()) && modularData.getItemStatus() == 0) {
                // The video badge needs the live account check to pass, a non-empty video icon URL
                // and status 0; if any fails it is hidden.
                holder.setVisible(R.id.small_2_pics_goods_video_iv,true);
                ImageLoader.getInstance()
                        .displayImageWithPlaceholder(modularData.getVideoIconUrl(),R.drawable.ic_goods_video_default,(ImageView)holder.getView(R.id.small_2_pics_goods_video_iv));
            }else{
                holder.setVisible(R.id.small_2_pics_goods_video_iv,false);
            }

            //每偶数需要右边的线
            holder.setGone(R.id.right_line, holder.getAdapterPosition() % 2 == 0);
            // With two columns, even positions are the left column and get the right divider;
            // positions 0 and 1 form the first row, for which top_line is passed true.
            holder.setGone(R.id.top_line, holder.getAdapterPosition() < 2);
        }

        /**
         * Chooses one of three displays: the member price label alone; a styled ¥ member price
         * with the regular price beside it when that is higher; or the plain regular price when
         * the member price is not positive. Example: priceValue 12.5 and price 15 show "¥12.50"
         * and "¥15.00".
         */
        private void setMemberPrice(TextView memberPrice, TextView priceTv, ImageView vipLeveliv, double priceValue, double price, String memberPriceLabel, String svipLabel) {
            if (StringUtils2.isEmpty(memberPriceLabel)) {
                // An svip label swaps the red price for dark text next to the svip icon; the label
                // text itself is not shown.
                if (StringUtils2.isEmpty(svipLabel)) {
                    vipLeveliv.setVisibility(View.GONE);
                    memberPrice.setTextColor(Color.parseColor("#ff5252"));
                }else{
                    vipLeveliv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(goodsTagModelWork.getSvipIconUrl(), vipLeveliv);
                    memberPrice.setTextColor(Color.parseColor("#333333"));
                }
                if (priceValue > 0) {
                    String priceStr = "¥" + df.format(priceValue);
                    SpannableStringBuilder spanRecord = new SpannableStringBuilder(priceStr);
                    // Styles "¥12.50" in parts: the last two characters at 10, the "¥" at 11 and
                    // the integer digits at 14; this relies on the "0.00" format always giving a
                    // decimal separator and two decimals.
                    spanRecord = SpannableTextUtil.sizeSpan(spanRecord, SizeUtils.dp2px(10), priceStr.length() - 2, priceStr.length());
                    spanRecord = SpannableTextUtil.sizeSpan(spanRecord, SizeUtils.dp2px(11), 0, 1);
                    spanRecord = SpannableTextUtil.sizeSpan(spanRecord, SizeUtils.dp2px(14), 1, priceStr.indexOf(df.getDecimalFormatSymbols().getDecimalSeparator()));
                    memberPrice.setText(spanRecord);

                    //显示商品售卖价
                    if (priceValue != price) {
                        priceTv.setText(String.format("%s%s", "¥", df.format(price)));
                    }
                    // The regular price shows only when the member price is lower; with equal
                    // values its text is not updated above and the view is hidden.
                    priceTv.setVisibility(priceValue < price ? View.VISIBLE : View.GONE);
                }else{
                    // The regular price is shown without ¥ or size spans; priceTv is cleared of
                    // text but its visibility is not changed here.
                    memberPrice.setText(df.format(price));
                    priceTv.setText("");
                }
            } else {
                // A member price label replaces the number and hides both the svip icon and the
                // regular price.
                vipLeveliv.setVisibility(View.GONE);
                memberPrice.setText(memberPriceLabel);
                memberPrice.setTextColor(Color.parseColor("#ff5252"));
                priceTv.setVisibility(View.GONE);
            }
        }
    }
}
