/*
 * Lists group-buy orders for one status, which is passed in through newInstance and read back from
 * the arguments when the view is created. initViews wires refresh and load-more to queryData, but
 * nothing is requested until the base class calls lazyLoadData, whose auto-refresh fires the
 * refresh listener. The presenter answers through showGroupOnListData, which ends the refresh,
 * replaces or appends rows according to the echoed flag, and lets the empty placeholder show.
 */
package app.zalletix.a15998.view.groupOn;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnItemBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnOrderListBean;
import app.zalletix.a15998.presenter.groupon.GroupOnListContract;
import app.zalletix.a15998.presenter.groupon.GroupOnListPresenter;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupOnItemListFragment extends LdyBaseMvpFragment<GroupOnListContract.View, GroupOnListPresenter> implements
        GroupOnListContract.View {

    private static final String ARGUMENT_GROUP_STATUS = "ARGUMENT_GROUP_STATUS";

    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private GroupOnListAdapter mAdapter;
    private int mGroupStatus; //拼团状态

    /**
     * The status is stored in the arguments bundle, which Android restores when it recreates the
     * fragment, so the filter survives recreation.
     */
    public static GroupOnItemListFragment newInstance(int groupStatus) {
        GroupOnItemListFragment fragment = new GroupOnItemListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_GROUP_STATUS, groupStatus);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onViewCreatedMvp() {
        // Assumes the fragment came from newInstance; without arguments, getArguments returns
        // null.
        mGroupStatus=getArguments().getInt(ARGUMENT_GROUP_STATUS);
        initViews();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_groupon_list;
    }

    @Override
    protected void lazyLoadData() {
        // Relies on initViews having registered the refresh listener, since the auto-refresh
        // triggers it and so runs queryData(true).
        mRefreshLayout.autoRefresh();
    }

    private void initViews(){

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap below every child, converted to pixels for the current density.
                outRect.bottom = DensityUtils.dip2px(getActivity(), 10);

            }
        });
        mAdapter = new GroupOnListAdapter(getActivity(),R.layout.item_group_on_list);
        mAdapter.openLoadAnimation();

        //emptyView
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        ((ImageView) emptyView.findViewById(R.id.empty_view_iv)).setImageResource(R.drawable.empty_image_order);
        ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("暂无相关拼团订单哦~");
        mAdapter.setEmptyView(emptyView);
        // Kept off until the first response, so the placeholder doesn't appear while the initial
        // page loads.
        mAdapter.isUseEmpty(false);

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Refresh is blocked during load-more and re-enabled when showGroupOnListData
                // runs.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        },mRecyclerView);
    }

    public void queryData(boolean isRefresh){
        // The status int is sent as a string along with the refresh flag.
        getPresenter().loadGroupOnList(isRefresh,String.valueOf(mGroupStatus));
    }

    @NonNull
    @Override
    public GroupOnListPresenter createPresenter() {
        return new GroupOnListPresenter(mContext);
    }

    @Override
    public void showGroupOnListData(boolean isRefresh, GroupOnOrderListBean groupOnOrderList) {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        if(groupOnOrderList!=null&&CollectionUtils.isNotEmpty(groupOnOrderList.getGroupOrderList())){
            List<GroupOnItemBean> groupOnOrders=groupOnOrderList.getGroupOrderList();
            if(isRefresh){
                mAdapter.setNewData(groupOnOrders);
            }else{
                mAdapter.addData(groupOnOrders);
            }
            // The parsed total and the presenter's page size go to the base class's checkLoadMore
            // along with the refresh flag.
            checkLoadMore(isRefresh, mAdapter, NumberUtils.toInt(groupOnOrderList.getTotal()),getPresenter().getPageSize());
        }else{
            // A null or empty page leaves the list empty, so the placeholder enabled above
            // appears.
            mAdapter.setNewData(new ArrayList<GroupOnItemBean>());
        }
    }
}
