/*
 * Renders one home-page goods module as a horizontally scrolling row of product cards, topped by
 * either an ad image or a title bar. The outer holder binds its views and builds a nested
 * RecyclerView backed by HorizontalAdapter. It passes itself as the click listener, so both card
 * types report taps back to onGoodClick and onMoreClick. bindData must run before any tap: it
 * stores the module bean that the adapter, the ad layout listener and the ad click all read, and
 * it refreshes the shared bannerAd. A tap adds an item to the cart, opens a product page or opens
 * a module list screen.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.BannerAdNavigator;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.customizedView.SpaceItemDecoration;
import app.zalletix.a15998.view.homepage.customadapter.CustomModularType;
import app.zalletix.a15998.view.homepage.customadapter.adapter.listener.HorizontalViewHolderClick;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.Locale;

public class HorizontalViewHolder implements HorizontalViewHolderClick {

    private static final int AD_IMAGE_SIZE = 524;
    @Bind(R.id.recy)
    RecyclerView recyclerView;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    @Bind(R.id.modular_title_ll)
    LinearLayout titleLl;
    @Bind(R.id.ad_image_view)
    ImageView adIv;
    @Bind(R.id.ad_image_rl)
    RelativeLayout adRl;

    private Context context;
    /**
     * Formats prices with two decimals, so 12.5 becomes "12.50"; setMemberPrice relies on the last
     * two characters being the decimals.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Supplies the trade-type and svip icon URLs and the icon sizes used by the cards.
     */
    private GoodsTagCache tradeIconHelper;
    /**
     * Runs the SKU check and cart add for a card's cart button; it is created once per holder.
     */
    private ProductSkuController addToCartHelper;
    private HorizontalAdapter adapter;
    /**
     * Set by bindData and null until then, which is what hasData reports.
     */
    private BaseDataBean<HomeGoodsModulesBean> modularData;
    /**
     * Reused across binds and refreshed from the module each time; the ad image click reads it to
     * decide where to navigate.
     */
    private BannerAdBean bannerAd;
    private boolean isAdMode = false;
    private int modularType;
    /**
     * Kept so that the next bind can remove it before adding a new one, leaving at most one such
     * listener on the ad image.
     */
    private View.OnLayoutChangeListener adLayoutListener;

    /**
     * type is only stored here and forwarded as the modularType extra when the module list screen
     * is opened.
     */
    public HorizontalViewHolder(View itemView, int type) {

        this.modularType = type;
        // Must run before the recyclerView and adIv calls below, since it assigns those fields.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        tradeIconHelper = new GoodsTagCache(context);

        // Horizontal list whose layout manager refuses vertical scrolling, so the row never
        // handles vertical scroll itself.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        addToCartHelper = new ProductSkuController(context, "0", "0");
        recyclerView.setHasFixedSize(true);
        adapter = new HorizontalAdapter();
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(4));
        recyclerView.setAdapter(adapter);

        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // View type 0 is the product card; this row keeps its own pool, holding up to 20 unused
        // cards for reuse.
        recycledViewPool.setMaxRecycledViews(0, 20);
        recyclerView.setRecycledViewPool(recycledViewPool);
        //不允许自动获取焦点
        recyclerView.setFocusable(false);
        // Reads bannerAd and modularData at click time, so it reflects the most recent bindData.
        // Advertisement type 0 opens the module list screen with position -1; any other type goes
        // through BannerAdNavigator.
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerAd.getAdvertisementType() == 0)
                    onMoreClick(modularData.getData(), -1);
                else
                    BannerAdNavigator.openBannerAd(context, bannerAd);
            }
        });
        // Width used when requesting ad image URLs sized to the screen.
        screenWidth = ScreenUtils.getScreenWidth();

    }
    private int screenWidth;

    //是否含有效数据
    public boolean hasData() {
        return modularData != null;
    }

    /**
     * Switches the layout by module style, sizes and loads the ad image, feeds the adapter and
     * refreshes bannerAd. Views may be recycled, so with any combination other than style 0 or 3
     * with MODULE_GOODS, the visibilities and padding stay as the previous bind left them.
     */
    public void bindData(BaseDataBean<HomeGoodsModulesBean> data) {
        this.modularData = data;
        // Style 0 shows the ad image above the row with no title bar, and only 10dp of top
        // padding.
        if (data.getData().getModularStyle() == 0 && data.getData().getModularType() == CustomModularType.MODULE_GOODS) {
            isAdMode = true;
            adRl.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.GONE);
            recyclerView.setPadding(0, DensityUtils.dpToPx(context, 10), 0, 0);
        } else if (data.getData().getModularStyle() == 3 && data.getData().getModularType() == CustomModularType.MODULE_GOODS) {
            isAdMode = false;
            adRl.setVisibility(View.GONE);
            titleLl.setVisibility(View.VISIBLE);
            recyclerView.setPadding(0, DensityUtils.dpToPx(context, 10), 0, DensityUtils.dpToPx(context, 10));
        }
        // An empty title hides the title bar even in style 3.
        if (!StringUtils2.isEmpty(data.getData().getModularTitle()))
            modularTitle.setText(data.getData().getModularTitle());
        else
            titleLl.setVisibility(View.GONE);
        //判断高度是否存在
        if (!StringUtils2.isEmpty(data.getData().getAdvertisementHeight() + "")) {
            int oldHeight = adIv.getLayoutParams().height;
            // Scales a height given against a 750-unit-wide design to the real screen; for
            // example, on a 1080px screen 1080/750 = 1.44, so an advertisement height of 300 gives
            // 432px.
            final float dpi = DensityUtils.getScreenWidth(context) / 750f;
            final int height = (int) (data.getData().getAdvertisementHeight() * dpi);
            adIv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Each bind replaces the previous listener, which reads the current modularData.
            adIv.removeOnLayoutChangeListener(adLayoutListener);
            // On each layout of the ad image, reloads the picture at the scaled size, or hides the
            // ad area when the current module has no picture URL.
            adLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!StringUtils2.isEmpty(HorizontalViewHolder.this.modularData.getData().getAdvertisementPicUrl())) {
                        String imageUrl = ImageUrlHelper.getImageUrl(context, HorizontalViewHolder.this.modularData.getData().getAdvertisementPicUrl(), screenWidth, height, true);
                        ImageLoader.getInstance().display(imageUrl, R.drawable.list_loading_goods2, adIv);
                    } else
                        adRl.setVisibility(View.GONE);
                }
            };
            adIv.addOnLayoutChangeListener(adLayoutListener);

            // When the height matches the previous one, the image is requested here directly
            // instead of relying only on the layout listener.
            if (oldHeight == height) {
                String imageUrl = ImageUrlHelper.getImageUrl(context, modularData.getData().getAdvertisementPicUrl(), screenWidth, height, true);
                ImageLoader.getInstance().display(imageUrl, R.drawable.list_loading_goods2, adIv);
            }
        } else if (!StringUtils2.isEmpty(data.getData().getAdvertisementPicUrl())) {
            String imageUrl = ImageUrlHelper.getImageUrl(context, modularData.getData().getAdvertisementPicUrl(), screenWidth, AD_IMAGE_SIZE, true);
            ImageLoader.getInstance().display(imageUrl, R.drawable.list_loading_goods2, adIv);
        } else
            adRl.setVisibility(View.GONE);
        // Set before setData so that the cards rebuilt by notifyDataSetChanged pick the matching
        // price layout.
        adapter.setIsShowShoppingCart(modularData.getData().getIsShowShoppingCart());
        adapter.setData(modularData);

        // Created on the first bind only and then overwritten field by field, so the ad click sees
        // the latest module's link, title and type.
        if (bannerAd == null)
            bannerAd = new BannerAdBean();
        bannerAd.setLinkId(data.getData().getLinkId());
        bannerAd.setTitle(data.getData().getModularTitle());
        bannerAd.setAdvertisementType(data.getData().getAdvertisementType());
        bannerAd.setBannerUrl(data.getData().getAdvertisementPicUrl());
        bannerAd.setLinkValue(data.getData().getLinkValue());

    }

    /**
     * Called by product cards with the module bean and the card index stored in their tags; the
     * cart button is told apart from a card tap by its view id.
     */
    @Override
    public void onGoodClick(View v, HomeGoodsModulesBean modularData, int position) {
        if (v.getId() == R.id.llyt_add_car) {
            // Cards with a member price label ignore cart taps; setItemDatas hides their cart
            // icon. Otherwise only in-stock (status 0), non-presale items reach the SKU check, and
            // the other cases show a toast with a separate message for stock and for pre-sale.
            if (StringUtils2.isEmpty(modularData.getModularDataList().get(position).getMemberPriceLabel())) {
                if (modularData.getModularDataList().get(position).getIsPreSale() == 0 && modularData.getModularDataList().get(position).getItemStatus() == 0)
                    addToCartHelper.checkSkuAndAdd((Activity) context, v, modularData.getModularDataList().get(position).getLocalItemId() + "");
                else if (modularData.getModularDataList().get(position).getItemStatus() != 0)
                    ToastUtils.showToast(context, "商品库存不足");
                else
                    ToastUtils.showToast(context, "预售商品暂无法加入购物车");
            }
        } else {
            // The analytics event depends on the module style; other styles log nothing but still
            // open the detail page for the item's local id.
            if (modularData.getModularStyle() == 0 && modularData.getModularType() == CustomModularType.MODULE_GOODS) {
                MobclickAgent.onEvent(context, "CustomHomePageAdAndGoodsForGoodsClickEvent");
            } else if (modularData.getModularStyle() == 3 && modularData.getModularType() == CustomModularType.MODULE_GOODS) {
                MobclickAgent.onEvent(context, "CustomHomePageSlideForGoodsClickEvent");
            }
            PageRouter.openProductDetail(context, String.valueOf(modularData.getModularDataList().get(position).getLocalItemId()));
        }
    }

    /**
     * Opens the module list screen for this module, passing its id and the holder's type. position
     * is not read, so the more card and the ad image (-1) behave the same.
     */
    @Override
    public void onMoreClick(HomeGoodsModulesBean modularData, int position) {
        MobclickAgent.onEvent(context, "CustomHomePageAdAndGoodsForAdClickEvent");
        Intent intent = new Intent();
        intent.putExtra("ModularId", modularData.getModularId());
        intent.putExtra("modularType", modularType);
        LogUtil.error("" + modularData.getModularId());
        intent.setClass(context, NewNationalPavilionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Trailing more card; it stores the module and its index as tags on its root so the shared
     * click handler can read them back.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.layout_main)
        LinearLayout layout_main;
        HorizontalViewHolderClick mListener;

        MoreViewHolder(View itemView, HorizontalViewHolderClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
        }

        /**
         * setPosition must run before a click, since the index tag is unboxed to an int.
         */
        @OnClick(R.id.layout_main)
        public void onViewClicked() {
            if (mListener != null) {
                mListener.onMoreClick((HomeGoodsModulesBean) layout_main.getTag(R.id.senTag), (Integer) layout_main.getTag(R.id.indexTag));
            }
        }

        public void setPosition(HomeGoodsModulesBean customMoudularBean, int position) {
            layout_main.setTag(R.id.indexTag, position);
            layout_main.setTag(R.id.senTag, customMoudularBean);
        }
    }

    /**
     * Product card. The card body and the cart button share one handler, and both read the tags
     * stored on leftSlideGoodsLl, so the cart button needs no tags of its own.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.discount_view)
        DiscountView dv;
        @Bind(R.id.goods_pic)
        ImageView goodsPic;
        @Bind(R.id.goods_state)
        ImageView goodsState;
        @Bind(R.id.goods_attribute)
        ImageView goodsAttribute;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tv_rmb)
        TextView rmbTv;
        @Bind(R.id.tv_rmb_1)
        TextView rmbTv1;
        @Bind(R.id.item_goods_price_tv)
        TextView priceTv;
        @Bind(R.id.item_goods_price_tv_1)
        TextView priceTv1;
        @Bind(R.id.item_goods_old_price_tv)
        TextView oldPriceTv;
        @Bind(R.id.item_goods_old_price_tv_1)
        TextView oldPriceTv1;
        @Bind(R.id.tv_vip_level)
        ImageView svipLableTv;
        @Bind(R.id.tv_vip_level_1)
        ImageView svipLableTv1;
        @Bind(R.id.iv_add_car)
        ImageView addCarIv;
        @Bind(R.id.left_slide_goods_ll)
        LinearLayout leftSlideGoodsLl;
        @Bind(R.id.rlyt_style_no_add_car)
        LinearLayout notAddCarStyleLayout;
        @Bind(R.id.rlyt_style_has_add_car)
        RelativeLayout addCarStyleLayout;
        @Bind(R.id.horizontal_goods_video_iv)
        ImageView mIvVideoIcon;
        @Bind(R.id.llyt_add_car)
        LinearLayout addCarLayout;
        HorizontalViewHolderClick mListener;

        ViewHolder(View itemView, HorizontalViewHolderClick listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
        }

        @OnClick({R.id.left_slide_goods_ll, R.id.llyt_add_car})
        public void onViewClicked(View view) {
            if (mListener != null) {
                mListener.onGoodClick(view, (HomeGoodsModulesBean) leftSlideGoodsLl.getTag(R.id.senTag), (Integer) leftSlideGoodsLl.getTag(R.id.indexTag));
            }
        }

        public void setPosition(HomeGoodsModulesBean customMoudularBean, int position) {
            leftSlideGoodsLl.setTag(R.id.indexTag, position);
            leftSlideGoodsLl.setTag(R.id.senTag, customMoudularBean);
        }
    }

    /**
     * Feeds the row with one card per item, plus a trailing more card when that is enabled. It
     * reads the module bean given to setData and the cart flag given to setIsShowShoppingCart, and
     * it uses tradeIconHelper and priceFormat from the enclosing holder.
     */
    class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private HorizontalViewHolderClick viewHolderClick;
        private BaseDataBean<HomeGoodsModulesBean> list;
        private int isShowShoppingCart;
        /**
         * Taken from the parent in onCreateViewHolder and used for dp conversions while binding;
         * inside this class it shadows the outer holder's context.
         */
        private Context context;

        public HorizontalAdapter() {

        }

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        public void setClick(HorizontalViewHolderClick clickLis) {
            this.viewHolderClick = clickLis;
        }

        public void setData(BaseDataBean<HomeGoodsModulesBean> data) {
            list = new BaseDataBean<>();
            list = data;
            // Redraws every card, including the parts whose layout depends on isShowShoppingCart.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
            RecyclerView.ViewHolder viewHolder;
            this.context = group.getContext();
            if (i == 0) {
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_left_slide_goods_view, group, false);
                viewHolder = new ViewHolder(view, viewHolderClick);
            } else if (i == 1) {
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_promotion_more, group, false);
                viewHolder = new MoreViewHolder(view, viewHolderClick);
            } else {
                throw new IllegalArgumentException(String.format(Locale.getDefault(), "非法viewType:viewType=%d", i));
            }
            return viewHolder;
        }

        /**
         * For example, with 10 items and isShowMore 1 the count is 11 and position 10 is the more
         * card; with 7 items every position is a product card.
         */
        @Override
        public int getItemViewType(int position) {
            // Like getItemCount, the more card is used only with at least 8 items and isShowMore 1.
            if (list.getData().getItemTotal() >= 8 && list.getData().getIsShowMore() == 1 && position == getItemCount() - 1)
                return 1;
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            // Cards take item i from the module's data list; the more card gets a fixed 140dp
            // square with 5dp side margins.
            if (viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).setPosition(list.getData(), i);
                setItemDatas((ViewHolder) viewHolder, list.getData().getModularDataList().get(i));
            } else if (viewHolder instanceof MoreViewHolder) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 140f), DensityUtils.dpToPx(context, 140f));
                params.setMargins(DensityUtils.dpToPx(context, 5f), 0, DensityUtils.dpToPx(context, 5f), 0);
                ((MoreViewHolder) viewHolder).layout_main.setLayoutParams(params);
                ((MoreViewHolder) viewHolder).setPosition(list.getData(), i);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData, otherwise itemTotal, plus one when the more card
            // applies. itemTotal must not exceed the data list size, because cards index that list
            // directly.
            return list != null ? (list.getData().getItemTotal() >= 8 && list.getData().getIsShowMore() == 1 ? list.getData().getItemTotal() + 1 : list.getData().getItemTotal()) : 0;
        }


        /**
         * Fills one card from an item: picture, title, discount view, price block, trade icon,
         * stock state and video icon. Several branches set visibility in both directions because
         * cards are reused between items.
         */
        private void setItemDatas(ViewHolder holder, HomeGoodsModulesBean.ModularData data) {
            if (!StringUtils2.isEmpty(data.getPicUrl())) {
                String imageUrl = ImageUrlHelper.getImageUrl(App.getContext(), data.getPicUrl(), 300);
                ImageLoader.getInstance().display(imageUrl, R.drawable.list_loading_goods2, holder.goodsPic);
            }
            if (!StringUtils2.isEmpty(data.getTitle())) {
                if (data.getIsPreSale() == 1) {
                    // Pre-sale items get a bracketed tag in front of the title, colored over the
                    // first four characters, which is the tag's length.
                    SpannableString spannableString = SpannableTextUtil.colorText("[预售]" + data.getTitle(), "#FF5252", 0, 4);
                    holder.title.setText(spannableString);
                } else if (data.getIsPreSale() == 0)
                    holder.title.setText(data.getTitle());
            }
            //赋值活动
            holder.dv.setData(data.getDiscount(), data.getReducePriceLabel());
            double memverPrice = data.getMemberPrice();
            double price = data.getPrice();
            // A cart flag of 1 uses the layout with the cart button and a left-aligned title; any
            // other value uses the centered layout without a cart.
            if (1 == isShowShoppingCart) {
                holder.notAddCarStyleLayout.setVisibility(View.GONE);
                holder.addCarStyleLayout.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint's flags, so anti-aliasing is set together
                // with the strike-through.
                holder.oldPriceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                setMemberPrice(holder.rmbTv1, holder.priceTv1, holder.oldPriceTv1, holder.svipLableTv1, memverPrice, price, data.getMemberPriceLabel(), data.getSviplabel());
                // The cart icon shows only when there is no member price label. It is red when the
                // item is in stock and not pre-sale, and grey otherwise, which matches what
                // onGoodClick does on a tap.
                if (StringUtils2.isEmpty(data.getMemberPriceLabel())) {
                    holder.addCarIv.setVisibility(View.VISIBLE);
                    if (data.getItemStatus() == 0 && data.getIsPreSale() == 0)
                        holder.addCarIv.setImageResource(R.drawable.ic_shopping_car_red);
                    else
                        holder.addCarIv.setImageResource(R.drawable.ic_shopping_car_gray);
                } else
                    holder.addCarIv.setVisibility(View.INVISIBLE);
                holder.title.setGravity(Gravity.LEFT);
            } else {
                holder.addCarStyleLayout.setVisibility(View.GONE);
                holder.notAddCarStyleLayout.setVisibility(View.VISIBLE);
                //设置原价格中间横线
                holder.oldPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中间横线
                setMemberPrice(holder.rmbTv, holder.priceTv, holder.oldPriceTv, holder.svipLableTv, memverPrice, price, data.getMemberPriceLabel(), data.getSviplabel());
                holder.title.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            //贸易类型
            if (!StringUtils2.isEmpty(data.getItemTradeType() + "")) {
                String bondedIconUrl = tradeIconHelper.getBondedIconUrl();
                String directMailIconUrl = tradeIconHelper.getDirectMailIconUrl();
                // Trade types 1 and 2 each show their own icon, sized by tradeIconHelper; any
                // other value hides the icon.
                if (data.getItemTradeType() == 1) {
                    holder.goodsAttribute.setVisibility(View.VISIBLE);
                    tradeIconHelper.applyBondedIconSize(holder.goodsAttribute.getLayoutParams());
                    ImageLoader.getInstance().display(bondedIconUrl, -1, holder.goodsAttribute);
                } else if (data.getItemTradeType() == 2) {
                    holder.goodsAttribute.setVisibility(View.VISIBLE);
                    tradeIconHelper.applyDirectMailIconSize(holder.goodsAttribute.getLayoutParams());
                    ImageLoader.getInstance().display(directMailIconUrl, -1, holder.goodsAttribute);
                } else {
                    holder.goodsAttribute.setVisibility(View.GONE);
                }
            }
            //是否下架
            if (!StringUtils2.isEmpty(data.getItemStatus() + "")) {
                // Status 1 and 2 each show an overlay image; any other value hides it but keeps
                // its space (INVISIBLE).
                if (data.getItemStatus() == 1) {
                    holder.goodsState.setImageResource(R.drawable.ic_yixiajia);
                    holder.goodsState.setVisibility(View.VISIBLE);
                } else if (data.getItemStatus() == 2) {
                    holder.goodsState.setImageResource(R.drawable.ic_sale_out);
                    holder.goodsState.setVisibility(View.VISIBLE);
                } else {
                    holder.goodsState.setVisibility(View.INVISIBLE);
                }
            }
            //视频icon
            boolean videoShow = AppPreferenceUtils.isLiveAccountSufficient();
            // Because status 0 is required, an item with status 1 or 2 never shows the video icon.
            if (videoShow && !StringUtils2.isEmpty(data.getVideoIconUrl()) && data.getItemStatus() == 0) {
                holder.mIvVideoIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().display(data.getVideoIconUrl(), R.drawable.ic_goods_video_default, holder.mIvVideoIcon);
            } else {
                holder.mIvVideoIcon.setVisibility(View.GONE);
            }

        }

        /**
         * Fills one price block. Without a member price label, the currency sign is shown in red
         * for normal items, or in dark grey with an svip icon when svipLabel is set, followed by
         * the member price if it is positive, else the plain price. With a label, the label
         * replaces the price, and the currency sign, svip icon and old price are hidden.
         */
        private void setMemberPrice(TextView rmbTv, TextView priceTv, TextView oldPriceTv, ImageView svipLable, double memberPrice, double price, String memberPriceLabel, String svipLabel) {
            if (StringUtils2.isEmpty(memberPriceLabel)) {
                rmbTv.setVisibility(View.VISIBLE);
                if (StringUtils2.isEmpty(svipLabel)) {//是否是svip商品
                    svipLable.setVisibility(View.GONE);
                    rmbTv.setTextColor(Color.parseColor("#ff5252"));
                    priceTv.setTextColor(Color.parseColor("#ff5252"));
                } else {
                    svipLable.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().display(tradeIconHelper.getSvipIconUrl(), svipLable);
                    rmbTv.setTextColor(Color.parseColor("#333333"));
                    priceTv.setTextColor(Color.parseColor("#333333"));
                }
                if (memberPrice > 0) {
                    String ad = priceFormat.format(memberPrice) + "";
                    SpannableStringBuilder memberPriceString = new SpannableStringBuilder(ad);
                    // Shrinks the two decimal digits: 12.5 formats as "12.50", and the characters
                    // from index 3 to 5, "50", are drawn at 10dp.
                    priceTv.setText(SpannableTextUtil.sizeText(memberPriceString, DensityUtils.dpToPx(context, 10), ad.length() - 2, ad.length()));
                    // The struck-through old price appears only when it is above the member price.
                    // For example, a member price of 9.90 with a price of 12.00 shows both, while
                    // equal prices hide it.
                    if (memberPrice != price)
                        oldPriceTv.setText("¥" + priceFormat.format(price));
                    if (memberPrice < price)
                        oldPriceTv.setVisibility(View.VISIBLE);
                    else
                        oldPriceTv.setVisibility(View.GONE);
                } else {
                    // With a member price of 0 or below, only the regular price is shown and the
                    // old price text is cleared.
                    priceTv.setText(priceFormat.format(price));
                    oldPriceTv.setText("");
                }
            } else {
                rmbTv.setVisibility(View.GONE);
                svipLable.setVisibility(View.GONE);
                priceTv.setText(memberPriceLabel);
                priceTv.setTextColor(Color.parseColor("#ff5252"));
                oldPriceTv.setVisibility(View.GONE);
            }
        }

    }
}
