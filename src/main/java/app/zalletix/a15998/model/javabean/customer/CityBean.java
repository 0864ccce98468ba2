/*
 * A city read from the server, with its code, id, name, phone area code and its regions. It is the
 * middle level between the top-level ProvinceBean and RegionBean.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

public class CityBean implements Serializable {
    private String cityCode;
    private String cityId;
    private String cityName;
    private String phoneAreaCode;
    /**
     * The regions are held as the top-level RegionBean of this package, not the one nested in
     * AreaBean.
     */
    private List<RegionBean> regionList;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public List<RegionBean> getRegionList() {
        return regionList;
    }
}
