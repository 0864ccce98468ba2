/*
 * Holds one latitude and longitude pair as text, read-only, for the coordinate list kept by
 * CityDeliveryBean.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;

public class DeliveryAreaLocation implements Serializable {
    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
