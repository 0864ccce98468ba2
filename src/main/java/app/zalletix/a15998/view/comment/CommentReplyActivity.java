/*
 * Shows comment replies as a paged list in a RecyclerView under pull to refresh. Both a pull and a
 * load-more end in the presenter's loadCommentReplies, which answers through getCommentReplyList
 * or onRequestError. The isRefresh flag decides whether the page replaces the adapter data or
 * extends it. Pull to refresh is switched off while more is loading and back on in either answer.
 * Tapping an item's detail area opens DynamicDetailActivity for that item's dynamic.
 */
package app.zalletix.a15998.view.comment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.comment.CommenReplyBean;
import app.zalletix.a15998.view.guiderTalking.DynamicDetailActivity;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CommentReplyActivity extends LdyBaseMvpActivity<CommentReplyContract.View, CommentReplyPresenter> implements CommentReplyContract.View {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.comment_reply_recy)
    RecyclerView mRecycleView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private CommentReplyAdapter mAdapter;

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "评论回复");
        initView();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_commentreply_list;
    }

    public void initView() {
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        //刷新时禁止滑动
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCommentReplyList(true);
            }
        });

        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        // The first page is requested through the refresh listener, so the adapter must be set up
        // before this call.
        mRefreshLayout.autoRefresh();
    }

    private void initAdapter() {
        mAdapter = new CommentReplyAdapter(R.layout.item_commentreply, this);
        // bindToRecyclerView attaches the adapter to mRecycleView, which the load-more listener
        // and child clicks below rely on.
        mAdapter.bindToRecyclerView(mRecycleView);
        mAdapter.openLoadAnimation();
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.empty_view_iv);

        emptyImageView.setImageResource(R.drawable.empty_image_article);
        emptyTextView.setText("暂无内容,先去别的地方逛逛吧~");
        mAdapter.setEmptyView(emptyView);
        // The empty view stays off until the first answer arrives, so it does not show before any
        // data has loaded; getCommentReplyList turns it on.
        mAdapter.isUseEmpty(false);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only children registered with addOnClickListener in CommentReplyAdapter
                    // reach this listener. The id is converted to a string for the extra.
                    case R.id.rl_dynamicdetail:
                        Intent intent = new Intent(CommentReplyActivity.this, DynamicDetailActivity.class);
                        intent.putExtra("dynamicId", mAdapter.getData().get(position).getDynamicId() + "");
                        startActivity(intent, false);
                        break;
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Disabled so that a pull cannot start a second load alongside this one; both
                // presenter callbacks enable it again.
                mRefreshLayout.setEnableRefresh(false);
                getCommentReplyList(false);
            }
        }, mRecycleView);
    }

    private void getCommentReplyList(boolean isRefresh) {
        getPresenter().loadCommentReplies(isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The same page name goes to onPageStart and onPageEnd so that the two calls pair up.
        StatService.onPageStart(this, "评论回复");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPageEnd(this, "评论回复");
    }

    @Override
    @NonNull
    public CommentReplyPresenter createPresenter() {
        return new CommentReplyPresenter(this);
    }

    @Override
    public void getCommentReplyList(List<CommenReplyBean> list, int total, boolean isRefresh) {

        // Both loading indicators are reset before the data is touched.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        mAdapter.isUseEmpty(true);

        if (isRefresh) {
            // A refresh replaces the data. A load-more appends, and an empty page leaves the data
            // unchanged.
            mAdapter.setNewData(list);
        } else {
            if (!CollectionUtils.isEmpty(list)) {
                mAdapter.addData(list);
            }
        }
        // Runs on both paths, with the total passed in and the presenter's page size.
        checkLoadMore(isRefresh, mAdapter, total, getPresenter().getPageSize());
    }


    @Override
    public void onRequestError(String msg) {
        mRefreshLayout.setEnableRefresh(true);
        // The refresh state is reset here, and a pending load-more is marked failed.
        mRefreshLayout.finishRefresh();
        // loadMoreFail is called only when a load-more is in progress; a failed pull refresh just
        // ends the refresh.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
    }
}
