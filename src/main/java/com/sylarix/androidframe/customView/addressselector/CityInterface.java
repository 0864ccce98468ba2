/*
 * Only the name is read, and it becomes the row text.
 */
package com.sylarix.androidframe.customView.addressselector;

/**
 * A place the {@link AddressSelector} can list: it shows the name.
 */
public interface CityInterface {
    String getCityName();
}
