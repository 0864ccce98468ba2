/*
 * The tab views and the per-level lists are kept in two parallel lists indexed by level, and
 * currentIndex picks which tab is highlighted and whose list the ListView shows. Every state
 * change goes through updateTabs and then notifyDataSetChanged, so the tab row and the list redraw
 * together. The expected call order is setTabAmount, then setCities for level 0, then setCities
 * from the item-click listener for each later level.
 */
package com.sylarix.androidframe.customView.addressselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylarix.androidframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address level by level (e.g. province, city, district): a row of tabs, one per level,
 * over the list of the current level. Picking a row names its tab, clears the later tabs and
 * moves on to the next tab, whose list the caller sets; a tab already reached can be tapped to go
 * back to its list.
 */
public class AddressSelector extends LinearLayout {
    private final LinearLayout tabLayout;
    private final ListView listView;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * One entry per tab. A null entry means that level's list has not been given yet, and it shows
     * as an empty list.
     */
    private final List<List<? extends CityInterface>> tabCities = new ArrayList<>();
    private final CityAdapter adapter = new CityAdapter();
    /**
     * The level being shown; every method that reads or writes a list goes through this index.
     */
    private int currentIndex;
    private int textEmptyColor = Color.parseColor("#FF333333");
    private int textSelectedColor = Color.parseColor("#FFFF5252");
    private int lineColor = Color.parseColor("#FFFF5252");
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        // The adapter is attached before setTabAmount fills tabCities, which is why
        // CityAdapter.getCount guards against an empty tabCities.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectCity(position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The default of three levels gives each new selector tabs and list slots to work with
        // straight away.
        setTabAmount(3);
    }

    /** Sets the number of levels and starts again at the first. */
    public void setTabAmount(int amount) {
        tabLayout.removeAllViews();
        tabs.clear();
        tabCities.clear();
        for (int i = 0; i < amount; i++) {
            Tab tab = new Tab(getContext(), i);
            tabs.add(tab);
            tabCities.add(null);
            // A zero width with weight 1 gives every tab an equal share of the row.
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        currentIndex = 0;
        updateTabs();
        adapter.notifyDataSetChanged();
    }

    /** The list of the current tab. */
    public void setCities(List<? extends CityInterface> cities) {
        // The list goes to the current level only. Because selectCity moves currentIndex before it
        // calls the listener, calling this from OnItemClickListener.itemClick fills the next
        // level.
        tabCities.set(currentIndex, cities);
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    public void setTextEmptyColor(int color) {
        textEmptyColor = color;
        updateTabs();
    }

    public void setTextSelectedColor(int color) {
        textSelectedColor = color;
        updateTabs();
    }

    public void setLineColor(int color) {
        lineColor = color;
        updateTabs();
    }

    private void selectCity(int position) {
        // The index is kept before currentIndex moves so that the listener is told the level of
        // the row that was tapped, not the level that comes next.
        int tabIndex = currentIndex;
        CityInterface city = tabCities.get(tabIndex).get(position);
        tabs.get(tabIndex).name = city.getCityName();
        // Later choices depended on this one, so their names and lists are dropped. With three
        // tabs, a pick in tab 0 clears tabs 1 and 2.
        for (int i = tabIndex + 1; i < tabs.size(); i++) {
            tabs.get(i).name = null;
            tabCities.set(i, null);
        }
        // On the last tab currentIndex stays put, so its list stays on screen and the user can
        // pick again.
        if (tabIndex + 1 < tabs.size()) {
            currentIndex = tabIndex + 1;
        }
        updateTabs();
        adapter.notifyDataSetChanged();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, tabIndex, position);
        }
    }

    private void selectTab(Tab tab) {
        if (tab.index == currentIndex) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        // Only the tabs up to the first empty one have been reached.
        if (tab.index > 0 && tabs.get(tab.index - 1).name == null) {
            return;
        }
        currentIndex = tab.index;
        updateTabs();
        adapter.notifyDataSetChanged();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    private void updateTabs() {
        for (Tab tab : tabs) {
            // A tab is reached when it is the first tab or the tab before it has a name. After a
            // pick in tab 0 of three, tab 1 shows the prompt and tab 2 is invisible.
            boolean reached = tab.index == 0 || tabs.get(tab.index - 1).name != null;
            tab.setVisibility(reached ? VISIBLE : INVISIBLE);
            // Tabs without a name show the prompt string resource instead of a blank label.
            tab.setText(tab.name != null ? tab.name : getContext().getString(R.string.fwviews_address_choose));
            boolean current = tab.index == currentIndex;
            tab.setTextColor(current ? textSelectedColor : textEmptyColor);
            // A transparent line hides the underline on every tab except the current one.
            tab.line.setColor(current ? lineColor : Color.TRANSPARENT);
        }
    }

    /** One level's tab: its index and the name picked at that level. */
    public class Tab extends TextView {
        private final int index;
        private String name;
        private final GradientDrawable line = new GradientDrawable();

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            setSingleLine(true);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public int getIndex() {
            return index;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The underline is 2 dp tall along the bottom edge, for example 6 px at density 3, and
            // it is drawn after the text.
            int height = (int) (2 * getResources().getDisplayMetrics().density);
            line.setBounds(0, getHeight() - height, getWidth(), getHeight());
            line.draw(canvas);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Returns 0 both before any tabs exist and while the current level's list is still
            // null.
            List<? extends CityInterface> cities = tabCities.isEmpty() ? null : tabCities.get(currentIndex);
            return cities == null ? 0 : cities.size();
        }

        @Override
        public CityInterface getItem(int position) {
            return tabCities.get(currentIndex).get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused through convertView and are reset in full each time, so no text or
            // color carries over from another row.
            TextView view = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, padding, padding, padding);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(textEmptyColor);
            view.setText(getItem(position).getCityName());
            return view;
        }
    }
}
