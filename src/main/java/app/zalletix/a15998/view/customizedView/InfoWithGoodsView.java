/*
 * A list section that shows a module icon and title above a list of info items, each row carrying
 * a horizontal strip of goods thumbnails that start NewSubbranchInfoActivity when tapped.
 * createView inflates item_custom_page_info once, keeps it in rootView and binds the annotated
 * fields to it. setData casts its argument to InfoBean and hands it to bindInfo, which uses those
 * fields, so createView must come first. destoryView unbinds the fields, and bindInfo then fails
 * until createView runs again.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.model.javabean.customizedView.InfoItemBean;
import app.zalletix.a15998.view.found.NewSubbranchInfoActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Map;

@Deprecated
public class InfoWithGoodsView implements ICustomPageView {
    private Context        context;
    private LayoutInflater inflater;
    private View           rootView;

    @Bind(R.id.module_head_rl)
    View                mModuleHeadRl;
    @Bind(R.id.module_icon_iv)
    ImageView           mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView            mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView            mModuleMoreTv;
    @Bind(R.id.list_view)
    ExactlyListView     mListView;


    private InfoBean infoBean;

    public InfoWithGoodsView(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView() {
        // The root is inflated without a parent only on the first call, and later calls return the
        // same view; binding is still repeated, so the fields are restored after destoryView.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.item_custom_page_info,null);
        }
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    public void bindInfo(InfoBean bean){
        infoBean = bean;

        // An empty icon URL or title skips the update and leaves what the header already shows.
        if (!StringUtils2.isEmpty(bean.getModularIcon())){
            ImageLoader.getInstance().displayImage(bean.getModularIcon(),R.drawable.ic_img_default,mModuleIconIv);
        }

        if (!StringUtils2.isEmpty(bean.getModularTitle())){
            mModuleTitleTv.setText(bean.getModularTitle());
        }

        // The adapter holds the bean's modular data list, and each InfoItemBean becomes one row
        // built from item_custom_page_info_with_goods_item.
        mListView.setAdapter(new CommonAdapter<InfoItemBean>(context,R.layout.item_custom_page_info_with_goods_item,bean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder holder, final InfoItemBean bean, int position) {
                LinearLayout container = (LinearLayout) holder.getView(R.id.container_ll);
                // Rows can be reused by the list, so thumbnails from a previous item are removed
                // before this item's are added.
                container.removeAllViews();

                if (!StringUtils2.isEmpty(bean.getPicUrl())){
                    ImageLoader.getInstance().displayImage(bean.getPicUrl(),R.drawable.ic_img_default,(ImageView) holder.getView(R.id.pic_iv));
                }

                if (!StringUtils2.isEmpty(bean.getTitle())){
                    holder.setText(R.id.title_tv,bean.getTitle());
                }

                // One ImageView is created per goods entry, and an empty item list leaves the
                // container empty.
                for (int i = 0; i < bean.getItemList().size(); i++){
                    ImageView av = new ImageView(mContext);
                    // goodsBean is final within each iteration, so each click listener passes the
                    // entry it was built for under the "infoGoodsBean" extra.
                    final InfoItemBean.InfoGoodsBean goodsBean = bean.getItemList().get(i);

                    av.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, NewSubbranchInfoActivity.class);
                            intent.putExtra("infoGoodsBean", goodsBean);
                            mContext.startActivity(intent);
                        }
                    });

                    if (!StringUtils2.isEmpty(goodsBean.getPicUrl())){
                        // The picture URL goes through ImageUrlHelper.getResizedUrl with 500
                        // before loading; mContext here is the adapter's context.
                        String url = ImageUrlHelper.getResizedUrl(mContext,goodsBean.getPicUrl(),500);
                        ImageLoader.getInstance().displayImage(url,R.drawable.ic_img_default,av);
                    }
                    // Each thumbnail is 75dp wide, converted to pixels, with wrap-content height;
                    // setMargins takes raw pixels, so the 10 and 20 margins do not scale with
                    // density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(mContext,75.0F),LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(10,20,10,20);
                    av.setLayoutParams(layoutParams);
                    container.addView(av);
                }

            }
        });
    }

    @Override
    public void destoryView() {
        ButterKnife.unbind(this);
    }

    @Override
    public void setParams(Map params) {

    }

    @Override
    public void setData(Object bean) {
        // Any argument that is not an InfoBean throws ClassCastException here.
        bindInfo((InfoBean) bean);
    }
}
