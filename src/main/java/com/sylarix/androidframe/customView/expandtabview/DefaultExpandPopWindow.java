/*
 * Two ListViews sit side by side in a focusable PopupWindow, each backed by a MenuAdapter that
 * only stores items and the chosen position. Subclasses supply the row text through
 * onGetFirstMenuItemText and onGetSecondMenuItemText, and the sub-items through
 * getSecondMenuItems. A final choice sets the owning ToggleButton's text, dismisses the window and
 * calls refresh. The dismiss listener then unchecks that ToggleButton, which is how ExpandTabView
 * learns the drop-down closed.
 */
package com.sylarix.androidframe.customView.expandtabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of a tab: a first menu and, when enabled, a second menu with the sub-items of the
 * first menu's choice. Choosing an item that has no sub-items (or a sub-item) names the tab after
 * it, closes the drop-down and calls {@link #refresh()}.
 */
public abstract class DefaultExpandPopWindow extends PopupWindow {
    private static final int SELECTED_COLOR = Color.parseColor("#F23030");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final Context context;
    private final ToggleButton tab;
    private final LinearLayout content;
    private final ListView firstList;
    private final ListView secondList;
    private final MenuAdapter firstMenuAdapter;
    private final MenuAdapter secondMenuAdapter;
    private boolean secondMenuEnable;

    public DefaultExpandPopWindow(Context context, ToggleButton tab) {
        super(context);
        this.context = context;
        this.tab = tab;
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        firstList = new ListView(context);
        secondList = new ListView(context);
        firstList.setBackgroundColor(Color.WHITE);
        secondList.setBackgroundColor(Color.parseColor("#F5F5F5"));
        content.addView(firstList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(secondList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The second list stays hidden until a first-menu tap finds sub-items.
        secondList.setVisibility(View.GONE);
        firstMenuAdapter = new MenuAdapter(true);
        secondMenuAdapter = new MenuAdapter(false);
        firstList.setAdapter(firstMenuAdapter);
        secondList.setAdapter(secondMenuAdapter);
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onFirstMenuItemClick(position);
            }
        });
        secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The second list stays hidden until a first-menu tap finds sub-items.
                secondMenuAdapter.setSelectedId(position);
                DefaultExpandPopWindow.this.tab.setText(onGetSecondMenuItemText(position));
                // The tab text is set before dismiss so that ExpandTabView's check listener copies
                // the new text when the tab is unchecked.
                dismiss();
                refresh();
            }
        });
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Unchecking the toggle keeps it in step with the window however the window
                // closed, whether by a choice, an outside touch or a dismiss from ExpandTabView.
                DefaultExpandPopWindow.this.tab.setChecked(false);
            }
        });
    }

    /** Text of the first menu's item at {@code position}. */
    public abstract String onGetFirstMenuItemText(int position);

    /** Called after a choice closed the drop-down. */
    public abstract void refresh();

    /** Text of the second menu's item at {@code position}. */
    public String onGetSecondMenuItemText(int position) {
        // The default text is empty; subclasses that turn on the second menu are expected to
        // supply the real text.
        return "";
    }

    /** The sub-items of a first menu item. */
    public List getSecondMenuItems(Object value) {
        // The default returns null, which makes every first-menu tap a final choice.
        return null;
    }

    private void onFirstMenuItemClick(int position) {
        firstMenuAdapter.setSelectedId(position);
        // Nothing in this class clears the flag; it stays readable through getIsItemOnClick.
        firstMenuAdapter.setIsItemOnClick(true);
        // getSecondMenuItems is asked only when the second menu is enabled. It gets the item
        // object, not its text.
        List subItems = secondMenuEnable ? getSecondMenuItems(firstMenuAdapter.getItem(position)) : null;
        if (subItems != null && !subItems.isEmpty()) {
            secondMenuAdapter.setItems(subItems);
            // Clears any highlight left over from the previous item's sub-items.
            secondMenuAdapter.setSelectedId(-1);
            secondList.setVisibility(View.VISIBLE);
        } else {
            // An empty list replaces the stale sub-items before the drop-down closes.
            secondMenuAdapter.setItems(new ArrayList());
            secondList.setVisibility(View.GONE);
            tab.setText(onGetFirstMenuItemText(position));
            dismiss();
            refresh();
        }
    }

    /** Fills the first menu and selects the item whose text is {@code selectedName}, or the first. */
    public void setFirstMenuItems(List items, String selectedName) {
        // The items are stored before the loop so that a subclass's onGetFirstMenuItemText can
        // read them by position.
        firstMenuAdapter.setItems(items);
        int selected = 0;
        for (int i = 0; i < items.size(); i++) {
            // For example, with items whose texts are A, B and C, a selectedName of "B" selects 1,
            // while null or no match selects 0. An empty list selects -1.
            if (selectedName != null && selectedName.equals(onGetFirstMenuItemText(i))) {
                selected = i;
                break;
            }
        }
        firstMenuAdapter.setSelectedId(items.isEmpty() ? -1 : selected);
    }

    public void setSecondMenuEnable(boolean enable) {
        this.secondMenuEnable = enable;
    }

    public void setContentBackgroundColor(int color) {
        content.setBackgroundColor(color);
    }

    public MenuAdapter getFirstMenuAdapter() {
        return firstMenuAdapter;
    }

    public MenuAdapter getSecondMenuAdapter() {
        return secondMenuAdapter;
    }

    /** One menu's items, with the chosen one and whether the user has just tapped an item. */
    public class MenuAdapter extends BaseAdapter {
        /**
         * Chooses which of the two text callbacks getView uses, and whether setSelection renames
         * the tab.
         */
        private final boolean first;
        /**
         * setItems stores the given list itself, and getCount and getItem read it directly.
         */
        private List items = new ArrayList();
        /**
         * -1 means no item is chosen; any position outside the list leaves every row in the normal
         * color.
         */
        private int selectedId = -1;
        private boolean isItemOnClick;

        MenuAdapter(boolean first) {
            this.first = first;
        }

        void setItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public int getSelectedId() {
            return selectedId;
        }

        public void setSelectedId(int selectedId) {
            this.selectedId = selectedId;
            notifyDataSetChanged();
        }

        /** The chosen item, or null. */
        public Object getSelectedItem() {
            // The range check makes -1, or a position past the end after a shorter setItems,
            // return null.
            return selectedId >= 0 && selectedId < items.size() ? items.get(selectedId) : null;
        }

        /** Chooses {@code position} and shows it in the tab, as a tap would, without refreshing. */
        public void setSelection(int position) {
            setSelectedId(position);
            // Only a first-menu selection within the list renames the tab. A second-menu selection
            // changes the highlight alone.
            if (first && position >= 0 && position < items.size()) {
                tab.setText(onGetFirstMenuItemText(position));
            }
        }

        public boolean getIsItemOnClick() {
            return isItemOnClick;
        }

        public void setIsItemOnClick(boolean isItemOnClick) {
            this.isItemOnClick = isItemOnClick;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            tv.setPadding(padding, padding, padding, padding);
            tv.setText(first ? onGetFirstMenuItemText(position) : onGetSecondMenuItemText(position));
            // The chosen row is drawn in the selected color and all other rows in the normal
            // color.
            tv.setTextColor(position == selectedId ? SELECTED_COLOR : NORMAL_COLOR);
            return tv;
        }
    }
}
