/*
 * Renders a notice module whose rows each show a picture, a title and a horizontal strip of goods
 * images. The constructor binds the header views and the list through the generated binder, then
 * bindData fills the header from an InfoBean and installs a fresh adapter over its data list. For
 * each row, the adapter rebuilds the goods strip from scratch. Tapping a goods image opens
 * NewSubbranchInfoActivity with that goods bean as an extra.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.model.javabean.customizedView.InfoItemBean;
import app.zalletix.a15998.view.found.NewSubbranchInfoActivity;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

/*
* 功能描述：公告消息列表，带有商品
*/
public class StoreNewsWithGoodsHolder {
    @Bind(R.id.module_icon_iv)
    ImageView moduleIconIv;
    @Bind(R.id.module_title_tv)
    TextView moduleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView moduleMoreTv;
    @Bind(R.id.remain_time_tv)
    TextView remainTimeTv;
    @Bind(R.id.module_head_rl)
    View moduleHeadRl;
    @Bind(R.id.list_view)
    ExactlyListView listView;

    /**
     * Taken from the bound view and handed to the adapter created in bindData.
     */
    private Context context;

    /**
     * Binding has to run before listView is touched, because ButterKnife fills listView. Making
     * the list unfocusable keeps it from taking focus when the holder is shown.
     */
    public StoreNewsWithGoodsHolder(View view) {
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        listView.setFocusable(false);
    }

    /**
     * Every call builds a new adapter, so rows always reflect the latest data list and nothing is
     * carried over from an earlier bind.
     */
    public void bindData(BaseDataBean<InfoBean> data) {
        InfoBean infoBean = data.getData();

        // An empty icon URL or title leaves the view unchanged rather than clearing it.
        if (!StringUtils2.isEmpty(infoBean.getModularIcon())) {
            ImageLoader.getInstance().displayImage(infoBean.getModularIcon(), R.drawable.list_loading_goods2, moduleIconIv);
        }
        if (!StringUtils2.isEmpty(infoBean.getModularTitle())) {
            moduleTitleTv.setText(infoBean.getModularTitle());
        }

        // Each element of getModularDataList becomes one row inflated from
        // item_custom_page_info_with_goods_item.
        CommonAdapter<InfoItemBean> adapter = new CommonAdapter<InfoItemBean>(
                context, R.layout.item_custom_page_info_with_goods_item,
                infoBean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder viewHolder, InfoItemBean item, int position) {
                // Strip that receives the generated goods images for this row.
                LinearLayout llContainer = viewHolder.getView(R.id.container_ll);

                if (!StringUtils2.isEmpty(item.getPicUrl())) {
                    ImageLoader.getInstance().displayImage(item.getPicUrl(), R.drawable.list_loading_goods2,
                            (ImageView) viewHolder.getView(R.id.pic_iv));
                }
                if (!StringUtils2.isEmpty(item.getTitle())) {
                    viewHolder.setText(R.id.title_tv, item.getTitle());
                }

                // Each row clears container_ll and then appends one 75dp image per goods entry.
                llContainer.removeAllViews();
                for (int i = 0; i < item.getItemList().size(); i++) {
                    ImageView imageView = new ImageView(mContext);
                    // Declared final so the click listener below can capture this row's goods
                    // entry.
                    final InfoItemBean.InfoGoodsBean goodsBean = item.getItemList().get(i);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewSubbranchInfoActivity.class);
                            // The goods bean itself travels as the "infoGoodsBean" extra.
                            intent.putExtra("infoGoodsBean", goodsBean);
                            mContext.startActivity(intent);
                        }
                    });
                    if (!StringUtils2.isEmpty(goodsBean.getPicUrl())) {
                        // The picture URL passes through ImageUrlHelper.buildSizedUrl with 500
                        // before loading, and the shared placeholder shows until it arrives.
                        ImageLoader.getInstance().displayImage(ImageUrlHelper.buildSizedUrl(mContext, goodsBean.getPicUrl(), 500), R.drawable.list_loading_goods2, imageView);
                    }
                    // Width is 75 converted with dp2px and height wraps the image. The margins of
                    // 10 and 20 go to setMargins as raw pixels, so unlike the width they do not
                    // scale with density.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(mContext, 75.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(10, 20, 10, 20);
                    imageView.setLayoutParams(params);

                    llContainer.addView(imageView);
                }
            }
        };

        // Replaces any adapter left from an earlier bindData call.
        listView.setAdapter(adapter);
    }
}
