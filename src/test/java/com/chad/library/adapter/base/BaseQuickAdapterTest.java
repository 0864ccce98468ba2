package com.chad.library.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    private static class Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        Adapter() {
            super(new ArrayList<String>());
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.itemView).setText(item);
        }
    }

    @Test
    public void emptyViewHeaderAndLoadMoreTakeTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        Adapter adapter = new Adapter();
        adapter.setEmptyView(new View(context));
        adapter.addHeaderView(new View(context));
        // No rows: only the empty view, with the header only after setHeaderAndEmpty(true).
        assertEquals(1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));
        adapter.setHeaderAndEmpty(true);
        assertEquals(2, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
        adapter.isUseEmpty(false);
        assertEquals(1, adapter.getItemCount());

        final int[] requests = {0};
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requests[0]++;
            }
        });
        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        assertEquals(4, adapter.getItemCount());
        assertEquals("b", adapter.getItem(1));
        assertEquals(BaseQuickAdapter.LOADING_VIEW, adapter.getItemViewType(3));

        // Binding the footer asks for the next page once, until that page comes in.
        FrameLayout parent = new FrameLayout(context);
        BaseViewHolder footer = adapter.createViewHolder(parent, BaseQuickAdapter.LOADING_VIEW);
        adapter.bindViewHolder(footer, 3);
        adapter.bindViewHolder(footer, 3);
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests[0]);
        adapter.addData(Arrays.asList("c"));
        adapter.loadMoreComplete();
        adapter.bindViewHolder(footer, 4);
        ShadowLooper.idleMainLooper();
        assertEquals(2, requests[0]);

        // The last page: the footer goes away when asked to.
        adapter.loadMoreEnd(true);
        assertEquals(4, adapter.getItemCount());
    }
}
