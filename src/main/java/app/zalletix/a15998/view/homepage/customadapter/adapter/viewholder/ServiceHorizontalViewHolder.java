/*
 * Drives one home-page service module: an optional top ad picture or title, then a horizontal
 * strip of service cards that may end in a 'more' cell. The constructor binds the item view's
 * fields and wires up a HorizontalAdapter. That adapter's cells report clicks back to this object
 * through the ServiceHorizontalViewHolderClick interface. bindData stores the module, sets title
 * and ad visibility and sizing, and pushes the module into the adapter. It also refreshes the
 * BannerAdBean that the ad click uses. Card clicks open a service detail page; 'more' clicks and
 * type-0 ad clicks open the module's listing page.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.a15998.view.customizedView.BannerAdNavigator;
import app.zalletix.a15998.view.customizedView.SpaceItemDecoration;
import app.zalletix.a15998.view.homepage.customadapter.CustomModularType;
import app.zalletix.a15998.view.homepage.customadapter.adapter.listener.ServiceHorizontalViewHolderClick;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * This is not a RecyclerView.ViewHolder itself. It wraps an item view passed in by its owner and
 * acts as the click target for the cells of its inner list.
 */
public class ServiceHorizontalViewHolder implements ServiceHorizontalViewHolderClick {
    /**
     * Limits how many views of type 0, the goods cards, the private pool set in the constructor
     * keeps.
     */
    private static final int MAX_RECYCLED_VIEWS = 10;
    private static final int SPACING = 4;
    /**
     * Created on the first bindData and refilled from the module on each later call. The ad click
     * reads it.
     */
    private BannerAdBean adBean;
    private HorizontalAdapter adapter;
    private Context context;

    @Bind(R.id.recy)
    RecyclerView recyclerView;
    @Bind(R.id.modular_title_ll)
    LinearLayout titleLl;

    @Bind(R.id.modular_title)
    TextView modularTitle;
    //广告
    @Bind(R.id.ad_image_view)
    ImageView adIv;
    @Bind(R.id.ad_image_rl)
    RelativeLayout adRl;
    private BaseDataBean<HomeServiceModulesBean> data;
    private View.OnLayoutChangeListener adLayoutListener;

    public ServiceHorizontalViewHolder(View itemView) {
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new HorizontalAdapter();
        adapter.setClick(this);
        recyclerView.addItemDecoration(new SpaceItemDecoration(SPACING));
        recyclerView.setAdapter(adapter);
        // This list gets its own new pool instead of a pool passed in from elsewhere.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, MAX_RECYCLED_VIEWS);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setFocusable(false);
        adIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ad type 0 opens the module's listing page, passing -1 because no cell position
                // applies. Any other type goes to BannerAdNavigator with the fields copied into
                // adBean.
                if (adBean.getAdvertisementType() == 0) {
                    onMoreClick(data.getData(), -1);
                } else {
                    BannerAdNavigator.openBannerAd(context, adBean);
                }
            }
        });
    }

    /**
     * True once bindData has been called.
     */
    public boolean hasData() {
        return data != null ? true : false;
    }

    /**
     * Expects data and its module to be non-null. For the service module type, style 0 shows the
     * ad area and hides the title row, and style 3 does the reverse. Any other combination leaves
     * both visibilities as an earlier bind set them.
     */
    public void bindData(BaseDataBean<HomeServiceModulesBean> data) {
        this.data = data;
        //判断标题是否显示
        if (data.getData().getModularStyle() == 0 && data.getData().getModularType() == CustomModularType.MODULE_SERVICE) {
            adRl.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.GONE);

        } else if (data.getData().getModularStyle() == 3 && data.getData().getModularType() == CustomModularType.MODULE_SERVICE) {
            adRl.setVisibility(View.GONE);
            titleLl.setVisibility(View.VISIBLE);
        }

        StringUtils2.setText(modularTitle, data.getData().getModularTitle());
        final String advertisementPicUrl = this.data.getData().getAdvertisementPicUrl();
        if (StringUtils2.isEmpty(String.valueOf(data.getData().getAdvertisementHeight()))) {
            if (!StringUtils2.isEmpty(advertisementPicUrl)) {
                ImageLoader.getInstance().displayImage(advertisementPicUrl, R.drawable.list_loading_goods2, adIv);
            } else {
                adRl.setVisibility(View.GONE);
            }
        } else {
            // This branch sizes the ad picture from getAdvertisementHeight, scaled by the screen
            // width over 750. For example, a height of 300 on a 1080 px wide screen gives 300 *
            // 1.44 = 432 px, at full width. preWidth holds the picture's old height.
            int preWidth = adIv.getLayoutParams().height;
            float scale = DensityUtils.getScreenWidth(context) / 750F;
            int itemWide = (int) (data.getData().getAdvertisementHeight() * scale);
            //设置图片的高度
            RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemWide);
            adIv.setLayoutParams(imageLp);
            // After the new height is laid out, the ad is reloaded at a width of 800. If it has no
            // picture URL, its area is hidden. The listener of the previous bind is replaced.
            adIv.removeOnLayoutChangeListener(adLayoutListener);
            adLayoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!StringUtils2.isEmpty(advertisementPicUrl)) {
                        String picUrl = ImageUrlHelper.getSizedUrl(context, advertisementPicUrl, 800);
                        ImageLoader.getInstance().displayImage(picUrl, R.drawable.list_loading_goods2, adIv);
                    } else {
                        adRl.setVisibility(View.GONE);
                    }
                }
            };
            adIv.addOnLayoutChangeListener(adLayoutListener);
            // If the height is unchanged, the sized picture is also loaded at once, not only from
            // the listener.
            if (preWidth == adIv.getLayoutParams().height) {
                String picUrl = ImageUrlHelper.getSizedUrl(context, advertisementPicUrl, 800);
                ImageLoader.getInstance().displayImage(picUrl, R.drawable.list_loading_goods2, adIv);
            }
        }
        // The adapter receives the whole module. Its item count comes from getItemTotal and the
        // isShowMore flag.
        adapter.setData(this.data);
        if (adBean == null) {
            adBean = new BannerAdBean();
        }
        // Copies the module's link, title, ad type, picture URL and link value into adBean, so a
        // later ad click can navigate without rereading data.
        adBean.setLinkId(data.getData().getLinkId());
        adBean.setTitle(data.getData().getModularTitle());
        adBean.setAdvertisementType(data.getData().getAdvertisementType());
        adBean.setBannerUrl(data.getData().getAdvertisementPicUrl());
        adBean.setLinkValue(data.getData().getLinkValue());
    }

    @Override
    public void onGoodClick(View v, HomeServiceModulesBean data, int position) {
        // position indexes modularDataList, as stored on the card by ViewHolder.setPosition.
        PageRouter.openStoreServiceDetail(context,
                data.getModularDataList().get(position).getServiceId());
    }

    @Override
    public void onMoreClick(HomeServiceModulesBean data, int position) {
        // The position argument is not used here; the page opens by module id and title.
        PageRouter.openServiceModularMore(context, data.getModularId(), data.getModularTitle());
    }

    /**
     * The trailing 'more' cell of the strip. It keeps the module and its position as tags on
     * layout_main so the click can hand both back.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.layout_main)
        LinearLayout layout_main;
        ServiceHorizontalViewHolderClick mListener;

        MoreViewHolder(View view, ServiceHorizontalViewHolderClick listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
        }

        public void setPosition(HomeServiceModulesBean data, int position) {
            layout_main.setTag(R.id.indexTag, position);
            layout_main.setTag(R.id.senTag, data);
        }

        @OnClick(R.id.layout_main)
        public void onViewClicked() {
            if (mListener != null) {
                // Reads back the tags written by setPosition, so setPosition must run before a
                // click.
                mListener.onMoreClick((HomeServiceModulesBean) layout_main.getTag(R.id.senTag), (Integer) layout_main.getTag(R.id.indexTag));
            }
        }
    }

    /**
     * A service card cell. Like MoreViewHolder, it stores the module and position as tags on its
     * row for the click.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.goods_pic)
        ImageView goodsPic;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.member_price)
        TextView memberPrice;
        @Bind(R.id.left_slide_goods_ll)
        LinearLayout leftSlideGoodsLl;

        //点击事件的接口对象
        ServiceHorizontalViewHolderClick mListener;

        ViewHolder(View view, ServiceHorizontalViewHolderClick listener) {
            super(view);
            ButterKnife.bind(this, view);
            //将接口实例传递过来
            this.mListener = listener;
        }

        @OnClick(R.id.left_slide_goods_ll)
        public void onViewClicked(View v) {
            if (mListener != null) {
                // onGoodClick receives the whole module and then picks the clicked item by the
                // stored position.
                mListener.onGoodClick(v, (HomeServiceModulesBean)leftSlideGoodsLl.getTag(R.id.senTag),(Integer) leftSlideGoodsLl.getTag(R.id.indexTag));
            }
        }

        public void setPosition(HomeServiceModulesBean data, int position) {
            leftSlideGoodsLl.setTag(R.id.indexTag, position);
            leftSlideGoodsLl.setTag(R.id.senTag, data);
        }
    }

    /**
     * Feeds the strip. Positions 0 to itemTotal - 1 are goods cards (type 0). When isShowMore is
     * 1, one extra last position holds the 'more' cell (type 1).
     */
    private static class HorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ServiceHorizontalViewHolderClick viewHolderClick;
        private DecimalFormat df = new DecimalFormat("0.00");
        private BaseDataBean<HomeServiceModulesBean> list;

        public HorizontalAdapter() {
            list = new BaseDataBean<>();
        }

        public void setClick(ServiceHorizontalViewHolderClick viewHolderClick) {
            this.viewHolderClick = viewHolderClick;
        }

        public void setData(BaseDataBean<HomeServiceModulesBean> list) {
            this.list = list;
            // The whole strip is redrawn for each new module.
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final RecyclerView.ViewHolder result;
            View view;
            if (viewType == 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_left_slide_service_view,
                        parent, false);
                result = new ViewHolder(view, viewHolderClick);
            } else if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more,
                        parent, false);
                result = new MoreViewHolder(view, viewHolderClick);
            } else {
                // Only types 0 and 1 exist; any other type fails at once.
                throw new IllegalArgumentException(String.format(Locale.getDefault(), "非法viewType:viewType=%d", viewType));
            }
            return result;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ViewHolder) {

                ((ViewHolder) holder).setPosition(list.getData(), position);
                // Indexes modularDataList by position, so itemTotal must not exceed that list's
                // size.
                setItemDatas((ViewHolder) holder, list.getData().getModularDataList().get(position));
            }else if (holder instanceof MoreViewHolder) {

                // Each bind gives the 'more' cell a 140 dp square with 5 dp margins on the left
                // and right.
                LinearLayout.LayoutParams linearParams =new LinearLayout.LayoutParams(ConvertUtils.dp2px(140),ConvertUtils.dp2px(140));
                linearParams.setMargins(ConvertUtils.dp2px(5),0, ConvertUtils.dp2px(5),0);
                ((MoreViewHolder)holder).layout_main.setLayoutParams(linearParams);

                ((MoreViewHolder)holder).setPosition(list.getData(),position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // For example, itemTotal 5 with isShowMore 1 gives 6 items. Position 5, the last, is
            // the 'more' cell.
            if (list.getData().getIsShowMore() == 1 && position == getItemCount() - 1) {
                return 1;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            if (list != null) {
                return list.getData().getIsShowMore() == 1 ? list.getData().getItemTotal() + 1 : list.getData().getItemTotal();
            }
            return 0;
        }

        private void setItemDatas(ViewHolder holder, HomeServiceModulesBean.ModularData data) {
            String picUrl = null;
            if (!StringUtils2.isEmpty(data.getPicUrl())) {
                picUrl = ImageUrlHelper.getSizedUrl(App.getContext(), data.getPicUrl(), 300);
                ImageLoader.getInstance().displayImage(picUrl, R.drawable.list_loading_goods2, holder.goodsPic);
            }
            holder.title.setText(data.getTitle());
            // The price gets the ¥ sign and two decimals, so 8 becomes ¥8.00.
            holder.memberPrice.setText(String.format("%s%s", "¥", df.format(data.getMemberPrice())));
        }
    }
}
