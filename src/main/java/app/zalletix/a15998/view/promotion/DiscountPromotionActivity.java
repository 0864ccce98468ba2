/*
 * Shows one discount promotion for a store: a header with banner, tips and status, and a paged
 * product list below, all loaded through the presenter. The promotion and store ids come from the
 * launching intent; onCreateMvp then wires the toolbar, scroll-to-top button, list and
 * pull-to-refresh, and finally starts an automatic refresh. The presenter answers through
 * getPromotionDataSuccess or getPromotionDataFail, which fill or empty the list, set the header
 * and share button, and start a countdown while the promotion runs. The last loaded promotion and
 * its status are kept in fields that sharing, the header and the countdown read.
 */
package app.zalletix.a15998.view.promotion;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.ViewScrollHelper;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class DiscountPromotionActivity extends LdyBaseMvpActivity<DiscountPromotionContract.View, DiscountPromotionPresenter> implements DiscountPromotionContract.View {
    /**
     * Intent存储商家ID
     */
    public static final String INTENT_STORE_ID_KEY = "storeId";
    /**
     * Intent存储活动ID
     */
    public static final String INTENT_PROMOTION_ID_KEY = "promotionId";
    /**
     * 接口错误码
     * 活动不存在或已结束
     */
    private static final String PROMOTION_NOT_EXIST_OR_END = "001";
    /**
     * 不包含该商家
     */
    private static final String STORE_NOT_INCLUDED = "002";
    /**
     * 显示活动时间
     */
    private static final int SHOW_PROMOTION_TIME = 1;
    /**
     * 隐藏活动时间
     */
    private static final int HIDE_PROMOTION_TIME = 0;
    /**
     * 页面标题
     */
    private static final String PAGE_TITLE = "限时促销";
    /**
     * 活动标签默认值
     */
    private static final String DEFAULT_TAG_TITLE = "限时疯抢";
    /**
     * 统计页面名称
     */
    private static final String MOB_TAG = "折扣活动页";
    @LayoutRes
    private static final int LAYOUT_RES_ID = R.layout.activity_discount_promotion;
    @LayoutRes
    private static final int ITEM_VIEW_RES_ID = R.layout.item_promotion_discount;
    /**
     * The header and empty layouts are inflated once in initRv and kept for the activity's
     * lifetime, while the item layout is handed to the adapter.
     */
    @LayoutRes
    private static final int HEAD_VIEW = R.layout.header_promotion_discount;
    @LayoutRes
    private static final int EMPTY_VIEW_RES_ID = R.layout.empty_promotion_discount;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_iv)
    ImageView mIvShare;
    @Bind(R.id.promotion_discount_refresh_srl)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.promotion_discount_rv)
    RecyclerView mRvPromotionDisplay;
    @Bind(R.id.promotion_discount_scroll_top_iv)
    ImageView mIvScroll2Top;
    /**
     * header
     */
    private View mHeadView;
    /**
     * Header widgets are found in getHeadView and filled by setHeadView after a successful load;
     * mTvPromotionStatusInfo also receives every countdown tick.
     */
    private TextView mTvPromotionStatusInfo;
    private ImageView mIvBanner;
    private TextView mTvLevelTip;
    private TextView mTvOpenVip;
    private TextView mTvPromotionTag;
    /**
     * empty
     */
    private View mEmptyView;
    /**
     * Empty-view widgets are kept so that the load callbacks can change the icon and tip text.
     * This lets one empty layout serve both the no-goods case and server error messages.
     */
    private ImageView mIvEmptyIcon;
    private TextView mTvNoDataTip;
    private Button mBtnGo2Store;
    /**
     * 时间格式化——年月日时分秒
     */
    private SimpleDateFormat mDateFormatWithSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * 时间格式化——年月日时分
     */
    private SimpleDateFormat mDateFormatWithoutSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * 倒计时
     */
    private PromotionCountDown mPromotionCountDown;
    /**
     * 活动商品列表适配器
     */
    private DiscountPromotionItemAdapter mDiscountPromotionItemAdapter;
    /**
     * Both ids are read once from the intent and stay null if the extra is missing. The promotion
     * id goes to the presenter and the share URL; the store id goes to product detail and the
     * share URL.
     */
    private String mStoreId;
    private String mPromotionId;
    /**
     * Milliseconds from server time to end time, computed in setCountDown while the promotion is
     * running.
     */
    private long mValidPromotionMillisecond;
    /**
     * Holds the last non-null promotion returned by the server; sharing does nothing until it is
     * set.
     */
    private DiscountPromotionBean mCurDiscountPromotionBean;
    /**
     * 当前活动状态
     */
    private int mCurPromotionStatus;

    @NonNull
    @Override
    public DiscountPromotionPresenter createPresenter() {
        return new DiscountPromotionPresenter(this);
    }

    /**
     * getIntentData must run before initData because the refresh it starts reads mPromotionId.
     * initView must also run before initData so the refresh listener is already installed when
     * autoRefresh fires.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        getIntentData();
        initView();
        initData();
    }

    private void initData() {
        // autoRefresh plays the pull animation and calls the listener set in initSrl, which loads
        // the first page.
        mSmartRefreshLayout.autoRefresh();
    }

    private void getIntentData() {
        mStoreId = getIntent().getStringExtra(DiscountPromotionActivity.INTENT_STORE_ID_KEY);
        mPromotionId = getIntent().getStringExtra(DiscountPromotionActivity.INTENT_PROMOTION_ID_KEY);
    }

    private void initView() {
        initToolbar();
        initScrollTopIv();
        initRv();
        initSrl();
    }

    private void initSrl() {
        // The content stays in place while the header drops down, and it cannot be touched until
        // finishRefresh runs in either presenter callback.
        mSmartRefreshLayout.setEnableHeaderTranslationContent(false);
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull always reloads from the first page.
                loadDiscountPromotionData(true);
            }
        });
    }

    /**
     * 获取数据
     *
     * @param isRefresh true-刷新；false-加载更多
     */
    private void loadDiscountPromotionData(boolean isRefresh) {
        // Only the refresh flag and the promotion id are passed; the page to fetch is not chosen
        // here.
        getPresenter().loadPromotionData(isRefresh, mPromotionId);
    }

    private void initRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRvPromotionDisplay.setLayoutManager(linearLayoutManager);
        mDiscountPromotionItemAdapter = new DiscountPromotionItemAdapter(this, ITEM_VIEW_RES_ID);
        mEmptyView = getEmptyView();
        mDiscountPromotionItemAdapter.setEmptyView(mEmptyView);
        // The empty view stays hidden until the first response so the blank layout does not flash
        // during the initial load; both callbacks turn it on.
        mDiscountPromotionItemAdapter.isUseEmpty(false);
        mHeadView = getHeadView();
        mDiscountPromotionItemAdapter.addHeaderView(mHeadView);
        // With setHeaderAndEmpty(false) the header is not drawn while the adapter shows its empty
        // view, so an empty or failed load shows only the empty layout.
        mDiscountPromotionItemAdapter.setHeaderAndEmpty(false);
        // The listener is tied to the RecyclerView and fires when the user reaches the end of the
        // list, fetching the next page.
        mDiscountPromotionItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDiscountPromotionData(false);
            }
        }, mRvPromotionDisplay);
        mDiscountPromotionItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                go2GoodsDetail(position);
            }
        });
        mRvPromotionDisplay.setAdapter(mDiscountPromotionItemAdapter);
        mRvPromotionDisplay.setHasFixedSize(true);
    }

    /**
     * 获取头部View
     *
     * @return View
     */
    private View getHeadView() {
        // The header is inflated without a parent and handed to the adapter; the widgets found in
        // it are kept in fields for setHeadView.
        View headView = LayoutInflater.from(this).inflate(HEAD_VIEW, null);
        mIvBanner = headView.findViewById(R.id.head_promotion_discount_banner_iv);
        mTvLevelTip = headView.findViewById(R.id.head_promotion_discount_level_tips_tv);
        mTvOpenVip = headView.findViewById(R.id.head_promotion_discount_open_vip_tv);
        mTvPromotionTag = headView.findViewById(R.id.head_promotion_discount_promotion_tag_tv);
        mTvPromotionStatusInfo = headView.findViewById(R.id.head_promotion_discount_promotion_status_info_tv);
        // The button label uses the saved name of the paid membership when one is stored, and
        // otherwise falls back to a fixed label.
        if (TextUtils.isEmpty(AppPreferenceUtils.getCustomerSvipName())) {
            mTvOpenVip.setText("开通黑卡会员 >");
        } else {
            mTvOpenVip.setText(String.format("开通%s >", AppPreferenceUtils.getCustomerSvipName()));
        }

        mTvOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openH5Store(DiscountPromotionActivity.this);
            }
        });
        return headView;
    }

    /**
     * 获取空白View
     *
     * @return View
     */
    private View getEmptyView() {
        // The dashed border is applied once here; the icon and tip text are changed later by the
        // load callbacks.
        View emptyView = LayoutInflater.from(this).inflate(EMPTY_VIEW_RES_ID, null);
        mIvEmptyIcon = emptyView.findViewById(R.id.empty_promotion_discount_icon_iv);
        mTvNoDataTip = emptyView.findViewById(R.id.empty_promotion_discount_no_data_tip_tv);
        mBtnGo2Store = emptyView.findViewById(R.id.empty_promotion_discount_go_2_store_btn);
        BorderHelper.getInstance().applyLightTextDashedBorder(mBtnGo2Store);
        mBtnGo2Store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2Home();
            }
        });
        return emptyView;
    }

    /**
     * 回到首页
     */
    private void go2Home() {
        // Opens the main screen, posts EnabledFlag(true) on the default EventBus for its
        // subscribers, then closes this page.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new EnabledFlag(true));
        finish();
    }

    /**
     * 跳转到商品详情
     *
     * @param position 被点击项索引位置
     */
    private void go2GoodsDetail(int position) {
        // BaseQuickAdapter reports click positions counted within its data list, without the
        // header, so the position indexes getData() directly.
        String productId = mDiscountPromotionItemAdapter.getData().get(position).getLocalItemId();
        PageRouter.openProductDetailInStore((Context) this, productId, mStoreId);
    }

    /**
     * 初始化返回顶部ImageView
     */
    private void initScrollTopIv() {
        // A click jumps the list to its first row and hides the button at once. throttleFirst
        // drops any further clicks within 1000 ms of the first one.
        ViewScrollHelper.bindScrollTop(mRvPromotionDisplay, mIvScroll2Top);
        RxView.clicks(mIvScroll2Top).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mRvPromotionDisplay.scrollToPosition(0);
                mIvScroll2Top.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 初始化toolbar
     */
    private void initToolbar() {
        // This fixed page title is replaced by the promotion name after a successful load.
        setU1cityBaseToolBar(mToolbar, PAGE_TITLE);
        mIvShare.setVisibility(View.VISIBLE);
        mIvShare.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_title_share));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        // This is the same view as mIvShare. Letting only one click per second through keeps a
        // double tap from opening two share sheets.
        RxView.clicks(findViewById(R.id.toolbar_right_iv)).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                sharePromotionPage();
            }
        });
    }

    /**
     * 分享活动页
     */
    private void sharePromotionPage() {
        // Sharing needs a loaded promotion that has a name; before the first successful load, or
        // when the name is empty, a tap does nothing.
        if (mCurDiscountPromotionBean == null || StringUtils.isEmpty((CharSequence) mCurDiscountPromotionBean.getPromotionName())) {
            return;
        }
        String title = mCurDiscountPromotionBean.getPromotionName();
        // The link targets the H5 promotion page with the promotion id, current guider id and
        // store id as query parameters. It then passes through UrlParams.appendCommonParams before
        // it is set as the share target.
        String shareUrl = String.format("%s/easyAgentPromotion?easyPromotionId=%s&guideId=%s&storeId=%s",
                AppSession.getH5BaseUrl(),
                mPromotionId,
                AppSession.currentUser.getGuiderId(),
                mStoreId);
        //分享图片——为空则使用程序默认的
        String shareImgUrl;
        if (!TextUtils.isEmpty(mCurDiscountPromotionBean.getPicUrl())) {
            shareImgUrl = mCurDiscountPromotionBean.getPicUrl();
        } else {
            shareImgUrl = AppSession.getLogoUrl();
        }
        //商家名称
        String storeName = "";
        // An empty business name leaves storeName blank, so the share text starts directly with
        // the fixed phrase.
        if (!StringUtils.isEmpty((CharSequence) mCurDiscountPromotionBean.getBusinessName())) {
            storeName = mCurDiscountPromotionBean.getBusinessName();
        }
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(title);
        shareContent.setImageDesc(shareImgUrl);
        shareContent.setContent(String.format("%s最新热门活动，立即来抢~", storeName));
        shareContent.setTargetUrl(UrlParams.appendCommonParams(shareUrl));
        ShareTextEngine shareTextEngine = new ShareTextEngine();
        shareTextEngine.setText("扫码查看更多商品信息");
        shareContent.setEngine(shareTextEngine);
        ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return LAYOUT_RES_ID;
    }

    @Override
    public void getPromotionDataSuccess(boolean isRefresh, DiscountPromotionBean discountPromotionBean) {
        // Every response ends the refresh and re-enables it, and from here on an empty list shows
        // the empty view.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mDiscountPromotionItemAdapter.isUseEmpty(true);
        // A null promotion clears the list but leaves the toolbar, share button and header as they
        // were.
        if (discountPromotionBean == null) {
            mDiscountPromotionItemAdapter.setNewData(null);
            return;
        }
        mCurDiscountPromotionBean = discountPromotionBean;
        // The status is kept in a field because setHeadView and setCountDown both branch on it;
        // the toolbar title becomes the promotion name.
        mCurPromotionStatus = mCurDiscountPromotionBean.getPromotionStatus();
        setU1cityBaseToolBar(mToolbar, mCurDiscountPromotionBean.getPromotionName());
        // An ended promotion shows no products, so the cleared list brings up the empty view.
        // INVISIBLE keeps the share icon's space in the toolbar.
        if (mCurPromotionStatus == PromotionStatusCodeAnn.ENDED) {
            mIvShare.setVisibility(View.INVISIBLE);
            mDiscountPromotionItemAdapter.setNewData(null);
            return;
        }
        int total = mCurDiscountPromotionBean.getTotal();
        List<DiscountPromotionBean.ItemListBean> itemList = mCurDiscountPromotionBean.getItemList();
        if (itemList == null) {
            mDiscountPromotionItemAdapter.setNewData(null);
        } else {
            // This check runs before the new page is applied. It is true only when the list was
            // already empty and this page is empty too, as on a first load with no goods; a
            // refresh that returns nothing while old rows are shown still goes to setHeadView.
            if (CollectionUtils.isEmpty(mDiscountPromotionItemAdapter.getData()) && CollectionUtils.isEmpty(itemList)) {
                mIvShare.setVisibility(View.GONE);
                mIvEmptyIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.empty_image_product_list));
                mTvNoDataTip.setText(R.string.no_related_goods_tips);
            } else {
                setHeadView(mCurDiscountPromotionBean);
            }
            if (isRefresh) {
                mDiscountPromotionItemAdapter.setNewData(itemList);
            } else {
                mDiscountPromotionItemAdapter.addData(itemList);
            }
            // Paging continues only when this page brought items and the list still holds fewer
            // than total. For example, total 25 with 20 rows shown calls checkLoadMore, while 25
            // of 25 rows or an empty page ends loading with the footer hidden.
            if (!CollectionUtils.isEmpty(itemList) && mDiscountPromotionItemAdapter.getData().size() < total) {
                checkLoadMore(isRefresh, mDiscountPromotionItemAdapter, total, getPresenter().getPageSize());
            } else {
                mDiscountPromotionItemAdapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * 设置头部
     */
    private void setHeadView(DiscountPromotionBean discountPromotionBean) {
        if (!StringUtils.isEmpty((CharSequence) discountPromotionBean.getPromotionTips())) {
            mTvLevelTip.setVisibility(View.VISIBLE);
            mTvLevelTip.setText(discountPromotionBean.getPromotionTips());
        } else {
            mTvLevelTip.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty((CharSequence) discountPromotionBean.getSvipSummary())) {
            mTvOpenVip.setVisibility(View.GONE);
        } else {
            // A membership summary, when present, replaces the tip text set above and shows the
            // open-membership button.
            mTvLevelTip.setVisibility(View.VISIBLE);
            mTvLevelTip.setText(discountPromotionBean.getSvipSummary());
            mTvOpenVip.setVisibility(View.VISIBLE);
        }

        // The adapter is given the current status before the rest of the header is filled.
        mDiscountPromotionItemAdapter.setCurPromotionStatus(mCurPromotionStatus);
        if (mCurPromotionStatus == PromotionStatusCodeAnn.ENDED) {
            mIvShare.setVisibility(View.GONE);
            mTvNoDataTip.setText(R.string.u_are_late_promotion_ended);
            mDiscountPromotionItemAdapter.isUseEmpty(true);
        } else {
            mIvShare.setVisibility(View.VISIBLE);
            //banner高度
            if (!StringUtils.isEmpty((CharSequence) discountPromotionBean.getAdvertisementHeight())) {
                // Scales a height given for a 750-unit-wide design to the screen width. On a 1080
                // px screen, an advertisementHeight of 300 gives 1080 / 750 * 300 = 432 px, and
                // the banner spans the full width.
                int bannerHeight = (int) ((float) DensityUtils.getScreenWidth((Context) this) / 750f * NumberUtils.parseNumber(discountPromotionBean.getAdvertisementHeight()));
                mIvBanner.setLayoutParams(new ConstraintLayout.LayoutParams(DensityUtils.getScreenWidth((Context) this), bannerHeight));
            }
            //banner图
            if (!StringUtils.isEmpty((CharSequence) discountPromotionBean.getPicUrl())) {
                mIvBanner.setVisibility(View.VISIBLE);
                // An image URL sized for 800 is requested, and the loading drawable shows until
                // the image arrives.
                String imgUrl = ImageUrlHelper.getSizedImageUrl(this, discountPromotionBean.getPicUrl(), 800);
                ImageLoader.getInstance().displayImage(imgUrl, R.drawable.list_loading_goods2, mIvBanner);
            } else {
                mIvBanner.setVisibility(View.GONE);
            }
            // Only the value HIDE_PROMOTION_TIME hides the tag and status line; any other flag
            // value shows them and runs setCountDown.
            if (discountPromotionBean.getIsShowPromotionTime() == HIDE_PROMOTION_TIME) {
                mTvPromotionTag.setVisibility(View.GONE);
                mTvPromotionStatusInfo.setVisibility(View.GONE);
            } else {
                mTvPromotionTag.setVisibility(View.VISIBLE);
                mTvPromotionStatusInfo.setVisibility(View.VISIBLE);
                // An empty tag falls back to DEFAULT_TAG_TITLE.
                if (TextUtils.isEmpty(discountPromotionBean.getPromotionTag())) {
                    mTvPromotionTag.setText(DEFAULT_TAG_TITLE);
                } else {
                    mTvPromotionTag.setText(discountPromotionBean.getPromotionTag());
                }
                setCountDown(discountPromotionBean);
            }
        }
    }

    /**
     * 设置倒计时
     *
     * @param discountPromotionBean 活动数据
     */
    private void setCountDown(DiscountPromotionBean discountPromotionBean) {
        Date startTime = null;
        // The remaining time is measured from the server's time rather than the device clock.
        String currentDateStr = discountPromotionBean.getServerTime();
        String endTimeStr = discountPromotionBean.getEndTime();
        switch (mCurPromotionStatus) {
            // A promotion that has not started yet has no countdown, so any running one is
            // cancelled.
            case PromotionStatusCodeAnn.COMING_SOON:
                //销毁倒计时
                if (mPromotionCountDown != null) {
                    mPromotionCountDown.cancel();
                    mPromotionCountDown = null;
                }
                // 日期转换
                try {
                    // The start time is parsed without seconds; if parsing fails, startTime stays
                    // null and no start time is shown below.
                    startTime = mDateFormatWithoutSecond.parse(discountPromotionBean.getStartTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The start time is shown in the same yyyy-MM-dd HH:mm pattern it was parsed with.
                // DateFormat.parse ignores trailing text, so a value that also carries seconds
                // still parses, and the seconds are dropped.
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.main_color));
                mTvPromotionStatusInfo.setText(startTime == null ? "" : String.format("%s开始", mDateFormatWithoutSecond.format(startTime)));
                break;
            case PromotionStatusCodeAnn.ON_GONING:
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));
                try {
                    // For example, an end of 12:00:00 and a server time of 11:58:30 give 90000 ms,
                    // counted down in 1000 ms steps. If either string fails to parse, the field
                    // keeps its earlier value.
                    mValidPromotionMillisecond = mDateFormatWithSecond.parse(endTimeStr).getTime() - mDateFormatWithSecond.parse(currentDateStr).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Nothing starts when no time is left. An existing countdown is kept rather than
                // restarted, so later refreshes while the promotion runs leave the first timer
                // going.
                if (mValidPromotionMillisecond <= 0 || mPromotionCountDown != null) {
                    return;
                }
                mPromotionCountDown = new PromotionCountDown();
                mPromotionCountDown.setCountdownListener(new PromotionCountDown.CountdownListener() {
                    @Override
                    public void onTick(SpannableStringBuilder spannableStringBuilder) {
                        mTvPromotionStatusInfo.setText(spannableStringBuilder);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the page reloads from the first page to pick up
                        // the new status.
                        getPresenter().loadPromotionData(true, mPromotionId);
                    }
                });
                mPromotionCountDown.startCountDown(mValidPromotionMillisecond, 1000);
                break;
            // A paused promotion cancels its countdown and shows a fixed label instead.
            case PromotionStatusCodeAnn.PAUSED:
                //销毁倒计时
                if (mPromotionCountDown != null) {
                    mPromotionCountDown.cancel();
                    mPromotionCountDown = null;
                }
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.light_text_color));
                mTvPromotionStatusInfo.setText("已暂停");
                break;
            case PromotionStatusCodeAnn.ENDED:
                // The ended label is set here, and control then falls through to the default
                // break.
                mTvPromotionStatusInfo.setTextColor(ContextCompat.getColor(this, R.color.light_text_color));
                mTvPromotionStatusInfo.setText("已结束");
            default:
                break;
        }
    }

    @Override
    public void getPromotionDataFail(JsonResponse jsonResponse) {
        // A failed load clears the list and puts the response message in the empty view's tip, so
        // only the empty layout is visible.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.setEnableRefresh(true);
        mDiscountPromotionItemAdapter.isUseEmpty(true);
        mDiscountPromotionItemAdapter.setNewData(null);
        mIvShare.setVisibility(View.GONE);
        mTvNoDataTip.setText(jsonResponse.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same MOB_TAG, so Baidu statistics count
        // each visible period once.
        StatService.onPageStart(this, MOB_TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, MOB_TAG);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before teardown so its ticks and finish callback no longer
        // reach this page's views or presenter.
        if (mPromotionCountDown != null) {
            mPromotionCountDown.cancel();
            mPromotionCountDown = null;
        }
        super.onDestroy();
    }

}
