/*
 * Shows a store hot-news strip: a module icon and a rolling carousel of news titles inside a
 * clickable container. It is a plain holder around a root view, not a RecyclerView.ViewHolder. The
 * constructor binds the views and sets two click handlers. bindData stores the InfoBean, rebuilds
 * the carousel from its list or clears it, and loads the icon with a placeholder. A tap on a
 * carousel item opens that item's page by its id. A tap on the container logs an analytics event
 * and starts StoreHotNewsActivity with the module title.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.model.javabean.customizedView.InfoItemBean;
import app.zalletix.a15998.view.customizedView.RollingCarouselView;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.storehotnews.StoreHotNewsActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺热点新闻ViewHolder
 */
class StoreHotNewsHolder {
    // 热点新闻容器
    @Bind(R.id.hot_news_cl)
    ConstraintLayout mClHotNews;
    // 热点新闻icon
    @Bind(R.id.hot_news_iv)
    ImageView mIvHotNews;
    // 热点新闻轮播view
    @Bind(R.id.rolling_carousel_news_view)
    RollingCarouselView mRollingNewsView;
    // 占位图片资源
    @DrawableRes
    private static final int PLACEHOLDER_ICON_RES = R.drawable.img_hot_news;
    // 文字大小sp
    private static final int TEXT_SIZE_SP = 15;
    // 文字颜色
    @ColorRes
    private static final int TEXT_COLOR_RES = R.color.normal_text_color;

    private Context mContext;
    /**
     * Both click handlers read this field when tapped, so they act on the data from the last
     * bindData.
     */
    private InfoBean mInfo;
    private View mRootView;

    StoreHotNewsHolder(final View ItemView, final  Context context) {
        mContext = context;
        mRootView = ItemView;
        ButterKnife.bind(this, ItemView);

        // 滚动view item click 事件(点击页面跳转)
        mRollingNewsView.setOnItemClickListener((position, view) -> PageRouter.openH5Path(context,
                mInfo.getModularDataList().get(position).getItemWikipediaId()));

        // 打开热点新闻列表
        mClHotNews.setOnClickListener(view -> {
            // The tap is ignored when bindData has not run or was given null data.
            if (mInfo == null) {
                return;
            }
            MobclickAgent.onEvent(context, "homeHotNews");
            Intent intent = new Intent(context, StoreHotNewsActivity.class);
            intent.putExtra("modularTitle", mInfo.getModularTitle());
            // NEW_TASK is needed to start an activity from a Context that is not an Activity. The
            // context given to the constructor can be of either kind.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        });
    }

    /**
     * 设置数据
     */
    void bindData(BaseDataBean<InfoBean> dataBean) {
        mInfo = dataBean.getData();
        // 构建rolling item view
        if (mInfo != null && !CollectionUtils.isEmpty(mInfo.getModularDataList())) {
            buildNewsViews(mInfo.getModularDataList());
        } else {
            // Clearing the carousel when there are no items keeps earlier news from staying on
            // screen.
            mRollingNewsView.removeAllViews();
        }
        // 加载模块icon
        if (mInfo != null) {
            // When mInfo is null the icon is not reloaded and keeps its previous image.
            ImageLoader.getInstance().displayImage(mInfo.getModularIcon(), PLACEHOLDER_ICON_RES, mIvHotNews);
        }
    }

    /**
     * 构建新闻轮播 view
     */
    private void buildNewsViews(List<InfoItemBean> itemList) {
        // Each news item becomes one TextView, and setViews receives them in list order.
        List<View> views = new ArrayList<>();
        int l = itemList.size();
        for (int i = 0; i < l; i++) {
            TextView textView = new TextView(App.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setTextColor(ContextCompat.getColor(mContext, TEXT_COLOR_RES));
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The int value is taken as sp, because TextView.setTextSize(float) uses scaled
            // pixels.
            textView.setTextSize(TEXT_SIZE_SP);
            textView.setSingleLine();
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(itemList.get(i).getTitle());
            views.add(textView);
        }
        mRollingNewsView.setViews(views);
    }

    /**
     * Returns the item view that was passed to the constructor, so the caller can place it.
     */
    public View getRootView() {
        return mRootView;
    }
}
