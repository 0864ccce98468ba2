/*
 * A RecyclerView subclass that configures itself in both constructors. It sets a default adapter
 * over an empty list, a vertical FastScrollManger and its own recycled-view pool. Data goes in
 * through setData, which reaches the stored BaseRecyclerAdapter. The getAdapter and
 * getLayoutManager overrides return the stored objects rather than whatever adapter was last
 * attached.
 */
package app.zalletix.a15998.view.homepage.customadapter.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.zalletix.a15998.view.found.TempSubbranchAdapter;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshRecycleViewEx extends RecyclerView {
    /**
     * Always this view itself, assigned in init, so calls through it configure this RecyclerView.
     */
    protected RecyclerView recyclerView;
    private List<? extends BaseDataBean> baseBeans = new ArrayList<>();
    private BaseRecyclerAdapter myAdapter;
    private FastScrollManger layoutManager;
    private TempSubbranchAdapter tempSubbranchAdapter;

    public PullToRefreshRecycleViewEx(Context context) {
        super(context);
        init(context);
    }

    /**
     * Replaces both the stored and the attached adapter, so later setData calls go to the new one.
     */
    public void setMyAdapter(BaseRecyclerAdapter myAdapter) {
        this.myAdapter = myAdapter;
        recyclerView.setAdapter(myAdapter);
    }

    public PullToRefreshRecycleViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        myAdapter = new BaseRecyclerAdapter(baseBeans, context);
        layoutManager = new FastScrollManger(context, RecyclerView.VERTICAL, false);
        recyclerView = this;
        RecycledViewPool pool = new RecycledViewPool();
        // The pool keeps at most 20 recycled views of view type 300; other view types use the
        // pool's default limit.
        pool.setMaxRecycledViews(300, 20);
        recyclerView.setRecycledViewPool(pool);
        recyclerView.setAdapter(myAdapter);
        //当RecyclerView显示数据条数固定不变，可以提高RecyclerView的性能
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setData(List<? extends BaseDataBean> data) {
        myAdapter.setData(data);
    }

    @Override
    public BaseRecyclerAdapter getAdapter() {
        return myAdapter;
    }

    public BaseRecyclerAdapter getNearAdapter() {
        return myAdapter;
    }

    public TempSubbranchAdapter getSuAdapter() {
        return tempSubbranchAdapter;
    }

    /**
     * Attaching this adapter leaves myAdapter unchanged, so getAdapter and setData still refer to
     * the BaseRecyclerAdapter afterwards.
     */
    public void setTempSubbranchAdapter(TempSubbranchAdapter tempSubbranchAdapter) {
        this.tempSubbranchAdapter = tempSubbranchAdapter;
        this.setAdapter(tempSubbranchAdapter);
    }

    @Override
    public FastScrollManger getLayoutManager() {
        return layoutManager;
    }
}
