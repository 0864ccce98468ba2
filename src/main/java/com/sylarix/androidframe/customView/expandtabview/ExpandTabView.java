/*
 * Keeps the tabs and their drop-downs in two parallel lists, pairing them by index. Checking a tab
 * dismisses every other drop-down, which in turn unchecks that drop-down's tab, optionally reloads
 * data, and then shows its own window under the whole row. Unchecking a tab dismisses its window.
 * Tabs are made with newTab and registered with addTab, and windowTouchIntercepte applies only to
 * the drop-downs added before it is called.
 */
package com.sylarix.androidframe.customView.expandtabview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of toggle tabs, each opening its drop-down under the row; opening one closes the others.
 */
public class ExpandTabView extends LinearLayout {
    private final List<ToggleButton> tabs = new ArrayList<>();
    private final List<DefaultExpandPopWindow> popWindows = new ArrayList<>();

    public ExpandTabView(Context context) {
        this(context, null);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** A tab inflated from {@code layoutRes} (a ToggleButton) showing {@code text}. */
    public ToggleButton newTab(int layoutRes, String text) {
        // Inflating with this row as parent but without attaching gives the view matching layout
        // params; addTab adds it later with weight 1.
        ToggleButton tab = (ToggleButton) LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        tab.setTextOn(text);
        tab.setTextOff(text);
        tab.setText(text);
        return tab;
    }

    /**
     * Adds {@code tab}; checking it opens {@code popWindow}. With {@code refreshOnOpen} the
     * callback reloads the drop-down's data each time it opens.
     */
    public void addTab(final ToggleButton tab, final DefaultExpandPopWindow popWindow, final boolean refreshOnOpen,
                       final IRefreshCallBack callBack) {
        tabs.add(tab);
        popWindows.add(popWindow);
        // Each tab takes an equal share of the row's width and the row's full height.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The text stays whatever the drop-down last set, checked or not.
                CharSequence text = tab.getText();
                // ToggleButton resets its text from textOn or textOff after the listener runs, so
                // copying the current text into both keeps the drop-down's text instead of the
                // text given to newTab.
                tab.setTextOn(text);
                tab.setTextOff(text);
                if (isChecked) {
                    for (int i = 0; i < tabs.size(); i++) {
                        // Each dismissed window's own dismiss listener unchecks its tab, so only
                        // one tab stays checked.
                        if (tabs.get(i) != tab) {
                            popWindows.get(i).dismiss();
                        }
                    }
                    if (refreshOnOpen && callBack != null) {
                        // The data is reloaded before the window shows, so it opens with fresh
                        // items.
                        callBack.refreshData();
                    }
                    // The window is anchored to the whole row, not the tab, so every drop-down
                    // opens at the same place.
                    popWindow.showAsDropDown(ExpandTabView.this);
                } else {
                    popWindow.dismiss();
                }
            }
        });
    }

    /** Lets a touch outside an open drop-down close it. */
    public void windowTouchIntercepte() {
        for (final DefaultExpandPopWindow popWindow : popWindows) {
            // ACTION_OUTSIDE reaches the interceptor only when the window is outside-touchable.
            popWindow.setOutsideTouchable(true);
            popWindow.setTouchInterceptor(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        popWindow.dismiss();
                        // Consuming the event keeps the outside touch from also going to the view
                        // beneath.
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** Reloads the data a drop-down shows. */
    public interface IRefreshCallBack {
        void refreshData();
    }
}
