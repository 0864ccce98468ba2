/*
 * Shows the daily sign-in screen: a header with sign state, a reminder toggle and a marked
 * calendar, above a two-column grid of items that can be exchanged for points. onCreateMvp asks
 * the presenter for sign-in data and then builds the header and adapter, and the presenter's
 * callback getCustomerSignPointListFinish writes into those header views and that adapter. The
 * callback sets the reminder state, fills calendar marks from last and this month's records plus
 * upcoming entries chosen by sign type, and on a first sign-in shows a success dialog and sends
 * refresh broadcasts. The flag isOpenSignPushTips is shared: the server sets it, a header click
 * flips and submits it, and submitSignPushTipsFinish reads it to decide whether to show the tip
 * dialog.
 */
package app.zalletix.a15998.view.integral;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.RefreshBroadcasts;
import app.zalletix.a15998.model.javabean.integral.CustomerSignPointList;
import app.zalletix.a15998.model.javabean.integral.IntegralExchangeBean;
import app.zalletix.a15998.model.javabean.integral.SignMarksBean;
import app.zalletix.presenter.integral.SignInContract;
import app.zalletix.presenter.integral.SignInPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 签到
 */

public class SignInActivity extends LdyBaseMvpActivity<SignInContract.View, SignInPresenter> implements SignInContract.View {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initRecyclerView; the data callback later loads items into it or switches on its
     * empty view.
     */
    IntegralParadiseAdapter mAdapter;

    private ImageView ivSignStateImg;
    private TextView tvSignState;
    private TextView tvSignStateText;
    private ImageView ivSignRemind;
    private TextView tvAclendarTitle;
    private SignCalendar calendar;
    private RelativeLayout rlytMore;
    private RelativeLayout rlytSignRemind;
    private SignInPushTipDialog signInPushTipDialog;

    private boolean isDrawDown = false;

    /**
     * Reminder state as turnOnOrOff reads it: 1 shows the on icon, any other value the off icon.
     */
    private int isOpenSignPushTips = 0;
    /**
     * Set by intoData to the current day formatted as yyyy-MM-dd.
     */
    private String today = null;
    private String date = null;

    /**
     * Calendar marks; the code here only appends to this list and never removes from it, then
     * hands the whole list to the calendar.
     */
    private List<SignMarksBean> marksList = new ArrayList<>();
    /**
     * Replaced on each data callback by the server's exchange list.
     */
    private List<IntegralExchangeBean> integralExchangeList;


    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().initToolbar(mToolbar, true);
    }

    /**
     * setImmersion must come first because it uses the bound toolbar; the load requested by
     * onDataPrepare reports back into header views and mAdapter, which initRecyclerView assigns
     * afterwards.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        onDataPrepare();
        initRecyclerView();
    }

    private void initTitle() {
        mToolbarTitle.setText("每日签到");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAnimation();
            }
        });
    }

    /**
     * 数据准备
     */
    private void onDataPrepare() {
        // The result comes back through getCustomerSignPointListFinish.
        getPresenter().loadSignInList();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_recycleview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the statistics service can
        // match the start and end of each visit.
        StatService.onPageStart(this, "每日签到");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "每日签到");
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new IntegralParadiseAdapter(R.layout.item_integral_exchange, true);
        mAdapter.openLoadAnimation();
        // Inflated without a parent; its child views are looked up here before the header is
        // handed to the adapter.
        View headerView = LayoutInflater.from(SignInActivity.this).inflate(R.layout.head_signin, null);
        ivSignStateImg = ButterKnife.findById(headerView, R.id.iv_sign_state_img);
        tvSignState = ButterKnife.findById(headerView, R.id.tvSignState);
        tvSignStateText = ButterKnife.findById(headerView, R.id.tv_sign_state_text);
        ivSignRemind = ButterKnife.findById(headerView, R.id.iv_sign_remind);
        tvAclendarTitle = ButterKnife.findById(headerView, R.id.tv_aclendar_title);
        calendar = ButterKnife.findById(headerView, R.id.popupwindow_calendar);
        rlytMore = ButterKnife.findById(headerView, R.id.rlyt_more);
        rlytSignRemind = ButterKnife.findById(headerView, R.id.rlyt_sign_remind);
        // Keeps the title above the calendar in step when the user pages between months.
        calendar.setOnCalendarDateChangedListener(new SignCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                tvAclendarTitle.setText(year + "年" + month + "月");
            }
        });
        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap opens the points screen only once.
        RxView.clicks(rlytMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        openIntegralParadise(aVoid);
                    }
                });
        // The same one-second throttle here stops a double tap from flipping the reminder twice
        // and submitting twice.
        RxView.clicks(rlytSignRemind)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toggleSignPushTips(aVoid);
                    }
                });
        mAdapter.addHeaderView(headerView);
        // Lets the header stay visible together with the empty view when there are no items.
        mAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(getItemDecoration());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // The layout-id overload inflates the empty view against the bound recycler view, so it
        // has to follow bindToRecyclerView.
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        // The empty view stays hidden until the data callback finds no exchange items and turns it
        // on.
        mAdapter.isUseEmpty(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralExchangeBean bean = (IntegralExchangeBean) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(SignInActivity.this, IntegralExchangeProDetailActivity.class);
                intent.putExtra("EXTRA_INTEGRAL_EXCHANGE", bean);
                startActivity(intent);
            }
        });
    }

    /**
     * 打开积分乐园
     */
    private void openIntegralParadise(Void aVoid) {
        startActivity(new Intent(SignInActivity.this, IntegralParadiseActivity.class), false);
    }

    /**
     * 关闭或开启签到提醒
     */
    private void toggleSignPushTips(Void aVoid) {
        // Flips between 1 and 0; any value other than 0 becomes 0. turnOnOrOff(true) then updates
        // the icon and submits the new value.
        if (isOpenSignPushTips == 0) {
            isOpenSignPushTips = 1;
        } else {
            isOpenSignPushTips = 0;
        }
        turnOnOrOff(true);
    }


    /**
     * The bean stores every field as text, so the numbers are converted to strings. A null
     * signPointDate makes trim throw a NullPointerException.
     */
    public void addSignMarksModel(int dataType, int signType, String signPointDate, int signPointNum, String signTitle) {
        SignMarksBean bean = new SignMarksBean();
        bean.setDataType(dataType + "");
        bean.setSignType(signType + "");
        bean.setSignPointDate(signPointDate.trim());
        bean.setSignPointNum(signPointNum + "");
        bean.setSignTitle(signTitle);
        marksList.add(bean);
    }


    /***
     * 提交签到提醒设置
     */
    private void submitSignPushTips() {
        // The presenter answers through submitSignPushTipsFinish.
        getPresenter().submitSignPushTips(isOpenSignPushTips);
    }


    /***
     * 填充数据
     */
    public void intoData() {
        // Formats with the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        today = sdf.format(new Date(System.currentTimeMillis()));
        // The title first shows the calendar's current year and month, and is replaced below when
        // date is set.
        tvAclendarTitle.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth()
                + "月");
        if (date != null) {
            // Year is the text before the first dash and month the text between the first and last
            // dash; for example "Y-M-D" with Y 1, M 2 gives year 1 and month 2. A string without a
            // dash makes substring throw, and non-digit parts make parseInt throw
            // NumberFormatException.
            int year = Integer.parseInt(date.substring(0,
                    date.indexOf("-")));
            int month = Integer.parseInt(date.substring(
                    date.indexOf("-") + 1, date
                            .lastIndexOf("-")));
            tvAclendarTitle.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
        }
    }


    /***
     * 签到成功
     */
    private void signInSucceed(int pointNum, int continueDays) {
        // The dialog is shown before its window content is set, because show installs the
        // AlertDialog's own layout and setContentView afterwards replaces it with the custom one.
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = alertDialog.getWindow();
        alertDialog.show();
        // Clearing this flag lets the dialog window take input-method focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_signin_succeed);
        ImageView ivSucceed = (ImageView) window.findViewById(R.id.iv_signin_succeed);
        // Tapping the rlytSigin area closes the dialog.
        window.findViewById(R.id.rlytSigin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tvSignPointNum = (TextView) window.findViewById(R.id.tv_signPointNum);
        TextView tvPointGetDescriptions = (TextView) window.findViewById(R.id.tv_point_get_descriptions);
        // For example, pointNum 5 and continueDays 3 show "+5" and "已连续签到3天".
        tvSignPointNum.setText("+" + pointNum);
        tvPointGetDescriptions.setText("已连续签到" + continueDays + "天");
    }

    /**
     * Called with false when only reflecting the server's state in the data callback, and with
     * true after a user toggle so the new value is also submitted.
     */
    public void turnOnOrOff(boolean isSubmit) {
        if (1 == isOpenSignPushTips) {
            ivSignRemind.setImageResource(R.drawable.ic_signin_btn_on);
        } else {
            ivSignRemind.setImageResource(R.drawable.ic_signin_btn_off);
        }
        if (isSubmit) {
            submitSignPushTips();
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void getCustomerSignPointListFinish(CustomerSignPointList customerSignPointList) {
        // Sets the calendar title before any marks are added.
        intoData();
        if (customerSignPointList != null) {
            isOpenSignPushTips = NumberUtils.toInt(customerSignPointList.getIsOpenSignPushTips());
            turnOnOrOff(false);
            int signType = NumberUtils.toInt(customerSignPointList.getSignType());
            int isSigned = NumberUtils.toInt(customerSignPointList.getIsSigned());
            int signPointNum = NumberUtils.toInt(customerSignPointList.getSignPointNum());
            String todayServerDate = customerSignPointList.getServerDate();
            String todaySignTitle = customerSignPointList.getSignTitle();
            int tomorrowSignPointNum = NumberUtils.toInt(customerSignPointList.getTomorrowSignPointNum());
            String tomorrowServerDate = customerSignPointList.getTomorrowServerDate();
            int alreadyContinueSignDay = NumberUtils.toInt(customerSignPointList.getAlreadyContinueSignDay());
            // Only the signed case changes the header; any other value leaves the layout's default
            // state texts and image.
            if (isSigned == 1) {
                tvSignState.setText("已签到");
                ivSignStateImg.setImageResource(R.drawable.ic_signin_after);
                tvSignStateText.setText("明日签到再领" + tomorrowSignPointNum + "积分");
            }
            integralExchangeList = new ArrayList<>();
            integralExchangeList = customerSignPointList.getAvailableExchageList();
            // With items, the "more" link becomes visible and the grid is filled; without them,
            // the empty view is enabled instead.
            if (!CollectionUtils.isEmpty(integralExchangeList)) {
                rlytMore.setVisibility(View.VISIBLE);
                mAdapter.setNewData(integralExchangeList);
            } else {
                mAdapter.isUseEmpty(true);
            }
            List<SignMarksBean> lastMonthSignRecordList = new ArrayList<>();
            lastMonthSignRecordList = customerSignPointList.getLastMonthSignRecordList();
            // ArrayList.addAll throws a NullPointerException if the server list is null; the same
            // applies to this month's list below.
            marksList.addAll(lastMonthSignRecordList);
            List<SignMarksBean> thisMonthSignRecordList = new ArrayList<>();
            thisMonthSignRecordList = customerSignPointList.getThisMonthSignRecordList();
            marksList.addAll(thisMonthSignRecordList);
            // Adds the upcoming entries by sign type. Type 1 adds tomorrow's points. Type 2 with
            // isTop 0 adds tomorrow under the title and the top day under the subtitle, otherwise
            // only tomorrow under the subtitle. Type 3 adds tomorrow as sign type 2 and a sign
            // type 3 mark at continueSignDate with sendPointNum. Any other type adds nothing.
            if (signType == 1) {//签到明天展示数据
                addSignMarksModel(1, 1, tomorrowServerDate, tomorrowSignPointNum, todaySignTitle);
            } else {
                int isTop = NumberUtils.toInt(customerSignPointList.getIsTop());
                String todaySignSubTitle = customerSignPointList.getSignSubTitle();
                if (signType == 2) {//连续签到展示数据
                    int increasePointNum = NumberUtils.toInt(customerSignPointList.getIncreasePointNum());
                    int topDay = NumberUtils.toInt(customerSignPointList.getTopDay());
                    String topDate = customerSignPointList.getTopDate();
                    int topPointNum = NumberUtils.toInt(customerSignPointList.getTopPointNum());
                    if (isTop == 0) {
                        addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, todaySignTitle);
                        addSignMarksModel(1, 2, topDate, topPointNum, todaySignSubTitle);
                    } else {
                        addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, todaySignSubTitle);
                    }
                } else if (signType == 3) {//连续签N天展示数据
                    int continueSignDay = NumberUtils.toInt(customerSignPointList.getContinueSignDay());
                    String continueSignDate = customerSignPointList.getContinueSignDate();
                    int sendPointNum = NumberUtils.toInt(customerSignPointList.getSendPointNum());
                    if (isTop == 0) {
                        addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, todaySignTitle);
                        addSignMarksModel(1, 3, continueSignDate, sendPointNum, todaySignSubTitle);
                    } else {
                        addSignMarksModel(1, 2, tomorrowServerDate, tomorrowSignPointNum, todaySignTitle);
                        addSignMarksModel(1, 3, continueSignDate, sendPointNum, todaySignSubTitle);
                    }

                }
            }
            // Called once, after the server records and upcoming entries are all in marksList.
            calendar.addMarks(marksList);
            int isFirstSigned = NumberUtils.toInt(customerSignPointList.getIsFirstSigned());
            // On the first sign-in only, shows the points earned and the current streak, then
            // broadcasts so other screens can refresh their sign-in state.
            if (isFirstSigned == 1) {
                signInSucceed(signPointNum, alreadyContinueSignDay);
                sendBroadcast(new Intent("ACTION_REFRESH_CUSTOMER_HOME"));
                RefreshBroadcasts.sendSigninSuccessRefresh(this);
            }
        }
    }

    @Override
    public void submitSignPushTipsFinish() {
        // The tip dialog appears only when the submitted reminder state is on; it is created on
        // first use and then reused.
        if (isOpenSignPushTips == 1) {
            if (signInPushTipDialog == null) {
                signInPushTipDialog = new SignInPushTipDialog(SignInActivity.this);
            }
            signInPushTipDialog.show();
        }
    }

    @NonNull
    @Override
    public SignInPresenter createPresenter() {
        return new SignInPresenter(this);
    }

    /**
     * 设置ItemDecoration
     */
    private RecyclerView.ItemDecoration getItemDecoration() {
        // The header at adapter position 0 gets no offsets. Every item gets a 10dp bottom gap;
        // even positions get 10dp right and 5dp left, odd positions 10dp left and 5dp right. For
        // example, position 1 gets 10dp left and 5dp right and position 2 gets 5dp left and 10dp
        // right, giving a 10dp gap between them and 10dp at both outer edges.
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Converts 10dp and 5dp to pixels for the current screen density.
                int maxNum = DensityUtil.dip2px(SignInActivity.this, 10);
                int minNum = DensityUtil.dip2px(SignInActivity.this, 5);
                if (parent.getChildAdapterPosition(view) != 0) {//第一个 - 0
                    outRect.bottom = maxNum;
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {//离右边距
                        outRect.right = maxNum;
                        outRect.left = minNum;
                    } else if (parent.getChildAdapterPosition(view) % 2 == 1) {//离左距
                        outRect.left = maxNum;
                        outRect.right = minNum;
                    }
                }
            }
        };
    }
}
