package app.zalletix.a15998.view.message;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.login.GuideBean;
import app.zalletix.a15998.sdk.IM.ContactInfo;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.GuiderConversation;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.view.comment.CommentReplyActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationListener;
import com.alibaba.mobileim.conversation.IYWConversationService;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationBody;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;
import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import welrevio.amapcenter.AmapLocation;

public class SystemMsgActivity extends LdyBaseMvpActivity<SystemMsgContract.View, SystemMsgPresenter> implements View.OnClickListener,
        SystemMsgContract.View {
    @Bind(R.id.tv_message_system_count)
    TextView tvMessageSystemCount;
    @Bind(R.id.unread_message_center)
    IMUnReadView unreadMessageCenter;
    @Bind(R.id.rl_message_service)
    RelativeLayout rlMessageService;
    @Bind(R.id.tv_message_comment_count)
    TextView tvMessageCommentCount;
    @Bind(R.id.ll_menu)
    LinearLayout llMenu;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_ex)
    RecyclerView mainEx;
    @Bind(R.id.main_layout)
    WelreVioSwipeRefreshLayout mainLayout;
    private IYWConversationService mConversationService;

    private double latitude, longitude;
    private boolean hasGuilder, isPause;
    private List<YWConversation> conversationList = new ArrayList<>();
    private ConversationListAdapter adapter;
    private ContactInfo contactInfo;
    private View emptyView;
    private int unReadSystemMsg, unReadCommentReplyNum;

    private com.sylarix.androidframe.common.thread.UiHandler handler = new com.sylarix.androidframe.common.thread.UiHandler();
    IYWConversationListener mConversationListener = new IYWConversationListener() {

        @Override
        public void onItemUpdated() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null && !isPause) {
                        handleData();
                    }
                }
            });
        }
    };

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_msg_center;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        initRecycleView();
    }

    @NonNull
    @Override
    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        MobclickAgent.onResume(this);
        StatService.onPageStart(this, "消息中心");
        if (AppSession.currentUser == null) {
            AppSession.init();
        }
        syncRecentConversations();
        getData();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    private void initTitle() {
        toolbarTitle.setText("消息中心");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showRequestLoading();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mainEx.setLayoutManager(layoutManager);
        adapter = new ConversationListAdapter(this);
        mainEx.setAdapter(adapter);
        mainLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                syncRecentConversations();
            }
        });

        if (IMManager.getInstance().getIMKit() != null && IMManager.getInstance().getIMKit().getIMCore() != null) {
            mConversationService = IMManager.getInstance().getIMKit().getIMCore().getConversationService();
        }

        // 获取当前位置的经纬度
        LbsLocator.init();
        LbsLocator.requestLocation(this, new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation amapLocation) {
                if (amapLocation != null) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getContactInfoData(position);
            }
        });

        if (mConversationService != null) {
            mConversationService.addConversationListener(mConversationListener);
        }
    }

    private void setEmptyView() {
        adapter.isUseEmpty(true);
        if (emptyView == null) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        }
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂无联系人");
        adapter.setEmptyView(emptyView);
    }

    private void getContactInfoData(final int position) {
        GuideBean userInfoDataBean = adapter.getData().get(position);
        if (contactInfo == null) {
            contactInfo = new ContactInfo();
        }
        contactInfo.setId(userInfoDataBean.getUserId());
        if (!TextUtils.equals(userInfoDataBean.getUserId().replace("dg_", ""), "" + AppSession.currentUser.getGuiderId())) {
            ContactManager.getInstance().getContactList().clear();
            contactInfo.setNickName(userInfoDataBean.getGuiderNick());
            contactInfo.setmMobile(userInfoDataBean.getMobile());
            contactInfo.setmDistance(userInfoDataBean.getDistance());
            contactInfo.setmStoreId(userInfoDataBean.getGuiderStoreId());
            contactInfo.setAddress(userInfoDataBean.getStoreName());//门店名称
            contactInfo.setBusinessName(userInfoDataBean.getBusinessName());
            contactInfo.setGuiderAlias(userInfoDataBean.getGuiderAlias());
            ContactManager.getInstance().getContactList().add(contactInfo);
        }
        if (ContactServiceState.isServiceEnabled()) {
            IMManager.getInstance().openConversation(false, this, true, contactInfo);
        } else {
            IMManager.getInstance().openConversation(false, this, contactInfo);
        }
    }

    private void getData() {
        EasySupportApi.getInstance().getMessageCenter("" + AppSession.getCustomerId(), new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                ContactServiceState.saveServiceState(response);
                unReadCommentReplyNum = response.getInt("unReadCommentReplyNum");
                unReadSystemMsg = response.getInt("unReadSystemMsg");
                boolean isOpenService = NumberUtils.parseInt(response.getResultString("isOpenCustomerService")) == 1;
                rlMessageService.setVisibility(isOpenService ? View.VISIBLE : View.GONE);

                unreadMessageCenter.setGuiderCount(IMManager.getInstance().getUnReadCount(1), false);
                findViewById(R.id.view_divider).setVisibility(isOpenService ? View.GONE : View.VISIBLE);
                llMenu.setPadding(isOpenService ? DensityUtils.dp2px(SystemMsgActivity.this, 43.0F) : 0, 0,
                        isOpenService ? DensityUtils.dp2px(SystemMsgActivity.this, 43.0F) : 0, 0);
                tvMessageCommentCount.setVisibility(unReadCommentReplyNum > 0 ? View.VISIBLE : View.GONE);
                StringUtils2.setText(tvMessageCommentCount, unReadCommentReplyNum > 99 ? "..." : unReadCommentReplyNum + "");
                tvMessageSystemCount.setVisibility(unReadSystemMsg > 0 ? View.VISIBLE : View.GONE);
                StringUtils2.setText(tvMessageSystemCount, unReadSystemMsg > 99 ? "..." : unReadSystemMsg + "");
            }

            @Override
            public void onFinish(int flag) {

            }
        });
    }

    private void handleData() {
        hasGuilder = false;
        conversationList.clear();
        if (mConversationService != null) {
            conversationList.addAll(mConversationService.getConversationList());
        }
        filterData(conversationList);
        for (int i = 0; i < conversationList.size(); i++) {
            YWConversationBody conversationBody = conversationList.get(i).getConversationBody();
            if (conversationBody instanceof YWP2PConversationBody && TextUtils.equals(((YWP2PConversationBody) conversationBody).getContact().getUserId().replace("dg_", ""), "" + AppSession.currentUser.getGuiderId())) {
                if (i != 0) {
                    Collections.swap(conversationList, i, 0);
                }
                hasGuilder = true;
            }
        }
        if (!hasGuilder && !ContactServiceState.isServiceOpened()) {
            GuiderConversation guiderConversation = new GuiderConversation();
            conversationList.add(0, guiderConversation);
        }
        getPresenter().loadGuiderInfo(conversationList, longitude, latitude);
    }

    private void filterData(List<YWConversation> conversationList) {
        for (int i = conversationList.size() - 1; i >= 0; i--) {
            YWConversationBody conversationBody = conversationList.get(i).getConversationBody();
            if (!(conversationBody instanceof YWP2PConversationBody)) {
                conversationList.remove(i);
            } else if (!((YWP2PConversationBody) conversationBody).getContact().getUserId().contains("dg_")) {
                conversationList.remove(i);
            }
        }
    }

    private void syncRecentConversations() {
        if (mConversationService != null) {
            mConversationService.syncRecentConversations(new IWxCallback() {
                @Override
                public void onSuccess(Object... args) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter != null) {
                                handleData();
                            }
                        }
                    });

                }

                @Override
                public void onError(int i, String s) {
                    dismissRequestLoading();
                    if (!ContactServiceState.isServiceOpened() && adapter != null) {
                        handleData();
                    } else {
                        adapter.setNewData(new ArrayList<>());
                        SystemMsgActivity.this.setEmptyView();
                    }
                    mainLayout.finishRefresh(true);
                }

                @Override
                public void onProgress(int i) {
                }
            }, 20);
        }
    }
    @OnClick({R.id.tv_message_system, R.id.tv_message_service, R.id.tv_message_comment})
    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        switch (v.getId()) {
            case R.id.tv_message_service:
                MobclickAgent.onEvent(this, "SystemIMEvent");
                IMManager.getInstance().openConversation(false, this, true);
                break;
            case R.id.tv_message_system:
                MobclickAgent.onEvent(this, "SystemMsgIMEvent");
                i.setClass(this, MsgCenterActivity.class);
                this.startActivity(i);
                break;
            case R.id.tv_message_comment:
                MobclickAgent.onEvent(this, "commentIMEvent");
                i.setClass(this, CommentReplyActivity.class);
                this.startActivity(i);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAnimation();
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "消息中心");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().cancelRequest(this);
        sendBroadcast(new Intent("ACTION_REFRESH_ME"));
        ButterKnife.unbind(this);
        if (mConversationService != null) {
            mConversationService.removeConversationListener(mConversationListener);
        }
    }

    @Override
    public void GetGuiderInfoByGuiderId(List<GuideBean> guideBeans) {
        mainLayout.finishRefresh(true);
        dismissRequestLoading();
        adapter.setNewData(guideBeans);
        if (CollectionUtils.isEmpty(adapter.getData())) {
            setEmptyView();
        }

    }

    @Override
    public void onError() {
        mainLayout.finishRefresh(true);
    }
}
