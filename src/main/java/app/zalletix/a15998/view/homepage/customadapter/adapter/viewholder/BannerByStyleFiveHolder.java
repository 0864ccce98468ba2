/*
 * Shows a list of banner ads as a two-column grid of images inside one home-page row. The
 * constructor sets the grid's look once. Each setData call then builds a new adapter from the
 * bean's list and height and swaps it into the grid. The adapter sizes each image from the screen
 * width and the module height, loads a resized picture, and opens the banner when it is tapped.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class BannerByStyleFiveHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.gridview)
    ExactlyGridView bannerGridView;
    private Context mContext;

    public BannerByStyleFiveHolder(View itemView) {
        super(itemView);
        // Binding must run first, because the lines below configure bannerGridView, which stays
        // null until ButterKnife fills it.
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
        bannerGridView.setGravity(Gravity.CENTER);
        bannerGridView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Two columns with 16dp gaps. These settings last across setData calls, because setData
        // replaces only the adapter.
        bannerGridView.setNumColumns(2);
        bannerGridView.setVerticalSpacing(DensityUtils.dip2px(mContext, 16f));
        bannerGridView.setHorizontalSpacing(DensityUtils.dip2px(mContext,16f));
    }

    public void setData(BaseDataBean<List<BannerAdBean>> dataBean){
        List<BannerAdBean> bannarAd = dataBean.getData();
        int height = dataBean.getModularHeight();
       // Style 4 sends getView into the half-screen-width branch, which matches the two columns
       // set in the constructor.
       GridBannerViewAdapter bannerViewAdapter = new GridBannerViewAdapter(mContext,height,4);
       bannerViewAdapter.setModels(bannarAd);
       bannerGridView.setAdapter(bannerViewAdapter);
    }

    private static class  GridBannerViewAdapter extends U1CityAdapter<BannerAdBean>{
        private Context context;
        private int modolarStyle;
        private int height;
        /**
         * 构造方法
         *
         * @param context 上下文
         */
        public GridBannerViewAdapter(Context context,int height,int modolarStyle) {
            super(context);
            this.context = context;
            this.height = height;
            this.modolarStyle = modolarStyle;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each call builds and sizes a new ImageView.
            final ImageView imageView = new ImageView(context);
            imageView.setBackgroundColor(Color.WHITE);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // This is the height before the override. The params were just created with
            // WRAP_CONTENT, so the value is that constant.
            int undatelayout = params.height;
           if(modolarStyle == 2 || modolarStyle == 4){
               // For example, a screen 1080 pixels wide gives 540 here, or 360 on the other
               // branch.
               params.width = DensityUtils.getScreenWidth(context)/2;
           }else {
               params.width = DensityUtils.getScreenWidth(context)/3;
           }
            params.height = BannerFactory.calculateHeight(750,height);
            imageView.setLayoutParams(params);
            imageView.requestLayout();
            final BannerAdBean bannerAd = getModels().get(position);
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if(bannerAd != null){
                        String url = ImageUrlHelper.getResizedUrl(context,bannerAd.getBannerUrl(),400);
                        ImageLoader.getInstance().loadImage(url,R.drawable.list_loading_banner,imageView);
                    }
                }
            });
            // The image loads right away only when the new height equals the earlier one.
            // Otherwise loading waits for the layout listener above, which also loads again on
            // every later layout change.
            if(undatelayout == params.height&& bannerAd != null){
                String url = ImageUrlHelper.getResizedUrl(context,bannerAd.getBannerUrl(),400);
                ImageLoader.getInstance().loadImage(url,R.drawable.list_loading_banner,imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler uses the item captured at bind time, so it stays tied to
                    // this position's banner.
                    BannerFactory.openBanner(context,bannerAd);
                }
            });

            return imageView;
        }
    }
}
