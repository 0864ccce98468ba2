/*
 * Called after the selector has already moved to the next tab, so setCities here fills that next
 * level.
 */
package com.sylarix.androidframe.customView.addressselector;

/**
 * Told of a tap in the {@link AddressSelector}'s list: {@code tabIndex} is the level of the tab
 * the list belongs to, {@code position} the row within it.
 */
public interface OnItemClickListener {
    void itemClick(AddressSelector addressSelector, CityInterface city, int tabIndex, int position);
}
