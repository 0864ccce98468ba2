/*
 * Shows one full-width ad image in a list row and opens that ad when tapped. setPosition keeps the
 * first entry of the module's ad list and sizes the image to the screen width, with a height
 * scaled from the module height. It then loads the image through Glide, using a URL built for that
 * width and height. The load runs at once when the height did not change; otherwise it is left to
 * a layout-change listener that runs after the new size is laid out.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.customizedView.BannerAdNavigator;
import app.zalletix.a15998.view.customizedView.BannerFactory;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import com.bumptech.glide.Glide;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

/**
 * 单张广告图
 */
public class SingleImageHolder extends RecyclerView.ViewHolder {
    private ImageView mIvAd;
    /**
     * The first entry of the last non-empty list passed to setPosition. Both the click handler and
     * the layout listener read it when they run, so each uses the latest bound ad.
     */
    private BannerAdBean mBean;
    private View.OnLayoutChangeListener mLayoutListener;

    public SingleImageHolder(final Context context, final View itemView) {
        super(itemView);
        mIvAd = (ImageView) itemView.findViewById(R.id.img);
        mIvAd.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // holder 点击事件
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击打开广告
                BannerAdNavigator.openBannerAd(context, mBean);
            }
        });
    }

    /**
     * An empty or null ad list returns right after the tag is set. In that case the previous bean,
     * size and layout listener all stay in place.
     */
    public void setPosition(final Context context, BaseDataBean<BannarAd> bean, int size) {
        // 设置 tag
        mIvAd.setTag(R.id.indexTag, size);
        if (bean.getData().getModularDateList() == null || bean.getData().getModularDateList().size() <= 0)
            return;
        // 获得数据
        mBean = bean.getData().getModularDateList().get(0);
        final ViewGroup.LayoutParams lp = mIvAd.getLayoutParams();
        // The height is read before the new one is set, so the check further down can tell whether
        // the layout size changes.
        int lastHeight = lp.height;
        lp.width = DensityUtils.getScreenWidth(context);
        // 按照 750 宽度的比例计算高度
        lp.height = BannerFactory.calculateHeight(750, bean.getModularHeight());
        mIvAd.setLayoutParams(lp);
        mIvAd.requestLayout();

        // The listener from the previous bind is removed before a new one is added, so only one
        // image load runs per later layout pass.
        if (mLayoutListener != null) {
            mIvAd.removeOnLayoutChangeListener(mLayoutListener);
        }
        mLayoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // An empty URL skips the load, so the image keeps whatever it showed before.
                if (!mBean.getBannerUrl().isEmpty()) {
                    String url = ImageUrlHelper.buildImageUrl(context, mBean.getBannerUrl(), lp.width, lp.height, true);
                    Glide.with(context).load(url).fitCenter().into(mIvAd);
                }
            }
        };
        mIvAd.addOnLayoutChangeListener(mLayoutListener);


        // With an unchanged height the image is loaded here directly. When the height changed, the
        // listener above loads it once the new size has been laid out.
        if (lastHeight == lp.height) {
            if (!mBean.getBannerUrl().isEmpty()) {
                // 获取图片
                String url = ImageUrlHelper.buildImageUrl(context, mBean.getBannerUrl(), lp.width, lp.height, true);

                Glide.with(context).load(url).fitCenter().into(mIvAd);
            }
        }
    }
}
