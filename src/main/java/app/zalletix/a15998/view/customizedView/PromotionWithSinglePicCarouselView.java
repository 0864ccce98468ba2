/*
 * Shows a promotion module as a ViewPager carousel with one page per item, a line indicator and a
 * clickable header. createView binds the @Bind fields to a root view, either one passed in or a
 * freshly inflated one, and bindPromotion then stores the promotion, clears the page cache and
 * installs a new pager adapter. The adapter reads the stored promotion for its count and builds
 * each page once, keeping it in pageViews by position. A throttled click on the header starts
 * NewNationalPavilionActivity with the module's id and type.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean;
import app.zalletix.a15998.view.customView.PromotionCountDownView;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;
import com.viewpagerindicator.LinePageIndicator;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

@Deprecated
public class PromotionWithSinglePicCarouselView implements ICustomPageView {

    private String modularType;
    @Bind(R.id.indicator)
    LinePageIndicator mIndicator;
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    private View rootView;

    private Context context;

    /**
     * Read by the pager adapter, so it must be set before the adapter is attached.
     */
    private PromotionpBean promotion;
    private LayoutInflater inflater;
    /**
     * Pages are cached by position until the next bindPromotion, so each page is inflated once per promotion.
     */
    private final SparseArray<View> pageViews = new SparseArray<>();

    @Override
    public void setParams(Map map) {

    }

    @Override
    public void setData(Object data) {

        bindPromotion((PromotionpBean) data);
    }

    public PromotionWithSinglePicCarouselView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * On a row the list inflated: createView keeps that view and binds the fields to it.
     */
    public PromotionWithSinglePicCarouselView(Context context, View rootView) {
        this(context);
        this.rootView = rootView;
        createView();
    }

    @Override
    public View createView() {
        // An existing root, such as one passed to the two-argument constructor, is bound as it is.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_custom_page_promotion_with_single_pic_carousel, null);
        }

        ButterKnife.bind(this, rootView);


        return rootView;
    }

    /**
     * Needs createView to have bound the fields first.
     */
    public void bindPromotion(final PromotionpBean promotion) {

        LogUtil.error(promotion.toString());

        this.promotion = promotion;
        // Pages built for the previous promotion must not be handed out for the new one at the
        // same positions.
        pageViews.clear();

        // Fixes the pager height at 130 dp converted to pixels for the current screen density.
        mViewPager.getLayoutParams().height = DensityUtils.dip2px(context, 130.0F);

        PromotionWithSinglePicCarouselPagerAdapter adapter = new PromotionWithSinglePicCarouselPagerAdapter();

        mViewPager.setAdapter(adapter);

        mViewPager.setCurrentItem(0);

        // Attached after setAdapter so the indicator reads the new page count.
        mIndicator.setViewPager(mViewPager);


        if (!StringUtils2.isEmpty(promotion.getModularIcon())) {
            ImageLoader.getInstance().loadImage(promotion.getModularIcon(), R.drawable.list_loading_special_banner, mModuleIconIv);
        }

        if (!StringUtils2.isEmpty(promotion.getModularTitle())) {
            mModuleTitleTv.setText(promotion.getModularTitle());
        }

        // A value of 1 shows "more" and makes the header not clickable, 0 does the reverse, and
        // any other value leaves both unchanged.
        if (promotion.getIsShowMore() == 1) {
            mModuleMoreTv.setVisibility(View.VISIBLE);
            mModuleHeadRl.setClickable(false);
        } else if (promotion.getIsShowMore() == 0) {
            mModuleMoreTv.setVisibility(View.GONE);
            mModuleHeadRl.setClickable(true);
        }

        // With one page or none the indicator is hidden.
        if (promotion.getItemTotal() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
        } else {
            mIndicator.setVisibility(View.GONE);
        }

        // throttleFirst lets through the first tap and drops any further taps in the following
        // second, so one activity is started per burst.
        RxView.clicks(mModuleHeadRl).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Intent intent = new Intent();
                        // Both ids are parsed to int through NumberUtils.toInt.
                        intent.putExtra("ModularId", NumberUtils.toInt(promotion.getModularId()));
                        intent.putExtra("modularType", NumberUtils.toInt(promotion.getModularType()));
                        LogUtil.error(promotion.getModularId() + "");
                        intent.setClass(context, NewNationalPavilionActivity.class);
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public void destoryView() {
        ButterKnife.unbind(this);
    }

    class PromotionWithSinglePicCarouselPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // The count comes from getItemTotal, and instantiateItem indexes getModularDataList by
            // position, so the list needs at least that many entries.
            return promotion.getItemTotal();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are returned as their own key objects, so matching is by identity.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Cached pages are reused and added back only if destroyItem has taken them out.
            if (pageViews.get(position) == null) {

                View pageView = inflater.inflate(R.layout.item_promotion_with_single_pic, null);
                TextView titleTv = ButterKnife.findById(pageView, R.id.title_tv);
                PromotionCountDownView countDownPcdv = ButterKnife.findById(pageView, R.id.count_down_pcdv);
                TextView memberPriceTv = ButterKnife.findById(pageView, R.id.member_price_tv);
                TextView priceTv = ButterKnife.findById(pageView, R.id.price_tv);


                PromotionpBean.PromotionpItemBean item = promotion
                        .getModularDataList().get(position);
                if (!StringUtils2.isEmpty(item.getTitle())) {
                    titleTv.setText(item.getTitle());
                }
                if (!StringUtils2.isEmpty(item.getMemberPrice())) {

                    memberPriceTv.setText("¥" + item.getMemberPrice());
                }
                if (!StringUtils2.isEmpty(item.getPrice())) {

                    priceTv.setText("¥" + item.getPrice());
                }


                pageViews.put(position, pageView);

            }
            // Adding a view that already has a parent throws, so a page is only added back after
            // destroyItem removed it.
            if (pageViews.get(position).getParent() == null)
                container.addView(pageViews.get(position));

            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from the pager, but pageViews keeps it, so returning to this
            // position reuses it.
            container.removeView((View) object);
        }

    }


}
