/*
 * Shows a module of banner images in a nested grid whose column count and height are set on each
 * bind. The constructor binds the recy view, attaches the inner adapter and sends each tap to
 * BannerAdNavigator with the banner at that position. bindData then stores the module, installs a
 * GridLayoutManager, sizes the list and hands the banners and an image height to the adapter. The
 * adapter's convert reads the stored module for its spacing flag, so bindData must assign it
 * before the adapter gets new data.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerAdNavigator;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;

import java.util.List;

public class DivideImageHolder {
    @Bind(R.id.recy)
    RecyclerView recyclerView;
    private Context context;
    /**
     * Banners of the latest bind; the click listener indexes this list by position, so it has to
     * be the same list the adapter was given.
     */
    private List<BannerAdBean> bannerAdList;
    private DivdeimageAdapter adapter;
    private BannarAd bannerAd;

    public DivideImageHolder(Context context, View itemView) {
        this.context = context;
        ButterKnife.bind(this, itemView);

        adapter = new DivdeimageAdapter(R.layout.item_divide_item);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BannerAdNavigator.openBannerAd(DivideImageHolder.this.context, bannerAdList.get(position));
            }
        });
        recyclerView.setFocusable(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is off so the grid moves with its parent list instead of scrolling on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * A new GridLayoutManager is created on each call, so columnNumber can differ between binds.
     * bannerAd is set first because convert reads it once the adapter receives the new list.
     */
    public void bindData(BaseDataBean<BannarAd> info,int columnNumber) {
        bannerAd = info.getData();
        recyclerView.setLayoutManager(new GridLayoutManager(context, columnNumber));
        bannerAdList = info.getData().getModularDateList();
        RecyclerView.LayoutParams rvParams = (RecyclerView.LayoutParams) recyclerView.getLayoutParams();
        // The height comes from BannerFactory.calculateHeight with 750 and the module height; the
        // same value is passed to the adapter below as each image's height.
        rvParams.height = BannerFactory.calculateHeight(750, info.getModularHeight());
        recyclerView.setLayoutParams(rvParams);
        recyclerView.invalidate();
        adapter.setData(bannerAdList, BannerFactory.calculateHeight(750, info.getModularHeight()));
    }

    class DivdeimageAdapter extends BaseQuickAdapter<BannerAdBean,BaseViewHolder> {
        private int height;

        DivdeimageAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        /**
         * Stores the height before setNewData so every convert run for the new list already sees
         * it.
         */
        private void setData(List<BannerAdBean> dataList, int height) {
            this.height = height;
            setNewData(dataList);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final BannerAdBean item) {
            final ImageView img = helper.getView(R.id.img);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) (img.getLayoutParams());
            // Holds the image's height from before this bind; it is compared with the new height
            // further down.
            int width = layoutParams.height;
            // With spacing on and three banners: position 0 gets 10dp left and 0 right, position 1
            // gets 7dp left and 0 right, position 2 gets 7dp left and 10dp right. With spacing off
            // both margins are reset to 0, clearing values a recycled view may still carry.
            if (bannerAd.getIsShowSpace() == 1) {
                if (helper.getAdapterPosition() == 0) {
                    (layoutParams).leftMargin = DensityUtils.dip2px(mContext, 10);
                } else {
                    (layoutParams).leftMargin = DensityUtils.dip2px(mContext, 7);
                }

                if (helper.getAdapterPosition() == this.getItemCount()-1) {
                    layoutParams.rightMargin = DensityUtils.dip2px(mContext, 10);
                } else {
                    layoutParams.rightMargin = 0;
                }
            } else {
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
            }

            layoutParams.height = height;
            img.setLayoutParams(layoutParams);
            img.invalidate();

            // The listener from an earlier bind is removed first, so a recycled image keeps only
            // the one for its current item.
            Object oldListener = img.getTag(R.id.img);
            if (oldListener instanceof View.OnLayoutChangeListener) {
                img.removeOnLayoutChangeListener((View.OnLayoutChangeListener) oldListener);
            }
            View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    // Loads the banner again whenever the image is laid out, so the picture is
                    // fetched once the new height has taken effect.
                    ImageLoader.getInstance().displayImage(item.getBannerUrl(), img);
                }
            };
            img.addOnLayoutChangeListener(layoutListener);
            img.setTag(R.id.img, layoutListener);

            // When the height did not change the layout listener may not fire, so the banner is
            // loaded directly here.
            if (width == layoutParams.height) {
                ImageLoader.getInstance().displayImage(item.getBannerUrl(), img);
            }
        }
    }
}
