/*
 * Builds the header of a bargain product page: an image or video banner pager with a page counter,
 * price and bargain labels, a countdown, and an optional cross-border tax strip. The constructor
 * inflates the layout, binds the child views, sets the banner height to the screen width and
 * registers the page listener. setUIData then fills everything from a ProDetailBean. When the bean
 * has a video URL, the pager uses a BannerVideoImageAdapter backed by a VideoLayout, and the page
 * listener pauses, resumes and hides overlays as the user swipes; otherwise a plain BannerAdapter
 * is used. mProDetailBean, mVideoLayout and the adapters are the state shared by setUIData, the
 * page listener and the click handlers.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.BannerVideoImageAdapter;
import app.zalletix.a15998.view.product.productList.NewNationalPavilionActivity;
import app.zalletix.a15998.view.video.OnCoverImageClickListener;
import app.zalletix.a15998.view.video.VideoLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pili.pldroid.player.PlayerState;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;

/**
 * 砍价商品详情页头部
 */
public class BarginProHeadUI extends FrameLayout {

    @Bind(R.id.tv_bargin_member_price)
    TextView tvBarginMemberPrice;
    @Bind(R.id.tv_bargin_label)
    TextView tvBarginLabel;
    /**
     * Countdown view; setUIData hands it the bean, and cancelCountDown stops its timer.
     */
    @Bind(R.id.barginTimeCountView)
    BarginTimeCountView barginTimeCountView;
    @Bind(R.id.tv_bargin_value)
    TextView tvBarginValue;
    @Bind(R.id.tv_bargin_num)
    TextView tvBarginNum;
    @Bind(R.id.tv_bargin_title)
    TextView tvBarginTitle;
    @Bind(R.id.tv_bargin_describe)
    TextView tvBarginDescribe;
    /**
     * The adapter of this pager is replaced on every non-null setUIData call.
     */
    @Bind(R.id.bargin_detail_img_vp)
    ViewPager barginDetailImgVp;
    /**
     * Page counter in the form position/total, with position counted from 1.
     */
    @Bind(R.id.bargin_img_page_tv)
    TextView barginImgPageTv;
    @Bind(R.id.bargin_detail_banner_rl)
    RelativeLayout barginDetailBannerRl;
    @Bind(R.id.flag_icon_iv)
    ImageView flagIconIv;
    @Bind(R.id.country_name_tv)
    TextView countryNameTv;
    /**
     * This view and the one below get the same tip text; setCrossBorderData shows one of them,
     * picked by the length of the country name.
     */
    @Bind(R.id.cross_border_info_tips_tv)
    TextView crossBorderInfoTipsTv;
    @Bind(R.id.cross_border_info_tips_two_tv)
    TextView crossBorderInfoTipsTwoTv;
    /**
     * Only setCrossBorderData changes the visibility of this strip.
     */
    @Bind(R.id.cross_border_tips_ll)
    LinearLayout crossBorderTipsLl;
    /**
     * Play icon over the video page, shown while the video has not started.
     */
    @Bind(R.id.id_video_pro_detail)
    ImageView proDetailVideoView;
    private Context context;
    /**
     * Rebuilt by showBannerPager: the main picture first, then the other pictures.
     */
    private ArrayList<BaseModel> banners;
    /**
     * Each setUIData call creates only one of these two adapters, chosen by whether the bean has a
     * video URL; the other keeps whatever an earlier call left in it.
     */
    private BannerAdapter bannerAdapter;
    private BannerVideoImageAdapter bannerVideoAdapter;
    /**
     * The last non-null bean passed to setUIData; the page listener and onClick read it.
     */
    private ProDetailBean mProDetailBean;
    /**
     * Stays null until a bean with a video URL is shown, and the null checks below rely on that.
     */
    private VideoLayout mVideoLayout;

    public BarginProHeadUI(Context context) {
        this(context,null);
    }

    public BarginProHeadUI(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BarginProHeadUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // Inflating into this view must come before binding, because the bound ids are children of
        // the inflated layout.
        inflate(context, R.layout.layout_bargin_pro_head_ui,this);
        ButterKnife.bind(this,this);

        // Height equals the screen width, so a 1080 px wide screen gives a 1080 px tall banner.
        ViewGroup.LayoutParams layoutParams = barginDetailBannerRl.getLayoutParams();
        layoutParams.height = DensityUtils.getScreenWidth(context);
        barginDetailBannerRl.setLayoutParams(layoutParams);

        // Runs after binding because it attaches to the bound pager.
        setListener();
    }

    public VideoLayout getVideoLayout() {
        return mVideoLayout;
    }

    public ArrayList<BaseModel> getBanners() {
        return banners;
    }

    public ViewPager getBarginDetailImgVp() {
        return barginDetailImgVp;
    }

    public BannerVideoImageAdapter getBannerVideoAdapter() {
        return bannerVideoAdapter;
    }

    private void setListener()
    {
        // Keeps the counter, the play icon and the video state in step with the selected page.
        barginDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // With a video, page 0 is treated as the video page and the other pages as images.
                if(StringUtils2.isNotEmpty(mProDetailBean.getVideoUrl())){
                    bannerVideoAdapter.setCurrentposition(i);
                    if(i == 0){
                        // Returning to page 0 resumes a video that was paused when the user swiped
                        // away.
                        if(mVideoLayout != null &&
                                mVideoLayout.getPlayerState() == PlayerState.PAUSED){
                            mVideoLayout.restartCurVideoView();
                        }if(mVideoLayout != null &&
                                mVideoLayout.getPlayerState() != PlayerState.IDLE){
                            // This check is separate from the resume above, not an else, so a
                            // video that was just restarted also hides the counter and the play
                            // icon; only an idle player shows them.
                            barginImgPageTv.setVisibility(View.GONE);
                            proDetailVideoView.setVisibility(View.GONE);
                        }else{
                            barginImgPageTv.setText(i+1+"/"+bannerVideoAdapter.getCount());
                            barginImgPageTv.setVisibility(View.VISIBLE);
                            proDetailVideoView.setVisibility(View.VISIBLE);
                        }
                    }else{
                        proDetailVideoView.setVisibility(View.GONE);
                        // Leaving page 0 pauses a playing video and hides the play icon.
                        if(mVideoLayout != null &&
                                mVideoLayout.getPlayerState() == PlayerState.PLAYING){
                            mVideoLayout.pauseCurVideoView();
                        }
                        // i+1 is added as numbers before the string join, so index 2 with an
                        // adapter count of 4 shows "3/4".
                        barginImgPageTv.setText(i+1+"/"+bannerVideoAdapter.getCount());
                        barginImgPageTv.setVisibility(View.VISIBLE);
                    }
                }else{
                    // Without a video, the total comes from the image adapter.
                    barginImgPageTv.setText(i+1+"/"+bannerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * A null bean hides the whole header and keeps any earlier bean and banners. Otherwise it
     * rebuilds the banner, refills every text and restarts the countdown data.
     */
    public void setUIData(ProDetailBean mProDetailBean)
    {
        if(mProDetailBean == null){
            setVisibility(GONE);
        }else{
            this.mProDetailBean = mProDetailBean;

            setVisibility(VISIBLE);
            //设置Banner图
            showBannerPager(mProDetailBean);

            tvBarginDescribe.setVisibility(StringUtils2.isEmpty(mProDetailBean.getSellPointTips()) ? GONE:VISIBLE);
            StringUtils2.setText(tvBarginMemberPrice,"¥" + mProDetailBean.getBargainPrice());
            // Label order: the bean's own label if it is non-empty; otherwise a fixed label for
            // bargain type 1; otherwise one of two labels chosen by isBottomPrice.
            StringUtils2.setText(tvBarginLabel, !StringUtils2.isEmpty(mProDetailBean.getBargainLabel()) ? mProDetailBean.getBargainLabel() :
                    (NumberUtils.toInt(mProDetailBean.getBargainType()) == 1 ? "助力免单" :
                            (mProDetailBean.isBottomPrice() ? "砍后价" : "最低砍后价")));
            StringUtils2.setText(tvBarginTitle,mProDetailBean.getTitle());
            StringUtils2.setText(tvBarginValue,"价值：¥" + mProDetailBean.getPrice());
            StringUtils2.setText(tvBarginNum,mProDetailBean.getCustomerNumTips());
            StringUtils2.setText(tvBarginTitle,mProDetailBean.getTitle());
            StringUtils2.setText(tvBarginDescribe,mProDetailBean.getSellPointTips());

            barginTimeCountView.setTimeData(mProDetailBean);

            // The tax strip is only updated for bargain type 2 with a non-zero bargain price. In
            // any other case crossBorderTipsLl keeps the visibility the layout or an earlier call
            // gave it.
            if(NumberUtils.toInt(mProDetailBean.getBargainType()) == 2 && NumberUtils.toDouble(mProDetailBean.getBargainPrice()) != 0) {
                setCrossBorderData(mProDetailBean);
            }
        }
    }

    /**
     * Trade type 0 hides the strip. Any other type fills and shows it only when tax tips exist;
     * with empty tips the strip is left untouched.
     */
    private void setCrossBorderData(ProDetailBean bean)
    {
        if(bean.getItemTradeType() == 0){
            crossBorderTipsLl.setVisibility(View.GONE);
        }else{
            if(!StringUtils2.isEmpty(bean.getItemTaxTips())){
                //国旗
                if(!StringUtils2.isEmpty(bean.getFlagIconUrl()))
                    ImageLoader.getInstance().loadImage(bean.getFlagIconUrl(), R.drawable.ic_no_picture, flagIconIv);
                //国家名字
                if(!StringUtils2.isEmpty(bean.getCountry())){
                    // A country name longer than six characters, such as one with seven, switches
                    // to the second tips view. Shorter or missing names use the first one.
                    StringUtils2.setText(countryNameTv,bean.getCountry());
                    if(bean.getCountry().length()>6){
                        crossBorderInfoTipsTwoTv.setVisibility(VISIBLE);
                        crossBorderInfoTipsTv.setVisibility(GONE);
                    }else {
                        crossBorderInfoTipsTwoTv.setVisibility(GONE);
                        crossBorderInfoTipsTv.setVisibility(VISIBLE);
                    }
                }else{
                    crossBorderInfoTipsTwoTv.setVisibility(GONE);
                    crossBorderInfoTipsTv.setVisibility(VISIBLE);
                }
                //免税或关税
                crossBorderTipsLl.setVisibility(View.VISIBLE);
                // A tax fee that is missing or unparsable counts as 0, which shows the plain tip
                // in both views. Only a positive fee is highlighted, in both views.
                if(NumberUtils.toDoubleOrDefault(0d,bean.getTaxFee())>0){
                    // The fee text is passed so that it can be found inside the tip and
                    // highlighted.
                    taxFreeInfo(bean.getItemTaxTips(),bean.getTaxFee());
                }else {
                    StringUtils2.setText(crossBorderInfoTipsTv,bean.getItemTaxTips());
                    StringUtils2.setText(crossBorderInfoTipsTwoTv,bean.getItemTaxTips());
                }
            }
        }
    }

    /**
     * 有税时候显示，税费文字用主题色高亮
     */
    private void taxFreeInfo(String tip,String str){

        // Only the first place the fee text appears in the tip is highlighted.
        int firstStringIndex = tip.indexOf(str);
        if(firstStringIndex != -1){
            // The span ends one character past the fee, clamped to the tip length. For tip "Tax
            // 12.5" (length 8) and fee "12.5", start is 4 and end is min(9, 8) = 8.
            int firstStringLastIndex = Math.min(firstStringIndex+str.length()+1, tip.length());
            SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.getColoredText(tip,getResources().getColor(R.color.main_color),
                    firstStringIndex,
                    firstStringLastIndex);
            crossBorderInfoTipsTv.setText(spannableStringBuilder);
            crossBorderInfoTipsTwoTv.setText(spannableStringBuilder);
        }else{
            StringUtils2.setText(crossBorderInfoTipsTv,tip);
            StringUtils2.setText(crossBorderInfoTipsTwoTv,tip);
        }
    }

    private void showBannerPager(ProDetailBean proDetailBean)
    {
        String[] picsPathList = proDetailBean.getPicsPathList();
        // A new list on each call, so getBanners returns the list of the current bean.
        banners = new ArrayList();
        BaseModel baseModel = new BaseModel();
        baseModel.setPicUrl(proDetailBean.getPicUrl());
        // The main picture always comes first, whatever getPicUrl returns.
        banners.add(baseModel);

        if (picsPathList != null && picsPathList.length > 0) {
            for (int i = 0; i < picsPathList.length; i++) {
                // Only entries equal to the main picture are skipped; repeats among the others are
                // kept. For example, main A with the list [A, B, B] gives [A, B, B].
                if (!StringUtils2.isEqual(picsPathList[i],proDetailBean.getPicUrl())) {
                    BaseModel tempModel = new BaseModel();
                    tempModel.setPicUrl(picsPathList[i]);
                    banners.add(tempModel);
                }
            }
        }

        //广告宽
        int bannerWidth = DensityUtils.getScreenWidth(context);

        if (StringUtils2.isNotEmpty(proDetailBean.getVideoUrl())) {
            // A new VideoLayout on every call with a video; the field then points to the new one.
            mVideoLayout = new VideoLayout(context);
            proDetailVideoView.setVisibility(View.VISIBLE);
            // In this branch the total is banners.size(), because the adapter is only created a
            // few lines further down.
            barginImgPageTv.setText("1" + "/" + banners.size());
            setVideoViewClick();
            mVideoLayout.setOnCoverImageClickListener(new OnCoverImageClickListener() {
                @Override
                public void onCoverImageClickListener() {
                    coverImageClick();
                }
            });
            bannerVideoAdapter = new BannerVideoImageAdapter(context, banners, bannerWidth, ImageView.ScaleType.FIT_CENTER, 1,
                    R.drawable.ic_default_pro_bg, proDetailBean.getVideoUrl(), mVideoLayout);
            barginDetailImgVp.setAdapter(bannerVideoAdapter);
        } else {
            bannerAdapter = new BannerAdapter(context, banners,bannerWidth,ImageView.ScaleType.FIT_CENTER, 1,
                    R.drawable.ic_default_pro_bg);
            barginDetailImgVp.setAdapter(bannerAdapter);
            // In this branch the total is read from the adapter after it is attached.
            barginImgPageTv.setText("1" + "/" + bannerAdapter.getCount());
        }
    }

    //播放按钮点击事件
    private void setVideoViewClick() {
        if(proDetailVideoView != null){
            proDetailVideoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    coverImageClick();
                }
            });
        }

    }

    //封面播放按钮事件
    private void coverImageClick(){
        // Starting playback hides the play icon and the counter; swiping to an image page shows
        // the counter again.
        if(mVideoLayout != null){
            mVideoLayout.startCurVideoView();
            proDetailVideoView.setVisibility(View.GONE);
            barginImgPageTv.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the video volume and still reach the default handling through super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                changeVoice();
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                changeVoice();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //改变音量
    public void changeVoice() {
        // Does nothing when no video has been set up.
        if (mVideoLayout != null) {
            mVideoLayout.changeVoice();
        }
    }

    /**
     * Both the flag and the country name open the national pavilion screen, but only for a known
     * country: a missing bean, an empty id or "0" does nothing.
     */
    @OnClick({R.id.flag_icon_iv, R.id.country_name_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flag_icon_iv:
            case R.id.country_name_tv:
                if(mProDetailBean != null && !(StringUtils2.isEmpty(mProDetailBean.getCountryId()) ||
                        TextUtils.equals("0", mProDetailBean.getCountryId()))){
                    // The store id is sent as a string, built with String.valueOf from the stored
                    // value.
                    context.startActivity(new Intent(context, NewNationalPavilionActivity.class)
                            .putExtra("storeId", String.valueOf(AppPreferenceUtils.getStoreId(context)))
                            .putExtra("CountryId", mProDetailBean.getCountryId()));
                }
                break;
        }
    }

    public void cancelCountDown() {
        // Delegates to the countdown view's timer; the header keeps no timer of its own.
        barginTimeCountView.getCountDownUtil().cancel();
    }
}
