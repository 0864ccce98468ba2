/*
 * Renders a service module: a header with icon, title and an optional more link, and below it a
 * ViewPager with one page per service item plus a line indicator. The constructor wires the pager,
 * the page listener, the adapter and the indicator once. bindData fills the header and hands the
 * module bean to the pager adapter, which drops its cached pages and builds new ones. A tap on a
 * page opens that service's detail, and a tap on the more area opens the module's full list using
 * the bean kept from the last bindData.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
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
import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.viewpagerindicator.LinePageIndicator;

import java.text.DecimalFormat;

public class ServiceFoldingCarouselViewHolder {
    private Context context;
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
    private SingleGoodsCarouselPagerAdapter pagerAdapter;
    /**
     * Always prints two decimals: 12.5 formats as 12.50 and 3 as 3.00.
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    private int currentPage;
    private HomeServiceModulesBean homeModule;

    public ServiceFoldingCarouselViewHolder(View view){
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the shown page.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator is attached only after the pager has its adapter, because the indicator
        // reads the page count from that adapter.
        pagerAdapter = new SingleGoodsCarouselPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        indicator.setViewPager(viewPager);
    }


    @OnClick(R.id.goods_more)
    public void onViewClicked() {
        // homeModule is set by bindData, so a click before the first bind has no module to open.
        PageRouter.openServiceModularMore(context,homeModule.getModularId(),homeModule.getModularTitle());
    }

    public void bindData(BaseDataBean<HomeServiceModulesBean> data){
        this.homeModule = data.getData();
        // Only the values 1 and 0 are handled. Any other value leaves the more button's visibility
        // and clickability as the previous bind left them.
        if(data.getData().getIsShowMore() == 1) {
            moreBtn.setVisibility(View.VISIBLE);
            goodsMore.setClickable(true);
        } else if(data.getData().getIsShowMore() == 0){
            moreBtn.setVisibility(View.GONE);
            goodsMore.setClickable(false);
        }
        // The indicator is shown only for two or more items. INVISIBLE rather than GONE keeps its
        // space, so the item height stays the same with a single page.
        if(data.getData().getItemTotal() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.INVISIBLE);
        }
        ImageLoader.getInstance().displayImage( data.getData().getModularIcon(), modularIcon);
        modularTitle.setText(data.getData().getModularTitle());
        pagerAdapter.setData(data.getData());
    }

    private class SingleGoodsCarouselPagerAdapter extends PagerAdapter{
        private SparseArray<View> layouts;
        private HomeServiceModulesBean data;

        /**
         * A fresh SparseArray drops the pages cached for the previous module. The rebuild that
         * notifyDataSetChanged triggers therefore inflates new pages from this bean instead of
         * reusing old ones.
         */
        private void setData(HomeServiceModulesBean data){
            this.layouts = new SparseArray<>();
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Before the first setData the count is 0, so instantiateItem, which needs layouts, is
            // never called. The count comes from getItemTotal, not from the list size, so it must
            // not exceed the size of getModularDataList.
            if(data != null) {
                return data.getItemTotal();
            } else {
                return 0;
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page is reported POSITION_NONE, so the pager recreates all instantiated pages
            // after notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are built once per position and cached; destroyItem detaches them from the
            // container.
            if(layouts.get(position) == null) {
                View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_service_carousel, null);
                RelativeLayout newProductGoods = (RelativeLayout) view.findViewById(R.id.new_product_ll);
                TextView memberPriceTv = (TextView) view.findViewById(R.id.member_price);
                ImageView goodsPicIv = (ImageView) view.findViewById(R.id.goods_pic);
                TextView titleTv = (TextView) view.findViewById(R.id.title);
                TextView tvSummary = (TextView) view.findViewById(R.id.tv_summary);
                // The click listener captures this position's item, so a cached page keeps opening
                // the same service.
                HomeServiceModulesBean.ModularData modularData = data.getModularDataList().get(position);
                newProductGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PageRouter.openStoreServiceDetail(context,modularData.getServiceId());
                    }
                });
                tvSummary.setText(modularData.getSummary());
                if(!StringUtils2.isEmpty(modularData.getPicUrl())) {
                    // The picture is requested resized to 400, with a loading placeholder, and
                    // only when a picture URL exists; otherwise the layout's own image stays.
                    String picUrl = ImageUrlHelper.getResizedUrl(context, modularData.getPicUrl(), 400);
                    ImageLoader.getInstance().displayImage(picUrl, R.drawable.list_loading_goods2, goodsPicIv);
                }

                titleTv.setText(modularData.getTitle());
                if(!StringUtils2.isEmpty(modularData.getMemberPrice() + "")) {
                    // Adds the currency sign and two decimals, so a member price of 25 shows as
                    // ¥25.00.
                    memberPriceTv.setText("¥" + priceFormat.format(modularData.getMemberPrice()));
                }

                layouts.put(position, view);
                layouts.get(position).setTag(position);
            }
            // A cached view may still be attached to the container, and adding a view that already
            // has a parent throws, so it is added only when it is missing.
            if(container.indexOfChild(layouts.get(position)) == -1) {
                container.addView(layouts.get(position));
            }
            return layouts.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. Its copy in layouts survives, so returning to this position
            // reattaches it without inflating again.
            container.removeView((View) object);
        }
    }
}
