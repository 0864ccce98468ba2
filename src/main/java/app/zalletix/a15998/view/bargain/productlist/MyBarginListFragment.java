/*
 * Shows one tab of bargain records, chosen by a list type passed in the arguments. Pull-to-refresh
 * and load-more both ask the presenter for a page. The success callback wraps each record with its
 * remaining milliseconds and hands them to the adapter. A single CountDownTimer ticks every 100
 * ms, lowers every item's remaining time by that step and asks the adapter to redraw the countdown
 * digits. The timer is restarted after each successful page, stopped when the tab is hidden and
 * released through releaseTimer, which the activity calls on destroy.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.bargain.MyBarginItemWrapBean;
import app.zalletix.a15998.model.javabean.bargain.MyBarginListBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MyBarginListFragment extends LdyBaseMvpFragment<MyBarginListContract.View, MyBarginListPresenter>
        implements MyBarginListContract.View {

    private static final String TAG = MyBarginListFragment.class.getSimpleName();

    /**
     * 装饰间距
     */
    private static final int DECORATION_SIZE = 14;

    /**
     * 列表类型的参数 key
     */
    private static final String TYPE_KEY = "typeKey";

    /**
     * 列表的类型
     */
    private int mListType = 0;

    @Bind(R.id.my_bargin_list_refresh_srl)
    SmartRefreshLayout mSrlRefresh;

    @Bind(R.id.my_bargin_list_container_rv)
    RecyclerView mRvContainer;

    private MyBarginListAdapter mBarginListAdapter;


    /**
     * 列表
     */
    private List<MyBarginItemWrapBean> mMyBarginItemWrapBeanList = new ArrayList<>();

    /**
     * 倒计时器
     */
    private CountDownTimer countDownTimer;

    /**
     * 倒计时器最大值
     */
    private static final long COUNTDOWN_MAX_TIME = 30 * 24 * 3600 * 1000L;
    /**
     * Each tick removes exactly this many milliseconds from every item, which matches the tenths
     * digit the adapter shows. The timer's total run is capped by COUNTDOWN_MAX_TIME, 30 days or
     * 2,592,000,000 ms, computed in long because of the 1000L factor.
     */
    private static final long COUNTDOWN_TICK_TIME = 100;

    /**
     * 格式化时间
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The list type goes into the arguments bundle, and onViewCreatedMvp reads it back from there.
     */
    public static MyBarginListFragment newInstance(int mListType) {
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, mListType);
        MyBarginListFragment fragment = new MyBarginListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getDataError() {
        // On failure, refresh is enabled again, the refresh animation ends and load-more is marked
        // failed so it can be retried. The empty view is also allowed to show now that a request
        // has finished.
        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.finishRefresh();
        mBarginListAdapter.loadMoreFail();

        mBarginListAdapter.isUseEmpty(true);
    }

    @Override
    public void getMyBarginListSuccess(boolean isRefresh, MyBarginListBean barginListBean) {
        // 处理数据
        mSrlRefresh.setEnableRefresh(true);
        mSrlRefresh.finishRefresh();
        // The empty view was turned off in initView so it does not flash before the first answer.
        // It is turned on once data arrives.
        mBarginListAdapter.isUseEmpty(true);
        // A null result only ends the refresh. The list stays as it was and the timer is not
        // restarted.
        if (barginListBean != null) {
            List<MyBarginItemWrapBean> wrapBeanList = new ArrayList<>();
            MyBarginItemWrapBean itemWrapBean;
            for (MyBarginListBean.MyBarginItemBean item : barginListBean.getCustomerBargainList()) {
                itemWrapBean = new MyBarginItemWrapBean();
                itemWrapBean.setMyBarginItemBean(item);
                try {
                    // Remaining time is the end time minus the server time, both read in the
                    // yyyy-MM-dd HH:mm:ss pattern. An end time 90 seconds after the server time
                    // gives 90,000 ms, and the device clock plays no part. If either string fails
                    // to parse, the stack trace is printed and the item keeps the wrapper's unset
                    // value.
                    itemWrapBean.setAllMsc(mSimpleDateFormat.parse(item.getBargainEndTime()).getTime() - mSimpleDateFormat.parse(item.getServerTime()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                wrapBeanList.add(itemWrapBean);
            }
            // A refresh replaces the adapter's data, while load-more appends to it.
            if (isRefresh) {
                mBarginListAdapter.setNewData(wrapBeanList);
            } else {
                mBarginListAdapter.addData(wrapBeanList);
            }
            // The timer lowers the times on the items in this list, while refreshCountDownUi reads
            // them through the adapter's getData(). Re-reading after each change keeps both
            // pointing at the same item objects.
            mMyBarginItemWrapBeanList = mBarginListAdapter.getData();
            if (!CollectionUtils.isEmpty(barginListBean.getCustomerBargainList())) {
                // With a non-empty page, checkLoadMore decides from the total and the page size
                // whether more pages remain. An empty page ends load-more at once.
                checkLoadMore(isRefresh, mBarginListAdapter, NumberUtils.toInt(barginListBean.getTotal()), getPresenter().getPageSize());
            } else {
                mBarginListAdapter.loadMoreEnd();
            }
            // Each successful page restarts the countdown from its full length over the new data.
            startTimer();
        }
    }

    @Override
    @NonNull
    public MyBarginListPresenter createPresenter() {
        return new MyBarginListPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // If the argument is missing, the list type stays 0.
            mListType = bundle.getInt(TYPE_KEY, 0);
        }
        setImmersion();
        initView();
    }

    protected void initView() {
        mBarginListAdapter = new MyBarginListAdapter(R.layout.item_my_bargin_list);
        mRvContainer.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvContainer.setAdapter(mBarginListAdapter);
        mRvContainer.setHasFixedSize(true);

        mBarginListAdapter.setEmptyView(R.layout.my_bargin_list_empty, mRvContainer);
        // Keeps the empty view hidden until a first result or error comes back.
        mBarginListAdapter.isUseEmpty(false);
        mBarginListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers a child click only for the submit button, so the clicked
                // view is that TextView, and its text picks the action.
                clickSwitchBiz(((TextView) view).getText().toString(), position);
            }
        });

        mBarginListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping anywhere else on a row opens the bargain detail for that position.
                go2BarginDetailActivity(position);
            }
        });


        // The refresh header draws over the list instead of pushing it down, and touches on the
        // list are blocked while a refresh runs.
        mSrlRefresh.setEnableHeaderTranslationContent(false);
        mSrlRefresh.setDisableContentWhenRefresh(true);
        mSrlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh asks for the first page again, which replaces the list.
                queryData(true);
            }
        });

        mBarginListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks for the next page, which is appended.
                queryData(false);
            }
        }, mRvContainer);
    }

    private void queryData(boolean isRefresh) {
        getPresenter().loadMyBarginList(isRefresh, mListType);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_my_bargin_list;
    }

    @Override protected void lazyLoadData() {
        // Starting a refresh this way goes through onRefresh, so the first load runs the same path
        // as a manual pull.
        mSrlRefresh.autoRefresh();
    }

    /**
     * 界面按钮切换业务
     */
    private void clickSwitchBiz(String btnString, int position) {
        final MyBarginListBean.MyBarginItemBean barginItemBean = mBarginListAdapter.getData().get(position).getMyBarginItemBean();
        // The button text must match one of these labels exactly. Any other text matches no case
        // and does nothing.
        switch (btnString) {
            case "邀请好友":
                go2BarginDetailActivity(position);
                break;
            case "提交订单":
                // "提交订单" opens an H5 promotion page using the record's bargain detail id.
                PageRouter.openH5Promotion(getActivity(), barginItemBean.getBargainDetailId());
                break;
            case "查看订单":
                PageRouter.openOrderDetail(mContext, barginItemBean.getOrderId());
                break;
            case "再砍一次":
                // "再砍一次" opens the bargain product page for the same item and bargain, passing
                // empty strings for the last two arguments.
                PageRouter.openBargainProductDetail(mContext, barginItemBean.getLocalItemId(), barginItemBean.getBargainId(), "", "");
                break;
            case "":
                // 无按钮文案时进入砍价详情
                go2BarginDetailActivity(position);
                break;
        }
    }

    /**
     * 前往“砍价详情”界面
     */
    private void go2BarginDetailActivity(int position) {
        // The position is used directly as an index into the adapter's data.
        PageRouter.openBargainDetail(mContext, mBarginListAdapter.getData().get(position).getMyBarginItemBean().getBargainDetailId());
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Each time the tab becomes visible the list is reloaded, and on success that restarts the
        // timer.
        mSrlRefresh.autoRefresh();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Hiding the tab only cancels the timer and keeps the instance, so startTimer can reuse
        // it.
        stopTimer();
    }

    /**
     * 释放计时器
     */
    public void releaseTimer() {
        // Both cancels and drops the timer, so the next startTimer builds a new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 更新倒计时时间
     */
    private void updateLatestValidTime() {
        for (int i = 0, size = mMyBarginItemWrapBeanList.size(); i < size; i++) {
            // Lowers each item by one tick and stops at zero. An item with 50 ms left goes to 0
            // rather than -50, after which the adapter treats it as expired.
            mMyBarginItemWrapBeanList.get(i).setAllMsc(((mMyBarginItemWrapBeanList.get(i).getAllMsc() - COUNTDOWN_TICK_TIME) < 0) ? 0 :
                    (mMyBarginItemWrapBeanList.get(i).getAllMsc() - COUNTDOWN_TICK_TIME));
        }

    }

    public void startTimer() {
        // The timer is created only once. cancel before start makes each call restart the full
        // countdown instead of running a second tick sequence next to the first.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(COUNTDOWN_MAX_TIME, COUNTDOWN_TICK_TIME) {
                @Override public void onTick(long millisUntilFinished) {
                    updateLatestValidTime();
                    // The adapter is checked because a tick can run at a time when initView has
                    // not yet created it.
                    if (mBarginListAdapter != null) {
                        mBarginListAdapter.refreshCountDownUi();
                    }
                }

                @Override public void onFinish() {
                    // After the 30-day cap the timer only logs, and the digits stop changing until
                    // startTimer is called again.
                    LogUtil.debug(TAG, "倒计时结束");
                }
            };
        }
        countDownTimer.cancel();
        countDownTimer.start();
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        // Stopping keeps the timer object so startTimer can restart it. releaseTimer is what drops
        // it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
