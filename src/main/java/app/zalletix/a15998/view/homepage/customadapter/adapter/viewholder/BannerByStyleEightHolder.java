/*
 * Shows a three-banner module, one large image on the left and two small ones on the right, each
 * loading its picture and opening its ad's target on tap. setData uses the first three ads of the
 * module list in order: left, top right, bottom right. doBannerAdClickIntent turns an ad into a
 * BaseModel and hands it to PageRouter.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.BannerAdBean;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class BannerByStyleEightHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.banner_left_big_iv)
    ImageView leftBannerView;
    @Bind(R.id.banner_right_small_one_iv)
    ImageView rightTopBannerView;
    @Bind(R.id.banner_right_small_two_iv)
    ImageView rightBottomBannerView;

    private Context mContext;

    /**
     * The Context is taken once from the item view and reused for every click.
     */
    public BannerByStyleEightHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }


    /**
     * The list must hold at least three ads, since indices 0 to 2 are read when the images load;
     * extra entries are ignored. Listeners are replaced on every bind and capture this bind's
     * list.
     */
    public void setData(BaseDataBean<BannarAd> tBaseBean) {

        final List<BannerAdBean> bannerAds = tBaseBean.getData().getModularDateList();
        leftBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                    public void onClick(View v) {
                    doBannerAdClickIntent(mContext, bannerAds.get(0));
                    }
                });

        rightTopBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBannerAdClickIntent(mContext, bannerAds.get(1));
                }
            });

        rightBottomBannerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doBannerAdClickIntent(mContext,bannerAds.get(2));
                }
            });

        ImageLoader.getInstance().load(bannerAds.get(0).getBannerUrl(), R.drawable.list_loading_goods2, leftBannerView);
        ImageLoader.getInstance().load(bannerAds.get(1).getBannerUrl(), R.drawable.list_loading_goods2, rightTopBannerView);
        ImageLoader.getInstance().load(bannerAds.get(2).getBannerUrl(), R.drawable.list_loading_goods2, rightBottomBannerView);
    }

    /**
     * A linkId that is non-empty and contains "http" is treated as a URL, so a web address goes to
     * setUrl while "A100" goes to setLinkId. The other ad fields are copied across, with the price
     * turned into text by String.valueOf.
     */
    public static void doBannerAdClickIntent(Context context, BannerAdBean adBean) {
        BaseModel linkTarget = new BaseModel();
        linkTarget.setContent(adBean.getContent());
        if (!StringUtils2.isEmpty(adBean.getLinkId()) && adBean.getLinkId().contains("http")) {
            linkTarget.setUrl(adBean.getLinkId());
        } else {
            linkTarget.setLinkId(adBean.getLinkId());
        }
        linkTarget.setId(adBean.getAdvertisementId());
        linkTarget.setPrice(String.valueOf(adBean.getPrice()));
        linkTarget.setTitle(adBean.getTitle());
        linkTarget.setType(adBean.getAdvertisementType());
        linkTarget.setPicUrl(adBean.getBannerUrl());
        linkTarget.setLinkValue(adBean.getLinkValue());

        PageRouter.openLinkTarget(context, linkTarget);
    }


}
