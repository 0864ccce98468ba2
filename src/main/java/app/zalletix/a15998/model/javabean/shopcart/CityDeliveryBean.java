/*
 * Carries city delivery settings as received: a list of coordinate points plus fee, alias and
 * amount texts, all read-only through getters.
 */
package app.zalletix.a15998.model.javabean.shopcart;

import java.io.Serializable;
import java.util.List;

public class CityDeliveryBean implements Serializable {
    /**
     * The getter returns this list itself, not a copy, and it is null until assigned.
     */
    private List<DeliveryAreaLocation> deliveryAreaLocationList;
    private String deliveryFeeTips;
    private String fastDeliveryAlias;
    /**
     * Amounts are text, so callers must parse them before any comparison.
     */
    private String maxFreeDeliveryAmount;
    private String minDeliveryAmount;

    public List<DeliveryAreaLocation> getDeliveryAreaLocationList() {
        return deliveryAreaLocationList;
    }

    public String getDeliveryFeeTips() {
        return deliveryFeeTips;
    }

    public String getFastDeliveryAlias() {
        return fastDeliveryAlias;
    }

    public String getMaxFreeDeliveryAmount() {
        return maxFreeDeliveryAmount;
    }

    public String getMinDeliveryAmount() {
        return minDeliveryAmount;
    }
}
