/*
 * Screen that lists the services a card can be used for, loaded page by page through
 * CardDetailPresenter. onCreateMvp sets up the toolbar, reads the card id from the launching
 * intent, then wires the adapter, pull-to-refresh and load-more listeners, and ends with
 * autoRefresh so the first page loads through the refresh path. The presenter answers through
 * getCardCanUseServiceList, whose isRefresh flag chooses between replacing and appending rows, or
 * through error. The cardId field is shared by every load and by both click handlers, so it must
 * be set before the first refresh fires.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.storeService.CardContentListBean;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.number.NumberUtils;

public class CardContentListActivity extends LdyBaseMvpActivity<CardDetailContract.View, CardDetailPresenter> implements CardDetailContract.View {

    /**
     * Taken from the "CARD_ID" intent extra; it stays null when there is no intent or no such
     * extra, and is then passed on as null.
     */
    private String cardId;
    private CardContentListAdapter mAdapter;
    /**
     * These fields are not private because the generated binder assigns them directly.
     */
    @Bind(R.id.main_ex)
    RecyclerView mRecy;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.main_layout)
    SmartRefreshLayout mainLayout;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        initRecycView();
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(toolbar, true);
    }

    private void initTitle() {
        mToolbarTitle.setText("次卡内容");

        // The toolbar's back arrow closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_card_content_list;
    }

    @Override
    @NonNull
    public CardDetailPresenter createPresenter() {
        return new CardDetailPresenter(this);
    }

    private void initRecycView() {

        // Read here, before autoRefresh at the end of this method, so the first load already
        // carries the card id.
        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getStringExtra("CARD_ID");
        }

        mRecy.setLayoutManager(new LinearLayoutManager(this));

        // The header does not push the list down while pulling, and the list ignores touches while
        // a refresh runs.
        mainLayout.setEnableHeaderTranslationContent(false);
        mainLayout.setDisableContentWhenRefresh(true);
        mAdapter = new CardContentListAdapter(this);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.openLoadAnimation();
        mRecy.setAdapter(mAdapter);
        // Load-more passes false and refresh passes true; the presenter hands the flag back to
        // getCardCanUseServiceList, which uses it to append or replace.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadCardServices(false, cardId);
            }
        }, mRecy);

        mainLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().loadCardServices(true, cardId);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data, and the row's service id
                // opens that service's detail page.
                PageRouter.startServiceDetail(CardContentListActivity.this, mAdapter.getData().get(position).getServiceId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fired by the tv_card_shop view that the adapter registers for child clicks; it
                // opens the store list for this card and the tapped row's service.
                PageRouter.startServiceStoreList(CardContentListActivity.this, cardId, mAdapter.getData().get(position).getServiceId(), mAdapter.getData().get(position).getServiceName());
            }
        });

        // Triggers the OnRefreshListener above, so the first page loads exactly as a
        // pull-to-refresh would, with isRefresh true.
        mainLayout.autoRefresh();
    }

    @Override
    public void getCardDetailData(CardDetailBean bean) {

    }

    /**
     * Shows the empty page on any error; the message is not shown, and a running refresh or
     * load-more is finished as failed.
     */
    @Override
    public void error(String errorMessage) {
        mAdapter.setEmptyView(R.layout.custom_page_empty);
        mainLayout.finishRefresh(false);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void getCardCanUseServiceList(boolean isRefresh, CardContentListBean bean) {

        // A refresh ends the spinner as successful and replaces all rows; a load-more appends the
        // new page after the existing rows.
        if (isRefresh) {
            mainLayout.finishRefresh(true);
            mAdapter.setNewData(bean.getCardCanUseServiceList());
        } else {
            mAdapter.addData(bean.getCardCanUseServiceList());
        }
        // page size is 10
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(bean.getTotal()), 10);
        // Checked after either path, so a refresh that returns zero services also ends with the
        // empty page shown.
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(R.layout.custom_page_empty);
            mainLayout.finishRefresh(false);
        }
    }
}
