/*
 * Lets the user pick a self-pickup store from a paged list. initData reads the storeId extra,
 * creates the presenter and asks for the first page. initView binds the views and sets up the
 * adapter, with this activity as its click listener and a scroll listener that requests more at
 * the bottom. Results arrive in getStorePickListSuccess, which drops one kind of entry and then
 * either replaces or appends the adapter data; isLoading and total gate further requests. Tapping
 * a row posts the chosen bean on EventBus and closes the screen. Tapping the phone number or the
 * distance opens a call dialog or the map screen.
 */
package app.zalletix.a15998.view.logistics;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15998.model.modelWork.logistics.SelfPickUpWorkImpl;
import app.zalletix.a15998.presenter.logistics.SelfPickUpContract;
import app.zalletix.a15998.presenter.logistics.SelfPickUpPresenter;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.utils.Kv;
import app.zalletix.a15998.view.RealBaseActivity;
import app.zalletix.a15998.view.found.SubbranchMapActivity;
import app.zalletix.a15998.view.shopcart.param.EventParams;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.request.PermissionRequestBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelfPickupActivity extends RealBaseActivity implements SelfPickUpContract.View, SelfPickUpRecyAdapter.IViewHolderClicks {


    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.recycle_view)
    RecyclerView mRecycleView;

    private SelfPickUpContract.Presenter mPresenter;
    private SelfPickUpRecyAdapter mAdapter;

    /**
     * Set before each request and cleared by both the success and error callbacks. This stops the
     * scroll listener from sending a second page request while one is still pending.
     */
    private boolean isLoading = false;
    /**
     * The total count from the latest successful response. Paging stops once the adapter holds
     * that many items.
     */
    private int total;

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // When the list can no longer scroll down, it is at the bottom. For example, with 20
            // items shown, total 45 and no request pending, the next page is fetched. A size of 0
            // never triggers paging.
            if (!recyclerView.canScrollVertically(1)) {
                int size = mAdapter.getData().size();
                if (size > 0 && size < total && !isLoading) {
                    getData(false);
                }
            }
        }
    };
    private String mStoreId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_selfpickup, R.layout.title_default);
    }

    @Override
    public void initData() {
        super.initData();
        mStoreId = getIntent().getStringExtra("storeId");
        // Normalising to an empty string lets getStorePickListSuccess call mStoreId.equals without
        // a null check.
        if (StringUtils2.isBlankOrNull(mStoreId)) mStoreId = "";
        mPresenter = new SelfPickUpPresenter(this, this, SelfPickUpWorkImpl.getInstance());
        getData(true);
    }


    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        mTvTitle.setText("选择自提门店");
        mAdapter = new SelfPickUpRecyAdapter();
        mAdapter.setListener(this);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addOnScrollListener(mOnScrollListener);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        mRecycleView.setHasFixedSize(true);

    }

    private void getData(boolean isRefresh) {
        // cached location is stored as "lng,lat"
        String cacheInfo = AppPreferenceUtils.getCacheLocation();
        // The cached value must hold a comma-separated pair of numbers, or the index or
        // Double.valueOf fails. Following the stored "lng,lat" order, split[1] is passed before
        // split[0].
        String[] split = cacheInfo.split(",");
        // The flag is raised before the call, so any scroll event during the request sees it.
        isLoading = true;
        mPresenter.getStorePickList(isRefresh, AppSession.getCustomerId(), mStoreId, Double.valueOf(split[1]), Double.valueOf(split[0]));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the fields bound in initView once the activity is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void setPresenter(SelfPickUpContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLongToast(String msg) {
        showToast(msg);
    }

    @Override
    public void getStorePickListSuccess(boolean isRefresh, List<StoreSelfPickUpBean> list, int total) {
        isLoading = false;
        this.total = total;

        List<StoreSelfPickUpBean> newList=new ArrayList<>();
        for (StoreSelfPickUpBean bean:list){
            // A bean is skipped only when its storeId equals the passed-in id and its isCheck is
            // 0. For example, with storeId "12", a bean for "12" with isCheck 0 is dropped, but
            // with isCheck 1 it stays.
            if (mStoreId.equals(bean.getStoreId())&&bean.getIsCheck()==0){
                continue;
            }
            newList.add(bean);

        }

        // A refresh replaces the rows, while a later page is appended after the current ones.
        if (isRefresh) {
            mAdapter.setData(newList);
        } else {
            mAdapter.addData(newList);
        }
    }

    @Override
    public void getStorePickListError(int pageNo) {
        // Only the flag is cleared and the current rows are kept, so scrolling to the bottom again
        // requests the page again.
        isLoading = false;
    }


    @OnClick(R.id.ibt_back)
    public void onViewClicked() {
        finishAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       finishAnimation();
    }

    @Override
    public void onTelClick(int position) {
        // The position comes from the row's tag and indexes the adapter's live list.
        showPhoneCallDialog(mAdapter.getData().get(position).getTelephone());
    }

    @Override
    public void onLocationClick(int position) {
        // Copies the address, coordinates and name into a SubbranchInfoBean. The map screen
        // receives it as a serializable extra under "detail_subbranch_info".
        SubbranchInfoBean bean = new SubbranchInfoBean();
        bean.setAddress(mAdapter.getData().get(position).getAddress());
        bean.setLat(mAdapter.getData().get(position).getLat());
        bean.setLng(mAdapter.getData().get(position).getLng());
        bean.setStoreName(mAdapter.getData().get(position).getStoreName());
        Intent intent = new Intent();
        intent.setClass(this, SubbranchMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail_subbranch_info", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // The chosen bean is posted with eventType 6 under "selfPickupData" before the screen
        // closes.
        EventBus.getDefault().post(new EventParams(Kv.create("eventType", 6).set("selfPickupData", mAdapter.getData().get(position))));
        finishAnimation();
    }

    private void showPhoneCallDialog(final String phone) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The window content is replaced only after show(), because AlertDialog builds its own
        // content when it is first shown. The views are looked up after that.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.dialog_callphone);
        TextView tv_title = (TextView) dialog.getWindow().findViewById(
                R.id.tv_title);
        final TextView tv_phone = (TextView) dialog.getWindow().findViewById(
                R.id.tv_phone);

        tv_title.setText("拨打商家客服电话");

        StringUtils2.setTextOrEmpty(tv_phone, phone);
        /** 取消按钮 */
        dialog.getWindow().findViewById(R.id.btn_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.getWindow().findViewById(R.id.btn_ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_CALL dials straight away and needs CALL_PHONE, so the intent is
                        // only started once the permission request succeeds.
                        final Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + phone));


                        permission(dialog, intent);
                    }
                });
    }

    /**
     * On grant, the call starts and the dialog closes. On denial, the dialog closes and a toast is
     * shown, so the dialog closes in both cases.
     */
    private void permission(final AlertDialog dialog, final Intent intent) {
        new PermissionRequestBuilder(this)
                .setListener(new OnPermissionListener() {
                    @Override
                    public void onPermissionSuccessful() {
                        startActivity(intent);
                        dialog.dismiss();
                    }

                    @Override
                    public void onPermissionFailure() {
                        dialog.dismiss();
                        showToast("权限请求失败");
                    }
                })
                .build()
                .request(new String[][]{{"android.permission.CALL_PHONE"}});
    }
}
