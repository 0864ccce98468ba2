/*
 * Province entry for an address selector. It implements CityInterface, whose getCityName returns
 * the province name here, and its setters return this so one chained expression can build a
 * Province.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import com.sylarix.androidframe.customView.addressselector.CityInterface;

import java.io.Serializable;

public class Province implements Serializable, CityInterface {
    private String provinceCode;
    private String provinceName;
    private String provinceId;

    public String getProvinceCode() {
        return provinceCode;
    }

    /**
     * Returning this allows a chain such as new
     * Province().setProvinceId(id).setProvinceName(name).
     */
    public Province setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public Province setProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    public Province setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    @Override
    public String getCityName() {
        return provinceName;
    }
}
