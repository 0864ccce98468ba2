/*
 * Shows brand categories in a vertical RecyclerView. Each row has a title and a grid of brand
 * cells, and a WrapAdapter adds a fixed header and footer around the rows. initRecyclerView
 * creates the adapters and must run before setBrandData, which fills the rows and shows or hides
 * the footer's comment view. Clicks on the header's all-brands area and on each brand cell go to
 * one listener. That listener posts the same GoodsMessageEvent instance on the default EventBus:
 * state 0 for the header and state 1 with the chosen brand for a cell.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBrandBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Not itself a View: it inflates the header and footer, builds the adapters, and attaches them to
 * the RecyclerView it is given.
 */
public class GoodsBrandView {
    private Context context;
    private RecyclerView recyclerView;
    private GoodsBrandAdapter brandAdapter;//品牌适配器
    private boolean showTitle;//是否显示title
    private View headerView;
    private View footerView;
    private WrapAdapter wrapAdapter;
    private View commentView;
    /**
     * One instance is mutated and posted on every click. A header click sets state 0 but leaves
     * any brand list stored by an earlier cell click.
     */
    private final GoodsMessageEvent messageEvent;

    /**
     * Only a flag that parses to 1 turns titles on. The value is read while rows and cells bind,
     * so set it before data arrives.
     */
    public void setTitleFlag(String flag) {
        showTitle = NumberUtils.toInt(flag) == 1;
    }

    public GoodsBrandView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        messageEvent=new GoodsMessageEvent();
        initHeader();
        initFooter();
    }

    private void initFooter() {
        // The layout is inflated with no parent, so the layout params on its root element are not
        // applied.
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_goods_layout, null);
        footerView.setBackgroundColor(Color.parseColor("#f8f8f8"));
        commentView = footerView.findViewById(R.id.goods_footer_comment);
    }

    private void initHeader() {
        headerView = LayoutInflater.from(context).inflate(R.layout.head_goods_category, null);
        headerView.findViewById(R.id.fragment_goods_new_all_brand_rl).setOnClickListener(onItemClickListener);
    }


    public void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The null checks let initRecyclerView run again without adding the header and footer
        // twice; the same wrapper is simply reattached.
        if(brandAdapter==null){
            brandAdapter = new GoodsBrandAdapter();
        }
        if(wrapAdapter==null){
            wrapAdapter = new WrapAdapter<>(brandAdapter);
            wrapAdapter.addHeaderView(headerView);
            wrapAdapter.addFooterView(footerView);
        }
        recyclerView.setAdapter(wrapAdapter);
    }


    /**
     * The comment view shows only when the row count is at least size and above zero. Example:
     * size 10 with 6 rows hides it, and 10 rows shows it.
     */
    public void setBrandData(List<GoodsClassBrandBean.GoodsBrandBean> data, boolean isAdd,int size) {
        brandAdapter.setData(data,isAdd);
        int commentSize = brandAdapter.getItemCount();
        if (commentSize < size || commentSize <= 0) {
            commentView.setVisibility(View.GONE);
        } else {
            commentView.setVisibility(View.VISIBLE);
        }
    }

    class GoodsBrandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<GoodsClassBrandBean.GoodsBrandBean> brandList = new ArrayList<>();

        /**
         * isAdd appends, as when loading another page, while false replaces the whole list. The
         * RecyclerView is attached to wrapAdapter, so the wrapper is notified as well as the inner
         * adapter.
         */
        public void setData(List<GoodsClassBrandBean.GoodsBrandBean> data,boolean isAdd) {
            if(isAdd){
                brandList.addAll(data);
            }else{
                if (brandList.size() > 0)
                    brandList.clear();
                brandList.addAll(data);
            }
            notifyDataSetChanged();
            wrapAdapter.notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BrandViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_brand, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GoodsClassBrandBean.GoodsBrandBean goodsBrandBean = brandList.get(position);
            BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
            String brandClassName=goodsBrandBean.getBrandClassName();
            StringUtils2.setText(brandViewHolder.titleTv, brandClassName);
            // Each bind creates a new grid adapter holding this row's class name, show-more flag
            // and class id. The adapter is then read back from the grid to receive the brand list.
            brandViewHolder.gridView.setAdapter(new BrandAdapter(brandClassName,goodsBrandBean.getIsShowMore(),goodsBrandBean.getBrandClassId()));
            if (showTitle) {
                // Spacing is set only when titles are shown, so a recycled holder keeps whatever
                // spacing it had before.
                brandViewHolder.gridView.setHorizontalSpacing(DensityUtils.dpToPx(context, 12.0F));
            }
            BrandAdapter adapter = (BrandAdapter) brandViewHolder.gridView.getAdapter();
            List<GoodsClassBrandBean.GoodsBrandBean.BrandList> brandListOne = goodsBrandBean.getBrandList();
            // The row's divider is hidden when its brand list is null or empty.
            if (brandListOne == null || brandListOne.size() == 0) {
                brandViewHolder.lineV.setVisibility(View.GONE);
            } else {
                brandViewHolder.lineV.setVisibility(View.VISIBLE);
            }
            if (adapter != null) {
                adapter.setModels(brandListOne);
            }
        }

        @Override
        public int getItemCount() {
            return brandList.size();
        }
    }

    class BrandAdapter extends U1CityAdapter {
        private String other,isShowMore,firstClassId;

        public BrandAdapter(String other,String isShowMore,String firstClassId) {
            super(context);
            this.other = other;
            this.isShowMore=isShowMore;
            this.firstClassId=firstClassId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_category, null);
            }
            GoodsClassBrandBean.GoodsBrandBean.BrandList brandList = (GoodsClassBrandBean.GoodsBrandBean.BrandList) getItem(position);
            // Each brand item is stamped with its position and its row's context, so the click
            // handler can get everything from the view tag alone.
            brandList.setPosition(position);
            brandList.setOtherTag(other);
            brandList.setFirstClassId(firstClassId);
            brandList.setShowMore(isShowMore);
            String logoPath = brandList.getBrandLogo();
            String brandName = brandList.getBrandName();
            View topLine = ViewUtils.findView(convertView, R.id.item_goods_fragment_top_line);
            View rightLine = ViewUtils.findView(convertView, R.id.item_goods_fragment_right_line);
            LinearLayout innerLl = ViewUtils.findView(convertView, R.id.item_goods_fragment_right_ll);
            innerLl.setTag(R.id.tag_position, brandList);
            innerLl.setOnClickListener(onItemClickListener);
            ImageView logoIv = ViewUtils.findView(convertView, R.id.item_goods_fragment_right_logo_iv);
            logoIv.setTag(R.id.item_goods_fragment_right_logo_iv,position);
            TextView titleTv = ViewUtils.findView(convertView, R.id.item_goods_fragment_right_title_tv);
            StringUtils2.setText(titleTv, brandName);
            // Cells are treated as four per row, each a quarter of the screen width; position % 4
            // == 3 marks the last cell in a row.
            final int marginWidth = DensityUtils.getScreenWidth(context) / 4;
            ViewGroup.LayoutParams layoutParams = topLine.getLayoutParams();
            layoutParams.height = 1;
            //每行第四项隐藏右侧分割线
            if (position % 4 == 3) {
                rightLine.setVisibility(View.GONE);
            } else {
                rightLine.setVisibility(View.VISIBLE);
            }
            if (showTitle) {
                topLine.setVisibility(View.GONE);
                titleTv.setVisibility(View.VISIBLE);
            } else {
                titleTv.setVisibility(View.GONE);
            }
            int count = getCount();
            if (count - 1 == position && count % 4 != 0) {
                layoutParams.width = marginWidth - 12;
            } else {
                layoutParams.width = marginWidth;
            }
            topLine.setLayoutParams(layoutParams);
            // When show-more is "1", the cell at position 15 shows the more icon instead of its
            // own logo.
            if (15 == position && "1".equals(isShowMore)) {
                brandList.setPosition(position);
                logoIv.setImageResource(R.drawable.goods_ic_more);
            } else {
                // The logo URL is built by ImageUrlHelper with 400 as its size argument, and a
                // loading placeholder is shown until the image arrives.
                ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(context, logoPath, 400)
                        , R.drawable.list_loading_goods2, logoIv);
            }
            return convertView;
        }
    }


    class BrandViewHolder extends RecyclerView.ViewHolder {
        private final View lineV;
        private final TextView titleTv;
        private final ExactlyGridView gridView;

        public BrandViewHolder(View itemView) {
            super(itemView);
            lineV = ViewUtils.findView(itemView, R.id.item_goods_fragment_new_line_v);
            titleTv = ViewUtils.findView(itemView, R.id.item_goods_fragment_new_title_tv);
            gridView = ViewUtils.findView(itemView, R.id.item_goods_fragment_new_gv);
        }
    }


    /**
     * Shared by the header and every brand cell and dispatched by view id; clicks from any other
     * id post nothing.
     */
    View.OnClickListener onItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.fragment_goods_new_all_brand_rl://全部品牌
                    messageEvent.setState(0);
                    EventBus.getDefault().post(messageEvent);
                    break;
                case R.id.item_goods_fragment_right_ll://品牌
                    // The brand comes from the tag set in getView, so it already carries its
                    // position, class id and show-more flag.
                    GoodsClassBrandBean.GoodsBrandBean.BrandList brandListT = (GoodsClassBrandBean.GoodsBrandBean.BrandList) v.getTag(R.id.tag_position);
                    messageEvent.setState(1);
                    messageEvent.setBrandList(brandListT);
                    EventBus.getDefault().post(messageEvent);
                    break;
            }
        }
    };
}
