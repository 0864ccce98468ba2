/*
 * Shows a horizontally scrolling row of banner ads. bindData stores the module's BannarAd and
 * hands its banner list and height to RecycleAdViewAdapter. For each item, the adapter sets the
 * size, sets the margins from the module's spacing flag, loads the banner image and opens the
 * banner on click. The adapter reads both its own list and the outer bannarAd, so bindData must
 * run before any item is bound.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

import java.util.List;

public class MoreAdRecycleViewHolder {

    private Context context;

    /**
     * Module data that onBindViewHolder reads for the spacing flag.
     */
    private BannarAd bannarAd;

    @Bind(R.id.ad_multi_pic_rv)
    RecyclerView mRecyclerView;
    RecycleAdViewAdapter adapter;

    /**
     * Binding comes first because the layout manager and adapter are set on mRecyclerView.
     */
    public MoreAdRecycleViewHolder(View root) {
        ButterKnife.bind(this, root);
        this.context = root.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RecycleAdViewAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    public void bindData(BaseDataBean<BannarAd> bannarAdBaseDataBean, int bannerHeight) {
        // bannarAd is assigned before setData, so the refresh that setData triggers binds items
        // against the new module.
        this.bannarAd = bannarAdBaseDataBean.getData();
        adapter.setData(bannarAdBaseDataBean.getData().getModularDateList(), bannerHeight);
    }

    class RecycleAdViewAdapter extends RecyclerView.Adapter {

        private List<BannerAdBean> list;
        private int bannerHeight;

        public void setData(List<BannerAdBean> list, int bannerHeight) {
            this.list = list;
            this.bannerHeight = bannerHeight;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Items are inflated from the application context with no parent.
            View inflate = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle, null);
            BannerRecycleViewHolder bannerRecycleViewHolder = new BannerRecycleViewHolder(inflate);
            return bannerRecycleViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final BannerRecycleViewHolder bannerRecycleViewHolder = (BannerRecycleViewHolder) holder;
            // The last item shows the trailing spacer; the no-spacing branch below hides it again.
            if (position == list.size() - 1) {
                bannerRecycleViewHolder.rightView.setVisibility(View.VISIBLE);
            } else {
                bannerRecycleViewHolder.rightView.setVisibility(View.GONE);
            }
            // Item height comes from BannerFactory.calculateHeight with 750 and the module's
            // banner height; the image width comes from the same helper with the item's
            // advertisement width.
            int newHeight = BannerFactory.calculateHeight(750, bannerHeight);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, newHeight);
            bannerRecycleViewHolder.linearLayout.setLayoutParams(layoutParams);

            final LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bannerRecycleViewHolder.imageView.getLayoutParams();
            // The width is kept before the margins and size change so it can be compared after the
            // new width is set.
            final int width = layoutParams1.width;
            // With spacing on and three items, the margins are 10dp left, then 7dp left, then 7dp
            // left and 10dp right. A single item takes only the first branch and gets 10dp on the
            // left.
            if (bannarAd.getIsShowSpace() == 1) {
                //说明有间距
                if (position == 0) {
                    //左部有个间距,10左边
                    layoutParams1.leftMargin = ConvertUtils.dp2px(10f);
                } else if (position == list.size() - 1) {
                    //右边做个空格,左边间距7，右边10
                    layoutParams1.leftMargin = ConvertUtils.dp2px(7f);
                    layoutParams1.rightMargin = ConvertUtils.dp2px(10f);
                } else {
                    //中间的，只做左边的间距
                    layoutParams1.leftMargin = ConvertUtils.dp2px(7f);
                }
            } else {
                //无间距
                layoutParams1.leftMargin = 0;
                bannerRecycleViewHolder.rightView.setVisibility(View.GONE);
            }
            layoutParams1.height = newHeight;
            layoutParams1.width = BannerFactory.calculateHeight(750, list.get(position).getAdvertisementWidth());
            final BannerAdBean bannerAd = list.get(position);
            // The previous listener is removed before the null check, so even a null item drops
            // the old one.
            bannerRecycleViewHolder.imageView.removeOnLayoutChangeListener(bannerRecycleViewHolder.layoutChangeListener);
            bannerRecycleViewHolder.layoutChangeListener = null;
            if (bannerAd != null) {
                // The layout listener from the previous bind is replaced, so the image is reloaded
                // on each layout change for the current item only.
                bannerRecycleViewHolder.layoutChangeListener = new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        ImageLoader.getInstance().load(bannerAd.getBannerUrl(), R.drawable.list_loading_banner, bannerRecycleViewHolder.imageView);
                    }
                };
                bannerRecycleViewHolder.imageView.addOnLayoutChangeListener(bannerRecycleViewHolder.layoutChangeListener);
                // When the width is unchanged, the image is loaded here at once. When the width
                // changed, the coming layout pass fires the listener, which loads the image.
                if (width==layoutParams1.width){
                    ImageLoader.getInstance().load(bannerAd.getBannerUrl(), R.drawable.list_loading_banner, bannerRecycleViewHolder.imageView);
                }
            }
            // The click listener is replaced on every bind and opens the banner of this position.
            bannerRecycleViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerFactory.openBanner(context, bannerAd);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the list given to setData.
            return list.size();
        }

        class BannerRecycleViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.item_banner_recycle_iv)
            ImageView imageView;
            @Bind(R.id.right_view)
            View rightView;
            @Bind(R.id.item_banner_recycle_ll)
            LinearLayout linearLayout;
            /**
             * Kept on the holder so that the next bind can remove it.
             */
            View.OnLayoutChangeListener layoutChangeListener;

            public BannerRecycleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
