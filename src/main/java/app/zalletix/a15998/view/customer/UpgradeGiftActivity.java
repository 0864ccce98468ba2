/*
 * Lists the gift packages for one VIP level in a three-column grid below a header, with
 * pull-to-refresh. onCreateMvp sets up the refresh layout, which reads the level and installs the
 * listener, and the adapter before calling autoRefresh. The refresh that follows therefore has
 * both the level and the adapter ready. Each refresh asks the presenter for that level's packages;
 * the success and fail callbacks stop the refresh, and success also replaces the list. A help icon
 * in the toolbar opens an explanation dialog that is built once and reused. Page start and end are
 * reported to Baidu statistics from onResume and onPause.
 */
package app.zalletix.a15998.view.customer;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.model.javabean.customer.GiftBean;
import app.zalletix.a15998.view.customView.SimpleCloseableDialog;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 升级礼包
 */

public class UpgradeGiftActivity extends LdyBaseMvpActivity<UpgradeGiftContract.View, UpgradeGiftPresenter>
    implements View.OnClickListener, UpgradeGiftContract.View {

    @Bind(R.id.toolbar_right_iv)
    ImageView mToolbarRightIv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Adapter for the grid; its header is headView and its empty view is set up in
     * initRecyclerView.
     */
    private UpgradeAdapter mAdapter;
    private View headView;
    /**
     * Level taken from "EXTRA_VIP_LEVEL", or -1 when absent, and passed unchanged to the presenter
     * on every refresh.
     */
    private int vipLevel;
    private SimpleCloseableDialog upgradeGiftReadmeDialog;

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_upgrade_gift;
    }

    @Override
    protected void onCreateMvp() {
        //状态栏处理
        setImmersion();
        //初始化 toolbar
        initTitle();
        initRefreshLayout();
        initRecyclerView();
        mRefreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        vipLevel = getIntent().getIntExtra("EXTRA_VIP_LEVEL", -1);
        mRefreshLayout.setEnableHeaderTranslationContent(false);//是否下拉Header的时候向下平移列表或者内容
        mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
            }
        });
    }

    private void initRecyclerView() {
        mAdapter = new UpgradeAdapter(R.layout.item_upgrade_gift);
        headView = LayoutInflater.from(this).inflate(R.layout.head_upgrade_gift, null);
        mAdapter.addHeaderView(headView);
        // Keeps the header in place when the empty view is showing instead of hiding it.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setLoadMoreView(new SimpleLoadMoreView());
        // Span count 3 gives three gift cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Attaches the adapter to the RecyclerView, which the later empty-view call relies on.
        mAdapter.bindToRecyclerView(mRecyclerView);
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_view_custom_default, null);
        emptyView.setBackgroundResource(R.color.white);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_view_tv);
        ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.empty_view_iv);
        emptyImageView.setImageResource(R.drawable.empty_image_article);
        emptyTextView.setText("暂无礼包");
        mAdapter.setEmptyView(emptyView);
        // The empty view is held back until the first successful load, so the no-gifts message
        // cannot appear before data arrives. It is switched on in getPackageByLevelListSuccess.
        mAdapter.isUseEmpty(false);
    }

    private void queryData() {
        getPresenter().loadPackageByLevel(vipLevel);
    }

    @Override
    public void getPackageByLevelListSuccess(List<GiftBean> list) {
        // Refresh is re-enabled and stopped in both callbacks, so either outcome ends the pull
        // state.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();
        mAdapter.isUseEmpty(true);
        // setNewData replaces the whole list; an empty result now shows the empty view below the
        // header.
        mAdapter.setNewData(list);
    }

    @Override
    public void getPackageByLevelListFail() {
        mRefreshLayout.setEnableRefresh(true);
        // On failure the list and the empty-view flag stay as they were, so a failed first load
        // shows only the header.
        mRefreshLayout.finishRefresh();
    }

    /**
     * 初始化 标题
     */
    private void initTitle(){
        setU1cityBaseToolBar(mToolbar, "升级礼包");
        mToolbarRightIv.setVisibility(View.VISIBLE);
        mToolbarRightIv.setImageResource(R.drawable.ic_help);
        mToolbarRightIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.toolbar_right_iv:
                showUpgradeGiftReadmeDialog();
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public UpgradeGiftPresenter createPresenter() {
        return new UpgradeGiftPresenter(this);
    }

    /**
     * 升级礼包说明
     */
    private void showUpgradeGiftReadmeDialog(){

        // Built lazily on the first help tap and reused for every later tap.
        if (upgradeGiftReadmeDialog == null){
            upgradeGiftReadmeDialog = new SimpleCloseableDialog(this);
            upgradeGiftReadmeDialog.setContent(R.layout.dialog_content_upgrade_readme);
        }

        upgradeGiftReadmeDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        //百度统计
        StatService.onPageStart(this, "升级礼包");
    }

    @Override
    protected void onPause() {
        // Uses the same page name as onPageStart, so each start is paired with an end.
        super.onPause();
        //百度统计
        StatService.onPageEnd(this, "升级礼包");
    }
}
