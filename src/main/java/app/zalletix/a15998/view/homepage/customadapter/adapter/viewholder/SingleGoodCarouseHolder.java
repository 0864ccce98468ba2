/*
 * Renders a home-page goods module as a horizontal carousel with one product card per page, plus a
 * title row with an icon, an optional "more" link and a line page indicator. The constructor binds
 * the views, sets the pager height to 130dp, tracks the selected page and installs the inner pager
 * adapter. bindData fills the header from a HomeGoodsModulesBean and passes the same bean to the
 * adapter. The adapter inflates each card lazily and caches it by position until the next setData,
 * and it uses the tracked current page to decide which pages are rebuilt on a data change. A tap
 * on a card opens product detail, while the card button either adds the item to the cart or also
 * opens detail, depending on the module's cart flag.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.umeng.analytics.MobclickAgent;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * @description 单个商品营销（轮播图）模板展示
 */
public class SingleGoodCarouseHolder {

    private static final int ITEM_TYPE_DEFAULT = 1;
    /**
     * Passed as the default drawable to loadWithDefault for the module title icon.
     */
    @DrawableRes
    private static final int DEFAULT_TITLE_ICON_RES = R.drawable.img_news_arrival_title;

    @Bind(R.id.modular_icon)
    ImageView modularIcon;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    @Bind(R.id.more_btn)
    TextView moreBtn;
    @Bind(R.id.goods_more)
    RelativeLayout goodsMore;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.indicator)
    LinePageIndicator indicator;

    private Context context;
    /**
     * US symbols pin the decimal separator to '.', which the price splitting in instantiateItem
     * depends on; 12.5 formats as "12.50" whatever the device locale.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
    /**
     * Index of the page last selected in the pager. It starts at 0 and is read by getItemPosition.
     */
    private int currentPage;
    /**
     * Kept so the next bindData can remove the previous listener before adding its own.
     */
    private View.OnLayoutChangeListener iconLayoutListener;
    private GoodsTagCache iconHelper;
    private int modularType;
    private HomeGoodsModulesBean goodsData;
    private SingleGoodsCarouselPagerAdapter pagerAdapter;
    /**
     * True when the pager height was already 130dp in px before the constructor set it, so that
     * assignment changed nothing. bindData then loads the title icon right away instead of only
     * through the layout listener.
     */
    private boolean iconSizeUnchanged;

    /**
     * modularType is only stored here and forwarded as an Intent extra by onViewClicked.
     */
    public SingleGoodCarouseHolder(View itemView, int modularType) {
        this.modularType = modularType;
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
        this.iconHelper = new GoodsTagCache(context);
        //viewpage高度寻址130dp
        int originHeight = viewPager.getLayoutParams().height;
        viewPager.getLayoutParams().height = ConvertUtils.dp2px(130.0F);
        // The old height is compared with the new one. Example: a layout height of 390px on a
        // density-3.0 screen equals dp2px(130), which is 390, so the flag becomes true.
        iconSizeUnchanged = (originHeight == viewPager.getLayoutParams().height);
        // remember the selected page for getItemPosition
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The adapter starts without data, so getCount returns 0 until bindData supplies a bean.
        pagerAdapter = new SingleGoodsCarouselPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // This must come after setAdapter, because the indicator reads its page count from the
        // pager's adapter.
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.goods_more)
    public void onViewClicked() {
        // Records an analytics event before starting the listing activity.
        MobclickAgent.onEvent(context, "CustomHomePageCarouselForMoreClickEvent");
        Intent intent = new Intent();
        // Reads goodsData, so a bindData call must come first. The target activity receives the
        // module id and the module type under these two extra keys.
        intent.putExtra("ModularId", goodsData.getModularId());
        intent.putExtra("modularType", modularType);
        intent.setClass(context, NewNationalPavilionActivity.class);
        context.startActivity(intent);
    }

    public void bindData(BaseDataBean<HomeGoodsModulesBean> baseData) {
        // The bean is also stored on the more container under R.id.senTag, so it can be read back
        // from the view.
        goodsMore.setTag(R.id.senTag, baseData.getData());
        this.goodsData = baseData.getData();
        // Only isShowMore == 1 shows the more text and lets the container receive taps. Any other
        // value hides the text and disables clicks.
        moreBtn.setVisibility(1 == goodsData.getIsShowMore() ? View.VISIBLE : View.GONE);
        goodsMore.setClickable(1 == goodsData.getIsShowMore());
        //显示/隐藏轮播点
        indicator.setVisibility(goodsData.getItemTotal() <= 1 ? View.INVISIBLE : View.VISIBLE);
        // Each bind replaces the previous listener, so a rebound holder loads the icon once on
        // each layout pass.
        modularIcon.removeOnLayoutChangeListener(iconLayoutListener);
        // The listener reads goodsData through the holder field, so it loads the icon of the most
        // recently bound module.
        iconLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // reload the title icon after every layout pass
                ImageLoader.getInstance().loadWithDefault(goodsData.getModularIcon(), DEFAULT_TITLE_ICON_RES, modularIcon);
            }
        };
        modularIcon.addOnLayoutChangeListener(iconLayoutListener);
        // When the height was already right, the icon is loaded here as well as by the listener.
        if (iconSizeUnchanged) {
            ImageLoader.getInstance().loadWithDefault(goodsData.getModularIcon(), DEFAULT_TITLE_ICON_RES, modularIcon);
        }
        modularTitle.setText(goodsData.getModularTitle());
        // This is set before setData so that pages rebuilt after the data change use the new cart
        // flag for their button text and click handling.
        pagerAdapter.setIsShowShoppingCart(goodsData.getIsShowShoppingCart());
        // Resets the page cache and notifies the pager, so the pages are rebuilt from this bean.
        pagerAdapter.setData(goodsData);
    }

    private class SingleGoodsCarouselPagerAdapter extends PagerAdapter {

        /**
         * Placeholder drawable passed to loadWithDefault for product pictures.
         */
        @DrawableRes
        private static final int DEFAULT_GOODS_ICON_RES = R.drawable.list_loading_goods2;
        /**
         * Inflated pages keyed by position. Each setData replaces it with an empty array, so pages
         * built from an earlier bean no longer match.
         */
        private SparseArray<View> layouts;
        private HomeGoodsModulesBean data;
        /**
         * A value of 1 makes the card button add the item to the cart; any other value makes it
         * open product detail.
         */
        private int isShowShoppingCart;
        /**
         * One SKU controller is shared by all pages of this adapter and is built once with the
         * holder's context.
         */
        public ProductSkuController productListAddCarView;

        public SingleGoodsCarouselPagerAdapter() {
            productListAddCarView = new ProductSkuController(context, "0", "0");

        }

        public void setIsShowShoppingCart(int isShowShoppingCart) {
            this.isShowShoppingCart = isShowShoppingCart;
        }

        /**
         * instantiateItem and getItemPosition read layouts, which stays null until the first call
         * here. This call therefore has to come before the pager asks for pages or positions.
         */
        private void setData(HomeGoodsModulesBean data) {
            this.layouts = new SparseArray<>();
            this.data = data;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The page count is the bean's itemTotal, not the list size. instantiateItem reads the
            // list at every position below this count, so the list must hold at least itemTotal
            // entries.
            return data == null ? 0 : data.getItemTotal();
        }

        // the currently shown page, and any page no longer cached, is reported as removed so that it gets added again
        @Override
        public int getItemPosition(Object object) {
            // Example: after a setData while page 2 is selected, page 2 returns POSITION_NONE and
            // is rebuilt from the new bean. An attached page 3 is missing from the new empty
            // array, so layouts.get(3) is null and differs from it, which also gives
            // POSITION_NONE.
            int index = (int) ((View)object).getTag();
            // The current page and pages from an older cache report POSITION_NONE on
            // notifyDataSetChanged; the others keep their place.
            return index == currentPage || layouts.get(index) != object ? POSITION_NONE : POSITION_UNCHANGED;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages are their own key objects, because instantiateItem returns the View itself.
            return view == o;
        }

        //初始化页面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Only the first request for a position builds the page; later requests reuse the
            // cached view until setData clears the cache.
            if (layouts.get(position) == null) {
                // The card is inflated without a parent; it is attached to the container further
                // down.
                View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_single_goods_carousel, null);
                //整个商品部分
                RelativeLayout newProductLL = (RelativeLayout) itemView.findViewById(R.id.new_product_ll);
                //商品图
                ImageView goodsPic = (ImageView) itemView.findViewById(R.id.goods_pic);
                //商品名
                TextView proName = (TextView) itemView.findViewById(R.id.title);
                //商品折扣
                DiscountView discountView = (DiscountView) itemView.findViewById(R.id.discount_view);
                //模板分类
                ImageView attribul = (ImageView) itemView.findViewById(R.id.goods_attribute);
                //商品下架，售罄
                ImageView goodsState = (ImageView) itemView.findViewById(R.id.goods_state);
                //商品vip等级
                ImageView tvVipLevel = (ImageView) itemView.findViewById(R.id.tv_vip_level);
                //会员价
                TextView price = (TextView) itemView.findViewById(R.id.member_price);
                //建议零售价
                TextView originalPrice = (TextView) itemView.findViewById(R.id.price);
                //购物车按钮
                TextView addCarIbtn = (TextView) itemView.findViewById(R.id.buy_btn);
                ImageView carouseBannerGoodsVideoIv = (ImageView) itemView.findViewById(R.id.carouse_banner_goods_video_iv);

                // Final so that the click listeners below act on this page's item.
                final HomeGoodsModulesBean.ModularData modularData = data.getModularDataList().get(position);
                newProductLL.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Records the card tap as an analytics event before opening the detail
                        // page.
                        MobclickAgent.onEvent(context, "CustomHomePageCarouselForGoodsClickEvent");
                        //跳转商品详情
                        PageRouter.openProductDetail(context, String.valueOf(modularData.getLocalItemId()));
                    }
                });

                addCarIbtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // In cart mode, only an item that is not presale and has itemStatus 0 goes
                        // to the SKU check; any other item gets a toast. Outside cart mode the
                        // button acts like a tap on the card.
                        if (isShowShoppingCart == 1) {
                            if (modularData.getIsPreSale() == 0&&0==modularData.getItemStatus()) {
                            // context is cast to Activity, so the holder must be built from a view
                            // whose context is an Activity.
                            productListAddCarView.checkSkuAndAdd((Activity) context, view, ""
                            + modularData.getLocalItemId());
                            } else {
                                // A nonzero itemStatus is checked first, so a presale item that is
                                // also unavailable gets the stock message.
                                if(modularData.getItemStatus()!=0){
                                    ToastUtils.show(context, "商品库存不足");
                                }else {
                                    ToastUtils.show(context, "预售商品暂无法加入购物车");
                                }
                            }
                        } else {
                            MobclickAgent.onEvent(context, "CustomHomePageCarouselForGoodsClickEvent");
                            PageRouter.openProductDetail(context, String.valueOf(modularData.getLocalItemId()));
                        }
                    }
                });
                addCarIbtn.setText(isShowShoppingCart == 1 ? "加入购物车" : "立即购买");
                // An empty memberPriceLabel shows the numeric price layout. A non-empty label
                // takes the else branch, which hides the button, the retail price and the VIP icon
                // and shows the label as the price text.
                if (StringUtils2.isEmpty(modularData.getMemberPriceLabel())) {
                    addCarIbtn.setVisibility(View.VISIBLE);
                    // With an svip label the VIP icon is loaded and the price text turns dark
                    // grey; without one the icon is hidden and the price stays red.
                    if (!StringUtils2.isEmpty(modularData.getSviplabel())) {
                        tvVipLevel.setVisibility(View.VISIBLE);
                        price.setTextColor(Color.parseColor("#333333"));
                        ImageLoader.getInstance().load(iconHelper.getVipLevelIconUrl(), tvVipLevel);
                    } else {
                        tvVipLevel.setVisibility(View.GONE);
                        price.setTextColor(Color.parseColor("#ff5252"));
                    }
                    if (!StringUtils2.isEmpty(String.valueOf(modularData.getMemberPrice()))) {
                        // Example: a member price of 12.5 formats as "12.50" and splits into "12"
                        // and "50". These are shown as a small ¥, a larger 12, the dot, and a
                        // smaller 50.
                        String[] parts = priceFormat.format(modularData.getMemberPrice()).split("\\.");
                        price.setText(new SpanUtils()
                                .append("¥")
                                .setFontSize(11, true)
                                .append(parts[0])
                                .setFontSize(14, true)
                                .append(".")
                                .append(parts[1])
                                .setFontSize(10, true)
                                .create());
                    }
                    // The struck-through retail price appears only when it is strictly above the
                    // member price; an equal or lower price hides it.
                    if (modularData.getPrice() > modularData.getMemberPrice()) {
                        originalPrice.setText(String.format("¥%s", priceFormat.format(modularData.getPrice())));
                        // setFlags replaces all paint flags with strike-through plus
                        // anti-aliasing.
                        originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        originalPrice.setVisibility(View.VISIBLE);
                    } else {
                        originalPrice.setVisibility(View.GONE);
                    }

                    //处理折扣值
                    discountView.setData(modularData.getDiscount(), modularData.getReducePriceLabel());
                } else {
                    addCarIbtn.setVisibility(View.GONE);
                    originalPrice.setVisibility(View.GONE);
                    tvVipLevel.setVisibility(View.GONE);
                    price.setTextColor(Color.parseColor("#ff5252"));
                    price.setText(modularData.getMemberPriceLabel());
                    // The discount view gets the same data in both branches.
                    discountView.setData(modularData.getDiscount(), modularData.getReducePriceLabel());
                }


                // An empty picture URL skips loading, leaving the image view as inflated.
                if (!StringUtils2.isEmpty(modularData.getPicUrl())) {
                    // The product picture URL is passed through getSizedUrl with 400 before
                    // loading.
                    String globalPicUrl = ImageUrlHelper.getSizedUrl(context, modularData.getPicUrl(), 400);
                    ImageLoader.getInstance().loadWithDefault(globalPicUrl, DEFAULT_GOODS_ICON_RES, goodsPic);
                }
                if (!StringUtils2.isEmpty(modularData.getTitle())) {
                    // Presale 1 adds the four-character prefix "[预售]" and colors characters 0 to
                    // 4, which covers exactly that prefix. Presale 0 shows the plain title. Any
                    // other value leaves the title view untouched.
                    if (modularData.getIsPreSale() == 1) {
                        proName.setText(SpannableTextUtil.colorText("[预售]" + modularData.getTitle(), "#FF5252", 0, 4));
                    } else if (modularData.getIsPreSale() == 0) {
                        proName.setText(modularData.getTitle());
                    }
                }
                if (!StringUtils2.isEmpty(String.valueOf(modularData.getItemTradeType()))) {
                    String attributulUrl = iconHelper.getAttributeIconUrl();
                    String deliveryUrl = iconHelper.getDeliveryIconUrl();
                    // Trade type 1 shows the attribute icon and type 2 the delivery icon, each
                    // resized by the tag cache before loading. Any other type hides the badge.
                    if (modularData.getItemTradeType() == 1) {
                        attribul.setVisibility(View.VISIBLE);
                        iconHelper.resizeAttributeIcon(attribul.getLayoutParams());
                        ImageLoader.getInstance().loadWithDefault(attributulUrl, -1, attribul);

                    } else if (modularData.getItemTradeType() == 2) {
                        attribul.setVisibility(View.VISIBLE);
                        iconHelper.resizeDeliveryIcon(attribul.getLayoutParams());
                        ImageLoader.getInstance().loadWithDefault(deliveryUrl, -1, attribul);

                    } else {
                        attribul.setVisibility(View.GONE);
                    }
                }
                // Status 1 and status 2 each show a state badge. Any other status sets INVISIBLE,
                // which keeps the badge's space in the layout.
                if (modularData.getItemStatus() == 1) {
                    goodsState.setImageResource(R.drawable.ic_yixiajia);
                    goodsState.setVisibility(View.VISIBLE);
                } else if (modularData.getItemStatus() == 2) {
                    goodsState.setImageResource(R.drawable.ic_sale_out);
                    goodsState.setVisibility(View.VISIBLE);
                } else {
                    goodsState.setVisibility(View.INVISIBLE);
                }
                // The video icon needs all three conditions: the live-account preference, a
                // non-empty video icon URL, and itemStatus 0.
                if (AppPreferenceUtils.isLiveAccountSufficient()&&!StringUtils2.isEmpty(modularData.getVideoIconUrl())&&modularData.getItemStatus()==0) {
                    carouseBannerGoodsVideoIv.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadWithDefault(modularData.getVideoIconUrl(),R.drawable.ic_goods_video_default,carouseBannerGoodsVideoIv);
                } else {
                    carouseBannerGoodsVideoIv.setVisibility(View.GONE);
                }
                // The position tag is what getItemPosition reads back to find this page's index.
                layouts.put(position, itemView);
                layouts.get(position).setTag(position);
            }
            // A cached page may still be attached; adding it twice would throw.
            if (container.indexOfChild(layouts.get(position)) == -1)
                container.addView(layouts.get(position));

            // The same view serves as both the page and its key object.
            return layouts.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This only detaches the view. It stays in layouts, so instantiateItem can re-add it
            // for the same position without inflating it again.
            container.removeView((View) object);
        }
    }
}
