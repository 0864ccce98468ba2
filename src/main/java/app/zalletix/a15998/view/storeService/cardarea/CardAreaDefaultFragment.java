/*
 * Shows the default card zone for one category as a two-column grid with pull-to-refresh,
 * load-more and tap-to-open. The category id arrives in the arguments set by newInstance, is read
 * in onViewCreatedMvp, and is passed with every presenter request. lazyLoadData asks for the first
 * page. The presenter answers through getDefaultCardZoneList, which replaces or appends cards,
 * posts share data on a refresh, and shows a custom empty view when nothing is loaded. Tapping a
 * card opens its detail page by card id.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.model.javabean.storeService.CardAreaDefaultListBean;
import app.zalletix.a15998.model.javabean.storeService.CardSeriesListBean;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import welrevio.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;

public class CardAreaDefaultFragment extends LdyBaseMvpFragment<CardAreaContract.View, CardAreaPresenter> implements CardAreaContract.View {
    @Bind(R.id.main_ex)
    RecyclerView mRecy;
    @Bind(R.id.main_layout)
    SmartRefreshLayout mainLayout;
    /**
     * Bundle key under which newInstance stores the category id.
     */
    public static final String CATEGORYID = "categoryId";
    private String categoryId;
    private CardAreaDefaultAdapter mAdapter;
    private View emptyView;

    public static CardAreaDefaultFragment newInstance(String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORYID, categoryId);
        CardAreaDefaultFragment fragment = new CardAreaDefaultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onViewCreatedMvp() {
        // Without arguments categoryId stays null and is sent to the presenter as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString(CATEGORYID);
        }
        initRecycView();
    }

    private void initRecycView() {
        // Inflated once with no parent and reused for both the empty-list case and the error case;
        // its text and icon replace the layout's own.
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_page_empty, null);
        TextView emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyText.setText("暂时没有任何卡哟~");
        emptyImg.setImageResource(R.drawable.ic_ka);
        mainLayout.setEnableHeaderTranslationContent(false);
        mainLayout.setDisableContentWhenRefresh(true);
        // Two spans, which the parity-based padding in CardAreaDefaultAdapter relies on.
        mRecy.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new CardAreaDefaultAdapter(getActivity());
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mAdapter.openLoadAnimation();
        mRecy.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().loadDefaultCardZones(false, categoryId);
            }
        }, mRecy);
        mainLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getPresenter().loadDefaultCardZones(true, categoryId);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the adapter's data list directly to find the card id.
                PageRouter.openCardDetail(getActivity(), mAdapter.getData().get(position).getCardId());
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_card_area_default;
    }

    @Override
    protected void lazyLoadData() {
        // The first page is requested here with isRefresh true, rather than through autoRefresh as
        // in the custom fragment.
        getPresenter().loadDefaultCardZones(true, categoryId);
    }

    @NonNull
    @Override
    public CardAreaPresenter createPresenter() {
        return new CardAreaPresenter(getActivity());
    }

    @Override
    public void getDefaultCardZoneList(boolean isRefresh, CardAreaDefaultListBean cardAreaDefaultListBean) {
        // On a refresh, share data built from the shop name and logo is posted and the list is
        // replaced; on later pages the cards are appended.
        if (isRefresh) {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(cardAreaDefaultListBean.getTmallShopName() + "服务次卡专区");
            shareContent.setContent("我发现了超值的次卡，分享给你~");
            shareContent.setImageDesc(cardAreaDefaultListBean.getTmallShopLogo());
            EventBus.getDefault().post(new ShareConfig().setText(cardAreaDefaultListBean.getTitle()).setMedia(shareContent).setType(2));
            mainLayout.finishRefresh(true);
            mAdapter.setNewData(cardAreaDefaultListBean.getCardList());
        } else {
            mAdapter.addData(cardAreaDefaultListBean.getCardList());
        }
        // getTotal is converted with NumberUtils.toInt and handed to the base class's
        // checkLoadMore with a page size of 10.
        checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(cardAreaDefaultListBean.getTotal()), 10);
        // A list still empty after this update shows the empty view and ends the refresh as
        // failed. On a refresh, this follows the earlier finishRefresh(true).
        if (mAdapter.getItemCount() == 0) {
            mAdapter.setEmptyView(emptyView);
            mainLayout.finishRefresh(false);
        }
    }

    /**
     * This screen uses neither custom zones nor categories, so both callbacks do nothing.
     */
    @Override
    public void getCustomCardZoneList(boolean isRefresh, JsonResponse bean) {

    }

    @Override
    public void getCardCategoryList(CardSeriesListBean cardSeriesListBeans) {

    }

    @Override
    public void getDataError() {
        // An error shows the same empty view as an empty list and ends the refresh as failed.
        mAdapter.setEmptyView(emptyView);
        mainLayout.finishRefresh(false);
    }
}
