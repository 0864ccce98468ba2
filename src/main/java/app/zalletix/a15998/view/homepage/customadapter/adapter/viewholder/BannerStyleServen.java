/*
 * Binds a banner module in two parts: the first ad in the bean's list goes into a single top
 * image, and the remaining ads fill a horizontal RecyclerView. Each image in the strip is scaled
 * to a computed height, with its width kept in proportion. Tapping an image opens that ad through
 * BannerFactory.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

import java.util.List;

public class BannerStyleServen {

    private Context context;

    public void bindBanner(BaseViewHolder viewHolder,BaseDataBean<BannarAd> dataBean,Context context){
        // Kept in a field because the strip's click listeners read it later. Each call replaces
        // it.
        this.context = context;
        ImageView topIV = (ImageView) viewHolder.getView(R.id.banner_top_iv);
        // The list must hold at least one ad, or get(0) throws.
        Glide.with(context).load(dataBean.getData().getModularDateList().get(0).getBannerUrl()).crossFade().into(topIV);
        RecyclerView bottomRV = (RecyclerView) viewHolder.getView(R.id.banner_bottom_rv);
        bottomRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));
        // subList(1, size) is a view of the same list without the first ad. A list with one ad
        // gives an empty strip.
        bottomRV.setAdapter(new RecycleAdViewAdapter(dataBean.getData().getModularDateList().subList(1,dataBean.getData().getModularDateList().size()),dataBean.getModularHeight()));
    }


    private class RecycleAdViewAdapter extends RecyclerView.Adapter{

        private List<BannerAdBean> list;
        private int bannerHeight;

        public RecycleAdViewAdapter(List<BannerAdBean> list,int bannerHeight) {
            this.list = list;
            this.bannerHeight = bannerHeight;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_banner_recycle,null);
            BannerRecycleViewHolder viewHolder = new BannerRecycleViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final BannerRecycleViewHolder viewHolder = (BannerRecycleViewHolder) holder;
            // Only the last item shows the right-hand spacer view. The else branch hides it again,
            // because holders are recycled between positions.
            if(position == list.size() - 1){
                viewHolder.rightView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.rightView.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            layoutParams.height = BannerFactory.calculateHeight(750,bannerHeight);
            // Width keeps the ad's proportions: advertisementWidth times the new height divided by
            // bannerHeight, using integer division. For example, width 300, bannerHeight 200 and a
            // new height of 150 give 225. A bannerHeight of zero throws.
            layoutParams.width = list.get(position).getAdvertisementWidth() * layoutParams.height / bannerHeight;
            final BannerAdBean bannerAd = list.get(position);
            if(bannerAd != null){
                // Loaded from the original URL with a placeholder, unlike the top image, which
                // goes straight through Glide.
                ImageLoader.getInstance().loadImage(bannerAd.getBannerUrl(), R.drawable.list_loading_goods2,viewHolder.imageView);
            }
            viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerFactory.openBanner(context,bannerAd);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count covers the strip list only, which is one less than the bean's list.
            return list.size();
        }

        class BannerRecycleViewHolder extends RecyclerView.ViewHolder{

            private ImageView imageView;
            private View rightView;

            public BannerRecycleViewHolder(View itemView) {
                super(itemView);

                imageView = (ImageView) itemView.findViewById(R.id.item_banner_recycle_iv);
                rightView = itemView.findViewById(R.id.right_view);
            }
        }
    }

}
