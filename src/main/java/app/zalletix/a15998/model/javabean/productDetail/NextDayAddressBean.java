/*
 * Persistable record of an address text with a proId and regionCode. Extending LitePal's
 * DataSupport lets instances be saved to and queried from SQLite, and the setters fill a record
 * before it is saved.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

public class NextDayAddressBean extends DataSupport implements Serializable {
    private String address;
    private String proId;
    private String regionCode;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProId() {
        return proId;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
