/*
 * Maps an item position to the name of the group it belongs to.
 */
package com.sylarix.androidframe.customView.decoration;

public interface GroupListener {
    String getGroupName(int position);
}
