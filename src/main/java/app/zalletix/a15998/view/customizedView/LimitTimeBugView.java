/*
 * Deprecated home-page module that shows a header (icon and title) above a ViewPager of product
 * cards, with a LinePageIndicator tracking the pages. The caller constructs it, calls createView
 * to inflate and bind the views, then setData or bindData to fill them, and finally destoryView to
 * unbind. The inner adapter reads the shared modulesBean and inflater fields. It keeps each page
 * view in viewCache by position, and createView empties that cache.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.viewpagerindicator.LinePageIndicator;

import java.util.Map;

/**
 * 首页自定义布局 限时购
 */

@Deprecated
public class LimitTimeBugView implements ICustomPageView {
    private LayoutInflater inflater;
    private Context context;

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
    @Bind(R.id.indicator)
    LinePageIndicator mIndicator;

    private View rootView;
    private HomeGoodsModulesBean modulesBean;

    /**
     * Keyed by pager position, so instantiateItem inflates and fills a page only the first time it
     * is asked for that position.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    @Override
    public void setData(Object object) {
        bindData((HomeGoodsModulesBean) object);
    }

    public LimitTimeBugView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView() {
        // The root view is inflated at most once per instance; later calls rebind the same tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_custom_page_limit_time_buy, null);
        }
        // Clearing here forces pages to be rebuilt against whatever data is bound after a new
        // createView.
        viewCache.clear();
        // Must run before bindData, since bindData writes through the @Bind fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void bindData(HomeGoodsModulesBean modulesBean) {
        // A null bean leaves every view and the previous modulesBean untouched.
        if (modulesBean == null) {
            return;
        }
        this.modulesBean = modulesBean;
        // Icon and title are only set when non-empty, so an empty value keeps whatever the view
        // already showed.
        if (!StringUtils2.isEmpty(modulesBean.getModularIcon())) {
            ImageLoader.getInstance().loadImage(modulesBean.getModularIcon(), R.drawable.list_loading_special_banner, mModuleIconIv);
        }
        if (!StringUtils2.isEmpty(modulesBean.getModularTitle())) {
            mModuleTitleTv.setText(modulesBean.getModularTitle());
        }

        // A new adapter on each bind makes the pager re-query getCount, and setViewPager then
        // attaches the indicator to that adapter's pages.
        mViewPager.setAdapter(new LimitTimeBuyAdapter());
        mViewPager.setCurrentItem(0);
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    public void destoryView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void setParams(Map map) {

    }

    public class LimitTimeBuyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The page count comes from getItemTotal, capped at the list size, since
            // instantiateItem indexes getModularDataList by position.
            if (modulesBean.getModularDataList() == null) {
                return 0;
            }
            return Math.min(modulesBean.getItemTotal(), modulesBean.getModularDataList().size());
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page View itself, so identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // On a cache hit the stored view is reused as is, and its texts are not refreshed from
            // the current bean.
            if (viewCache.get(position) == null) {
                View itemView = inflater.inflate(R.layout.item_custom_page_limit_time_buy_item, null);
                TextView titleTv = ButterKnife.findById(itemView, R.id.title_tv);
                TextView memberPriceTv = ButterKnife.findById(itemView, R.id.member_price_tv);
                TextView priceTv = ButterKnife.findById(itemView, R.id.price_tv);
                TextView hourTv = ButterKnife.findById(itemView, R.id.hour_tv);
                TextView minuteTv = ButterKnife.findById(itemView, R.id.minute_tv);
                TextView secondTv = ButterKnife.findById(itemView, R.id.second_tv);
                HomeGoodsModulesBean.ModularData modularData = modulesBean.getModularDataList().get(position);
                if (!StringUtils2.isEmpty(modularData.getTitle())) {
                    titleTv.setText(modularData.getTitle());
                }
                // The prices are concatenated onto the empty string to get a String for the
                // emptiness check.
                if (!StringUtils2.isEmpty("" + modularData.getMemberPrice())) {
                    memberPriceTv.setText("活动价：¥" + modularData.getMemberPrice());
                }
                if (!StringUtils2.isEmpty("" + modularData.getPrice())) {
                    priceTv.setText("原价：¥" + modularData.getPrice());
                }
                viewCache.put(position, itemView);
            }
            // A cached view may still be a child of the container, and adding it twice would
            // throw, so it is only added when absent.
            if (container.indexOfChild(viewCache.get(position)) == -1) {
                container.addView(viewCache.get(position));
            }
            return viewCache.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The size check compares the number of cached entries with position, not the highest
            // key. When a cached view exists it is removed by reference, otherwise the child at
            // index position is removed.
            if (viewCache.size() > position && viewCache.get(position) != null) {
                container.removeView(viewCache.get(position));
            } else {
                if (container.getChildAt(position) != null) {
                    container.removeViewAt(position);
                }
            }
        }
    }
}
