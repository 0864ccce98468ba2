/*
 * Lays a RecyclerView out as a vertical list but refuses vertical scrolling, leaving drags to the
 * enclosing page.
 */
package app.zalletix.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A vertical LinearLayoutManager for lists nested in a scrolling page: the list does not scroll
 * by itself, the page does.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    /**
     * Keeps LinearLayoutManager's default vertical, top-to-bottom orientation.
     */
    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
