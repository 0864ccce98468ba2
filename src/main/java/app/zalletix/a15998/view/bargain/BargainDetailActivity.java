/*
 * Shows one user's bargain record: the record id comes from the launching intent, the presenter
 * loads its detail, and the result fills a header view that sits above a two-column grid of other
 * bargain items loaded page by page. The header holds one panel per bargain status, and the detail
 * callback makes one of them visible according to the status type, starting the progress and
 * share-button animations where needed. That callback also stores the bean and derives bargainId
 * and advertisementType, which the click handlers, the grid loading and sharing read later, so
 * these do nothing useful until a detail has arrived. The first load, pull-to-refresh and an
 * enabled FlagHolder event all go through getCustomerBargainDetail(), and each successful detail
 * then reloads the grid. onDestroy stops the share-button timer and the countdown and drops the
 * EventBus subscription.
 */
package app.zalletix.a15998.view.bargain;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.model.event.FlagHolder;
import app.zalletix.a15998.model.javabean.bargain.BargainDetailBean;
import app.zalletix.a15998.model.javabean.bargain.BargainListBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.sdk.umeng.share.BargainShareCallback;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.PosterSaveTipDialog;
import app.zalletix.a15998.view.PosterShareDialogType;
import app.zalletix.a15998.view.ShareWithPosterDialog;
import app.zalletix.a15998.view.customizedView.BargainSuccessView;
import app.zalletix.a15998.view.customizedView.RollingCarouselView;
import app.zalletix.a15998.view.customizedView.RoundedRectProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareParams;
import welrevio.umengcenter.share.view.ProductShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 砍价详情
 */
public class BargainDetailActivity extends LdyBaseMvpActivity<BargainDetailContract.View, BargainDetailPresenter>
        implements BargainDetailContract.View {

    /**
     * Stays true until the first successful detail callback ends; showShareDialog opens the share
     * sheet by itself only while it is still true, so later refreshes never reopen it.
     */
    private boolean mIsFirstIn = true;

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        // setImmersion reads the toolbar field, which is injected through @Bind, so binding must
        // already be done when onCreateMvp runs.
        setImmersion();
        // If the extra is missing, getStringExtra returns null and that null replaces the empty
        // default. The share and pay handlers then see no id.
        if (getIntent() != null) {
            bargainDetailId = getIntent().getStringExtra("bargainDetailId");
        }
        // Registered before the first request so onDetailEvent can reload the page; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initTitle();
        // initRecyclerView ends by sending the first detail request, so bindEvent attaches its
        // click handlers while the response may still be pending. That is why most handlers check
        // mDetailBean or a derived field first.
        initRecyclerView();
        bindEvent();
    }

    private void initTitle() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText("砍价详情");
        // The share icon is shown up front and hidden again only when the detail request fails
        // with a warning.
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
    }

    /**
     * Tracks whether the helper list is expanded to every helper (true) or collapsed to the first
     * three (false); each click on the more text flips it.
     */
    private boolean isOpen = false;
    /**
     * Empty until a detail arrives; the look-more buttons check it and do nothing while it is
     * empty, and getBargainList sends it with each page request.
     */
    private String advertisementType = "";
    private String bargainDetailId = "";
    /**
     * Filled from the detail bean; used for the grid request, the product page, the list page and
     * the rule page, and stays empty before the first detail.
     */
    private String bargainId = "";

    private void initRecyclerView() {
        // The refresh header does not push the content down, and the content ignores touches while
        // a refresh is running, so a second load cannot be started from the grid at the same time.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull only reloads the detail; the grid is then reloaded from the detail
                // callback through getBargainList(true).
                getCustomerBargainDetail();
            }
        });
        // The header is inflated with no parent and its views are looked up by hand, because the
        // @Bind fields cover only the activity layout and not this inflated view.
        headView = LayoutInflater.from(this).inflate(R.layout.head_bargain_detail, null);
        bargainGoodsRl = (RelativeLayout) ButterKnife.findById(headView, R.id.bargain_goods_rl);
        rollingCarouselNewsView = (RollingCarouselView) ButterKnife.findById(headView, R.id.rolling_carousel_news_view);
        bargainRule = (TextView) ButterKnife.findById(headView, R.id.bargain_rule);
        bargainDetailPic = (ImageView) ButterKnife.findById(headView, R.id.bargain_detail_pic);
        bargainDetailPicStatus = (ImageView) ButterKnife.findById(headView, R.id.bargain_detail_pic_status);
        bargainDetailTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_detail_title);
        bargainDetailSku = (TextView) ButterKnife.findById(headView, R.id.bargain_detail_sku);
        bargainDetailNum = (TextView) ButterKnife.findById(headView, R.id.bargain_detail_num);
        bargainDetailOriginalPrice = (TextView) ButterKnife.findById(headView, R.id.bargain_detail_original_price);
        bargainDetailPrice = (TextView) ButterKnife.findById(headView, R.id.bargain_detail_price);
        // Scales x from 1 to 0.9 while y stays at 1, pivoting on the horizontal centre and bottom
        // edge. With REVERSE and INFINITE it shrinks over 1000 ms, grows back over 1000 ms and
        // repeats; startScaleAnimation restarts it on the share button every 2000 ms.
        scaleAnimation = new ScaleAnimation(1,0.9f,1,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,1);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        //砍价中
        underwayLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_underway_ll);
        bargainLimitTv = (TextView) ButterKnife.findById(headView, R.id.bargain_limit_tv);
        alreadyCutTv = (TextView) ButterKnife.findById(headView, R.id.already_cut_tv);
        seekBar = (SeekBar) ButterKnife.findById(headView, R.id.seek_bar);
        // The progress bar is display only: touch, click and focus are turned off, and its value
        // is set only by reset().
        seekBar.setClickable(false);
        seekBar.setEnabled(false);
        seekBar.setSelected(false);
        seekBar.setFocusable(false);
        shareBt = (FrameLayout) ButterKnife.findById(headView, R.id.share_bt);
        // The countdown is given the bean only in the in-progress status, and its timing is
        // cancelled in onDestroy.
        countView = (BargainDetailTimeCountView) ButterKnife.findById(headView, R.id.barginTimeCountView);

        //已结束
        outOfStockLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_out_of_stock_ll);
        oosTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_out_of_stock_title);
        oosLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.oos_look_more_bt);

        //已结束
        successOvertimeLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_success_overtime_ll);
        successOvertimeTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_success_overtime_title);
        successOvertimeLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_overtime_look_more_bt);

        //待支付
        successWaitPayLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_success_wait_pay_ll);
        successAlreadyCutTv = (TextView) ButterKnife.findById(headView, R.id.success_already_cut_tv);
        successWaitPayBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_wait_pay_bt);
        successWaitPayLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_wait_pay_look_more_bt);

        //已支付待提交
        successSubmitOrderLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_success_submit_order_ll);
        successSubmitOrderTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_success_submit_order_title);
        successSubmitOrderBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_submit_order_bt);
        successSubmitOrderLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_submit_order_look_more_bt);

        //砍价成功
        successAlreadyPayLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_success_already_pay_ll);
        successAlreadyPayTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_success_already_pay_title);
        successCheckOrderBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_already_pay_check_order_bt);
        successAlreadyPayLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.success_already_pay_look_more_bt);

        //砍价失败
        failLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_fail_ll);
        failTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_fail_title);
        failBar = (SeekBar) ButterKnife.findById(headView, R.id.fail_seek_bar);
        failCutBar = (RoundedRectProgressBar) ButterKnife.findById(headView, R.id.fail_cut_bar);
        failPayLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.bargain_fail_look_more_bt);

        //商品变更
        goodsChangeLl = (LinearLayout) ButterKnife.findById(headView, R.id.bargain_goods_change_ll);
        goodsChangeTitle = (TextView) ButterKnife.findById(headView, R.id.bargain_goods_change_title);
        goodsChangeLookMoreBt = (FrameLayout) ButterKnife.findById(headView, R.id.bargain_goods_change_look_more_bt);

        //更多砍价商品
        moreGoodsTiTle = (TextView) ButterKnife.findById(headView, R.id.more_goods_title);

        //助力砍价
        helpCutLl = (LinearLayout) ButterKnife.findById(headView, R.id.help_cut_ll);
        cutRecy = (RecyclerView) ButterKnife.findById(headView, R.id.cut_recy);
        cutMoreTv = (TextView) ButterKnife.findById(headView, R.id.cut_more_tv);

        //助力砍价adapter
        show3CustomerList = new ArrayList<>();
        // Both helper lists are created once and reused; each detail callback clears and refills
        // them instead of replacing the objects.
        showAllCustomerList = new ArrayList<>();
        helpCutAdapter = new BargainDetailHelpCutAdapter(R.layout.item_help_cut_customer);
        // Vertical scrolling is turned off so the helper list lays out every row inside the header
        // and moves with the outer grid instead of scrolling by itself.
        cutRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        cutRecy.setAdapter(helpCutAdapter);
        cutRecy.setNestedScrollingEnabled(false);

        //更多商品adapter
        moreGoodsAdapter = new BargainDetailMoreGoodsAdapter(R.layout.item_bargain_detail_more_goods);
        // The whole status header becomes the grid adapter's header, so it takes adapter position
        // 0 and scrolls with the grid items; the item decoration below depends on this.
        moreGoodsAdapter.addHeaderView(headView);
        // Keeps the header shown alongside the empty view, so the status panels stay visible when
        // the grid has no items.
        moreGoodsAdapter.setHeaderAndEmpty(true);
        moreGoodsAdapter.openLoadAnimation();
        moreGoodsAdapter.setLoadMoreView(new BargainDetailLoadMoreView());
        moreGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a page is appended; the list success and
                // failure callbacks both turn it back on.
                mRefreshLayout.setEnableRefresh(false);
                getBargainList(false);
            }
        }, moreRecy);
        moreGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PageRouter.openBargainProductDetail(
                        BargainDetailActivity.this,
                        moreGoodsAdapter.getData().get(position).getLocalItemId(),
                        moreGoodsAdapter.getData().get(position).getBargainId(),
                        "",
                        ""
                );
            }
        });
        // Two columns; the decoration below sets the gaps by odd or even adapter position.
        moreRecy.setLayoutManager(new GridLayoutManager(this, 2));
        moreRecy.addItemDecoration(getItemDecoration());
        moreRecy.setAdapter(moreGoodsAdapter);
        moreRecy.setNestedScrollingEnabled(false);

        rollingCarouselNewsView.setOnItemClickListener(new RollingCarouselView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {

            }
        });
        // First detail request. The grid is requested only after this returns, because the grid
        // request needs advertisementType and bargainId from the detail.
        getCustomerBargainDetail();
    }


    private void bindEvent() {
        //显示更多砍价的人
        RxView.clicks(cutMoreTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Expanding shows the full list and sets the text to collapse. Collapsing shows
                // the first three again and scrolls the outer grid to adapter position 2.
                isOpen = !isOpen;
                if (isOpen) {
                    cutMoreTv.setText("收起");
                    helpCutAdapter.setNewData(showAllCustomerList);
                } else {
                    cutMoreTv.setText("查看更多");
                    helpCutAdapter.setNewData(show3CustomerList);
                    moreRecy.scrollToPosition(2);
                }
            }
        });

        // Each click stream here uses throttleFirst(1 s): the first click passes and any further
        // clicks within the next second are dropped, so a fast double tap opens one page only.
        RxView.clicks(bargainGoodsRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until a detail with a local item id has been loaded.
                if (mDetailBean != null && !StringUtils2.isEmpty(mDetailBean.getLocalItemId())) {
                    PageRouter.openBargainProductDetail(
                            BargainDetailActivity.this,
                            mDetailBean.getLocalItemId(),
                            bargainId,
                            "",
                            ""
                    );
                }
            }
        });

        RxView.clicks(toolbarRightIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // share() returns at once until a detail is loaded and bargainDetailId is set, so
                // early taps on the toolbar icon are ignored.
                share();
            }
        });

        RxView.clicks(shareBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                share();
            }
        });

        //已结束的去看看别的砍价
        RxView.clicks(oosLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Every look-more button uses this same check. advertisementType is set in the
                // same callback that sets mDetailBean, so both are present or both are missing.
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });

        //已结束的看一看别的砍价
        RxView.clicks(successOvertimeLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });
        //已支付待提交去提交
        RxView.clicks(successWaitPayBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The pay and submit buttons need only the id from the intent, so they work even
                // before the detail has been loaded.
                if (!StringUtils2.isEmpty(bargainDetailId)) {
                    PageRouter.openH5Path(BargainDetailActivity.this, bargainDetailId);
                }
            }
        });
        //已支付待提交看一看别的砍价
        RxView.clicks(successWaitPayLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });

        //已提交待支付去支付
        RxView.clicks(successSubmitOrderBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!StringUtils2.isEmpty(bargainDetailId)) {
                    PageRouter.openH5Path(BargainDetailActivity.this, bargainDetailId);
                }
            }
        });
        //已提交待支付看一看别的砍价
        RxView.clicks(successSubmitOrderLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });

        //已砍完待支付去查看订单
        RxView.clicks(successCheckOrderBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The order page opens only when the loaded detail carries an order id.
                if (mDetailBean != null && !StringUtils2.isEmpty(mDetailBean.getOrderId())) {
                    PageRouter.openOrderDetail(BargainDetailActivity.this, mDetailBean.getOrderId());
                }
            }
        });
        //已砍完待支付去查看订单看一看别的砍价
        RxView.clicks(successAlreadyPayLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });

        //砍价失败看一看别的砍价
        RxView.clicks(failPayLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });

        //商品变更看一看别的砍价
        RxView.clicks(goodsChangeLookMoreBt).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mDetailBean != null && !StringUtils2.isEmpty(advertisementType)) {
                    PageRouter.openBargainList(BargainDetailActivity.this, advertisementType, bargainId);
                }
            }
        });

        //砍价规则
        RxView.clicks(bargainRule).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The rule page is opened with bargainId, which comes from the loaded detail, so
                // nothing happens before the detail arrives.
                if (mDetailBean != null) {

                    showBargainRule(bargainId);
                }
            }
        });
    }


    /**
     * Holds the last non-null detail from the callback and stays null until the first success; the
     * click handlers, share() and showPosterDialog read it.
     */
    private BargainDetailBean mDetailBean;
    private void showBargainRule(String bargainId) {
        PageRouter.openH5Bargain(mContext, bargainId);
    }

    /**
     * This timer and task drive the share-button pulse only. They are separate from the timer that
     * animates the progress bars.
     */
    private TimerTask mTimerTask = null;
    private Timer mTimer = null;

    /**
     * Builds a timer and task only when the fields are null, then schedules the task to fire at
     * once and every 2000 ms after that, each time posting startAnimation to the UI thread. A
     * TimerTask can be scheduled only once, and scheduling it again throws IllegalStateException,
     * so callers run stopTimer() first so that new objects are made here.
     */
    public void startScaleAnimation(FrameLayout view) {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.startAnimation(scaleAnimation);
                        }
                    });
                }
            };
        }

        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 2000);
        }

    }

    /**
     * Cancels and clears both objects so the next startScaleAnimation makes new ones. Every status
     * branch calls it, and so does onDestroy; only the in-progress branch starts the pulse again.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 获取砍价详情
     */
    private void getCustomerBargainDetail() {
        // The presenter replies through getCustomerBargainDetail(BargainDetailBean) or
        // getCustomerBargainDetailFail.
        getPresenter().getBargainDetail(bargainDetailId);
    }

    /**
     * 获取更多砍价商品
     */
    private void getBargainList(boolean isRefresh) {
        // isRefresh true makes the list callback replace the grid data, false makes it append. The
        // advertisementType and bargainId sent here must already come from a loaded detail.
        getPresenter().loadBargainList(isRefresh, advertisementType, bargainId);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bargain_detail;
    }

    @NonNull
    @Override
    public BargainDetailPresenter createPresenter() {
        return new BargainDetailPresenter(this);
    }

    private View headView;
    /**
     * One panel per status. For status types 1 to 8 the detail callback shows one panel and hides
     * the other seven.
     */
    private LinearLayout underwayLl,successOvertimeLl,successWaitPayLl, successSubmitOrderLl ,successAlreadyPayLl,
            failLl,outOfStockLl,goodsChangeLl;
    private FrameLayout oosLookMoreBt,successOvertimeLookMoreBt,successWaitPayLookMoreBt,successSubmitOrderLookMoreBt,
            successAlreadyPayLookMoreBt,failPayLookMoreBt,successWaitPayBt,successSubmitOrderBt,successCheckOrderBt,
            goodsChangeLookMoreBt,shareBt;
    private RollingCarouselView rollingCarouselNewsView;
    private RelativeLayout bargainGoodsRl;
    private BargainDetailTimeCountView countView;
    private SeekBar seekBar,failBar;
    private TextView bargainRule,alreadyCutTv,successAlreadyCutTv,failTitle,bargainLimitTv,cutMoreTv,
            bargainDetailTitle,bargainDetailSku,bargainDetailNum,bargainDetailOriginalPrice,bargainDetailPrice,moreGoodsTiTle,
            oosTitle,successOvertimeTitle,successSubmitOrderTitle,successAlreadyPayTitle,goodsChangeTitle;
    private ImageView bargainDetailPic,bargainDetailPicStatus;
    private RecyclerView cutRecy;
    private LinearLayout helpCutLl;
    private RoundedRectProgressBar failCutBar;
    @Bind(R.id.more_recy)
    RecyclerView moreRecy;
    private BargainDetailMoreGoodsAdapter moreGoodsAdapter;
    private BargainDetailHelpCutAdapter helpCutAdapter;
    /**
     * When there are more than three helpers, this holds the first three entries of the full list;
     * otherwise the adapter is given the full list directly.
     */
    private List<BargainDetailBean.customerListBean> show3CustomerList;
    private List<BargainDetailBean.customerListBean> showAllCustomerList;
    /**
     * Always two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.data_none_layout)
    RelativeLayout dataNoneLayout;
    @Bind(R.id.empty_view_iv)
    ImageView emptyIv;
    @Bind(R.id.empty_view_tv)
    TextView emptyTv;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;
    @Bind(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.vw_loading)
    View vwLoading;

    /**
     * Builds a full-size BargainSuccessView with text and avatar for each entry and hands the
     * views to the carousel, but only when there are more than three entries. With one to three
     * entries nothing is set and the carousel keeps whatever it showed before.
     */
    private void addNews(List<BargainDetailBean.successCustomerListBean> list) {
        List<View> views = new ArrayList<>();
        if (list.size() > 3) {
            for (BargainDetailBean.successCustomerListBean details : list) {
                BargainSuccessView view = new BargainSuccessView(this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setContent(details.getContent());
                view.setHead(details.getPicUrl());
                views.add(view);
            }
            rollingCarouselNewsView.setViews(views);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDetailEvent(FlagHolder event) {
        // Delivered on the main thread. A null or disabled event is ignored; an enabled one
        // reloads the detail, which in turn reloads the grid.
        if (event == null || !event.isEnabled()) {
            return;
        }
        getCustomerBargainDetail();
    }

    /**
     * One animation instance is shared by every pulse restart; it is built in initRecyclerView
     * before any status branch can start the timer.
     */
    private ScaleAnimation scaleAnimation;

    /**
     * Position 0 is the header and gets no offsets. Every other item gets a 7 dp bottom gap; odd
     * positions get 7 dp left and 3 dp right, even positions 3 dp left and 7 dp right. When
     * positions 1 and 2 share a row, that leaves 7 dp at both outer edges and 3 + 3 = 6 dp between
     * them.
     */
    private RecyclerView.ItemDecoration getItemDecoration(){
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int Vspace = DensityUtil.dip2px(BargainDetailActivity.this, 7);
                int Hspace = DensityUtil.dip2px(BargainDetailActivity.this, 3);
                if (parent.getChildAdapterPosition(view) != 0)//第一个不设置
                {
                    outRect.bottom = Vspace;
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = Vspace;
                        outRect.left = Hspace;
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = Vspace;
                        outRect.right = Hspace;
                    }
                }
            }
        };
    }

    @Override
    public void getCustomerBargainDetail(BargainDetailBean mDetailBean) {
        // Pull-to-refresh is turned back on (load-more turned it off) and the refresh animation
        // ends whether or not a bean came back. A null bean changes nothing else, so the loading
        // view stays up.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (mDetailBean != null) {
            // bargainType 1 picks the zero-price poster layout and any other value picks the
            // normal one; showPosterDialog later passes this type to the poster dialog.
            mPosterShowType = 1 == mDetailBean.getBargainType()? PosterShareDialogType.FROM_0_BARGIN_DETAIL : PosterShareDialogType.FROM_NORMAL_BARGAIN_DETAIL;
            this.mDetailBean = mDetailBean;
            //更新广告位类型
            advertisementType = 1 == mDetailBean.getBargainType()? "41":"42";
            // advertisementType and bargainId are set before the grid request below, because
            // getBargainList reads both fields.
            bargainId = mDetailBean.getBargainId();
            //获取更多砍价商品
            getBargainList(true);
            //商品详情
            ImageLoader.getInstance().loadImage(mDetailBean.getPicUrl(), R.drawable.list_loading_goods2, bargainDetailPic);
            // The product image, title, SKU, stock line, struck-out original price and bottom
            // price are rewritten on every refresh, whatever the status.
            bargainDetailTitle.setText(mDetailBean.getTitle());
            bargainDetailSku.setText(mDetailBean.getSku());

            bargainDetailNum.setText("剩余" + mDetailBean.getPromotionItemNum()+"件 | " + mDetailBean.getCustomerNumTips());
            bargainDetailOriginalPrice.setText("¥ " + mDetailBean.getPrice());
            // setFlags replaces every paint flag with just strike-through and anti-alias, so the
            // original price is drawn crossed out.
            bargainDetailOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);


            bargainDetailPrice.setText("砍后价：¥"+(mDetailBean.getStringBottomPrice()));


            // Status types 1 to 8 each show their own panel and hide the other seven. Any other
            // value leaves the panels and the pulse timer as they were. Each listed case calls
            // stopTimer, and only case 1 starts the pulse again.
            switch (mDetailBean.getBargainStatusTitleType()) {
                //砍价进行中
                case 1:
                    //显示进行中
                    underwayLl.setVisibility(View.VISIBLE);
                    //隐藏其他所有消息
                    successWaitPayLl.setVisibility(View.GONE);
                    successSubmitOrderLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    // Stopping first is required: startScaleAnimation makes a new task only when
                    // the field is null, and a task already scheduled cannot be scheduled again.
                    stopTimer();
                    startScaleAnimation(shareBt);
                    //静态更新数据
                    if (!StringUtils2.isEmpty(mDetailBean.getBargainLimitTips())) {
                        // The limit line is shown only when the tip text is not empty; otherwise
                        // it is removed from the layout.
                        bargainLimitTv.setVisibility(View.VISIBLE);
                        bargainLimitTv.setText(mDetailBean.getBargainLimitTips());
                    } else {
                        bargainLimitTv.setVisibility(View.GONE);
                    }

                    // The amounts are yellow and larger than the white text around them, for
                    // example cut 12.5 with 7.5 left reads "已砍 12.50元,  还差7.50元".
                    alreadyCutTv.setText(new SpanUtils()
                            .append((CharSequence) "已砍 ").setFontSize(14, true).setForegroundColor(ResourceUtils.getColor(R.color.white))
                            .append((CharSequence) decimalFormat.format(mDetailBean.getHasBargainAmount())).setFontSize(18, true).setForegroundColor(Color.parseColor("#FBFD38"))
                            .append((CharSequence) "元,  还差").setFontSize(14, true).setForegroundColor(ResourceUtils.getColor(R.color.white))
                            .append((CharSequence) decimalFormat.format(mDetailBean.getRestBargainAmount())).setFontSize(14, true).setForegroundColor(Color.parseColor("#FBFD38"))
                            .append((CharSequence) "元").setFontSize(14, true).setForegroundColor(ResourceUtils.getColor(R.color.white))
                            .create());

                    // The share of the total amount already cut, scaled to 0–100 and stored in
                    // progress, which is the stop value that reset() animates toward.
                    progress = (mDetailBean.getHasBargainAmount() / mDetailBean.getBargainAmount()) * 100;
                    LogUtil.debug("bargainLog","progress1="+progress);
                    LogUtil.debug("bargainLog","progress2="+(int)progress);
                    // Starts the animation that fills seekBar and failCutBar up to progress,
                    // replacing any run still going from an earlier refresh.
                    reset();
                    //倒计时
                    countView.setTime(mDetailBean);
                    // Runs before mIsFirstIn is cleared at the end of this callback, so the
                    // automatic share can happen on the first load only.
                    showShareDialog(mDetailBean);
                    break;

                //砍价成功待提交
                case 2:
                    //显示砍价成功
                    successWaitPayLl.setVisibility(View.VISIBLE);
                    //隐藏其他所有消息
                    successSubmitOrderLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    stopTimer();
                    // The amount to pay is the parsed original price minus the amount already cut,
                    // for example price "99" with 30 cut shows "69.00".
                    successAlreadyCutTv.setText(new SpanUtils()
                            .append((CharSequence) "已砍 ").setFontSize(14, true).setForegroundColor(ResourceUtils.getColor(R.color.white))
                            .append((CharSequence) decimalFormat.format(mDetailBean.getHasBargainAmount())).setFontSize(18, true).setForegroundColor(Color.parseColor("#FBFD38"))
                            .append((CharSequence) "元,  支付").setFontSize(14, true).setForegroundColor(ResourceUtils.getColor(R.color.white))
                            .append((CharSequence) decimalFormat.format(NumberUtils.toDouble(mDetailBean.getPrice()) - mDetailBean.getHasBargainAmount())).setFontSize(14, true).setForegroundColor(Color.parseColor("#FBFD38"))
                            .append((CharSequence) "元即可拿到商品").setFontSize(14, true).setForegroundColor(ResourceUtils.getColor(R.color.white))
                            .create());
                    break;

                //砍价超时过期
                case 3:
                    //显示砍价失败
                    successOvertimeLl.setVisibility(View.VISIBLE);
                    successOvertimeTitle.setText(mDetailBean.getBargainStatusTitle());
                    //隐藏其他所有消息
                    successWaitPayLl.setVisibility(View.GONE);
                    successSubmitOrderLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    stopTimer();
                    break;

                //已下单完成支付
                case 4:
                    //显示已支付砍价成功，需自己前往提货
                    successAlreadyPayLl.setVisibility(View.VISIBLE);
                    successAlreadyPayTitle.setText(mDetailBean.getBargainStatusTitle());
                    //隐藏其他所有消息
                    successWaitPayLl.setVisibility(View.GONE);
                    successSubmitOrderLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    stopTimer();
                    break;

                //砍价失败待购买
                case 5:
                    //显示砍价失败
                    failLl.setVisibility(View.VISIBLE);
                    failTitle.setText(mDetailBean.getBargainStatusTitle());
                    //隐藏其他所有消息
                    successWaitPayLl.setVisibility(View.GONE);
                    successSubmitOrderLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    // The failed panel shows the same cut percentage; reset() fills its bar with
                    // the same stepped animation used in the in-progress status.
                    progress = (mDetailBean.getHasBargainAmount() / mDetailBean.getBargainAmount()) * 100;
                    LogUtil.debug("bargainLog","fail progress="+progress);
                    reset();
                    stopTimer();
                    break;
                case 6:
                    //显示活动结束
                    outOfStockLl.setVisibility(View.VISIBLE);
                    oosTitle.setText(mDetailBean.getBargainStatusTitle());
                    //隐藏其他所有消息
                    successWaitPayLl.setVisibility(View.GONE);
                    successSubmitOrderLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    stopTimer();
                    break;
                //已下单待完成支付
                case 7:
                    //显示砍价成功
                    successSubmitOrderLl.setVisibility(View.VISIBLE);
                    successSubmitOrderTitle.setText(mDetailBean.getBargainStatusTitle());
                    //隐藏其他所有消息
                    successWaitPayLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    goodsChangeLl.setVisibility(View.GONE);
                    stopTimer();
                    break;
                //商品变更
                case 8:
                    //显示商品变更
                    goodsChangeLl.setVisibility(View.VISIBLE);
                    goodsChangeTitle.setText(mDetailBean.getBargainStatusTitle());
                    //隐藏其他所有消息
                    successSubmitOrderLl.setVisibility(View.GONE);
                    successWaitPayLl.setVisibility(View.GONE);
                    underwayLl.setVisibility(View.GONE);
                    successOvertimeLl.setVisibility(View.GONE);
                    successAlreadyPayLl.setVisibility(View.GONE);
                    failLl.setVisibility(View.GONE);
                    outOfStockLl.setVisibility(View.GONE);
                    stopTimer();
                    break;
            }
            showAllCustomerList.clear();
            showAllCustomerList.addAll(mDetailBean.getCustomerList());
            // More than three helpers shows the first three plus the more toggle. None hides the
            // whole helper section. One to three shows them all and hides the toggle. Each refresh
            // collapses the list back to three even if it was expanded.
            if (showAllCustomerList.size() > 3) {
                helpCutLl.setVisibility(View.VISIBLE);
                show3CustomerList.clear();
                show3CustomerList.add(showAllCustomerList.get(0));
                show3CustomerList.add(showAllCustomerList.get(1));
                show3CustomerList.add(showAllCustomerList.get(2));
                cutMoreTv.setVisibility(View.VISIBLE);
                helpCutAdapter.setNewData(show3CustomerList);
            } else if (showAllCustomerList.size() == 0){
                helpCutLl.setVisibility(View.GONE);
            } else {
                helpCutLl.setVisibility(View.VISIBLE);
                cutMoreTv.setVisibility(View.GONE);
                helpCutAdapter.setNewData(showAllCustomerList);
            }

            // The carousel is only updated when the roll list is present and not empty; addNews
            // also needs more than three entries before it changes anything.
            if (mDetailBean.getRollCustomerList() != null && mDetailBean.getRollCustomerList().size() > 0) {
                addNews(mDetailBean.getRollCustomerList());
            }
            // Hides the loading and empty views once a detail has been shown.
            vwLoading.setVisibility(View.GONE);
            dataNoneLayout.setVisibility(View.GONE);
            // Cleared last, after the in-progress branch has had its chance to open the share
            // sheet.
            mIsFirstIn = false;
        }
    }

    public void showShareDialog(BargainDetailBean mDetailBean){
        //砍价进行中，并且未分享过直接弹出分享
        if (mIsFirstIn && mDetailBean.getIsShare() == 0) {
            // Opens the share sheet automatically only on the first detail callback and only when
            // the bean reports isShare == 0; it is called only from the in-progress branch.
            share();
        }
    }


    @Override
    public void getCustomerBargainDetailFail(JsonResponse jsonResponse) {
        mRefreshLayout.setEnableRefresh(true);
        // 异常
        mRefreshLayout.finishRefresh();

        // Only a warning response changes the page: the status header is removed from the grid,
        // the empty layout shows a store message, and the share icon and loading view are hidden.
        // Any other failure just ends the refresh animation.
        if (jsonResponse.isWarning()) {
            moreGoodsAdapter.removeHeaderView(headView);
            emptyIv.setImageResource(R.drawable.empty_image_promotion_shop);
            emptyTv.setText("您所在的门店暂时不参与该活动！");
            dataNoneLayout.setVisibility(View.VISIBLE);
            toolbarRightIv.setVisibility(View.GONE);
            vwLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBargainList(Boolean refresh,BargainListBean listBean) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // An empty page hides the more-goods title and leaves the grid data and load-more state
        // untouched, so checkLoadMore is not called for it.
        if (CollectionUtils.isEmpty(listBean.getBargainList())) {
            moreGoodsTiTle.setVisibility(View.GONE);
        } else {
            moreGoodsTiTle.setVisibility(View.VISIBLE);
            // A refresh replaces the grid items; a load-more page is appended after them.
            if (refresh) {
                moreGoodsAdapter.setNewData(listBean.getBargainList());
            } else {
                moreGoodsAdapter.addData(listBean.getBargainList());
            }
            // The total comes as a string and is parsed with NumberUtils.toInt, and then
            // checkLoadMore works out the load-more state from it and the presenter's page size.
            checkLoadMore(refresh, moreGoodsAdapter, NumberUtils.toInt(listBean.getTotal()), getPresenter().getPageSize());
        }
    }

    @Override
    public void getBargainListFail(JsonResponse jsonResponse) {
        // A failed page turns pull-to-refresh back on, ends the refresh and hides the more-goods
        // title; the grid items already loaded stay.
        mRefreshLayout.setEnableRefresh(true);
        // 异常
        mRefreshLayout.finishRefresh();
        moreGoodsTiTle.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the share-button pulse, the countdown and the EventBus subscription that
        // onCreateMvp started.
        stopTimer();
        countView.cancelTime();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Timer for the progress-bar animation in reset(); each call replaces it with a new one.
     */
    private Timer timer;
    /**
     * mProgress is the current animation step that reset() raises by one per tick. mPosterShowType
     * is set in the detail callback and read by showPosterDialog.
     */
    private int mProgress, mPosterShowType;
    /**
     * Target percentage from the last in-progress or failed detail; reset() stops once mProgress
     * passes it.
     */
    private double progress;
    /**
     * Animates both bars from 0 up to the computed percentage, one step every 30 ms, on a timer
     * thread. The loop stops once the step passes progress, so a progress of 25.0 sets 0..25 and
     * stops after about 26 ticks (about 0.8 s). Each call cancels any earlier timer, then starts
     * a new timer and replaces the field.
     */
    private void reset() {
        if (timer != null) {
            timer.cancel();
        }
        mProgress = 0;
        // The task captures this local timer, so it cancels its own timer even after a later
        // reset() has moved the field to a newer one.
        final Timer currentTimer = new Timer();
        timer = currentTimer;
        timer.schedule(new TimerTask() {
            public void run() {
                seekBar.setProgress(mProgress);
                failCutBar.setProgress(mProgress);
                mProgress++;
                if (mProgress > progress){
                    currentTimer.cancel();
                }
            }
        }, 0, 30);
    }

    /**
     * Created on the first call to showPosterDialog and reused after that, keeping the same save
     * and share callback.
     */
    private ShareWithPosterDialog mShareWithPosterDialog;
    private String mQrTargetUrl;
    private void share() {
        // Returns quietly until a detail is loaded and the record id is present, so every share
        // entry point is a no-op before that.
        if (mDetailBean == null || StringUtils2.isEmpty(bargainDetailId)) {
            return;
        }

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle("我在砍价拿" + mDetailBean.getTitle());
        shareContent.setContent("砍价活动火热进行中，赶快来看看吧~");
        shareContent.setImageDesc(mDetailBean.getPicUrl());
        // The share link is the H5 base URL plus a bargainDetail path, with the business id,
        // customer id, store id, app=1 and this record's id as query parameters.
        mQrTargetUrl = AppSession.getH5BaseUrl()
                + "/bargainDetail?tmallShopId="
                + AppSession.currentUser.getBusinessId()+ "&easyAgentId="
                + AppSession.getCustomerId()
                + "&storeId="
                + AppSession.currentUser.getStoreId()
                + "&app=1" + "&myBargainId="
                + bargainDetailId;
        // The shared common parameters are added to the link; the result is both the share target
        // and the value kept in mQrTargetUrl.
        mQrTargetUrl = UrlParams.appendCommonParams(mQrTargetUrl);
        shareContent.setTargetUrl(mQrTargetUrl);

        Platform[] platforms = null;
        // When both mini-program fields are non-empty, the platform set for code 3 is used and the
        // two values travel in a ShareParams engine on the content; otherwise the set for code 4
        // is used with no engine.
        if (!StringUtils2.isEmpty(mDetailBean.getWxMiniProgramCodeUrl()) && !StringUtils2.isEmpty(mDetailBean.getWxMiniProgramUserName())) {
            platforms = ShareConfig.getPlatformsByCode(3);
            ShareParams engine = new ShareParams();
            engine.setTitle(mDetailBean.getWxMiniProgramCodeUrl());
            engine.setUrl(mDetailBean.getWxMiniProgramUserName());
            shareContent.setEngine(engine);
        } else {
            platforms = ShareConfig.getPlatformsByCode(4);
        }

        // The HTML tip puts the amount already cut in red between dark grey text; Html.fromHtml
        // turns it into styled text for the share panel, together with the status type.
        String bargainTip = "<font color='#343434'>您已砍</font><font color='#FF0000'>" + mDetailBean.getHasBargainAmount() + "</font><font color='#343434'>元，赶快分享好友帮砍吧~</font>";
        if (mDetailBean.getHasBargainAmount() > 0 && mDetailBean.getIsShare() == 1) {
        }
        ProductShareUi shareUi = new ProductShareUi(mContext);
        shareUi.setTip(Html.fromHtml(bargainTip), "", mDetailBean.getBargainStatusTitleType());

        BargainShareCallback callback = new BargainShareCallback(this);
        callback.setShareId(bargainDetailId);
        // The poster option is turned on only when the bean reports isShare == 1; the callback
        // also carries the record id.
        callback.setPosterEnabled(mDetailBean.getIsShare() == 1);
        // All further share steps, including which platform is picked, happen in ShareHelper and
        // the callback.
        ShareHelper.share(mContext, shareContent, platforms, shareUi, callback);
    }


    public void showPosterDialog(){
        // The dialog and its callback are built once; later calls only show it again with the
        // current detail values.
        if(mShareWithPosterDialog == null){
            mShareWithPosterDialog = new ShareWithPosterDialog(BargainDetailActivity.this);
            mShareWithPosterDialog.setSave2AlbumCallback(new Save2AlbumCallback() {
                @Override
                public void saveSuccess(String filePath) {
                    // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE for the saved file so the gallery
                    // indexes it, then closes the poster dialog and shows the saved tip.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(FileUtils.getFileByPath(filePath))));
                    mShareWithPosterDialog.dismiss();
                    showSaveSuccessDialog();
                }

                @Override
                public void saveFail() {
                    ToastUtils.show(mContext, "图片保存失败");
                }

                @Override
                public void shareCompleted(int status) {
                    // Status 0 (done) and 2 (cancelled) close the dialog with a toast; status 1
                    // (failed) shows a toast and leaves the dialog open so the user can retry. Any
                    // other value does nothing.
                    switch (status) {
                        case 0:
                            mShareWithPosterDialog.dismiss();
                            ToastUtils.show(mContext, "分享成功");
                            break;
                        case 1:
                            ToastUtils.show(mContext, "分享失败");
                            break;
                        case 2:
                            mShareWithPosterDialog.dismiss();
                            ToastUtils.show(mContext, "取消分享");
                            break;
                    }
                }
            });
        }
        // mDetailBean must be loaded before this is called, and its price must be a numeric
        // string, because Double.parseDouble throws on anything else.
        mShareWithPosterDialog.showDialog(mPosterShowType,mDetailBean.getPicUrl(),mDetailBean.getTitle(),
                mDetailBean.getBottomPrice(), Double.parseDouble(mDetailBean.getPrice()),mDetailBean.getBargainPosterUrl());
    }

    /**
     * A new tip dialog is made on each successful save; a tap outside it closes it.
     */
    private void showSaveSuccessDialog() {
        PosterSaveTipDialog posterSaveTipDialog = new PosterSaveTipDialog(this);
        posterSaveTipDialog.setCanceledOnTouchOutside(true);
        posterSaveTipDialog.show();
    }

    /**
     * Implemented here for ShareWithPosterDialog: saveSuccess gets the path of the saved poster
     * file, and shareCompleted gets 0 for done, 1 for failed and 2 for cancelled, as handled in
     * showPosterDialog.
     */
    public interface Save2AlbumCallback {
        void saveSuccess(String filePath);

        void saveFail();

        void shareCompleted(int status);
    }

}
