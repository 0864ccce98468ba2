/*
 * Shows the customer's service cards in a paged list with pull-to-refresh, in one of two modes
 * chosen by the isShiXiao intent extra. The mode sets the title, whether the toolbar's right icon
 * is shown, the empty-view text and the type code sent with each request. The automatic refresh at
 * startup and pulling down call the presenter with refresh true, and scrolling to the end calls it
 * with refresh false. The presenter replies through getCustomerCardList or
 * getCustomerCardListFail, which re-enable pull-to-refresh and replace, append to or empty the
 * adapter's rows.
 */
package app.zalletix.a15998.view.storeService.myCard;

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
import app.zalletix.a15998.model.javabean.storeService.MyServiceCardBean;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class MyServiceCardActivity extends LdyBaseMvpActivity<MyServiceCardContract.View, MyServiceCardPresenter> implements MyServiceCardContract.View {

    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MyServiceCardAdapter mAdapter;

    private List<MyServiceCardBean.customerCardListBean> cardList;
    private View emptyView;

    /**
     * Read once from the intent in onCreateMvp; false gives the default card list, true the list
     * opened from the right icon.
     */
    private boolean isShiXiao=false;

    @Override
    public void setImmersion() {
        getImmersion().setToolbar(mToolbar,true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();

        // Must be read before initTitle and initView, since both branch on it.
        isShiXiao=getIntent().getBooleanExtra("isShiXiao",false);

        initTitle();

        initView();
    }

    private void initTitle(){
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mToolbarRightIv.setImageResource(R.drawable.ic_shixiaok);

        if(isShiXiao){
            mToolbarTitle.setText("已失效");
            // The right icon opens the isShiXiao mode, so in that mode it is hidden and offers no
            // way to open a further copy.
            mToolbarRightIv.setVisibility(View.GONE);
        }else{
            mToolbarTitle.setText("我的卡");
            mToolbarRightIv.setVisibility(View.VISIBLE);
        }

    }

    private void initView(){
        cardList=new ArrayList<>();

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getCardList(true);
            }
        });
        MaterialHeader mMaterialHeader = new MaterialHeader(MyServiceCardActivity.this);
        mMaterialHeader.setColorSchemeColors(ResourceUtils.getColor(R.color.main_color));
        mMaterialHeader.setShowBezierWave(false);
        mRefreshLayout.setRefreshHeader(mMaterialHeader);
        // The header floats over the list instead of pushing it down, and the list takes no
        // touches while a refresh runs.
        mRefreshLayout.setEnableHeaderTranslationContent(false);
        mRefreshLayout.setDisableContentWhenRefresh(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyServiceCardActivity.this));
        mAdapter = new MyServiceCardAdapter(R.layout.item_service_my_card, MyServiceCardActivity.this);
        mAdapter.openLoadAnimation();

        // Inflated without a parent so it can be handed to the adapter as its empty view later; it
        // is attached only when a response arrives empty or a request fails.
        emptyView = LayoutInflater.from(MyServiceCardActivity.this).inflate(R.layout.empty_view_custom_default, null);
        ImageView emptyView1= (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyView1.setImageResource(R.drawable.ic_ka);

        if(isShiXiao){
            ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("没有失效卡哦~");
        }else{
            ((TextView)emptyView.findViewById(R.id.empty_view_tv)).setText("暂时没有任何卡哟~");
        }

        mAdapter.setLoadMoreView(new SimpleLoadMoreView());

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is switched off while a page loads and switched back on in both
                // response callbacks, so a refresh cannot reset the page in the middle of a
                // load-more.
                mRefreshLayout.setEnableRefresh(false);
                getCardList(false);
            }
        }, mRecyclerView);

        // Starts the first load through the refresh listener above, so the initial page is fetched
        // with refresh true and the page reset.
        mRefreshLayout.autoRefresh();
    }

    /**
     * The presenter's type code is 0 in isShiXiao mode and 1 otherwise.
     */
    private void getCardList(boolean refresh){
        if(isShiXiao){
            getPresenter().loadCardList(refresh,"0");
        }else{
            getPresenter().loadCardList(refresh,"1");
        }
    }

    @OnClick({R.id.toolbar_right_iv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_iv:
                // Opens a second instance of this activity in isShiXiao mode on top of the current
                // one.
                startActivity(new Intent(this,MyServiceCardActivity.class).putExtra("isShiXiao",true));
                break;
        }
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_my_service_card;
    }

    @Override
    @NonNull
    public MyServiceCardPresenter createPresenter() {
        return new MyServiceCardPresenter(this);
    }

    /**
     * The page is shown only when it has items; for an empty page the empty view is enabled, a
     * refresh clears the existing data, and the load-more state is left as it is.
     */
    @Override
    public void getCustomerCardList(Boolean refresh, MyServiceCardBean data) {
        // Whatever the result, the refresh indicator is stopped and pull-to-refresh re-enabled,
        // undoing the switch-off made for a load-more.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        if(CollectionUtils.isEmpty(data.getCustomerCardList())){//如果为空
            mAdapter.setEmptyView(emptyView);
            mAdapter.isUseEmpty(true);
            if (refresh) {
                mAdapter.setNewData(new ArrayList<MyServiceCardBean.customerCardListBean>());
            }
        }else{
            mAdapter.isUseEmpty(false);
        }

        if(!CollectionUtils.isEmpty(data.getCustomerCardList())){

            if (refresh) {
                // A refresh replaces the list with this page; a load-more appends it after the
                // rows already shown.
                mAdapter.setNewData(data.getCustomerCardList());
            } else {
                mAdapter.addData(data.getCustomerCardList());
            }

            // total arrives as a string and is converted to an int before checkLoadMore, which
            // also gets the refresh flag and the presenter's page size.
            checkLoadMore(refresh, mAdapter, NumberUtils.toInt(data.getTotal()), getPresenter().getPageSize());
        }
    }

    @Override
    public void getCustomerCardListFail() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        // loadMoreFail is reported only when a load-more is in progress, so a failed
        // pull-to-refresh leaves the load-more footer alone.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
        }
        // The empty view is enabled on every failure, including a failed load-more while rows are
        // already shown.
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(true);
    }

}
