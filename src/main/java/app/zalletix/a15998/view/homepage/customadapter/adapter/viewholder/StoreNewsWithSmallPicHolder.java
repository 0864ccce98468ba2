/*
 * Shows a news module as a header plus a vertical list of at most five small-picture rows. The
 * constructor binds the views once and installs one StoreAdapter that lives as long as the holder.
 * bindData fills the header, copies the items to show into a new list, and passes them to the
 * adapter only when they differ from the current ones. In the list, tapping a row opens its wiki
 * H5 page through PageRouter. When more items exist, the last row shows a "show more" link that
 * opens StoreHotNewsActivity for the module.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class StoreNewsWithSmallPicHolder {
    /**
     * Number of rows copied when the module reports more than five items. The threshold check in
     * bindData uses the literal 5, so both values must change together.
     */
    private final static int MAX_ITEMS = 5;

    @DrawableRes
    private final static int LOADING_PLACEHOLDER = R.drawable.list_loading_goods2;
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;
    @Bind(R.id.recy_view)
    RecyclerView mRecyclView;
    @Bind(R.id.jiantou)
    ImageView mIvRightArrow;

    /**
     * Created once in the constructor and reused, so bindData can compare new items against
     * adapter.data from the previous bind.
     */
    private StoreAdapter adapter;
    private Context context;
    /**
     * Set by each bindData call and passed to the adapter as showMore.
     */
    private boolean hasMore;
    /**
     * Also read by the adapter's show-more click, which takes the module title from here at click
     * time.
     */
    private InfoBean moduleData;


    /**
     * Views must be bound before they are configured. Making the RecyclerView unfocusable keeps it
     * from grabbing focus, and the arrow is always hidden.
     */
    public StoreNewsWithSmallPicHolder(View view) {
        this.context = view.getContext();
        ButterKnife.bind(this, view);
        mRecyclView.setFocusable(false);
        adapter = new StoreAdapter();
        mRecyclView.setAdapter(adapter);
        mRecyclView.setLayoutManager(new LinearLayoutManager(context));
        // The list's size does not depend on its content, so RecyclerView can skip relayout when
        // the adapter's contents change.
        mRecyclView.setHasFixedSize(true);
        mIvRightArrow.setVisibility(View.GONE);
    }

    /**
     * Example: itemTotal 8 copies the first MAX_ITEMS entries of the data list and sets hasMore,
     * while itemTotal 3 copies every entry present. The first branch iterates the list's actual
     * size, not itemTotal.
     */
    public void bindData(BaseDataBean<InfoBean> data, int pageType) {
        moduleData = data.getData();
        // The header's "more" text is always hidden. The link on the last row serves that purpose
        // instead.
        mModuleMoreTv.setVisibility(View.GONE);
        if (!StringUtils2.isEmpty(moduleData.getModularIcon())) {
            mModuleIconIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(moduleData.getModularIcon(),
                    R.drawable.list_loading_goods2, mModuleIconIv);
        } else {
            mModuleIconIv.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(moduleData.getModularTitle())) {
            mModuleTitleTv.setText(moduleData.getModularTitle());
        } else {
            // Without a title the whole header row is hidden rather than left with an empty title.
            mModuleHeadRl.setVisibility(View.GONE);
        }
        // A new list is built on each call, so the equals check below compares elements rather
        // than identity.
        List<InfoItemBean> list = new ArrayList<>();
        if (moduleData.getItemTotal() <= 5) {
            int size = moduleData.getModularDataList().size();
            for (int i = 0; i < size; i++) {
                list.add(moduleData.getModularDataList().get(i));
            }
            hasMore = false;
        } else {
            hasMore = true;
            for (int i = 0; i < MAX_ITEMS; i++) {
                list.add(moduleData.getModularDataList().get(i));
            }

        }
        // Only refreshes when the items change.
        if (!list.equals(adapter.data)) {
            adapter.setData(list, pageType, hasMore, moduleData.getModularId());
        }
    }

    /**
     * Lets a row holder report taps to the adapter by position.
     */
    interface IViewHolderClicks {
        void onItemClick(int position);
    }

    /**
     * An inner, non-static class, so it can read the outer holder's moduleData when "show more" is
     * tapped.
     */
    class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Null until the first setData; getItemCount treats that as zero rows.
         */
        List<InfoItemBean> data;
        // passed on to StoreHotNewsActivity when "show more" is clicked
        private String id;
        private int pageType;
        /**
         * When true, the last row shows the "show more" link.
         */
        private boolean showMore;

        /**
         * Replaces all four values and triggers a full rebind of every visible row.
         */
        public void setData(List<InfoItemBean> data, int pageType, boolean showMore, String id) {
            this.data = data;
            this.id = id;
            this.pageType = pageType;
            this.showMore = showMore;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_info_with_small_pic_item, parent, false);
            RecyclerView.ViewHolder viewHolder = new MViewHolder(mView, new IViewHolderClicks() {
                @Override
                public void onItemClick(int position) {
                    PageRouter.openH5Path(App.getContext(), data.get(position).getItemWikipediaId());
                }
            });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The position is stored on the row so that a later tap can be mapped back to this
            // item.
            InfoItemBean mInfo = data.get(position);

            MViewHolder mHolder = (MViewHolder) holder;
            mHolder.setTag(position);

            // Unlike the title, the picture is loaded with no empty-URL check, so the placeholder
            // shows when the URL is missing.
            ImageLoader.getInstance().displayImage(mInfo.getPicUrl(), LOADING_PLACEHOLDER, mHolder.picIv);
            if (!StringUtils2.isEmpty(mInfo.getTitle())) {
                mHolder.titleTv.setText(mInfo.getTitle());
            }
            mHolder.contentTv.setText(mInfo.getSummary());
            // Example: with five rows and showMore true, only position 4 shows the link.
            // throttleFirst drops taps that arrive within 500 ms of an accepted one.
            if (position == getItemCount() - 1) {
                if (showMore) {
                    mHolder.tvShowmore.setVisibility(View.VISIBLE);
                    RxView.clicks(mHolder.tvShowmore)
                            .throttleFirst(500, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    openMoreNews(aVoid);
                                }

                                public void openMoreNews(Void aVoid) {
                                    // The activity is started from the application context, and
                                    // Android requires FLAG_ACTIVITY_NEW_TASK for that. pageType
                                    // is sent as a String.
                                    Intent mIntent = new Intent(App.getContext(), StoreHotNewsActivity.class);
                                    mIntent.putExtra("id", id);
                                    mIntent.putExtra("type", String.valueOf(pageType));
                                    mIntent.putExtra("modularTitle", moduleData.getModularTitle());
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    App.getContext().startActivity(mIntent);
                                }
                            });
                }
            } else {
                // Recycled rows can carry a visible link from an earlier last position, so every
                // other row hides it.
                mHolder.tvShowmore.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the row positions.
            return position;
        }

        /**
         * Holds one row's views; the generated binder routes clicks on clickLayout to
         * onViewClicked.
         */
        class MViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.pic_iv)
            ImageView picIv;
            @Bind(R.id.title_tv)
            TextView titleTv;
            @Bind(R.id.content_tv)
            TextView contentTv;
            @Bind(R.id.tv_showmore)
            TextView tvShowmore;
            @Bind(R.id.click_layout)
            View clickLayout;
            IViewHolderClicks click;

            MViewHolder(View view, IViewHolderClicks clicks) {
                super(view);
                ButterKnife.bind(this, view);
                click = clicks;
            }

            /**
             * Called on every bind, so the tag always holds the row's current position.
             */
            public void setTag(int position) {
                clickLayout.setTag(position);
            }

            /**
             * Unboxes the Integer stored by setTag and hands it to the adapter's callback.
             */
            @OnClick(R.id.click_layout)
            public void onViewClicked() {
                click.onItemClick((Integer) clickLayout.getTag());
            }
        }
    }
}
