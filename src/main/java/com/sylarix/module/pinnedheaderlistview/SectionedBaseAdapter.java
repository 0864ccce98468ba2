/*
 * Turns sections into the flat list a ListView expects. Each section is laid out as one header row
 * followed by its getCountForSection item rows. The final methods map a flat position to its
 * section and to its index within the section, and getView, getItem and getItemId route to the
 * per-section abstract methods. Every lookup walks the sections from the start, so its cost grows
 * with the section count.
 */
package com.sylarix.module.pinnedheaderlistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * List adapter made of sections: each section is a header row followed by its item rows, in one
 * flat list (section 0's header is position 0).
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public SectionedBaseAdapter() {
    }

    /**
     * The context is the subclass's to keep; the sections need none.
     */
    public SectionedBaseAdapter(Context context) {
    }

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // The + 1 counts the section's header row. Example: sections of 2 and 3 items give 3 +
            // 4 = 7 rows, with headers at positions 0 and 3.
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    /** The section of the flat {@code position}. */
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            // end is one past the section's last row. With sizes 2 and 3, section 0 covers 0..2
            // and section 1 covers 3..6, so position 4 lands in section 1.
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                return i;
            }
            start = end;
        }
        // A position at or past getCount belongs to no section.
        return -1;
    }

    /** Position of the flat {@code position} inside its section; -1 for the header row. */
    public final int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position < end) {
                // The - 1 skips the header. Position 4 gives 4 - 3 - 1 = 0, the first item of
                // section 1, while position 3 gives -1.
                return position - start - 1;
            }
            start = end;
        }
        // -1 is also returned for a position at or past getCount.
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) == -1;
    }

    @Override
    public final Object getItem(int position) {
        int inSection = getPositionInSectionForPosition(position);
        // Header rows have no model and return null.
        return inSection == -1 ? null : getItem(getSectionForPosition(position), inSection);
    }

    @Override
    public final long getItemId(int position) {
        int inSection = getPositionInSectionForPosition(position);
        return inSection == -1 ? -1 : getItemId(getSectionForPosition(position), inSection);
    }

    @Override
    public int getViewTypeCount() {
        // Headers and items are recycled separately, so getSectionHeaderView and getItemView only
        // receive convert views of their own kind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The value must stay below getViewTypeCount, which is 2.
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        if (inSection == -1) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, inSection, convertView, parent);
    }
}
