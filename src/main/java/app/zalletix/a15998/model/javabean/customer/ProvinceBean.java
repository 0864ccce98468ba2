/*
 * The top of the province, city and region tree. Each province holds its cities as the top-level
 * CityBean, and each of those cities holds RegionBeans.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable {
    /**
     * These are the package's top-level CityBean instances, not AreaBean's nested CityBean.
     */
    private List<CityBean> cityList;
    private String provinceCode;
    private String provinceId;
    private String provinceName;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
