/*
 * ListView that paints the current section's header over the top of the list once the children are
 * drawn. The header view is requested from the SectionedBaseAdapter only when the top section
 * changes, and it is then measured and laid out by hand, since it is never added as a child. When
 * the next section's header row meets it, the drawing is shifted up by the overlap.
 */
package com.sylarix.module.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView for a {@link SectionedBaseAdapter} whose top section's header stays drawn at the top
 * while its rows scroll under it, and is pushed up by the next section's header.
 */
public class PinnedHeaderListView extends ListView {
    private SectionedBaseAdapter sectionedAdapter;
    private View pinnedHeader;
    /**
     * -1 means no header has been built yet.
     */
    private int pinnedSection = -1;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // An adapter that is not a SectionedBaseAdapter turns pinning off. The cached header is
        // dropped so a view from an earlier adapter is never drawn.
        sectionedAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        pinnedHeader = null;
        pinnedSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rows are drawn first so that the pinned header is painted on top of them.
        super.dispatchDraw(canvas);
        if (sectionedAdapter == null || sectionedAdapter.getCount() == 0) {
            return;
        }
        // Converts the first visible list position to an adapter position by skipping any ListView
        // header views.
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (first < 0 || first >= sectionedAdapter.getCount()) {
            return;
        }
        int section = sectionedAdapter.getSectionForPosition(first);
        if (section < 0) {
            return;
        }
        if (section != pinnedSection || pinnedHeader == null) {
            pinnedHeader = sectionedAdapter.getSectionHeaderView(section, section == pinnedSection ? pinnedHeader : null, this);
            pinnedSection = section;
            // The header is measured at exactly the list's width with unlimited height. It is laid
            // out at 0,0 because it has no parent to position it.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinnedHeader.measure(widthSpec, heightSpec);
            pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
        }
        int offset = 0;
        // The next section's header pushes the pinned one up as it reaches it.
        int next = first + 1;
        // Child 1 is the row just below the top row, which is adapter position first + 1 when it
        // is a section header.
        if (next < sectionedAdapter.getCount() && sectionedAdapter.isSectionHeader(next) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < pinnedHeader.getHeight()) {
                // Example: header height 40 and next header top at 25 gives offset -15, so the
                // pinned header is drawn 15 px higher and appears pushed up.
                offset = nextTop - pinnedHeader.getHeight();
            }
        }
        // save and restore keep the translation from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.translate(0, offset);
        pinnedHeader.draw(canvas);
        canvas.restore();
    }
}
