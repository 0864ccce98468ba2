/*
 * Hosts the main tab screen. On creation it builds tab entries from JSON supplied by the
 * presenter, binds them to a view pager and tab layout, and starts the messaging, push, event bus
 * and network listeners. mCurrentTabPosition holds which tab should be shown: tab clicks, saved
 * state, broadcasts, activity results and bus events write it, and checkTabNotNullAndSelect
 * applies it. Bus events also keep the cart badge count current and coordinate inline video
 * playback and the return from full screen. Closing the screen kills the process in onDestroy
 * unless an exit broadcast cleared isMainClose first.
 */
package app.zalletix.a15998.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.EventPoster;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.TBaoAuthUtil;
import app.zalletix.a15998.core.TabResources;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.event.FinishMainEvent;
import app.zalletix.a15998.model.event.FullScreenHolder;
import app.zalletix.a15998.model.event.PlayerViewHolder;
import app.zalletix.a15998.model.event.VideoItemState;
import app.zalletix.a15998.model.modelWork.ConstantsInfoModelWork;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.Kv;
import app.zalletix.utils.NetworkEventHelper;
import app.zalletix.a15998.view.classification.takeaway.TakeAwayFragment;
import app.zalletix.a15998.view.customer.member.MeFragment;
import app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder.VideoViewHolder;
import app.zalletix.a15998.view.homepage.custompage.CustomPageFragment;
import app.zalletix.a15998.view.homepage.custompage.FoundCustomPageFragment;
import app.zalletix.a15998.view.homepage.newmain.MainPresenter;
import app.zalletix.a15998.view.homepage.newmain.NewMainContract;
import app.zalletix.a15998.view.homepage.newmain.adapter.MainPageAdapter;
import app.zalletix.a15998.view.homepage.newmain.entity.TabEntity;
import app.zalletix.a15998.view.homepage.newmain.entity.TabItemInfo;
import app.zalletix.a15998.view.homepage.newmain.receiver.NetStatusReceiver;
import app.zalletix.a15998.view.product.productMenu.GoodsClassFragment;
import app.zalletix.a15998.view.product.productMenu.GoodsFragment;
import app.zalletix.a15998.view.shopcart.ShopCartFragment;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;
import app.zalletix.a15998.view.shopcart.param.EventParams;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.prefs.PreferencesUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.androidframe.utils.log.AppLogger;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.push.PushHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends LdyBaseMvpActivity<NewMainContract.View, MainPresenter> implements TBaoAuthUtil.TAuthCallBack {
    private static final String TAG = "MainActivity";
    /**
     * Window in milliseconds (2000) within which a second back press exits; see exitApp.
     */
    private static final long EXIT_APP_DELAY_TIME = 2 * 1000;
    /**
     * Minimum gap in milliseconds (5000) given to fastClickAvoider, which throttles the constants
     * reload done on tab selection.
     */
    private static final long FAST_CLICK_DELAY_TIME = 5 * 1000;

    @Bind(R.id.main_vp)
    NoScrollViewPager mVpMain;
    @Bind(R.id.main_tl)
    TabLayout mTlMain;
    /**
     * Index into the filtered tab list of the tab to show. It is written from many places and
     * applied only through checkTabNotNullAndSelect, so an index past the tab count is ignored.
     */
    private int mCurrentTabPosition = 0;
    private List<TabItemInfo> mTabItemInfoList;
    private int[][] mIconId;
    private String[] mStringArray;
    private MainPageAdapter mMainPageAdapter;
    private TextView mTvShoppingCartNum;

    /**
     * True until the first tab selection. While it is true, cart events 3 and 4 update the badge
     * directly instead of being re-posted as events 1 and 2.
     */
    private boolean isShoppingCartFirstLoad = true;

    /**
     * Decides in onDestroy whether the whole process is killed; only the exit broadcast sets it to
     * false.
     */
    private boolean isMainClose = true;
    private NetStatusReceiver mNetStatusReceiver;

    /**
     * Callback from the latest FullScreenHolder event, used to hand a video view back from full
     * screen; null when none is registered.
     */
    private VideoViewHolder.FullScreenCallback mFullScreenCallback;
    /**
     * The video item currently treated as playing. VideoItemState events replace, start or pause
     * it, and the volume keys act on it.
     */
    private VideoViewHolder mVideoViewHolder;
    private boolean isAppExit;


    @Override
    protected void onResume() {
        // When the flag is set, the target is reset to the first tab before the stored position is
        // reapplied.
        if (isAppExit) {
            mCurrentTabPosition = 0;
            isAppExit = false;
        }
        // Runs after onRestoreInstanceState, so a restored tab index is selected here.
        checkTabNotNullAndSelect();
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * 强制关闭app，
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unless the exit broadcast turned isMainClose off, the app is marked as not started and
        // the process is ended outright, which also ends every other activity and service in it.
        if (isMainClose) {
            App.getContext().setIsAppStart(false);
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // Pairs with the register call in init3rdService and the registerReceiver call in
        // registerNetStatusReceiver.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mNetStatusReceiver);
    }


    @NonNull
    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreateMvp() {
        isAppExit = false;
        getImmersion();
        App.getContext().setIsAppStart(true);
        // Titles and icons must be loaded and the tab list built before combineTabAndVp, which
        // hands all three to MainPageAdapter. init3rdService registers the subscriber methods with
        // the event bus.
        initDefaultTabInfo();
        getTabItemSettingFromServer();
        setImmersion();
        init3rdService();
        otherSetting();
        updateCustomerLatestInfo();
        combineTabAndVp();
        getCustomerInfo();
        getCustomerCode();
    }

    private void initDefaultTabInfo() {
        mStringArray = TabResources.getTabTitles();
        mIconId = TabResources.getTabIconIds();
    }

    /**
     * Turns the presenter's JSON tab list into TabItemInfo entries in server order, choosing each
     * tab's fragment class by tabType: 1 is the custom page, 2 a goods page picked by store mode,
     * 3 the found page, 4 the cart and 5 the me page. An unknown type still gets an entry, with no
     * fragment class set here.
     */
    private void getTabItemSettingFromServer() {
        mTabItemInfoList = new ArrayList<>();
        String tabItemJsonInfo = getPresenter().getTabInfo();
        Type t = new TypeToken<List<TabEntity>>() {
        }.getType();
        // Gson needs the TypeToken so that the generic List element type survives erasure and each
        // element becomes a TabEntity.
        List<TabEntity> tabEntityInfoList = new Gson().fromJson(tabItemJsonInfo, t);
        int size = tabEntityInfoList.size();
        for (int i = 0; i < size; i++) {
            TabEntity tabEntity = tabEntityInfoList.get(i);
            TabItemInfo tabItemInfo = new TabItemInfo();
            tabItemInfo.setmTitle(tabEntity.getTitle());
            tabItemInfo.setmIconUrlBean(tabEntity.getIconUrl());
            int tabType = tabEntity.getTabType();
            tabItemInfo.setmTabType(tabType);
            switch (tabType) {
                case 1: {
                    tabItemInfo.setmFragment(CustomPageFragment.class);
                    break;
                }
                case 2: {
                    // Store mode 1 gives GoodsFragment and 4 gives TakeAwayFragment. Modes 2, 3,
                    // 5, 6 and any other value give GoodsClassFragment; e.g. mode 5 yields
                    // GoodsClassFragment.
                    switch (AppPreferenceUtils.getStoreMode()) {
                        //商品列表
                        case 1:
                            tabItemInfo.setmFragment(GoodsFragment.class);
                            break;
                        case 2:
                        case 3:
                        case 5:
                        case 6:
                            tabItemInfo.setmFragment(GoodsClassFragment.class);
                            break;
                        //外卖模式
                        case 4:
                            tabItemInfo.setmFragment(TakeAwayFragment.class);
                            break;
                        default:
                            tabItemInfo.setmFragment(GoodsClassFragment.class);
                            break;
                    }
                    break;
                }
                case 3: {
                    int isFound = NumberUtils.parseInt(-1, PreferencesUtils.getString(this, "IS_OPEN_FOUND"));
                    // A parsed value of 0 makes continue skip the add below, so the found tab is
                    // dropped and every later tab moves down one index. Fixed indices such as 1 in
                    // onReceiveBroadCast then land on a different tab.
                    if (isFound == 0) {
                        continue;
                    }
                    tabItemInfo.setmFragment(FoundCustomPageFragment.class);
                    break;
                }
                case 4: {
                    tabItemInfo.setmFragment(ShopCartFragment.class);
                    break;
                }
                case 5: {
                    tabItemInfo.setmFragment(MeFragment.class);
                    break;
                }
                default:
                    break;
            }
            mTabItemInfoList.add(tabItemInfo);
        }
    }

    private void otherSetting() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_order_goto");
        filter.addAction("com.android.u1city.shop.exit.notification");
        filter.addAction("ACTION_TO_GOODS_FRAGMENT");
        filter.addAction("ACTION_TO_HOME_FRAGMENT");
        // setIntentFilter hands these four actions to the base activity, and matching broadcasts
        // are handled in onReceiveBroadCast below.
        setIntentFilter(filter);
        registerNetStatusReceiver();
    }

    private void registerNetStatusReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetStatusReceiver = new NetStatusReceiver();
        // The receiver is registered before its listener is attached, and the network type it
        // reports is only logged.
        registerReceiver(mNetStatusReceiver, intentFilter);
        mNetStatusReceiver.setListener(new NetStatusReceiver.INetStatusListener() {
            @Override
            public void getNetState(int netWorkType) {
                AppLogger.d("当前的网络状态码(0:无网络可用；1：wifi;2:4G网络;3:2G网络)：state=" + netWorkType);
            }
        });
    }

    private void init3rdService() {
        // 初始化IM
        if (IMManager.getInstance().getClient() == null) {
            // Runs only when no client exists yet, so a recreated activity reuses the existing
            // one.
            IMManager.getInstance().init(App.getContext());
        }
        // 初始化umengPush
        if (AppSession.isLogin()) {
            // Added only for a logged-in session; the alias is the customer id prefixed with Ldy.
            new PushHelper(MainActivity.this).addAlias("Ldy" + AppSession.getCustomerId(), AppSession.pushAliasType);
        }
        //声明 EventBus
        EventBus.getDefault().register(this);
    }

    private void updateCustomerLatestInfo() {
        getPresenter().updateLatestInfo();
    }

    private void combineTabAndVp() {
        // The adapter receives the tab list together with the title and icon arrays loaded in
        // initDefaultTabInfo.
        mMainPageAdapter = new MainPageAdapter(this, getSupportFragmentManager(), mTabItemInfoList, mStringArray, mIconId);
        mTlMain.setTabMode(TabLayout.MODE_FIXED);
        //预先加载剩余的Fragment
        mVpMain.setOffscreenPageLimit(mTabItemInfoList.size() - 1);
        // The offscreen limit set above is size - 1, e.g. 4 for five tabs, so every page stays
        // alive once it is created. A single tab gives 0, which ViewPager raises to its minimum of
        // 1.
        mVpMain.setAdapter(mMainPageAdapter);
        mTlMain.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection, including a programmatic select of a different tab, posts a
                // refresh event, restyles the tab and records its index.
                NetworkEventHelper.postRefreshEvent();
                mMainPageAdapter.setTabViewState(tab, true);
                mCurrentTabPosition = tab.getPosition();
                // The cart refresh is posted on the very first selection, whatever the tab, and
                // after that only when the selected tab has type 4.
                if (isShoppingCartFirstLoad || mTabItemInfoList.get(mCurrentTabPosition).getmTabType() == 4) {
                    EventPoster.getInstance().postCartRefresh();
                }
                isShoppingCartFirstLoad = false;
                if (!fastClickAvoider.isFastClick()) {
                    //跳转到其他页面，检测更新一下获取到的基本信息，超过5秒执行检查。
                    new ConstantsInfoModelWork().loadConstantsInfo(MainActivity.this, null);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // An unselected tab gets its inactive styling, so only one tab looks active.
                mMainPageAdapter.setTabViewState(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Tabs are created from the adapter here, so custom views can only be attached in the loop
        // that follows.
        mTlMain.setupWithViewPager(mVpMain);
        int tabCount = mTlMain.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = mTlMain.getTabAt(i);
            if (tabAt != null) {
                // Each tab gets the adapter's custom view, with its styling matched to the current
                // selection. The count label of the type-4 tab is kept in mTvShoppingCartNum so
                // that later cart events can refresh it.
                View tabViewItem = mMainPageAdapter.getTabView(i);
                //购物车
                if (mTabItemInfoList.get(i).getmTabType() == 4) {
                    mTvShoppingCartNum = ((TextView) tabViewItem.findViewById(R.id.tab_cart_tv));
                    getPresenter().updateShoppingCartNum(this, mTvShoppingCartNum);
                }
                tabAt.setCustomView(tabViewItem);
                mMainPageAdapter.setTabViewState(tabAt, tabAt.isSelected());
            }
        }
    }

    private void getCustomerInfo() {
        getPresenter().loadMineInfo();
    }

    private void getCustomerCode() {
        getPresenter().loadCustomerCode();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.main_activity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under extra_tab_state and read back in onRestoreInstanceState, so the same tab is
        // selected again after recreation.
        outState.putInt("extra_tab_state", mCurrentTabPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCurrentTabPosition = savedInstanceState.getInt("extra_tab_state");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 14 from any request sends the screen back to the first tab.
        if (resultCode == 14) {
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        }
    }

    /*********************************
     * 监听物理按键
     *******************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down of a press counts, so holding back neither pops several
                // fragments nor exits.
                if (event.getRepeatCount() == 0) {
                    // 判断该页面Activity是否包含Fragment
                    if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getSupportFragmentManager().popBackStack();
                    } else {
                        exitApp();
                    }
                }
                // Back returns false without calling super, so the handling above replaces the
                // default back behavior.
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // The volume keys adjust the tracked video's sound and then still fall through to
                // super.
                watchPhyVolume();
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                watchPhyVolume();
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;
    private FastClickAvoider fastClickAvoider = new FastClickAvoider(FAST_CLICK_DELAY_TIME);

    @Override
    protected void onPause() {
        // A refresh event is posted whenever the screen loses the foreground, just as it is on
        // each tab change.
        NetworkEventHelper.postRefreshEvent();
        super.onPause();
    }

    @Override
    public void onSucess(int flag) {

    }

    @Override
    public void onFailure() {

    }

    /**
     * 线程优先级 MAIN：主线程（UI线程）
     * BACKGROUND: 后台执行。如主线程执行，则启用单独的线程按队列执行，不会再阻塞主线程的执行。
     * POSTING: 默认 表示 和发布事件的线程在同一个线程
     *
     * @param enabledFlag
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EnabledFlag enabledFlag) {
        // Any EnabledFlag event returns to the first tab, the same reset used for event type 22,
        // result code 14 and two of the broadcasts.
        mCurrentTabPosition = 0;
        checkTabNotNullAndSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishMainEvent even) {
        // Finishing here leaves isMainClose as it is, so onDestroy also ends the process unless
        // the exit broadcast already cleared it.
        this.finish();
    }

    /*********************************
     * h5切换门店
     * @param detailInfo
     *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DetailInfo detailInfo) {
        // The store-switch dialog is shown only for an enabled detail with a non-empty name.
        if (!StringUtils2.isEmpty(detailInfo.getName()) && detailInfo.isEnabled()) {
            AlertDialog freshAlertDialog = new AlertDialog.Builder(mContext, R.style.dialog_common).create();
            // The dialog is shown before its window is read and given the custom layout. Because
            // it is not cancelable, neither back nor an outside touch closes it, and the confirm
            // button is the way out.
            freshAlertDialog.show();
            freshAlertDialog.setCancelable(false);
            Window window = freshAlertDialog.getWindow();
            // Without a window there is nothing to lay out, so the dialog is dismissed straight
            // away.
            if (window == null) {
                freshAlertDialog.dismiss();
            } else {
                window.setContentView(R.layout.dialog_h5_swith_store);
                WindowManager.LayoutParams params = window.getAttributes();
                // Full width and content height override the theme's dialog size.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;

                window.setAttributes(params);

                TextView storeNameTv = (TextView) freshAlertDialog.findViewById(R.id.store_name_tv);
                storeNameTv.setText(detailInfo.getName());

                freshAlertDialog.findViewById(R.id.confirm_tv).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                freshAlertDialog.dismiss();
                            }
                        });
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventParams event) {
        // Events without a params map are ignored. Otherwise the map must hold an Integer under
        // eventType, because the cast unboxes it.
        if (event.getParams() == null) {
            return;
        }
        int eventType = (int) event.getParams().get("eventType");

        switch (eventType) {
            case 3: {
                // After the first tab selection, types 3 and 4 are re-posted as types 1 and 2;
                // before it, the badge is refreshed directly. For example, a type-3 event at
                // startup only updates the count label.
                if (!isShoppingCartFirstLoad) {
                    EventBus.getDefault().post(new EventParams(Kv.create("eventType", 1)));
                } else {
                    if (mTvShoppingCartNum != null) {
                        getPresenter().updateShoppingCartNum(this, mTvShoppingCartNum);
                    }
                }
                break;
            }
            case 4: {
                if (!isShoppingCartFirstLoad) {
                    EventBus.getDefault().post(new EventParams(Kv.create("eventType", 2)));
                } else {
                    if (mTvShoppingCartNum != null) {
                        getPresenter().updateShoppingCartNum(this, mTvShoppingCartNum);
                    }
                }
                break;
            }
            //购物车同步
            case 23: {
                // This field stays null when combineTabAndVp found no type-4 tab, and these events
                // then do nothing here.
                if (mTvShoppingCartNum != null) {
                    getPresenter().updateShoppingCartNum(this, mTvShoppingCartNum);
                }
                break;
            }
            case 22: {
                mCurrentTabPosition = 0;
                checkTabNotNullAndSelect();
                break;
            }
            default:
                break;
        }


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerViewHolder playerViewHolder) {
        PLVideoTextureView videoView = playerViewHolder.getVideoView();
        // Needs both a video view and a callback from an earlier FullScreenHolder event; otherwise
        // the event is dropped.
        if (videoView == null || mFullScreenCallback == null) {
            return;
        }
        mFullScreenCallback.back2VideoView(videoView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FullScreenHolder fullScreenHolder) {
        // Cleared first, so a holder with a null callback removes the previous callback instead of
        // keeping it.
        mFullScreenCallback = null;
        VideoViewHolder.FullScreenCallback fullScreenCallback = fullScreenHolder.getCallback();
        if (fullScreenCallback == null) {

            return;
        }
        mFullScreenCallback = fullScreenCallback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoItemState state) {
        boolean autoPlay = state.isAutoPlay();
        // Tracks one playing item. When an item is already tracked, autoPlay for a different item
        // pauses the current one and switches to the new one without starting it, and autoPlay for
        // the same item starts it. A non-autoPlay event for the same item, or for null, pauses the
        // current item but keeps it tracked. With no current item, only a non-null autoPlay item
        // is stored. For example, with A playing, autoPlay for B pauses A and makes B current.
        VideoViewHolder itemViewHolder = state.getViewHolder();

        //当自动播放的视频不与播放中的视频相同时
        if (mVideoViewHolder != null) {
            if (autoPlay) {
                if (!mVideoViewHolder.equals(itemViewHolder)) {
                    mVideoViewHolder.pauseVideoPlay();
                    mVideoViewHolder = itemViewHolder;
                } else {
                    mVideoViewHolder.startVideoPlay();
                }
            } else {
                if (itemViewHolder == null || mVideoViewHolder.equals(itemViewHolder)) {
                    mVideoViewHolder.pauseVideoPlay();
                }
            }
        } else {
            if (itemViewHolder != null && autoPlay) {
                mVideoViewHolder = itemViewHolder;
            }
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // The first action is compared exactly; the others are compared ignoring case.
        if (action.equals("action_order_goto")) {
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        } else if (action.equalsIgnoreCase("com.android.u1city.shop.exit.notification")) {
            // Clearing isMainClose first makes onDestroy skip marking the app stopped and killing
            // the process.
            isMainClose = false;
            finish();
        } else if (action.equalsIgnoreCase("ACTION_TO_GOODS_FRAGMENT")) {
            // 导航跳转到商品Fragment
            mCurrentTabPosition = 1;
            // Index 1 is the second entry of the filtered tab list, which is whatever tab the
            // server lists second.
            checkTabNotNullAndSelect();
        } else if (action.equalsIgnoreCase("ACTION_TO_HOME_FRAGMENT")) {
            mCurrentTabPosition = 0;
            checkTabNotNullAndSelect();
        }
    }

    public void exitApp() {
        // Two presses within EXIT_APP_DELAY_TIME exit. With exitTime at 10000, a press at 11500 is
        // 1500 ms later, not over 2000, so the activity finishes. A press at 12500 instead shows
        // the hint again and starts a new window.
        if ((System.currentTimeMillis() - exitTime) > EXIT_APP_DELAY_TIME) {
            showToastLong(getString(R.string.click_more_time_to_exit_app));
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            App.getContext().setIsAppStart(false);
        }
    }

    /**
     * Returns the recorded target index, which can differ from the visible tab if the index was
     * out of range when it was applied.
     */
    public int getCurrentTab() {
        return mCurrentTabPosition;
    }

    public void checkTabNotNullAndSelect() {
        // getTabAt returns null for an index outside the tab count, so an out-of-range position
        // changes nothing. Selecting the tab that is already selected only fires onTabReselected,
        // which is empty.
        TabLayout.Tab tabAt = mTlMain.getTabAt(mCurrentTabPosition);
        if (tabAt != null) {
            tabAt.select();
        }
    }

    private void watchPhyVolume() {
        // The volume keys do nothing to video while no item is tracked.
        if (mVideoViewHolder != null) {
            mVideoViewHolder.changeVoice();
        }
    }

}
