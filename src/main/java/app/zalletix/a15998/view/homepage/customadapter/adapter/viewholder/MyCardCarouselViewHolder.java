/*
 * Drives a card-group section that pages through member cards in a ViewPager with a line
 * indicator, a module icon and title, and an optional more button that opens the card list. The
 * constructor binds the views, fixes the pager height and attaches an initially empty page
 * adapter. bindData then stores the OnceCardBean, updates the header and hands the bean to the
 * adapter, which inflates and caches one view per position. clickMore reads the bean stored by the
 * last bindData, so bindData must have run first.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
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
import app.zalletix.a15998.model.javabean.customizedView.OnceCardBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.product.productList.OnceCardMoreActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.Component.imageLoader.gilde.RoundedCornersTransformation;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 卡分组类型组合中轮播容器的holder
 */

public class MyCardCarouselViewHolder {

    @Bind(R.id.mycard_carousel_more_modular_icon_iv)
    ImageView modularIcon;//模块图标

    @Bind(R.id.mycard_carousel_more_modular_title_tv)
    TextView modularTitle;//模块标题

    @Bind(R.id.mycard_carousel_more_tv)
    TextView moreBtn;//更多按钮

    @Bind(R.id.mycard_carousel_more_container_rl)
    RelativeLayout goodsMore;//更多按钮父容器

    @Bind(R.id.mycard_carousel_more_vp)
    ViewPager viewPager;

    @Bind(R.id.mycard_carousel_more_indicator)
    LinePageIndicator indicator;

    private Context context;

    // onBind的头部数据
    private OnceCardBean cardBean;

    /**
     * These are the getIsShowMore values that show or hide the more button; bindData leaves the
     * button as it was for any other value.
     */
    private static final int FLAG_ON = 1;
    private static final int FLAG_OFF = 0;

    /**
     * Holds the page index from the last onPageSelected.
     */
    private int currentPage;
    /**
     * True when the pager's XML height already equals 130 dp, in which case bindData loads the
     * icon directly instead of waiting for a layout change.
     */
    private boolean heightFixed;
    private View.OnLayoutChangeListener iconLayoutListener;
    /**
     * Fixed US symbols keep the '.' separator that the price split relies on.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));

    /**
     * Created once in the constructor and refilled by each bindData through setData.
     */
    private MyCardCarouselPageAdapter pageAdapter;

    public MyCardCarouselViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();

        //value 是控件XML中定义的高度
        int value = viewPager.getLayoutParams().height;
        // The pager is forced to 130 dp whatever the XML says; the comparison then records whether
        // that changed anything, e.g. an XML height of 130 dp gives heightFixed true.
        viewPager.getLayoutParams().height = DensityUtils.dp2px(context,130f);

        heightFixed = value == viewPager.getLayoutParams().height;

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

        pageAdapter = new MyCardCarouselPageAdapter(context);
        // The adapter starts with no bean, so getCount is 0 until bindData calls setData.
        viewPager.setAdapter(pageAdapter);
        viewPager.setCurrentItem(0);
        // The indicator is attached after setAdapter because LinePageIndicator requires the pager
        // to already have an adapter.
        indicator.setViewPager(viewPager);
    }

    @OnClick(R.id.mycard_carousel_more_container_rl)
    public void clickMore() {
        // Passes the module id and style of the last bound bean to OnceCardMoreActivity; cardBean
        // is null until bindData has run.
        Intent intent = new Intent();
        intent.putExtra("ModularId", cardBean.getModularId());
        intent.putExtra("ModularStyle", cardBean.getModularStyle());
        intent.setClass(context, OnceCardMoreActivity.class);
        context.startActivity(intent);
    }

    public void bindData(BaseDataBean<OnceCardBean> dataBean) {
        goodsMore.setTag(R.id.senTag, dataBean.getData());
        cardBean = dataBean.getData();

        //显示更多按钮
        if (cardBean.getIsShowMore() == FLAG_ON) {
            moreBtn.setVisibility(View.VISIBLE);
            goodsMore.setClickable(true);
        } else if (cardBean.getIsShowMore() == FLAG_OFF) {
            moreBtn.setVisibility(View.GONE);
            goodsMore.setClickable(false);
        }

        //控制指示器的显示消失
        if (cardBean.getItemTotal() > 1) {
            // INVISIBLE rather than GONE keeps the indicator's space; e.g. itemTotal 1 hides it
            // and 2 shows it.
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }


        // Each bind replaces the previous listener, which loads the icon from the latest cardBean.
        modularIcon.removeOnLayoutChangeListener(iconLayoutListener);
        // The listener fires on every layout change of the icon view, not only the first, so later
        // relayouts load the icon again.
        iconLayoutListener = new View.OnLayoutChangeListener(){

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ImageLoader.getInstance().loadImage(cardBean.getModularIcon(),modularIcon);
            }};
        modularIcon.addOnLayoutChangeListener(iconLayoutListener);

        if (heightFixed) {//高度未变时布局监听不会触发，直接加载图标
            ImageLoader.getInstance().loadImage(cardBean.getModularIcon(),modularIcon);
        }


        // An empty title leaves the text from the previous bind in place.
        if (!StringUtils2.isEmpty(cardBean.getModularTitle())) {
            modularTitle.setText(cardBean.getModularTitle());
        }

        // setData must come after cardBean is set; it resets the page cache so the pager rebuilds
        // every page from this bean.
        pageAdapter.setData(cardBean);

    }

    /**
     * Builds one page per card from the bound bean and keeps each inflated page in mItemViews
     * keyed by position, so pages the pager removed are re-added rather than inflated again.
     */
    private class MyCardCarouselPageAdapter extends PagerAdapter {

        private OnceCardBean mHomeGoodsModulesBean;
        private Context mContext;
        private SparseArray<View> mItemViews;

        public MyCardCarouselPageAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            // The page count follows itemTotal, and instantiateItem reads modularDataList at the
            // same positions.
            return mHomeGoodsModulesBean != null ? mHomeGoodsModulesBean.getItemTotal() : 0;
        }

        @Override
        public int getItemPosition(Object object) {
            int currentTag = (int) ((View) object).getTag();
            //不在缓存中的旧页返回 POSITION_NONE 以便刷新
            if (mItemViews.get(currentTag) != object) {
                // Pages whose view is no longer cached report POSITION_NONE, so
                // notifyDataSetChanged rebuilds them.
                return POSITION_NONE;
            }
            return POSITION_UNCHANGED;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // Only positions without a cached view are inflated and bound; cached pages keep their
            // earlier content.
            if (mItemViews.get(position) == null) {
                final OnceCardBean.ModularDataListBean bean = mHomeGoodsModulesBean.getModularDataList().get(position);
                // Inflated with no parent because the view is added to the container separately
                // below.
                View new_view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_mycard_carousel, null);
                ConstraintLayout root = (ConstraintLayout) new_view.findViewById(R.id.item_mycard_carousel_container_cl);
                ImageView cardIcon = (ImageView) new_view.findViewById(R.id.item_mycard_carousel_card_icon_iv);
                ImageView cardState = (ImageView) new_view.findViewById(R.id.item_mycard_carousel_card_state);
                TextView cardTitle = (TextView) new_view.findViewById(R.id.item_mycard_carousel_title_tv);
                TextView cardPrice = (TextView) new_view.findViewById(R.id.item_mycard_carousel_price_tv);
                TextView cardBuy = (TextView) new_view.findViewById(R.id.item_mycard_carousel_buy_tv);

                if (!StringUtils2.isEmpty(bean.getPicUrl())) {
                    // The picture is requested at size 400 with corner value 5 on all corners and
                    // list_loading_goods2 as the placeholder; an empty URL loads nothing.
                    String bannerUrl = ImageUrlHelper.getResizedUrl(mContext, bean.getPicUrl(), 400);
                    ImageLoader.getInstance().loadRoundedImage(bannerUrl, 5, R.drawable.list_loading_goods2, RoundedCornersTransformation.CornerType.ALL, cardIcon);
                }

                if (!StringUtils2.isEmpty(bean.getTitle())) {
                    cardTitle.setText(bean.getTitle());
                }

                // Same status mapping as the grid adapter: 1 and 2 show their badges, and any
                // other value hides the badge.
                if (!StringUtils2.isEmpty(String.valueOf(bean.getStatus()))) {
                    if (bean.getStatus() == 1) {
                        cardState.setVisibility(View.VISIBLE);
                        cardState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_yixiajia));
                    } else if (bean.getStatus() == 2) {
                        cardState.setVisibility(View.VISIBLE);
                        cardState.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_sale_out));
                    } else {
                        cardState.setVisibility(View.GONE);
                    }
                }


                // e.g. 8 formats as "8.00" and splits into "8" and "00"; the sign is 11 sp, the
                // integer 14 sp, and the point and fraction 10 sp.
                String priceStr = priceFormat.format(bean.getMemberPrice());
                String[] priceArray = priceStr.split("\\.");
                cardPrice.setText(new SpanUtils()
                        .append("¥")
                        .setFontSize(11,true)
                        .append(priceArray[0])
                        .setFontSize(14,true)
                        .append(".")
                        .setFontSize(10,true)
                        .append(priceArray[1])
                        .setFontSize(10,true)
                        .create());

                // Both the whole card and its buy button open the card detail page with the card
                // id as a string.
                root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PageRouter.openCardDetail(mContext,String.valueOf(bean.getCardId()));
                    }
                });

                cardBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.openCardDetail(mContext,String.valueOf(bean.getCardId()));
                    }
                });

                // The tag is the position, under which getItemPosition looks the view up in the cache.
                mItemViews.put(position, new_view);
                mItemViews.get(position).setTag(position);
            }

            // Cached views may still be attached to the container, so they are added only when
            // absent.
            if (container.indexOfChild(mItemViews.get(position)) == -1) {
                container.addView(mItemViews.get(position));
            }

            return mItemViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but stays in mItemViews, so returning to this position re-adds
            // the same view.
            container.removeView((View) object);
        }

        public void setData(OnceCardBean homeGoodsModulesBean) {
            // A fresh cache means every page the pager still holds misses in getItemPosition, so
            // notifyDataSetChanged destroys and recreates all of them from the new bean.
            mItemViews = new SparseArray<>();
            mHomeGoodsModulesBean = homeGoodsModulesBean;
            notifyDataSetChanged();
        }

    }

}
