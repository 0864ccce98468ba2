/*
 * Callback that receives a latitude and longitude pair, latitude first.
 */
package app.zalletix.a15998.view.customer.addressmanage.mapviewsearch;

public interface MapMoveLongAndLatCallback {
    public void locationCallback(double latitude,double longitude);
}
