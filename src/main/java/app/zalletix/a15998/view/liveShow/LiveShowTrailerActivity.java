/*
 * Shows a paged, pull-to-refresh list of upcoming live shows with pinned section headers, fetched
 * from the advance-notice list endpoint for the current customer. The base activity calls
 * onDataPrepare with whether the load is a pull-down refresh; that flag is remembered and page
 * indexPage is requested, with the reply going to standardCallback. The callback parses the nested
 * date, time and show structure, stamps each show with its date and time, and hands the flat list
 * first to the sectioned adapter and then to the base paging logic. When the request finishes, the
 * base class is told to end its loading state.
 */
package app.zalletix.a15998.view.liveShow;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.liveShow.LiveShowTrailerResponse;
import app.zalletix.a15998.model.javabean.liveShow.LiveTrailerBean;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;
import com.sylarix.module.pulltorefresh.PullToRefreshPinnedHeaderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The generic parameter makes the base class's pullToRefreshAdapterViewBase a pull-to-refresh
 * pinned-header list, and this activity handles the back button through its own onClick.
 */
public class LiveShowTrailerActivity extends BaseAbsActivity<PullToRefreshPinnedHeaderListView> implements View.OnClickListener {

    private PinnedHeaderListView listView;
    /**
     * Created in initView; onSuccess fills its section map, so it has to exist before the first
     * reply arrives.
     */
    private TrailerSectionedAdapter mAdapter;
    /**
     * Refresh flag of the latest onDataPrepare call, read later by the callback; a newer request
     * overwrites it before an older reply is handled.
     */
    private boolean isDrawDown;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the list layout and the title bar layout to the base class's three-argument
        // onCreate.
        super.onCreate(savedInstanceState, R.layout.activity_simple_header_list, R.layout.title_default2);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        ((LinearLayout) findViewById(R.id.activity_simple_list_ll)).setBackgroundResource(R.drawable.img_beijing2);
        // The inner PinnedHeaderListView comes from the wrapper set up by super.initView, so this
        // must follow that call.
        listView = pullToRefreshAdapterViewBase.getRefreshableView();
        mAdapter = new TrailerSectionedAdapter(this);
        initAdapter(mAdapter);
        setFooterViewBgColor(R.color.transparent_white);
    }

    private void initTitle() {
        ImageButton ibt_left = (ImageButton) findViewById(R.id.ibt_back);
        ibt_left.setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("直播预告");
    }

    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // indexPage is the base class's page counter; the reply arrives on standardCallback.
        EasySupportApi.getInstance().getLiveAdvanceNoticeList(AppSession.getCustomerId(), indexPage, standardCallback);
    }

    ApiRequestCallback standardCallback = new ApiRequestCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            if (response.isSuccess()) {
                LiveShowTrailerResponse trailerResponse = JsonUtil.getInstance().fromJson(response.getResult(), LiveShowTrailerResponse.class);
                List<LiveTrailerBean> liveTrailerList = new ArrayList<>();
                // If the reply parses to null or has no dates, neither the adapter nor the paging
                // logic receives anything for this page.
                if (null != trailerResponse && null != trailerResponse.getLiveDateList() && trailerResponse.getLiveDateList().size() > 0) {
                    List<LiveShowTrailerResponse.LiveShowDateBean> liveDateList = trailerResponse.getLiveDateList();
                    if (null != liveDateList) {
                        // Flatten date/time groups into one list, tagging each item with its date and time
                        for (LiveShowTrailerResponse.LiveShowDateBean dateBean : liveDateList) {
                            String liveDate = dateBean.getLiveDate();
                            List<LiveShowTrailerResponse.LiveShowDateBean.LiveShowTimeBean> liveTimeList = dateBean.getLiveTimeList();
                            if (null != liveTimeList) {
                                for (LiveShowTrailerResponse.LiveShowDateBean.LiveShowTimeBean timeBean : liveTimeList) {
                                    String liveTime = timeBean.getLiveTime();
                                    List<LiveTrailerBean> trailerList = timeBean.getLiveList();
                                    // An empty slot adds nothing. For example, D1 with 10:00 [A,
                                    // B] and 14:00 [], plus D2 with 09:00 [C], gives A, B, C, with
                                    // A and B tagged D1/10:00 and C tagged D2/09:00.
                                    if (null != trailerList && trailerList.size() > 0) {
                                        for (LiveTrailerBean trailerBean : trailerList) {
                                            // The date and time are written into the beans
                                            // themselves, so each flattened item still carries its
                                            // group's values.
                                            trailerBean.setLiveDate(liveDate);
                                            trailerBean.setLiveTime(liveTime);
                                            liveTrailerList.add(trailerBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Sections are built before the base class gets the items and the server total
                    // for paging. The section map takes isDrawDown(), while the paging call takes
                    // the stored field.
                    mAdapter.initSectionMap(isDrawDown(), liveTrailerList);
                    executeOnLoadDataSuccess(liveTrailerList, trailerResponse.getTotal(), isDrawDown);
                }

            } else {
                // On a reply marked unsuccessful, the pull-to-refresh indicator is stopped here
                // and an error toast is shown.
                pullToRefreshAdapterViewBase.onRefreshComplete();
                ToastUtils.showError(LiveShowTrailerActivity.this);
            }

        }

        @Override
        public void onFinish(int RequestCode) {
            // Runs once the request completes and lets the base class clear its loading state.
            executeOnLoadFinish();
        }

    };


    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibt_back:
                // Closes the screen through the base class's finishAnimation.
                finishAnimation();
                break;
        }
    }
}
