/*
 * Shows one home-page module as a header and a vertical list of at most five info rows. The header
 * has an optional icon and title. When the module reports more items than that, the last row gets
 * a "show more" link that opens StoreHotNewsActivity. The constructor binds the views and installs
 * a StoreAdapter. Each bindData call then replaces the outer info field and hands the adapter a
 * preview list. The adapter is an inner class, so its click handlers read info at click time. Row
 * taps go through the position stored as a tag on MViewHolder's click layout, and the callback
 * opens an H5 page for that item.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.InfoBean;
import app.zalletix.a15998.model.javabean.customizedView.InfoItemBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.storehotnews.StoreHotNewsActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class StoreNewsWithTitleHolder {
    /**
     * This is the most rows the preview list ever holds. Modules with more items switch on the
     * show-more link.
     */
    private static final int previewCount = 5;

    @Bind(R.id.module_icon_iv)
    ImageView moduleIconIv;
    @Bind(R.id.module_title_tv)
    TextView moduleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView moduleMoreTv;
    @Bind(R.id.module_head_rl)
    View moduleHeadRl;
    @Bind(R.id.recy_view)
    RecyclerView mRecyclView;
    @Bind(R.id.jiantou)
    ImageView mIvRightArrow;

    private Context context;
    /**
     * This is replaced on each bindData call. Clicks on the list and on show-more always use the
     * module bound most recently.
     */
    private InfoBean info;
    StoreAdapter adapter;
    private boolean showMore;

    /**
     * rootView must contain all six bound ids, or ButterKnife.bind fails. The binding has to come
     * first because every later line uses a bound view.
     */
    public StoreNewsWithTitleHolder(View rootView) {
        context = rootView.getContext();
        ButterKnife.bind(this, rootView);

        mRecyclView.setFocusable(false);
        adapter = new StoreAdapter();
        mRecyclView.setAdapter(adapter);
        mRecyclView.setLayoutManager(new LinearLayoutManager(context));
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions.
        mRecyclView.setHasFixedSize(true);
        // The arrow is hidden here, and nothing in the shown code shows it again.
        mIvRightArrow.setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    public void bindData(BaseDataBean<InfoBean> data, int type) {
        // data.getData() must not be null. Every following line reads from info.
        info = data.getData();

        if (!TextUtils.isEmpty(info.getModularIcon())) {
            moduleIconIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(info.getModularIcon(), R.drawable.list_loading_goods2, moduleIconIv);
        } else {
            moduleIconIv.setVisibility(View.GONE);
        }
        // The header's "more" text is always hidden. The show-more link lives in the last list row
        // instead.
        this.moduleMoreTv.setVisibility(View.GONE);
        // An empty title leaves the text view with whatever text it already had.
        if (!StringUtils2.isEmpty(info.getModularTitle())) {
            this.moduleTitleTv.setText(info.getModularTitle());
        }

        //模块icon和title都为空，隐藏头部
        if (TextUtils.isEmpty(info.getModularIcon()) && TextUtils.isEmpty(info.getModularTitle())) {
            moduleHeadRl.setVisibility(View.GONE);
        } else {
            moduleHeadRl.setVisibility(View.VISIBLE);
        }

        List<InfoItemBean> data2 = new ArrayList<>();
        // The decision uses getItemTotal, not the list size. For example, a total of 3 copies the
        // whole list and sets showMore false. A total of 8 copies items 0 to 4 and sets showMore
        // true. In that case the list must hold at least five items, or get(i) throws.
        if (info.getItemTotal() <= previewCount) {
            data2.addAll(info.getModularDataList());
            showMore = false;
        } else {
            showMore = true;
            for (int i = 0; i < previewCount; i++) {
                data2.add(info.getModularDataList().get(i));
            }
        }
        // 条目变化时才刷新
        if (!data2.equals(adapter.getData()))
            adapter.setData(data2, type, showMore, info.getModularId());
    }

    class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<InfoItemBean> data;
        private int pageType;
        private boolean showMore;

        /**
         * modelID is accepted but not stored. Every row is redrawn, so a list of another size adds
         * or drops rows.
         */
        public void setData(List<InfoItemBean> data, int pageType, boolean showMore,String modelID) {
            this.data = data;
            this.pageType = pageType;
            this.showMore = showMore;
            notifyDataSetChanged();
        }

        public List<InfoItemBean> getData() {
            return data;
        }

        /**
         * Returns null when position is at or past the end of the list, or when the entry there is
         * null.
         */
        public InfoItemBean getItem(int position) {
            if (data != null && data.size() > position && data.get(position) != null) {
                return data.get(position);
            } else {
                return null;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_info_with_title_item, parent, false);
            return new MViewHolder(view, new StoreNewsWithSmallPicHolder.IViewHolderClicks() {
                @Override
                public void onItemClick(int pos) {
                    // The position indexes the full module list, not the preview copy. This lines
                    // up because the preview is always the list's first rows.
                    PageRouter.openH5Path(App.getContext(), info.getModularDataList().get(pos).getItemWikipediaId());
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Text and image views below are only written when their values are non-empty. A
            // recycled row otherwise keeps the previous item's content.
            InfoItemBean item = data.get(position);

            MViewHolder vHolder = (MViewHolder) holder;
            vHolder.setTag(position);
            ImageView picIv = vHolder.picIv;
            if (!StringUtils2.isEmpty(item.getPicUrl())) {

                // The picture URL is first resized by ImageUrlHelper, and loading shows the
                // list_loading_goods2 placeholder.
                String url = ImageUrlHelper.resizeUrl(context, item
                        .getPicUrl(), 332);

                ImageLoader.getInstance().displayImage(url, R.drawable.list_loading_goods2, picIv);
            }

            if (!StringUtils2.isEmpty(item.getTitle())) {
                vHolder.titleTv.setText(item.getTitle());
            }

            // Only guiderActivity rows with a non-empty status change the badge's visibility. A
            // status of "1" shows it, and any other value hides it.
            if (!StringUtils2.isEmpty(item.getActiveStatus()) && !StringUtils2.isEmpty(item.getType())) {
                if ("guiderActivity".equals(item.getType())) {
                    vHolder.activityStatusIv.setVisibility("1".equals(item.getActiveStatus()) ? View.VISIBLE : View.GONE);
                }
            }

            // The type picks the badge icon. guiderActivity also fills a date subtitle. guiderNew
            // and guiderKnowledge hide the subtitle only when created is non-empty. Any other type
            // leaves the icon as it was.
            if (!StringUtils2.isEmpty(item.getType())) {
                if ("guiderActivity".equals(item.getType())) {
                    vHolder.activityStatusIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_activity));
                    if (!StringUtils2.isEmpty(item.getStartTime()) && !StringUtils2.isEmpty(item.getEndTime())) {
                        // split(" ")[0] keeps the text before the first space of each time string,
                        // or the whole string when there is no space.
                        vHolder.subtitleTv.setText("活动时间：" + item.getStartTime().split(" ")[0] + " 至 " + item.getEndTime().split(" ")[0]);
                        vHolder.subtitleTv.setVisibility(View.VISIBLE);
                    }
                } else if("guiderNew".equals(item.getType())){
                    vHolder.activityStatusIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_special));
                    if (!StringUtils2.isEmpty(item.getCreated())) {
                        vHolder.subtitleTv.setVisibility(View.GONE);
                    }
                }else if("guiderKnowledge".equals(item.getType())){
                    vHolder.activityStatusIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_info));
                    if (!StringUtils2.isEmpty(item.getCreated())) {
                        vHolder.subtitleTv.setVisibility(View.GONE);
                    }
                }
            }

            // Only the last row can show the link. With 8 items, the preview has 5 rows and
            // position 4 checks showMore.
            if (position == getItemCount() - 1) {
                // When showMore is false on the last row, the link's visibility is left unchanged.
                if (showMore) {
                    vHolder.tvShowmore.setVisibility(View.VISIBLE);
                    // Each bind of the last row adds another subscription to the link.
                    // throttleFirst lets through only the first click in each 500 ms window.
                    RxView.clicks(vHolder.tvShowmore).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {

                        @Override
                        public void call(Void aVoid) {
                            Intent intent = new Intent(App.getContext(), StoreHotNewsActivity.class);
                            intent.putExtra("id", info.getModularId());
                            intent.putExtra("type", String.valueOf(pageType));
                            intent.putExtra("modularTitle", info.getModularTitle());
                            // The intent is started from the application context rather than an
                            // activity. An activity launched that way needs the
                            // FLAG_ACTIVITY_NEW_TASK flag.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getContext().startActivity(intent);
                        }
                    });
                }
            } else {
                vHolder.tvShowmore.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return CollectionUtils.isEmpty(data) ? 0 : data.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the row positions.
            return position;
        }

        class MViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.pic_iv)
            ImageView picIv;
            @Bind(R.id.activity_status_iv)
            ImageView activityStatusIv;
            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.subtitle_tv)
            TextView subtitleTv;
            @Bind(R.id.tv_showmore)
            TextView tvShowmore;
            @Bind(R.id.click_layout)
            View clickLayout;

            StoreNewsWithSmallPicHolder.IViewHolderClicks click;

            MViewHolder(View view, StoreNewsWithSmallPicHolder.IViewHolderClicks click) {
                super(view);
                ButterKnife.bind(this, view);
                this.click = click;
            }

            /**
             * The tag must be set in onBindViewHolder before any tap. Otherwise getTag returns
             * null and the Integer unboxing in onViewClicked throws.
             */
            public void setTag(int pos) {
                clickLayout.setTag(pos);
            }

            @OnClick(R.id.click_layout)
            public void onViewClicked() {
                // The position comes from the tag written at bind time, so it follows the item the
                // row currently shows.
                click.onItemClick((Integer) clickLayout.getTag());
            }
        }
    }
}
