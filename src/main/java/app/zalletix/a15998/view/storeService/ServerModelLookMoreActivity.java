/*
 * Lists the services of one module, which the serviceModularId and serviceModularTitle intent
 * extras name, with pull-to-refresh and scroll paging. Both triggers call getData, which asks
 * EasySupportApi for one page and then replaces or appends the adapter's data from the JSON reply.
 * pageIndex is the shared page cursor: a refresh resets it to 1 and each successful reply moves it
 * forward. Tapping a row opens that service's detail page.
 */
package app.zalletix.a15998.view.storeService;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.storeService.StoreServiceBean;
import app.zalletix.a15998.view.customizedView.common.CommonRecyclerDecoration;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.androidframe.customView.loading.WelreVioSwipeRefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

public class ServerModelLookMoreActivity extends BaseActivity {
    @Bind(R.id.refresh_layout)
    WelreVioSwipeRefreshLayout refreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.ibt_back)
    ImageButton backIv;
    @Bind(R.id.tv_title)
    TextView titleTv;

    /**
     * Created in initView and used by getData's callbacks, so initView must run before the first
     * request.
     */
    MyAdapter mAdapter;

    private String modularId;
    private String modularTitle;

    /**
     * Next page to request, starting at 1; only getData changes it.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_service_look_more, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // Fills refreshLayout, recyclerView, backIv and titleTv before the setup below uses them.
        ButterKnife.bind(this);

        mAdapter = new MyAdapter(R.layout.item_service_vertical);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new CommonRecyclerDecoration(1));
        refreshLayout.setmRefreshListener(new WelreVioSwipeRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so a tapped row maps straight
                // to its bean's serviceId.
                PageRouter.openStoreServiceDetail(ServerModelLookMoreActivity.this, mAdapter.getData().get(position).getServiceId());
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, recyclerView);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and the request is still sent with that
        // null modularId.
        modularId = intent.getStringExtra("serviceModularId");
        modularTitle = intent.getStringExtra("serviceModularTitle");

        // Relies on titleTv already being bound by initView.
        StringUtils2.setText(titleTv, modularTitle);

        getData(true);
    }

    /**
     * With isRefresh true, pageIndex goes back to 1 first. For example, after a refresh succeeds
     * pageIndex is 2, so the next load-more asks for page 2, and a later pull asks for page 1
     * again.
     */
    public void getData(final boolean isRefresh){
        if (isRefresh)
            pageIndex = 1;
        EasySupportApi.getInstance().getModularServiceList("" + AppSession.getCustomerId(), pageIndex, pageSize, modularId, new ApiRequestCallback(this) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                int total = jsonResponse.getInt("total");
                // serviceList arrives as a JSON string and is parsed into StoreServiceBean items.
                String serviceStr = jsonResponse.getResultString("serviceList");
                List<StoreServiceBean> moreDatas = JsonUtil.getInstance().listFromJson(serviceStr, StoreServiceBean.class);

                // A refresh replaces the list and ends the spinner as successful; a page load
                // appends.
                if (isRefresh){
                    mAdapter.setNewData(moreDatas);
                    refreshLayout.finishRefresh(true);
                }else {
                    mAdapter.addData(moreDatas);
                }
                if (mAdapter.getItemCount() <= total){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
                stopLoading();

                // Advanced only after a successful reply, so a failed page is requested again with
                // the same index.
                pageIndex++;
            }

            // Puts the load-more footer into its failed state, ends the refresh as unsuccessful
            // and calls stopLoading.
            @Override
            public void onFinish(int code) {
                mAdapter.loadMoreFail();
                refreshLayout.finishRefresh(false);
                stopLoading();
            }
        });
    }

    @OnClick({R.id.ibt_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the binder's unbind.
        ButterKnife.unbind(this);
    }

    class MyAdapter extends BaseQuickAdapter<StoreServiceBean, BaseViewHolder>{

        private DecimalFormat df = new DecimalFormat("0.00");

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreServiceBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // The price is ¥ followed by memberPrice exactly as the bean holds it.
            helper.setText(R.id.tv_price, "¥"+item.getMemberPrice());
            helper.setText(R.id.tv_service_summary, item.getSummary());

            ImageView iv = helper.getView(R.id.iv_pic_dir);
            // Unlike MyServiceAdapter, this loads picUrl without first checking that it is a URL.
            ImageLoader.getInstance().display(item.getPicUrl(), iv);
        }
    }
}
