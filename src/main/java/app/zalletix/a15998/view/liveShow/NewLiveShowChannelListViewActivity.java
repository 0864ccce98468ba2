/*
 * Shows the live channel list, a pull-to-refresh RecyclerView of live and playback rows. Its
 * header holds an optional custom modular banner and a rolling carousel of upcoming live notices.
 * onCreateMvp binds the views and sets up the toolbar and the list. The list's automatic first
 * refresh and later load-more requests ask the presenter for data, and the presenter answers
 * through getLiveShowChannelInfo or onError. A fresh page rebuilds the header and replaces the
 * rows, while a further page only appends rows; a sticky EventBus event also reloads from the
 * start.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.customizedView.CustomModularBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveChannelResponse;
import app.zalletix.a15998.presenter.banner.ModularViewBuilder;
import app.zalletix.a15998.view.customizedView.RollingCarouselView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * function 直播频道-列表
 */
public class NewLiveShowChannelListViewActivity extends LdyBaseMvpActivity<LiveShowChannelContract.View, LiveShowChannelPresenter> implements LiveShowChannelContract.View {
    @Bind(R.id.rcv_more_subbranch)
    RecyclerView rcvLive;
    @Bind(R.id.srl_more_subbranch)
    SmartRefreshLayout srlLive;
    @Bind(R.id.ll_more_subbranch)
    LinearLayout llMoreSubbranch;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title_icon)
    ImageView toolbarTitleIcon;

    private View emptyView;
    private NewLiveShowListAdapter mAdapter;
    private LinearLayout headView;

    /**
     * ButterKnife.bind has to run before initTitle and initRecycleView, because both use bound
     * view fields that stay null until then.
     */
    @Override
    protected void onCreateMvp() {
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        setImmersion();
        initTitle();
        initRecycleView();
    }

    @Override
    protected int setLayoutResId() {
        // The layout returned here must contain every id bound on the fields above.
        return R.layout.activity_more_subbranch;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @NonNull
    @Override
    public LiveShowChannelPresenter createPresenter() {
        return new LiveShowChannelPresenter(this);
    }

    private void initTitle() {
        llMoreSubbranch.setBackgroundResource(R.drawable.img_beijing);
        toolbarTitle.setText("直播");
        toolbarTitleIcon.setVisibility(View.VISIBLE);
        toolbarTitleIcon.setImageResource(R.drawable.ic_live_channel_title);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initRecycleView() {
        // headView is created once and kept for the activity's lifetime. Each fresh load empties
        // and refills the same instance, so removeHeaderView later finds the view that was added.
        headView = new LinearLayout(this);
        headView.setLayoutParams(new RecyclerView.LayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT)));
        headView.setOrientation(LinearLayout.VERTICAL);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvLive.setLayoutManager(linearLayoutManager);
        mAdapter = new NewLiveShowListAdapter(this);
        rcvLive.setAdapter(mAdapter);
        // The content does not slide with the refresh header, and it cannot be touched while a
        // refresh runs.
        srlLive.setEnableHeaderTranslationContent(false);
        srlLive.setDisableContentWhenRefresh(true);
        // Keeps the header visible together with the empty view, so the banner and notices still
        // show when there are no rows.
        mAdapter.setHeaderAndEmpty(true);


        // Pulling to refresh asks for the first page (true), and reaching the end of the list asks
        // for the next page (false); both replies come back through getLiveShowChannelInfo.
        srlLive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getPresenter().loadChannelInfo(true);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadChannelInfo(false);
            }
        });

        // Starts the first load at once by triggering the refresh listener above.
        srlLive.autoRefresh();
    }

    @Override
    public void getLiveShowChannelInfo(boolean isNewData, String customModularData, LiveChannelResponse liveChannelResponse) {
        // Stops the refresh spinner on every reply, whether a refresh or a load more asked for it.
        srlLive.finishRefresh();

        List<LiveBean> liveData = liveChannelResponse.getLiveList();

        // On a fresh page, head and foot flags are set on the new rows and the old header is
        // detached. The header is then refilled, reattached only if it has children, and the rows
        // replace the old list. Otherwise the rows are appended with no header change and no flag
        // marking.
        if (isNewData) {
            //重组首个正在直播及回看的position
            getfirstPostionFromData(liveData);
            if (mAdapter.getHeaderLayoutCount() > 0) {
                mAdapter.removeHeaderView(headView);
            }
            //动态添加headView的view,先添加头部组件，再加上预告
            addViewToHead(customModularData, liveChannelResponse.getLiveAdvanceNoticeList());

            if (headView.getChildCount() > 0) {
                mAdapter.addHeaderView(headView);
            }
            mAdapter.setNewData(liveData);
        } else {
            mAdapter.addData(liveData);
        }

        checkLoadMore(isNewData, mAdapter, liveChannelResponse.getTotal(), 20);

        // The check runs after the data change, so the empty view appears only when the adapter
        // holds no rows at all, not when a later page comes back empty.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    //直播空视图
    private void showEmptyView() {
        // The empty view is inflated on first use and reused afterwards; its image and text are
        // set again on each call.
        mAdapter.isUseEmpty(true);
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
        }
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        imageView.setImageResource(R.drawable.empty_image_live_show);
        ((TextView) emptyView.findViewById(R.id.empty_view_tv)).setText("暂时没有直播");
        mAdapter.setEmptyView(emptyView);
    }


    //获取正在直播及回看的第一个position
    private void getfirstPostionFromData(List<LiveBean> liveBeans) {
        // Marks group boundaries for the row views. The first type 1 row gets showHead, the first
        // type 2 row gets showHead, and the row just before that one gets showFoot. For types [1,
        // 1, 2, 2], rows 0 and 2 get showHead and row 1 gets showFoot. If the first type 2 row is
        // at index 0, temp stays -1 and no foot is set; rows of other types are left alone.
        int temp = -1;
        boolean augt_status = true;
        boolean live_status = true;
        for (LiveBean liveBean : liveBeans) {
            switch (liveBean.getLiveType()) {
                case 1:
                    if (augt_status) {
                        liveBean.setShowHead(augt_status);
                        augt_status = false;
                    }
                    break;
                case 2:

                    if (live_status) {
                        temp = liveBeans.indexOf(liveBean) - 1;
                        liveBean.setShowHead(live_status);
                        live_status = false;
                    }
                    break;
            }
        }
        if (temp != -1) {
            liveBeans.get(temp).setShowFoot(true);
        }
    }

    /**
     * 先添加头部组件，再加上预告
     */
    private void addViewToHead(String modularData, List<LiveBean> list) {
        // Clearing first keeps repeated fresh loads from stacking banners and carousels in the
        // header.
        headView.removeAllViews();
        View modularView = null;
        // The modular banner is built only for non-empty modular data, and it is added only when
        // the builder returns a view.
        if (!StringUtils2.isEmpty(modularData)) {
            CustomModularBean customModularBean = new CustomModularBean();
            customModularBean.setModularStyle("1");
            customModularBean.setModularHeight("60");
            customModularBean.setModularDataList(modularData);
            modularView = ModularViewBuilder.buildView(this, customModularBean);
        }
        if (modularView != null) {
            headView.addView(modularView);
        }

        // The notice carousel is added after the banner, so it sits below it. A tap on any slide
        // opens the trailer screen without passing which notice was tapped.
        if (list != null && list.size() > 0) {
            View liveNoticeView = getLayoutInflater().inflate(R.layout.item_live_notice_frame, null);
            RollingCarouselView rollingCarouselView = (RollingCarouselView) liveNoticeView.findViewById(R.id.live_rv);
            rollingCarouselView.setViews(addAdvanceNoticeViews(list));
            rollingCarouselView.setOnItemClickListener(new RollingCarouselView.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    Intent intent = new Intent(NewLiveShowChannelListViewActivity.this, LiveShowTrailerActivity.class);
                    startActivity(intent, false);
                }
            });
            headView.addView(liveNoticeView);
        }
    }


    /**
     * 直播预告list转化为轮播需要的view list
     */
    private List<View> addAdvanceNoticeViews(List<LiveBean> liveBeanList) {
        // Builds at most three slides, from the first three notices in order: five notices give
        // three views, two notices give two.
        List<View> views = new ArrayList<>();
        int num = liveBeanList.size();
        for (int i = 0; i < 3; i++) {
            if ((i + 1) <= num) {
                RelativeLayout liveNoticeView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_live_notece, null);
                ImageView iv = (ImageView) liveNoticeView.findViewById(R.id.live_notice_anchor_logo);
                TextView tv_title = (TextView) liveNoticeView.findViewById(R.id.live_notice_title);
                TextView tv_nick = (TextView) liveNoticeView.findViewById(R.id.live_notice_anchor_nick);
                TextView tv_time = (TextView) liveNoticeView.findViewById(R.id.live_notice_start_time);
                // The start time is reformatted to month, day, hour and minute, dropping the year
                // and seconds. If it cannot be parsed, the stack trace is printed and the time
                // text keeps what the inflated layout holds.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
                try {
                    StringUtils2.setText(tv_time, sdf.format(dateFormat.parse(liveBeanList.get(i).getStartTime())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                ImageLoader.getInstance().loadAvatar(liveBeanList.get(i).getAnchorLogoUrl(), iv);
                StringUtils2.setText(tv_title, liveBeanList.get(i).getLiveTitle());
                StringUtils2.setText(tv_nick, liveBeanList.get(i).getAnchorNick());
                views.add(liveNoticeView);
            }
        }
        return views;
    }

    @Override
    public void onError() {
        // The refresh indicator and the load-more state are reset. Loaded data and the header stay
        // as they were.
        srlLive.finishRefresh();
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Because delivery is sticky, an event posted before this activity registered is still
     * received at registration. Each delivery reloads the first page on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LiveShowPlaceholder liveShowPlaceholder) {
        getPresenter().loadChannelInfo(true);
    }

    @Override
    protected void onDestroy() {
        // Unbinding and unregistering here stops the binder fields and the event bus from pointing
        // at this destroyed activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
