/*
 * Renders many kinds of home-page module in one row holder by handing each kind to a specialised
 * sub-holder. Most methods create their sub-holder over this row's itemView on the first call and
 * keep it in a field. They then bind the given bean on that call and every later one. So
 * construction arguments such as type, style, context or adapter are fixed by the first call,
 * while data arguments apply each time. Fields stay null until their method runs, and calling two
 * different methods on one row leaves two sub-holders over the same view.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.customizedView.SpaceItemBean;
import app.zalletix.a15998.model.javabean.homepage.BannarAd;
import app.zalletix.a15998.model.javabean.homepage.HomeGoodsModulesBean;
import app.zalletix.a15998.model.javabean.homepage.HomeHeadBean;
import app.zalletix.a15998.model.javabean.homepage.HomeServiceModulesBean;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Extends the quick-adapter BaseViewHolder, so sub-holders such as BannerStyleServen can look up
 * views through getView.
 */
public class CustomViewHolder extends BaseViewHolder {
    private Activity activity;
    /**
     * Sub-holder fields. Each is created by its matching method and then reused for the life of
     * this row.
     */
    private SpaceItemHolder itemHolder;
    private SingleImageHolder singleImageHolder;
    private UnknowTypeHolder unknowTypeHolder;
    private HorizontalViewHolder horizontalViewHolder;
    private GuiderInfoHolder guiderInfoHolder;
    private GuiderItemHolder guiderItemHolder;
    private DivideImageHolder divideImageHolder;
    private AllBranceViewHolder allBranceViewHolder;
    private ImagesViewPageHolder imagesViewPageHolder;
    private GridViewHolder gridViewHolder;
    private LiveShowListViewHolder liveShowListViewHolder;
    private PromotionWithSinglePicCarouselViewHolder promotionWithSinglePicCarouselViewHolder;
    private ViewPageBannerHolder viewPageBannerHolder;
    private StoreHotNewsHolder storeHotNewsHolder;
    private MoreAdRecycleViewHolder mMoreAdRecycleViewHolder;
    private StoreNewsWithSmallPicHolder storeNewsWithSmallPicHolder;
    private StoreNewsWithTitleHolder storeNewsWithTitleHolder;
    private StoreNewsWithGoodsHolder storeNewsWithGoodsHolder;
    private BannerByStyleFiveHolder bannerByStyleFiveHolder;
    private BannerByStyleEightHolder bannerByStyleEightHolder;
    private BannerStyleServen styleServen;
    private SmaillPicHorizontalViewHolder fourPicHorizontalViewHolder;
    private PromotionWithLeftSlideHolder mPromotionWithLeftSlideHolder;
    private PromotionWithBigPicLeftSlideHolder mPromotionWithBigPicLeftSlideHolder;

    /**
     * Service-module sub-holders, each created by its matching method over this itemView.
     */
    private QuickItemHolder quickItemHolder;
    private ServiceVerticalListViewHolder serviceVerticalListViewHolder;
    private ServiceFoldingCarouselViewHolder serviceFoldingCarouselViewHolder;
    private ServiceHorizontalViewHolder serviceHorizontalViewHolder;
    private ServiceGridViewHolder serviceGridViewHolder;
    //会员中心模板
    private MyCardAdAndCardViewHolder mMyCardAdAndCardViewHolder;
    private MyCardSmallPicsWithSlipViewHolder mMyCardSmallPicsWithSlipViewHolder;
    private MyCard2SmallPicsViewHolder mMyCard2SmallPicsViewHolder;
    private MyCardCarouselViewHolder mMyCardCarouselViewHolder;
    /**
     * Reachable through getmVideoViewHolder, so code outside the row can get at the video
     * sub-holder.
     */
    private VideoViewHolder mVideoViewHolder;

    private SparseArray<BaseDataBean> sp = new SparseArray<>();
    private SingleGoodCarouseHolder singleGoodCarouseHolder;

    public CustomViewHolder(View itemView) {
        super(itemView);
    }

    public void setSingleView(Context context, BaseDataBean<BannarAd> bannarAdDataBean, int type) {

        if (singleImageHolder == null) {
            // Built with the context of the first call. The null check makes later calls reuse it.
            singleImageHolder = new SingleImageHolder(context, this.itemView);
        }
        // Unlike most methods, this one passes the context to setPosition on every call, along
        // with the banner bean and the type.
        singleImageHolder.setPosition(context, bannarAdDataBean, type);
    }

    /**
     * Only stores the activity and builds UnknowTypeHolder once. No data is bound, so later calls
     * just update the activity field.
     */
    public void unKnowView(Activity activity) {
        this.activity = activity;
        if (unknowTypeHolder == null) {
            unknowTypeHolder = new UnknowTypeHolder(this.itemView, activity);
        }
    }


    /**
     * The type only reaches the constructor, so a later call with a different type still binds
     * through the holder built for the first type.
     */
    public void horizontalViewHolder(Context context, BaseDataBean<HomeGoodsModulesBean> homeGoodsModulesBeanDataBean, int type) {
        if (horizontalViewHolder == null) {
            horizontalViewHolder = new HorizontalViewHolder(this.itemView, type);
        }
        horizontalViewHolder.bindData(homeGoodsModulesBeanDataBean);
    }

    public void spaceItemHolder(BaseDataBean<SpaceItemBean> spaceItemBeanBaseDataBean) {
        if (itemHolder == null) {
            // SpaceItemHolder receives this whole holder rather than just itemView.
            itemHolder = new SpaceItemHolder(this);
        }
        itemHolder.setData(spaceItemBeanBaseDataBean);
    }

    public void guiderInfoHolder(BaseDataBean<HomeHeadBean> bean, Context context) {
        if (guiderInfoHolder == null) {
            guiderInfoHolder = new GuiderInfoHolder(this.itemView, context);
        }
        // The context only reaches the GuiderInfoHolder constructor, so it stays the one from the
        // first call.
        guiderInfoHolder.bindData(bean);
    }

    public void guiderItemHolder(BaseDataBean<HomeHeadBean> bean) {
        if (guiderItemHolder == null) {
            guiderItemHolder = new GuiderItemHolder(this.itemView);
        }
        // The distance value is read from the App context on every bind, so a change there shows
        // on the next bind.
        guiderItemHolder.setData(bean, App.getContext().distance);
    }

    public void divideImageHolder(Context context, BaseDataBean divideImageBean, int modularId) {
        if (divideImageHolder == null) {
            divideImageHolder = new DivideImageHolder(context, this.itemView);
        }
        // modularId goes with each bind, while the context is taken once at construction.
        divideImageHolder.bindData(divideImageBean, modularId);
    }

    public void allBranceViewHolder(BaseDataBean allBranceHomeFloorDataBean) {
        if (allBranceViewHolder == null) {
            allBranceViewHolder = new AllBranceViewHolder(this.itemView);
        }
        allBranceViewHolder.bindData(allBranceHomeFloorDataBean);
    }

    public void imagesViewPageHolder(BaseDataBean listBaseDataBean, int height, int widthAssh) {
        if (imagesViewPageHolder == null) {
            imagesViewPageHolder = new ImagesViewPageHolder(this.itemView);
        }
        // Height and widthAssh are passed through on each bind.
        imagesViewPageHolder.bindData(listBaseDataBean, height, widthAssh);
    }


    public void gridViewHolder(BaseDataBean bean, String sources) {
        if (gridViewHolder == null) {
            // Built from itemView alone; all grid arguments arrive through setData.
            gridViewHolder = new GridViewHolder(itemView);
        }
        // The sources string is passed with each bind.
        gridViewHolder.setData(bean, sources);
    }

    public void liveShowListViewHolder(BaseDataBean list) {
        if (liveShowListViewHolder == null) {
            liveShowListViewHolder = new LiveShowListViewHolder(itemView);
        }
        liveShowListViewHolder.bindData(list);
    }

    public void setPromotionWithSinglePicCarouselViewHolder(BaseDataBean dataBean){
        if(promotionWithSinglePicCarouselViewHolder == null){
            promotionWithSinglePicCarouselViewHolder = new PromotionWithSinglePicCarouselViewHolder(itemView);
        }
        // Bound with the bean alone; the carousel holder is built from itemView only.
        promotionWithSinglePicCarouselViewHolder.setData(dataBean);
    }

    public void setViewPageBannerHolder(BaseDataBean baseDataBean){
        if(viewPageBannerHolder == null){
            viewPageBannerHolder = new ViewPageBannerHolder(itemView);
        }
        // The height comes from the bean itself, so a null bean throws here before setData runs.
        viewPageBannerHolder.setData(baseDataBean,baseDataBean.getModularHeight());
    }

    public void setStoreHotNewsHolder(BaseDataBean bean,Context context){
        if(storeHotNewsHolder == null){
            storeHotNewsHolder = new StoreHotNewsHolder(itemView,context);
        }
        // The context is captured at construction only, so later contexts are ignored.
        storeHotNewsHolder.bindData(bean);
    }

    public void setMoreAdRecycleViewHolder(BaseDataBean dataBean){
        if(mMoreAdRecycleViewHolder == null){
            mMoreAdRecycleViewHolder = new MoreAdRecycleViewHolder(itemView);
        }
        // As with the view-pager banner, the height is read from the bean's modular height.
        mMoreAdRecycleViewHolder.bindData(dataBean,dataBean.getModularHeight());
    }

    public void setStoreNewsWithSmallPicHolder(BaseDataBean bean,int modulerTempId){
        if(storeNewsWithSmallPicHolder == null){
            storeNewsWithSmallPicHolder = new StoreNewsWithSmallPicHolder(itemView);
        }
        // modulerTempId is passed on each bind rather than fixed at construction.
        storeNewsWithSmallPicHolder.bindData(bean,modulerTempId);
    }

    public void setStoreNewsWithTitleHolder(BaseDataBean bean,int modulerTempId){
        if(storeNewsWithTitleHolder == null){
            storeNewsWithTitleHolder = new StoreNewsWithTitleHolder(itemView);
        }
        storeNewsWithTitleHolder.bindData(bean,modulerTempId);
    }

    public void setStoreNewsWithGoodsHolder(BaseDataBean bean){
        if(storeNewsWithGoodsHolder == null){
            storeNewsWithGoodsHolder = new StoreNewsWithGoodsHolder(itemView);
        }
        storeNewsWithGoodsHolder.bindData(bean);
    }

    public void setSingleGoodCarouseHolder(BaseDataBean bean,int style){
        if(singleGoodCarouseHolder == null){
            // style is fixed when the holder is first built, so later style values do not reach
            // it.
            singleGoodCarouseHolder = new SingleGoodCarouseHolder(itemView,style);
        }
        singleGoodCarouseHolder.bindData(bean);
    }

    public void setBannerByStyleFiveHolder(BaseDataBean dataBean){
        if(bannerByStyleFiveHolder == null){
            bannerByStyleFiveHolder = new BannerByStyleFiveHolder(itemView);
        }
        // The raw BaseDataBean is handed to setData, which expects a list of BannerAdBean as its
        // data.
        bannerByStyleFiveHolder.setData(dataBean);
    }

    public void setBannerByStyleEightHolder(BaseDataBean dataBean){
        if(bannerByStyleEightHolder == null){
            bannerByStyleEightHolder = new BannerByStyleEightHolder(itemView);
        }
        // Same lazy pattern as the style-five banner, with the bean passed straight to setData.
        bannerByStyleEightHolder.setData(dataBean);
    }

    public void setBannerStyleServenHolder(BaseDataBean dataBean,Context context){
        if(styleServen == null){
            // BannerStyleServen holds no views of its own, so one instance is kept and handed this
            // holder on each call to look up the banner views.
            styleServen = new BannerStyleServen();
        }
        // Passing this lets it use getView on this holder. The context is refreshed on every call.
        styleServen.bindBanner(this,dataBean,context);
    }

    public void setAdStyleFourPicHolder(BaseDataBean dataBean){
        if(fourPicHorizontalViewHolder == null){
            fourPicHorizontalViewHolder = new SmaillPicHorizontalViewHolder(itemView);
        }
        // Stored under fourPicHorizontalViewHolder but built as SmaillPicHorizontalViewHolder over
        // itemView.
        fourPicHorizontalViewHolder.setData(dataBean);
    }

    public void setPromotionWithLeftSlideHolder(BaseDataBean dataBean,Context context,boolean isScrollable,BaseRecyclerAdapter adapter){
        if(mPromotionWithLeftSlideHolder == null){
            // Context and adapter are captured on this first call only.
            mPromotionWithLeftSlideHolder = new PromotionWithLeftSlideHolder(context,itemView,adapter);
        }
        // The current adapter position is read at bind time and passed along with the data.
        mPromotionWithLeftSlideHolder.bind(dataBean,getAdapterPosition());
    }

    /**
     * This sub-holder is built on the row's itemView, with the context and adapter of the first
     * call.
     */
    public void setPromotionWithBigPicLeftSlideHolder(BaseDataBean dataBean,Context context,BaseRecyclerAdapter adapter){
        if(mPromotionWithBigPicLeftSlideHolder == null){
            mPromotionWithBigPicLeftSlideHolder = new PromotionWithBigPicLeftSlideHolder(context,itemView,adapter);
        }
        mPromotionWithBigPicLeftSlideHolder.bindData(dataBean);
    }

    public void quickHolder(BaseDataBean<HomeHeadBean> bean) {
        if (quickItemHolder == null) {
            quickItemHolder = new QuickItemHolder(this.itemView);
        }
        quickItemHolder.setData(bean);
    }

    public void serviceVerticalListViewHolder(BaseDataBean<HomeServiceModulesBean> bean) {
        if (serviceVerticalListViewHolder == null) {
            serviceVerticalListViewHolder = new ServiceVerticalListViewHolder(this.itemView);
        }
        // This one receives the inner data from bean.getData() rather than the wrapper, so a null
        // bean throws here.
        serviceVerticalListViewHolder.setData(bean.getData());
    }

    public void serviceFoldingCarouselViewHolder(BaseDataBean<HomeServiceModulesBean> bean){
        if(serviceFoldingCarouselViewHolder == null){
            serviceFoldingCarouselViewHolder = new ServiceFoldingCarouselViewHolder(this.itemView);
        }
        serviceFoldingCarouselViewHolder.bindData(bean);
    }

    public void serviceHorizontalViewHolder(BaseDataBean<HomeServiceModulesBean> bean){
        if(serviceHorizontalViewHolder == null){
            serviceHorizontalViewHolder = new ServiceHorizontalViewHolder(this.itemView);
        }
        serviceHorizontalViewHolder.bindData(bean);
    }

    public void serviceGridViewHolder(BaseDataBean<HomeServiceModulesBean> bean){
        if(serviceGridViewHolder == null){
            serviceGridViewHolder = new ServiceGridViewHolder(this.itemView);
        }
        serviceGridViewHolder.setData(bean);
    }

    public void setMyCardAdAndCardViewHolder(BaseDataBean dataBean){
        if(mMyCardAdAndCardViewHolder == null){
            mMyCardAdAndCardViewHolder = new MyCardAdAndCardViewHolder(itemView);
        }
        // The constant 5 is passed with every bind. MyCardSmallPicsWithSlipViewHolder gets the
        // same value, and MyCard2SmallPicsViewHolder gets 6.
        mMyCardAdAndCardViewHolder.setData(dataBean,5);
    }

    public void setMyCardSmallPicWithSlipViewHolder(BaseDataBean dataBean){
        if(mMyCardSmallPicsWithSlipViewHolder == null){
            mMyCardSmallPicsWithSlipViewHolder = new MyCardSmallPicsWithSlipViewHolder(itemView);
        }
        mMyCardSmallPicsWithSlipViewHolder.setData(dataBean,5);
    }

    public void setMyCard2SmallPicsViewHolder(BaseDataBean dataBean){
        if(mMyCard2SmallPicsViewHolder == null){
            mMyCard2SmallPicsViewHolder = new MyCard2SmallPicsViewHolder(itemView);
        }
        mMyCard2SmallPicsViewHolder.setData(dataBean,6);
    }

    public void setMyCardCarouselViewHolder(BaseDataBean dataBean){
        if(mMyCardCarouselViewHolder == null){
            mMyCardCarouselViewHolder = new MyCardCarouselViewHolder(itemView);
        }
        // The carousel variant binds the bean with no extra constant, unlike the three card
        // holders above.
        mMyCardCarouselViewHolder.bindData(dataBean);
    }

    public void setVideoViewHolder(BaseDataBean dataBean){
        if(mVideoViewHolder == null){
            mVideoViewHolder = new VideoViewHolder(itemView);
        }
        // This is the only place that creates the holder getmVideoViewHolder returns.
        mVideoViewHolder.setData(dataBean);
    }

    /**
     * Returns null until setVideoViewHolder has been called on this row, so callers must check
     * before use.
     */
    public VideoViewHolder getmVideoViewHolder() {
        return mVideoViewHolder;
    }
}
