/*
 * Presents one flat list of header views, then the wrapped adapter's items, then footer views.
 * Positions are mapped by subtracting the header count, and view types near Integer.MIN_VALUE mark
 * headers and footers. An observer on the wrapped adapter shifts its change notices by the header
 * count so updates land on the right rows. Each header or footer is one fixed view at one
 * position, and its holder is never bound.
 */
package app.zalletix.a15998.view.productList;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView adapter with header and footer views: headers come before the wrapped
 * items and footers after; on a grid they span the whole row.
 */
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Headers use types from MIN_VALUE upward and footers from MIN_VALUE + 1000 upward, one type
     * per view. The wrapped adapter's own types must stay out of these ranges, and more than 1000
     * headers would run into the footer range.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private final T mRealAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();

    public WrapAdapter(T realAdapter) {
        mRealAdapter = realAdapter;
        // Forward the wrapped adapter's notices with the header count added, e.g. with 2 headers
        // an insert at wrapped position 0 becomes an insert at 2.
        mRealAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }
        });
    }

    public void addHeaderView(View view) {
        // Adding a header shifts every later position, so the whole list is refreshed.
        mHeaderViews.add(view);
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * On a grid, headers and footers take the whole row.
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        // Does nothing unless the RecyclerView already has a GridLayoutManager when this is
        // called.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions before the end of the headers or past the wrapped items are full
                    // width, e.g. 1 header, 10 items and 3 spans: positions 0 and 11 take 3 spans,
                    // positions 1 to 10 take 1.
                    boolean isHeaderOrFooter = position < mHeaderViews.size()
                            || position >= mHeaderViews.size() + mRealAdapter.getItemCount();
                    return isHeaderOrFooter ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        int realPosition = position - mHeaderViews.size();
        if (realPosition < mRealAdapter.getItemCount()) {
            return mRealAdapter.getItemViewType(realPosition);
        }
        // Footer index is the position minus headers minus wrapped items, e.g. 2 headers, 5 items
        // and position 8 give TYPE_FOOTER + 1.
        return TYPE_FOOTER + realPosition - mRealAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type itself carries the index into the header or footer list, so each header or
        // footer gets its own holder built from its view.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            return new FixedViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooterViews.size()) {
            return new FixedViewHolder(mFooterViews.get(viewType - TYPE_FOOTER));
        }
        return mRealAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int realPosition = position - mHeaderViews.size();
        // Header and footer holders fall outside this range and are never bound.
        if (realPosition >= 0 && realPosition < mRealAdapter.getItemCount()) {
            mRealAdapter.onBindViewHolder(holder, realPosition);
        }
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + mRealAdapter.getItemCount() + mFooterViews.size();
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
