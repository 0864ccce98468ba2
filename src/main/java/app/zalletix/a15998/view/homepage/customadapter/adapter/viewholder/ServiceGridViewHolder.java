/*
 * Shows one home-page service module as a titled two-column grid of service cards. The constructor
 * binds the views and attaches a MutAdapter with a two-column grid and a light grey item
 * decoration. setData feeds the module's item list to that adapter, sets whether the title and
 * 'more' link are visible, and installs the click handlers. Clicking 'more' opens the module's
 * listing page by its id and title. Clicking a card opens the detail page for that card's service
 * id.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.a15998.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;

public class ServiceGridViewHolder extends RecyclerView.ViewHolder {
    private static final int COLUMN = 2;

    @Bind(R.id.goods_more)
    TextView goodsMoreTv;
    @Bind(R.id.multitude_goods_grid_view)
    RecyclerView multitudeGoodsRv;
    //标题
    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @Bind(R.id.modular_title)
    TextView modularTitle;

    private MutAdapter mutAdapter;
    private Context mContext;
    /**
     * Module from the latest setData call. The click listeners read this field when clicked, so
     * they act on the module currently bound.
     */
    private HomeServiceModulesBean mHomeGoodsModulesBean;

    public ServiceGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        mutAdapter = new MutAdapter(R.layout.item_multitude_service_view);
        multitudeGoodsRv.setAdapter(mutAdapter);
        multitudeGoodsRv.setLayoutManager(new GridLayoutManager(mContext, COLUMN));
        multitudeGoodsRv.setFocusable(false);
        multitudeGoodsRv.addItemDecoration(new CommonRecyclerDecoration(1, Color.parseColor("#dddddd")));
    }

    /**
     * Expects bean and its data to be non-null. Each call replaces the adapter's contents with the
     * module's item list.
     */
    public void setData(BaseDataBean<HomeServiceModulesBean> bean) {
        mHomeGoodsModulesBean = bean.getData();
        mutAdapter.setNewData(mHomeGoodsModulesBean.getModularDataList());
        LogUtil.info(mHomeGoodsModulesBean.toString());
        // When StringUtils2 reports the title empty, the whole title row is hidden rather than
        // shown blank.
        if (!StringUtils2.isEmpty(mHomeGoodsModulesBean.getModularTitle())) {
            modularTitleLL.setVisibility(View.VISIBLE);
            String text = mHomeGoodsModulesBean.getModularTitle();

            modularTitle.setText(text);

        } else {
            modularTitleLL.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(String.valueOf(mHomeGoodsModulesBean.getIsShowMore()))) {
            // Only the value 1 shows the 'more' link; any other value hides it.
            goodsMoreTv.setVisibility(mHomeGoodsModulesBean.getIsShowMore() == 1 ? View.VISIBLE : View.GONE);
        }

        // Listeners are set again on each bind.
        goodsMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openServiceModularMore(mContext,mHomeGoodsModulesBean.getModularId(),mHomeGoodsModulesBean.getModularTitle());
            }
        });
        mutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter position of the clicked card, so getItem returns the
                // matching ModularData from the list given in setData.
                PageRouter.openStoreServiceDetail(mContext,mutAdapter.getItem(position).getServiceId());
            }
        });
    }

    /**
     * Adapter for the grid cards. convert runs for each item as it is bound and must redo every
     * view setting, because card views are recycled between items.
     */
    private static class MutAdapter extends BaseQuickAdapter<HomeServiceModulesBean.ModularData, BaseViewHolder> {
        @DrawableRes
        private static final int GOODS_PLACE_HOLDER = R.drawable.list_loading_goods2;
        private DecimalFormat df;

        MutAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
            df = new DecimalFormat("0.00");
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeServiceModulesBean.ModularData item) {
            // Picture width before this bind. It is compared below to decide whether to load the
            // picture at once.
            int preWidth = helper.getView(R.id.goods_pic).getLayoutParams().width;
            final ImageView goodsPic = helper.getView(R.id.goods_pic);
            final String picUrl;
            // Card side in pixels: the screen width minus 10 px and 30 dp, halved. For example, a
            // 1080 px screen at density 3 gives (1080 - 10 - 90) / 2 = 490, so the picture is 490
            // x 490.
            int itemWide = (ScreenUtils.getScreenWidth() - 10 - ConvertUtils.dp2px(30)) / 2;
            //设置图片的高度
            RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(itemWide, itemWide);
                picUrl = ImageUrlHelper.getSizedUrl(mContext, item.getPicUrl(), 400);
            goodsPic.setLayoutParams(imageLp);
            // The listener from the item previously bound to this recycled view is kept under the
            // goods_pic tag. Removing it stops that listener from loading the old item's picture
            // over the new one.
            View.OnLayoutChangeListener oldListener = (View.OnLayoutChangeListener) goodsPic.getTag(R.id.goods_pic);
            if (oldListener != null) {
                goodsPic.removeOnLayoutChangeListener(oldListener);
            }
            View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    ImageLoader.getInstance().displayImage(picUrl, GOODS_PLACE_HOLDER, goodsPic);
                }
            };
            goodsPic.addOnLayoutChangeListener(layoutListener);
            goodsPic.setTag(R.id.goods_pic, layoutListener);
            // If the width did not change, the picture is also loaded right away, not only from
            // the listener after layout.
            if (preWidth == goodsPic.getLayoutParams().width) {
                ImageLoader.getInstance().displayImage(picUrl, GOODS_PLACE_HOLDER, goodsPic);
            }

            helper.setText(R.id.title, item.getTitle());
            if (!StringUtils2.isEmpty(String.valueOf(item.getMemberPrice()))) {
                // The price gets the ¥ sign and two decimals, so 12.5 becomes ¥12.50.
                String value = String.format("%s%s", "¥", df.format(item.getMemberPrice()));
                SpannableStringBuilder builder = new SpannableStringBuilder(value);
                AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(20);
                builder.setSpan(sizeSpan2, builder.length() - 2, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.member_price, value);
            } else {
                helper.setText(R.id.member_price, "");
            }
        }
    }
}
