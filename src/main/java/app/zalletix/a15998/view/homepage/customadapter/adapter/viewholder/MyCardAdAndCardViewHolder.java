/*
 * Shows a member-card section made of an advertisement image above a horizontally scrolling row of
 * cards, built on AbsOnceCardViewHolder's RecyclerView. initView sizes the ad image from the
 * bean's advertisement height and loads the picture once the resized image has been laid out, or
 * hides the ad container when there is no picture URL. It also sets the image's click action,
 * which either opens the card list or hands the banner bean to BannerAdNavigator.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.view.customizedView.BannerAdNavigator;
import app.zalletix.utils.MyCardAdAndCardItemDecoration;

import butterknife.Bind;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 *
 *@描述:会员卡中的分段组合，广告加横滑
 */

public class MyCardAdAndCardViewHolder extends AbsOnceCardViewHolder{

    @Bind(R.id.mycard_ad_and_mycard_ad_iv)
    ImageView mIvAd;
    @Bind(R.id.mycard_ad_and_mycard_ad_container_rl)
    RelativeLayout mRlAdContainer;
    private View.OnLayoutChangeListener mAdLayoutListener;

    public MyCardAdAndCardViewHolder(View itemView) {
        super(itemView,10001);
    }

    @Override
    RecyclerView.LayoutManager setRvLayoutManager() {

        // Horizontal and not reversed, so cards scroll left to right; the manager is both set on
        // mRvCards and returned.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);

        mRvCards.setLayoutManager(linearLayoutManager);

        return linearLayoutManager;
    }

    @Override
    void addCustomItemDecoration() {
        mRvCards.addItemDecoration(new MyCardAdAndCardItemDecoration(14, mItemTotal));
    }



    @Override
    protected void initView() {
        // The container is made visible first because an earlier bind of this holder may have set
        // it GONE.
        mRlAdContainer.setVisibility(View.VISIBLE);
        if (!StringUtils2.isEmpty(String.valueOf(mOnceCardBean.getAdvertisementHeight()))){

            int height = mIvAd.getLayoutParams().height;
            // The image height is the advertisement height scaled by screen width over 750; e.g. a
            // 1080 px screen and height 300 give 1080/750*300 = 432 px, truncated to int.
            int imgHeight = (int) (DensityUtils.getScreenWidth(mContext)/750f*mOnceCardBean.getAdvertisementHeight());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, imgHeight);
            mIvAd.setLayoutParams(layoutParams);

            //布局完成后再加载广告图
            mIvAd.removeOnLayoutChangeListener(mAdLayoutListener);
            // The listener reads mOnceCardBean when the layout changes, loading the picture or
            // hiding the container when the URL is empty; the removal above keeps only one such
            // listener on the image across rebinds.
            mAdLayoutListener = new View.OnLayoutChangeListener(){

                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (!StringUtils2.isEmpty(mOnceCardBean.getAdvertisementPicUrl())){
                        ImageLoader.getInstance().loadImage(mOnceCardBean.getAdvertisementPicUrl(),mIvAd);
                    }else {
                        mRlAdContainer.setVisibility(View.GONE);
                    }
                }};
            mIvAd.addOnLayoutChangeListener(mAdLayoutListener);

            if (height == imgHeight){//高度未变时布局监听不会触发，直接加载图片
                ImageLoader.getInstance().loadImage(mOnceCardBean.getAdvertisementPicUrl(),mIvAd);
            }

        }else {

            if (!StringUtils2.isEmpty(mOnceCardBean.getAdvertisementPicUrl())){
                ImageLoader.getInstance().loadImage(mOnceCardBean.getAdvertisementPicUrl(),mIvAd);
            }else {
                mRlAdContainer.setVisibility(View.GONE);
            }
        }

        // The click reads mBannerAdBean at tap time; any advertisement type other than 0 goes to
        // BannerAdNavigator.openBannerAd with the context.
        mIvAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mBannerAdBean.getAdvertisementType() == 0) {//跳转到对应卡列表页
                    jump2CardMore();
                }else {
                    BannerAdNavigator.openBannerAd(mContext,mBannerAdBean);
                }


            }
        });
    }

}
