/*
 * Drives AddressSelector through its tab row and list the way a user would, with the item-click
 * listener supplying each next level. Listener calls are recorded as strings to check the order of
 * levels, that going back to an earlier tab clears the later ones, and that tabs not yet reached
 * are ignored.
 */
package com.sylarix.androidframe.customView.addressselector;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AddressSelectorTest {

    /**
     * Wraps each name in an anonymous CityInterface, the type setCities takes; only getCityName is
     * needed.
     */
    private static List<CityInterface> places(final String... names) {
        List<CityInterface> list = new ArrayList<>();
        for (final String name : names) {
            list.add(new CityInterface() {
                @Override
                public String getCityName() {
                    return name;
                }
            });
        }
        return list;
    }

    @Test
    public void pickingMovesToTheNextLevelAndGoingBackClearsTheLaterOnes() {
        final AddressSelector selector = new AddressSelector(RuntimeEnvironment.getApplication());
        selector.setTabAmount(3);
        final List<String> events = new ArrayList<>();
        // The listener supplies the next level itself: picking a province loads two cities,
        // picking a city loads one district, and the third level loads nothing.
        selector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector s, CityInterface city, int tabIndex, int position) {
                events.add(tabIndex + ":" + position + ":" + city.getCityName());
                if (tabIndex == 0) s.setCities(places("杭州", "宁波"));
                if (tabIndex == 1) s.setCities(places("西湖区"));
            }
        });
        selector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector s, AddressSelector.Tab tab) {
                events.add("tab" + tab.getIndex());
            }

            @Override
            public void onTabReselected(AddressSelector s, AddressSelector.Tab tab) {
            }
        });
        selector.setCities(places("浙江", "江苏"));
        // Child 0 is the tab row and child 1 is the ListView shared by every level, so its adapter
        // count shows which level is on screen.
        ListView list = (ListView) selector.getChildAt(1);

        // Position 0 on level 0 is 浙江, so the event is "0:0:浙江"; the listener then loads two
        // cities and the count becomes 2.
        list.performItemClick(null, 0, 0);
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);           // last level: stays on it
        // Each event is tabIndex:position:name, so "1:1:宁波" is the second city on tab 1.
        assertEquals(Arrays.asList("0:0:浙江", "1:1:宁波", "2:0:西湖区"), events);

        // Tabs are taken by their index in the tab row: 0 is the province tab and 2 is the
        // district tab.
        AddressSelector.Tab province = (AddressSelector.Tab) ((android.view.ViewGroup) selector.getChildAt(0)).getChildAt(0);
        AddressSelector.Tab district = (AddressSelector.Tab) ((android.view.ViewGroup) selector.getChildAt(0)).getChildAt(2);
        province.performClick();                      // back to the provinces, shown again
        // Reselecting records only "tab0" as the fourth event, and the list shows the two
        // provinces again.
        assertEquals("tab0", events.get(3));
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);           // another province: city and district cleared
        // The province tab takes the new name, and the city tab falls back to the 请选择 placeholder.
        assertEquals("江苏", province.getText().toString());
        assertEquals("请选择", ((AddressSelector.Tab) ((android.view.ViewGroup) selector.getChildAt(0)).getChildAt(1)).getText().toString());
        district.performClick();                      // not reached yet: ignored
        // Five events in all: the three picks, "tab0" and the pick of 江苏; the district tab added
        // none.
        assertEquals(5, events.size());
    }
}
