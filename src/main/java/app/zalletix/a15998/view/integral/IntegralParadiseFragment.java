/*
 * Shows a points-exchange screen: a two-column grid of exchangeable items below a header with
 * point totals, sign-in state and task shortcuts. onViewCreatedMvp registers with EventBus and
 * then sets up the refresh layout, the list with its header, and the click handlers, in that
 * order. The pull-to-refresh listener, autoRefresh from lazyLoadData, the adapter's load-more
 * listener and a FlagWrapper event all go through queryData to the presenter. The results come
 * back through showData, which replaces or appends rows, keeps the page bean in mBean for the
 * invite text, and updates the header. onDestroyView removes the EventBus registration.
 */
package app.zalletix.a15998.view.integral;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.FlagWrapper;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangePageBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.presenter.integral.IntegralParadiseContract;
import app.zalletix.presenter.integral.IntegralParadisePresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.engine.ShareTextEngine;
import welrevio.umengcenter.share.view.TextShareUi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 积分天堂
 */
public class IntegralParadiseFragment extends LdyBaseMvpFragment<IntegralParadiseContract.View, IntegralParadisePresenter>
        implements IntegralParadiseContract.View {

    /**
     * Both bound fields are set by the generated view binder and nulled by its unbind; the header
     * views below are looked up by hand in initRecyclerView instead.
     */
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private IntegralParadiseAdapter mAdapter;
    private TextView mTotalPoinTv;

    private TextView mSignPointNumTv;
    private TextView mEvaluatePointNumTv;
    private TextView mDownLoadPointNumTv;
    private RelativeLayout mSignRl;
    private RelativeLayout mEvaluaterRl;
    private RelativeLayout mInviteFriendRl;
    private RelativeLayout mAllIntegralTaskRl;
    private RelativeLayout mIntegralExchangeRecordRl;
    private ImageView mHeadPicIv;
    private TextView mSignatureTv;
    private TextView mIntegralDetailTv;

    /**
     * Last page bean given to showData; null before the first response or after a null response,
     * and while null inviteFriend does nothing.
     */
    private IntegralExchangePageBean mBean;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onViewCreatedMvp; EventBus rejects a second registration of the
        // same subscriber, so a recreated view needs this removal first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_integral_paradise;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh starts the header animation and fires the refresh listener, so the first
        // load takes the same queryData(true) path as a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreatedMvp() {
        EventBus.getDefault().register(this);
        // initRecyclerView must run before bindEvent, because it assigns mAdapter and the header
        // views that bindEvent subscribes to.
        initRefreshLayout();
        initRecyclerView();
        bindEvent();
    }

    @NonNull
    @Override
    public IntegralParadisePresenter createPresenter() {
        return new IntegralParadisePresenter(mContext);
    }

    /**
     * 初始化刷新布局
     */
    private void initRefreshLayout() {
        // The header does not push the content down, and the list ignores touches while a refresh
        // is running.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        mAdapter = new IntegralParadiseAdapter(R.layout.item_integral_exchange);
        // Inflated without a parent and then handed to the adapter as its header row, so every
        // header field is looked up from this view.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_integral_paradise_head, null);
        mTotalPoinTv = ButterKnife.findById(headView, R.id.total_point);
        mSignPointNumTv = ButterKnife.findById(headView, R.id.signPointNum);
        mEvaluatePointNumTv = ButterKnife.findById(headView, R.id.evaluatePointNum);
        mDownLoadPointNumTv = ButterKnife.findById(headView, R.id.downLoadPointNum);
        mSignatureTv = ButterKnife.findById(headView, R.id.signature);

        mHeadPicIv = ButterKnife.findById(headView, R.id.head_pic_iv);
        mSignRl = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_sign);
        mEvaluaterRl = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_evaluater);
        mInviteFriendRl = (RelativeLayout) ButterKnife.findById(headView, R.id.rl_share);

        mAllIntegralTaskRl = (RelativeLayout) ButterKnife.findById(headView, R.id.all_integral_task);
        mIntegralDetailTv = (TextView) ButterKnife.findById(headView, R.id.integral_detail);
        mIntegralExchangeRecordRl = (RelativeLayout) ButterKnife.findById(headView, R.id.integral_exchange_record);

        mAdapter.addHeaderView(headView);
        // Keeps the header visible when the empty view replaces the items.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(getItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        // The empty placeholder stays off until the first showData, so it does not flash during
        // the initial load; showData turns it on.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off while a next page loads, so both requests cannot
                // run at once; showData turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
    }

    /**
     * 初始化itemdecoration
     *
     * @return 装饰
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int bottomMargin = DensityUtil.dip2px(getActivity(), 10);
                int margin = DensityUtil.dip2px(getActivity(), 5);
                // Position 0 is the header and gets no offset. Position 1, the first item, gets
                // left 10dp and right 5dp; position 2 gets left 5dp and right 10dp, so two
                // neighbouring items are 10dp apart and every item has a 10dp bottom gap.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.bottom = bottomMargin;
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.right = bottomMargin;
                        outRect.left = margin;
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {
                        outRect.left = bottomMargin;
                        outRect.right = margin;
                    }
                }
            }
        };
    }

    /**
     * 绑定事件
     */
    private void bindEvent() {
        //签到点击
        RxView.clicks(mSignRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Each of these handlers runs at most once per second for its view, because
                // throttleFirst drops the later taps within that window.
                startActivity(new Intent(getActivity(), SignInActivity.class));
            }
        });
        //点评点击
        RxView.clicks(mEvaluaterRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), EvaluatsCenterActivity.class));
            }
        });
        //邀请好友点击
        RxView.clicks(mInviteFriendRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Does nothing until showData has stored a page, since the invite text needs the
                // download reward from mBean.
                inviteFriend();
            }
        });
        //全部赚积分点击
        RxView.clicks(mAllIntegralTaskRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), IntegralTaskActivity.class));
            }
        });
        //积分明细点击
        RxView.clicks(mIntegralDetailTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), IntegralDetailActivity.class));
            }
        });
        //兑换记录点击
        RxView.clicks(mIntegralExchangeRecordRl).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                startActivity(new Intent(getActivity(), IntegralRecordActivity.class));
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the item from the adapter's own data list by the clicked position and
                // sends it to the detail screen under the EXTRA_INTEGRAL_EXCHANGE key.
                IntegralExchangeBean bean = (IntegralExchangeBean)adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(getActivity(), IntegralExchangeProDetailActivity.class);
                intent.putExtra("EXTRA_INTEGRAL_EXCHANGE", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * 邀请好友
     */
    private void inviteFriend() {
        if(mBean != null) {
            String logoImage = AppSession.getLogoUrl();
            // Makes sure the session has a current user before its business name is read into the
            // title.
            if(AppSession.currentUser == null) AppSession.init();
            String title = "重要的事只说一遍！“"+AppSession.currentUser.getBusinessName()+"”会员身份限量领取啦！";
            // The download link is the H5 base URL plus the customer id; the common parameters are
            // appended only when the link is set as the target URL below.
            String linkUrl = AppSession.getH5BaseUrl()+ "/downShare?share=1&easyAgentId="+AppSession.getCustomerId();//分享出来下载链接
            String desc = "领特殊身份，享会员特权，还能召唤暖暖的专属"+ AppPreferenceUtils.getGuiderAlias(getActivity())+"哦！";

            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(title);
            shareContent.setContent(desc);
            shareContent.setImageUrl(logoImage);
            shareContent.setTargetUrl(UrlParams.appendCommonParams(linkUrl));

            ShareTextEngine textEngine = new ShareTextEngine();
            textEngine.setText("扫码限量领取会员身份");
            shareContent.setEngine(textEngine);

            // The reward count comes from the last loaded page. The text is passed through
            // Html.fromHtml below, so any markup in it is rendered rather than shown as
            // characters.
            String text = "成功邀请好友并下载即可获得 "+mBean.getDownLoadPointNum()+" 积分哦~";

            // The share platforms are chosen by ShareConfig for this content, and the text UI
            // shows the reward text from above.
            Platform[] plats = ShareConfig.getSharePlatforms(shareContent);
            TextShareUi textShareUi = new TextShareUi(getActivity());
            textShareUi.setText(Html.fromHtml(text));
            ShareHelper.share(getActivity(), shareContent, plats, textShareUi, null);
        }
    }

    private void queryData(boolean isRefresh) {
        // isRefresh is true for the pull, autoRefresh and FlagWrapper paths and false for
        // load-more; the customer id is turned into a string by concatenation.
        getPresenter().getNewPointExchaneList(isRefresh, AppSession.getCustomerId() + "");
    }

    @Override
    public void showData(boolean isRefresh, IntegralExchangePageBean bean) {
        // Undoes the load-more lock, stops the refresh animation, and lets the empty view appear
        // from now on, whether or not rows arrived.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        mBean = bean;

        // A null bean or an empty page clears the list on a refresh. On a load-more it ends
        // loading and keeps the rows already shown.
        if(bean != null && CollectionUtils.isNotEmpty(bean.getAvailableExchageList())) {
            if(isRefresh) {
                mAdapter.setNewData(bean.getAvailableExchageList());
            } else {
                mAdapter.addData(bean.getAvailableExchageList());
            }
            // Runs only when rows arrived; the total and the presenter's page size are given to
            // the base class helper to decide whether more pages can load.
            checkLoadMore(isRefresh, mAdapter, bean.getTotal(), getPresenter().getPageSize());
        } else if(isRefresh) {
            mAdapter.setNewData(new ArrayList<IntegralExchangeBean>());
        } else {
            mAdapter.loadMoreEnd();
        }

        if(bean == null) {
            return;
        }

        // Each header value below is written only when present, so a field missing from a response
        // keeps the text from before.
        if(!StringUtils2.isEmpty(""+bean.getAvailablePoint())) {
            mTotalPoinTv.setText(""+bean.getAvailablePoint());
        }

        if(!StringUtils2.isEmpty(bean.getSignPointNum())) {
            mSignPointNumTv.setText("+" + NumberUtils.toInt(bean.getSignPointNum()));
        }

        // The evaluate reward is also skipped when it parses to 0; for example, "0" leaves the
        // earlier text in place.
        if(!StringUtils2.isEmpty(bean.getEvaluatePointNum()) && NumberUtils.toInt(bean.getEvaluatePointNum()) != 0) {
            mEvaluatePointNumTv.setText("+" + NumberUtils.toInt(bean.getEvaluatePointNum()));
        }

        // When getIsMaxDownLoad() returns 1, the download reward text is left unchanged.
        if(!StringUtils2.isEmpty(bean.getDownLoadPointNum()) && bean.getIsMaxDownLoad() != 1) {
            mDownLoadPointNumTv.setText("+" + NumberUtils.toInt(bean.getDownLoadPointNum()));
        }

        // An isSigned of 1 shows the signed icon and disables the view, 0 shows the unsigned icon
        // and enables it, and any other value changes neither.
        if(!StringUtils2.isEmpty(""+bean.getIsSigned()) && NumberUtils.toInt(bean.getIsSigned())==1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_has_signature);
            mSignatureTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mSignatureTv.setEnabled(false);
        } else if(!StringUtils2.isEmpty(""+bean.getIsSigned()) && NumberUtils.toInt(bean.getIsSigned())==0){
            Drawable drawable = getResources().getDrawable(R.drawable.ic_no_signature);
            mSignatureTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mSignatureTv.setEnabled(true);
        }

        // The banner image is loaded into the header only when a URL is present; otherwise the
        // previous image stays.
        if(StringUtils2.isNotEmpty(bean.getBannerUrl())) {
            ImageLoader.getInstance().display(bean.getBannerUrl(), mHeadPicIv);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagWrapper flagWrapper) {
        // The handler runs on the main thread as the annotation asks; only a true flag reloads
        // from the first page, and a false one is ignored.
        if (flagWrapper.flag) {
            //刷新数据
            queryData(true);
        }
    }
}
