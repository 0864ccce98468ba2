/*
 * Shows one offline activity's details in a pager with one or two pages, plus a bottom bar for
 * signing up and for contacting a guide. initView reads the activity id and start page from the
 * intent and sets up the toolbar, pager and page listener. initData then requests the detail with
 * the customer's coordinates on an IO thread and hands the parsed bean to setData on the main
 * thread. setData stores the bean in data, builds the fragment list for the adapter and sets the
 * enrol button state. onViewClicked reads data, and its enrol and share branches do nothing until
 * data is set.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;

import butterknife.Bind;
import butterknife.OnClick;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.rx.RxTransformers;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareContent;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * 线下活动详情
 **/
public class OfflineActivityDetailActivity extends LdyBaseActivity {

    /**
     * Pages for the adapter: the detail fragment first, plus the show fragment when the bean has a
     * show-detail URL. The list is rebuilt on each setData.
     */
    private List<Fragment> fragments;
    /**
     * The last bean passed to setData. It stays null until a request succeeds, and the click
     * handler checks for that.
     */
    private OffLineActivityBean data;
    private OffLineDetailActivityAdapter pagerAdapter;
    private String mActivityId;
    /**
     * Page index from the "default" extra, or 0 when the extra is absent. setData applies it only
     * when it is below 2.
     */
    private int mInitPage;
    /**
     * Customer coordinates are copied from the App context in initData and sent with the detail
     * request.
     */
    private double longitude;
    private double latitude;

    @Bind(R.id.sliding_tabs)
    TabLayout slidingTabs;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.enrol_btn)
    Button mEnrol_btn;
    @Bind(R.id.toolbar_iv_left)
    ImageView mToolbarIvLeft;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @Bind(R.id.layout_buttom)
    LinearLayout layoutButtom;

    @Override
    public void setImmersion() {
        getImmersion().setImmersionView(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_offline_detail_main;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initView();
        initData();
    }

    public void initView() {
        mToolbarTitle.setText("活动详情");
        mToolbarRightIv.setImageResource(R.drawable.ic_title_share);
        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mActivityId = getIntent().getStringExtra("activityId");
        mInitPage = getIntent().getIntExtra("default", 0);
        pagerAdapter = new OffLineDetailActivityAdapter(getSupportFragmentManager(), this);
        viewpager.setAdapter(pagerAdapter);
        // Shows the bottom bar on page 0 and hides it on page 1, so sign-up and contact are only
        // reachable from the detail page. Any other position leaves the bar as it is.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        findViewById(R.id.layout_buttom).setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        findViewById(R.id.layout_buttom).setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 是否开启客服功能
        if (ContactServiceState.isEnabled() || ContactServiceState.isLoggedIn()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(AppPreferenceUtils.getGuiderAlias(this));
        }

    }

    public void initData() {
        longitude = App.getContext().customerLng;
        latitude = App.getContext().customerLat;
        // Wraps the callback API in an Observable. Success emits the parsed bean and then
        // completes, while onFinish and onResult each become an error carrying the code or the
        // message.
        Observable.create(new Observable.OnSubscribe<OffLineActivityBean>() {
            @Override
            public void call(Subscriber<? super OffLineActivityBean> subscriber) {
                subscribeActivityDetail(subscriber);
            }

            /**
             * 获取线下活动详情
             */
            public void subscribeActivityDetail(final Subscriber<? super OffLineActivityBean> subscriber) {
                // The request sends the id read from the intent and the coordinates stored above.
                // The callback is built with this activity as its context.
                EasySupportApi.getInstance().getBusinessActivityDetail(AppSession.getCustomerId() + "", mActivityId,
                        longitude, latitude, new ApiRequestCallback(OfflineActivityDetailActivity.this, true, true) {
                            @Override
                            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                                OffLineActivityBean bean = JsonUtil.getGson().fromJson(jsonResponse.getResult(), OffLineActivityBean.class);
                                subscriber.onNext(bean);
                                subscriber.onCompleted();

                            }

                            @Override
                            public void onFinish(int i) {
                                subscriber.onError(new Exception(String.valueOf(i)));
                            }

                            @Override
                            public void onResult(JsonResponse jsonResponse) {
                                subscriber.onError(new Exception(jsonResponse.getMessage()));
                            }
                        }
                );

            }
        }).compose(RxTransformers.bindLifecycle((RxAppCompatActivity) mContext))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<OffLineActivityBean>() {
                    @Override
                    public void call(OffLineActivityBean bean) {
                        setData(bean);

                    }
                }, new Action1<Throwable>() {
                    // Any error disables the enrol button. data stays null, so taps on enrol and
                    // share also do nothing.
                    @Override
                    public void call(Throwable throwable) {
                        findViewById(R.id.enrol_btn).setEnabled(false);

                    }
                });
    }

    private void setData(OffLineActivityBean data) {
        // A null bean is ignored and leaves the screen unchanged.
        if (data != null) {
            this.data = data;
            fragments = new ArrayList<>();
            fragments.add(new OfflineActivityDetailFragment());
            // With a non-empty show URL, the list gets two fragments and the tabs are shown and
            // linked to the pager. With an empty URL, there is only the detail fragment and the
            // tabs are hidden.
            if (!StringUtils2.isEmpty(data.getActivityShowDetailUrl())) {
                fragments.add(new OfflineActivityDetailShowFragment());
                slidingTabs.setVisibility(View.VISIBLE);
                slidingTabs.setupWithViewPager(viewpager);
            } else {
                slidingTabs.setVisibility(View.GONE);
            }
            // The adapter gets the tab titles and fragments before its items are read back by
            // index below.
            pagerAdapter.setData(data.getTabList(), fragments);
            ((OfflineActivityDetailFragment) pagerAdapter.getItem(0)).setData(data);
            // Page 1 exists only when the show fragment was added, so this count check guards the
            // second cast.
            if (pagerAdapter.getCount() > 1) {
                ((OfflineActivityDetailShowFragment) pagerAdapter.getItem(1)).setData(data);
            }
            // The label always comes from the status tips. Status 0 greys out and disables the
            // button, and any other status enables it on the main colour.
            mEnrol_btn.setText(data.getStatusTips());
            if (data.getStatus() == 0) {
                mEnrol_btn.setBackgroundResource(R.drawable.bg_btn_corners_graybg);
                mEnrol_btn.setEnabled(false);
            } else {
                mEnrol_btn.setBackgroundResource(R.color.main_color);
                mEnrol_btn.setEnabled(true);
            }
            // Only indexes below 2 are applied, since there are at most two pages. A value of 2 or
            // more keeps the pager on its current page.
            if (mInitPage < 2) {
                viewpager.setCurrentItem(mInitPage);
            }

        }
    }

    @OnClick({R.id.guider_alias_tv, R.id.enrol_btn, R.id.toolbar_right_iv})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // One handler serves all three views that have listeners, choosing the action by view id.
        switch (view.getId()) {
            case R.id.guider_alias_tv:
                IMManager.getInstance().startChat(false, this, ContactManager.getInstance().getGuiderInfo());
                break;
            case R.id.enrol_btn:
                if (data == null) {
                    break;
                }
                // An activity detail id that parses to 0 opens sign-up with the activity id. Any
                // other value opens the user's own activity detail with that detail id.
                if (NumberUtils.toInt(data.getActivityDetailId()) == 0) {// 报名
                    intent.putExtra("ActivityId", data.getActivityId());
                    intent.setClass(this, ActivitySignUpActivity.class);
                    startActivity(intent, false);
                } else {// 我的活动详情
                    intent.putExtra("ACTIVITY_DETAIL_ID", data.getActivityDetailId());
                    intent.setClass(this, MyOfflineActivityDetailActivity.class);
                    startActivity(intent, false);
                }
                break;

            case R.id.toolbar_right_iv:
                if (data == null) {
                    break;
                }
                // The share carries the title, the activity time as body text, the picture URL and
                // the share URL. ShareConfig picks the platform list for this content.
                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(data.getTitle());
                shareContent.setContent("活动时间:" + data.getActivityTime());
                shareContent.setImageDesc(data.getPicUrl());
                shareContent.setTargetUrl(data.getShareUrl());
                ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
                break;
        }

    }

}
