/*
 * Shows a page of template-driven content and falls back to a list of nearby stores. initData
 * sends the first custom-content request at page 1 and wires load-more and pull-to-refresh. When
 * the presenter reports a total of zero, requestSuccess switches nowType to 1, and later pages
 * come from the store-list request instead. pageIndex is shared by both lists: load-more advances
 * it, refresh resets it to 1, and error callbacks step it back. Location starts asynchronously
 * after the first request and only changes the coordinates and city sent by later requests.
 */
package app.zalletix.a15998.view.found;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.presenter.found.FoundPresenter;
import app.zalletix.a15998.presenter.found.TempFoundContract;
import app.zalletix.a15998.sdk.lbs.LdyLBSCallback;
import app.zalletix.a15998.sdk.lbs.LbsLocator;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.NetworkEventHelper;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataParser;
import app.zalletix.a15998.view.homepage.customadapter.view.PullToRefreshRecycleViewEx;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;
import com.sylarix.androidframe.framework.BaseActivity;
import com.sylarix.module.base.LazyFragment;
import com.sylarix.module.common.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.List;

import welrevio.amapcenter.AmapLocation;

public class FoundFragment extends LazyFragment implements View.OnClickListener, TempFoundContract.View, CustomDataCallback {

    @Bind(R.id.main_ex)
    PullToRefreshRecycleViewEx mainEx;

    @Bind(R.id.fragment_found_update_customer_ll)
    WelreVioSwipeRefreshLayout refreshLayout;

    /**
     * Requests ask for 10 items per page; pageIndex is 1-based, and a failed page is stepped back
     * so the next load-more asks for the same page again.
     */
    private int pageSize = 10;
    private int pageIndex = 1;
    private int total;

    private String mTemplateid;

    /**
     * Set after each custom page: false when the page came back empty or the adapter already holds
     * total items.
     */
    private boolean hasNext = true;
    /**
     * Stays false until a custom page with a nonzero total arrives; until then custom load-more
     * ends at once with loadMoreEnd(true).
     */
    private boolean isFirstRequestSuccess;

    /**
     * Zero means no known position; the store adapter is told hasLocation only when either
     * coordinate is nonzero.
     */
    private double longitude = 0;
    private double latitude = 0;

    private String currentCity;

    private CustomDataParser customDataManager;
    private TempFoundContract.Presenter mPresenter;

    // 区分加载的是哪个，-1是原数据，1是附近
    private int nowType = -1;

    /**
     * Created in initData and swapped into mainEx on the first store-list success, replacing the
     * custom-content adapter.
     */
    TempSubbranchAdapter nearByStoreAdapter;

    public static final String TEMPLATEID = "TEMPLATEID";

    /**
     * Set only by a successful custom page; while it is null, every pull-to-refresh refetches page
     * 1.
     */
    private Date lastRequestSuccessDate;
    /**
     * Minimum gap in minutes between refetches on pull-to-refresh, read once from preferences when
     * the fragment is constructed.
     */
    private int homeRefreshMin = AppPreferenceUtils.getFoundRefreshMin(App.getContext());
    /**
     * Set by getdata and cleared only by the store-list callbacks, so it only stops repeated
     * store-list load-more requests.
     */
    private boolean mIsLoading;

    /**
     * The template id travels in the arguments bundle so onCreate can read it back, including
     * after the system recreates the fragment.
     */
    public static FoundFragment newInstance(String templateid) {
        Bundle args = new Bundle();
        args.putString(TEMPLATEID, templateid);

        FoundFragment fragment = new FoundFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the fragment was created without arguments, getArguments returns null; the exception
        // is caught and mTemplateid stays null, so it is sent as null.
        try {
            mTemplateid = getArguments().getString(TEMPLATEID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_found_new, false, true);
    }

    @Override
    protected boolean hastitle() {
        return false;
    }

    @Override
    protected boolean getAttachToRoot() {
        return false;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_found_new;
    }

    @Override
    public void initView() {
        // Binding must come before initData, which uses mainEx and refreshLayout straight away.
        ButterKnife.bind(this, view);
        initTitle();
    }

    @Override
    public void initData() {
        // The loading dialog is shown only for the first load of a visible fragment; every success
        // and error callback dismisses it.
        if (isFirstLoading() && isVisible()) {
            ((BaseActivity) getActivity()).showRequestLoading();
        }

        super.initData();

        // Start from the coordinates held by App; initLocation can overwrite them later, but only
        // after the first request below has been sent.
        longitude = App.getContext().customerLng;
        latitude = App.getContext().customerLat;

        Logger.debug("longitude =" + longitude + ",latitude = " + latitude);

        nearByStoreAdapter = new TempSubbranchAdapter(R.layout.item_more_subbranch);
        nearByStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a store opens its detail screen with the bean serialized under
                // "subbranchInfo" and records an analytics event.
                SubbranchInfoBean subbranchInfoBean = nearByStoreAdapter.getItem(position);
                if (subbranchInfoBean != null) {
                    MobclickAgent.onEvent(getAct(), "discoverBranchDetailEvent");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewSubbranchInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subbranchInfo", subbranchInfoBean);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }
        });
        nearByStoreAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Store-list paging stops once the adapter holds total items; otherwise it asks
                // for the next page, unless a store request is still in flight.
                if (nearByStoreAdapter.getData().size() == total) {
                    nearByStoreAdapter.loadMoreEnd();
                } else {
                    if (!mIsLoading) {
                        pageIndex++;
                        getdata();
                    }
                }


            }
        }, mainEx);


        customDataManager = new CustomDataParser(getActivity(), this);
        mPresenter = new FoundPresenter(this);
        // The first page is requested before location starts, so it uses the App coordinates and a
        // null city.
        mPresenter.getCustomFoundData(AppSession.getCustomerId(), longitude, latitude, pageIndex,
                pageSize, AppSession.getStoreId(), mTemplateid, customDataManager);
        initLocation();

        mainEx.getAdapter().setPageType(BaseRecyclerAdapter.FOUNDPAGE);
        mainEx.getAdapter().setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only the custom list (nowType -1) pages here; in store mode the store adapter's
                // own load-more listener takes over.
                switch (nowType) {
                    case -1:
                        // The checks run in this order: offline fails the load so it can be
                        // retried; no successful first page ends it; hasNext false ends it; an
                        // adapter count equal to the presenter's total ends it; otherwise the next
                        // page is fetched.
                        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                            mainEx.getAdapter().loadMoreFail();
                        } else {
                            if (!isFirstRequestSuccess) {
                                mainEx.getAdapter().loadMoreEnd(true);
                            } else {
                                if (!hasNext) {
                                    mainEx.getAdapter().loadMoreEnd();
                                } else {
                                    if (mainEx.getAdapter().getData().size() == mPresenter.getTotal()) {
                                        mainEx.getAdapter().loadMoreEnd();
                                    } else {
                                        pageIndex++;
                                        getdata();
                                    }
                                }
                            }
                        }
                        break;
                    case 1:
                        break;
                }
            }
        }, mainEx);


        refreshLayout.setmRefreshListener(new WelreVioSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {

                // The refresh event is posted on every pull, including pulls that the time check
                // below turns away.
                NetworkEventHelper.postRefreshEvent();

                // 距上次成功请求未超过设定的分钟数时不重新请求
                if (lastRequestSuccessDate != null) {
                    Date now = new Date();
                    long last = lastRequestSuccessDate.getTime();
                    long mil = now.getTime() - last;
                    // For example, with homeRefreshMin 5 the limit is 300000 ms; a pull 120000 ms
                    // after the last success only closes the spinner as successful.
                    if (mil < homeRefreshMin * 60 * 1000) {
                        refreshLayout.finishRefresh(true);

                    } else {
                        // Resetting to page 1 makes the success callbacks replace the list rather
                        // than append to it.
                        pageIndex = 1;
                        getdata();
                    }
                } else {
                    pageIndex = 1;
                    getdata();
                }


            }
        });


    }

    /**
     * nowType decides the endpoint: -1 asks for custom content for this template, and any other
     * value asks for stores near the current coordinates and city.
     */
    private void getdata() {
        mIsLoading = true;
        if (nowType == -1) {
            mPresenter.getCustomFoundData(AppSession.getCustomerId(), longitude, latitude, pageIndex,
                    pageSize, AppSession.getStoreId(), mTemplateid, customDataManager);
        } else {
            mPresenter.getStoreListByLocation(longitude, latitude, currentCity, pageIndex, pageSize);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public Activity getAct() {
        return getActivity();
    }

    private void initTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // The title is left blank and the back button is made INVISIBLE, so it still takes up its
        // space in the layout.
        tvTitle.setText("");
        tvTitle.setTextSize(20);
        ImageButton ibtBack = (ImageButton) findViewById(R.id.ibt_back);
        ibtBack.setVisibility(View.INVISIBLE);

    }


    private void initLocation() {
        // The callback overwrites the coordinates and city in place; only requests sent after it
        // fires use the new values.
        LbsLocator.startLocation(getActivity(), new LdyLBSCallback() {
            @Override
            public void locationData(AmapLocation location) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                currentCity = location.getCity();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter's timer is cleared before unbind, because unbind sets mainEx to null.
        if (mainEx != null && mainEx.getAdapter() != null) {
            mainEx.getAdapter().clearTimer();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void getCustomFoundDataError() {
        // getActivity can be null once the fragment is detached, so the dialog is only dismissed
        // while the fragment is attached.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        refreshLayout.finishRefresh(false);
        mainEx.getAdapter().loadMoreFail();
        // Page 1 is never stepped below 1; a later page is stepped back so a retry asks for it
        // again.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void getStoreListByLocationSuccess(List<SubbranchInfoBean> subbranchInfoBeanList, int totalCount) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        // The first store success installs the adapter with this data; later successes append, and
        // page 1 (a refresh) clears the old items first.
        if (mainEx.getSuAdapter() != nearByStoreAdapter) {
            mainEx.setTempSubbranchAdapter(nearByStoreAdapter);
            boolean hasLocation = (latitude != 0 || longitude!=0);
            nearByStoreAdapter.setHasLocation(hasLocation);
            nearByStoreAdapter.setNewData(subbranchInfoBeanList);
        } else {
            if (pageIndex == 1) {
                nearByStoreAdapter.getData().clear();
            }


            nearByStoreAdapter.addData(subbranchInfoBeanList);
        }


        // With no stores at all, the empty layout is shown in place of the list.
        if (nearByStoreAdapter.getItemCount() == 0) {

            nearByStoreAdapter.setEmptyView(R.layout.empty_view_found_all_empty);

        }

        refreshLayout.finishRefresh(true);

        // loadMoreEnd stops further load-more calls once everything is loaded; loadMoreComplete
        // lets the next scroll to the bottom request more.
        if (nearByStoreAdapter.getData().size() == totalCount) {
            nearByStoreAdapter.loadMoreEnd();
        } else {
            nearByStoreAdapter.loadMoreComplete();
        }

        // Cleared last, so a load-more triggered by loadMoreComplete is not blocked by the request
        // that just finished.
        mIsLoading=false;

    }


    @Override
    public void getStoreListByLocationError() {
        mIsLoading=false;
        refreshLayout.finishRefresh(false);
        nearByStoreAdapter.loadMoreFail();
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setPresenter(TempFoundContract.Presenter presenter) {
        // This replaces the FoundPresenter that initData creates, for every later request.
        this.mPresenter = presenter;
    }

    @Override
    public void showToast(String strMsg) {

    }

    @Override
    public void showToast(int strMsg, String temp) {

    }

    @Override
    public void showToast(int msg) {

    }

    @Override
    public void showLongToast(String strMsg) {

    }

    @Override
    public void requestSuccess(List<BaseDataBean> datas) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
        if (mPresenter.getTotal() == 0) {
            pageIndex = 1;
            nowType = 1;
            mPresenter.getStoreListByLocation(longitude, latitude, currentCity, pageIndex, pageSize);
        } else {
            // Marks the start of the refresh throttle window and puts the custom list into paging
            // mode.
            lastRequestSuccessDate = new Date();
            nowType = -1;
            isFirstRequestSuccess = true;
            // Page 1 (the first load or a refresh) replaces the list; later pages are appended to
            // it.
            if (pageIndex == 1) {
                mainEx.getAdapter().replaceData(datas);
            } else {
                mainEx.getAdapter().addData(datas);
            }

            // An empty page means there is nothing more; reaching total also ends paging even if
            // the page was full.
            hasNext = datas.size() != 0;
            if (mainEx.getAdapter().getData().size() == total) {
                hasNext = false;
            }
            if (hasNext) {

                mainEx.getAdapter().loadMoreComplete();
            } else {
                mainEx.getAdapter().loadMoreEnd();
            }

            refreshLayout.finishRefresh(true);
        }
    }

        @Override
    public void requestSuccess(boolean flag, List<BaseDataBean> datas) {

    }

    @Override
    public void requestError() {
        // Only the loading dialog is dismissed here; pageIndex and the refresh and load-more
        // states are left as they are.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissRequestLoading();
        }
    }


}
