/*
 * Stand-in for zhy base-adapter (baseAdapter) 3.x: abslistview.ViewHolder, the row view of a
 * ListView kept in the view's tag, caching the child views it finds.
 */
package com.zhy.adapter.abslistview;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(Context context, View itemView, ViewGroup parent, int position) {
        mConvertView = itemView;
        mConvertView.setTag(this);
    }

    /** The holder of a recycled row, or a new row inflated from layoutId. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // Position and context are ignored in this stub, unlike the library, whose holder stores
        // the position and updates it when a recycled row is reused.
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView, parent, position);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }
}
