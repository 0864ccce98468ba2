/*
 * Generic list adapter that keeps its own copy of the models. setModels replaces the copy, addData
 * appends to it, and both notify the list. Row views come from the OnGetViewListener unless a
 * subclass overrides getView. Item ids are simply the positions.
 */
package com.sylarix.module.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类: holds the list of models; rows come from the subclass's getView or, when
 * not overridden, from the {@link OnGetViewListener} set on the adapter.
 */
public class U1CityAdapter<T> extends BaseAdapter {

    private Context context;
    protected LayoutInflater inflater;
    /**
     * Never null: setModels turns a null argument into an empty list.
     */
    private List<T> models = new ArrayList<>();
    private OnGetViewListener onGetViewListener;

    /**
     * Leaves context and inflater null; only the Context constructors set them.
     */
    public U1CityAdapter() {
    }

    public U1CityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public U1CityAdapter(Context context, List<T> models) {
        this(context);
        setModels(models);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getModels() {
        return models;
    }

    /**
     * 替换数据
     */
    public void setModels(List<T> models) {
        // The list is copied, so later addData calls do not change the caller's list, and the
        // caller's changes do not reach the adapter.
        this.models = models == null ? new ArrayList<T>() : new ArrayList<>(models);
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<T> data) {
        if (data != null) {
            models.addAll(data);
        }
        // The list is told of a change even when data is null.
        notifyDataSetChanged();
    }

    public void setOnGetViewListener(OnGetViewListener onGetViewListener) {
        this.onGetViewListener = onGetViewListener;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public T getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift when rows are inserted before an item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows come from the listener set with setOnGetViewListener; subclasses that build rows
        // themselves override this method instead.
        return onGetViewListener.onGetView(position, convertView, parent);
    }

    /**
     * 行视图的提供者
     */
    public interface OnGetViewListener {
        View onGetView(int position, View convertView, ViewGroup parent);
    }
}
