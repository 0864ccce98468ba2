/*
 * Shows a user-customised card zone as a single-column list with pull-to-refresh and load-more.
 * Both gestures ask the presenter for custom zones, and the answer comes back through
 * getCustomCardZoneList as a raw JSON response. That response is read for share data, a total
 * count and a homeDataList string, which is handed to CustomDataParser. The parser calls back
 * requestSuccess with ready list items, which replace or extend the list depending on the
 * isRefresh flag saved earlier. lazyLoadData must run before the first response is handled, since
 * it creates the parser that getCustomCardZoneList uses.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataCallback;
import app.zalletix.a15998.view.homepage.customadapter.presenter.CustomDataParser;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.module.common.JsonResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import welrevio.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CardAreaCustomFragment extends LdyBaseMvpFragment<CardAreaContract.View, CardAreaPresenter> implements CustomDataCallback,CardAreaContract.View {
    @Bind(R.id.main_ex)
    RecyclerView mRecy;
    @Bind(R.id.main_layout)
    SmartRefreshLayout main;
    private CustomDataParser customDataManager;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Total item count from the latest response; together with a page size of 10 it decides
     * whether more pages exist.
     */
    private int total;
    /**
     * Saved in getCustomCardZoneList because requestSuccess, called by the parser, does not
     * receive it and still has to choose between replace and append.
     */
    private boolean isRefresh;

    public static CardAreaCustomFragment newInstance() {
        return new CardAreaCustomFragment();
    }

    @Override
    protected void onViewCreatedMvp() {
        initRecycView();
    }

    private void initRecycView() {
        // The refresh header does not push the list down, and the content ignores touches while a
        // refresh runs.
        main.setEnableHeaderTranslationContent(false);
        main.setDisableContentWhenRefresh(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecy.setLayoutManager(manager);
        mAdapter = new BaseRecyclerAdapter(new ArrayList<>(), getActivity());
        mRecy.setAdapter(mAdapter);
        // Load-more asks for the next page, so isRefresh is false.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadCustomCardZones(false);
            }
        }, mRecy);
        main.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().loadCustomCardZones(true);
            }
        });
        // autoRefresh starts the header and fires the refresh listener above, so the first page is
        // requested from here and not from lazyLoadData.
        main.autoRefresh();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_card_custom;
    }

    @Override
    protected void lazyLoadData() {
        // Only builds the parser; the first load is started by autoRefresh.
        customDataManager = new CustomDataParser(getActivity(), this);
    }

    @NonNull
    @Override
    public CardAreaPresenter createPresenter() {
        return new CardAreaPresenter(getActivity());
    }

    @Override
    public void getCardCategoryList(CardSeriesListBean cardSeriesListBeans) {

    }

    @Override
    public void getDataError() {
        // Closes the refresh as failed and puts the empty page layout in place of the list.
        main.finishRefresh(false);
        mAdapter.setEmptyView(R.layout.custom_page_empty);
    }

    @Override
    public void getDefaultCardZoneList(boolean isRefresh, CardAreaDefaultListBean cardAreaDefaultListBean) {

    }

    @Override
    public void getCustomCardZoneList(boolean isRefresh, JsonResponse bean) {
        try {
            this.isRefresh = isRefresh;
            // A malformed result throws JSONException, which is only printed, so the list stays as
            // it was.
            JSONObject jsonObject = new JSONObject(bean.getResult());
            // Share title, subtitle, icon URL and page title are posted on the EventBus only for
            // the first page, so later pages do not resend them.
            if (isRefresh) {
                ShareContent shareContent = new ShareContent();
                shareContent.setTitle(jsonObject.optString("shareTitle"));
                shareContent.setContent(jsonObject.optString("shareSubTitle"));
                shareContent.setImageDesc(jsonObject.optString("shareIconUrl"));
                EventBus.getDefault().post(new ShareConfig().setText(jsonObject.optString("title")).setMedia(shareContent).setType(2));
            }
            // optInt yields 0 when total is missing.
            total = jsonObject.optInt("total");
            String pageList = jsonObject.optString("homeDataList");
            customDataManager.loadData(pageList, "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestSuccess(List<BaseDataBean> data) {
        // A refresh closes the header and replaces the list; any other call appends the new items.
        if (isRefresh) {
            main.finishRefresh();
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // An empty page ends load-more at once; otherwise the base class's checkLoadMore decides
        // from total and a page size of 10.
        if (CollectionUtils.isEmpty(data)) {
            mAdapter.loadMoreEnd();
        } else {
            checkLoadMore(isRefresh, mAdapter, total, 10);
        }
        // The empty layout appears only when no item has been loaded at all.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(R.layout.custom_page_empty);
        }
    }

    /**
     * This callback and requestError are left empty, so those parser outcomes change nothing on
     * screen.
     */
    @Override
    public void requestSuccess(boolean isSuccess, List<BaseDataBean> tag) {

    }

    @Override
    public void requestError() {

    }
}
