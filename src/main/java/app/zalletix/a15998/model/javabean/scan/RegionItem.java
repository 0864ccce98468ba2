/*
 * Read-only region code and name pair, both null until filled from outside.
 */
package app.zalletix.a15998.model.javabean.scan;

import java.io.Serializable;

public class RegionItem implements Serializable {
    private String regionCode;
    private String regionName;

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionName() {
        return regionName;
    }
}
