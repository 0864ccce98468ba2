/*
 * Shows the activities of the customer from AppSession as a paged list with pull-to-refresh and
 * load-more. onCreate sets up the toolbar and list, and autoRefresh then triggers the refresh
 * listener, which calls queryData(true); reaching the list end calls queryData(false). Each
 * request asks for page mPageIndex of mPageSize rows, and a parsed result goes to
 * getActivityListSuccess, which replaces or appends rows. Tapping a row opens the detail screen,
 * and tapping a row's code icon shows one reused dialog with the ticket code, QR code and barcode.
 */
package app.zalletix.a15998.view.offlineActivities;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.offlineActivities.MyOffineActivitiesResponse;
import app.zalletix.a15998.model.javabean.offlineActivities.OffLineActivityBean;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class MyOfflLineActivitiesListActivity extends LdyBaseActivity {




	@Bind(R.id.toolbar)
	Toolbar toolbar;


	@Bind(R.id.recycler_view)
	RecyclerView mRecyclerView;

	@Bind(R.id.refresh_layout)
	SmartRefreshLayout mRefreshLayout;

	/**
	 * Created once in initViews with no rows; every later list change goes through it.
	 */
	private OffLineActivitiesAdapter mAdapter;
	/**
	 * Built on the first code-icon tap and kept for reuse by later taps.
	 */
	private AlertDialog mDialogCode;


	/**
	 * One-based number of the next page to fetch; a refresh resets it to 1, and only a non-empty
	 * result string advances it.
	 */
	private int mPageIndex = 1;
	/**
	 * Rows per page, sent with each request and also passed to checkLoadMore.
	 */
	private int mPageSize = 10;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// After this the bound view fields are null, which is why the request callbacks return
		// early once isDestroyed() is true.
		ButterKnife.unbind(this);
	}


	@Override
	protected int setLayoutResId() {
		return R.layout.activity_common_recyclerview;
	}

	@Override
	public void setImmersion() {
		getImmersion().setToolbar(toolbar,true);
	}

	@Override
	protected void onCreate() {
		setImmersion();
		setU1cityBaseToolBar(toolbar,"我的活动");
		// initViews must run before autoRefresh, because the refresh listener that autoRefresh
		// fires is registered there and uses mAdapter.
		initViews();
		mRefreshLayout.autoRefresh();
	}

	private void initViews(){
		//禁止Header联动
		mRefreshLayout.setEnableHeaderTranslationContent(false);
		// Blocks touches on the list while a refresh is running.
		mRefreshLayout.setDisableContentWhenRefresh(true);
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				queryData(true);
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new OffLineActivitiesAdapter(null);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.openLoadAnimation();
		mAdapter.setLoadMoreView(new CustomLoadMoreView());
		mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				// Leaves a 6dp gap below every row; on a screen with density 2 this is 12 px.
				outRect.bottom= DensityUtils.dp2px(view.getContext(),6.0F);
			}
		});
		mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				// Pull-to-refresh is disabled during load-more so both requests cannot run at
				// once; it is re-enabled in onFinish, onResult or getActivityListSuccess.
				mRefreshLayout.setEnableRefresh(false);
				queryData(false);
			}
		}, mRecyclerView);
		mAdapter.setEmptyView(R.layout.layout_discount_package_empty_view, mRecyclerView);
		// The empty view stays hidden until getActivityListSuccess turns it on, so the blank list
		// during the first load does not look like an empty result.
		mAdapter.isUseEmpty(false);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// This child click can only come from the code icon, which convert registers only
				// for rows whose codeStatus is 1.
				OffLineActivityBean offLineActivityBean = (OffLineActivityBean) adapter.getItem(position);
				if (mDialogCode == null) {
					mDialogCode = new AlertDialog.Builder(MyOfflLineActivitiesListActivity.this).create();
				}
				mDialogCode.show();
				// The layout is set after show() and again on every tap, so each lookup below
				// finds the views for the current row.
				mDialogCode.getWindow().setContentView(R.layout.dialog_my_activity_code);
				TextView tvCode = (TextView) mDialogCode.getWindow().findViewById(R.id.tv_code);
				ImageView ivQrcode = (ImageView) mDialogCode.getWindow().findViewById(R.id.iv_qrcode);
				ImageView ivBarcode = (ImageView) mDialogCode.getWindow().findViewById(R.id.iv_barcode);
				ImageView ivClose = (ImageView) mDialogCode.getWindow().findViewById(R.id.iv_close);
				tvCode.setText("我的入场券："+offLineActivityBean.getCode());
				ImageLoader.getInstance().displayImage(offLineActivityBean.getBarCodeUrl(),ivBarcode);
				ImageLoader.getInstance().displayImage(offLineActivityBean.getQrCodeUrl(),ivQrcode);
				ivClose.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mDialogCode.dismiss();
					}
				});


			}
		});
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				OffLineActivityBean offLineActivityBean = (OffLineActivityBean) adapter.getItem(position);
				Intent intent = new Intent(MyOfflLineActivitiesListActivity.this,MyOfflineActivityDetailActivity.class);
				// The detail screen reads the id under this exact key.
				intent.putExtra("ACTIVITY_DETAIL_ID",offLineActivityBean.getActivityDetailId());
				startActivity(intent,false);
			}
		});
	}

	private void queryData(final boolean refresh) {
		if (refresh) {
			mPageIndex = 1;
		}else{
			// Only load-more shows the loading indicator; a refresh relies on the refresh header
			// instead.
			showRequestLoading();
		}
		EasySupportApi.getInstance().getCustomerActivityList(AppSession.getCustomerId(), mPageIndex, mPageSize,
				new ApiRequestCallback(this,false,false) {
			@Override
			public void onSuccess(JsonResponse jsonResponse) throws Exception {
				MyOfflLineActivitiesListActivity.this.dismissRequestLoading();
				if (MyOfflLineActivitiesListActivity.this.isDestroyed()) {
					return;
				}
				// An empty result leaves the page index unchanged and is shown as an empty page.
				if (jsonResponse==null|| StringUtils2.isEmpty(jsonResponse.getResult())) {
					getActivityListSuccess(refresh,null);
					return;
				}
				// The index is advanced before parsing; for example, a refresh resets it to 1, a
				// result moves it to 2, and the next load-more asks for page 2.
				mPageIndex ++;
				MyOffineActivitiesResponse response = JsonUtil.getInstance().fromJson(jsonResponse.getResult(),
						MyOffineActivitiesResponse.class);
				getActivityListSuccess(refresh,response);
			}

			@Override
			public void onFinish(int i) {
				// A failed request, an error response or an unreadable page ends the refresh and the
				// load-more footer, so the footer can ask for the same page again.
				if (MyOfflLineActivitiesListActivity.this.isDestroyed()) {
					return;
				}
				mRefreshLayout.setEnableRefresh(true);
				mRefreshLayout.finishRefresh();
				if (!refresh) {
					mAdapter.loadMoreFail();
				}
			}

			@Override
			public void onResult(JsonResponse jsonResponse) {
				// Handles a response the server marks as an error.
				super.onResult(jsonResponse);
				MyOfflLineActivitiesListActivity.this.dismissRequestLoading();
				if (MyOfflLineActivitiesListActivity.this.isDestroyed()) {
					return;
				}
				// Shows the server's message and then re-enables pull-to-refresh, which load-more
				// had turned off.
				MyOfflLineActivitiesListActivity.this.showToast(jsonResponse.getMessage());
				mRefreshLayout.setEnableRefresh(true);
				mRefreshLayout.finishRefresh();
			}
		});
	}

	private void getActivityListSuccess(boolean refresh,MyOffineActivitiesResponse response){
		// From the first result on, an empty list shows the empty view.
		mAdapter.isUseEmpty(true);
		mRefreshLayout.setEnableRefresh(true);
		mRefreshLayout.finishRefresh();

		// An empty page clears the list on refresh; on load-more the existing rows stay and the
		// footer shows that no more pages follow.
		if (response==null||CollectionUtils.isEmpty(response.getCustomerActivityList())) {
			if (refresh) {
				mAdapter.setNewData(null);
			}else{
				mAdapter.loadMoreEnd();
			}
		}else{
			if (refresh) {
				mAdapter.setNewData(response.getCustomerActivityList());
			}else{
				mAdapter.addData(response.getCustomerActivityList());
			}
			// Runs only when the page has rows, and passes the total and the page size.
			checkLoadMore(refresh,mAdapter,response.getTotal(),mPageSize);
		}
	}

	/**
	 * Binds one OffLineActivityBean to the item_my_off_line_activities row layout.
	 */
	private class OffLineActivitiesAdapter extends BaseQuickAdapter<OffLineActivityBean,BaseViewHolder>{
		public OffLineActivitiesAdapter(@Nullable List<OffLineActivityBean> data) {
			super(R.layout.item_my_off_line_activities, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, OffLineActivityBean item) {
			// An empty title or address leaves the text the row view already holds.
			if (!StringUtils2.isEmpty(item.getTitle())) {
				helper.setText(R.id.tv_activities_title,item.getTitle());
			}
			if (!StringUtils2.isEmpty(item.getAddress())) {
				helper.setText(R.id.tv_activities_address,item.getAddress());
			}
			TextView tvState = helper.getView(R.id.tv_activities_state);
			// Status 9 and status 10 each get a fixed label, a gray background and a hidden code
			// icon, whatever the code status is.
			switch (item.getStatus()){
				case 9:
					tvState.setText("已过期");
					tvState.setBackgroundResource(R.drawable.bg_activity_state_gary);
					helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
					break;
				case 10:
					tvState.setText("已取消");
					tvState.setBackgroundResource(R.drawable.bg_activity_state_gary);
					helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
					break;
				default:
					tvState.setText(item.getCodeStatusName());
					// codeStatus is converted with NumberUtils.toInt. For example, "1" gives a red
					// label, a visible code icon and the child-click hook that opens the code
					// dialog, while any other value gives gray and hides the icon.
					if (NumberUtils.toInt(item.getCodeStatus())==1) {
						tvState.setBackgroundResource(R.drawable.bg_activity_state_red);
						helper.getView(R.id.iv_activities_check_code).setVisibility(View.VISIBLE);
						helper.addOnClickListener(R.id.iv_activities_check_code);
					}else{
						tvState.setBackgroundResource(R.drawable.bg_activity_state_gary);
						helper.getView(R.id.iv_activities_check_code).setVisibility(View.GONE);
					}
					break;
			}
			// Reformats the start time from the full "yyyy-MM-dd HH:mm:ss" pattern to month-day
			// and hour:minute.
			helper.setText(R.id.tv_activities_start_time, StringUtils2.convertDateFormat(item.getStartTime(),"yyyy-MM-dd HH:mm:ss","MM-dd HH:mm"));
			ImageView ivPic = helper.getView(R.id.iv_pic);
			// img_pic_none is passed as the fallback image for the row picture.
			ImageLoader.getInstance().displayImage(item.getPicUrl(),R.drawable.img_pic_none,ivPic);
		}
	}
}
