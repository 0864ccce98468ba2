/*
 * A list section for entries of type guiderActivity, guiderNew and guiderKnowledge, each row
 * showing a picture, a title, a status or type icon and a subtitle that depends on the type.
 * createView inflates item_custom_page_info once and binds the annotated fields. setData casts to
 * InfoBean and hands it to bindInfo, which fills the header, installs the adapter and sets an item
 * click handler that calls PageRouter.startInfoDetail for the tapped entry. bindInfo relies on
 * bound fields, so createView must run before it.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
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
public class InfoWithTitleView implements ICustomPageView {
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

    public InfoWithTitleView(Context context){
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

    public void bindInfo(final InfoBean bean){
        LogUtil.e(bean.toString());
        infoBean = bean;

        if (!StringUtils2.isEmpty(bean.getModularIcon())){
            ImageLoader.getInstance().displayImage(bean.getModularIcon(),R.drawable.list_loading_special_banner,mModuleIconIv);
        }

        // The more link is hidden on every bindInfo call for this section.
        mModuleMoreTv.setVisibility(View.GONE);

        if (!StringUtils2.isEmpty(bean.getModularTitle())){
            mModuleTitleTv.setText(bean.getModularTitle());
        }

        // The header row is hidden only when both icon and title are empty; either one alone keeps
        // it visible.
        if (StringUtils2.isEmpty(bean.getModularIcon()) && StringUtils2.isEmpty(bean.getModularTitle())){
            mModuleHeadRl.setVisibility(View.GONE);
        }else {
            mModuleHeadRl.setVisibility(View.VISIBLE);
        }

        mListView.setAdapter(new CommonAdapter<InfoItemBean>(context,R.layout.item_custom_page_info_with_title_item,bean.getModularDataList()) {
            @Override
            protected void convert(ViewHolder holder, InfoItemBean bean, int position) {
                ImageView iv = (ImageView) holder.getView(R.id.pic_iv);
                if (!StringUtils2.isEmpty(bean.getPicUrl())){
                    ImageLoader.getInstance().displayImage(bean.getPicUrl(),R.drawable.list_loading_special_banner,iv);
                }

                if (!StringUtils2.isEmpty(bean.getTitle())){
                    holder.setText(R.id.title_tv,bean.getTitle());
                }

                TextView contentTv = (TextView) holder.getView(R.id.subtitle_tv);

                // The status icon is set only for guiderActivity entries with a non-empty status:
                // "1" picks ic_activity_ing, and any other value picks ic_activity.
                if (!StringUtils2.isEmpty(bean.getActiveStatus()) && !StringUtils2.isEmpty(bean.getType()) && bean.getType().equals("guiderActivity")){
                    if (bean.getActiveStatus().equals("1")){
                        holder.setImageResource(R.id.activity_status_iv,R.drawable.ic_activity_ing);
                    }else {
                        holder.setImageResource(R.id.activity_status_iv,R.drawable.ic_activity);
                    }
                }

                // The type picks the subtitle and, for the two non-activity types, the icon; an
                // unknown or empty type leaves both untouched.
                if (!StringUtils2.isEmpty(bean.getType())){
                    if (bean.getType().equals("guiderActivity")){ // 活动
                        if (!StringUtils2.isEmpty(bean.getStartTime()) && !StringUtils2.isEmpty(bean.getEndTime())){
                            // Only the text before the first space of each time is shown, so a
                            // start value of "day 09:00" contributes just "day".
                            contentTv.setText("活动时间：" + bean.getStartTime().split(" ")[0] + " 至 " + bean.getEndTime().split(" ")[0]);
                        }
                    }else if (bean.getType().equals("guiderNew")){ // 快报
                        holder.setImageResource(R.id.activity_status_iv,R.drawable.ic_special);
                        // The creation value is shown followed by "发布", and only when it is
                        // non-empty.
                        if (!StringUtils2.isEmpty(bean.getCreated())){
                            contentTv.setText(bean.getCreated() + "发布");
                        }
                    }else if (bean.getType().equals("guiderKnowledge")){ // 要识
                        holder.setImageResource(R.id.activity_status_iv,R.drawable.ic_info);
                        if (!StringUtils2.isEmpty(bean.getCreated())){
                            contentTv.setText(bean.getCreated() + "发布");
                        }
                    }
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This uses the outer InfoBean, not the row parameter that shadows it inside
                // convert; position indexes its modular data list to get the item id passed to
                // PageRouter.
                PageRouter.startInfoDetail(context,bean.getModularDataList().get(position).getItemWikipediaId());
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
        // Arguments that are not an InfoBean throw ClassCastException here.
        bindInfo((InfoBean) bean);
    }
}
