/*
 * Rebuilds all its child views from the TagAdapter whenever the adapter is set or reports a change
 * through onChanged. Each tag view gets a click listener that passes the tag's position to
 * OnTagClickListener, and FlowLayout places the views.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局: shows one view per item of its {@link TagAdapter} and reports tag clicks.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering before the first build means any later data change reaches onChanged and
        // rebuilds the tags.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every rebuild drops all old tag views, so no view from an earlier adapter or data set
        // stays.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Captured per tag, so each click reports the position the tag had when it was built.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
