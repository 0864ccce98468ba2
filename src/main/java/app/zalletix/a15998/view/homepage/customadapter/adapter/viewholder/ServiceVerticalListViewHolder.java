/*
 * Shows one home-page service module: a title row, an optional "more" link and a nested vertical
 * list of services. The constructor wires the nested RecyclerView to an inner adapter once.
 * setData then shows or hides the header parts from the bean and hands the bean's item list to
 * that adapter, which renders each row with title, price, summary and picture. A tap on a row
 * opens that service's detail page. The "more" link opens the module's full listing, using the
 * bean kept by setData.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.a15998.view.customizedView.common.CommonRecyclerDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

public class ServiceVerticalListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.goods_more)
    TextView goodsMoreTv;
    @Bind(R.id.multitude_goods_grid_view)
    RecyclerView multitudeGoodsRv;
    @Bind(R.id.modular_title_ll)
    LinearLayout modularTitleLL;
    @Bind(R.id.modular_title)
    TextView modularTitle;
    /**
     * Last bound module. It stays null until setData runs, and click checks for that.
     */
    private HomeServiceModulesBean bean;
    private Context mContext;
    /**
     * Always two decimals: a member price of 8 shows as 8.00 and 12.5 as 12.50.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private MyAdapter adapter;


    public ServiceVerticalListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();

        // Created once per holder and reused across binds; setData only swaps the adapter's data,
        // so the layout manager and decoration are not added again.
        adapter = new MyAdapter(R.layout.item_service_vertical);
        multitudeGoodsRv.setAdapter(adapter);
        multitudeGoodsRv.setLayoutManager(new LinearLayoutManager(mContext));
        multitudeGoodsRv.addItemDecoration(new CommonRecyclerDecoration(1));
        multitudeGoodsRv.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter's current data, so the position refers to the
                // list most recently passed to setNewData.
                HomeServiceModulesBean.ModularData modularData = (HomeServiceModulesBean.ModularData) adapter.getData().get(position);
                PageRouter.openStoreServiceDetail(mContext, modularData.getServiceId());
            }
        });
    }

    @OnClick(R.id.goods_more)
    public void click() {
        // A tap before any setData does nothing instead of reading a null bean.
        if (bean != null)
            PageRouter.openServiceModularMore(mContext, bean.getModularId(), bean.getModularTitle());
    }

    public void setData(HomeServiceModulesBean bean) {
        this.bean = bean;
        // An empty title hides the whole title row, not just the text, so no blank header strip is
        // left.
        if (StringUtils2.isEmpty(bean.getModularTitle())) {
            modularTitleLL.setVisibility(View.GONE);
        } else {
            modularTitleLL.setVisibility(View.VISIBLE);
            modularTitle.setText(bean.getModularTitle());
        }

        // Only the value 1 shows the link; any other value hides it.
        if (bean.getIsShowMore() == 1) {
            goodsMoreTv.setVisibility(View.VISIBLE);
        } else {
            goodsMoreTv.setVisibility(View.GONE);
        }

        adapter.setNewData(bean.getModularDataList());
    }

    class MyAdapter extends BaseQuickAdapter<HomeServiceModulesBean.ModularData, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeServiceModulesBean.ModularData item) {

            helper.setText(R.id.tv_title, item.getTitle());
            // Example: a member price of 19.9 is shown as "¥19.90".
            helper.setText(R.id.tv_price, String.format("¥%s", df.format(item.getMemberPrice())));
            helper.setText(R.id.tv_service_summary, item.getSummary());
            ImageView picDirIv = helper.getView(R.id.iv_pic_dir);
            // The picture URL is passed through getSizedUrl with 98 before being loaded into the
            // row's image.
            ImageLoader.getInstance().load(ImageUrlHelper.getSizedUrl(mContext, item.getPicUrl(), 98), picDirIv);


        }
    }
}
