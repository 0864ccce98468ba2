/*
 * Shows the customer's favorite services in a list with pull-to-refresh and paging, where a tap
 * opens a service and a long press removes a favorite after confirmation. Pull-to-refresh and the
 * adapter's load-more both go through queryData to the presenter. The presenter answers through
 * showServiceFavorListData, which replaces or appends rows. The refresh layout and the adapter
 * share state: load-more turns pulling off, and each result turns it back on and ends the refresh.
 * initEmptyView uses mAdapter, so it has to run after initViews.
 */
package app.zalletix.a15998.view.customer.collection;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customer.ServiceCollectListBean;
import app.zalletix.a15998.presenter.customer.ServiceCollectContract;
import app.zalletix.a15998.presenter.customer.ServiceCollectPresenter;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceCollectionFragment extends LdyBaseMvpFragment<ServiceCollectContract.View, ServiceCollectPresenter> implements ServiceCollectContract.View {
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created in initViews; every later callback assumes it is already set.
     */
    private ServiceCollectAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    @NonNull
    public ServiceCollectPresenter createPresenter() {
        return new ServiceCollectPresenter(mContext);
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh runs the refresh listener set in initViews, so the first load is
        // queryData(true).
        mRefreshLayout.autoRefresh();
    }


    @Override
    protected void onViewCreatedMvp() {
        initViews();
        initEmptyView();
    }

    private void initViews() {
        // The header is drawn without pushing the list down, and the list takes no touches while a
        // refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1));
        mRecyclerView.addItemDecoration(divider);

        // Starts with no data; rows arrive only through showServiceFavorListData.
        mAdapter = new ServiceCollectAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pulling is turned off while a page loads so a refresh cannot start over it;
                // showServiceFavorListData turns it back on.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ServiceCollectListBean.ServiceCollect serviceInfo = mAdapter.getItem(position);
                PageRouter.openStoreServiceDetail(ServiceCollectionFragment.this.getActivity(), serviceInfo.getServiceId());
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final ServiceCollectListBean.ServiceCollect collect = mAdapter.getItem(position);
                DefaultDialogFactory.getInstance().createConfirmBuilder(view.getContext()).content("确认删除?").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The row is not removed from the adapter here, so the list changes only
                        // when data is loaded again, for example through refreshList.
                        getPresenter().submitCollectState(collect.getServiceId(), "0");
                    }
                }).show();

                // Returning true consumes the long press so the click does not also fire.
                return true;
            }
        });
    }

    /**
     * The empty view is attached but switched off until the first result arrives, so it does not
     * show while the first load is still running.
     */
    private void initEmptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        view.setBackgroundResource(R.color.white);
        TextView mTvEmpty = (TextView) view.findViewById(R.id.empty_view_tv);
        ImageView mIvEmpty = (ImageView) view.findViewById(R.id.empty_view_iv);
        mTvEmpty.setText("暂无收藏的服务哦");
        mIvEmpty.setImageResource(R.drawable.empty_image_article);
        mAdapter.setEmptyView(view);
        mAdapter.isUseEmpty(false);
    }

    private void queryData(boolean isRefresh) {
        // The customer id is turned into a string by appending an empty string; isRefresh is
        // passed through as the page flag.
        getPresenter().getServiceFavorList(isRefresh, AppSession.getCustomerId() + "");
    }

    @Override
    public void showServiceFavorListData(boolean isFirstPage, ServiceCollectListBean bean) {
        // The empty view is switched on only from the first answer onward, and the refresh is
        // ended for both refresh and load-more results.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        if (bean == null || CollectionUtils.isEmpty(bean.getServiceFavorList())) {
            // An empty first page clears old rows and shows the empty view; an empty later page
            // leaves the list as it is and ends load-more, a failed one (null) marks it failed.
            if (isFirstPage) mAdapter.setNewData(null);
            else if (bean == null) mAdapter.loadMoreFail();
            else mAdapter.loadMoreEnd();
            return;
        }
        if (isFirstPage) {
            mAdapter.setNewData(bean.getServiceFavorList());
        } else {
            mAdapter.addData(bean.getServiceFavorList());
        }

        // Reached only for a non-empty page, after its rows have been set or appended; it receives
        // the reported total and the presenter's page size.
        checkLoadMore(isFirstPage, mAdapter, bean.getTotal(), getPresenter().getPageSize());
    }

    @Override
    public void refreshList() {
        // Reloads the first page through the refresh listener, just like a pull.
        mRefreshLayout.autoRefresh();
    }

    private class ServiceCollectAdapter extends BaseQuickAdapter<ServiceCollectListBean.ServiceCollect, BaseViewHolder> {
        /**
         * Always formats with exactly two decimals, so the formatted string has at least four
         * characters and both substrings below are valid.
         */
        private DecimalFormat df = new DecimalFormat("0.00");

        public ServiceCollectAdapter(@Nullable List<ServiceCollectListBean.ServiceCollect> data) {
            super(R.layout.item_service_collect, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceCollectListBean.ServiceCollect item) {
            if (StringUtils2.isNotEmpty(item.getMemberPrice())) {
                // For a member price of "12.5", df gives "12.50", mainMoneyStr becomes "12." and
                // lastTwoStr becomes "50". The yen sign and "12." keep the normal size, and only
                // "50" is set to 11dp, because SpanUtils styles the last span appended.
                String moneyStr = df.format(NumberUtils.toDouble(item.getMemberPrice()));
                String mainMoneyStr = moneyStr.substring(0, moneyStr.length() - 2);
                String lastTwoStr = moneyStr.substring(moneyStr.length() - 2);
                TextView priceTv = helper.getView(R.id.price_tv);
                // the last two digits are shown in a smaller font
                priceTv.setText(new SpanUtils()
                        .append("\u00A5")
                        .append(mainMoneyStr)
                        .append(lastTwoStr)
                        .setFontSize(11, true).create());
            } else {
                // Clearing the price keeps a recycled row from showing the price of an earlier
                // item.
                helper.setText(R.id.price_tv, "");
            }
            // Empty fields clear the view, so a recycled row does not keep text or an image
            // from an earlier item.
            if (StringUtils2.isNotEmpty(item.getTitle())) {
                helper.setText(R.id.title_tv, item.getTitle());
            } else {
                helper.setText(R.id.title_tv, "");
            }
            if (StringUtils2.isNotEmpty(item.getSummary())) {
                helper.setText(R.id.tips_tv, item.getSummary());
            } else {
                helper.setText(R.id.tips_tv, "");
            }
            if (StringUtils2.isNotEmpty(item.getPicUrl())) {
                ImageLoader.getInstance().displayImage(item.getPicUrl(), (ImageView) helper.getView(R.id.pic_iv));
            } else {
                helper.setImageDrawable(R.id.pic_iv, null);
            }
        }
    }

}
