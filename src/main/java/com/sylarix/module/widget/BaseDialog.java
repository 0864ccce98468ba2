/*
 * Dialog base tied to an Activity. The constructors only store the Activity and optionally set the
 * content layout, the title or the theme, and do not run the hooks. The initView, initData,
 * setListener and onClick hooks are empty here for subclasses to fill.
 */
package com.sylarix.module.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dialog基类: the layout given to the constructor is the dialog's content; {@link #init()} runs
 * {@link #initView()}, {@link #initData()} and {@link #setListener()} in that order, and the
 * subclass calls it once its own fields are set. Views set up in setListener may use the dialog
 * itself as their click listener.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept as an Activity, not a plain Context, for subclasses that need the owning activity.
     */
    protected Activity context;

    public BaseDialog(Activity context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Activity context, int layoutResID) {
        this(context);
        setContentView(layoutResID);
    }

    /**
     * @param title 对话框标题
     */
    public BaseDialog(Activity context, String title) {
        this(context);
        setTitle(title);
    }

    public BaseDialog(Activity context, int layoutResID, int themeResId) {
        // The theme has to reach Dialog's constructor, so this constructor calls super directly
        // instead of chaining to this(context).
        super(context, themeResId);
        this.context = context;
        setContentView(layoutResID);
    }

    public void init() {
        initView();
        initData();
        setListener();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setListener() {
    }

    /**
     * Empty here; subclasses that register the dialog as a click listener handle the clicks by
     * overriding this.
     */
    @Override
    public void onClick(View v) {
    }
}
