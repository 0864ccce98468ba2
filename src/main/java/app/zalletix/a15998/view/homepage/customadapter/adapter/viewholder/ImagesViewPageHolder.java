/*
 * Drives a home page banner module: an auto-scrolling ViewPager of ad images with an optional
 * title block, a line indicator and a current/total page tip. The constructor binds the views and
 * attaches an empty adapter. bindData then sizes the root and the pager from the module height,
 * builds a fresh adapter for the module's item list and decides which parts of the title block
 * show. A page change listener keeps the page tip and the adapter's current position in step with
 * the selected page.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.view.customizedView.AdPagerAdapter;
import app.zalletix.a15998.view.customizedView.AutoScrollViewPager;
import app.zalletix.a15998.view.customizedView.ScaleInTransformer;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.viewpagerindicator.LinePageIndicator;

public class ImagesViewPageHolder {

    @Bind(R.id.auto_scroll_view_pager)
    AutoScrollViewPager mAutoScrollViewPager;
    @Bind(R.id.page_line)
    LinePageIndicator mLinePageIndicator;
    @Bind(R.id.main)
    ConstraintLayout mClRoot;
    @Bind(R.id.main_title)
    TextView mTvTitle;
    @Bind(R.id.title)
    TextView mTvSubTitle;
    @Bind(R.id.item_page_tv)
    TextView mTvPageTip;
    @Bind(R.id.title_view_cl)
    ConstraintLayout mClTitleView;

    /**
     * Taken from the item view and used for color lookups, the dp conversion and the adapter.
     */
    private Context context;
    /**
     * Replaced on every bindData call; the page listener reads this field when it fires, so it
     * updates the latest adapter.
     */
    private AdPagerAdapter pagerAdapter;
    /**
     * Item count from the last bindData, shown as the total in the page tip.
     */
    private int pageCount;

    public ImagesViewPageHolder(View itemView) {
        // Must run first: every following line uses the bound fields, and bind fails if the item
        // view lacks any required id.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        pagerAdapter = new AdPagerAdapter();
        mAutoScrollViewPager.invalidate();
        mAutoScrollViewPager.stop();
        mAutoScrollViewPager.setAutoIncreaseCount(0);
        mAutoScrollViewPager.setPageTransformer(true, new ScaleInTransformer());
        // The adapter is set before setViewPager because the line indicator requires a pager that
        // already has an adapter.
        mAutoScrollViewPager.setAdapter(pagerAdapter);
        mLinePageIndicator.setViewPager(mAutoScrollViewPager);
    }


    public void bindData(BaseDataBean<BannarAd> data, int layoutModuleWidth, int layoutModuleHeight) {
        // A zero width falls back to 200. The width goes to the adapter as given, while the height
        // below is converted from dp to pixels.
        if (layoutModuleWidth == 0) {
            layoutModuleWidth = 200;
        }

        layoutModuleHeight = com.sylarix.androidframe.common.display.DensityUtils.dpToPx(context, layoutModuleHeight);

        pageCount = data.getData().getModularDateList().size();
        int titleCount = 0;
        if (StringUtils2.isEmpty(data.getData().getModularTitle())) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(data.getData().getModularTitle());
            titleCount++;
        }
        if (StringUtils2.isEmpty(data.getData().getModularSubTitle())) {
            mTvSubTitle.setVisibility(View.GONE);
        } else {
            mTvSubTitle.setVisibility(View.VISIBLE);
            titleCount++;
            mTvSubTitle.setText(data.getData().getModularSubTitle());
        }
        ViewGroup.LayoutParams rootLayoutParams = mClRoot.getLayoutParams();
        rootLayoutParams.height = layoutModuleHeight;
        mClRoot.setLayoutParams(rootLayoutParams);

        ViewGroup.LayoutParams layoutParams = mAutoScrollViewPager.getLayoutParams();
        if (titleCount > 0) {
            // The pager gets what is left of the module height after the title block and the
            // indicator area. For example, at density 2 a height of 300 dp is 600 px; minus 156
            // and 60 that leaves 384 px with a title, or 540 px without one.
            layoutModuleHeight = layoutModuleHeight - ConvertUtils.dp2px(78.0F) - ConvertUtils.dp2px(30.0F);
        } else {
            layoutModuleHeight = layoutModuleHeight - ConvertUtils.dp2px(30.0F);
        }
        layoutParams.height = layoutModuleHeight;
        mAutoScrollViewPager.setLayoutParams(layoutParams);

        pagerAdapter = new AdPagerAdapter();
        pagerAdapter.setData(data.getData().getModularDateList(), layoutModuleWidth, layoutModuleHeight, context);
        mAutoScrollViewPager.setAdapter(pagerAdapter);
        mLinePageIndicator.setViewPager(mAutoScrollViewPager);


        // With no title and no subtitle, the whole title block, page tip included, is hidden and
        // no page listener is added. Otherwise the tip and the indicator show only when there is
        // more than one item.
        if (StringUtils2.isEmpty(data.getData().getModularSubTitle()) && StringUtils2.isEmpty(data.getData().getModularTitle())) {
            mClTitleView.setVisibility(View.GONE);
        } else {
            if (data.getData().getModularDateList().size() == 1) {
                mTvPageTip.setVisibility(View.GONE);
                mLinePageIndicator.setVisibility(View.GONE);
            } else {
                mTvPageTip.setVisibility(View.VISIBLE);
                mLinePageIndicator.setVisibility(View.VISIBLE);
            }
            mClTitleView.setVisibility(View.VISIBLE);
            mAutoScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    updatePageTip(position);
                    pagerAdapter.setCurrentposition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // An empty list leaves the tip text as it was.
        if (pageCount > 0) {
            updatePageTip(0);
        }
    }

    /**
     * Formats the tip as position+1 over pageCount, with the current number large, bold and dark
     * and the slash and total small and light; position 2 of 5 items reads 3/5.
     */
    private void updatePageTip(int position) {
        mTvPageTip.setText(new SpanUtils()
                .append((CharSequence) String.valueOf((position + 1)))
                .setFontSize(19, true)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, R.color.dark_text_color))
                .append((CharSequence) "/").setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.light_text_color))
                .append((CharSequence) String.valueOf(pageCount)).setFontSize(11, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.light_text_color))
                .create());
    }
}
