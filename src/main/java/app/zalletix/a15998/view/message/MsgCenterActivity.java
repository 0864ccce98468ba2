/*
 * Shows the paged list of system messages, lets the user open one or clear them all, and hands
 * loading and deleting to MsgCenterPresenter. The automatic refresh at start, pull-to-refresh and
 * any received broadcast all call getMsgListData(true), while scrolling to the end calls it with
 * false. The presenter answers through getMsgList or onRequestError. Pull-to-refresh is switched
 * off during a load-more and switched back on in both answers. Clearing goes through a
 * confirmation dialog, and deleteSuccess then reloads the first page.
 */
package app.zalletix.a15998.view.message;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.message.MySysmessageInfoBean;
import app.zalletix.a15998.view.customView.ModifyConfirmDialog;
import app.zalletix.a15998.view.evaluate.EvaluatsCenterActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class MsgCenterActivity extends LdyBaseMvpActivity<MsgCenterContract.View, MsgCenterPresenter> implements MsgCenterContract.View {


    @Bind(R.id.toolbar_iv_left)
    ImageView toolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.toolbar_right_layout)
    LinearLayout toolbarRightLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.system_msg_recy)
    RecyclerView mRecycleView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.content)
    LinearLayout content;

    /**
     * Created in initAdapter during onCreateMvp; every callback below reads it, so it must exist
     * before the first load answers.
     */
    private MsgCenterListAdapter mAdapter;

    @Override
    public void setImmersion() {

        getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        // initView builds the adapter and starts the first load.
        initView();
        bindEvent();
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        getMsgListData(true);
    }


    public void initView() {
        setU1cityBaseToolBar(mToolbar, "系统消息");
        mToolbarRightTv.setText("清空");
        mToolbarRightTv.setVisibility(View.VISIBLE);
        // Keeps the list in place while the header is pulled and blocks touches on it during a
        // refresh.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getMsgListData(true);
            }
        });


        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run before the automatic refresh below, because the answer to that refresh is
        // written into mAdapter.
        initAdapter();

        //获取列表数据
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new MsgCenterListAdapter(R.layout.list_mymessage);
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.openLoadAnimation();
        SimpleLoadMoreView simpleLoadMoreView = new SimpleLoadMoreView();
        mAdapter.setLoadMoreView(simpleLoadMoreView);

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyViewTv = emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyViewIv = emptyView.findViewById(R.id.empty_view_iv);
        emptyViewIv.setImageResource(R.drawable.empty_image_article);
        emptyViewTv.setText("暂无内容,先去别的地方逛逛吧~");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays hidden until getMsgList turns it on, so it does not appear before
        // any data has arrived.
        mAdapter.isUseEmpty(false);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Type "4" opens EvaluatsCenterActivity and every other type opens
                // MyMsgDetailActivity; both receive the bean and its message id as a string extra.
                MySysmessageInfoBean mySysmessageInfo = (MySysmessageInfoBean) adapter.getItem(position);
                Intent msgIntent = new Intent();
                msgIntent.putExtra("mySysmessageInfo", mySysmessageInfo);
                msgIntent.putExtra("messageId", mySysmessageInfo.getMessageId() + "");

                if (mySysmessageInfo.getType().equals("4")) {//评价
                    msgIntent.setClass(MsgCenterActivity.this, EvaluatsCenterActivity.class);
                } else {
                    msgIntent.setClass(MsgCenterActivity.this, MyMsgDetailActivity.class);
                }
                MsgCenterActivity.this.startActivity(msgIntent, false);
                // The same intent, now carrying the ACTION_REFRESH_ME action, is broadcast after
                // the activity start; onDestroy sends that action again.
                msgIntent.setAction("ACTION_REFRESH_ME");
                sendBroadcast(msgIntent);
                // Marks an unread item as read locally, so the adapter hides its unread marker
                // without a reload.
                if (0 == mySysmessageInfo.getReaded()) {
                    mySysmessageInfo.setReaded("1");
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh stays off until getMsgList or onRequestError re-enables it, so a
                // refresh cannot replace the list while the next page is being fetched.
                mRefreshLayout.setEnableRefresh(false);
                getMsgListData(false);
            }
        }, mRecycleView);
    }


    public void showClearConfirm(final Void aVoid) {
        // With nothing loaded, only a toast is shown and no dialog opens.
        if (mAdapter.getData().size() <= 0) {
            showToast("暂无消息");
            return;
        }

        final ModifyConfirmDialog dialog = new ModifyConfirmDialog(this);
        dialog.setCustomTitle("确定清空所有系统消息？");
        // The dialog's confirm button is labelled as cancel and only dismisses; the keep button,
        // labelled as confirm, performs the clear.
        dialog.setConfirmText("取消");
        dialog.setKeepText("确认");
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setKeepListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only for a logged-in session and the dialog closes either way; the
                // result comes back through deleteSuccess or deleteFail.
                if (AppSession.isLogin()) {
                    MobclickAgent.onEvent(MsgCenterActivity.this, "memberMessageClearEvent");
                    getPresenter().deleteMessages();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * True reloads from the first page and false asks for the next one; paging is left to the
     * presenter, which reports the page number back in getMsgList.
     */
    private void getMsgListData(boolean isRefresh) {
        getPresenter().loadMessages(isRefresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "系统消息");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding requests registered for this activity, then broadcasts
        // ACTION_REFRESH_ME.
        EasySupportApi.getInstance().cancelRequest(this);
        sendBroadcast(new Intent("ACTION_REFRESH_ME"));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(this, "系统消息");
        MobclickAgent.onResume(this);
        // Re-initialises the session when no current user is held.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
    }

    private void bindEvent() {
        // throttleFirst passes the first tap and drops the rest for one second, so a double tap
        // opens only one dialog.
        RxView.clicks(mToolbarRightTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showClearConfirm(aVoid);
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishAnimation, the key still reaches super, so the default back handling runs as
        // well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAnimation();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void deleteSuccess() {
        showToast("清空成功");
        getMsgListData(true);
    }

    @Override
    public void deleteFail() {
        showToast("清空失败");
    }

    @Override
    public void getMsgList(List<MySysmessageInfoBean> messages, int currentPage, boolean isRefresh) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if (isRefresh) {
            mAdapter.setNewData(messages);
        } else {
            if (!CollectionUtils.isEmpty(messages)) {
                mAdapter.addData(messages);
            }
        }
        checkLoadMore(isRefresh, mAdapter, currentPage, getPresenter().getPageSize());
    }

    @NonNull
    @Override
    public MsgCenterPresenter createPresenter() {
        return new MsgCenterPresenter(this);
    }

    @Override
    public void onRequestError(String msg) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // Only a pending load-more is marked failed; a failed refresh just stops the header.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }
}
