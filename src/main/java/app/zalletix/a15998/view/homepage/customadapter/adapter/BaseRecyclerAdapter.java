/*
 * Binds a list of page modules into one RecyclerView. The constructor maps each module type code
 * to a layout, and convert switches on the holder's view type to call the matching
 * CustomViewHolder binder with the item. For some types it also passes the page type, context,
 * cache flag or this adapter. Construction and each setData call run checkIm, which decides from
 * the loaded modules whether to start the IM login here. A keyed CountDownTimer cache lets binders
 * store and later cancel timers, and detaching a video row posts its state on EventBus.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.event.VideoItemState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMPushListener;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.homepage.customadapter.CustomModularType;
import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.CustomViewHolder;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页、自定义页面
 */

public class BaseRecyclerAdapter extends BaseMultiItemQuickAdapter<BaseDataBean, CustomViewHolder> {

    /**
     * Page type values stored in pageType; only HOMEPAGE changes the outcome of checkIm, and the
     * value is also forwarded to several binders.
     */
    public static final int HOMEPAGE = 0;

    public static final int FOUNDPAGE = 1;

    public static final int CUSTOMPAGE = 2;

    /**
     * Starts at 0, which equals HOMEPAGE, until setPageType is called.
     */
    private int pageType; //当前页面类型

    /**
     * Defaults to true; convert forwards it only to the left-slide promotion binder.
     */
    private boolean isCache = true;

    /**
     * A type registered here but without a case in convert, such as 1001, is bound by the default
     * branch of convert.
     */
    public BaseRecyclerAdapter(List<? extends BaseDataBean> data,Context context) {
        // The cast lets the base class take the list as List<BaseDataBean>; its elements already
        // extend BaseDataBean by the parameter's bound.
        super((List<BaseDataBean>) data);
        // Assigned before checkIm runs; convert uses it for binders that need a Context and for
        // the Activity cast in the default branch.
        this.context = context;
        // 单图
        addItemType(CustomModularType.SINGLE_IMAGE, R.layout.item_singleimg);
        // 分割图 两列
        addItemType(CustomModularType.DIVIDE_TWO, R.layout.item_divide);
        // 分割图 三列
        addItemType(CustomModularType.DIVIDE_THREE, R.layout.item_divide);
        // 多图小图
        addItemType(CustomModularType.SMALL_PICS_FOUR, R.layout.item_custom_page_smallpic);
        // Both small-picture variants share one layout and one binder in convert.
        addItemType(CustomModularType.SMALL_PICS_ALT, R.layout.item_custom_page_smallpic);
        // 商品推荐-横向滚动
        addItemType(CustomModularType.RECY_LIST, R.layout.item_recy);
        // 商品推荐-单列滚动
        addItemType(CustomModularType.SINGLE_GOODS_CAROUSEL, R.layout.item_custom_page_single_goods_carousel);
        // 商品推荐-网格
        addItemType(CustomModularType.MULTI_GOODS_GRID, R.layout.item_custom_page_multitude_goods_new);

        addItemType(CustomModularType.LIVE_SHOW, R.layout.item_custom_page_live_show);
        addItemType(CustomModularType.ALL_BRANCH, R.layout.item_custom_page_all_branch);
        // 选导购
        addItemType(CustomModularType.DYNAMIC_ITEM, R.layout.layout_dymatic_item);
        // 快捷入口
        addItemType(CustomModularType.QUICK_ENTRY, R.layout.item_quick);

        addItemType(CustomModularType.GUIDER, R.layout.layout_guider_item);
        // 分割线
        addItemType(CustomModularType.SPACE_DECORATION, R.layout.modular_space_decoration);
        // unknown
        addItemType(CustomModularType.UNKNOWN, R.layout.item_modular_unknow);
        // 店铺动态
        addItemType(CustomModularType.STORE_HOT_NEWS, R.layout.layout_store_news);
        //轮播图
        addItemType(CustomModularType.AD_BANNER_VIEWPAGE, R.layout.item_ad_banner_viewpage);

        // 动态 带商品
        addItemType(CustomModularType.STORE_NEWS_WITH_GOODS, R.layout.item_custom_page_info);
        // 动态 带标题
        addItemType(CustomModularType.STORE_NEWS_WITH_TITLE, R.layout.item_custom_page_info_new);
        // 动态 带小图
        addItemType(CustomModularType.STORE_NEWS_WITH_SMALL_PIC, R.layout.item_custom_page_info_new);

        // 图片 轮播
        addItemType(CustomModularType.BANNER_IMAGES_VIEWPAGE, R.layout.item_banner_images_viewpage);

        // 多图模块
        addItemType(CustomModularType.AD_MULTI_PIC, R.layout.item_ad_multi_pic);

        //Banner样式5
        addItemType(CustomModularType.BANNER_FOUR_PIC, R.layout.item_banner_four_pic);

        addItemType(CustomModularType.LEFT_RIGHT_BANNER, R.layout.left_and_right_banner);
        addItemType(CustomModularType.BANNER_TOP_BOTTOM, R.layout.banner_top_bottom);

        // 活动 横向 左滑
        addItemType(CustomModularType.PROMOTION_SINGLE_PIC_CAROUSEL, R.layout.item_custom_page_promotion_with_single_pic_carousel);
        // The two left-slide promotion styles share one layout but are bound by different methods
        // in convert.
        addItemType(CustomModularType.PROMOTION_LEFT_SLIDE, R.layout.item_custom_page_promotion_with_left_slide);
        addItemType(CustomModularType.PROMOTION_BIG_PIC_LEFT_SLIDE, R.layout.item_custom_page_promotion_with_left_slide);
        // 服务
        addItemType(CustomModularType.SERVICE_HORIZONTAL, R.layout.item_recy);
        addItemType(CustomModularType.SERVICE_GRID, R.layout.item_custom_page_multitude_service_new);
        addItemType(CustomModularType.SERVICE_FOLDING_CAROUSEL, R.layout.item_custom_page_single_services_carousel);
        addItemType(CustomModularType.SERVICE_VERTICAL_LIST, R.layout.item_service_single_list);

        // Registered with the literal 1001, which has no case in convert, so items of this type
        // are bound by the default branch.
        addItemType(1001, R.layout.layout_news_arrival);

        /**
         * 会员 - 中台模板
         */
        addItemType(2001, R.layout.item_main_ad);
        // The card-holder codes are nested interface constants in the 10001 to 10004 range, so
        // they do not collide with any other code registered here.
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.AD_AND_CARD, R.layout.mycard_ad_and_card);
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.SMALL_CARDS_WITH_SLIP, R.layout.mycard_small_pics_with_slip);
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.TWO_CARDS, R.layout.mycard_2_small_pics);
        addItemType(CustomModularType.MY_CARD_HOLDER_TYPE.SCROLL_BANNER, R.layout.mycard_slip_and_carousel);

        /**
         * 视频
         */
        addItemType(CustomModularType.VIDEO_TYPE.DEFAULT, R.layout.video_modular_layout);

        // This runs while pageType is still its default 0 (HOMEPAGE), so the first check always
        // scans for a guider module; setPageType does not run it again.
        checkIm();
    }

    /**
     * 判定页面是否有客服模块，没有则在此处理im连接
     */
    public void checkIm() {
        // For modules typed "1", "8" and "5", the "8" parses to MODULE_GUIDER, so this becomes
        // true and no IM call is made. With no "8", with an empty list, or on any non-home page,
        // the login branch below runs.
        boolean isImVisible = false;

        // 判定模块，有客服模块，则im显示出来
        if (pageType == HOMEPAGE) {
            for (int cursor = 0; cursor < getData().size(); cursor++) {
                // Module types arrive as strings and are parsed for comparison against MODULE_GUIDER.
                // The loop keeps scanning after a match, which does not change the result.
                if (NumberUtils.parseInt(getData().get(cursor).getModularType()) == CustomModularType.MODULE_GUIDER) {
                    isImVisible = true;
                }
            }
        } else {
            //其他页面按无客服模块处理
            isImVisible = false;
        }

        // With no guider module, consumeChangeLogin() is consulted. If it returns true, a relogin
        // and the refresh broadcast happen only when an IM client already exists. If it returns
        // false, a plain login is requested. Because this runs on every checkIm, each setData
        // repeats it.
        if (!isImVisible) {
            if (AppPreferenceUtils.consumeChangeLogin()) {
                if (IMManager.getInstance().getClient() != null) {
                    IMManager.getInstance().relogin((IMPushListener) null);
                    App.getContext().sendBroadcast(new Intent("ACTION_REFRESH_MAINACTIVITY"));
                }
            } else {
                IMManager.getInstance().login((IMPushListener) null);
            }
        }
    }

    /**
     * 设置页面分类
     *
     * @param pageType
     */
    public void setPageType(int pageType) {
        // Only stores the value; checkIm and rows bound afterwards pick it up, while rows already
        // bound keep the old value until rebound.
        this.pageType = pageType;
    }

    /**
     * 是否缓存
     *
     * @param cache
     */
    public void setCache(boolean cache) {
        isCache = cache;
    }

    public boolean isCache() {
        return isCache;
    }

    private Context context;

    /**
     * Appends to the existing data instead of replacing it, then re-evaluates IM handling over the
     * whole list, old items included.
     */
    public void setData(@NonNull List<? extends BaseDataBean> newData) {
        addData(newData);
        checkIm();
    }

    @Override
    protected void convert(CustomViewHolder holder, BaseDataBean requestBaseDataBean) {
        // Dispatches on the view type the holder was created for. The default branch also covers
        // registered codes with no case here and casts context to Activity, so the adapter needs
        // an Activity context whenever such items appear.
        switch (holder.getItemViewType()) {
            //商品 横向滚动
            case CustomModularType.RECY_LIST:
                holder.horizontalViewHolder(context, requestBaseDataBean, pageType);
                break;
            //商品 单列轮播
            case CustomModularType.SINGLE_GOODS_CAROUSEL:
                holder.setSingleGoodCarouseHolder(requestBaseDataBean, pageType);
                break;
            //商品多列 宫格
            case CustomModularType.MULTI_GOODS_GRID:
                // The page type is passed as a string here, so CUSTOMPAGE becomes "2".
                holder.gridViewHolder(requestBaseDataBean, pageType + "");
                break;
            case CustomModularType.LIVE_SHOW:
                holder.liveShowListViewHolder(requestBaseDataBean);
                break;
            case CustomModularType.ALL_BRANCH:
                holder.allBranceViewHolder(requestBaseDataBean);
                break;
            // 间隔
            case CustomModularType.SPACE_DECORATION:
                holder.spaceItemHolder(requestBaseDataBean);
                break;
            // 选导购 - 动态
            case CustomModularType.DYNAMIC_ITEM:
                holder.guiderInfoHolder(requestBaseDataBean, mContext);
                break;
            // 快捷入口
            case CustomModularType.QUICK_ENTRY:
                holder.quickHolder(requestBaseDataBean);
                break;
            case CustomModularType.GUIDER:
                holder.guiderItemHolder(requestBaseDataBean);
                break;
            // 店铺动态 带商品
            case CustomModularType.STORE_NEWS_WITH_GOODS:
                holder.setStoreNewsWithGoodsHolder(requestBaseDataBean);
                break;
            // 店铺动态
            case CustomModularType.STORE_HOT_NEWS:
                holder.setStoreHotNewsHolder(requestBaseDataBean, context);
                break;
            // 店铺动态 带标题
            case CustomModularType.STORE_NEWS_WITH_TITLE:
                holder.setStoreNewsWithTitleHolder(requestBaseDataBean, pageType);
                break;
            // 店铺动态 带小图
            case CustomModularType.STORE_NEWS_WITH_SMALL_PIC:
                holder.setStoreNewsWithSmallPicHolder(requestBaseDataBean, pageType);
                break;

            // 轮播banner
            case CustomModularType.AD_BANNER_VIEWPAGE:
                holder.setViewPageBannerHolder(requestBaseDataBean);
                break;

            case CustomModularType.SINGLE_IMAGE:
                // The holder's current adapter position is passed along with the item.
                holder.setSingleView(context, requestBaseDataBean, holder.getAdapterPosition());
                break;
            case CustomModularType.DIVIDE_TWO:
                // Both divide types share item_divide; the column count of 2 or 3 passed here is
                // what distinguishes them.
                holder.divideImageHolder(context, requestBaseDataBean, 2);
                break;
            case CustomModularType.DIVIDE_THREE:
                holder.divideImageHolder(context, requestBaseDataBean, 3);
                break;

            // 图片 轮播
            case CustomModularType.BANNER_IMAGES_VIEWPAGE:
                // Width and height come from the item's own modular size fields.
                holder.imagesViewPageHolder(requestBaseDataBean, requestBaseDataBean.getModularWidth(), requestBaseDataBean.getModularHeight());
                break;
            // 多图模块
            case CustomModularType.AD_MULTI_PIC:
                holder.setMoreAdRecycleViewHolder(requestBaseDataBean);
                break;
            //Banner样式5
            case CustomModularType.BANNER_FOUR_PIC:
                holder.setBannerByStyleFiveHolder(requestBaseDataBean);
                break;
            //  Banner上下排列
            case CustomModularType.BANNER_TOP_BOTTOM:
                holder.setBannerStyleServenHolder(requestBaseDataBean, mContext);
                break;
            case CustomModularType.LEFT_RIGHT_BANNER:
                holder.setBannerByStyleEightHolder(requestBaseDataBean);
                break;
            // 多图小图
            case CustomModularType.SMALL_PICS_FOUR:
            case CustomModularType.SMALL_PICS_ALT:
                holder.setAdStyleFourPicHolder(requestBaseDataBean);
                break;
            case CustomModularType.PROMOTION_LEFT_SLIDE:
                // This binder and the big-picture one receive the adapter itself, which gives them
                // access to the timer cache below.
                holder.setPromotionWithLeftSlideHolder(requestBaseDataBean, context, isCache, this);
                break;
            case CustomModularType.PROMOTION_BIG_PIC_LEFT_SLIDE:
                holder.setPromotionWithBigPicLeftSlideHolder(requestBaseDataBean, context, this);
                break;
            case CustomModularType.PROMOTION_SINGLE_PIC_CAROUSEL:
                holder.setPromotionWithSinglePicCarouselViewHolder(requestBaseDataBean);
                break;
            // 服务模块
            case CustomModularType.SERVICE_HORIZONTAL:
                holder.serviceHorizontalViewHolder(requestBaseDataBean);
                break;
            // 服务 网格
            case CustomModularType.SERVICE_GRID:
                holder.serviceGridViewHolder(requestBaseDataBean);
                break;
            // 服务 单列轮播
            case CustomModularType.SERVICE_FOLDING_CAROUSEL:
                holder.serviceFoldingCarouselViewHolder(requestBaseDataBean);
                break;
            // 服务 列表
            case CustomModularType.SERVICE_VERTICAL_LIST:
                holder.serviceVerticalListViewHolder(requestBaseDataBean);
                break;
            // 我的- 会员卡 + 广告图
            case CustomModularType.MY_CARD_HOLDER_TYPE.AD_AND_CARD:
                holder.setMyCardAdAndCardViewHolder(requestBaseDataBean);
                break;
            // 小图卡片
            case CustomModularType.MY_CARD_HOLDER_TYPE.TWO_CARDS:
                holder.setMyCard2SmallPicsViewHolder(requestBaseDataBean);
                break;
            // 左滑小图卡片
            case CustomModularType.MY_CARD_HOLDER_TYPE.SMALL_CARDS_WITH_SLIP:
                holder.setMyCardSmallPicWithSlipViewHolder(requestBaseDataBean);
                break;
            // 左滑图片 + 轮播
            case CustomModularType.MY_CARD_HOLDER_TYPE.SCROLL_BANNER:
                holder.setMyCardCarouselViewHolder(requestBaseDataBean);
                break;

            // 视频播放
            case CustomModularType.VIDEO_TYPE.DEFAULT:
                holder.setVideoViewHolder(requestBaseDataBean);
                break;
            default:
                holder.unKnowView((Activity) context);
                break;
        }
    }

    /**
     * 重写RecyclerView滑出屏幕时Item的操作
     * 视频滑出屏幕且未切换全屏时发送状态事件
     */
    @Override
    public void onViewDetachedFromWindow(CustomViewHolder holder) {
        // Only video rows are checked. If the video holder reports a switch to full-screen play,
        // no event is posted, so leaving the screen during full-screen play does not notify
        // subscribers.
        if (CustomModularType.VIDEO_TYPE.DEFAULT == holder.getItemViewType()) {
            if (!holder.getmVideoViewHolder().isSwitch2FullScreenPlay()) {
                VideoItemState itemState = new VideoItemState(holder.getmVideoViewHolder(), false);
                EventBus.getDefault().post(itemState);
            }
        }
        // The base detach runs for every view type, after any event has been posted.
        super.onViewDetachedFromWindow(holder);
    }

    // 倒计时

    private HashMap<String, CountDownTimer> mTimerCache = new HashMap<>();

    /**
     * Returns null for a key never stored; after clearTimer the cancelled timer is still returned,
     * since its entry is not removed.
     */
    public CountDownTimer getTimer(String key) {
        return mTimerCache.get(key);
    }

    /**
     * A second put under the same key replaces the earlier timer in the map without cancelling it.
     */
    public void putTimer(String key, CountDownTimer value) {
        mTimerCache.put(key, value);
    }

    /**
     * Cancels every non-null timer but leaves all entries in the map, so the keys remain until
     * they are overwritten.
     */
    public void clearTimer() {
        if (mTimerCache != null && mTimerCache.size() > 0) {
            Iterator<Map.Entry<String, CountDownTimer>> iterator = mTimerCache.entrySet().iterator();
            CountDownTimer countDownTimer;
            while (iterator.hasNext()) {
                countDownTimer = iterator.next().getValue();
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
            }
        }
    }
}
