/*
 * The leaf of the province and city tree: a region's code, id and name, all as text.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;

public class RegionBean implements Serializable {
    private String regionCode;
    private String regionId;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
