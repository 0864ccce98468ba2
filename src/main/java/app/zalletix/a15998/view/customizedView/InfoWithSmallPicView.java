/*
 * A list section whose rows show a picture, title and summary for each InfoItemBean under a module
 * icon and title. createView inflates item_custom_page_info on first use and rebinds the annotated
 * fields on every call. setData casts to InfoBean and passes it to bindInfo, which uses those
 * fields and so needs createView first. destoryView unbinds them again.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.model.javabean.customizedView.InfoItemBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.module.common.LogUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.Map;

@Deprecated
public class InfoWithSmallPicView implements ICustomPageView {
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

    public InfoWithSmallPicView(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView() {
        if (rootView == null){
            rootView = inflater.inflate(R.layout.item_custom_page_info,null);
        }
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    public void bindInfo(InfoBean bean){
        // Logging calls toString on the bean, so a null bean fails here before any view is
        // touched.
        LogUtil.e(bean.toString());
        infoBean = bean;

        if (!StringUtils2.isEmpty(bean.getModularIcon())){
            // The icon loads with list_loading_special_banner as its placeholder, and an empty
            // icon URL or title leaves the header as it was.
            ImageLoader.getInstance().displayImage(bean.getModularIcon(),R.drawable.list_loading_special_banner,mModuleIconIv);
        }

        if (!StringUtils2.isEmpty(bean.getModularTitle())){
            mModuleTitleTv.setText(bean.getModularTitle());
        }

        // Rows come from item_custom_page_info_with_small_pic_item, one for each entry in the
        // bean's modular data list.
        mListView.setAdapter(new CommonAdapter<InfoItemBean>(context,R.layout.item_custom_page_info_with_small_pic_item,bean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder holder, InfoItemBean bean, int position) {
                if (!StringUtils2.isEmpty(bean.getPicUrl())){
                    ImageLoader.getInstance().displayImage(bean.getPicUrl(),R.drawable.list_loading_special_banner,(ImageView) holder.getView(R.id.pic_iv));
                }

                if (!StringUtils2.isEmpty(bean.getTitle())){
                    holder.setText(R.id.title_tv,bean.getTitle());
                }

                // The summary fills content_tv; as with the picture and title, an empty value
                // leaves the row's current content in place.
                if (!StringUtils2.isEmpty(bean.getSummary())){
                    holder.setText(R.id.content_tv,bean.getSummary());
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
        // Arguments that are not an InfoBean throw ClassCastException in this cast.
        bindInfo((InfoBean) bean);
    }
}
