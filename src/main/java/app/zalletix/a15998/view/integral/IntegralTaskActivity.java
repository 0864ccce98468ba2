/*
 * Lists the user's point tasks. A load is requested on creation and again whenever one of two
 * registered broadcast actions arrives, each time only when a user is logged in. The presenter
 * returns the tasks through getPointNumTaskListFinish, which regroups them, passes the download
 * point number to the adapter and then replaces the list.
 */
package app.zalletix.a15998.view.integral;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.integral.IntegralTaskListBean;
import app.zalletix.presenter.integral.IntegralTaskContract;
import app.zalletix.presenter.integral.IntegralTaskPresenter;

import butterknife.Bind;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class IntegralTaskActivity extends LdyBaseMvpActivity<IntegralTaskContract.View, IntegralTaskPresenter>
        implements IntegralTaskContract.View{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    IntegralTaskAdapter mAdapter;
    private boolean isDrawDown = true;
    /**
     * Updated from every non-null response and handed to the adapter just before new rows are set.
     */
    private int downLoadPointNum;

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        onDataPrepare();
        initRecyclerView();
        // These two actions are the ones onReceiveBroadCast reacts to; the base activity's
        // setIntentFilter takes the filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_SIGNINSUCCESS_REFRESH");
        filter.addAction("ACTION_REFRESH_INTEGRAL_TASK");
        setIntentFilter(filter);
    }

    private void initTitle() {
        mToolbarTitle.setText("积分任务");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(this, "积分任务");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "积分任务");
    }
    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_recycleview;
    }

    @Override
    public void getPointNumTaskListFinish(IntegralTaskListBean resultData) {
        // The "" concatenation never yields empty text, so any non-null response overwrites the
        // stored number.
        if (null != resultData && !StringUtils2.isEmpty(""+resultData.getDownLoadPointNum())){
            this.downLoadPointNum = resultData.getDownLoadPointNum();
        }
        // A null response is skipped here, with the same null check used above.
        if (null != resultData && resultData.getPointNumTaskList() != null) {
            // Three buckets: taskList1 holds open tasks, taskList2 holds completed tasks and
            // taskList3 holds types 3 to 6 whether completed or not. taskList is their
            // concatenation.
            List<IntegralTaskListBean.PointNumTask> taskList = new ArrayList<>();
            List<IntegralTaskListBean.PointNumTask> taskList1 = new ArrayList<>();
            List<IntegralTaskListBean.PointNumTask> taskList2 = new ArrayList<>();
            List<IntegralTaskListBean.PointNumTask> taskList3 = new ArrayList<>();
            int size = resultData.getPointNumTaskList().size();
            // Open tasks first, then completed ones, then task types 3 to 6
            for (int i = 0; i < size; i++) {
                if (resultData.getPointNumTaskList().get(i).getTaskType() >= 3
                        && resultData.getPointNumTaskList().get(i).getTaskType() <= 6) {
                    taskList3.add(resultData.getPointNumTaskList().get(i));
                } else {
                    if (resultData.getPointNumTaskList().get(i).getIsCompleted() == 1) {
                        taskList2.add(resultData.getPointNumTaskList().get(i));
                    } else {
                        taskList1.add(resultData.getPointNumTaskList().get(i));
                    }
                }
            }
            if (!CollectionUtils.isEmpty(taskList2)){
                taskList1.addAll(taskList2);
            }
            taskList.addAll(taskList1);
            taskList.addAll(taskList3);
            // An empty result keeps whatever rows the adapter already holds and only turns on the
            // empty view.
            if (CollectionUtils.isNotEmpty(taskList)){
                // Set before setNewData, so the value is already in place when the new rows are
                // bound.
                mAdapter.setDownLoadPointNum(downLoadPointNum);
                mAdapter.setNewData(taskList);
            }else{
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @NonNull
    @Override
    public IntegralTaskPresenter createPresenter() {
        return new IntegralTaskPresenter(this);
    }

    private void initRecyclerView(){
        mAdapter = new IntegralTaskAdapter(R.layout.item_integral_task_list,this);
        mAdapter.openLoadAnimation();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Hidden until a task result comes back empty, so it does not show before the first load.
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        mAdapter.isUseEmpty(false);
    }
    /**
     * Without a login no request is sent, and the list stays as it is.
     */
    protected void onDataPrepare(){
        if (AppSession.isLogin()){
            getPresenter().loadTaskList();
        }
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        String action = intent.getAction();
        // Both actions trigger the same reload; any other action is ignored.
        if (action.equals("ACTION_SIGNINSUCCESS_REFRESH")){
            onDataPrepare();
        }else if (action.equals("ACTION_REFRESH_INTEGRAL_TASK")){
            onDataPrepare();
        }
    }

}
